/*
 * Posts one device record to the "device/add" endpoint through BaseRequest: the app id, the
 * channel, the persistent device id from DeviceUuidFactory and the model.
 */
package com.wellano.bookings.util;

import android.content.Context;
import android.os.Build;

import com.blankj.utilcode.util.SPUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.request.BaseRequest;

import java.util.HashMap;
import java.util.Map;

import okhttp3.Call;

/**
 * 设备统计
 */
public class DeviceUtils {
    /**
     * 向服务器登记本设备
     */
    public static void addDevice(Context context) {
        Map<String, String> device = new HashMap<>();
        device.put("appId", "jzb");
        device.put("appCode", "1.0.8");
        // Falls back to "Umeng" when no channel number has been saved under app_channel_no.
        device.put("channelNumber", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        device.put("deviceNo", String.valueOf(DeviceUuidFactory.getInstance(context).getDeviceUuid()));
        device.put("model", Build.MODEL);
        // Both callbacks are empty, so the server's answer, success or error, changes nothing in
        // the app and is not reported to the caller.
        BaseRequest.post("device/add", device, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
}
