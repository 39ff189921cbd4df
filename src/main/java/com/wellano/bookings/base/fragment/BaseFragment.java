/*
 * Gives fragments a data-binding view and a fixed setup order. onCreateView inflates the layout
 * from getLayoutId and keeps the binding. onViewCreated then calls initBinding,
 * initStatusBarHeight, initView, initData and initListen, once per created view.
 */
package com.wellano.bookings.base.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

public abstract class BaseFragment extends Fragment {
    public ViewDataBinding dataBinding;


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        dataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false);
        dataBinding.setLifecycleOwner(this);//绑定生命周期
        return dataBinding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The hooks run only after dataBinding is set, so each can read it; they run again
        // whenever the view is recreated.
        initBinding();
        initStatusBarHeight();
        initView();
        initData();
        initListen();
    }

    /**
     * 初始化布局
     */
    protected abstract int getLayoutId();

    /**
     * 绑定数据
     */
    protected abstract void initBinding();

    /**
     * 视图
     */
    protected abstract void initView();

    /**
     * 初始化statusBar高度
     */
    protected abstract void initStatusBarHeight();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 监听器
     */
    protected abstract void initListen();

}
