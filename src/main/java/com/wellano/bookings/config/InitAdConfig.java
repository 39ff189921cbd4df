/*
 * Keeps the ad and pay switches as strings in shared preferences under separate keys. The set
 * methods store the given string, and the is methods compare the stored string with "0".
 */
package com.wellano.bookings.config;

import com.wellano.bookings.util.SharePreferenceUtils;

public class InitAdConfig {

    /**
     * All three switches use "0" as the stored value meaning on.
     */
    public static final String AD_OPEN = "0";//开关正常开启
    public static final String PAY_OPEN = "0";//开关正常开启

    public static final String COUPON_OPEN = "0";//开关正常开启

    public static void setAdFlag(String data)
    {
        // Stores the string with no check, so on the next read any value other than "0" turns ads
        // off.
        SharePreferenceUtils.putString("app.ad.switch",data);
    }
    /*
     * 判断广告开关是否开启
     * */
    public static boolean isOpenFlag()
    {
        // An unset switch reads as "-1", so ads count as off until "0" is stored.
        String value = SharePreferenceUtils.getString("app.ad.switch","-1");
        return AD_OPEN.equals(value);//没有开 也返回不开
    }

    public static void setPayFlag(String data)
    {
        // Uses its own key, so the pay switch changes independently of the ad switch.
        SharePreferenceUtils.putString("app.pay.switch",data);
    }
    /*
     * 判断支付开关是否开启
     * */
    public static boolean isOpenPayFlag()
    {
        // As with ads, pay stays off until "0" is stored.
        String value = SharePreferenceUtils.getString("app.pay.switch","-1");
        return PAY_OPEN.equals(value);//没有开 也返回不开
    }

}
