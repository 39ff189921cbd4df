/*
 * Keeps an editable list of cards persisted as JSON under key list in the db SharedPreferences.
 * initAdapter loads saved cards into list before handing that same list to CardAdapter, so later
 * additions only need notifyDataSetChanged. The floating button appends a blank card. An OK tap in
 * a row validates its type field and saves; save rewrites the stored JSON with only confirmed
 * cards.
 */
package com.wellano.bookings.ui.activity;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.sollaza.jay.tallybook.bean.CardBean;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.wellano.bookings.R;
import com.wellano.bookings.adapter.CardAdapter;
import com.wellano.bookings.base.activity.BaseActivity;
import com.wellano.bookings.databinding.ActivityCardBinding;
import com.wellano.bookings.util.StatusBarUtils;

import java.util.ArrayList;
import java.util.List;

public class CardActivity extends BaseActivity {

    private ActivityCardBinding binding;
    /**
     * Shared with the adapter by reference; it holds saved cards first, then any blank cards added
     * in this session.
     */
    private List<CardBean> list = new ArrayList<>();
    private CardAdapter adapter;


    /**
     * Row views cached by the latest child click; save reads etType and etFlag from here, so it
     * must run right after they are set for that position.
     */
    private TextView tvType;
    private EditText etType,etFlag;

    @Override
    protected void getBinding() {
        binding = (ActivityCardBinding)dataBinding;
    }

    @Override
    protected void initListen() {
       binding.ivCardBack.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               finish();
           }
       });
       binding.flotinBtn.setOnClickListener(new View.OnClickListener() {
           @Override
           public void onClick(View v) {
               // A new card starts blank and unconfirmed, so save leaves it out until its OK is
               // tapped.
               list.add(new CardBean("","",false));
               adapter.notifyDataSetChanged();
               binding.rvCard.scrollToPosition(list.size()-1);
           }
       });
       adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
           @Override
           public void onItemChildClick(BaseQuickAdapter adapter, View view, final int position) {
               // Any registered child click re-reads the row's views, but only tv_ok acts.
               tvType = (TextView) adapter.getViewByPosition(position, R.id.tv_type);
               etType = (EditText) adapter.getViewByPosition(position, R.id.et_type);
               etFlag = (EditText) adapter.getViewByPosition(position, R.id.et_flag);

               if (view.getId() == R.id.tv_ok) {
                   // A blank or whitespace-only type turns the label red and shows the warning
                   // instead of saving.
                   if (etType.getText().toString().trim().isEmpty()) {
                       tvType.setTextColor(Color.RED);
                       binding.tvJinggao.setVisibility(View.VISIBLE);
                   } else {
                       tvType.setTextColor(Color.BLACK);
                       binding.tvJinggao.setVisibility(View.GONE);
                       save(position);
                   }
               }
           }
       });
    }

    //保存
    private void save(int position) {
        final CardBean bean = list.get(position);
        bean.setType(etType.getText().toString());
        bean.setFlag(etFlag.getText().toString());
        bean.setShowEditIv(true);
        Gson gson = new Gson();
        // Rewrites the entire list each save; blank cards not yet confirmed are left out.
        List<CardBean> confirmed = new ArrayList<>();
        // E.g. three cards with the middle one still unconfirmed are stored as a two-item JSON
        // array, and on the next launch the blank one is gone.
        for (CardBean card : list) {
            if (card.isShowEditIv()) {
                confirmed.add(card);
            }
        }
        String json =gson.toJson(confirmed);
        getSharedPreferences("db", Context.MODE_PRIVATE).edit().putString("list",json).apply();
        adapter.notifyDataSetChanged();
    }
    @Override
    protected void initData() {

    }

    @Override
    protected void initView() {
        initAdapter();
    }

    private void initAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.rvCard.setLayoutManager(layoutManager);

        initList();

        adapter = new CardAdapter(R.layout.item_card,list);
        adapter.setAnimationWithDefault(BaseQuickAdapter.AnimationType.SlideInLeft);
        binding.rvCard.setAdapter(adapter);
        // Only these child ids raise onItemChildClick; the empty view shows while list has no
        // cards.
        adapter.addChildClickViewIds(R.id.tv_ok,R.id.iv_edit,R.id.et_type);
        adapter.setEmptyView(R.layout.empty_view);
    }

    private void initList(){
        String data = getSharedPreferences("db", Context.MODE_PRIVATE).getString("list","");
        // With nothing saved the list starts empty; otherwise Gson parses the stored array into
        // CardBean objects.
        if (!data.equals("")) {
            Gson gson = new Gson();
            List<CardBean> savedCards = gson.fromJson(data, new TypeToken<List<CardBean>>() {
            }.getType());
            list.addAll(savedCards);
        }
    }

    @Override
    protected void initStatusBarHeight() {
        binding.statusBarCard.getLayoutParams().height = StatusBarUtils.getStatusBarHeight(this);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_card;
    }



}
