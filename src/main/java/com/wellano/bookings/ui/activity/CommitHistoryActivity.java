/*
 * Shows the feedback entries submitted from this device as a paged list. initView builds the
 * adapter over commitList, and initData sends the page request. The response callback either
 * refills commitList for page 1 or appends rows for later pages. The adapter must exist before a
 * response arrives, because the callback calls it directly.
 */
package com.wellano.bookings.ui.activity;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.Gson;
import com.wellano.bookings.R;
import com.wellano.bookings.adapter.CommitAdapter;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivityCommitHistoryBinding;
import com.wellano.bookings.util.DeviceUuidFactory;
import com.wellano.bookings.util.ResponseUtils;
import com.wellano.bookings.util.StatusBarUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zsxf.framework.bean.ResponseBaseUtils;
import com.zsxf.framework.bean.req.ReqFeedBackList;
import com.zsxf.framework.bean.resp.RespFeedBackListBean;
import com.zsxf.framework.request.RequsetFeedBack;
import com.zsxf.framework.util.EmptyUtils;

import java.util.ArrayList;

import okhttp3.Call;

/**
 * 提交的历史记录
 */
public class CommitHistoryActivity extends BaseActivity {
    private ActivityCommitHistoryBinding binding;
    private CommitAdapter commitAdapter;
    /**
     * This is the list the adapter is bound to. It is cleared and refilled in place rather than
     * reassigned, so the adapter keeps showing the same list object.
     */
    private ArrayList commitList = new ArrayList();
    /**
     * Holds the rows received from the server. For page 1 it is replaced by the response's own row
     * list; later pages are appended to it.
     */
    private ArrayList dataList = new ArrayList();
    private int pageSize = 10;
    /**
     * The page number is 1-based. Page 1 is the only page that reads the total count and replaces
     * the list contents.
     */
    private int pageIndex = 1;
    private int total = 0;
    /**
     * The page count is derived from total and pageSize in onResponse, using ceiling division.
     */
    private int totalPage = 1;
    private boolean loadFlag = true;
    private boolean showMore = true;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_commit_history;
    }

    @Override
    protected void getBinding() {
        binding = (ActivityCommitHistoryBinding) dataBinding;
    }

    @Override
    protected void initData() {
        getHistoryData();
    }

    //获取反馈历史记录
    private void getHistoryData() {
        try {
            ReqFeedBackList feedBack = new ReqFeedBackList();
            // The request identifies the user by device UUID and login token, and sends the paging
            // values as strings.
            feedBack.setImei(String.valueOf(DeviceUuidFactory.getInstance(this).getDeviceUuid()));
            feedBack.setPageSize(String.valueOf(pageSize));
            feedBack.setPageIndex(String.valueOf(pageIndex));
            feedBack.setAppId("jzb");
            feedBack.setToken(ResponseUtils.getUserToken());
            RequsetFeedBack.getData(feedBack, new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Network failures are only logged, so the list keeps whatever it already
                    // shows.
                    Log.d(TAG, "网络错误:" + e.getMessage());
                }

                @Override
                public void onResponse(String response, int id) {
                    // The response is unwrapped first. It is then checked by
                    // ResponseUtils.isSuccess and by a code of "0" before any rows are used.
                    String resp = ResponseBaseUtils.getRealResponse(response);
                    Log.d(TAG, "返回:" + resp);
                    if (ResponseUtils.isSuccess(resp)){
                        RespFeedBackListBean respBean = new Gson().fromJson(resp, RespFeedBackListBean.class);
                        if (respBean != null && "0".equals(respBean.getCode())) {
                            if (EmptyUtils.isNotEmpty(respBean.getTotal()) && pageIndex == 1) {
                                total = Integer.parseInt(respBean.getTotal());
                                // Ceiling division, so a partial last page counts as a page. A
                                // total of 23 with pageSize 10 gives 2 + 1 = 3 pages, and a total
                                // of 20 gives exactly 2.
                                totalPage = total/pageSize + (total%pageSize>0?1:0);
                                Log.d(TAG, "返回 -total :" + total);
                                Log.d(TAG, "返回 -totalPage :" + totalPage);
                            }
                            loadFlag = true;
                            // A null or empty rows list leaves both the list and the adapter
                            // unchanged.
                            if (respBean.getRows() != null && respBean.getRows().size()>0) {
                                if (pageIndex == 1) {
                                    // On the first page, the response rows replace the shown
                                    // contents and the whole adapter is redrawn.
                                    dataList = (ArrayList) respBean.getRows();
                                    commitList.clear();
                                    commitList.addAll(dataList);
                                    commitAdapter.notifyDataSetChanged();
                                }else {
                                    // Later pages are appended to dataList and handed to the
                                    // adapter through addData, without a full redraw.
                                    dataList.addAll(respBean.getRows());
                                    commitAdapter.addData(respBean.getRows());
                                }
                            }
                        }else {
                            Log.d(TAG, "onResponse: eeeeeeeeeeeeeeeeeeeeeee");
                        }
                    }
                }
            });
        } catch (Exception e) {}
    }

    @Override
    protected void initListen() {
        binding.ivCommitBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    @Override
    protected void initView() {
        initCommitAdapter();
    }

    private void initCommitAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        binding.rvCommit.setLayoutManager(layoutManager);
        // The adapter receives commitList itself, which is why the callback mutates that list
        // instead of replacing it.
        commitAdapter = new CommitAdapter(R.layout.item_commit,commitList);
        binding.rvCommit.setAdapter(commitAdapter);
        // This layout is displayed while the list has no rows, for example before the first
        // response or when the device has no history.
        commitAdapter.setEmptyView(R.layout.message_empty_layout);
    }

    @Override
    protected void initStatusBarHeight() {
        // Sizes the spacer view to the device status bar height, so the content starts below it.
        binding.statusBarCommit.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }
}
