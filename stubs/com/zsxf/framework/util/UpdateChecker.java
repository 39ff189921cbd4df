// Stands in for the maker's framework (com.zsxf.framework, served by no registry): the update check. It asks
// the server stand-in for the latest version and shows a dialog only when that is newer than appCode.
package com.zsxf.framework.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.request.BaseRequest;

import okhttp3.Call;

public class UpdateChecker {
    private final Activity activity;
    private final ReqVersion reqVersion;

    private UpdateChecker(Activity activity, ReqVersion reqVersion) {
        this.activity = activity;
        this.reqVersion = reqVersion;
    }

    public static UpdateChecker getInstance(Activity activity, ReqVersion reqVersion) {
        return new UpdateChecker(activity, reqVersion);
    }

    public void checkForUpdates() {
        BaseRequest.post("version/latest", reqVersion, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
                if (!ResponseBaseUtils.isSuccess(response) || activity.isFinishing()) {
                    return;
                }
                JsonObject latest = JsonParser.parseString(response).getAsJsonObject().getAsJsonObject("data");
                String appCode = latest.get("appCode").getAsString();
                if (compare(appCode, reqVersion.getAppCode()) > 0) {
                    String url = latest.get("downloadUrl").getAsString();
                    new AlertDialog.Builder(activity)
                            .setTitle("发现新版本 " + appCode)
                            .setMessage(latest.get("content").getAsString())
                            .setPositiveButton("立即更新", (dialog, which) ->
                                    activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url))))
                            .setNegativeButton("以后再说", null)
                            .show();
                }
            }
        });
    }

    /** Compares dotted versions part by part as numbers: "1.0.10" is newer than "1.0.9". */
    static int compare(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(part(x, i), part(y, i));
            if (d != 0) {
                return d;
            }
        }
        return 0;
    }

    private static int part(String[] parts, int i) {
        try {
            return i < parts.length ? Integer.parseInt(parts[i].trim()) : 0;
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
