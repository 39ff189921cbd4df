// Stands in for the maker's framework (com.zsxf.framework, served by no registry): Alipay. Billing stand-in:
// no Alipay is here, so every payment reports error (unpaid); notifyOrder tells the server stand-in,
// which refuses it as unpaid.
package com.zsxf.framework.pay.alipay;

import android.app.Activity;

import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.request.BaseRequest;

import java.util.Collections;

import okhttp3.Call;

public class AlipayUtils {
    private final NotifyListener listener;

    public AlipayUtils(Activity activity, NotifyListener listener) {
        this.listener = listener;
    }

    public void startPay(RespOrderBean order, RechageBean product) {
        listener.error("unpaid");
    }

    public static void notifyOrder(String prepayid) {
        BaseRequest.post("order/notify", Collections.singletonMap("prepayid", prepayid), new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            @Override
            public void onResponse(String response, int id) {
            }
        });
    }
}
