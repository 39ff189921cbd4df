/*
 * Starts the Umeng analytics SDK. init picks a channel name and stores it in SPUtils under
 * app_channel_no, then initializes with the class's app key. It also turns on automatic page
 * collection and asks for the OAID, saving it under app_aoid when the callback arrives.
 */
package com.wellano.bookings.config;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.wellano.bookings.util.UmUtils;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.commonsdk.listener.OnGetOaidListener;

public class InitUmConfig {
    public static String appKey = "YOUR_UMENG_APP_KEY";
    /**
     * Default channel, used when UmUtils finds none.
     */
    public static String channelNo = "Umeng";

    //  1 组件初始化
    public static void init(Context context) {
        String appChannel = channelNo;
        try {
            String cn = UmUtils.getChannelName(context);
            // Only a non-empty name replaces the default.
            if (!TextUtils.isEmpty(cn)) {//存在渠道号替换
                appChannel = cn;
            }
            SPUtils.getInstance().put("app_channel_no", appChannel);
            // Uses the phone device type; the last argument, a push secret, is null.
            UMConfigure.init(context, appKey, appChannel, UMConfigure.DEVICE_TYPE_PHONE, null);
            // 页面的采集
            MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);
            // 获取oaid
            UMConfigure.getOaid(context, new OnGetOaidListener() {
                @Override
                public void onGetOaid(String s) {
                    // A null or empty OAID is stored as an empty string, so the key exists after
                    // the callback either way.
                    if (StringUtils.isEmpty(s)) {
                        SPUtils.getInstance().put("app_aoid", "");
                    } else {
                        SPUtils.getInstance().put("app_aoid", s);
                    }
                }
            });
        } catch (Exception e) {
            Log.e("友盟初始化异常", String.valueOf(e.getMessage()));
            e.printStackTrace();
        }
    }
}
