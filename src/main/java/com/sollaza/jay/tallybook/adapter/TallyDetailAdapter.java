/*
 * Flattens a list of DaylistBean into one row list: each day becomes a header row followed by its
 * records. View types tell StickyHeaderGridLayoutManager which rows are headers. Header rows show
 * the day and that day's expense and income totals, recomputed at each bind. Record rows show
 * category, card with optional remark, and a signed amount. The flattened rows are rebuilt only in
 * the constructor and in notifyAllSectionsDataSetChanged.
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
import com.sollaza.jay.tallybook.bean.DaylistBean;
import com.sollaza.jay.tallybook.entity.BookingLogBean;
import com.sollaza.jay.tallybook.stickyheader.StickyHeaderGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * The month's records in day sections: a header row with the day and its totals, then that day's
 * records. The rows are taken from mDatas when notifyAllSectionsDataSetChanged is called.
 */
public class TallyDetailAdapter extends RecyclerView.Adapter<TallyDetailAdapter.Holder> {
    /**
     * Must differ from StickyHeaderGridLayoutManager.TYPE_HEADER, because getItemViewType and
     * onCreateViewHolder tell headers from records by this value alone.
     */
    private static final int TYPE_ITEM = 1;

    private Context mContext;
    private List<DaylistBean> mDatas;
    /**
     * A DaylistBean for each header row, a BookingLogBean for each record row.
     */
    private List<Object> rows = new ArrayList<>();

    public TallyDetailAdapter(Context context, List<DaylistBean> datas) {
        mContext = context;
        mDatas = datas;
        buildRows();
    }

    /**
     * Only swaps the source list. rows keep the old content until notifyAllSectionsDataSetChanged
     * rebuilds them.
     */
    public void setmDatas(List<DaylistBean> mDatas) {
        this.mDatas = mDatas;
    }

    public void notifyAllSectionsDataSetChanged() {
        // Rows are rebuilt before notifying, so the counts and positions RecyclerView asks for
        // already match the new data.
        buildRows();
        notifyDataSetChanged();
    }

    /**
     * Example: two days with 2 and 1 records give 5 rows: header, record, record, header, record.
     * Each day's dataList must be non-null, since addAll reads it.
     */
    private void buildRows() {
        rows.clear();
        for (DaylistBean day : mDatas) {
            rows.add(day);
            rows.addAll(day.getDataList());
        }
    }

    @Override
    public int getItemViewType(int position) {
        return rows.get(position) instanceof DaylistBean ? StickyHeaderGridLayoutManager.TYPE_HEADER : TYPE_ITEM;
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == StickyHeaderGridLayoutManager.TYPE_HEADER ? R.layout.item_tally_day : R.layout.item_tally_detail;
        return new Holder(LayoutInflater.from(mContext).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        Object row = rows.get(position);
        if (row instanceof DaylistBean) {
            DaylistBean day = (DaylistBean) row;
            // Money is text, so each record's amount is parsed. Two expenses "12.5" and "30" give
            // 支出：42.5. Records with a type other than 1 or 2 are counted in neither total. A day
            // with no income prints 收入：0.0.
            double expense = 0;
            double income = 0;
            for (BookingLogBean item : day.getDataList()) {
                if (item.getType() == 1) {
                    expense += Double.valueOf(item.getMoney());
                } else if (item.getType() == 2) {
                    income += Double.valueOf(item.getMoney());
                }
            }
            holder.first.setText(day.getTime());
            holder.second.setText("支出：" + expense + "  收入：" + income);
        } else {
            BookingLogBean item = (BookingLogBean) row;
            holder.first.setText(item.getCategory());
            // A null or empty remark shows the card type alone. Otherwise the remark is joined to
            // the card type with a middle dot.
            holder.second.setText(item.getRemark() == null || item.getRemark().isEmpty()
                    ? item.getCardType() : item.getCardType() + " · " + item.getRemark());
            // Only type 1 gets "-". Every other type is shown with "+".
            holder.money.setText((item.getType() == 1 ? "-" : "+") + item.getMoney());
        }
    }

    static class Holder extends RecyclerView.ViewHolder {
        TextView first;
        TextView second;
        TextView money;

        Holder(View itemView) {
            super(itemView);
            first = itemView.findViewById(R.id.tv_first);
            second = itemView.findViewById(R.id.tv_second);
            money = itemView.findViewById(R.id.tv_money);
        }
    }
}
