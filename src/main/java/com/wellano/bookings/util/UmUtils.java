package com.wellano.bookings.util;

import android.content.Context;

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
}
