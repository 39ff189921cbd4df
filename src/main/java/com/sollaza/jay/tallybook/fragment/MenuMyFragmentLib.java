/*
 * Shows, for one month, the income and expense of each card, plus the month's net and how it
 * differs from the previous month. Cards come from a JSON string stored under "list" in the "db"
 * SharedPreferences and are parsed with Gson. loadMonthData reads the month's records, sums the
 * ones whose card type matches each card, and appends one row per card to the list the adapter
 * shares. onResume posts a delayed reload through the handler field, and onPause removes it and
 * empties the list. Pull-to-refresh and the month picker clear the list and reload at once.
 * Tapping any row posts a "xixi" MessageEvent on the default EventBus.
 */
package com.sollaza.jay.tallybook.fragment;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.R2;
import com.sollaza.jay.tallybook.adapter.TallyAccountAdapter;
import com.sollaza.jay.tallybook.bean.CardBean;
import com.sollaza.jay.tallybook.bean.MessageEvent;
import com.sollaza.jay.tallybook.bean.TallyAccountBean;
import com.sollaza.jay.tallybook.db.SQLite.DBRepository;
import com.sollaza.jay.tallybook.entity.BookingLogBean;
import com.sollaza.jay.tallybook.entity.dao.BookingLogBeanDao;
import com.wellano.bookings.util.DateUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

public class MenuMyFragmentLib extends LibBaseFragment{

    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R2.id.layout_data)
    LinearLayout layoutData;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.data_year)
    TextView dataYear;
    @BindView(R2.id.data_month)
    TextView dataMonth;
    @BindView(R2.id.cash_surplus)
    TextView cashSurplus;
    @BindView(R2.id.cash_compared)
    TextView cashCompared;

    private TallyAccountAdapter adapter;
    /**
     * Rows for the adapter. loadMonthData appends one row per card, so callers empty the list first.
     */
    private List<TallyAccountBean.ListBean> list = new ArrayList<>();
    /**
     * Year and month being shown, as yyyyMM (for example "202405"). It is built from the two
     * labels in initEventAndData and in the picker callback.
     */
    private String selectedMonth;
    /**
     * Cards from the last load that found stored JSON. If the stored string is empty, the previous
     * contents are kept.
     */
    List<CardBean> cardBeanList = new ArrayList<>();
    /**
     * Runs the delayed reload that onResume posts; onPause removes it.
     */
    private final Handler handler = new Handler();

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_my;
    }

    @Override
    protected void initEventAndData() {

        //获取全年份以及全月份
        dataYear.setText(DateUtils.getCurYear("yyyy 年"));
        dataMonth.setText(DateUtils.date2Str(new Date(),"MM"));
        //当前选中的年月（yyyyMM）
        selectedMonth = dataYear.getText().toString().substring(0,4)
                +dataMonth.getText().toString().substring(0,2);

        swipe.setColorSchemeColors(
                getResources().getColor(R.color.text_red),
                getResources().getColor(R.color.text_red));
        swipe.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        swipe.setProgressViewEndTarget(false, 200);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Cleared because loadMonthData appends. Unlike the ledger screen, the reload runs
                // immediately.
                list.clear();
                loadMonthData(selectedMonth);
                swipe.setRefreshing(false);

            }
        });

        // A plain vertical list with one row per card; there are no day sections here.
        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));

        adapter = new TallyAccountAdapter(getActivity(), list);
        adapter.setmListener(new TallyAccountAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // The tapped position is ignored; every row posts the same event.
                EventBus.getDefault().post(new MessageEvent("xixi"));
            }
        });
        rvList.setAdapter(adapter);
    }

    /**
     * Reads the month's records, then goes through every card and sums its matching records. It
     * appends rows, so callers clear the list first. The card totals add up to the month's net.
     */
    private void loadMonthData(String payTime)  {

        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        Date lastDate = null;
        try {
            lastDate = dateFormat.parse(payTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        payTime = dateFormat.format(lastDate);

        //查询交易表获取本月的收入和支出，按照账户类别进行组装
        //bookingLogBean里面存储的字段有支付类型和卡类型
        Query<BookingLogBean> monthQuery = DBRepository.getDaoSession()
                .getBookingLogBeanDao()
                .queryBuilder()
                .where(BookingLogBeanDao.Properties.MonthDate.eq(payTime))
                .orderDesc(BookingLogBeanDao.Properties.CreateTime)
                .build();
        // This starts as an empty list, so when no query is built the card loop finds no records
        // and every card shows zeros.
        List<BookingLogBean> monthRecords=new ArrayList<>();
        if (monthQuery != null) {
        //获取所有该月份的交易数据
            monthRecords = monthQuery.list();
        }
        //获取建立所有的卡片
        SharedPreferences spf = requireActivity().
                getSharedPreferences("db", Context.MODE_PRIVATE);
        // With no stored cards there are no rows and both totals stay zero, so the empty state
        // shows even when the month has records.
        String json=spf.getString("list","");
        if(!json.equals("")){
            Gson gson=new Gson();
            cardBeanList=gson.fromJson(json, new TypeToken<List<CardBean>>(){}.getType());
        }
        //按照卡类型进行分组,目前是零散的
        //循环获取小表的卡
        double expense = 0.00;
        double income = 0.00;
        // Each card scans all the month's records, so the work grows with cards times records. A
        // record whose card type matches no card adds to no total.
        for (int i=0;i<cardBeanList.size();i++){
            //组建各个卡的类别收入和支出
            double cardExpense=0;
            double cardIncome=0;

            //判断每个卡的收支，如果卡类型一致就增加，否则跳过
            //根据交易记录表的判断，如果支付类型是1，则证明是支出，是2则是收入
            for (int j=0;j<monthRecords.size();j++){
                if(monthRecords.get(j).getCardType().
                        equals(cardBeanList.get(i).getType())&&String.valueOf(monthRecords.get(j).getType()).equals("1")){
                    cardExpense += Double.valueOf(monthRecords.get(j).getMoney());
                }else if(monthRecords.get(j).getCardType().
                        equals(cardBeanList.get(i).getType())&&String.valueOf(monthRecords.get(j).getType()).equals("2")){
                    cardIncome += Double.valueOf(monthRecords.get(j).getMoney());
                }
            }
            //绑定查询到当前的数据
            expense += cardExpense;
            income += cardIncome;

            // Each row carries the card type, the income and the expense as strings; for example,
            // 500 and 300 become "500.0" and "300.0".
            list.add(new TallyAccountBean.ListBean(cardBeanList.get(i).getType(),String.valueOf(cardIncome),String.valueOf(cardExpense)));
        }

        //计算全月收益
        double net = income - expense;
        //拿到上个月的收益，然后做差值
        Double lastMonthNet = getMonthMoney(String.valueOf(Integer.parseInt(selectedMonth)-1));

        //赋值全月收益和全月对比
        // This month's card-matched net minus last month's net. Last month's net comes from
        // getMonthMoney, which sums every record regardless of card.
        cashCompared.setText(String.valueOf(net - lastMonthNet));
        // The same value as net, so the surplus counts only records that matched a card.
        cashSurplus.setText(String.valueOf(income - expense));


        if (!list.isEmpty()) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        adapter.setmDatas(list);
        // Unlike the sectioned adapter on the ledger screen, this rebinds the whole list with the
        // standard RecyclerView call.
        adapter.notifyDataSetChanged();

    }

    /**
     * Returns income minus expense over all the records of payTime, whatever their card. If
     * payTime fails to parse, the format call throws inside the try and 0.0 is returned. For
     * example, income 800 and expense 650 give 150.0.
     */
    private Double getMonthMoney(String payTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        Date lastDate = null;
        try {
            lastDate = dateFormat.parse(payTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        double expense = 0.00;
        double income = 0.00;

        try {
            payTime = dateFormat.format(lastDate);
            //查询该月数据
            Query<BookingLogBean> monthData = DBRepository.getDaoSession()
                    .getBookingLogBeanDao()
                    .queryBuilder()
                    .where(BookingLogBeanDao.Properties.MonthDate.eq(payTime))
                    .orderDesc(BookingLogBeanDao.Properties.CreateTime)
                    .build();

            if (monthData != null) {
                List<BookingLogBean> monthDataList = monthData.list();
                for (BookingLogBean item : monthDataList) {
                    if (item.getType() == 1) { //类型一（支出）
                        expense += Double.valueOf(item.getMoney());  //该月总支出
                    } else if (item.getType() == 2) {
                        income += Double.valueOf(item.getMoney());    //该月总收入
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        //该月收益
        return income - expense;
    }

    @Override
    public void onResume() {
        super.onResume();
        swipe.setRefreshing(true);
        // Unlike the ledger screen, the data itself loads after one second, so no rows show until
        // then. The list is emptied first, because a month picked meanwhile has loaded its rows.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                list.clear();
                loadMonthData(selectedMonth);
                swipe.setRefreshing(false);
            }
        }, 1000);

    }

    @Override
    public void onStop() {
        super.onStop();
        // The list is also emptied on stop, so the rows are gone before the next onResume reload.
        list.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Toast.makeText(requireActivity(), "第san个碎片销毁", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The pending reload is dropped and the list emptied; onResume posts the reload again.
        handler.removeCallbacksAndMessages(null);
        list.clear();
    }

    /**
     * Opens a picker limited to months up to the current one. Picking a month relabels the screen
     * and reloads it.
     */
    @OnClick({R2.id.layout_data})
    public void onViewClicked() {
        //日期弹窗
        TimePickerBuilder pickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date, View v) {//选中事件回调
                dataYear.setText(DateUtils.date2Str(date, "yyyy 年"));
                dataMonth.setText(DateUtils.date2Str(date, "MM"));

                selectedMonth = dataYear.getText().toString().substring(0,4)
                        +dataMonth.getText().toString().substring(0,2);

                //选择完成后先清空数据，然后重置数据
                list.clear();
                // The view is refreshed with the empty list before loadMonthData appends the new
                // month's rows.
                adapter.notifyDataSetChanged();
                loadMonthData(selectedMonth);

            }

        });
        // With no start date and an end of now, later months cannot be chosen. Only the year and
        // month wheels are shown.
        pickerBuilder.setRangDate(null, Calendar.getInstance())
                .setType(new boolean[]{true, true, false, false, false, false})
                .build()
                .show();
    }
}
