// Stand-in for the TopOn (AnyThink) ad SDK's splash ad: no ad ever fills, so a load reports
// onNoAdError on the main thread and the ad is never ready to show.
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

import java.util.Map;

public class ATSplashAd {
    private final String placementId;
    private final ATSplashExListener listener;

    /**
     * fetchAdTimeout and defaultAdSourceConfig are ignored. In the SDK they bound the load wait
     * and give a fallback ad source; here a no-fill is posted at once.
     */
    public ATSplashAd(Context context, String placementId, ATSplashExListener listener, int fetchAdTimeout, String defaultAdSourceConfig) {
        this.placementId = placementId;
        this.listener = listener;
    }

    /** Scenario statistics belong to the ad network; none is reached here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    /** The extras size a filled ad; none fills. */
    public void setLocalExtra(Map<String, Object> localExtra) {
    }

    /** No ad source is ever tried, so there is no source status to report. */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void loadAd() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onNoAdError(AdError.noFill(placementId)));
    }

    /** Nothing is ever loaded, so there is nothing to put in the container. */
    public void show(Activity activity, ViewGroup container) {
    }
}
