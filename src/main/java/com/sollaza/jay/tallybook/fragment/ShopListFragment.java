/*
 * Shows one category of shopping items, picked by a material code, as a paged list inside a
 * fragment. getInstance stores the code in the arguments and onCreate reads it back. onCreateView
 * inflates the layout and calls initView, which requests page 1, builds the adapter over
 * productList and wires load-more and row taps. getTaobaoList sends the request for one page, and
 * its callback sets hasMore and then replaces or appends rows. The load-more runnable reads
 * hasMore to choose between the next page and ending loading, and a failed request undoes the page
 * step.
 */
package com.sollaza.jay.tallybook.fragment;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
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
import com.google.gson.Gson;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;

import java.util.ArrayList;
import java.util.List;

import me.leefeng.promptlibrary.PromptDialog;

import okhttp3.Call;

public class ShopListFragment extends Fragment {

    private String TAG = "ShopListFragment";

    private PromptDialog promptDialog;
    private Context context;
    private RecyclerView findListView;
    private LinearLayout mMessageNo;

    private ShopListAdapter shopListAdapter;
    /**
     * Owned by the fragment and passed to the adapter. The tap handler reads rows from it by
     * position.
     */
    private List<ShopListBean.RowsBean> productList = new ArrayList<>();

    /**
     * Material id sent with each request. onCreate may replace it with the "code" argument.
     */
    private String code = "3756";
    private int page_index = 1;
    /**
     * Number of rows asked for per page.
     */
    private int page_size = 20;

    /* 下拉刷新上拉加载 */
    private boolean hasMore = false;

    public static ShopListFragment getInstance(String code) {
        ShopListFragment shopListFragment = new ShopListFragment();
        // The code also goes in the fragment arguments, so a fragment the system recreates keeps it.
        Bundle arguments = new Bundle();
        arguments.putString("code", code);
        shopListFragment.setArguments(arguments);
        return shopListFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            // getString takes the current field as its default. "3756" is therefore kept when the
            // key is absent or maps to null.
            code = getArguments().getString("code", code);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflated with no parent, so the view is not attached here. The fragment adds the
        // returned view to its container.
        View v = inflater.inflate(R.layout.fragment_shoplist, null);
        StatusBarUtils.setNavbarColor(getActivity());
        StatusBarUtils.setStatusBar(getActivity(), R.color.color_00000000);

        context = getContext();
        initView(v);
        return v;
    }

    private void initView(View v) {
        promptDialog = new PromptDialog(getActivity());
        findListView = v.findViewById(R.id.find_list_view);
        mMessageNo = v.findViewById(R.id.no_message);
        // productList belongs to the fragment, so it can already hold rows when the view is
        // rebuilt. The empty-state view is only ever hidden here.
        if (!productList.isEmpty()) {
            mMessageNo.setVisibility(View.GONE);
        }

        // The request is issued before shopListAdapter is created. Its callback relies on being
        // delivered after initView returns. A rebuilt view starts again from page 1, whose rows
        // replace the kept ones.
        getTaobaoList(code, page_index = 1);

        GridLayoutManager manager = new GridLayoutManager(getContext(), 1);
        shopListAdapter = new ShopListAdapter(productList);

        findListView.setLayoutManager(manager);
        findListView.setAdapter(shopListAdapter);
        findListView.setFocusable(false);
        findListView.setNestedScrollingEnabled(false);

        shopListAdapter.setAnimationEnable(true);
        // Each trigger waits 1000 ms, then requests the next page if the last response had rows
        // and otherwise ends loading.
        shopListAdapter.getLoadMoreModule().setOnLoadMoreListener(
                new OnLoadMoreListener() {
                    @Override
                    public void onLoadMore() {
                        findListView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (hasMore) {
                                    // Example: with page_index 1 and hasMore true, page 2 is
                                    // requested for the current code. A failure in onError would
                                    // take page_index back to 1.
                                    page_index++;
                                    getTaobaoList(code, page_index);
                                    // Marked complete right after the request is sent. The
                                    // callback adds the rows later.
                                    shopListAdapter.getLoadMoreModule().loadMoreComplete();
                                } else {
                                    // Ending loading also sets hasMore to true, so the next
                                    // trigger requests a page even if no rows have come back
                                    // since.
                                    hasMore = true;
                                    shopListAdapter.getLoadMoreModule().loadMoreEnd();
                                }
                            }
                        }, 1000);
                    }
                });
        shopListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions outside productList are ignored.
                if (position < 0 || position >= productList.size()) {
                    return;
                }

                ShopListBean.RowsBean shopListBean = productList.get(position);
                // Link order here is coupon share URL, click URL, then coupon click URL. The click
                // URL goes with the detail activity name and the other two with the browser
                // activity name. A row with none of these does nothing.
                if (!StringUtils.isEmpty(shopListBean.getCouponShareUrl())) {   //打开淘口令
                    UmUtils.openUrl(getContext(), shopListBean.getCouponShareUrl(), "com.taobao.taobao",
                            "com.taobao.browser.BrowserActivity");
                } else if (!StringUtils.isEmpty(shopListBean.getClickUrl())) {
                    UmUtils.openUrl(getContext(), shopListBean.getClickUrl(),
                            "com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                } else if (!StringUtils.isEmpty(shopListBean.getCouponClickUrl())) {
                    UmUtils.openUrl(getContext(), shopListBean.getCouponClickUrl(), "com.taobao.taobao",
                            "com.taobao.browser.BrowserActivity");
                }
            }
        });
    }

    /**
     * 获取商品信息
     */
    private void getTaobaoList(String code, int index) {
        try {
            // The request is keyed by material code and page, with page_size rows and the user's
            // token. No keyword is sent.
            TaobaoBean taobaoBean = new TaobaoBean();
            taobaoBean.setAppId("YOUR_APP_ID");
            taobaoBean.setMaterialId(code);
            taobaoBean.setPage_index(index);
            taobaoBean.setPage_size(page_size);
            taobaoBean.setToken(ResponseUtils.getUserToken());

            RequestGetTaobaoList.material(taobaoBean, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    Log.e(TAG, "onError: " + e.getMessage());
                    // The failed page is asked for again by the next load-more.
                    page_index--;
                }

                @Override
                public void onResponse(String response, int id) {
                    // The raw body is first unwrapped by ResponseBaseUtils.getRealResponse. Both
                    // the success check and the JSON parsing use the unwrapped text.
                    String realResponse = ResponseBaseUtils.getRealResponse(response);
                    if (ResponseUtils.isSuccess(realResponse)) {
                        ShopListBean shopList = new Gson().fromJson(realResponse, ShopListBean.class);
                        // hasMore becomes true exactly when this page has rows. An empty page leaves
                        // the adapter unchanged.
                        if (shopList.getRows().size() == 0) {
                            hasMore = false;
                        } else {
                            hasMore = true;
                        }
                        if (!shopList.getRows().isEmpty()) {
                            // page_index is read when the response arrives, not the index the
                            // request was sent with. Page 1 replaces the adapter's rows; later
                            // pages are appended.
                            if (page_index == 1) {
                                shopListAdapter.updateData(shopList.getRows());
                            } else {
                                shopListAdapter.addData(shopList.getRows());
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            // Failures while building or sending the request are only printed. On this path
            // page_index is not lowered, unlike in onError.
            e.printStackTrace();
        }
    }
}
