/*
 * Shows one month of booking records grouped by day, newest day first, together with the month's
 * net (income minus expense) and how it differs from the previous month. initEventAndData builds
 * selectedMonth (yyyyMM) from the year and month labels and wires the pull-to-refresh and the
 * sticky-header list to the shared list. onResume, pull-to-refresh and the month picker each call
 * loadMonthData with selectedMonth. loadMonthData queries the records whose MonthDate matches,
 * totals them, appends one DaylistBean per day to the shared list and calls getMonthMoney for the
 * previous month. onPause empties the list, so the load in the next onResume starts from nothing.
 */
package com.sollaza.jay.tallybook.fragment;

import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.R2;
import com.sollaza.jay.tallybook.adapter.TallyDetailAdapter;
import com.sollaza.jay.tallybook.bean.DaylistBean;
import com.sollaza.jay.tallybook.bean.MessageEvent;
import com.sollaza.jay.tallybook.db.SQLite.DBRepository;
import com.sollaza.jay.tallybook.entity.BookingLogBean;
import com.sollaza.jay.tallybook.entity.dao.BookingLogBeanDao;
import com.sollaza.jay.tallybook.stickyheader.StickyHeaderGridLayoutManager;
import com.wellano.bookings.util.DateUtils;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.greendao.query.Query;

public class MenuFirstFragmentLib extends LibBaseFragment {
    @BindView(R2.id.rv_list)
    RecyclerView rvList;
    @BindView(R2.id.swipe)
    SwipeRefreshLayout swipe;
    @BindView(R2.id.float_btn)
    FloatingActionButton floatBtn;
    @BindView(R2.id.ll_empty)
    LinearLayout llEmpty;
    @BindView(R2.id.data_year)
    TextView dataYear;
    @BindView(R2.id.layout_data)
    LinearLayout layoutData;
    @BindView(R2.id.data_month)
    TextView dataMonth;
    @BindView(R2.id.cash_surplus)
    TextView cashSurplus;
    @BindView(R2.id.cash_compared)
    TextView cashCompared;

    private static final int SPAN_SIZE = 1;
    private StickyHeaderGridLayoutManager mLayoutManager;
    private TallyDetailAdapter adapter;
    /**
     * The adapter is given this same list. loadMonthData only appends to it, so every caller empties
     * it first or the days appear twice.
     */
    private List<DaylistBean> list = new ArrayList<>();
    /**
     * Year and month of the records on screen as yyyyMM, for example "202405". Only
     * initEventAndData and the picker callback write it, and every load reads it.
     */
    private String selectedMonth;

    Unbinder unbinder;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_first;
    }

    @Override
    protected void initEventAndData() {


        //获取全年份以及全月份
        dataYear.setText(DateUtils.getCurYear("yyyy 年"));
        // The year label starts with four digits ("2024 年") and the month label is two digits
        // ("05"), so the substrings below join to "202405".
        dataMonth.setText(DateUtils.date2Str(new Date(), "MM"));
        //当前选中的年月（yyyyMM）
        selectedMonth = dataYear.getText().toString().substring(0, 4)
                + dataMonth.getText().toString().substring(0, 2);

        swipe.setColorSchemeColors(
                mContext.getResources().getColor(R.color.text_red),
                mContext.getResources().getColor(R.color.text_red));
        swipe.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        // With scale off, the spinner stops 200 px down from the top of the view.
        swipe.setProgressViewEndTarget(false, 200);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A Handler made with no looper uses the current thread's looper, here the main
                // thread, so run may update views.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // Cleared because loadMonthData appends. The reload itself runs one second
                        // after the pull.
                        list.clear();
                        loadMonthData(selectedMonth);
                        swipe.setRefreshing(false);
                    }
                }, 1000);
            }
        });

        mLayoutManager = new StickyHeaderGridLayoutManager(SPAN_SIZE);
        mLayoutManager.setHeaderBottomOverlapMargin(5);

        // Removals finish at once and report no animation, so rows dropped by a clear vanish
        // instantly instead of fading while the list is refilled.
        rvList.setItemAnimator(new DefaultItemAnimator() {
            @Override
            public boolean animateRemove(RecyclerView.ViewHolder holder) {
                dispatchRemoveFinished(holder);
                return false;
            }
        });

        rvList.setLayoutManager(mLayoutManager);
        // The adapter holds this same list object, so clearing or appending to the field changes
        // what it shows.
        adapter = new TallyDetailAdapter(mContext, list);
        rvList.setAdapter(adapter);

    }

    /**
     * Parses payTime as yyyyMM and formats it again to get the MonthDate key, then reads that
     * month's records, newest CreateTime first. Because the result is appended to the field list,
     * the caller must clear the list first.
     */
    private void loadMonthData(String payTime) {
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        Date lastDate = null;
        try {
            lastDate = dateFormat.parse(payTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        payTime = dateFormat.format(lastDate);

        Query<BookingLogBean> monthQuery = DBRepository.getDaoSession()
                .getBookingLogBeanDao()
                .queryBuilder()
                .where(BookingLogBeanDao.Properties.MonthDate.eq(payTime))
                .orderDesc(BookingLogBeanDao.Properties.CreateTime)
                .build();
        // The totals start at zero, so a month with no records shows a net of 0.0.
        double expense = 0.00;
        double income = 0.00;
        double net = 0.00;
        if (monthQuery != null) {
            List<BookingLogBean> monthRecords = monthQuery.list();
            //按照时间分组（需要时间转化）
            final SimpleDateFormat dayFormat = new SimpleDateFormat("yyyy-MM-dd");
            List<String> dateStr = new ArrayList<>();
            //描述日期分组
            Map<String, List<BookingLogBean>> map = new HashMap<>();
            // Records with a type other than 1 or 2 still show under their day but add to neither
            // total. Records arrive newest CreateTime first, so each day's list keeps that order.
            for (BookingLogBean item : monthRecords) {
                if (item.getType() == 1) { //类型一（支出）
                    expense += Double.valueOf(item.getMoney());  //计算本月总支出
                } else if (item.getType() == 2) { //类型2 (收入)
                    income += Double.valueOf(item.getMoney());    //计算本月总收入
                }
                String dateString = dayFormat.format(item.getTallyDate());
                if (map.containsKey(dateString)) {
                    List<BookingLogBean> list = map.get(dateString);
                    list.add(item);
                    map.put(dateString, list);
                } else {
                    // A day is added to dateStr only the first time it is seen, so each day
                    // appears once and becomes one section.
                    dateStr.add(dateString);
                    List<BookingLogBean> list = new ArrayList<>();
                    list.add(item);
                    map.put(dateString, list);
                }
            }

            //排序（按日期时间倒序）
            // Newest day first. Dates that fail to parse compare equal, and the stable sort keeps
            // their current order.
            Collections.sort(dateStr, new Comparator<String>() {
                @Override
                public int compare(String date1, String date2) {
                    try {
                        long dt1 = dayFormat.parse(date1).getTime();
                        long dt2 = dayFormat.parse(date2).getTime();
                        if (dt1 > dt2) {
                            return -1;
                        } else if (dt1 < dt2) {
                            return 1;
                        } else {
                            return 0;
                        }
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    return 0;
                }
            });

            // One DaylistBean per day, in the sorted order, holding the records gathered in the
            // map for that day.
            List<DaylistBean> dayFinalList = new ArrayList<>();
            for (String time : dateStr) {
                DaylistBean daylistBean = new DaylistBean();
                daylistBean.setTime(time);
                List<BookingLogBean> bookingLogBeans = map.get(time);
                daylistBean.setDataList(bookingLogBeans);
                dayFinalList.add(daylistBean);
            }
            if (!dayFinalList.isEmpty()) {
                list.addAll(dayFinalList);
            }

            // This month's net is income minus expense. For example, 500 - 300 = 200.
            net = income - expense;
            Log.d("jieyu", "net======: " + net);
        }
        // The previous month is selectedMonth minus one as a number. For January, "202401" becomes
        // "202400", which the lenient yyyyMM parse in getMonthMoney rolls back to "202312".
        Log.d("jieyu", "前一个月日期: " + "=====" + String.valueOf(Integer.parseInt(selectedMonth) - 1));
        // This uses the previous month's net from getMonthMoney, which runs the same query and
        // totals but does no grouping.
        Double lastMonthNet = getMonthMoney(String.valueOf(Integer.parseInt(selectedMonth) - 1));
        Log.d("jieyu", "lastMonthNet======: " + lastMonthNet);
        //赋值全月收益和全月对比
        // The compared figure is this month's net minus last month's. For example, 200 - 150 = 50.
        cashCompared.setText(String.valueOf(net - lastMonthNet));
        // String.valueOf on a double always shows a decimal part, so a net of 200 is displayed as
        // "200.0".
        cashSurplus.setText(String.valueOf(net));


        // The empty-state layout shows only when no day was loaded.
        if (!list.isEmpty()) {
            llEmpty.setVisibility(View.GONE);
        } else {
            llEmpty.setVisibility(View.VISIBLE);
        }
        adapter.setmDatas(list);
        adapter.notifyAllSectionsDataSetChanged();

    }

    /**
     * Reads the records for payTime and returns income minus expense; for example, income 800 and
     * expense 650 give 150.0. If the parse fails, lastDate stays null, the format call throws
     * inside the try, and the method returns 0.0. Any failure while querying or summing returns
     * the totals reached so far.
     */
    static Double getMonthMoney(String payTime) {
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
        // The load below runs synchronously. The spinner is only shown for one second after it.
        swipe.setRefreshing(true);
        loadMonthData(selectedMonth);
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                swipe.setRefreshing(false);
            }
        }, 1000);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Emptied here because onResume appends without clearing, and each return to this screen
        // would otherwise repeat every day.
        list.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The floating button posts a "login" MessageEvent on the default EventBus for its
     * subscribers. The date bar opens a year-and-month picker.
     */
    @OnClick({R2.id.float_btn, R2.id.layout_data})
    public void onViewClicked(View view) {
        int i = view.getId();
        if (i == R.id.float_btn) {
            //EventBus传递事件
            EventBus.getDefault().post(new MessageEvent("login"));
        } else if (i == R.id.layout_data) {
            //日期弹窗
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    dataYear.setText(DateUtils.date2Str(date, "yyyy 年"));
                    dataMonth.setText(DateUtils.date2Str(date, "MM"));


                    // Rebuilt from the labels the same way as in initEventAndData, so it stays in
                    // yyyyMM form.
                    selectedMonth = dataYear.getText().toString().substring(0, 4) + dataMonth.getText().toString().substring(0, 2);

                    //选择完成后先清空数据，然后重置数据
                    list.clear();
                    // The view is told that the list is empty before the reload fills it again.
                    adapter.notifyAllSectionsDataSetChanged();
                    loadMonthData(selectedMonth);
                }
            });
            // With no start date and an end of the current time, months after the current one
            // cannot be picked. The type flags keep only the year and month wheels.
            pickerBuilder.setRangDate(null, Calendar.getInstance())
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .build()
                    .show();
        }
    }
}
