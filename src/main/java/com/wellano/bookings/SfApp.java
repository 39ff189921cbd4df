/*
 * Sets up app-wide state when the process starts. onCreate adds a console log adapter and records
 * the screen size in the static W and H. It then pre-initializes the Umeng SDK with a channel
 * name, which it also saves to SPUtils under app_channel_no. initConfig reads the static context
 * set in onCreate to register the payment file provider, so onCreate must run first. setupDk
 * builds a video player configuration and installs it on VideoViewManager.
 */
package com.wellano.bookings;

import android.content.Context;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.sollaza.jay.tallybook.MyApplication;
import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.Logger;
import com.wellano.bookings.config.InitUmConfig;
import com.wellano.bookings.util.UmUtils;
import com.umeng.commonsdk.UMConfigure;
import com.zsxf.framework.bean.req.ReqPayConfig;
import com.zsxf.framework.pay.InitPayConfig;

import xyz.doikki.videoplayer.exo.ExoMediaPlayerFactory;
import xyz.doikki.videoplayer.ijk.IjkPlayerFactory;
import xyz.doikki.videoplayer.player.AndroidMediaPlayerFactory;
import xyz.doikki.videoplayer.player.VideoViewConfig;
import xyz.doikki.videoplayer.player.VideoViewManager;

public class SfApp extends MyApplication {
    /**
     * Application context, assigned at the start of onCreate and null until then.
     */
    public static Context context;
    /**
     * Screen width and height in pixels, filled by getScreen during onCreate.
     */
    public static int W;
    public static int H;

    @Override
    public void onCreate() {
        super.onCreate();
        // Assigned first so that the steps below, and initConfig later, have a context to use.
        context = getApplicationContext();
        try {
            Logger.addLogAdapter(new AndroidLogAdapter());
            getScreen(this);
            try {
                String channelNo = UmUtils.getChannelName(getAppContext());
                // Falls back to Umeng when no channel name is found, so the stored and pre-init
                // value is never empty.
                if (channelNo == null || TextUtils.isEmpty(channelNo)) {
                    channelNo = "Umeng";
                }
                SPUtils.getInstance().put("app_channel_no", channelNo);
                // This only pre-initializes; InitUmConfig.init performs the full UMConfigure.init
                // with the same key.
                UMConfigure.preInit(context, InitUmConfig.appKey, channelNo);
            } catch (Exception e) {
                Log.d("mmmmmmmmmmmmmmmmmmmm", "错误::" + e);
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setupDk() {
        VideoViewConfig config = VideoViewConfig.newBuilder()
                .setPlayerFactory(IjkPlayerFactory.create())
                .setPlayerFactory(ExoMediaPlayerFactory.create())
                .setPlayerFactory(AndroidMediaPlayerFactory.create())
                .build();
        VideoViewManager.setConfig(config);
    }

    private void getScreen(SfApp sfApp) {
        // 使用上下文中的 Resources 对象，获取屏幕分辨率
        DisplayMetrics dm = sfApp.getResources().getDisplayMetrics();
        H = dm.heightPixels;
        W = dm.widthPixels;
    }

    public static void initConfig() {
        try {
            ReqPayConfig config = new ReqPayConfig();
            // The authority is the package name plus .fileprovider. If context is still null, the
            // exception is caught and printed, and no config is registered.
            config.setAppProvider(context.getPackageName() + ".fileprovider");
            config.setAppId("jzb");
            InitPayConfig.initConfig(config);
        }catch (Exception e){
            e.printStackTrace();
        }


    }
}
