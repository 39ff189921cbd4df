/*
 * Shared string constants: key names for the agreement and privacy URLs, flags and cache, plus
 * Chinese titles for four agreement pages.
 */
package com.wellano.bookings.util;

public interface MyConstant {
    String WEB_XY_URL = "app.protocol.url";
    String WEB_YS_URL = "app.privacy.url";

    String YS_OR_XY = "ysorxy";
    String MY_DB_EDIT_CACHE = "cache";
    String IS_AGREE = "agree";
    String KEYWORD_URL = "url";
    String DB = "db";
    String APP_RECOMMEND_SWITCH = "app.recommend.switch";
    String YS = "隐私政策";
    String XY = "用户协议";
    String DYXY = "自动订阅协议";
    String FWXY = "会员服务协议";
}
