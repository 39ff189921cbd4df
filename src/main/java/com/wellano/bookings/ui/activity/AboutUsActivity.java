/*
 * Shows a static screen whose only behaviour is a back button that finishes the activity and a
 * status-bar spacer sized to the device's status bar height. getBinding must run before initListen
 * and initStatusBarHeight, because both read the cast binding.
 */
package com.wellano.bookings.ui.activity;

import android.view.View;

import com.wellano.bookings.R;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivityAboutUsBinding;
import com.wellano.bookings.util.StatusBarUtils;

public class AboutUsActivity extends BaseActivity {

    private ActivityAboutUsBinding binding;

    @Override
    protected void initView() {

    }

    @Override
    protected void getBinding() {
        binding = (ActivityAboutUsBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivUsBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarUs.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_about_us;
    }
}
