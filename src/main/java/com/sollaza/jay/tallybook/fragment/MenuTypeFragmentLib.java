/*
 * Reads one month's ledger rows from the greenDAO session and turns them into the category report.
 * initEventAndData sets the starting month from today and wires up the refresh control, the list
 * and the adapter. onResume, pull-to-refresh, the kind toggle and the month picker all lead into
 * loadMonthData with selectedMonth. loadMonthData refills the shared list in place, since the
 * adapter holds it by reference, then redraws the chart and the summary texts. The previous
 * month's net comes from MenuFirstFragmentLib.getMonthMoney.
 */
package com.sollaza.jay.tallybook.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.sollaza.jay.tallybook.R;
import com.sollaza.jay.tallybook.adapter.TallyTypeAdapter;
import com.sollaza.jay.tallybook.bean.TallyTypeBean;
import com.sollaza.jay.tallybook.db.SQLite.DBRepository;
import com.sollaza.jay.tallybook.entity.BookingLogBean;
import com.sollaza.jay.tallybook.entity.dao.BookingLogBeanDao;
import com.wellano.bookings.util.DateUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.greendao.query.Query;

/**
 * Category report screen. For the selected month and kind (expense or income) it shows a pie chart
 * of the totals per category, the categories ranked by total, and the month's net and its
 * difference from the previous month. The views are bound by
 * MenuTypeFragmentLib_ViewBinding, which also routes the four container clicks to onViewClicked.
 */
public class MenuTypeFragmentLib extends LibBaseFragment {
    /**
     * This and the view fields below are set by the view binding in onViewCreated, before
     * initEventAndData, and are null until then.
     */
    PieChart mChart;
    TextView centerTitle;
    TextView centerMoney;
    LinearLayout layoutCenter;
    ImageView centerImg;
    TextView dataYear;
    TextView dataMonth;
    LinearLayout layoutData;
    TextView cashSurplus;
    TextView cashCompared;
    CircleImageView circleBg;
    ImageView circleImg;
    RelativeLayout layoutCircle;
    TextView title;
    TextView money;
    TextView rankTitle;
    RelativeLayout layoutOther;
    TextView otherMoney;
    SwipeRefreshLayout swipe;
    RelativeLayout itemType;
    RelativeLayout itemOther;
    RecyclerView rvList;
    LinearLayout layoutTypedata;

    /**
     * Created in initEventAndData over list; loadMonthData needs it, which holds because onResume
     * comes after onViewCreated.
     */
    private TallyTypeAdapter adapter;
    /**
     * Categories of the shown kind, largest total first. loadMonthData rebuilds it on every load.
     */
    private List<TallyTypeBean> list = new ArrayList<>();
    /**
     * Selected month as "yyyyMM", as on the ledger screen.
     */
    private String selectedMonth;
    /**
     * Shown kind, as BookingLogBean's type: 1 expense, 2 income.
     */
    private int type = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_menu_type;
    }

    /**
     * The year text has the form "yyyy 年" and the month text "MM", so their first four and first
     * two characters join into a six-digit "yyyyMM" string.
     */
    @Override
    protected void initEventAndData() {
        //获取全年份以及全月份
        dataYear.setText(DateUtils.getCurYear("yyyy 年"));
        dataMonth.setText(DateUtils.date2Str(new Date(), "MM"));
        //当前选中的年月（yyyyMM）
        selectedMonth = dataYear.getText().toString().substring(0, 4)
                + dataMonth.getText().toString().substring(0, 2);

        swipe.setColorSchemeColors(
                getResources().getColor(R.color.text_red),
                getResources().getColor(R.color.text_red));
        swipe.setDistanceToTriggerSync(200);// 设置手指在屏幕下拉多少距离会触发下拉刷新
        // The spinner stops 200 px from the top, unscaled, the same distance the pull must reach
        // to trigger.
        swipe.setProgressViewEndTarget(false, 200);
        swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The reload runs on the main thread and finishes before the spinner is cleared on
                // the next line.
                loadMonthData(selectedMonth);
                swipe.setRefreshing(false);
            }
        });

        rvList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // The adapter keeps this exact list instance; loadMonthData must clear and refill it
        // rather than assign a new list, or the adapter would keep showing the old rows.
        adapter = new TallyTypeAdapter(R.layout.item_tally_type, list);
        rvList.setAdapter(adapter);
    }

    /**
     * Loads one "yyyyMM" month: sums the shown kind per category, ranks the categories, fills the
     * chart, the center, the largest-category row and the rest, then the net and compared totals.
     */
    private void loadMonthData(String payTime) {
        // Parsing and reformatting brings payTime back to "yyyyMM". The month must parse: on
        // ParseException the trace is printed and lastDate stays null, which format cannot take.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMM");
        Date lastDate = null;
        try {
            lastDate = dateFormat.parse(payTime);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        payTime = dateFormat.format(lastDate);

        // Selects every row whose MonthDate equals the month, newest CreateTime first. The order
        // matters only for ties: the LinkedHashMap keeps the order in which categories are first
        // seen, and the stable sort below keeps that order among equal totals.
        Query<BookingLogBean> monthQuery = DBRepository.getDaoSession()
                .getBookingLogBeanDao()
                .queryBuilder()
                .where(BookingLogBeanDao.Properties.MonthDate.eq(payTime))
                .orderDesc(BookingLogBeanDao.Properties.CreateTime)
                .build();
        double expense = 0.00;
        double income = 0.00;
        //按类别分组（只算当前收支类型）
        Map<String, Double> map = new LinkedHashMap<>();
        for (BookingLogBean item : monthQuery.list()) {
            // Double.valueOf throws NumberFormatException on money text that is not a number,
            // which ends the whole load.
            double value = Double.valueOf(item.getMoney());
            // Both kinds are summed whatever type is shown, because the net below needs both; rows
            // of any other type count toward neither.
            if (item.getType() == 1) { //类型一（支出）
                expense += value;
            } else if (item.getType() == 2) { //类型2 (收入)
                income += value;
            }
            // Only the shown kind goes into the per-category map. For example, expense rows food
            // 12.5 and food 7.5 plus an income row of 30 give {food=20.0} when type is 1.
            if (item.getType() == type) {
                Double sum = map.get(item.getCategory());
                map.put(item.getCategory(), sum == null ? value : sum + value);
            }
        }
        // total equals the sum of the map's values, since both add up the same rows.
        double total = type == 1 ? expense : income;

        List<Map.Entry<String, Double>> entries = new ArrayList<>(map.entrySet());
        //按金额倒序
        Collections.sort(entries, new Comparator<Map.Entry<String, Double>>() {
            @Override
            public int compare(Map.Entry<String, Double> o1, Map.Entry<String, Double> o2) {
                // The arguments are swapped to sort in descending order: totals 20, 50 and 5 sort
                // to 50, 20, 5.
                return Double.compare(o2.getValue(), o1.getValue());
            }
        });
        int[] colors = getResources().getIntArray(R.array.type_colors);
        list.clear();
        List<PieEntry> pieEntries = new ArrayList<>();
        List<Integer> pieColors = new ArrayList<>();
        double rest = 0.00;
        for (int i = 0; i < entries.size(); i++) {
            double value = entries.get(i).getValue();
            // Colors cycle when there are more categories than palette entries; with n colors,
            // category n+1 reuses colors[0].
            int color = colors[i % colors.length];
            // The share is value*100/total as text, so 20 out of 80 gives "25.00%". With no rows
            // the loop never runs, so total is never 0 here.
            list.add(new TallyTypeBean(entries.get(i).getKey(), value,
                    String.format("%.2f%%", value * 100 / total), color));
            pieEntries.add(new PieEntry((float) value));
            pieColors.add(color);
            // Index 0 is the largest category and gets its own row; the rest add up to the other
            // row, so 50, 20 and 5 give rest 25.
            if (i > 0) {
                rest += value;
            }
        }
        // The notify comes after the list is refilled, so the adapter redraws from the new rows.
        adapter.notifyDataSetChanged();

        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setColors(pieColors);
        // The slices carry no labels; pieColors lines up index by index with pieEntries and with
        // the list rows.
        mChart.setData(new PieData(dataSet));
        mChart.invalidate();

        centerTitle.setText(type == 1 ? "总支出" : "总收入");
        centerMoney.setText(String.valueOf(total));
        centerImg.setImageResource(type == 1 ? android.R.drawable.arrow_down_float : android.R.drawable.arrow_up_float);
        rankTitle.setText(type == 1 ? "支出排行榜" : "收入排行榜");

        //最大的类别，其余合计为其他
        if (list.isEmpty()) {
            // With no rows of the shown kind, the top row shows a grey circle, "无" and 0.0, and
            // rest stays 0.
            circleBg.setImageDrawable(new ColorDrawable(Color.LTGRAY));
            title.setText("无");
            money.setText(String.valueOf(0.00));
        } else {
            circleBg.setImageDrawable(new ColorDrawable(list.get(0).getColor()));
            title.setText(list.get(0).getName());
            money.setText(String.valueOf(list.get(0).getMoney()));
        }
        otherMoney.setText(String.valueOf(rest));

        //全月收益，以及与上个月收益的差值（同记账页）
        double net = income - expense;
        // The previous month is the number selectedMonth minus 1, so a month ending in 05 becomes
        // one ending in 04 in the same year.
        Double lastMonthNet = MenuFirstFragmentLib.getMonthMoney(String.valueOf(Integer.parseInt(selectedMonth) - 1));
        // The result is this month's net minus last month's: a net of 300 against 120 shows 180.0.
        // The net counts both kinds whatever type is shown.
        cashCompared.setText(String.valueOf(net - lastMonthNet));
        cashSurplus.setText(String.valueOf(net));
    }

    @Override
    public void onResume() {
        super.onResume();
        // The report reloads on every resume, so rows added on other screens appear; this is also
        // the first load after the view is set up.
        loadMonthData(selectedMonth);
    }

    /**
     * Called by MenuTypeFragmentLib_ViewBinding for layout_center, layout_data, item_type and
     * item_other.
     */
    public void onViewClicked(View view) {
        int i = view.getId();
        // The center toggles type between 1 and 2 and reloads the same month; the date area opens
        // a picker; both rank rows show or hide the list.
        if (i == R.id.layout_center) {
            //切换支出/收入
            type = type == 1 ? 2 : 1;
            loadMonthData(selectedMonth);
        } else if (i == R.id.layout_data) {
            //日期弹窗
            TimePickerBuilder pickerBuilder = new TimePickerBuilder(getActivity(), new OnTimeSelectListener() {
                @Override
                public void onTimeSelect(Date date, View v) {//选中事件回调
                    dataYear.setText(DateUtils.date2Str(date, "yyyy 年"));
                    dataMonth.setText(DateUtils.date2Str(date, "MM"));
                    // Uses the same "yyyyMM" derivation as initEventAndData, so both paths produce
                    // the same format.
                    selectedMonth = dataYear.getText().toString().substring(0, 4)
                            + dataMonth.getText().toString().substring(0, 2);
                    loadMonthData(selectedMonth);
                }
            });
            // The range ends at the current time, so later months cannot be picked; the flags show
            // only the year and month wheels.
            pickerBuilder.setRangDate(null, Calendar.getInstance())
                    .setType(new boolean[]{true, true, false, false, false, false})
                    .build()
                    .show();
        } else if (i == R.id.item_type || i == R.id.item_other) {
            //展开/收起排行榜
            layoutTypedata.setVisibility(layoutTypedata.getVisibility() == View.VISIBLE ? View.GONE : View.VISIBLE);
        }
    }
}
