/*
 * Binds one TallyTypeBean per row into the layout passed in. The row shows the slice colour as a
 * background, the category name, the pre-formatted share text and the total.
 */
package com.sollaza.jay.tallybook.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.bean.TallyTypeBean;

import java.util.List;

/**
 * Rank list of the category report: one row per category with its slice colour, share and total.
 */
public class TallyTypeAdapter extends BaseQuickAdapter<TallyTypeBean, BaseViewHolder> {
    public TallyTypeAdapter(int layoutResId, List<TallyTypeBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TallyTypeBean item) {
        // getColor is an int colour value used directly as the view's background.
        baseViewHolder.setBackgroundColor(R.id.type_color, item.getColor());
        baseViewHolder.setText(R.id.type_name, item.getName());
        baseViewHolder.setText(R.id.type_percent, item.getPercent());
        // The double is printed with String.valueOf, so 42.5 shows as "42.5" and 30 as "30.0".
        baseViewHolder.setText(R.id.type_money, String.valueOf(item.getMoney()));
    }
}
