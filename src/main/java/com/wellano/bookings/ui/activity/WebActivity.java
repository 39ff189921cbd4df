/*
 * Shows a titled web page whose address comes from a remote config lookup. initData runs
 * setupWebView, which calls getDatas to read the two intent extras and start the config request.
 * setupWebView then sets the title bar text from the "ysorxy" extra. When the response arrives,
 * the first config item's value goes to setData, which creates an AgentWeb view inside binding.ll
 * and loads it. The title switch relies on getDatas having already assigned ysOrXy, which happens
 * synchronously before the request is sent.
 */
package com.wellano.bookings.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.just.agentweb.AgentWeb;
import com.wellano.bookings.R;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivityWebBinding;
import com.wellano.bookings.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ConfigBean;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqConfig;
import com.zsxf.framework.request.RequestConfig;

import okhttp3.Call;

public class WebActivity extends BaseActivity {
    private ActivityWebBinding binding;
    /**
     * Holds the "url" extra, which is a config keyword such as app.protocol.url rather than an
     * address; the address is looked up from it.
     */
    private String keyword;
    /**
     * Holds the "ysorxy" extra; only the four values listed in setupWebView change the title.
     */
    private String ysOrXy;

    @Override
    protected void getBinding() {
        binding = (ActivityWebBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivWebBlackBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        setupWebView();
    }
    /**
     * Reads both extras, then requests the config value for the keyword. The request is
     * asynchronous, so the page loads later in onResponse; a failed request shows a toast, and
     * other exceptions are dropped, leaving the page blank.
     */
    private void getDatas(){
        try {
            keyword = getIntent().getStringExtra("url");
            ysOrXy = getIntent().getStringExtra("ysorxy");

            ReqConfig config = new ReqConfig();
            config.setAppId("jzb");
            // Uses the channel number saved under app_channel_no, or the fixed default when none
            // is saved, alongside the fixed app id and app code.
            config.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "huawei"));
            config.setAppCode("1.0.8");
            config.setKeyword(keyword);
            RequestConfig.getData(config, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    ToastUtils.showShort("加载失败，请检查网络");
                }

                @Override
                public void onResponse(String response, int id) {
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    ConfigBean configBean = new Gson().fromJson(realResponse, ConfigBean.class);
                    // Only the first config item is used; a null bean, a null list or an empty
                    // list leaves the page unloaded and shows no message.
                    if (configBean != null && configBean.getData() != null && configBean.getData().size() > 0) {
                        setData(configBean.getData().get(0).getConfigValue());
                    }
                }
            });

        } catch (Exception e) {

        }
    }
    /**
     * The web view fills binding.ll in both directions.
     */
    private void setData(String url){
        // useDefaultIndicator shows AgentWeb's built-in progress bar while the page loads.
        AgentWeb.with(this)
                .setAgentWebParent(binding.ll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
                .useDefaultIndicator()
                .createAgentWeb()
                .ready()
                .go(url);
    }

    private void setupWebView() {
        // Must come before the switch, because getDatas assigns ysOrXy from the intent; only the
        // page load waits for the network.
        getDatas();
        // Each listed value is copied into the title as is; any other value leaves the layout's
        // own title text.
        switch (ysOrXy) {
            case "用户协议":
                binding.tvWebBlackMidTitle.setText("用户协议");
                break;
            case "隐私政策":
                binding.tvWebBlackMidTitle.setText("隐私政策");
                break;
            case "会员服务协议":
                binding.tvWebBlackMidTitle.setText("会员服务协议");
                break;
            case "自动订阅协议":
                binding.tvWebBlackMidTitle.setText("自动订阅协议");
                break;
            default:
                break;
        }
    }




    @Override
    protected void initView() {
    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes the spacer view to the status bar height so the title bar sits below the status
        // bar.
        binding.statusBarWeb.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(WebActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_web;
    }
}
