/*
 * Static pass-throughs to SPUtils.getInstance(). The one-argument getString returns whatever
 * default SPUtils itself uses for a missing key.
 */
package com.wellano.bookings.util;

import com.blankj.utilcode.util.SPUtils;

/**
 * 本地存储，与 SPUtils.getInstance() 共用同一个文件
 */
public class SharePreferenceUtils {
    public static void putString(String key, String value) {
        SPUtils.getInstance().put(key, value);
    }

    public static String getString(String key) {
        return SPUtils.getInstance().getString(key);
    }

    public static String getString(String key, String defValue) {
        return SPUtils.getInstance().getString(key, defValue);
    }
}
