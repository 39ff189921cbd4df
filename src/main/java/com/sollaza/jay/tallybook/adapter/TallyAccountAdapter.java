/*
 * Inflates item_tally_account for each ListBean and copies its type, income and expense text into
 * the row. Clicks are forwarded as positions to the listener set through setmListener. The list
 * reference is held as given, so callers change rows by replacing or mutating it and then
 * notifying the adapter.
 */
package com.sollaza.jay.tallybook.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.bean.TallyAccountBean;

import java.util.List;

/**
 * One row per card: its type, the month's income and expense. A tap reports the row's position.
 */
public class TallyAccountAdapter extends RecyclerView.Adapter<TallyAccountAdapter.Holder> {
    private Context mContext;
    private List<TallyAccountBean.ListBean> mDatas;
    /**
     * Must be set before any row can be tapped, since the click handler calls it unconditionally.
     */
    private OnItemClickListener mListener;

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public TallyAccountAdapter(Context context, List<TallyAccountBean.ListBean> datas) {
        mContext = context;
        mDatas = datas;
    }

    /**
     * Only swaps the list reference. The caller has to notify the adapter afterwards for the rows
     * to redraw.
     */
    public void setmDatas(List<TallyAccountBean.ListBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void setmListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(mContext).inflate(R.layout.item_tally_account, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final Holder holder, int position) {
        TallyAccountBean.ListBean bean = mDatas.get(position);
        holder.type.setText(bean.getType());
        holder.income.setText(bean.getIncome());
        holder.expense.setText(bean.getExpense());
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time rather than captured at bind time, so it stays
                // right after rows move. It is RecyclerView.NO_POSITION (-1) while a row is being
                // removed.
                mListener.onItemClick(holder.getAdapterPosition());
            }
        });
    }

    @Override
    public int getItemCount() {
        // mDatas must not be null, since the count is read from it directly.
        return mDatas.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView type;
        TextView income;
        TextView expense;

        Holder(View itemView) {
            super(itemView);
            type = itemView.findViewById(R.id.tv_card_type);
            income = itemView.findViewById(R.id.tv_income);
            expense = itemView.findViewById(R.id.tv_expense);
        }
    }
}
