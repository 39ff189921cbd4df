/*
 * Shows a help page either as HTML stored in SPUtils under "frequently" or as the layout's fixed
 * text. The choice is made by the boolean extra "frequentlyBoole" on the starting Intent, which
 * defaults to false. Every hook reads binding, so the hooks work only after getBinding has cast
 * dataBinding into it.
 */
package com.wellano.bookings.ui.activity;

import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.bookings.R;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivityFrequentlyBinding;
import com.wellano.bookings.util.StatusBarUtils;

/**
 * 常见问题
 */
public class FrequentlyActivity extends BaseActivity {
    private ActivityFrequentlyBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_frequently;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityFrequentlyBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes the spacer view to the system status-bar height, which is 0 when the platform
        // defines no such dimension.
        binding.statusBar.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView() {
    }

    @Override
    protected void initData() {
        //有配置的常见问题时显示配置内容，否则显示默认文字
        if (getIntent().getBooleanExtra("frequentlyBoole", false)) {
            binding.webCommonView.setVisibility(View.VISIBLE);
            binding.tvFreq.setVisibility(View.GONE);
            // With a null base URL, relative links or images in the stored HTML have no site to
            // resolve against.
            binding.webCommonView.loadDataWithBaseURL(null, SPUtils.getInstance().getString("frequently"), "text/html", "utf-8", null);
        } else {
            binding.webCommonView.setVisibility(View.GONE);
            binding.tvFreq.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void initListen() {
        binding.imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
