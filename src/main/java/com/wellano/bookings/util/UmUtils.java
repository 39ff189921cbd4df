package com.wellano.bookings.util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.StringUtils;
import com.zsxf.framework.util.PackerNg.PackerNg;

public class UmUtils {
    /**
     * A null context returns "test"; a missing or empty channel returns an empty string.
     */
    public static String getChannelName(Context context){
        if (context == null) {
            return "test";
        }
        String channel = PackerNg.getChannel(context);
        if(!StringUtils.isEmpty(channel)) return channel;
        return "";
    }

    /**
     * Opens the link in the named app's activity, or in any app that views it when that one is
     * not installed.
     */
    public static void openUrl(Context context, String url, String packageName, String className) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        if (AppUtils.isAppInstalled(packageName)) {
            intent.setClassName(packageName, className);
        }
        context.startActivity(intent);
    }
}
