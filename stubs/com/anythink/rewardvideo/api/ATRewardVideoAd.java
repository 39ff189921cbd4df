// Stand-in for the TopOn (AnyThink) ad SDK's rewarded video: no ad ever fills, so a load reports
// onRewardedVideoAdFailed on the main thread and the ad is never ready to show.
package com.anythink.rewardvideo.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.anythink.core.api.AdError;

public class ATRewardVideoAd {
    private final String placementId;
    private ATRewardVideoListener listener;

    public ATRewardVideoAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(ATRewardVideoListener listener) {
        this.listener = listener;
    }

    public boolean isAdReady() {
        return false;
    }

    public void load() {
        new Handler(Looper.getMainLooper()).post(() -> listener.onRewardedVideoAdFailed(AdError.noFill(placementId)));
    }

    /** Nothing is ever loaded, so there is nothing to play. */
    public void show(Activity activity) {
    }
}
