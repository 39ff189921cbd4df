/*
 * Shows feedback entries in a list. Each row gets the sender's phone with four characters masked,
 * the submit time, the message, and a reply block only when a reply exists.
 */
package com.wellano.bookings.adapter;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.wellano.bookings.R;
import com.zsxf.framework.bean.FeedBackBean;

import java.util.List;

public class CommitAdapter extends BaseQuickAdapter<FeedBackBean, BaseViewHolder> {
    public CommitAdapter(int layoutResId, List<FeedBackBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FeedBackBean item) {
        // The phone must not be null, since its length is read directly.
        String phone = item.getPhone();
        StringBuilder stringBuilder = new StringBuilder();
        // 隐藏手机号第4到第7位
        for (int i = 0; i < phone.length(); i++) {
            char digit = phone.charAt(i);
            // Positions 3 to 6 become stars, so 12345678901 becomes 123****8901. A phone of three
            // characters or fewer is shown unchanged, and 12345 becomes 123**.
            if ((i == 3) || (i == 4) || (i == 5) || (i == 6)) {
                stringBuilder.append("*");
            } else {
                stringBuilder.append(digit);
            }
        }
        baseViewHolder.setText(R.id.tv_user_phone, stringBuilder.toString());
        baseViewHolder.setText(R.id.tv_user_commit_time, item.getCreateTime());
        baseViewHolder.setText(R.id.tv_user_say, item.getOpinion());
        // Null and empty replies both hide the block. Visibility is set in both branches because a
        // recycled row may carry the other state.
        if (item.getReply() != null && !item.getReply().isEmpty()) {
            baseViewHolder.getView(R.id.rl_hf).setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.tv_background_reply_end, item.getReply());
        } else {
            baseViewHolder.getView(R.id.rl_hf).setVisibility(View.GONE);
        }
    }
}
