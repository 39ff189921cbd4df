/*
 * Runs the launch screen: it holds startup behind a user agreement popup, then asks a remote
 * config service whether splash ads are on, may fetch and show a splash ad, and finally opens
 * AppMainActivity. Control moves from showAgreementDialog to initUm, then to checkSplashAd and
 * getPlatformAd, with network, parse and ad outcomes ending in toMain. The config result is saved
 * in SPUtils under app.ad.switch, app.ad.type and app.pay.switch. The hasJump flag, shared by all
 * these callbacks, means the main screen is opened once, two seconds after the first toMain call.
 */
package com.wellano.bookings.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.Log;

import com.anythink.core.api.ATSDK;
import com.anythink.splashad.api.ATSplashAd;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.google.gson.Gson;
import com.lxj.xpopup.XPopup;
import com.orhanobut.logger.Logger;
import com.wellano.bookings.R;
import com.wellano.bookings.SfApp;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.config.InitUmConfig;
import com.wellano.bookings.databinding.ActivityStartBinding;
import com.wellano.bookings.util.AdToponUtils;
import com.wellano.bookings.util.DeviceUuidFactory;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.view.SfPopupAgreementCenterView;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.ad.AdCallBackListener;
import com.zsxf.framework.ad.AdCommonUtils;
import com.zsxf.framework.ad.ReqAdParamBean;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.req.ReqPlatAdBean;
import com.zsxf.framework.bean.resp.RespPlatAdBean;
import com.zsxf.framework.request.RequestConfig;
import com.zsxf.framework.request.RequestPlatAd;
import com.zsxf.framework.util.EmptyUtils;

import okhttp3.Call;

/**
 * @description 开屏页
 */
public class StartActivity extends BaseActivity {
    private ActivityStartBinding binding;
    /**
     * Holds the last splash ad handed to an AdToponUtils listener callback; only the ATSDK branch
     * of getPlatformAd sets it.
     */
    private ATSplashAd splashAd;
    /**
     * 协议对话框
     */
    private SfPopupAgreementCenterView agreementPopup;
    /**
     * 是否跳转
     */
    private boolean hasJump = false;

    @Override
    protected void getBinding() {
        // Casts the base class's generic dataBinding to this layout's binding, whose
        // startSplashContainer hosts every splash ad shown here.
        binding = (ActivityStartBinding) dataBinding;
    }

    @Override
    protected int getLayoutId() {
        // The layout whose binding supplies startSplashContainer.
        return R.layout.activity_start;
    }


    /**
     * Left empty: the whole startup flow begins in initView.
     */
    @Override
    protected void initData() {

    }


    @Override
    protected void initListen() {

    }

    @Override
    protected void initView() {
        //显示协议对话框
        showAgreementDialog();
    }

    @Override
    protected void initStatusBarHeight() {

    }

    /**
     * 显示协议用户协议
     */
    private void showAgreementDialog() {
        // The flag is read from a private preferences file that is also named agree, and it
        // defaults to false. A fresh install, or one with cleared data, therefore always sees the
        // popup. Nothing in this class writes the flag.
        boolean agree = getSharedPreferences("agree", Context.MODE_PRIVATE).getBoolean("agree", false);
        // Built in both branches because the listener below is attached either way. When agreement
        // was already stored, the popup is never shown, so its listener cannot fire and initUm
        // runs only once.
        agreementPopup = new SfPopupAgreementCenterView(this);
        if (!agree) {
            // Neither back nor an outside touch can close the popup.
            new XPopup.Builder(this)
                    .dismissOnBackPressed(false)
                    .dismissOnTouchOutside(false)
                    .asCustom(agreementPopup)
                    .show();
        } else {
            //初始化友盟
            initUm();
        }

        // On agreement the popup is closed first, then the same initUm path that returning users
        // take is started.
        agreementPopup.setOnAgreeListen(new SfPopupAgreementCenterView.OnAgreeListen() {
            @Override
            public void dismissAndToMain() {
                agreementPopup.dismiss();
                initUm();
            }
        });
    }

    /**
     * 初始化友盟
     */
    private void initUm() {
        //友盟初始化
        InitUmConfig.init(this);

        //获取appAdSwitch状态
        checkSplashAd("app.ad.switch");

        //初始化Config
        SfApp.initConfig();

    }

    /**
     * 检查是否显示广告
     *
     * @param appAdSwitch
     */
    private void checkSplashAd(String appAdSwitch) {
        // The request is asynchronous, so initUm continues and SfApp.initConfig runs before either
        // callback fires.
        try {
            ReqConfig reqConfig = new ReqConfig();
            // Fixed identifiers sent as given; getPlatformAd repeats the same app id and app code.
            reqConfig.setAppId("jzb");
            // The channel comes from the SPUtils key app_channel_no, with the literal default when
            // none is stored.
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
            reqConfig.setAppCode("1.0.8");
            reqConfig.setKeyword(appAdSwitch);
            // The device UUID is used only when app_aoid is empty or absent. For example, a stored
            // aoid of abc is sent as it is and the UUID is ignored.
            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            reqConfig.setDeviceNo(StringUtils.isEmpty(aoid) ? deviceNo : aoid);
            // Exactly one of these callbacks runs per request, and each leads either to toMain or
            // to getPlatformAd.
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Logger.e(TAG, "ERROR:" + e.getMessage());
                    // A transport error stores no settings, so values saved by an earlier launch
                    // stay in SPUtils.
                    toMain();
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped before both the success check and the JSON parse.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        Log.d(TAG, realResponse);
                        // These defaults apply when the data list is null or empty. The ad switch
                        // of -1 is not 0, so the ad is skipped, the pay switch is also -1, and the
                        // ad type is csjad.
                        String appAdSwitch = "-1";
                        String appAdType = "csjad";
                        String appPaySwitch = "-1";
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        // Only the first config entry is read. An empty adType keeps csjad, while
                        // configValue and payType are copied as they come, even if null.
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            appAdSwitch = configBean.getData().get(0).getConfigValue();
                            String adType = configBean.getData().get(0).getAdType();
                            appPaySwitch = configBean.getData().get(0).getPayType();
                            if (!EmptyUtils.isEmpty(adType)) {
                                appAdType = adType;
                            }
                        }
                        //广告开关
                        SPUtils.getInstance().put("app.ad.switch", appAdSwitch);
                        //广告平台类型
                        SPUtils.getInstance().put("app.ad.type", appAdType);
                        //支付开关
                        SPUtils.getInstance().put("app.pay.switch", appPaySwitch);


                        // For example, a configValue of 0 leads to getPlatformAd, while 1, -1 or
                        // null go straight to toMain.
                        Log.d(TAG, "getAppAdSwitch result=========== " + appAdSwitch); //广告开关："0" 为开启
                        //广告开启，获取广告
                        if ("0".equals(appAdSwitch)) {
                            //返回广告状态
                            getPlatformAd();
                        } else {
                            //进入主页
                            toMain();
                        }
                    } else {
                        // A refused config answer stores nothing and goes to the main screen.
                        toMain();
                    }
                }
            });
        } catch (Exception e) {

        }
    }

    /**
     * 获得广告平台Ad
     */
    private void getPlatformAd() {
        // Requests a splash placement from the platform service. The adPlatform in the reply
        // chooses between the ATSDK path and the generic AdCommonUtils path.
        try {
            ReqPlatAdBean bean = new ReqPlatAdBean();
            bean.setAdType("splash");
            bean.setAppId("jzb");
            // The adsense code is a fixed literal sent as given. Channel, app code and device
            // number are built the same way as in checkSplashAd.
            bean.setAdsenseCode("987015442520342528");
            bean.setChannelNumber(SPUtils.getInstance().getString(
                    "app_channel_no", "Umeng"));
            bean.setAppCode("1.0.8");
            String deviceNo = String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid());
            String aoid = SPUtils.getInstance().getString("app_aoid");
            bean.setDeviceNo(StringUtils.isEmpty(aoid) ? deviceNo : aoid);
            RequestPlatAd.getAdsenseData(bean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "ERROR:" + e.getMessage());
                    //广告返回错误，跳转主页
                    toMain();
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回" + realResponse);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        // A parsed body without a data object goes to the main screen in the else
                        // branch below.
                        RespPlatAdBean respPlatAdBean = new Gson().fromJson(realResponse, RespPlatAdBean.class);
                        if (respPlatAdBean != null && respPlatAdBean.getData() != null) {
                            ReqAdParamBean adParamBean = respPlatAdBean.getData();
                            // Both flags are switched off on the returned parameters before they
                            // are handed to AdCommonUtils; the ATSDK branch does not use this
                            // object.
                            adParamBean.setDownloadPopup(false);
                            adParamBean.setReqPermission(false);
                            //这里判断是否请求Toppad ，如果是则单独处理
                            if (StringUtils.equalsIgnoreCase(respPlatAdBean.getData().getAdPlatform(), "toponad")) {
                                ATSDK.setPersonalizedAdStatus(1);
                                // The SDK gets adAppId and, as its key, remark when that is
                                // non-empty, else adKey. For example, an empty remark and an adKey
                                // of k1 give k1.
                                ATSDK.init(StartActivity.this, respPlatAdBean.getData().getAdAppId(),
                                        StringUtils.isEmpty(respPlatAdBean.getData().getRemark()) ? respPlatAdBean.getData().getAdKey() : respPlatAdBean.getData().getRemark());
                                // AdToponUtils draws the splash into startSplashContainer. Each of
                                // its four listener callbacks stores the ad it receives and calls
                                // toMain, and hasJump lets only the first call have an effect.
                                AdToponUtils adToponUtils = new AdToponUtils(StartActivity.this, StartActivity.this, TAG);
                                adToponUtils.showSplashAd(respPlatAdBean.getData().getAdCodeId(),
                                        respPlatAdBean.getData().getAdPosition(),
                                        binding.startSplashContainer,
                                        respPlatAdBean.getData().getAdSetting(),
                                        new AdToponUtils.StartListener() {
                                            @Override
                                            public void onAdLoaded(ATSplashAd splashAd) {
                                                StartActivity.this.splashAd = splashAd;
                                                //进入主界面
                                                toMain();
                                            }

                                            @Override
                                            public void onNoAdError(ATSplashAd splashAd) {
                                                StartActivity.this.splashAd = splashAd;
                                                //进入主界面
                                                toMain();
                                            }

                                            @Override
                                            public void onAdLoadTimeout(ATSplashAd splashAd) {
                                                StartActivity.this.splashAd = splashAd;
                                                //进入主界面
                                                toMain();
                                            }

                                            @Override
                                            public void onAdDismiss(ATSplashAd splashAd) {
                                                StartActivity.this.splashAd = splashAd;
                                                //进入主界面
                                                toMain();
                                            }
                                        });

                            } else {
                                //统一处理平台的广告回调
                                AdCommonUtils.sendAdRequest(adParamBean, StartActivity.this, StartActivity.this, binding.startSplashContainer, new AdCallBackListener() {
                                    // All five outcomes, success included, go to toMain. With
                                    // hasJump only the first counts, so a later one, such as close
                                    // after success, does nothing.
                                    @Override
                                    public void success(String platform) {
                                        //进入主界面
                                        toMain();
                                    }

                                    @Override
                                    public void fail(String s) {
                                        //进入主界面
                                        toMain();
                                    }

                                    @Override
                                    public void error(String s) {
                                        //进入主界面
                                        toMain();
                                    }

                                    @Override
                                    public void onTimeout(String platform) {
                                        //进入主界面
                                        toMain();
                                    }

                                    @Override
                                    public void close(String platform) {
                                        //进入主界面
                                        toMain();
                                    }
                                });
                            }
                        } else {
                            // A success code with no data object leaves no ad to show.
                            toMain();
                        }
                    } else {
                        // A failed response is read as RespCommon. Only code "66" triggers the
                        // local "customad" splash, and every other code, an empty or non-JSON body
                        // included, goes to the main screen.
                        RespCommon respCommon = null;
                        // Gson reports malformed input with RuntimeExceptions, so this catch keeps
                        // a bad body from escaping the callback.
                        try {
                            respCommon = new Gson().fromJson(realResponse, RespCommon.class);
                        } catch (RuntimeException e) {
                            Log.e(TAG, "ERROR:" + e.getMessage());
                        }
                        if (respCommon != null && "66".equals(respCommon.getCode())) {
                            //添加其他错误的处理
                            ReqAdParamBean reqCustomAdParamBean = new ReqAdParamBean();
                            // A fresh parameter object that carries only the platform, the type
                            // and the two off flags; on this path no placement ids come from the
                            // server.
                            reqCustomAdParamBean.setDownloadPopup(false);
                            reqCustomAdParamBean.setReqPermission(false);
                            reqCustomAdParamBean.setAdType("splash");
                            reqCustomAdParamBean.setAdPlatform("customad");
                            // Unlike the generic path above, each callback here clears
                            // startSplashContainer itself before calling toMain, which clears it
                            // again on its first call.
                            AdCommonUtils.sendAdRequest(reqCustomAdParamBean, StartActivity.this, StartActivity.this, binding.startSplashContainer, new AdCallBackListener() {
                                @Override
                                public void success(String platform) {
                                    //释放资源
                                    binding.startSplashContainer.removeAllViews();
                                    //进入主界面
                                    toMain();
                                }

                                @Override
                                public void fail(String s) {
                                    //释放资源
                                    binding.startSplashContainer.removeAllViews();
                                    //进入主界面
                                    toMain();
                                }

                                @Override
                                public void error(String s) {
                                    //释放资源
                                    binding.startSplashContainer.removeAllViews();
                                    //进入主界面
                                    toMain();
                                }

                                @Override
                                public void onTimeout(String platform) {
                                    //释放资源
                                    binding.startSplashContainer.removeAllViews();
                                    //进入主界面
                                    toMain();
                                }

                                @Override
                                public void close(String platform) {
                                    //释放资源
                                    binding.startSplashContainer.removeAllViews();
                                    //进入主界面
                                    toMain();
                                }
                            });
                        } else {
                            // Any other failure code, or an unparsable body, goes straight to the
                            // main screen.
                            toMain();
                        }
                    }
                }
            });
        } catch (Exception e) {
            // An exception while building or sending the request is printed and also leads to the
            // main screen.
            e.printStackTrace();
            toMain();
        }
    }

    /**
     * 进入主页
     */
    private void toMain() {
        // The first call sets hasJump and schedules the jump, and later calls return without
        // effect. For example, onAdLoaded followed by onAdDismiss opens AppMainActivity once.
        if (!hasJump) {
            hasJump = true;
            // Any splash view still in the container is removed as soon as the jump is scheduled,
            // before the two-second wait.
            binding.startSplashContainer.removeAllViews();
            //停顿2s
            new Handler().postDelayed(() -> toMainActivity(), 2000L);
        }
    }

    /**
     * 跳转主页
     */
    private void toMainActivity() {
        // Finishing the launch screen removes it from the back stack, so pressing back on the main
        // screen does not return here.
        startActivity(new Intent(this, AppMainActivity.class));
        finish();
    }

}
