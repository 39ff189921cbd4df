/*
 * Binds each CardBean to a row with two text fields, type and flag. isShowEditIv switches the row
 * between a read-only state and an editable state. Read-only shows the edit icon and hides the
 * confirm text; editable hides the icon, shows the confirm text and makes both fields focusable.
 */
package com.wellano.bookings.adapter;

import android.widget.EditText;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sollaza.jay.tallybook.bean.CardBean;
import com.wellano.bookings.R;

import java.util.List;

public class CardAdapter extends BaseQuickAdapter<CardBean, BaseViewHolder> {
    public CardAdapter(int layoutResId, List<CardBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CardBean item) {
        EditText etType = baseViewHolder.getView(R.id.et_type);
        EditText etFlag = baseViewHolder.getView(R.id.et_flag);
        // When true, neither field can take focus by touch or keys, so typing needs the editable
        // state.
        if (item.isShowEditIv()) {
            //选中编辑状态  文本框显示不可输入状态
            baseViewHolder.setGone(R.id.iv_edit, false);
            baseViewHolder.setGone(R.id.tv_ok, true);
            etType.setFocusable(false);
            etType.setFocusableInTouchMode(false);
            etFlag.setFocusable(false);
            etFlag.setFocusableInTouchMode(false);

        } else {
            //没有选中编辑状态   文本框显示可输入状态
            baseViewHolder.setGone(R.id.iv_edit, true);
            baseViewHolder.setVisible(R.id.tv_ok, true);
            etFlag.setFocusable(true);
            etFlag.setFocusableInTouchMode(true);
            etFlag.requestFocus();
            etType.setFocusable(true);
            etType.setFocusableInTouchMode(true);
            etType.requestFocus();
        }
        // Text is set on every bind after the focus changes, so a recycled row shows this item's
        // values.
        baseViewHolder.setText(R.id.et_type, item.getType());
        baseViewHolder.setText(R.id.et_flag, item.getFlag());
    }


}
