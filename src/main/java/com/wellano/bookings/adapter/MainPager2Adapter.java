package com.wellano.bookings.adapter;

import android.util.SparseArray;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.wellano.bookings.base.fragment.BaseFragment;
import com.wellano.bookings.ui.fragment.FindFragment;
import com.wellano.bookings.ui.fragment.HomeFragment;
import com.wellano.bookings.ui.fragment.MyFragment;

public class MainPager2Adapter extends FragmentStateAdapter {


    /**
     * Page positions 0 to 2, used as keys in arr.
     */
    public static int ONE = 0, TWO = 1, THREE = 2;
    /**
     * Each adapter holds its own fragments under keys 0 to 2. The item count stays 3.
     */
    private final SparseArray<BaseFragment> arr = new SparseArray<>();


    public MainPager2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        arr.put(ONE, new HomeFragment());
        arr.put(TWO, new FindFragment());
        arr.put(THREE, new MyFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        return arr.get(position);
    }

    @Override
    public int getItemCount() {
        return arr.size();
    }
}
