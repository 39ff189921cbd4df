/*
 * Renders VIP price options. Each row shows the plan name, the sale price, the original price and
 * the saving. A row whose itemSelect is 1 is highlighted with warm colors and the recommend icon.
 */
package com.wellano.bookings.adapter;

import android.graphics.Color;

import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.bookings.R;
import com.zsxf.framework.bean.RechageBean;

import java.util.List;

public class VipPriceAdapter extends BaseQuickAdapter<RechageBean, BaseViewHolder> {
    public VipPriceAdapter(int layoutResId, List<RechageBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, RechageBean item) {
        // StringUtils.equals is null-safe, so a missing itemSelect counts as unselected.
        if (StringUtils.equals("1", item.getItemSelect())) {
            baseViewHolder.setBackgroundColor(R.id.rl_one, Color.parseColor("#FFF2DF"));
            baseViewHolder.setTextColor(R.id.tv_price, Color.parseColor("#4F3323"));
            baseViewHolder.setTextColor(R.id.tv_price_describe, Color.parseColor("#4F3323"));
            baseViewHolder.setTextColor(R.id.tv_last_price, Color.parseColor("#4F3323"));
            baseViewHolder.setVisible(R.id.iv_recommend, true);
        } else {
            baseViewHolder.setBackgroundColor(R.id.rl_one, Color.parseColor("#F5F5F5"));
            baseViewHolder.setTextColor(R.id.tv_price, Color.parseColor("#B4B3B3"));
            baseViewHolder.setTextColor(R.id.tv_price_describe, Color.parseColor("#B4B3B3"));
            baseViewHolder.setTextColor(R.id.tv_price_describe, Color.parseColor("#B1855E"));
            baseViewHolder.setTextColor(R.id.tv_last_price, Color.parseColor("#B4B3B3"));
            baseViewHolder.setGone(R.id.iv_recommend, true);
        }
        // The hot-sale icon is hidden on every row, selected or not.
        baseViewHolder.setGone(R.id.iv_hot_sale, true);
        // The saving is price minus sale price; with price 30 and sale price 18, the label shows
        // 立省 followed by 12 and 元.
        baseViewHolder.setText(R.id.tv_price_describe, "立省" + (item.getPrice() - item.getSalePrice()) + "元");
        baseViewHolder.setText(R.id.tv_time, item.getName());
        // Sale price and original price are each prefixed with the yuan sign.
        baseViewHolder.setText(R.id.tv_price, "￥" + item.getSalePrice());
        baseViewHolder.setText(R.id.tv_last_price, "￥" + item.getPrice());
    }
}
