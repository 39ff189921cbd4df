/*
 * Binds each product row's title, yuan-prefixed price, coupon amount and picture into
 * item_shoplist. Paging comes from the adapter library's load-more module.
 */
package com.sollaza.jay.tallybook.adapter;

import android.widget.ImageView;

import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.bean.ShopListBean;

import java.util.List;

/**
 * Product rows with load-more paging.
 */
public class ShopListAdapter extends BaseQuickAdapter<ShopListBean.RowsBean, BaseViewHolder> implements LoadMoreModule {

    public ShopListAdapter(List<ShopListBean.RowsBean> data) {
        super(R.layout.item_shoplist, data);
    }

    /**
     * Replaces the rows; the list the adapter was built with is refilled.
     */
    public void updateData(List<ShopListBean.RowsBean> data) {
        setList(data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopListBean.RowsBean item) {
        holder.setText(R.id.tv_shop_title, item.getTitle())
                .setText(R.id.tv_shop_price, "¥" + item.getPrice())
                .setText(R.id.tv_shop_coupon, item.getCouponAmount() + "元券")
                .setGone(R.id.tv_shop_coupon, StringUtils.isEmpty(item.getCouponAmount()));
        // The picture loads asynchronously into this row's ImageView. A recycled row starts a new
        // request when it is rebound.
        Glide.with(getContext()).load(item.getPictUrl()).into((ImageView) holder.getView(R.id.iv_shop_pic));
    }
}
