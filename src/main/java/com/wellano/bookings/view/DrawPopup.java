/*
 * Side drawer for the main screen that shows the user's name and avatar, entry points to other
 * screens, and contact details fetched from remote config. onCreate binds the views, sizes the
 * status-bar spacer, attaches click listeners and then starts several async config requests. Their
 * callbacks fill the contact texts, store values in the wxQun and qqQun fields and save a
 * "frequently" entry in SPUtils, which the click handlers read later. The host must call
 * setOnLoginListen before the user row is tapped, and calls showLoginInfo or showInfo to fill in
 * the user header.
 */
package com.wellano.bookings.view;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.TipDialog;
import com.lxj.xpopup.core.DrawerPopupView;
import com.wellano.bookings.R;
import com.wellano.bookings.config.InitAdConfig;
import com.wellano.bookings.ui.activity.AppMainActivity;
import com.wellano.bookings.ui.activity.CardActivity;
import com.wellano.bookings.ui.activity.FrequentlyActivity;
import com.wellano.bookings.ui.activity.IdeaActivity;
import com.wellano.bookings.ui.activity.SetUpActivity;
import com.wellano.bookings.ui.activity.VipActivity;
import com.wellano.bookings.util.LoginUtils;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.request.RequestConfig;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * Description: 抽屉的View
 */
public class DrawPopup extends DrawerPopupView {
    /**
     * Kept so that initDialog can cast it to AppMainActivity, so the popup must be built with that
     * activity or the cast throws.
     */
    private Context mContext;
    private ImageView ivBack;
    private LinearLayout llUser;
    AppMainActivity activity;
    private TextView tvContact;
    private TextView tvEmail;
    private TextView tvIdea;
    private RelativeLayout rlSetUp;
    private RelativeLayout rlGoVip;
    private RelativeLayout rlCard;
    private RelativeLayout rlContact;
    private TextView tvUserName;
    private ImageView ivUserHeard;
    private View statusbar;
    private TextView tvZskf;
    private TextView tvCjwt;
    /**
     * Filled by getWxQun only after its response arrives; until then, or if the request fails, it
     * stays null and the tvZskf handler passes null on.
     */
    private String wxQun;
    /**
     * Filled asynchronously by getQqQun; the rlContact handler uses whatever value is present when
     * it is tapped.
     */
    private String qqQun;

    public DrawPopup(Context context) {
        super(context);
        mContext = context;
    }

    /**
     * Order matters: initView must run first because initStatusBar, initListen and initData all
     * use the view fields it assigns.
     */
    @Override
    protected void onCreate() {
        super.onCreate();
        initView();
        initStatusBar();
        initListen();
        initData();
    }

    //沉浸式状态栏兼容
    private void initStatusBar(){
        // Only the layout params are changed, so the new height takes effect at the spacer view's
        // next layout pass.
        statusbar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(getContext());
    }

    /**
     * On a successful response with at least one item, shows the tvCjwt entry and caches the first
     * item's remark under "frequently" for setFrequently. Unlike the other requests, the channel
     * is read with no default value. Request errors and thrown exceptions are ignored, so tvCjwt
     * keeps the visibility it already has.
     */
    private void getConfig(String configkey) {
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("jzb");
            reqConfig.setKeyword(configkey);
            reqConfig.setAppCode("1.0.8");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {}

                @Override
                public void onResponse(String response, int id) {
                    // The raw response is unwrapped and checked for success before Gson parses it.
                    String data = ResponseBaseUtils.getRealResponse(response);

                    if (ResponseUtils.isSuccess(data)) {
                        ConfigBean bean = new Gson().fromJson(data, ConfigBean.class);
                        // Guards against a null bean, a null list and an empty list; only the
                        // first item is used.
                        if(bean != null && bean.getData() != null && bean.getData().size()>0){
                            tvCjwt.setVisibility(VISIBLE);
                            SPUtils.getInstance().put("frequently",bean.getData().get(0).getRemark());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Runs only when the pay flag is on (see initData), and it stores the first item's config
     * value in wxQun.
     */
    private void getWxQun(){
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("jzb");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.8");
            reqConfig.setKeyword("app.wx.group.switch");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {}

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(result)){
                        ConfigBean bean = new Gson().fromJson(result,ConfigBean.class);
                        if(bean != null && bean.getData() != null && bean.getData().size()>0){
                            wxQun = bean.getData().get(0).getConfigValue();
                        }
                    }

                }
            });
        } catch (Exception e) {
        }

    }

    /**
     * Every request here is async and the responses may arrive in any order. Each callback writes
     * only to its own target, so the order does not matter. tvZskf visibility is set at once from
     * the pay flag, before any response.
     */
    private void initData() {
        getContactInfo("app.contact.qq.url", tvContact);
        //邮箱
        getContactInfo("app.contact.url", tvEmail);
        getQqQun();
        if(InitAdConfig.isOpenPayFlag()){
            tvZskf.setVisibility(VISIBLE);
            getWxQun();
        }else {
            tvZskf.setVisibility(GONE);
        }

        //判断是否展示常见问题入口
        getConfig("app.frequently.switch");

    }

    private void initListen() {
        // Opens the wxQun value or the fixed fallback link for VIP users; other users are sent to
        // VipActivity (see setVipUri).
        tvZskf.setOnClickListener( new OnClickListener() {
            @Override
            public void onClick(View v) {
                setVipUri(wxQun);
            }
        });

        //常见问题
        tvCjwt.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                setFrequently();
            }
        });
        tvIdea.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });
        ivBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        llUser.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing the drawer first means it is not left open behind the login flow.
                dismiss();
                // mListen is used without a check, so setOnLoginListen must have been called
                // before this row is tapped.
                mListen.toLogin();
            }
        });
        rlGoVip.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // The drawer is not dismissed here or for the card screen, so it stays open behind
                // them. The set-up handler below closes it first.
                getContext().startActivity(new Intent(getContext(), VipActivity.class));
            }
        });
        rlSetUp.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                getContext().startActivity(new Intent(getContext(), SetUpActivity.class));
            }
        });
        rlCard.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                getContext().startActivity(new Intent(getContext(), CardActivity.class));
            }
        });
        rlContact.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                joinQQGroup(qqQun);
            }
        });
    }

    /**
     * Both branches open FrequentlyActivity; only the "frequentlyBoole" extra differs. It is true
     * when getConfig has cached a non-empty "frequently" remark. If nothing has been cached yet,
     * for example because the config request is still running, it is false.
     */
    private void setFrequently() {
        try{
            if(!StringUtils.isEmpty(SPUtils.getInstance().getString("frequently"))){
                Intent intent = new Intent(getContext(), FrequentlyActivity.class);
                intent.putExtra("frequentlyBoole",true);
                getContext().startActivity(intent);
            }else {
                Intent intent = new Intent(getContext(), FrequentlyActivity.class);
                intent.putExtra("frequentlyBoole",false);
                getContext().startActivity(intent);
            }
        }catch(Exception e){
            e.printStackTrace();
        }
    }

    /**
     * VIP users get a view intent for url, falling back to pUrl when url is empty or null, as it
     * is while wxQun has not loaded. Non-VIP users are sent to VipActivity instead. Any exception
     * from these steps shows the tip dialog.
     */
    private void setVipUri(String url) {
        try {
            String pUrl = "https://work.weixin.qq.com/kfid/YOUR_KF_ID";
            if (ResponseUtils.isVipUser()) {
                if(StringUtils.isEmpty(url)){
                    url = pUrl;
                }

                Uri uri = Uri.parse(url);
                Intent it = new Intent(Intent.ACTION_VIEW, uri);
                getContext().startActivity(it);
            } else {
                getContext().startActivity(new Intent(getContext(), VipActivity.class));
            }
        } catch (Exception e) {
            TipDialog.show(getContext(), "检查到您手机没有安装微信，请安装后使用该功能", 1, 1);
        }
    }

    //获取QQ群配置
    private void getQqQun() {
        // Same request pattern as getWxQun; here the first item's config value goes into qqQun.
        try{
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("jzb");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.8");
            reqConfig.setKeyword("app.qq.group.switch");
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {}

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(result)){
                        ConfigBean bean = new Gson().fromJson(result,ConfigBean.class);
                        if(bean != null && bean.getData() != null && bean.getData().size()>0){
                            qqQun = bean.getData().get(0).getConfigValue();
                        }
                    }

                }
            });
        }catch (Exception e){}

    }
    public boolean joinQQGroup(String key) {
        Intent intent = new Intent();
        // The key is appended to the fixed URI without encoding; a null key is turned into the
        // text "null" by string concatenation.
        intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26jump_from%3Dwebapi%26k%3D" + key));
        try {
            getContext().startActivity(intent);
            // Returns true once startActivity does not throw, and false after showing the tip
            // dialog when it does.
            return true;
        } catch (Exception e) {
            // 未安装手Q或安装的版本不支持
            e.printStackTrace();
            TipDialog.show(getContext(), "未安装手Q或安装的版本不支持", 1, 1);

            return false;
        }
    }


    private void initView() {
        ivBack = findViewById(R.id.iv_back);
        llUser = findViewById(R.id.ll_user);
        rlGoVip = findViewById(R.id.rl_go_vip);
        tvZskf = findViewById(R.id.tv_zskf);
        tvCjwt = findViewById(R.id.tv_cjwt);
        tvIdea = findViewById(R.id.tv_idea);
        rlSetUp = findViewById(R.id.rl_setup);
        rlCard = findViewById(R.id.rl_card);
        rlContact = findViewById(R.id.rl_contact);
        tvContact = findViewById(R.id.tv_qq);
        tvEmail = findViewById(R.id.tv_email);
        tvUserName = findViewById(R.id.tv_user_name);
        ivUserHeard = findViewById(R.id.iv_user_heard);
        statusbar = findViewById(R.id.status_bar_my);
        // Runs here because setUpIsShowVipBg needs rlGoVip to be bound already.
        initDialog();
        setUpIsShowVipBg();
    }

    //请求联系方式内容
    private void getContactInfo(String configKey, TextView textView) {
        // A null target view returns at once, so no request is sent.
        if (textView == null) return;
        try {
            ReqConfig reqConfig = new ReqConfig();
            reqConfig.setAppId("jzb");
            reqConfig.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            reqConfig.setAppCode("1.0.8");
            reqConfig.setKeyword(configKey);
            RequestConfig.getData(reqConfig, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {}

                @Override
                public void onResponse(String response, int id) {
                    String result = ResponseBaseUtils.getRealResponse(response);
                    if(ResponseUtils.isSuccess(result)){
                        ConfigBean bean = new Gson().fromJson(result,ConfigBean.class);
                        if(bean != null && bean.getData() != null && bean.getData().size()>0){
                            // The first item's config value replaces the text of whichever view
                            // was passed in: tvContact or tvEmail in initData.
                            textView.setText(bean.getData().get(0).getConfigValue());
                        }
                    }

                }
            });

        } catch (Exception e) {
        }

    }

    private PromptDialog promptDialog;

    private void initDialog() {
        // This cast requires the drawer's context to be AppMainActivity; the same activity is
        // later used for error toasts in showLoginInfo.
        activity = (AppMainActivity) mContext;
        promptDialog = new PromptDialog(activity);
        //设置对话框的显示动画 单位毫秒
        promptDialog.setViewAnimDuration(800);
    }

    /**
     * rlGoVip is shown only when the pay flag is on; the same flag controls tvZskf in initData.
     */
    private void setUpIsShowVipBg() {
        if(InitAdConfig.isOpenPayFlag()){
            rlGoVip.setVisibility(VISIBLE);
        }else {
            rlGoVip.setVisibility(GONE);
        }
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.activity_my_popup;
    }


    private void evaluate() {
        //评价
        final Intent intent = new Intent(getContext(), IdeaActivity.class);
        getContext().startActivity(intent);
    }




    /**
     * Implemented by the host to start login when the user row is tapped; the drawer dismisses
     * itself first.
     */
    public interface OnLoginListen {
        void toLogin();
    }

    public OnLoginListen mListen;

    public void setOnLoginListen(OnLoginListen listen) {
        mListen = listen;
    }

    /**
     * Sets only the name; the avatar and VIP text are left as they are.
     */
    public void showInfo(RespUserInfoBean.UserInfo infoBean) {
        tvUserName.setText(infoBean.getUserName());
    }

    /**
     * When logged in, fetches user info asynchronously and passes it to setViewInfo; on failure,
     * shows the error message as a toast. When logged out, shows the login prompt text and the
     * default avatar at once.
     */
    public void showLoginInfo(boolean isLogin) {
        if (isLogin) {
            LoginUtils.getUserInfo(new LoginUtils.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo infoBean) {
                    setViewInfo(infoBean);
                }

                @Override
                public void error(String msg) {
                    Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show();
                }
            });
        } else {
            tvUserName.setText("登录/注册");
            Glide.with(this).load(R.mipmap.default_avatars).fitCenter().into(ivUserHeard);
        }

    }

    /**
     * Falls back to the default avatar when the avatar string is empty. The name is written first,
     * then overwritten for VIP users with the days left. For example, if getExpiresDateDays()
     * returns 30, the text becomes "你的会员还剩30天".
     */
    private void setViewInfo(RespUserInfoBean.UserInfo infoBean) {
        tvUserName.setText(infoBean.getUserName());
        if (!StringUtils.isEmpty(infoBean.getAvatar())) {
            Glide.with(this).load(infoBean.getAvatar()).fitCenter().into(ivUserHeard);
        } else {
            Glide.with(this).load(R.mipmap.default_avatars).fitCenter().into(ivUserHeard);
        }

        if (ResponseUtils.isVipUser()) {
            tvUserName.setText("你的会员还剩" + ResponseUtils.getExpiresDateDays()+ "天");
        }else{
            tvUserName.setText(infoBean.getUserName());
        }
    }

}
