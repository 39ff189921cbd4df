/*
 * Shows shopping items matching a keyword taken from the launching intent, loaded page by page
 * from a remote service. initView wires the views, fires the first request and hands the adapter
 * to a skeleton placeholder. getTaobaoList builds a request for the current page_index, and its
 * callback replaces or appends rows and sets hasMore. The delayed load-more runnable and that
 * callback share page_index and hasMore: the runnable reads hasMore to choose between the next
 * page and ending loading. Tapping a row opens the first non-empty link it carries.
 */
package com.sollaza.jay.tallybook.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.adapter.ShopListAdapter;
import com.sollaza.jay.tallybook.bean.ShopListBean;
import com.sollaza.jay.tallybook.bean.TaobaoBean;
import com.sollaza.jay.tallybook.request.RequestGetTaobaoList;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.wellano.bookings.util.UmUtils;
import com.ethanhua.skeleton.Skeleton;
import com.ethanhua.skeleton.SkeletonScreen;
import com.google.gson.Gson;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class SearchActivity extends AppCompatActivity implements View.OnClickListener {

    private ImageView ivBack;
    private TextView txt_show_set_back;
    private RecyclerView classRecView;

    private String TAG = "ClassListActivity";
    private Context context;
    private Activity activity;
    private String title;

    private ShopListAdapter classAdapter;
    /**
     * Backing list passed to ShopListAdapter. The tap handler reads rows from it by position, so
     * it must match what the adapter shows.
     */
    private List<ShopListBean.RowsBean> productList = new ArrayList<>();

    /**
     * 1-based page to request. Load-more raises it before a request, and a failed request lowers
     * it again.
     */
    private int page_index = 1;

    /* 下拉刷新上拉加载 */
    private boolean hasMore = false;
    private SkeletonScreen skeletonScreen;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search);
        StatusBarUtils.setNavbarColor(this);
        StatusBarUtils.setStatusBar(this, R.color.color_00000000);
        initView();
    }

    private void initView() {
        context = this;
        activity = this;
        ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);
        StatusBarUtils.setMyBarHeight(findViewById(R.id.my_topbar), this);
        txt_show_set_back = findViewById(R.id.txt_show_set_back);

        classRecView = findViewById(R.id.class_rec_view);

        RefreshLayout refreshLayout = findViewById(R.id.refreshLayout);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh only plays the indicator and closes it after 2000 ms. It sends
                // no request and leaves the list untouched.
                refreshlayout.finishRefresh(2000);
            }
        });

        // The header shows the title exactly as received, and the replacement below changes only
        // the keyword sent to the search. With no title extra, the header keeps its layout text
        // and the keyword is null.
        if (!TextUtils.isEmpty(title = getIntent().getStringExtra("title"))) {
            txt_show_set_back.setText(title);
        }
        // The constant comes first, so a null title simply fails the comparison.
        if ("比赛专用".equals(title)) {
            title = "魔方比赛";
        }

        // The request starts before classAdapter and skeletonScreen are created below. Its
        // callback therefore relies on being delivered after initView returns.
        getTaobaoList(title);

        GridLayoutManager manager = new GridLayoutManager(this, 1);
        classAdapter = new ShopListAdapter(productList);
        // classAdapter is never set on classRecView directly. The skeleton shows 10 shimmering
        // placeholder rows and puts the real adapter in place only on hide(), which runs when page
        // 1 returns rows. If page 1 is empty or fails, the placeholders stay.
        skeletonScreen = Skeleton.bind(classRecView)
                .adapter(classAdapter)
                .load(R.layout.item_shoplist_nothing)
                .count(10)
                .shimmer(true)
                .show();
        classRecView.setLayoutManager(manager);
        classRecView.setFocusable(false);
        classRecView.setNestedScrollingEnabled(false);

        classAdapter.setAnimationEnable(true);
        // Each trigger waits 1000 ms, then either asks for the next page or ends loading.
        classAdapter.getLoadMoreModule().setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        classRecView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (hasMore) {
                                    // Example: after page 1 returned rows, page_index goes from 1
                                    // to 2 and page 2 is requested. If that request fails, onError
                                    // sets it back to 1, so the next trigger asks for page 2
                                    // again.
                                    page_index++;
                                    getTaobaoList(title);
                                    // Loading is marked complete as soon as the request is sent,
                                    // not when its rows arrive.
                                    classAdapter.getLoadMoreModule().loadMoreComplete();
                                } else {
                                    // hasMore is false before any page has returned rows or after
                                    // an empty page. Loading is ended and hasMore is set back to
                                    // true, so the next run of this runnable requests a page.
                                    hasMore = true;
                                    classAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        }, 1000);
                    }
                });
        classAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions outside productList are ignored.
                if (position < 0 || position >= productList.size()) {
                    return;
                }

                ShopListBean.RowsBean shopListBean = productList.get(position);
                // Links are tried in order: coupon share URL, item URL, then plain URL. The item
                // URL is sent with the detail activity name and the other two with the browser
                // activity name. A row with none of these does nothing when tapped.
                if (!StringUtils.isEmpty(shopListBean.getCouponShareUrl())) {   //打开淘口令
                    UmUtils.openUrl(context, shopListBean.getCouponShareUrl(), "com.taobao.taobao",
                            "com.taobao.browser.BrowserActivity");
                } else if (!StringUtils.isEmpty(shopListBean.getItemUrl())) {
                    UmUtils.openUrl(context, shopListBean.getItemUrl(),
                            "com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                } else if (!StringUtils.isEmpty(shopListBean.getUrl())) {
                    UmUtils.openUrl(context, shopListBean.getUrl(), "com.taobao.taobao",
                            "com.taobao.browser.BrowserActivity");
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.iv_back) {
            // supportFinishAfterTransition runs any exit transition before finishing. The system
            // back key takes the same path below.
            supportFinishAfterTransition();
        }
    }


    @Override
    public void onBackPressed() {
        supportFinishAfterTransition();
    }

    /**
     * 获取商品信息
     */
    private void getTaobaoList(String keyword) {
        // Failures only log or print. The list and skeleton are left as they were, and a failed
        // page is asked for again by the next load-more.
        try {
            TaobaoBean taobaoBean = new TaobaoBean();
            // Each request asks for 20 rows of the current page_index for the given keyword,
            // together with the user's token.
            taobaoBean.setAppId("YOUR_APP_ID");
            taobaoBean.setPage_index(page_index);
            taobaoBean.setPage_size(20);
            taobaoBean.setKeyword(keyword);
            taobaoBean.setMaterialId("17004");
            taobaoBean.setToken(ResponseUtils.getUserToken());

            RequestGetTaobaoList.product(taobaoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                    page_index--;
                }

                @Override
                public void onResponse(String response, int id) {
                    // A response that fails ResponseUtils.isSuccess is ignored, and the rows,
                    // hasMore and page_index stay as they were.
                    if (ResponseUtils.isSuccess(response)) {
                        ShopListBean shopList = new Gson().fromJson(response, ShopListBean.class);
                        // hasMore becomes true exactly when this page has rows.
                        if (shopList.getRows().size() == 0) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }

                        if (!shopList.getRows().isEmpty()) {
                            // page_index is read when the response arrives, not when the request
                            // was built. Page 1 replaces the adapter's data and hides the
                            // skeleton; later pages are appended.
                            if (page_index == 1) {
                                classAdapter.updateData(shopList.getRows());
                                skeletonScreen.hide();
                            } else {
                                classAdapter.addData(shopList.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
