/*
 * Runs the "my" profile screen. initView creates the prompt dialog and shows or hides the VIP
 * entry, and initData fills two contact labels from server config values. onResume refreshes the
 * user header on every resume, from login state or a fresh user-info request. A login result
 * arriving through onActivityResult stores the token and refreshes the header the same way. The
 * remaining rows open other screens, and the feedback row first offers a rating dialog or the
 * feedback form.
 */
package com.wellano.bookings.ui.activity;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.kongzue.dialog.v2.SelectDialog;
import com.wellano.bookings.R;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.config.InitAdConfig;
import com.wellano.bookings.databinding.ActivityMyBinding;
import com.wellano.bookings.util.LoginUtils;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.EvaluateDialogUtil;
import com.zsxf.framework.request.RequestConfig;

import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * 我的
 */
public class MyActivity extends BaseActivity {

    private ActivityMyBinding binding;
    /**
     * Created in initView and passed into LoginUtils.toLogin when the user row is tapped.
     */
    private PromptDialog promptDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityMyBinding) dataBinding;
    }

    @Override
    protected void initData() {
        // Two independent requests, each writing the first config value for its keyword into its
        // own label.
        getContactInfo("app.contact.qq.url", binding.tvQq);
        getContactInfo("app.contact.url", binding.tvEmail);
    }


    /**
     * Failures are silent in every path: request errors, unsuccessful responses and empty data all
     * leave the label with its layout text.
     */
    private void getContactInfo(String keyword, TextView textView) {
        if (textView == null) {
            return;
        }

        try {
            ReqConfig config = new ReqConfig();
            config.setAppId("jzb");
            // The channel number falls back to a fixed literal when "app_channel_no" is not
            // stored.
            config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            config.setAppCode("1.0.8");
            config.setKeyword(keyword);
            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                        if (configBean != null) {
                            List<ConfigBean.DataBean> data = configBean.getData();
                            // Only the first entry's config value is used, even if the response
                            // carries several.
                            if (data != null && data.size()>0) {
                                textView.setText(data.get(0).getConfigValue());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    @Override
    protected void initListen() {
        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On success the header is updated in place. On failure the error text is shown in
                // a long toast.
                LoginUtils.toLogin(MyActivity.this, null, promptDialog, new LoginUtils.DataInfoListener() {
                    @Override
                    public void success(RespUserInfoBean.UserInfo infoBean) {
                        setViewInfo(infoBean);
                    }

                    @Override
                    public void error(String error) {
                        Toast.makeText(MyActivity.this, error, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        binding.rlGoVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyActivity.this, VipActivity.class));
            }
        });
        binding.tvIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                evaluate();
            }
        });
        binding.rlSetup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyActivity.this, SetUpActivity.class));
            }
        });
        binding.rlXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The "url" extra carries the config key string app.protocol.url, not an address.
                // "ysorxy" carries the page title.
                startActivity(new Intent(MyActivity.this, WebActivity.class)
                        .putExtra("url", "app.protocol.url")
                        .putExtra("ysorxy", "用户协议")
                );
            }
        });
        binding.rlYs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyActivity.this, WebActivity.class)
                        .putExtra("url", "app.privacy.url")
                        .putExtra("ysorxy", "隐私政策")
                );
            }
        });
        binding.rlCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(MyActivity.this, CardActivity.class));
            }
        });
    }


    @Override
    protected void initView() {
        initDialog();//初始化对话框
        setUpIsShowVipBg();
    }

    private void evaluate() {
        // Confirming opens the rating dialog, and the other button opens IdeaActivity.
        // setCanCancel(true) lets the user dismiss the prompt without choosing either option.
        SelectDialog.show(this, "温馨提示", "动动手给应用打个分吧！", "立即评价", (dialog, which) -> {
               EvaluateDialogUtil.showEvaluateDialog(this, null);
            }, "我要吐槽", (dialog, which) -> {
            //切换至意见反馈界面
            startActivity(new Intent(this, IdeaActivity.class));
        }).setCanCancel(true);
    }

    //设置是否显示开通vip背景
    private void setUpIsShowVipBg() {
        // GONE removes the VIP entry from the layout entirely, so the rows below move up rather
        // than leaving a gap.
        if (InitAdConfig.isOpenPayFlag()) {
            binding.rlGoVip.setVisibility(View.VISIBLE);
        }else {
            binding.rlGoVip.setVisibility(View.GONE);
        }
    }

    //初始化对话框
    private void initDialog() {
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(800L);
    }

    @SuppressLint("SetTextI18n")
    private void setViewInfo(RespUserInfoBean.UserInfo infoBean) {
        // The name set here is replaced below when the user is a VIP.
        binding.tvUserName.setText(infoBean.getUserName());
        // An empty avatar address falls back to the bundled default avatar.
        if (!StringUtils.isEmpty(infoBean.getAvatar())) {
            Glide.with(this).load(infoBean.getAvatar()).fitCenter()
                    .into(binding.ivUserHeard);
        } else {
            Glide.with(this).load(R.mipmap.default_avatars).fitCenter().into(binding.ivUserHeard);
        }
        //如果是vip的话，显示剩余天数
        if (ResponseUtils.isVipUser()) {
            // For VIP users the name is replaced by the remaining-days text. For example, 30
            // remaining days yields "你的会员还剩30天".
            binding.tvUserName.setText("你的会员还剩" + ResponseUtils.getExpiresDateDays() + "天");
        }else {
            binding.tvUserName.setText(infoBean.getUserName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        onLoginResult(requestCode, data);
    }

    /**
     * Acts only on request code 2457 with non-null data carrying a non-empty "resultKey". The
     * token is stored before the user info is fetched, and any exception is printed rather than
     * rethrown.
     */
    public void onLoginResult(int requestCode, Intent data) {
        // 登录结果回传
        if (requestCode == 2457 && data != null) {
            try {
                String result = data.getStringExtra("resultKey");
                if (!StringUtils.isEmpty(result)) {
                    //保存本地登录状态
                    ResponseUtils.setUserToken(result);
                    LoginUtils.getUserInfo(new LoginUtils.DataInfoListener() {
                        @Override
                        public void success(RespUserInfoBean.UserInfo infoBean) {
                            setViewInfo(infoBean);
                        }

                        @Override
                        public void error(String error) {
                            Toast.makeText(MyActivity.this, error, Toast.LENGTH_LONG).show();
                        }
                    });
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarMy.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        //获取用户信息
        if (!ResponseUtils.isLogin()) {
            // A logged-out user sees the login prompt text and the default avatar, without a
            // network call.
            binding.tvUserName.setText("登录/注册");
            Glide.with(this).load(R.mipmap.default_avatars).fitCenter().into(binding.ivUserHeard);
        } else {
            // Runs on every resume while logged in, so returning from other screens refetches and
            // redraws the header.
            LoginUtils.getUserInfo(new LoginUtils.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo infoBean) {
                    setViewInfo(infoBean);
                }

                @Override
                public void error(String error) {
                    Toast.makeText(MyActivity.this, error, Toast.LENGTH_SHORT).show();
                }
            });
        }
    }

}
