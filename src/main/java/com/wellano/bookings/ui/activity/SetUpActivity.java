/*
 * Settings screen whose rows open the about page and XieYiActivity, and which offers logout only
 * when ResponseUtils reports a logged-in user. The hooks read binding, so they depend on
 * getBinding having cast dataBinding first. The back arrow and the logout action both finish the
 * screen.
 */
package com.wellano.bookings.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.wellano.bookings.R;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivitySetUpBinding;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;

/**
 * 设置
 */
public class SetUpActivity extends BaseActivity {
    private ActivitySetUpBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void getBinding() {
        binding = (ActivitySetUpBinding) dataBinding;
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarSet.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }

    @Override
    protected void initView() {
        //登录后才显示退出登录
        binding.tvLogout.setVisibility(ResponseUtils.isLogin() ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
        binding.ivSetBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rlAbout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetUpActivity.this, AboutUsActivity.class));
            }
        });
        binding.rlXy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(SetUpActivity.this, XieYiActivity.class));
            }
        });
        binding.tvLogout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login state is cleared before the screen closes. The logout row's visibility
                // is decided only in initView, so it is correct again the next time this screen is
                // opened.
                ResponseUtils.loginOut();
                Toast.makeText(SetUpActivity.this, "已退出登录", Toast.LENGTH_SHORT).show();
                finish();
            }
        });
    }
}
