// Stand-in for Umeng's crash reporter UMCrash: a custom log goes to the device log only.
package com.umeng.umcrash;

import android.util.Log;

public class UMCrash {
    public static void generateCustomLog(String message, String type) {
        Log.e("UMCrash", message + ": " + type);
    }
}
