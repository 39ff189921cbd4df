/*
 * Keeps the signed-in state as string values in SharePreferenceUtils: the login token, account
 * type, user type, expiry date and a user-data-update flag. isLogin only checks that a token is
 * stored. updateLogin and getUserInfo send that token with RequestGetUserInfo and, on a good
 * answer, store the returned user type and end date; updateLogin also logs out when no valid user
 * info comes back. toLogin either refreshes the user info through a listener or, with no token,
 * opens LoginBaseActivity for a result. loginOut resets every stored key and sets the update flag
 * to "1".
 */
package com.wellano.bookings.util;

import android.app.Activity;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.umeng.umcrash.UMCrash;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.util.EmptyUtils;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class LoginUtils {
    public static void setUserToken(String time) {
        SharePreferenceUtils.putString("login_token",time);
    }
    /**
     * Unlike getAccountType, this read passes no default, so a token that was never stored comes
     * back as whatever SharePreferenceUtils returns for a missing key.
     */
    public static String getUserToken() {
        return SharePreferenceUtils.getString("login_token");
    }
    /**
     * Signed in means only that a non-empty token is stored; the token is not checked with the
     * server here, and loginOut writes "", so this turns false right after logout.
     */
    public static boolean isLogin(){
        if(EmptyUtils.isNotEmpty(SharePreferenceUtils.getString("login_token"))){
            return true;
        }
        return false;
    }

    public static void setAccountType(String type){
        SharePreferenceUtils.putString("account_type",type);
    }
    public static String getAccountType(){
        return SharePreferenceUtils.getString("account_type","");
    }
    // 微信登录类型
    public static final String ACCOUNT_WEIXIN = "2";
    // 手机号快捷登录
    public static final String ACCOUNT_MOBILE_CIPHER = "0";
    // 手机号短信登录
    public static final String ACCOUNT_MOBILE_SMS = "1";
    // qq登录
    public static final String ACCOUNT_QQ = "3";
    // email邮箱登录
    public static final String ACCOUNT_EMAIL = "4";

    // 普通用户
    public static final String USER_COMMON = "0";
    // vip用户
    public static final String USER_VIP = "1";
    public static void setUserType(String type){
        SharePreferenceUtils.putString("user_type",type);
    }

    /**
     * True only when the stored user_type is exactly USER_VIP ("1"); "0", a missing value or any
     * other code gives false.
     */
    public static boolean isVipUser() {
        String type = SharePreferenceUtils.getString("user_type");
        if(EmptyUtils.isNotEmpty(type)&&USER_VIP.equals(type)){
            return true;
        }
        return false;
    }

    public static void setExpiresDate(String type){
        SharePreferenceUtils.putString("expires_date",type);
    }

    /**
     * The stored date string is reformatted with the given pattern by DateUtils.dateToString. When
     * nothing is stored, or the conversion throws, the result is "" rather than null.
     */
    public static String getExpiresDate(String pattern) {
        try {
            String dateStr = SharePreferenceUtils.getString("expires_date");
            if (EmptyUtils.isNotEmpty(dateStr)) {
                  String date = DateUtils.dateToString(dateStr,pattern);
                return date;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }



    /**
     * The flag is kept as the string "1" or "0"; isUserDataUpdate counts only "1" as set and reads
     * a missing key as "0".
     */
    public static void setUserDataUpdate(){
        SharePreferenceUtils.putString("user_data_update","1");
    }
    public static void clearUserDataUpdate(){
        SharePreferenceUtils.putString("user_data_update","0");
    }
    public static boolean isUserDataUpdate(){
        if("1".equals(SharePreferenceUtils.getString("user_data_update","0"))){
           return true;
        }
        return false;
    }

    /**
     * Writes USER_COMMON rather than "" for the user type, so isVipUser returns false. It then
     * sets the update flag to "1", so a later isUserDataUpdate reports the change.
     */
    public static void loginOut() {
        setUserToken("");
        setAccountType("");
        setUserType(USER_COMMON);
        setExpiresDate("");
        setUserDataUpdate();
    }

    /**
     * With a stored token this returns before the server answers, and the stored values change
     * later in onResponse. With no token it calls loginOut at once, which also sets the update
     * flag.
     */
    public static  void updateLogin() {
        try {
            if (isLogin()) {
                // 获取到绑定token
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("jzb");
                reqUser.setToken(getUserToken());
                // 远程
                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A network error says nothing about the login, which is kept.
                        e.printStackTrace();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String ret = ResponseBaseUtils.getRealResponse(response);
                        RespUserInfoBean bean = null;
                        RespUserInfoBean.UserInfo userInfo = null;
                        // Success here is judged by ResponseBaseUtils, and the parsed bean's own
                        // code must also be "0" below before anything is stored.
                        boolean isS = ResponseBaseUtils.isSuccess(ret);
                        if(isS){
                            try {
                                // Malformed JSON goes to a custom crash log with the raw text and
                                // is then handled like a missing bean, which leads to the logout
                                // below.
                                bean = new Gson().fromJson(ret, RespUserInfoBean.class);
                            } catch (JsonSyntaxException e) {
                                UMCrash.generateCustomLog("RespUserInfoBean JsonException",ret);
                                bean = null;
                            }
                            // userInfo is set only on this path. A failed success check, bad JSON,
                            // a code other than "0" or null data all leave it null; for example, a
                            // reply with code "0" but no data ends in loginOut.
                            if (bean != null && "0".equals(bean.getCode())) {
                                if (bean.getData() != null) {
                                    RespUserInfoBean.UserInfo userInfoData = bean.getData();
                                    userInfo = userInfoData;
                                    setUserType(userInfoData.getUserType());
                                    setExpiresDate(userInfoData.getEndDate());
                                    // The flag is set after the new user type and end date are
                                    // stored, so a later isUserDataUpdate check goes with the
                                    // refreshed values.
                                    setUserDataUpdate();
                                }
                            }
                        }
                        // 未取得有效用户信息时退出登录
                        if (userInfo==null){
                            loginOut();
                        }
                    }
                });
            }else{
                loginOut();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Receives the result of getUserInfo. success gets the parsed UserInfo, and error gets the
     * same fixed message for a network error and for a non-success reply.
     */
    public interface DataInfoListener {
        void success(RespUserInfoBean.UserInfo infoBean);

        void error(String msg);
    }

    /**
     * 按保存的 token 获取用户信息，保存会员类型和到期时间
     */
    public static void getUserInfo(DataInfoListener listener) {
        // Unlike updateLogin, this sends the request even when no token is stored, does not set
        // the update flag and never logs out; a failed check only reaches listener.error.
        ReqUser reqUser = new ReqUser();
        reqUser.setAppId("jzb");
        reqUser.setToken(getUserToken());
        RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                listener.error("获取用户信息失败");
            }

            @Override
            public void onResponse(String response, int id) {
                String ret = ResponseBaseUtils.getRealResponse(response);
                if (ResponseBaseUtils.isSuccess(ret)) {
                    RespUserInfoBean.UserInfo userInfo = new Gson().fromJson(ret, RespUserInfoBean.class).getData();
                    setUserType(userInfo.getUserType());
                    setExpiresDate(userInfo.getEndDate());
                    listener.success(userInfo);
                } else {
                    listener.error("获取用户信息失败");
                }
            }
        });
    }

    /**
     * 已登录时刷新用户信息，未登录时打开登录页，结果（2457，token 在 resultKey）回到 fragment 或 activity
     */
    public static void toLogin(Activity activity, Fragment fragment, PromptDialog promptDialog, DataInfoListener listener) {
        // With a stored token, the login page is not opened. The listener gets the refreshed user
        // info asynchronously, and the other arguments are not used on this path.
        if (isLogin()) {
            getUserInfo(listener);
            return;
        }
        // activity must be non-null here even when a fragment is given, because it is the Intent's
        // context.
        Intent intent = new Intent(activity, LoginBaseActivity.class);
        intent.putExtra("myAppId", "jzb");
        intent.putExtra("requestCode", 2457);
        intent.putExtra("resultKey", "resultKey");
        intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        intent.putExtra("appVersion", "1.0.8");
        intent.putExtra("platform", "android");
        // Starting from the fragment delivers the 2457 result to the fragment's onActivityResult;
        // otherwise it goes to the activity's.
        if (fragment != null) {
            fragment.startActivityForResult(intent, 2457);
        } else {
            activity.startActivityForResult(intent, 2457);
        }
    }
}
