// Stands in for the maker's framework (com.zsxf.framework, served by no registry): what every request does:
// post the bean as JSON to the maker's server (here the server stand-in, whose base address is the
// system property zsxf.server) and hand the answer to the callback on the main thread.
package com.zsxf.framework.request;

import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.MediaType;

public class BaseRequest {
    public static String serverUrl() {
        return System.getProperty("zsxf.server", "http://127.0.0.1:8765/");
    }

    public static void post(String path, Object bean, StringCallback callback) {
        OkHttpUtils.postString()
                .url(serverUrl() + path)
                .content(new Gson().toJson(bean))
                .mediaType(MediaType.parse("application/json; charset=utf-8"))
                .build()
                .execute(callback);
    }
}
