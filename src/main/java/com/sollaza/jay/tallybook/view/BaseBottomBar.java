/*
 * Builds a row of four equal-width text tabs and routes their clicks. The first three tabs go to
 * the listener's onTabClick, which can call setCurrentView. The fourth posts a MessageEvent on the
 * default EventBus instead of switching. showTab tracks the current index, has the listener hide
 * the old fragment before showing the new one, and recolors the tabs.
 */
package com.sollaza.jay.tallybook.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.bean.MessageEvent;

import org.greenrobot.eventbus.EventBus;

/**
 * 底部导航：记账、类别报表、账户三个 tab 切换 fragment，"我的" 发送 MessageEvent("haha")
 */
public class BaseBottomBar extends LinearLayout implements View.OnClickListener {
    private static final String[] TABS = {"记账", "类别报表", "账户", "我的"};
    private final TextView[] tabViews = new TextView[TABS.length];
    /**
     * Stays -1 until the first showTab, so no hide is requested for the first tab shown.
     */
    private int currentIndex = -1;
    /**
     * Must be set before any of the first three tabs is clicked or showTab runs, since both call
     * it without a null check.
     */
    private OnBottomBarListener listener;

    public BaseBottomBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        for (int i = 0; i < TABS.length; i++) {
            TextView tv = new TextView(context);
            tv.setText(TABS[i]);
            tv.setTextSize(15);
            tv.setTextColor(Color.GRAY);
            tv.setGravity(Gravity.CENTER);
            tv.setOnClickListener(this);
            // Width 0 with weight 1 splits the bar evenly; each tab's child index equals its index
            // in TABS, which setCurrentView relies on.
            addView(tv, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            tabViews[i] = tv;
        }
    }

    public void setOnBottomBarListener(OnBottomBarListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Compares by identity with the fourth tab's view.
        if (v == tabViews[3]) {
            EventBus.getDefault().post(new MessageEvent("haha"));
        } else {
            listener.onTabClick(v);
        }
    }

    /**
     * 隐藏当前 tab 的 fragment，显示 position 的 fragment
     */
    public void showTab(int position) {
        if (currentIndex >= 0) {
            // hideFragment gets both indexes, so the listener knows the tab being left and the tab
            // coming in.
            listener.hideFragment(currentIndex, position);
        }
        listener.showFragment(position);
        currentIndex = position;
        for (int i = 0; i < tabViews.length; i++) {
            // Only the shown tab takes the primary color; every other tab goes back to gray.
            tabViews[i].setTextColor(i == position ? ContextCompat.getColor(getContext(), R.color.colorPrimary) : Color.GRAY);
        }
    }

    public void setCurrentView(View v) {
        int position = indexOfChild(v);
        // Choosing the tab that is already current does nothing, so its fragment is not hidden and
        // shown again.
        if (position != currentIndex) {
            showTab(position);
        }
    }

    public interface OnBottomBarListener {
        void showFragment(int position);

        void hideFragment(int position, int nextPosition);

        void onTabClick(View v);

        void refreshView(int content);
    }
}
