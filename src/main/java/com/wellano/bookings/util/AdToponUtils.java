/*
 * Fetches ad settings from a platform ad service and shows splash, interstitial, banner, native
 * and rewarded-video ads, either through the AnyThink SDK (the com.anythink packages) or through
 * the framework's AdCommonUtils for other ad platforms. Most get methods follow the same path:
 * they build a ReqPlatAdBean and send it with RequestPlatAd.getAdsenseData. The reply is unwrapped
 * with ResponseBaseUtils.getRealResponse, checked with ResponseUtils.isSuccess and parsed by Gson
 * into a RespPlatAdBean. When the returned adPlatform is "toponad" (ignoring case), ATSDK is
 * initialised and the returned code id goes to a private show method; otherwise the returned
 * parameters go to AdCommonUtils.sendAdRequest. The constructor's activity, context and tag are
 * shared by every method, and the fields splashAd, mInterstitialAd and isReward carry ad state
 * between asynchronous SDK callbacks.
 */
package com.wellano.bookings.util;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.anythink.china.api.ATAppDownloadListener;
import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATAdSourceStatusListener;
import com.anythink.core.api.ATNetworkConfirmInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.core.api.AdError;
import com.anythink.interstitial.api.ATInterstitial;
import com.anythink.interstitial.api.ATInterstitialListener;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.rewardvideo.api.ATRewardVideoListener;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdExtraInfo;
import com.anythink.splashad.api.ATSplashExListener;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.wellano.bookings.config.InitAdConfig;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * Holds ad objects that asynchronous callbacks read later, so an instance has to stay reachable
 * for as long as the requests it starts.
 */
public class AdToponUtils {

    /**
     * Log tag for nearly every message here; getBannerAd also hands it to the helper instance it
     * creates for the banner.
     */
    private String TAG;
    /**
     * Used to show splash, interstitial and rewarded ads and to read the screen width for banner
     * and native sizing.
     */
    private Activity activity;
    /**
     * Used to build the interstitial, banner and rewarded ad objects and, on the interstitial and
     * video paths, to initialise ATSDK.
     */
    private Context context;
    /**
     * Reward flag for the current rewarded video: cleared when showVideoAd starts, set by
     * onReward, read when the video closes. It is per instance, so two videos started on one
     * instance share it.
     */
    private boolean isReward = false;

    public AdToponUtils(Activity activity, Context context, String TAG) {
        this.activity = activity;
        this.context = context;
        this.TAG = TAG;
    }

    /**
     * Created on the first showATInterstitialAd call and reused by later ones; the
     * InterstitialListener callbacks in getPlatformAd store the same object back here.
     */
    private ATInterstitial mInterstitialAd;

    //开屏广告
    public void showSplashAd(String placementId, String scenarioId, FrameLayout mSplashContainer, final String defaultConfig, final StartListener startListener) {
        // The container's layout params are read first because their width and height are handed
        // to the SDK as local extras before loading.
        ViewGroup.LayoutParams layoutParams = mSplashContainer.getLayoutParams();
        // The anonymous listener reads the splashAd field rather than a local, and the field is
        // assigned here before any load starts; 5000 is the load timeout in milliseconds, and
        // defaultConfig is passed through to the SDK unchanged.
        splashAd = new ATSplashAd(activity, placementId, new ATSplashExListener() {
            @Override
            public void onAdLoaded(boolean isTimeout) {
                if (!splashAd.isAdReady()) {
                    startListener.onAdLoaded(splashAd);
                } else {
                    splashAd.show(activity, mSplashContainer);
                }
            }

            @Override
            public void onAdLoadTimeout() {
                // The isTimeout flag given to onAdLoaded is not consulted, so the caller learns of
                // a timeout only through this callback.
                startListener.onAdLoadTimeout(splashAd);
            }

            @Override
            public void onNoAdError(AdError adError) {
                Log.i(TAG, "onNoAdError---------:" + adError.getFullErrorInfo());
                startListener.onNoAdError(splashAd);
            }

            @Override
            public void onAdShow(ATAdInfo entity) {
                Log.i(TAG, "onAdShow:\n" + entity.toString());
            }

            @Override
            public void onAdClick(ATAdInfo entity) {
                Log.i(TAG, "onAdClick:\n" + entity.toString());
            }

            @Override
            public void onAdDismiss(ATAdInfo entity, ATSplashAdExtraInfo splashAdExtraInfo) {
                Log.i(TAG, "onAdDismiss type:" + splashAdExtraInfo.getDismissType() + "\n" + entity.toString());
                // This is the only callback that tells the caller a shown splash has ended; the
                // dismiss type is only logged.
                startListener.onAdDismiss(splashAd);

            }

            @Override
            public void onDeeplinkCallback(ATAdInfo entity, boolean isSuccess) {
            }

            @Override
            public void onDownloadConfirm(Context context, ATAdInfo entity, ATNetworkConfirmInfo networkConfirmInfo) {
            }
        }, 5000, defaultConfig);

        // Width and height are copied straight from the layout params, so they can be the negative
        // MATCH_PARENT (-1) or WRAP_CONTENT (-2) constants rather than pixels; a container
        // declared as match_parent sends -1 for both.
        Map<String, Object> map = new HashMap<>();
        map.put("key_width", layoutParams.width);
        map.put("key_height", layoutParams.height);
        splashAd.setLocalExtra(map);

        // Registers scenarioId for this placement with the SDK before the ad is either shown from
        // cache or loaded.
        ATSplashAd.entryAdScenario(placementId, scenarioId);

        // Only logs bidding and per-source load events; nothing here changes the flow or notifies
        // the caller.
        splashAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo entity, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + entity.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceAttempt: " + entity.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceLoadFilled: " + entity.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo entity, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + entity.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });

        // A cached ad is shown without a new request; the show call is posted to the main looper
        // 10 ms later so it runs on the main thread after this method has returned.
        if (splashAd.isAdReady()) {
            Log.i(TAG, "SplashAd is ready to show.");
            new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    splashAd.show(activity, mSplashContainer);
                }
            }, 10);
        } else {
            Log.i(TAG, "SplashAd isn't ready to show, start to request.");
            // The outcome of this request arrives later through onAdLoaded, onNoAdError or
            // onAdLoadTimeout of the listener above.
            splashAd.loadAd();
        }
    }

    /**
     * Every callback receives the splashAd field as it is when the callback runs, so the caller
     * can inspect or reuse that ad object.
     */
    public interface StartListener {
        void onAdLoadTimeout(ATSplashAd splashAd);

        void onNoAdError(ATSplashAd splashAd);

        void onAdDismiss(ATSplashAd splashAd);

        void onAdLoaded(ATSplashAd splashAd);
    }

    /**
     * Replaced on each showSplashAd call; callbacks of an earlier splash read the field, so after
     * a second call they see the newer ad object.
     */
    private ATSplashAd splashAd;

    /**
     * Requests an "inscreen" ad for the "index" position. The response decides whether it is shown
     * through the AnyThink interstitial or through AdCommonUtils. Nothing is reported back to the
     * caller.
     */
    public void getPlatformAd() {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("inscreen");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            reqPlatAdBean.setAdPosition("index");
            reqPlatAdBean.setAdsenseCode("YOUR_INSCREEN_ADSENSE_CODE");
            // The stored channel number is used when present; without it the request says
            // "huawei", while getBannerAd falls back to "xiaomi".
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("1.0.8");
            // String.valueOf turns a null UUID into the text "null" instead of throwing.
            String uuid = String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid());
            String deviceNo = SPUtils.getInstance().getString("app_aoid");
            // A stored "app_aoid" value wins over the device UUID; only an empty or missing value
            // falls back to the UUID.
            reqPlatAdBean.setDeviceNo(StringUtils.isEmpty(deviceNo) ? uuid : deviceNo);
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    Log.d(TAG, "返回" + response);
                    // All later checks and parsing work on the unwrapped text, so this step has to
                    // come before isSuccess and the Gson parse.
                    response = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespPlatAdBean adBean = new Gson().fromJson(response, RespPlatAdBean.class);
                        if (adBean != null && adBean.getData() != null) {
                            ReqAdParamBean retparams = adBean.getData();
                            // These flags are set before the platform branch, but only the
                            // non-AnyThink branch passes retparams on.
                            retparams.setReqPermission(false);
                            retparams.setDownloadPopup(true);
                            if (StringUtils.equalsIgnoreCase(adBean.getData().getAdPlatform(), "toponad")) {
                                // Personalized-ad status is set before init; the SDK key is the
                                // remark when it is non-empty, otherwise adKey.
                                ATSDK.setPersonalizedAdStatus(1);
                                ATSDK.init(context, adBean.getData().getAdAppId(), StringUtils.isEmpty(adBean.getData().getRemark()) ? adBean.getData().getAdKey() : adBean.getData().getRemark());
                                // The response's adPosition serves as the scenario id; both
                                // callbacks store the interstitial they receive in
                                // mInterstitialAd.
                                showATInterstitialAd(adBean.getData().getAdCodeId(), adBean.getData().getAdPosition(), new InterstitialListener() {
                                    @Override
                                    public void onNoAdError(ATInterstitial interstitialAd) {
                                        mInterstitialAd = interstitialAd;
                                    }

                                    @Override
                                    public void onAdLoaded(ATInterstitial interstitialAd) {
                                        mInterstitialAd = interstitialAd;
                                    }

                                });

                            } else {
                                // No container and no callback are given, so the outcome of this
                                // request is not observed here.
                                AdCommonUtils.sendAdRequest(retparams, context, activity, null, null, false);
                            }
                        }
                    } else {
                        // On a failed response only the code "66" leads anywhere; any other code
                        // ends the request with no ad and no callback.
                        RespCommon commonBean = new Gson().fromJson(response, RespCommon.class);
                        if ("66".equals(commonBean.getCode())) {
                            // Builds fresh parameters instead of using response data: platform
                            // "customad", type "inscreen", with both the download popup and the
                            // permission request turned off.
                            ReqAdParamBean retparams = new ReqAdParamBean();
                            retparams.setDownloadPopup(false);
                            retparams.setReqPermission(false);
                            retparams.setAdType("inscreen");
                            retparams.setAdPlatform("customad");
                            AdCommonUtils.sendAdRequest(retparams, context, activity, null, null, false);
                        }

                    }
                }
            });
        } catch (Exception e) {
            // Only exceptions thrown while building or sending the request land here; exceptions
            // inside the callbacks run later and are not caught by this block.
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }

    }

    /**
     * Creates the interstitial and its listener only once per instance. Later calls reuse the
     * first call's listener, so that call's placement id, scenario id and InterstitialListener
     * stay in effect, and a new placementId is ignored. load() runs on every call.
     */
    private void showATInterstitialAd(String placementId, String scenarioId, InterstitialListener interstitialListener) {
        if (mInterstitialAd == null) {
            mInterstitialAd = new ATInterstitial(context, placementId);
            mInterstitialAd.setAdListener(new ATInterstitialListener() {
                @Override
                public void onInterstitialAdLoaded() {
                    // The scenario is registered after loading completes and before show.
                    ATInterstitial.entryAdScenario(placementId, scenarioId);
                    // When the ad is not ready, nothing is shown and the InterstitialListener is
                    // not called.
                    if (mInterstitialAd.isAdReady()) {
                        interstitialListener.onAdLoaded(mInterstitialAd);
                        mInterstitialAd.show(activity);
                    }
                }

                @Override
                public void onInterstitialAdLoadFail(AdError adError) {
                    // A load failure is only logged; InterstitialListener.onNoAdError is not
                    // called anywhere in this class.
                    Log.e(TAG, "onInterstitialAdLoadFail:" + adError.getFullErrorInfo());
                }

                @Override
                public void onInterstitialAdClicked(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdShow(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdClose(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoStart(ATAdInfo entity) {
                }

                @Override
                public void onInterstitialAdVideoEnd(ATAdInfo entity) {

                }

                @Override
                public void onInterstitialAdVideoError(AdError adError) {
                    Log.e(TAG, "onInterstitialAdVideoError:" + adError.getFullErrorInfo());
                    interstitialListener.onAdLoaded(mInterstitialAd);

                }
            });
        }
        // load() runs even when the ad object already existed; the download and source-status
        // listeners below are attached after it and replaced on every call.
        mInterstitialAd.load();

        // Each download stage is logged with byte counts, file name and app name; none of them
        // affects ad flow.
        mInterstitialAd.setAdDownloadListener(new ATAppDownloadListener() {
            @Override
            public void onDownloadStart(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadStart: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadUpdate(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadUpdate: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadPause(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadPause: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);
            }

            @Override
            public void onDownloadFinish(ATAdInfo entity, long totalBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFinish: totalBytes: " + totalBytes + "\nfileName:" + fileName + "\nappName:" + appName);

            }

            @Override
            public void onDownloadFail(ATAdInfo entity, long totalBytes, long currBytes, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonDownloadFail: totalBytes: " + totalBytes + "\ncurrBytes:" + currBytes + "\nfileName:" + fileName + "\nappName:" + appName);

            }

            @Override
            public void onInstalled(ATAdInfo entity, String fileName, String appName) {
                Log.e(TAG, "ATAdInfo:" + entity.toString() + "\nonInstalled:" + "\nfileName:" + fileName + "\nappName:" + appName);

            }
        });
        // Like the splash version, this only logs bidding and per-source load events.
        mInterstitialAd.setAdSourceStatusListener(new ATAdSourceStatusListener() {
            @Override
            public void onAdSourceBiddingAttempt(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceBiddingAttempt: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingFilled(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceBiddingFilled: " + entity.toString());
            }

            @Override
            public void onAdSourceBiddingFail(ATAdInfo entity, AdError adError) {
                Log.i(TAG, "onAdSourceBiddingFail Info: " + entity.toString());
                Log.i(TAG, "onAdSourceBiddingFail error: " + adError.getFullErrorInfo());
            }

            @Override
            public void onAdSourceAttempt(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceAttempt: " + entity.toString());
            }

            @Override
            public void onAdSourceLoadFilled(ATAdInfo entity) {
                Log.i(TAG, "onAdSourceLoadFilled: " + entity.toString());
            }

            @Override
            public void onAdSourceLoadFail(ATAdInfo entity, AdError adError) {
                Log.i(TAG, "onAdSourceLoadFail Info: " + entity.toString());
                Log.i(TAG, "onAdSourceLoadFail error: " + adError.getFullErrorInfo());
            }
        });


    }

    /**
     * Implemented only inside getPlatformAd, where both methods store the given ad in
     * mInterstitialAd.
     */
    public interface InterstitialListener {
        void onNoAdError(ATInterstitial interstitialAd);

        void onAdLoaded(ATInterstitial interstitialAd);
    }

    /**
     * Does nothing when InitAdConfig.isOpenFlag() is false or the user is a VIP. Otherwise it
     * requests a banner and fills container either with an AnyThink banner view or through
     * AdCommonUtils. isImmed is passed only to the non-AnyThink request.
     */
    public void getBannerAd(String place, FrameLayout container, boolean isImmed) {
        try {
            if (!InitAdConfig.isOpenFlag() || ResponseUtils.isVipUser()) {
                return;
            }
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAppCode("1.0.8");
            bean.setAppId("YOUR_APP_ID");
            bean.setAdType("banner");
            bean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
            bean.setAdsenseCode("YOUR_BANNER_ADSENSE_CODE");
            // An empty or null place leaves the ad position unset, so the request goes out without
            // one.
            if (!StringUtils.isEmpty(place)) {
                bean.setAdPosition(place);
            }
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.e("聚合SDK banner", response);

                    if (ResponseUtils.isSuccess(response)) {
                        RespPlatAdBean adBean = new Gson().fromJson(response, RespPlatAdBean.class);
                        if (adBean != null && adBean.getData() != null) {
                            ReqAdParamBean retparams = adBean.getData();
                            retparams.setReqPermission(false);
                            retparams.setDownloadPopup(true);
                            if (StringUtils.equalsIgnoreCase(adBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                // As on the other paths, the key is the remark when it is
                                // non-empty, otherwise adKey.
                                ATSDK.init(activity, adBean.getData().getAdAppId(), StringUtils.isEmpty(adBean.getData().getRemark()) ? adBean.getData().getAdKey() : adBean.getData().getRemark());
                                // A fresh helper is built with the activity as both activity and
                                // context, so the banner view is created from the activity; the
                                // returned code id serves as the placement id.
                                new AdToponUtils(activity, activity, TAG).showBanner(adBean.getData().getAdCodeId(), container);
                            } else {
                                // This comparison is case-sensitive, unlike the "toponad" check.
                                // For "csjad" the width becomes the screen width in pixels, for
                                // example 1080 on a 1080-pixel-wide screen, and the height is set
                                // to 0.
                                if ("csjad".equals(retparams.getAdPlatform())) {
                                    retparams.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
                                    retparams.setHeight(0);
                                }
                                // Every outcome except close is funneled into show(), which only
                                // logs the content.
                                AdCommonUtils.sendAdRequest(retparams, context, activity, container, new AdCallBackListener() {
                                    @Override
                                    public void success(String content) {
                                        show(content);
                                    }

                                    @Override
                                    public void fail(String content) {
                                        show(content);
                                    }

                                    @Override
                                    public void error(String content) {
                                        show(content);
                                    }

                                    @Override
                                    public void onTimeout(String content) {
                                        show(content);
                                    }

                                    @Override
                                    public void close(String s) {

                                    }
                                }, isImmed);
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Catches only exceptions raised while the request is being built and sent.
            e.printStackTrace();
        }
    }

    /**
     * Adds the banner to the container before loading, sized to the full screen width in pixels
     * with wrap-content height, so the view is in place when the ad arrives. It removes itself on
     * close.
     */
    private void showBanner(String placementId, FrameLayout bannerContainer) {
        final ATBannerView mBannerView = new ATBannerView(context);
        mBannerView.setPlacementId(placementId);
        int width = activity.getResources().getDisplayMetrics().widthPixels;
        mBannerView.setLayoutParams(new FrameLayout.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        bannerContainer.addView(mBannerView);
        mBannerView.setBannerAdListener(new ATBannerListener() {
            @Override
            public void onBannerLoaded() {
                Log.e(TAG, "onBannerLoaded: " + "showBanner");
            }

            @Override
            public void onBannerFailed(AdError adError) {
                Log.d("PlayActivity", "onBannerFailed:" + "showBanner" + adError.getFullErrorInfo());
            }

            @Override
            public void onBannerClicked(ATAdInfo entity) {
                Log.d(TAG, "onBannerClicked: " + "showBanner");
            }

            @Override
            public void onBannerShow(ATAdInfo entity) {
                Log.d(TAG, "onBannerShow: " + "showBanner");
            }

            @Override
            public void onBannerClose(ATAdInfo entity) {
                Log.d(TAG, "onBannerClose: " + "showBanner");
                // The parent check lets a close that arrives after the view was already detached
                // do nothing instead of failing on the cast.
                if (mBannerView != null && mBannerView.getParent() != null) {
                    ((ViewGroup) mBannerView.getParent()).removeView(mBannerView);
                }
            }

            @Override
            public void onBannerAutoRefreshed(ATAdInfo adInfo) {
                Log.d(TAG, "onBannerAutoRefreshed:" + "showBanner ");
            }

            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                Log.d(TAG, "onBannerAutoRefreshFail: " + "showBanner");
                Log.e("PlayActivity", "onBannerAutoRefreshFail:" + adError.getFullErrorInfo());
            }
        });
        mBannerView.loadAd();
    }

    /**
     * Unlike the other request methods this one has no AnyThink branch: every returned platform
     * goes through AdCommonUtils, with the activity as both context and activity, and no ad
     * position is set.
     */
    public void getNativeAd(final FrameLayout fl_ad) {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("native");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("1.0.8");
            reqPlatAdBean.setAdsenseCode("YOUR_NATIVE_ADSENSE_CODE");

            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespPlatAdBean adBean = new Gson().fromJson(response, RespPlatAdBean.class);
                        if (adBean != null && adBean.getData() != null) {
                            ReqAdParamBean retparams = adBean.getData();
                            // Same sizing rule as the banner path: for "csjad" the width is the
                            // screen width in pixels and the height 0.
                            if ("csjad".equals(retparams.getAdPlatform())) {
                                retparams.setWidth(activity.getResources().getDisplayMetrics().widthPixels);
                                retparams.setHeight(0);
                            }
                            // Uses the overload without an immediate flag, and no callback is
                            // given, so the native ad's result is not observed.
                            AdCommonUtils.sendAdRequest(retparams, activity, activity, fl_ad, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }

    }

    /**
     * Requests a video ad. When the response names "toponad", a rewarded video is played through
     * the SDK; otherwise the request goes through AdCommonUtils. videoListener may be null; it
     * hears onError when the request fails, the response is unsuccessful or it carries no data,
     * and onSuccess only when a reward is confirmed.
     */
    public void getPlatformAdVideo(VideoListener videoListener) {
        try {
            ReqPlatAdBean reqPlatAdBean = new ReqPlatAdBean();
            reqPlatAdBean.setAdType("video");
            reqPlatAdBean.setAppId("YOUR_APP_ID");
            reqPlatAdBean.setAdsenseCode("");
            reqPlatAdBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqPlatAdBean.setAppCode("1.0.8");
            RequestPlatAd.getAdsenseData(reqPlatAdBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    // A network error is reported both as a toast and through
                    // videoListener.onError.
                    ToastUtils.showShort("获取广告失败，功能直接使用");
                    if (videoListener != null) {
                        videoListener.onError();
                    }

                }

                @Override
                public void onResponse(String response, int id) {
                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + response);
                    if (ResponseUtils.isSuccess(response)) {
                        RespPlatAdBean adBean = new Gson().fromJson(response, RespPlatAdBean.class);
                        if (adBean != null && adBean.getData() != null) {
                            ReqAdParamBean retparams = adBean.getData();
                            if (StringUtils.equalsIgnoreCase(adBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                ATSDK.init(context, adBean.getData().getAdAppId(), StringUtils.isEmpty(adBean.getData().getRemark()) ? adBean.getData().getAdKey() : adBean.getData().getRemark());
                                // The response's code id becomes the rewarded-video placement;
                                // success or failure is then reported from showVideoAd's
                                // callbacks.
                                showVideoAd(adBean.getData().getAdCodeId(), videoListener);
                            } else {
                                AdCommonUtils.sendAdRequest(retparams, context, activity, null, new AdCallBackListener() {
                                    @Override
                                    public void success(String content) {
                                        Log.d(TAG, "----------- success:----------- ");
                                        Log.d(TAG, "----------- isRewardValid:----------- " + retparams.isRewardValid());
                                        // onSuccess fires only when retparams.isRewardValid() is
                                        // true at the moment success arrives; otherwise the caller
                                        // hears nothing.
                                        if (videoListener != null && retparams.isRewardValid()) {
                                            videoListener.onSuccess();
                                        }
                                    }

                                    @Override
                                    public void fail(String content) {
                                        Log.d(TAG, "----------- fail:----------- ");
                                        // Failure, error and timeout only show a toast;
                                        // videoListener receives no call on any of them.
                                        ToastUtils.showShort("广告调用失败，请重试");
                                    }

                                    @Override
                                    public void error(String content) {
                                        Log.d(TAG, "----------- error:----------- ");
                                        Log.d(TAG, "----------- isRewardValid:----------- " + retparams.isRewardValid());
                                        ToastUtils.showShort("广告调用失败，请重试");
                                    }

                                    @Override
                                    public void onTimeout(String content) {
                                        Log.d(TAG, "----------- onTimeout:----------- ");
                                        ToastUtils.showShort("广告调用超时，请重试");
                                    }

                                    @Override
                                    public void close(String s) {
                                        Log.d(TAG, "----------- close:----------- ");
                                    }
                                });
                            }
                        } else {
                            // Reached when the response succeeded but its data was missing or
                            // could not be parsed into an object.
                            ToastUtils.showShort("获取广告失败，功能直接使用");
                            if (videoListener != null) {
                                videoListener.onError();
                            }
                        }
                    } else {
                        ToastUtils.showShort("获取广告失败，功能直接使用");
                        if (videoListener != null) {
                            videoListener.onError();
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }

    }

    /**
     * onSuccess signals that a reward was earned; onError signals that no ad could be fetched, and
     * not every later playback failure.
     */
    public interface VideoListener {
        void onSuccess();

        void onError();
    }

    //激励视频广告
    private void showVideoAd(String placementId, VideoListener videoListener) {
        // Each video earns its own reward; one from an earlier video does not count.
        isReward = false;
        // A new rewarded-video object is created on each call; the listener shows it as soon as
        // loading finishes and the ad is ready.
        ATRewardVideoAd mRewardVideoAd = new ATRewardVideoAd(context, placementId);
        mRewardVideoAd.setAdListener(new ATRewardVideoListener() {
            @Override
            public void onRewardedVideoAdLoaded() {
                Log.e(TAG, "onRewardedVideoAdLoaded:");
                if (mRewardVideoAd.isAdReady()) {
                    mRewardVideoAd.show(activity);
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                Log.e(TAG, "onRewardedVideoAdFailed:" + adError.getFullErrorInfo());
                // A load failure only shows a toast; videoListener is not called, so the caller
                // gets no result.
                ToastUtils.showShort("广告加载失败");

            }

            @Override
            public void onRewardedVideoAdPlayStart(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayStart:");
            }

            @Override
            public void onRewardedVideoAdPlayEnd(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayEnd:");
            }

            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayFailed:" + adError.getFullErrorInfo());
                // A playback failure also only shows a toast and leaves videoListener uncalled.
                ToastUtils.showShort("广告加载播放失败");

            }

            @Override
            public void onRewardedVideoAdClosed(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdClosed:" + "\nisReward============" + isReward);
                // Success is reported at close time and only if onReward fired before it; a user
                // who closes the video before the reward is granted produces no callback at all.
                if (videoListener != null && isReward) {
                    videoListener.onSuccess();
                }
            }

            @Override
            public void onReward(ATAdInfo entity) {
                Log.e(TAG, "onReward:");
                // Only records the reward; the caller is notified when the video closes.
                isReward = true;
            }

            @Override
            public void onRewardedVideoAdPlayClicked(ATAdInfo entity) {
                Log.e(TAG, "onRewardedVideoAdPlayClicked:");
            }
        });
        // Starts loading; showing happens in onRewardedVideoAdLoaded.
        mRewardVideoAd.load();
    }


    /**
     * Only logs the content; no view or listener is touched.
     */
    private void show(String content) {
        Log.e(TAG, "show: " + content);
    }


}
