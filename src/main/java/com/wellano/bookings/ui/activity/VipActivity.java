/*
 * Shows a membership purchase screen: it loads products from RequestGetProductInfo into a
 * horizontal list, lets the user pick one product and a payment type, and places an order through
 * RequestGetOrderInfo. The list field is shared with VipPriceAdapter, and the chosen product is
 * tracked both by currentPosition and by each item's itemSelect flag. A product's signType decides
 * which agreement links and payment layouts are visible, and it can force payType to 2. Login goes
 * through LoginBaseActivity under request code 2457; the returned token is stored and the header
 * refreshed, and onResume refreshes the header each time the screen returns.
 */
package com.wellano.bookings.ui.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import android.widget.ViewFlipper;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.wellano.bookings.R;
import com.wellano.bookings.adapter.VipPriceAdapter;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivityVipBinding;
import com.wellano.bookings.util.LoginUtils;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.RechageBean;
import com.zsxf.framework.bean.RespCommon;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqOrderBean;
import com.zsxf.framework.bean.req.ReqRechageBean;
import com.zsxf.framework.bean.resp.RespOrderBean;
import com.zsxf.framework.bean.resp.RespRechageBean;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.component.SuccOrderUtils;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.pay.alipay.AlipayUtils;
import com.zsxf.framework.pay.alipay.NotifyListener;
import com.zsxf.framework.pay.wxpay.WXPayUtil;
import com.zsxf.framework.request.RequestGetOrderInfo;
import com.zsxf.framework.request.RequestGetProductInfo;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.ui.PayWebBaseActivity;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;
import java.util.Calendar;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

/**
 * The hooks supplied by BaseActivity are overridden here. initListen dereferences vipPriceAdapter,
 * so initAdapter (called from initView) has to run before it. Payment can only go ahead after
 * getPriceData has filled the list.
 */
public class VipActivity extends BaseActivity {

    private ActivityVipBinding binding;
    /**
     * Backing list handed to VipPriceAdapter; getPriceData appends to it and item taps rewrite
     * itemSelect, so each change needs notifyDataSetChanged to show on screen.
     */
    private ArrayList<RechageBean> list = new ArrayList<>();
    private PromptDialog promptDialog ;
    private VipPriceAdapter vipPriceAdapter;
    /**
     * Index into list of the chosen product; it starts at 0, which matches the first item that
     * getPriceData marks as selected.
     */
    private int currentPosition = 0;
    /**
     * Payment type sent with the order: 1 takes the web-page or WXPayUtil path, and 2 takes the
     * AlipayUtils path. The two payment layouts set it, and showXy or clickShowXy force it to 2
     * when only type 2 applies.
     */
    private int payType = 1;

    /**
     * Minimum gap in milliseconds between accepted pay-button taps; lastClickTime holds the time
     * of the last accepted tap and starts at 0, so the first tap passes.
     */
    private int MIN_CLICK_DELAY_TIME = 2500;
    private long lastClickTime = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_vip;
    }

    @Override
    protected void getBinding() {
        // dataBinding comes from BaseActivity; the cast relies on it being inflated from the
        // layout returned by getLayoutId.
        binding = (ActivityVipBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        // Each agreement link opens WebActivity with a fixed key string under "url" and a page
        // title under "ysorxy"; the four listeners differ only in those two extras.
        binding.tvYhxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this,WebActivity.class)
                        .putExtra("url","app.protocol.url")
                        .putExtra("ysorxy","用户协议"));
            }
        });

        binding.tvYszc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this,WebActivity.class)
                        .putExtra("url","app.privacy.url")
                        .putExtra("ysorxy","隐私政策"));
            }
        });

        binding.tvDyxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this,WebActivity.class)
                .putExtra("url","app.renewal.agreement")
                .putExtra("ysorxy","自动订阅协议"));
            }
        });

        binding.tvFwxy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(VipActivity.this,WebActivity.class)
                        .putExtra("url","app.vip.service.protocol")
                        .putExtra("ysorxy","会员服务协议"));
            }
        });

        // Tapping the header opens login only for a logged-out user, and a tap while logged in
        // does nothing. These extras duplicate the ones in login(), so both places must change
        // together.
        binding.rlLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(VipActivity.this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "jzb");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","Umeng"));
                    intent.putExtra("appVersion","1.0.8");
                    intent.putExtra("platform", "android");
                    startActivityForResult(intent, 2457);
                }
            }
        });

        binding.btnPay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                long currentTime = Calendar.getInstance().getTimeInMillis();
                // Debounce example: taps at 10000 ms and 11000 ms differ by 1000, which is not
                // over 2500, so the second tap is dropped; a tap at 12600 ms differs by 2600 from
                // the last accepted one and goes through. Dropped taps do not move lastClickTime.
                if (currentTime - lastClickTime > MIN_CLICK_DELAY_TIME) {
                    lastClickTime = currentTime;
                    // 进行点击事件后的逻辑操作
                    if(((InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG) && payType == 1) || (InitPayConfig.ALI_INIT_FLAG && payType == 2)){

                        // The agreement checkbox must be ticked; clickShowXy unticks it whenever
                        // another product is chosen, so consent is given again for each product.
                        if (binding.cb.isChecked()){
                            toPay(payType);
                        }else {

                            Toast.makeText(VipActivity.this,"请先勾选相关协议",Toast.LENGTH_SHORT).show();
                        }

                    }else {

                        promptDialog.showError("请检查网络后重启应用");
                    }

                }

            }
        });

        //点击微信支付
        binding.layoutWeixin.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                // Only records the type and moves the selection icon; showXy and clickShowXy
                // decide which payment layouts are visible.
                payType = 1;
                updatePayChoose(payType);

            }
        });

        //点击支付宝支付
        binding.layoutZhifubao.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {

                payType = 2;
                updatePayChoose(payType);

            }
        });

        binding.ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Keeps itemSelect in step with the tapped position, so exactly one item gets "1" and the
        // rest get "0". With three items and a tap on position 2, items 0 and 1 become "0" and
        // item 2 becomes "1".
        vipPriceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                currentPosition = position;
                for (int j=0;j<list.size();j++){
                        if (j == currentPosition){
                            list.get(j).setItemSelect("1");
                        }else {
                            list.get(j).setItemSelect("0");
                        }
                }

                vipPriceAdapter.notifyDataSetChanged();
                // Re-evaluates the links and payment layouts for the newly chosen product and
                // clears the agreement tick.
                clickShowXy();

            }
        });
    }

    /**
     * Called after products load and reads list at currentPosition. signType 1 hides type-1
     * payment and the service agreement, shows the subscription agreement and the tvNext price
     * line, and switches to type 2 when ALI_INIT_FLAG is set. Other products show the service
     * agreement and each initialised payment layout; they highlight type 1 when it is available
     * and otherwise fall back to type 2. When no usable flag is set for the product, both payment
     * layouts end up hidden.
     */
    private void showXy(){
        if (list.get(currentPosition).getSignType() == 1){

            binding.layoutWeixin.setVisibility(View.GONE);
            binding.tvFwxy.setVisibility(View.GONE);
            binding.tvDyxy.setVisibility(View.VISIBLE);
            binding.tvNext.setVisibility(View.VISIBLE);

            if (InitPayConfig.ALI_INIT_FLAG) {
                payType = 2;
                updatePayChoose(2);
                binding.layoutZhifubao.setVisibility(View.VISIBLE);
            }
            else{
                binding.layoutZhifubao.setVisibility(View.GONE);
            }
        }else {

            binding.tvFwxy.setVisibility(View.VISIBLE);
            binding.tvDyxy.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);

            if(InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG){

                binding.layoutWeixin.setVisibility(View.VISIBLE);
                // Highlights the type-1 icon without assigning payType, so payType keeps its
                // current value, which starts as 1.
                updatePayChoose(1);
                if(InitPayConfig.ALI_INIT_FLAG){

                    binding.layoutZhifubao.setVisibility(View.VISIBLE);

                }else {

                    binding.layoutZhifubao.setVisibility(View.GONE);

                }

            }else {

                binding.layoutWeixin.setVisibility(View.GONE);
                if (InitPayConfig.ALI_INIT_FLAG){

                    // With no type-1 setup, type 2 is the only remaining option, so payType is set
                    // directly along with its icon.
                    payType = 2;
                    binding.layoutZhifubao.setVisibility(View.VISIBLE);
                    updatePayChoose(2);

                }        else
                    binding.layoutZhifubao.setVisibility(View.GONE);

            }


        }
    }

    /**
     * Applies the same visibility rules as showXy on each product tap, and it also unticks the
     * agreement box. In the branch where type 1 is available, only visibility changes and the
     * earlier payType and icon stay. For example, moving from a signType 1 product, which forced
     * payType to 2, to another product keeps 2 selected.
     */
    private void clickShowXy(){

        binding.cb.setChecked(false);
        if (list.get(currentPosition).getSignType() == 1){
            binding.tvFwxy.setVisibility(View.GONE);
            binding.tvDyxy.setVisibility(View.VISIBLE);
            binding.layoutWeixin.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.VISIBLE);

                if (InitPayConfig.ALI_INIT_FLAG) {

                    payType = 2;
                    updatePayChoose(2);
                    binding.layoutZhifubao.setVisibility(View.VISIBLE);
                }else {

                    binding.layoutZhifubao.setVisibility(View.GONE);
                }


        }else {

            binding.tvFwxy.setVisibility(View.VISIBLE);
            binding.tvDyxy.setVisibility(View.GONE);
            binding.tvNext.setVisibility(View.GONE);

            if(InitPayConfig.WX_INIT_FLAG || InitPayConfig.WX_H5_INIT_FLAG){
                binding.layoutWeixin.setVisibility(View.VISIBLE);
                if(InitPayConfig.ALI_INIT_FLAG){

                    binding.layoutZhifubao.setVisibility(View.VISIBLE);

                }else {

                    binding.layoutZhifubao.setVisibility(View.GONE);

                }

            }else {

                binding.layoutWeixin.setVisibility(View.GONE);
                if (InitPayConfig.ALI_INIT_FLAG){

                    payType = 2;
                    binding.layoutZhifubao.setVisibility(View.VISIBLE);
                    updatePayChoose(2);

                }
                else{
                    binding.layoutZhifubao.setVisibility(View.GONE);
                }


            }
        }
    }

    /**
     * Any value other than 2 highlights the type-1 icon, so 1 and unexpected values look the same.
     */
    private void updatePayChoose(int pay) {

        if (pay == 1) {

            binding.ivPayTypeWeixin.setSelected(true);
            binding.ivPayTypeZhifubao.setSelected(false);

        } else if (pay == 2) {

            binding.ivPayTypeWeixin.setSelected(false);
            binding.ivPayTypeZhifubao.setSelected(true);

        } else {

            binding.ivPayTypeWeixin.setSelected(true);
            binding.ivPayTypeZhifubao.setSelected(false);
        }

    }

    /**
     * Logged-out users are sent to login() and no order is made; otherwise the product at
     * currentPosition is ordered with the given type. The parameter shadows the field and is
     * final, so the callback acts on the type chosen at tap time even if the user switches types
     * before the reply arrives.
     */
    private void toPay(final int payType) {

        try{

            // An empty list shows this error but does not return; the range check below then keeps
            // any order from being sent.
            if (list == null || list.size() == 0){

                promptDialog.showError("获取不到支付产品");
            }

            if (!ResponseUtils.isLogin()) {

                login();

            } else {

                if (currentPosition >= 0 && currentPosition < list.size()) {

                    final RechageBean rechageBean = list.get(currentPosition);
                    ReqOrderBean reqOrderBean = new ReqOrderBean();
                    reqOrderBean.setPayType(payType);
                    reqOrderBean.setToken(ResponseUtils.getUserToken());
                    reqOrderBean.setAppId("jzb");
                    reqOrderBean.setChannelNumber(SPUtils.getInstance().getString("app_channel_no"));
                    reqOrderBean.setProductId(rechageBean.getProductId());

                    RequestGetOrderInfo.getData(reqOrderBean, new StringCallback() {

                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Log.e(TAG, "getPrepayId error=====" + e.getMessage());
                            promptDialog.showError("支付异常");
                        }

                        @Override
                        public void onResponse(String response, int id) {

                            // The raw body is first passed through getRealResponse. The unwrapped
                            // text is parsed as RespCommon to read the code, and only when the
                            // code is "0" is it parsed again as RespOrderBean for the payment
                            // data.
                            response = ResponseBaseUtils.getRealResponse(response);
                            Log.d(TAG, "getPrepayId success=====" + response);

                            if (EmptyUtils.isNotEmpty(response)) {

                                RespCommon respCommon = new Gson().fromJson(response, RespCommon.class);
                                if (respCommon != null && "0".equals(respCommon.getCode())) {

                                    final RespOrderBean orderBean = new Gson().fromJson(response, RespOrderBean.class);

                                    if (payType == 1) {

                                        // A non-blank mwebUrl sends type 1 through a web payment
                                        // page, opened for result 2184 with the trade number and
                                        // pay domain. Otherwise WXPayUtil starts the payment from
                                        // the order and the product.
                                        if (!StringUtils.isTrimEmpty(orderBean.getData().getMwebUrl())) {

                                            Intent intent = new Intent(VipActivity.this, PayWebBaseActivity.class);
                                            intent.putExtra("appId", "jzb");
                                            intent.putExtra("title", "正在支付...");
                                            intent.putExtra("url", orderBean.getData().getMwebUrl());
                                            intent.putExtra("outTradeNo", orderBean.getData().getOutTradeNo());

                                            intent.putExtra("domain", orderBean.getData().getPayDomain());
                                            intent.putExtra("requestCode", 2184);
                                            intent.putExtra("resultKey", "resultKey");
                                            startActivityForResult(intent, 2184);

                                        } else {

                                            WXPayUtil.startPay(orderBean,rechageBean);
                                        }

                                    } else if (payType == 2) {

                                        // For type 2, success shows a dialog, reports the order by
                                        // its prepayid and calls ResponseUtils.updateLogin;
                                        // failure only shows an error dialog.
                                        new AlipayUtils(VipActivity.this, new NotifyListener() {
                                            @Override
                                            public void success(Object obj) {

                                                promptDialog.showSuccess("支付成功");
                                                AlipayUtils.notifyOrder(orderBean.getData().getPrepayid());
                                                ResponseUtils.updateLogin();
                                            }

                                            @Override
                                            public void error(Object obj) {

                                                promptDialog.showError("支付失败");
                                            }
                                        }).startPay(orderBean,rechageBean);

                                    }

                                } else {

                                    // A code other than "0" shows the server message, or a fixed
                                    // fallback when the body did not parse into RespCommon.
                                    promptDialog.showError(respCommon != null ? respCommon.getMsg() : "支付异常");
                                }

                            } else {

                                promptDialog.showError("支付异常");
                            }

                        }
                    });

                }

            }

        }catch (Exception e){
            // Exceptions raised while building and sending the order request end up here and show
            // a generic retry message.
            e.printStackTrace();
            promptDialog.showError("支付失败，请稍后重试");
        }


    }

    /**
     * Sends the same login intent as the header listener; the result comes back to
     * onActivityResult under request code 2457.
     */
    private void login() {

        Intent intent = new Intent(VipActivity.this, LoginBaseActivity.class);
        intent.putExtra("myAppId", "jzb");
        intent.putExtra("requestCode", 2457);
        intent.putExtra("resultKey", "resultKey");
        intent.putExtra("channelNo",  SPUtils.getInstance().getString("app_channel_no","Umeng"));
        intent.putExtra("appVersion",  "1.0.8");
        intent.putExtra("platform", "android");
        startActivityForResult(intent, 2457);
    }

    @Override
    protected void initData() {

        // Products arrive through a callback, so the list can still be empty while the rest of
        // this method runs and while early taps are handled.
        getPriceData();
        // The order flipper is hidden first and then handed, together with a page-1, 20-item
        // request, to SuccOrderUtils.getSuccOrderList.
        ViewFlipper vf_succ_order = (ViewFlipper) findViewById(R.id.vf_succ_order);
        vf_succ_order.setVisibility(View.GONE);
        ReqOrderBean reqOrderBean = new ReqOrderBean();
        reqOrderBean.setAppId("jzb");
        reqOrderBean.setPageIndex("1");
        reqOrderBean.setPageSize("20");
        SuccOrderUtils.getSuccOrderList(reqOrderBean, this, vf_succ_order);

    }

    @Override
    protected void initView() {
        initDialog();
        initAdapter();
        // Registration happens at view setup, before any tap can reach toPay and
        // WXPayUtil.startPay.
        WXPayUtil.registerApp(this);
    }

    /**
     * Product cards scroll horizontally; the adapter is given the list field itself, which later
     * loads fill.
     */
    private void initAdapter(){

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        binding.rechageRecView.setLayoutManager(linearLayoutManager);
        vipPriceAdapter = new VipPriceAdapter(R.layout.item_vip_price,list);
        binding.rechageRecView.setAdapter(vipPriceAdapter);

    }

    /**
     * Loads products using the stored token. On a "0" code the items are appended, the first is
     * marked selected, the adapter is refreshed and showXy runs for position 0. Network errors are
     * only logged and leave the list as it was.
     */
    private void getPriceData(){

        try{

            ReqRechageBean reqRechageBean = new ReqRechageBean();
            reqRechageBean.setAppId("jzb");
            reqRechageBean.setToken(LoginUtils.getUserToken());
            RequestGetProductInfo.getData(reqRechageBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {

                    Log.d(TAG,"网络错误:"+e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {

                    response = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG,"h返回:"+response);
                    // Gson returns null for null or empty input, and the check below skips that
                    // case.
                    RespRechageBean respRechageBean = new Gson().fromJson(response,RespRechageBean.class);
                    if (respRechageBean != null && "0".equals(respRechageBean.getCode())) {

                        if (respRechageBean != null && respRechageBean.getData() != null) {

                            // Items are appended after whatever list already holds.
                            list.addAll(respRechageBean.getData());
                            if (list.size() >0){

                                for (int i=0;i<list.size();i++){

                                    if (i == 0 ){

                                        list.get(i).setItemSelect("1");

                                    }else {

                                        list.get(i).setItemSelect("0");
                                    }

                                }
                            }

                            vipPriceAdapter.notifyDataSetChanged();
                            // Runs only after the items are in place, because showXy reads list at
                            // currentPosition.
                            showXy();

                            // Each signType 1 product writes its monthly amount plus the
                            // price_next string into tvNext; when several exist, the last one in
                            // the list sets the final text.
                            for (RechageBean rechageBean : list){

                                if (rechageBean.getSignType() == 1){

                                    binding.tvNext.setText("体验结束后"+rechageBean.getSingleAmount()+"元/月"+getResources().getString(R.string.price_next));

                                }

                            }

                        }

                    }

                }
            });

        }catch (Exception e){
            Log.e(TAG,"h返回:"+e);
        }


    }

    private void initDialog(){

        // This one dialog is shared by the pay button and every request callback for error and
        // success messages.
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(800);
    }

    @Override
    protected void initStatusBarHeight() {

        // The top bar takes the status bar height reported by StatusBarUtils.
        ViewGroup.LayoutParams layoutParams = binding.myTopbar.getLayoutParams();
        layoutParams.height = StatusBarUtils.getStatusBarHeight(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, including after the login and payment pages. A
        // logged-in user gets name, avatar and remaining member days; a logged-out user gets
        // prompts and the default avatar.
        if (ResponseUtils.isLogin()) {

            LoginUtils.getUserInfo(new LoginUtils.DataInfoListener() {
                @Override
                public void success(RespUserInfoBean.UserInfo obj) {
                    binding.rechageUsername.setText(obj.getUserName());
                    // The avatar loads only when non-empty; otherwise the previous image stays.
                    if (!StringUtils.isEmpty(obj.getAvatar())) {

                        Glide.with(VipActivity.this)
                                .load(obj.getAvatar())
                                .fitCenter()
                                .into(binding.myUserHead);

                    }

                    // Member state comes from ResponseUtils, not from the fetched user object.
                    if (ResponseUtils.isVipUser()) {

                        binding.ivVip.setImageResource(R.mipmap.ic_vip_s);
                        binding.tvUserDesc.setText("会员时间还剩"+ResponseUtils.getExpiresDateDays()+"天");
                    } else {
                        binding.ivVip.setImageResource(R.mipmap.ic_vip_n);
                        binding.tvUserDesc.setText("您还不是会员，无法使用高级功能");
                    }
                }

                @Override
                public void error(String msg) {
                    Toast.makeText(VipActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            });

        } else {
            //未登录
            binding.rechageUsername.setText("请点击登录");
            binding.tvUserDesc.setText("登录体验更多");

            Glide.with(this)
                    .load(R.mipmap.default_avatar)
                    .fitCenter()
                    .into(binding.myUserHead);
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is forwarded to UMShareAPI before the request code is checked.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        // Only the login request code is handled here. The token returns under the "resultKey"
        // extra, is stored, and the header is filled through setViewInfo; missing data or an empty
        // token changes nothing.
        if (requestCode == 2457) {
            if (data != null) {
                try {
                    // 登录页返回的用户 token
                    String resultKey = data.getStringExtra("resultKey");
                    if (!StringUtils.isEmpty(resultKey)) {

                        ResponseUtils.setUserToken(resultKey);
                        LoginUtils.getUserInfo(new LoginUtils.DataInfoListener() {
                            @Override
                            public void success(RespUserInfoBean.UserInfo obj) {
                                setViewInfo(obj);
                            }

                            @Override
                            public void error(String msg) {
                                Toast.makeText(VipActivity.this, msg, Toast.LENGTH_LONG).show();
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Works like the logged-in branch of onResume, but it loads the default avatar when none is
     * given and leaves the ivVip image unchanged.
     */
    private void setViewInfo(RespUserInfoBean.UserInfo reqUserInfoBean) {

        binding.rechageUsername.setText(reqUserInfoBean.getUserName());
        if (!StringUtils.isEmpty(reqUserInfoBean.getAvatar())) {
            Glide.with(VipActivity.this)
                    .load(reqUserInfoBean.getAvatar())
                    .fitCenter()
                    .into(binding.myUserHead);
        } else {
            Glide.with(VipActivity.this)
                    .load(R.mipmap.default_avatar)
                    .fitCenter()
                    .into(binding.myUserHead);
        }

        if (ResponseUtils.isVipUser()) {
            binding.tvUserDesc.setText("你的会员还剩"+ResponseUtils.getExpiresDateDays()+"天");
        } else {
            binding.tvUserDesc.setText("您还不是会员，无法使用高级功能");
        }
    }

}
