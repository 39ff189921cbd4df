/*
 * Requests an ad configuration from the server and hands it to AdCommonUtils to load and show the
 * ad. Each get*Ad method builds a ReqPlatAdBean with its ad type, app id, channel number from
 * SPUtils and adsense code, then sends it with RequestPlatAd.getAdsenseData. On a reply whose code
 * is "0", it parses RespPlatAdBean and passes the bean's data to sendAdRequest. What follows
 * differs by method: interstitial and banner outcomes are only logged, native passes no listener,
 * video maps its outcomes onto AdListener, and splash moves on to AppMainActivity from its error,
 * failure and success paths. No state is shared between calls.
 */
package com.wellano.bookings.util;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;
import android.widget.FrameLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.wellano.bookings.SfApp;
import com.wellano.bookings.ui.activity.AppMainActivity;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestPlatAd;

import okhttp3.Call;

public class PlatFormAdUtil {
    /**
     * Log tag for show and for the native, video and splash logs; the interstitial and banner
     * replies are logged under tags of their own.
     */
    private static final String TAG = "PlatFormAd";

    //获取插屏广告
    public static void getScreenAd(final Activity activity, String place, boolean isAdapt) {
        // Interstitial request with no container. place sets the ad position only when non-empty,
        // and isAdapt goes straight to sendAdRequest. A network error is dropped in the empty
        // onError, so the caller hears nothing either way.
        try {
            ReqPlatAdBean reqAd = new ReqPlatAdBean();
            reqAd.setAppCode("1.0.8");
            reqAd.setAppId("jzb");
            reqAd.setAdType("inscreen");
            // The fallback channel used when "app_channel_no" is unset is not the same in every
            // method, so changing it here does not change the others.
            reqAd.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
            reqAd.setAdsenseCode("YOUR_ADSENSE_CODE");
            if (!StringUtils.isEmpty(place)) {
                reqAd.setAdPosition(place);
            }
            // The device number prefers the stored "app_aoid"; the DeviceUuidFactory UUID is read
            // in both cases but sent only when that value is empty.
            String tempId = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
            String aoId = SPUtils.getInstance().getString("app_aoid");
            if (StringUtils.isEmpty(aoId)) {
                reqAd.setDeviceNo(tempId);
            } else {
                reqAd.setDeviceNo(aoId);
            }
            RequestPlatAd.getAdsenseData(reqAd, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseStr = ResponseBaseUtils.getRealResponse(response);
                    Log.e("聚合SDK ScreenAd", responseStr);
                    // Success means a RespCommon code of "0" per ResponseUtils.isSuccess. Any
                    // other reply, including empty or malformed text, ends here with no ad.
                    if (ResponseUtils.isSuccess(responseStr)) {
                        RespPlatAdBean bean = new Gson().fromJson(responseStr, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            ReqAdParamBean data = bean.getData();
                            // Loads with the application context, the activity as host and a null
                            // container. Success, fail, error and timeout are all only logged
                            // through show, and close is ignored.
                            AdCommonUtils.sendAdRequest(data, SfApp.getAppContext(), activity, null, new AdCallBackListener() {
                                @Override
                                public void success(String content) {
                                    PlatFormAdUtil.show(content);
                                }

                                @Override
                                public void fail(String content) {
                                    PlatFormAdUtil.show(content);
                                }

                                @Override
                                public void error(String content) {
                                    PlatFormAdUtil.show(content);
                                }

                                @Override
                                public void onTimeout(String content) {
                                    PlatFormAdUtil.show(content);
                                }

                                @Override
                                public void close(String content) {
                                }
                            }, isAdapt);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //获取banner广告
    public static void getBannerAd(final Activity activity, String place, final FrameLayout container, boolean isAdapt) {
        // Banner ad, drawn into container. It sends no device number, unlike the
        // interstitial and splash requests.
        try {
            ReqPlatAdBean reqAd = new ReqPlatAdBean();
            reqAd.setAppCode("1.0.8");
            reqAd.setAppId("jzb");
            reqAd.setAdType("banner");
            reqAd.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "xiaomi"));
            reqAd.setAdsenseCode("YOUR_ADSENSE_CODE");
            if (!StringUtils.isEmpty(place)) {
                reqAd.setAdPosition(place);
            }

            RequestPlatAd.getAdsenseData(reqAd, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseStr = ResponseBaseUtils.getRealResponse(response);
                    Log.e("聚合SDK banner", responseStr);
                    if (ResponseUtils.isSuccess(responseStr)) {
                        RespPlatAdBean bean = new Gson().fromJson(responseStr, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            ReqAdParamBean data = bean.getData();
                            // Only a returned platform of "csjad" gets its size overwritten; any
                            // other platform keeps the width and height from the reply.
                            if ("csjad".equals(data.getAdPlatform())) {
                                //banner的宽和高：穿山甲：width(340),height(90)
                                data.setWidth(340);
                                data.setHeight(90);
                            }
                            // Same outcome handling as the interstitial, but the ad is drawn into
                            // container.
                            AdCommonUtils.sendAdRequest(data, SfApp.getAppContext(), activity, container, new AdCallBackListener() {
                                @Override
                                public void success(String content) {
                                    PlatFormAdUtil.show(content);
                                }

                                @Override
                                public void fail(String content) {
                                    PlatFormAdUtil.show(content);
                                }

                                @Override
                                public void error(String content) {
                                    PlatFormAdUtil.show(content);
                                }

                                @Override
                                public void onTimeout(String content) {
                                    PlatFormAdUtil.show(content);
                                }

                                @Override
                                public void close(String content) {
                                }
                            }, isAdapt);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
    //获取配置原生模板信息流广告
    public static void getNativeAd(final Activity activity, String place, final FrameLayout container) {
        // Native request with no position and no device number; a network error is only logged.
        try {
            ReqPlatAdBean reqAd = new ReqPlatAdBean();
            reqAd.setAdType("native");
            reqAd.setAppId("jzb");
            reqAd.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqAd.setAppCode("1.0.8");
            reqAd.setAdsenseCode("YOUR_ADSENSE_CODE");
            RequestPlatAd.getAdsenseData(reqAd, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseStr = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + responseStr);
                    if (ResponseUtils.isSuccess(responseStr)) {
                        RespPlatAdBean bean = new Gson().fromJson(responseStr, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            ReqAdParamBean data = bean.getData();
                            if ("csjad".equals(data.getAdPlatform())) {
                                //原生广告的宽和高：穿山甲：width(320),height(120)
                                data.setWidth(320);
                                data.setHeight(120);
                            }
                            // Passes the activity as both context and host, with no listener,
                            // through the overload without isAdapt, so the caller gets no result.
                            AdCommonUtils.sendAdRequest(data, activity, activity, container, null);
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }
    //获取激励视频广告
    public static void getVideoAd(final Activity activity, AdListener adListener) {
        // Every outcome other than success and close ends in adListener.error(): a network error,
        // a non-success code, missing data, and the fail, error and timeout callbacks. An
        // exception thrown while building or sending the request is only logged, and adListener
        // gets no call.
        try {
            ReqPlatAdBean reqAd = new ReqPlatAdBean();
            reqAd.setAdType("video");
            reqAd.setAppId("jzb");
            reqAd.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqAd.setAppCode("1.0.8");
            reqAd.setAdsenseCode("YOUR_ADSENSE_CODE");
            RequestPlatAd.getAdsenseData(reqAd, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    adListener.error();
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseStr = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + responseStr);
                    if (ResponseUtils.isSuccess(responseStr)) {
                        RespPlatAdBean bean = new Gson().fromJson(responseStr, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            ReqAdParamBean data = bean.getData();
                            AdCommonUtils.sendAdRequest(data, activity, activity, null, new AdCallBackListener() {
                                @Override
                                public void success(String content) {
                                    adListener.success();
                                }

                                @Override
                                public void fail(String content) {
                                    adListener.error();
                                }

                                @Override
                                public void error(String content) {
                                    adListener.error();
                                }

                                @Override
                                public void onTimeout(String content) {
                                    adListener.error();
                                }

                                @Override
                                public void close(String content) {
                                    // Of the five methods, only this one forwards close, here to
                                    // adListener.close.
                                    adListener.close();
                                }
                            }, false);
                        } else {
                            adListener.error();
                        }
                    } else {
                        adListener.error();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
        }
    }

    //获取启动页广告
    public static void getStartAd(final Activity activity, final FrameLayout mSplashContainer) {
        // Splash request with its own adsense code and the same device-number rule as the
        // interstitial. Network errors, non-success replies, missing data, the four ad outcomes
        // and an exception while sending all lead to goToMainActivity.
        try {
            ReqPlatAdBean reqAd = new ReqPlatAdBean();
            reqAd.setAdType("splash");
            reqAd.setAppId("jzb");
            reqAd.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqAd.setAppCode("1.0.8");
            reqAd.setAdsenseCode("YOUR_SPLASH_ADSENSE_CODE");
            String tempId = String.valueOf(DeviceUuidFactory.getInstance(activity).getDeviceUuid());
            String aoId = SPUtils.getInstance().getString("app_aoid");
            if (StringUtils.isEmpty(aoId)) {
                reqAd.setDeviceNo(tempId);
            } else {
                reqAd.setDeviceNo(aoId);
            }
            RequestPlatAd.getAdsenseData(reqAd, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    goToMainActivity(activity, mSplashContainer);
                }

                @Override
                public void onResponse(String response, int id) {
                    String responseStr = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + responseStr);
                    if (ResponseUtils.isSuccess(responseStr)) {
                        RespPlatAdBean bean = new Gson().fromJson(responseStr, RespPlatAdBean.class);
                        if (bean != null && bean.getData() != null) {
                            ReqAdParamBean data = bean.getData();
                            AdCommonUtils.sendAdRequest(data, activity, activity, mSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String content) {
                                    // The container is emptied before the delayed switch and again
                                    // inside goToMainActivity when the delay ends.
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity(activity, mSplashContainer);
                                }

                                @Override
                                public void fail(String content) {
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity(activity, mSplashContainer);
                                }

                                @Override
                                public void error(String content) {
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity(activity, mSplashContainer);
                                }

                                @Override
                                public void onTimeout(String content) {
                                    mSplashContainer.removeAllViews();
                                    goToMainActivity(activity, mSplashContainer);
                                }

                                // close does nothing here, so leaving the splash screen depends on
                                // one of the four callbacks above.
                                @Override
                                public void close(String content) {

                                }
                            }, false);
                        } else {
                            goToMainActivity(activity, mSplashContainer);
                        }
                    } else {
                        goToMainActivity(activity, mSplashContainer);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
            Log.d(TAG, "getPlatformAd" + e.getMessage());
            // The catch path also moves on, so a failure to build or send the request still leads
            // to AppMainActivity.
            goToMainActivity(activity, mSplashContainer);
        }

    }

    /**
     * Waits 1000 ms, then starts AppMainActivity, empties the container and finishes the splash
     * activity. The no-argument Handler binds to the calling thread's Looper, so the caller's
     * thread must have one, and each call schedules its own start.
     */
    public static void goToMainActivity(final Activity activity, final FrameLayout mSplashContainer) {
        new Handler().postDelayed(() -> {
            Intent intent = new Intent(activity, AppMainActivity.class);
            activity.startActivity(intent);
            mSplashContainer.removeAllViews();
            activity.finish();
        }, 1000);
    }

    /**
     * Logs the ad callback text at error level under TAG; nothing is shown to the user.
     */
    private static void show(String msg) {
        Log.e(TAG, "show: " + msg);
    }
    /**
     * Outcome callback used only by getVideoAd.
     */
    public interface AdListener{
        void success();
        void error();
        void close();
    }
}
