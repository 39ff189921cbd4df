/*
 * Reads the status-bar height, colours the window's status and navigation bars, and sizes a view
 * to the status-bar height.
 */
package com.wellano.bookings.util;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.view.View;

import androidx.core.content.ContextCompat;

/**
 * 状态栏工具
 */
public class StatusBarUtils {
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when the platform defines no status_bar_height, and callers then
        // get a height of 0.
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    public static void setStatusBar(Activity activity, int colorId) {
        // colorId is a color resource id, resolved through ContextCompat, not a packed ARGB value.
        activity.getWindow().setStatusBarColor(ContextCompat.getColor(activity, colorId));
    }

    public static void setNavbarColor(Activity activity) {
        activity.getWindow().setNavigationBarColor(Color.WHITE);
    }

    public static void setMyBarHeight(View view, Activity activity) {
        view.getLayoutParams().height = getStatusBarHeight(activity);
    }
}
