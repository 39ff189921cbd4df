/*
 * Hosts a three-page ViewPager2 kept in step with a bottom navigation view in both directions, so
 * a tap or a swipe selects the same page. Startup reports the device, sets global dialog styles
 * and checks for updates. When ads are enabled and the user is not VIP, it also requests a screen
 * ad. Back must be pressed twice within 2000 ms to exit.
 */
package com.wellano.bookings.ui.activity;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.widget.Toast;

import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.SPUtils;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.kongzue.dialog.v2.DialogSettings;
import com.wellano.bookings.R;
import com.wellano.bookings.adapter.MainPager2Adapter;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.config.InitAdConfig;
import com.wellano.bookings.databinding.ActivitySplashMainBinding;
import com.wellano.bookings.util.DeviceUtils;
import com.wellano.bookings.util.PlatFormAdUtil;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.umeng.socialize.UMShareAPI;
import com.zsxf.framework.bean.req.ReqVersion;
import com.zsxf.framework.util.UpdateChecker;

public class AppSplashActivity extends BaseActivity {

    private ActivitySplashMainBinding binding;

    /**
     * Time of the last exit-warning back press; starting at 0 means the first press only shows the
     * toast.
     */
    private long firstTime = 0;
    @Override
    protected void getBinding() {
        binding = (ActivitySplashMainBinding)dataBinding;
    }

    @Override
    protected void initListen() {
        // Nav tap to page: the three menu ids map to pages 0 to 2, and returning true keeps the
        // tapped item selected.
        binding.bnv.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            public boolean onNavigationItemSelected(MenuItem item) {
                switch (item.getItemId()){
                    case R.id.item_home:
                        binding.pager.setCurrentItem(0);
                        break;
                    case R.id.item_find:
                        binding.pager.setCurrentItem(1);
                        break;
                    case R.id.item_my:
                        binding.pager.setCurrentItem(2);
                        break;
                    }
                return true;
            }
        });
        // Page to nav: a swipe selects the matching menu item, which re-enters the listener above
        // and sets the page it is already on.
        binding.pager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback() {
            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                switch (position){
                    case 0:
                        binding.bnv.setSelectedItemId(R.id.item_home);
                        break;
                    case 1:
                        binding.bnv.setSelectedItemId(R.id.item_find);
                        break;
                    case 2:
                        binding.bnv.setSelectedItemId(R.id.item_my);
                        break;
                }
            }
        });
    }

    @Override
    protected void initData() {
        backgroundStatistics();
        if (InitAdConfig.isOpenFlag()){
            if (!ResponseUtils.isVipUser()) {
                // Runs only when InitAdConfig reports ads open and the user is not VIP.
                PlatFormAdUtil.getScreenAd(this, "", false);
            }

        }
    }


    /*
     * 后台统计数据
     * */
    private void backgroundStatistics(){
        // Swallows any exception so a failed device report or login refresh cannot break startup.
        runOnUiThread(()->{
            try {
                DeviceUtils.addDevice(AppSplashActivity.this);
                ResponseUtils.updateLogin();
            } catch (Exception ignored) {
            }
        });
    }
    @Override
    protected void initView() {
        setDialogTheme();
        initPager2();
        setUpBnv();
        refreshApp();
    }

    private void setUpBnv(){

    }

    private void refreshApp() {
        ReqVersion reqVersion = new ReqVersion();
        reqVersion.setAppId("jzb");
        reqVersion.setChannelNumber(SPUtils.getInstance().getString("app_channel_no","Umeng"));
        reqVersion.setAppCode("1.0.8");
        reqVersion.setPackageName("com.wellano.bookings");
        UpdateChecker.getInstance(this, reqVersion).checkForUpdates();
    }


    /**
     * Writes static, library-wide dialog settings that affect every dialog in the process.
     */
    private void setDialogTheme(){
        DialogSettings.use_blur = true;
        DialogSettings.style = 2;
        DialogSettings.tip_theme = 1;
        DialogSettings.dialog_theme = 0;
    }

    private void initPager2(){
        binding.pager.setAdapter(new MainPager2Adapter(this));
        // A limit of 3 covers all three pages, so none is destroyed when swiped away.
        binding.pager.setOffscreenPageLimit(3);
    }


    @Override
    protected void initStatusBarHeight() {
        binding.statusBarMain.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(AppSplashActivity.this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is consumed: the first press, or one more than 2000 ms after the last, shows the
        // toast and restarts the window, and a press within the window exits.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            //按下返回键时进行返回事件处理
            if (System.currentTimeMillis() - firstTime > 2000) {
                Toast.makeText(AppSplashActivity.this, "再按一次退出应用", Toast.LENGTH_SHORT).show();
                firstTime = System.currentTimeMillis();
            } else {
                System.exit(0);
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards every result to the Umeng share SDK; no request code is handled here.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
