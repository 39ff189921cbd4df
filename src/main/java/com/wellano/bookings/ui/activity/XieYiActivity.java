/*
 * Shows a static agreement screen whose content comes only from the activity_xieyi layout. The
 * back button finishes the activity, and a spacer is sized to the status bar; initData and
 * initView do nothing.
 */
package com.wellano.bookings.ui.activity;

import android.view.View;

import com.wellano.bookings.R;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivityXieyiBinding;
import com.wellano.bookings.util.StatusBarUtils;

public class XieYiActivity extends BaseActivity {
    private ActivityXieyiBinding binding;

    @Override
    protected void getBinding() {
        binding = (ActivityXieyiBinding) dataBinding;
    }

    @Override
    protected void initListen() {
        binding.ivEditBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes the spacer to the device status bar height so the title row is not drawn under the
        // status bar.
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_xieyi;
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {

    }
}
