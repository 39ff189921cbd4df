// Stand-in for the TopOn (AnyThink) ad SDK's per-ad-source status callback.
package com.anythink.core.api;

public interface ATAdSourceStatusListener {
    void onAdSourceBiddingAttempt(ATAdInfo entity);

    void onAdSourceBiddingFilled(ATAdInfo entity);

    void onAdSourceBiddingFail(ATAdInfo entity, AdError adError);

    void onAdSourceAttempt(ATAdInfo entity);

    void onAdSourceLoadFilled(ATAdInfo entity);

    void onAdSourceLoadFail(ATAdInfo entity, AdError adError);
}
