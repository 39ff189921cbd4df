/*
 * Judges server replies by their code and keeps the signed-in user's state in SPUtils: token, user
 * type, expiry date, name, avatar and a data-update flag. isSuccess parses the reply as RespCommon
 * and accepts only code "0"; it is used by updateLogin here and by PlatFormAdUtil. updateLogin
 * refreshes type, end date, name and avatar from RequestGetUserInfo, and getUserInfo turns a
 * third-party login map into a ReqLoginBean.
 */
package com.wellano.bookings.util;

import android.util.Log;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqLoginBean;
import com.zsxf.framework.bean.req.ReqUser;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestGetUserInfo;
import com.zsxf.framework.util.EmptyUtils;

import java.util.Date;
import java.util.Map;

import okhttp3.Call;

public class ResponseUtils {
    /**
     * Returns false for null or empty text, for text Gson cannot parse (the exception is caught)
     * and for any code other than "0"; for example, a reply with code "1" gives false.
     */
    public static boolean isSuccess(String ret) {
        try {
            if (!EmptyUtils.isEmpty(ret)) {
                Gson gson = new Gson();
                RespCommon respCommon = gson.fromJson(ret, RespCommon.class);
                if ("0".equals(respCommon.getCode())) {
                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    public static void setUserToken(String time) {
        SPUtils.getInstance().put("login_token",time);
    }
    public static String getUserToken() {
        return SPUtils.getInstance().getString("login_token","");
    }
    /**
     * Signed in means a non-empty stored token, with "" as the default for a missing key.
     */
    public static boolean isLogin(){
        if(EmptyUtils.isNotEmpty(SPUtils.getInstance().getString("login_token",""))){
            return true;
        }
        return false;
    }

    public static void setUserType(String type){
        SPUtils.getInstance().put("user_type",type);
    }

    public static void setUserName(String userName) {
        SPUtils.getInstance().put("user_name",userName);
    }
    public static String getUserName() {
        return SPUtils.getInstance().getString("user_name","");
    }
    public static void setUserAvatar(String userName) {
        SPUtils.getInstance().put("user_avatar",userName);
    }
    public static String getUserAvatar() {
        return SPUtils.getInstance().getString("user_avatar","");
    }

    public static void setExpiresDate(String type){
        SPUtils.getInstance().put("expires_date",type);
    }

    public static String getExpiresDate(String pattern) {
        try {
            String dateStr = SPUtils.getInstance().getString("expires_date");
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
     * The stored date is reformatted to "yyyy-MM-dd HH:mm:ss", parsed back and compared with the
     * current time by DateUtils.differentDays. The count comes back as a string, or "0" when no
     * date is stored or any step throws.
     */
    public static String getExpiresDateDays() {
        try {
            String dateStr = getExpiresDate("yyyy-MM-dd HH:mm:ss");
            if (EmptyUtils.isNotEmpty(dateStr)) {
                Date date = DateUtils.parseDate(dateStr,"yyyy-MM-dd HH:mm:ss");
                long dayLong = DateUtils.differentDays(new Date(), date);
                return String.valueOf(dayLong);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "0";
    }

    public static boolean isVipUser() {
        String type = SPUtils.getInstance().getString("user_type","");
        if(EmptyUtils.isNotEmpty(type)&&"1".equals(type)){
            return true;
        }
        return false;
    }
    /**
     * Resets only the token, the user type (to "0") and the expiry date; the stored name, avatar
     * and update flag stay as they were.
     */
    public static void loginOut() {
        setUserToken("");
        setUserType("0");
        setExpiresDate("");
    }
    /**
     * Without a token this does nothing. A non-success answer logs out, a network error keeps the
     * login, and success also refreshes user name and avatar.
     */
    public static void updateLogin() {
        try {
            if (isLogin()) {
                // 获取到绑定token
                ReqUser reqUser = new ReqUser();
                reqUser.setAppId("jzb");
                reqUser.setToken(getUserToken());

                RequestGetUserInfo.getUserInfo(reqUser, new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Log.e("ResponseUtils", "updateLogin: " + e.getMessage());
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        String ret = ResponseBaseUtils.getRealResponse(response);
                        boolean isS = ResponseUtils.isSuccess(ret);
                        if(isS){
                            Gson gson = new Gson();
                            RespUserInfoBean bean = gson.fromJson(ret, RespUserInfoBean.class);
                            RespUserInfoBean.UserInfo userInfoData = bean.getData();
                            setUserType(userInfoData.getUserType());
                            setExpiresDate(userInfoData.getEndDate());
                            setUserName(userInfoData.getUserName());
                            setUserAvatar(userInfoData.getAvatar());
                        }else{
                            loginOut();
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    // 第三方登录返回字段：uid、gender、iconurl、screen_name
    public static ReqLoginBean getUserInfo(Map<String, String> data, String type) {
        // Keys missing from data give null fields in the bean. Gender "男" maps to "0", "女" to "1",
        // and anything else, null included, to "2"; type is stored unchanged as the account type.
        ReqLoginBean bean = new ReqLoginBean();
        String uid = data.get("uid");
        String gender = data.get("gender");
        String iconurl = data.get("iconurl");
        String screen_name = data.get("screen_name");
        bean.setAccountType(type);
        bean.setAvatar(iconurl);
        bean.setLoginAccount(uid);
        bean.setNickName(screen_name);
        bean.setAppId("jzb");
        if ("男".equals(gender)) {
            bean.setSex("0");
        } else if ("女".equals(gender)) {
            bean.setSex("1");
        } else {
            bean.setSex("2");
        }
        return bean;
    }

    /**
     * Stores the value as given. isUserDataUpdate counts only "1" as set, so any other value, such
     * as "true", reads as not updated.
     */
    public static void setUserDataUpdate(String is){
        SPUtils.getInstance().put("user_data_update",is);
    }
    public static void clearUserDataUpdate(){
        SPUtils.getInstance().put("user_data_update","0");
    }
    public static boolean isUserDataUpdate(){
        if("1".equals(SPUtils.getInstance().getString("user_data_update","0"))){
            return true;
        }
        return false;
    }
}
