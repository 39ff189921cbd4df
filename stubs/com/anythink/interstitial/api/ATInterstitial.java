// Stand-in for the TopOn (AnyThink) ad SDK's interstitial ad: no ad ever fills, so a load reports
// onInterstitialAdLoadFail on the main thread and the ad is never ready to show.
package com.anythink.interstitial.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.AdError;

public class ATInterstitial {
    private final String placementId;
    private ATInterstitialListener listener;

    public ATInterstitial(Context context, String placementId) {
        this.placementId = placementId;
    }

    /** Scenario statistics belong to the ad network; none is reached here. */
    public static void entryAdScenario(String placementId, String scenarioId) {
    }

    public void setAdListener(ATInterstitialListener listener) {
        this.listener = listener;
    }

    /** No ad is shown, so no app is downloaded from one. */
    public void setAdDownloadListener(ATAppDownloadListener listener) {
    }

    /** No ad source is ever tried, so there is no source status to report. */
    public void setAdSourceStatusListener(ATAdSourceStatusListener listener) {
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onInterstitialAdLoadFail(AdError.noFill(placementId)));
    }

    /** Nothing is ever loaded, so there is nothing to show. */
    public void show(Activity activity) {
    }
}
