/*
 * Gives activities a fixed startup order, each step called once from onCreate. It first sets a
 * transparent status bar with dark icons, then the layout and data binding. It then calls the
 * subclass hooks for binding, status bar height, views, data and listeners.
 */
package com.wellano.bookings.base.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.gyf.immersionbar.ImmersionBar;

public abstract class BaseActivity extends AppCompatActivity {
    public ViewDataBinding dataBinding;
    public int layoutId;
    /**
     * Simple class name of the concrete subclass, for use as a log tag.
     */
    public String TAG = getClass().getSimpleName();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initImmerStatusBar();
        // layoutId must be set before initDataBinding, which reads it.
        layoutId = getLayoutId();
        setContentView(layoutId);
        initDataBinding();
        // Runs after dataBinding exists, so a subclass can cast it to its own binding type here.
        getBinding();
        initStatusBarHeight();
        initView();
        initData();
        initListen();
    }

    protected abstract void getBinding();

    protected void initDataBinding() {
        dataBinding = DataBindingUtil.setContentView(this, layoutId);
        // With a lifecycle owner, LiveData bound in the layout updates the views only while this
        // activity is active.
        dataBinding.setLifecycleOwner(this); //绑定生命周期
    }

    protected abstract int getLayoutId();

    protected abstract void initStatusBarHeight();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initListen();

    /**
     * 初始化沉浸式状态栏
     */
    private void initImmerStatusBar() {
        ImmersionBar.with(this)
                .statusBarAlpha(0f)
                .statusBarDarkFont(true)
                .init();
    }
}
