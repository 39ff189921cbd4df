// Stand-in for the TopOn (AnyThink) ad SDK entry ATSDK: no ad network is reached from here, so
// init only notes the app id in the log; every ad of this stand-in reports no fill.
package com.anythink.core.api;

import android.content.Context;
import android.util.Log;

public class ATSDK {
    private static final String TAG = "ATSDK";

    public static void setPersonalizedAdStatus(int status) {
        Log.i(TAG, "personalized ad status " + status);
    }

    public static void init(Context context, String appId, String appKey) {
        Log.i(TAG, "init appId=" + appId);
    }
}
