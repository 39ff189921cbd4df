/*
 * Fills the fl_find container with a fresh MenuShoppingFragmentLib from BaseFragment's initView
 * hook; the other hooks do nothing.
 */
package com.wellano.bookings.ui.fragment;

import com.sollaza.jay.tallybook.fragment.MenuShoppingFragmentLib;
import com.wellano.bookings.R;
import com.wellano.bookings.base.fragment.BaseFragment;
import com.wellano.bookings.databinding.FragmentFindBinding;

/**
 * Find tab: hosts the shopping tabs (MenuShoppingFragmentLib) as a child fragment.
 */
public class FindFragment extends BaseFragment {
    private FragmentFindBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_find;
    }

    @Override
    protected void initBinding() {
        binding = (FragmentFindBinding) this.dataBinding;
    }

    @Override
    protected void initView() {
        // replace removes whatever child fragment is in fl_find before adding the new one, so
        // repeated calls leave one. commit is applied asynchronously, not before this method
        // returns.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_find, new MenuShoppingFragmentLib()).commit();
    }

    @Override
    protected void initStatusBarHeight() {
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListen() {
    }
}
