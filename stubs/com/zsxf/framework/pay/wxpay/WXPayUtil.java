// Stands in for the maker's framework (com.zsxf.framework, served by no registry): WeChat pay. Billing
// stand-in: no WeChat is here, so nothing registers and no order is paid.
package com.zsxf.framework.pay.wxpay;

import android.content.Context;
import android.util.Log;

import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;

public class WXPayUtil {
    public static void registerApp(Context context) {
        Log.d("WXPayUtil", "no WeChat: nothing registered");
    }

    public static void startPay(RespOrderBean order, RechageBean product) {
        Log.d("WXPayUtil", "no WeChat: " + product.getName() + " unpaid");
    }
}
