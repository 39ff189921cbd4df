/*
 * Builds the profile tab: the user area, a VIP entry, contact details, and links to settings,
 * feedback, about and the two agreement pages. initView creates the PromptDialog and shows or
 * hides the VIP row by the pay flag. initData fetches two config values into the contact text
 * views, and onResume redraws the user area each time the fragment resumes. Login goes through
 * LoginUtils; onActivityResult with request code 2457 stores the returned token and reloads the
 * user info. Every user-info success, from any of the three paths, is drawn by setViewInfo.
 */
package com.wellano.bookings.ui.fragment;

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
import com.wellano.bookings.base.fragment.BaseFragment;
import com.wellano.bookings.config.InitAdConfig;
import com.wellano.bookings.databinding.FragmentMyBinding;
import com.wellano.bookings.ui.activity.AboutUsActivity;
import com.wellano.bookings.ui.activity.IdeaActivity;
import com.wellano.bookings.ui.activity.SetUpActivity;
import com.wellano.bookings.ui.activity.VipActivity;
import com.wellano.bookings.ui.activity.WebActivity;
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

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class MyFragment extends BaseFragment {
    private FragmentMyBinding binding;

    private PromptDialog promptDialog;

    @Override
    protected void initStatusBarHeight() {
        //设置状态栏高度
        binding.statusBarMy.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(requireActivity());
    }

    @Override
    protected void initBinding() {
        binding = (FragmentMyBinding) this.dataBinding;
    }

    @Override
    protected void initListen() {
        binding.llUser.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // LoginUtils receives this fragment and promptDialog, which initView must already
                // have created. On success the user area is redrawn, and on error the message is
                // shown in a long toast.
                LoginUtils.toLogin(getActivity(), MyFragment.this, promptDialog, new LoginUtils.DataInfoListener() {
                    @Override
                    public void success(RespUserInfoBean.UserInfo infoBean) {
                        setViewInfo(infoBean);
                    }

                    @Override
                    public void error(String msg) {
                        Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                    }
                });
            }
        });
        binding.rlGoVip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), VipActivity.class));
            }
        });
        binding.tvIdea.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                evaluate();
            }
        });
        binding.tvSetting.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SetUpActivity.class));
            }
        });

        binding.rlXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The "url" extra is a config keyword, not an address: WebActivity looks the
                // address up and uses "ysorxy" as its title.
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url","app.protocol.url").putExtra("ysorxy", "用户协议"));
            }
        });
        binding.rlYs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as the agreement row, but with the privacy keyword and title.
                startActivity(new Intent(getActivity(), WebActivity.class).putExtra("url","app.privacy.url").putExtra("ysorxy", "隐私政策"));

            }
        });

        binding.rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), AboutUsActivity.class));
            }
        });
    }

    @Override
    protected void initData() {
        // Each call starts its own request, so the two text views fill independently and in
        // whichever order the responses arrive.
        getContactInfo("app.contact.qq.url", binding.tvQq);
        getContactInfo("app.contact.url", binding.tvEmail);

    }


    /**
     * Looks up keyword in the remote config and writes the first item's value into tv. A null tv
     * returns before any request is made. A network error, a response that ResponseUtils does not
     * treat as success, or an empty data list leaves tv unchanged and shows no message.
     */
    private void getContactInfo(String keyword, TextView tv) {
        if (tv == null) {
            return;
        }
        try {
            ReqConfig config = new ReqConfig();
            config.setAppId("jzb");
            // Same request fields as in WebActivity: the saved channel number with its fixed
            // default, plus the fixed app id and app code.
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
                        if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                            tv.setText(configBean.getData().get(0).getConfigValue());
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }


    @Override
    protected void initView() {
        // initDialog runs here so promptDialog exists before the login click passes it to
        // LoginUtils.toLogin.
        initDialog();
        // VIP row visibility is decided only here, not in onResume, so a change to the pay flag
        // shows only when the view is built again.
        setUpIsShowVipBg();
    }

    /**
     * Shows a cancelable dialog with two choices: rating opens the framework's evaluate dialog,
     * and complaining opens IdeaActivity.
     */
    private void evaluate() {
        SelectDialog.show(getActivity(), "温馨提示"
                , "动动手给应用打个分吧！"
                , "立即评价"
                , (dialog, which)
                        -> EvaluateDialogUtil.showEvaluateDialog(requireActivity(),null)
                , "我要吐槽"
                , (dialog, which) -> {
                    startActivity(new Intent(getActivity(), IdeaActivity.class));
                }).setCanCancel(true);
    }
    //是否显示vip背景标签
    private void setUpIsShowVipBg() {
        if (InitAdConfig.isOpenPayFlag()) {
            binding.rlGoVip.setVisibility(View.VISIBLE);
        } else {
            binding.rlGoVip.setVisibility(View.GONE);
        }
    }

    private void initDialog() {
        promptDialog = new PromptDialog(requireActivity());
        promptDialog.setViewAnimDuration(800);
    }

    /**
     * Sets the name and avatar, falling back to the bundled default avatar when the avatar string
     * is null or empty. For a VIP the name line is then replaced by the days left; for example, 30
     * remaining days reads 你的会员还剩30天.
     */
    private void setViewInfo(RespUserInfoBean.UserInfo infoBean) {
        binding.tvUserName.setText(infoBean.getUserName());
        if (!StringUtils.isEmpty(infoBean.getAvatar())) {
            Glide.with(requireActivity()).load(infoBean.getAvatar()).fitCenter().into(binding.ivUserHeard);
        } else {
            Glide.with(requireActivity()).load(R.mipmap.default_avatar).fitCenter().into(binding.ivUserHeard);

        }
        // The VIP check and the day count come from ResponseUtils, not from infoBean, so they
        // reflect whatever state that helper holds when this runs.
        if (ResponseUtils.isVipUser()) {
            binding.tvUserName.setText("你的会员还剩" + ResponseUtils.getExpiresDateDays() + "天");
        } else {
            binding.tvUserName.setText(infoBean.getUserName());
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 2457 is handled; a null intent or an empty resultKey changes nothing.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    String result = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(result)) {
                        // The token is stored before getUserInfo is called; that call takes no
                        // token argument.
                        ResponseUtils.setUserToken(result);
                        LoginUtils.getUserInfo(new LoginUtils.DataInfoListener() {
                            @Override
                            public void success(RespUserInfoBean.UserInfo infoBean) {
                                setViewInfo(infoBean);
                            }

                            @Override
                            public void error(String msg) {
                                Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    // Exceptions are only logged, so a failed token save or lookup leaves the user
                    // area as it was.
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the login and VIP screens, so the user
        // area follows the current login state.
        if (!ResponseUtils.isLogin()) {
            // When logged out, shows the login/register prompt and the default avatar.
            binding.tvUserName.setText("登录/注册");
            Glide.with(requireActivity()).load(R.mipmap.default_avatar).fitCenter().into(binding.ivUserHeard);
        } else {
            LoginUtils.getUserInfo(new LoginUtils.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo infoBean) {
                    setViewInfo(infoBean);
                }

                @Override
                public void error(String msg) {
                    Toast.makeText(getActivity(), msg, Toast.LENGTH_LONG).show();
                }
            });
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_my;
    }

}
