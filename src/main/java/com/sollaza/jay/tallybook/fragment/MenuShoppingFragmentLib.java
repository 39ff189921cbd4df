/*
 * Builds a shopping screen from three parts. A keyword product request fills a short list sorted
 * by coupon amount, and a click on a list item opens one of its links in an external app. A search
 * box starts SearchActivity from the icon tap or the keyboard search key. A tab strip is bound to
 * a ViewPager with one ShopListFragment page per title and code pair. initEventAndData binds the
 * views first, then initView attaches listeners, pages and the request, and the network callback
 * and the click listener share mallList.
 */
package com.sollaza.jay.tallybook.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.adapter.ShopListAdapter;
import com.sollaza.jay.tallybook.bean.ShopListBean;
import com.sollaza.jay.tallybook.bean.TaobaoBean;
import com.sollaza.jay.tallybook.request.RequestGetTaobaoList;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.wellano.bookings.util.UmUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import okhttp3.Call;

public class MenuShoppingFragmentLib extends LibBaseFragment {
    private String TAG = "MenuShoppingFragmentLib";

    private Context context;
    private Activity activity;
    private EditText etShop;
    private ImageView ivShopSearch;
    private SlidingTabLayout tabLayout;
    private ViewPager vpShop;
    private MyPagerAdapter mAdapter;

    /**
     * Starts empty and is replaced by each successful response; the click listener reads it by
     * position, so a click before any data arrives hits the bounds check and does nothing.
     */
    private List<ShopListBean.RowsBean> mallList = new ArrayList<>();
    private ShopListAdapter shopListAdapter;

    private boolean isOpen = false;

    /**
     * mTitles and code are parallel arrays: the page titled mTitles[i] is built from code[i], and
     * the page loop runs over mTitles.length while indexing code, so both arrays must keep the
     * same length.
     */
    private final String[] mTitles = {
            "天天特卖", "有好货精品", "综合", "女装", "家居家装", "鞋包配饰", "美妆个护", "男装", "内衣", "母婴", "运动户外"
    };

    private final String[] code = {
            "31362", "4092", "3756", "3767", "3758", "3762", "3763", "3764", "3765", "3760", "3766"
    };

    private ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_shop;
    }

    @Override
    protected void initEventAndData() {
        // The views must be looked up before initView runs, because initView attaches listeners
        // and the pager adapter to them straight away.
        context = getContext();
        activity = getActivity();
        etShop = mView.findViewById(R.id.et_shop);
        ivShopSearch = mView.findViewById(R.id.iv_shop_search);
        tabLayout = mView.findViewById(R.id.tl_7);
        vpShop = mView.findViewById(R.id.vp_shop);
        initView();
    }

    /**
     * 初始化组件
     */
    private void initView() {
        //获取淘宝列表
        getTaobaoList("魔方");

        //列表中点击事件
        try {
            shopListAdapter = new ShopListAdapter(mallList);
            shopListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    try {
                        // The list can be swapped by a response at any time, so the position is
                        // checked against the current size before it is read.
                        if (position >= 0 && position < mallList.size()) {
                            // Links are tried in a fixed order: coupon share URL first, then item
                            // URL, then plain URL. A row with only an item URL opens the detail
                            // activity, and a row with all three empty does nothing.
                            ShopListBean.RowsBean model = mallList.get(position);
                            //优惠券链接为第一优先
                            if (!StringUtils.isEmpty(model.getCouponShareUrl())) {
                                //进淘宝APP 查看优惠券链接
                                UmUtils.openUrl(context, model.getCouponShareUrl(), "com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                            } else if (!StringUtils.isEmpty(model.getItemUrl())) {
                                //进淘宝APP 查看详情页链接
                                UmUtils.openUrl(context, model.getItemUrl(), "com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                            } else if (!StringUtils.isEmpty(model.getUrl())) {
                                //进淘宝APP 查看网页链接
                                UmUtils.openUrl(context, model.getUrl(), "com.taobao.taobao", "com.taobao.browser.BrowserActivity");
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

        //搜索框点击事件
        etShop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                isOpen = true;
            }
        });
        //搜索点击事件
        ivShopSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty query shows a toast and stays on this screen; otherwise the query is
                // sent to SearchActivity and the box is cleared for the next entry.
                if (StringUtils.isEmpty(etShop.getText().toString())) {
                    ToastUtils.showShort("搜索值为空");
                } else {
                    setSearch(etShop.getText().toString());
                    etShop.setText("");
                    etShop.clearComposingText();
                }
            }
        });

        // mFragments is a field that lives longer than the view, so this guard stops a second pass
        // of initView from adding a duplicate set of pages.
        if (mFragments.isEmpty()) {
            for (int i = 0; i < mTitles.length; i++) {
                mFragments.add(ShopListFragment.getInstance(code[i]));
            }
        }
        // The child fragment manager is used because the pages are nested inside this fragment
        // rather than owned by the activity.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());
        vpShop.setAdapter(mAdapter);
        tabLayout.setViewPager(vpShop, mTitles);
        tabLayout.setCurrentTab(0);
        for (int i = 0; i < mTitles.length; i++) {
            // Title views only exist after setViewPager has built the tabs, so the padding loop
            // has to come after that call.
            tabLayout.getTitleView(i).setPaddingRelative(30, 15, 30, 15);
        }

        /**
         * 搜索框监听
         */
        etShop.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the keyboard's search action is consumed. Any other action returns false
                // and keeps its default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    //搜索事件
                    //隐藏输入框
                    InputMethodManager imm = (InputMethodManager) v.getContext()
                            .getSystemService(Context.INPUT_METHOD_SERVICE);
                    // The soft keyboard is hidden before SearchActivity opens, so it does not stay
                    // up over the new screen.
                    if (imm.isActive()) {
                        imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
                    }
                    setSearch(etShop.getText().toString());
                    etShop.setText("");
                    return true;
                }
                return false;
            }
        });
    }


    /**
     * Requests the first page of 20 results for the keyword, sending the stored user token. On
     * failure the error is logged and the current list is left as it was.
     */
    private void getTaobaoList(String keyword) {
        try {
            TaobaoBean req = new TaobaoBean();
            req.setAppId("RubikCube");
            req.setPage_index(1);
            req.setPage_size(20);
            req.setKeyword(keyword);
            req.setToken(ResponseUtils.getUserToken());
            RequestGetTaobaoList.product(req, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is unwrapped first, and only a payload that passes the success
                    // check is parsed into rows.
                    String responseMall = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(responseMall)) {
                        Gson g = new Gson();
                        ShopListBean shopListBean = g.fromJson(responseMall, ShopListBean.class);
                        if (!shopListBean.getRows().isEmpty()) {
                            // Keeps at most the first six rows: 20 returned rows become 6, while 4
                            // returned rows are all kept.
                            if (shopListBean.getRows().size() >= 6) {
                                mallList = shopListBean.getRows().subList(0, 6);
                            } else {
                                mallList = shopListBean.getRows();
                            }
                            // 按优惠券金额从高到低排序
                            Collections.sort(mallList, new Comparator<ShopListBean.RowsBean>() {
                                @Override
                                public int compare(ShopListBean.RowsBean o1, ShopListBean.RowsBean o2) {
                                    // An empty coupon amount counts as 0. The order is descending:
                                    // comparing "5" with "10" gives 5 - 10 < 0 and the values are
                                    // unequal, so it returns 1 and the 10 row comes first.
                                    double o1CouponAmount = StringUtils.isEmpty(o1.getCouponAmount()) ? 0 : Double.valueOf(o1.getCouponAmount());
                                    double o2CouponAmount = StringUtils.isEmpty(o2.getCouponAmount()) ? 0 : Double.valueOf(o2.getCouponAmount());
                                    if (o1CouponAmount - o2CouponAmount > 0) {
                                        return -1;
                                    } else if (o1CouponAmount == o2CouponAmount) {
                                        return 0;
                                    }
                                    return 1;
                                }
                            });
                            // The sorted rows are handed to the adapter so the list shows the new
                            // order.
                            shopListAdapter.updateData(mallList);
                        }
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The query text goes to SearchActivity under the "title" extra.
     */
    private void setSearch(String data) {
        Intent intent = new Intent(getActivity(), SearchActivity.class);
        intent.putExtra("title", data);
        startActivity(intent);
    }

    /**
     * The page count comes from mFragments and the titles from mTitles, so both must hold an entry
     * for every position the pager asks for.
     */
    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not just the first, so the navigation bar and the white status bar
        // are set again each time this screen comes back.
        StatusBarUtils.setNavbarColor(getActivity());
        StatusBarUtils.setStatusBar(getActivity(), R.color.color_FFFFFF);
    }
}
