/*
 * Supplies the three main tab pages to a ViewPager2. It builds one Home, one Find and one My
 * fragment per adapter up front, and hands back the same instance for each position.
 */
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
     * Page positions 0 to 2, used as keys in fragments.
     */
    public static int HOME = 0, FIND = 1, MY = 2;
    /**
     * Each adapter holds its own fragments under keys 0 to 2. The item count stays 3.
     */
    private final SparseArray<BaseFragment> fragments = new SparseArray<>();


    /**
     * Keys must match positions 0 to 2, because createFragment looks fragments up by position.
     */
    public MainPager2Adapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        fragments.put(HOME, new HomeFragment());
        fragments.put(FIND, new FindFragment());
        fragments.put(MY, new MyFragment());
    }

    @Override
    public Fragment createFragment(int position) {
        // Returns the prebuilt instance rather than a new one; a position with no entry would give
        // null.
        return fragments.get(position);
    }

    @Override
    public int getItemCount() {
        return fragments.size();
    }
}
