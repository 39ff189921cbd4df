// Stands in for okhttputils' RequestCall (served by no registry): sends the built request with the
// shared okhttp3 client and hands the answer (or the failure) to the callback on the main thread.
package com.zhy.http.okhttp.request;

import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

public class RequestCall {
    private final Request request;
    private final int id;

    public RequestCall(Request request, int id) {
        this.request = request;
        this.id = id;
    }

    /**
     * Unlike okhttputils' RequestCall, this never calls the callback's onBefore or onAfter around
     * the request.
     */
    public void execute(final StringCallback callback) {
        final OkHttpUtils utils = OkHttpUtils.getInstance();
        utils.getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(final Call call, final IOException e) {
                utils.runOnMain(() -> callback.onError(call, e, id));
            }

            @Override
            public void onResponse(final Call call, Response response) {
                try {
                    if (!response.isSuccessful()) {
                        final IOException e = new IOException("request failed , response's code is : " + response.code());
                        utils.runOnMain(() -> callback.onError(call, e, id));
                        return;
                    }
                    final String body = response.body().string();
                    utils.runOnMain(() -> callback.onResponse(body, id));
                } catch (final IOException e) {
                    utils.runOnMain(() -> callback.onError(call, e, id));
                } finally {
                    response.close();
                }
            }
        });
    }
}
