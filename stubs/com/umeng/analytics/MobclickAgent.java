// Stand-in for Umeng analytics' MobclickAgent: the page collection mode is only logged; nothing is
// collected or sent.
package com.umeng.analytics;

import android.util.Log;

public class MobclickAgent {
    public enum PageMode {
        /**
         * Umeng's enum has further modes, such as MANUAL.
         */
        AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
        Log.i("MobclickAgent", "page collection mode " + mode);
    }
}
