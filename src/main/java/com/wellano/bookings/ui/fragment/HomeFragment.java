/*
 * Fills the fl_home container with a fresh MenuFirstFragmentLib when BaseFragment runs initView;
 * no other hook does any work.
 */
package com.wellano.bookings.ui.fragment;

import com.sollaza.jay.tallybook.fragment.MenuFirstFragmentLib;
import com.wellano.bookings.R;
import com.wellano.bookings.base.fragment.BaseFragment;
import com.wellano.bookings.databinding.FragmentHomeBinding;

/**
 * Ledger tab: hosts the month ledger (MenuFirstFragmentLib) as a child fragment.
 */
public class HomeFragment extends BaseFragment {
    private FragmentHomeBinding binding;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home;
    }

    @Override
    protected void initBinding() {
        binding = (FragmentHomeBinding) this.dataBinding;
    }

    @Override
    protected void initView() {
        // replace swaps out any fragment already in fl_home instead of stacking another, and the
        // asynchronous commit completes after this method has returned.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_home, new MenuFirstFragmentLib()).commit();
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
