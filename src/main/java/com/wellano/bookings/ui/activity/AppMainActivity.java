/*
 * Hosts the main screen: a bottom bar switches three fragments cached in one container, a left
 * drawer popup shows login state, and EventBus messages open other screens or start login. Login
 * started from the drawer or from the login event uses one request code. onActivityResult stores
 * the returned token and fetches user info, and isFromLoginEvent decides whether the drawer is
 * filled. initView creates drawPopup, which initListen then wires up, and the EventBus
 * registration made in initView is undone in onDestroy. Startup also reports the device, checks
 * for updates and, for non-VIP users with ads enabled, loads a platform ad.
 */
package com.wellano.bookings.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.StringUtils;
import com.sollaza.jay.tallybook.activity.TallyBookNoteActivity;
import com.sollaza.jay.tallybook.bean.MessageEvent;
import com.sollaza.jay.tallybook.fragment.MenuFirstFragmentLib;
import com.sollaza.jay.tallybook.fragment.MenuMyFragmentLib;
import com.sollaza.jay.tallybook.fragment.MenuTypeFragmentLib;
import com.sollaza.jay.tallybook.view.BaseBottomBar;
import com.kongzue.dialog.v2.DialogSettings;
import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.enums.PopupPosition;
import com.lxj.xpopup.interfaces.XPopupCallback;
import com.wellano.bookings.R;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.config.InitAdConfig;
import com.wellano.bookings.databinding.ActivityAppMainBinding;
import com.wellano.bookings.util.AdToponUtils;
import com.wellano.bookings.util.DeviceUtils;
import com.wellano.bookings.util.LoginUtils;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.wellano.bookings.view.DrawPopup;
import com.umeng.socialize.UMShareAPI;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.bean.resp.RespUserInfoBean;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.framework.util.UpdateChecker;

import me.leefeng.promptlibrary.PromptDialog;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AppMainActivity extends BaseActivity implements BaseBottomBar.OnBottomBarListener {

    /**
     * Message code for the tab-click debounce; it is only compared against msg.what in mHandler.
     */
    private final static int MSG_CLICK = 20151009;

    private ActivityAppMainBinding binding;

    private FragmentManager mFragmentManager;

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * fall outside the 2000 ms window.
     */
    private long firstTime = 0;
    /**
     * Position of the tab currently shown; showFragment writes it after its transactions so
     * obtainFragmentTransaction can compare old and new positions, and hideFragment and onTabClick
     * read it.
     */
    private int index = 0;

    //防抖动
    private Boolean mCanClickBoolean = true;
    /**
     * Debounce window in ms: after an accepted tab click, further clicks are dropped until
     * mHandler resets mCanClickBoolean this long later.
     */
    private int MSG_CLICK_DURATION = 200;
    /**
     * Drawer popup created once in initView and reused for each open; its login listener is set in
     * initListen.
     */
    private DrawPopup drawPopup;

    private PromptDialog promptDialog;
    /**
     * Set true by the "login" event and false by a login from the drawer, which then fills in the
     * drawer.
     */
    private boolean isFromLoginEvent;
    @Override
    protected void getBinding() {
        binding = (ActivityAppMainBinding)dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivLeftDraw.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        new XPopup.Builder(AppMainActivity.this)
                                .setPopupCallback(new XPopupCallback() {
                                    @Override public void onShow() {
                                    }
                                    @Override public void onDismiss() {
                                    }
                                    @Override
                                    public boolean onBackPressed() {
                                        return false;
                                    }

                                    @Override
                                    public void onCreated() {
                                    }

                                    @Override
                                    public void beforeShow() {
                                        // Refreshes the drawer's logged-in or logged-out view just
                                        // before it appears, so a login or logout since the last
                                        // open is reflected.
                                        if (ResponseUtils.isLogin()){
                                            drawPopup.showLoginInfo(true);
                                        }else{
                                            drawPopup.showLoginInfo(false);
                                        }
                                    }
                                })
                                .popupPosition(PopupPosition.Left)
                                .hasStatusBarShadow(true) //启用状态栏阴影
                                .asCustom(drawPopup)
                                .show();
                    }
                }
        );

        drawPopup.setOnLoginListen(new DrawPopup.OnLoginListen() {
            @Override
            public void toLogin() {
                // Clearing the flag makes the result handler fill the drawer with the fetched user
                // info; a user who is already logged in gets no action here.
                isFromLoginEvent = false;
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(AppMainActivity.this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "jzb");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","Umeng"));
                    intent.putExtra("appVersion", "1.0.8");
                    intent.putExtra("platform","android");
                    // The same request code is matched in onActivityResult, which reads the token
                    // from the extra named by resultKey.
                    startActivityForResult(intent, 2457);
                }
            }
        });

    }

    @Override
    protected void initData() {
        backgroundStatistics();
        // Ads load only when InitAdConfig reports ads open and the user is not VIP; otherwise
        // nothing is requested.
        if (InitAdConfig.isOpenFlag()) {
            if (!ResponseUtils.isVipUser()) {
                new AdToponUtils(this, this,TAG).getPlatformAd();
            }

        }
    }


    /*
     * 后台统计数据
     * */
    private void backgroundStatistics() {
        // Runs on the UI thread and swallows any exception, so a failed device report or login
        // refresh never interrupts startup.
        runOnUiThread(() -> {
            try {
                DeviceUtils.addDevice(AppMainActivity.this);
                ResponseUtils.updateLogin();
            } catch (Exception ignored) {
            }
        });
    }

    @Override
    protected void initView() {
        //注册EventBus
        EventBus.getDefault().register(this);
        // Created here because initListen calls setOnLoginListen on it and would fail if it were
        // still null.
        drawPopup = new DrawPopup(this);
        initFragment();
        setDialogTheme();
        refreshApp();
    }

    private void initFragment() {
        mFragmentManager = getSupportFragmentManager();
        binding.mainBottomBar.setOnBottomBarListener(this);
        binding.mainBottomBar.showTab(0);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        //解绑EventBus
        EventBus.getDefault().unregister(this);
    }


    @Override
    protected void initStatusBarHeight() {
        binding.statusBarAppmain.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(AppMainActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_app_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed on key-down: a press more than 2000 ms after the last toast shows the
        // toast and restarts the window, and a second press inside it exits. E.g. presses at 10000
        // and 11500 ms exit; at 10000 and 12500 ms the second only toasts again.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //按下返回键时进行返回事件处理
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(AppMainActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showFragment(int position) {
        // Fragments are cached under their position as tag, so each tab is created once and
        // afterwards only shown or hidden.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(position));
        if (fragment == null) {
            // Positions 0, 1 and 2 map to MenuFirstFragmentLib, MenuTypeFragmentLib and
            // MenuMyFragmentLib respectively.
            if (position == 0) {
                fragment = new MenuFirstFragmentLib();
            } else if (position == 1) {
                fragment = new MenuTypeFragmentLib();
            }else if (position == 2) {
                fragment = new MenuMyFragmentLib();
            }

            if (!fragment.isAdded()) {
                // A new fragment is added in one transaction and shown in a second; both allow
                // state loss, so a switch after onSaveInstanceState does not throw.
                obtainFragmentTransaction(position)
                        .add(R.id.Container, fragment, String.valueOf(position))
                        .commitAllowingStateLoss();
            }
        }

        if (fragment != null) {
            obtainFragmentTransaction(position)
                    .show(fragment)
                    .commitAllowingStateLoss();
        }

        // Updated last, so both transactions above chose their animation against the previous tab.
        index = position;
    }

    /**
     * Chooses the slide direction by comparing the target with the current index: moving from 0 to
     * 2 uses the left-slide pair, and moving from 2 to 0 or staying on the same position uses the
     * right-slide pair.
     */
    private FragmentTransaction obtainFragmentTransaction(int index) {
        FragmentTransaction ft = mFragmentManager.beginTransaction();

        if (index > this.index) {
            ft.setCustomAnimations(R.anim.slide_in_left, R.anim.slide_out_left);
        } else {
            ft.setCustomAnimations(R.anim.slide_in_right, R.anim.slide_out_right);
        }

        return ft;
    }

    @Override
    public void hideFragment(int position, int nextPosition) {
        // Hides the fragment at the current index, not at position. nextPosition only chooses the
        // animation direction.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(String.valueOf(index));
        if (fragment != null) {
            obtainFragmentTransaction(nextPosition)
                    .hide(fragment)
                    .commitAllowingStateLoss();
        }
    }

    @Override
    public void onTabClick(View v) {
        // The flag is cleared here and restored by mHandler MSG_CLICK_DURATION ms later; removing
        // a pending message first keeps one reset queued. E.g. with clicks at 0 and 150 ms the
        // second is ignored, and a click at 250 ms is handled.
        if (!mCanClickBoolean) {
            return;
        }
        mCanClickBoolean = false;
        mHandler.removeMessages(MSG_CLICK);
        mHandler.sendEmptyMessageDelayed(MSG_CLICK, MSG_CLICK_DURATION);

        binding.mainBottomBar.setCurrentView(v);

        // Title and drawer button follow index as last set by showFragment; the drawer icon is
        // visible only on tab 0.
        if (index == 0) {
            binding.titleTv.setText("记账");
            binding.ivLeftDraw.setVisibility(View.VISIBLE);
        } else if (index == 1) {
            binding.titleTv.setText("类别报表");
            binding.ivLeftDraw.setVisibility(View.GONE);
        }else if (index == 2) {
            binding.titleTv.setText("账户");
            binding.ivLeftDraw.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshView(int content) {
    }

    /**
     * The no-argument Handler binds to the looper of the thread building the activity; it only
     * handles MSG_CLICK, which re-enables tab clicks.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (mHandler == null) {
                return;
            }
            switch (msg.what) {
                case MSG_CLICK:
                    mCanClickBoolean = true;
                    break;
            }
        }
    };


    private void refreshApp() {
        // Builds the update-check request from fixed app values plus the stored channel number,
        // falling back to Umeng when none is saved.
        ReqVersion reqVersion = new ReqVersion();
        reqVersion.setAppId("jzb");
        reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no", "Umeng"));
        reqVersion.setAppCode("1.0.8");
        reqVersion.setPackageName("com.wellano.bookings");
        UpdateChecker.getInstance(this, reqVersion).checkForUpdates();
    }

    private void setDialogTheme() {
        // DialogSettings fields are static, so these values apply to every dialog from that
        // library in the process, not just this screen.
        promptDialog = new PromptDialog(this);
        promptDialog.setViewAnimDuration(800L);
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded to the Umeng share SDK first, whatever its request code.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (requestCode == 2457) {
            // A login that returns no Intent is ignored.
            if (data == null) {
                return;
            }
            try {
                String userToken = data.getStringExtra("resultKey");
                // Only a non-empty token is stored and followed by a user-info request; the
                // success callback fills the drawer only when login started from the drawer.
                if (!StringUtils.isEmpty(userToken)) {
                    ResponseUtils.setUserToken(userToken);

                    LoginUtils.getUserInfo(new LoginUtils.DataInfoListener() {
                        @Override
                        public void success(RespUserInfoBean.UserInfo bean) {
                            if (!isFromLoginEvent){
                                drawPopup.showInfo(bean);
                            }
                            Toast.makeText(AppMainActivity.this, "登录成功", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void error(String msg) {
                            Toast.makeText(AppMainActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                    });
                }

            } catch (Exception e) {
                // Any failure while reading or storing the token is logged and dropped.
                e.printStackTrace();
            }
        }
    }


    /**
     * @param event 参数1
     * @Title: EventMain
     * @Description: EventBus主线程回调方法
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void EventMain(MessageEvent event) {
        String message = event.getMessage();
        switch (message) {
            case "haha":
                startActivity(new Intent(this, MyActivity.class));
                break;
            case "xixi":
                startActivity(new Intent(this, CardActivity.class));
                break;
            case "login":
                // Marks the login as coming from the event so the result handler skips the drawer;
                // a user who is already logged in goes straight to TallyBookNoteActivity.
                isFromLoginEvent = true;
                if (!ResponseUtils.isLogin()) {
                    Intent intent = new Intent(AppMainActivity.this, LoginBaseActivity.class);
                    intent.putExtra("myAppId", "jzb");
                    intent.putExtra("requestCode", 2457);
                    intent.putExtra("resultKey", "resultKey");
                    intent.putExtra("channelNo", SPUtils.getInstance().getString("app_channel_no","Umeng"));
                    intent.putExtra("appVersion", "1.0.8");
                    intent.putExtra("platform","android");
                    startActivityForResult(intent, 2457);
                } else {
                    startActivity(new Intent(this, TallyBookNoteActivity.class));
                }
                break;
        }
    }
}
