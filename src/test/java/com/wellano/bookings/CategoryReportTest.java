/*
 * Drives the main screen's 类别报表 tab under Robolectric against records written straight into the
 * local database, and checks the totals, pie chart and ranking it shows. Each test first saves
 * booking rows through save, then openReport builds the main activity and switches to the tab, and
 * the helpers read views from the fragment root kept in report. The tab shows one kind of record
 * at a time: type 1 rows under 总支出 first, and type 2 rows under 总收入 after layout_center is
 * clicked. pickMonth moves the report to another month through its year and month picker dialog.
 */
package com.wellano.bookings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.PieChart;
import com.sollaza.jay.tallybook.db.SQLite.DBRepository;
import com.sollaza.jay.tallybook.entity.BookingLogBean;
import com.wellano.bookings.ui.activity.AppMainActivity;
import com.zsxf.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/** Job 7: the 类别报表 tab of the main screen. */
@RunWith(RobolectricTestRunner.class)
public class CategoryReportTest {
    /**
     * Shared by every test and started once for the class; nothing here reads it, but it is kept
     * up while the activities run.
     */
    private static StandInServer server;
    /**
     * Root view of the report fragment, set by openReport; the text, click, rank, slices and
     * pickMonth helpers all need openReport to have run first.
     */
    private View report;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /**
     * Returns a day inside the month that lies the given number of months before the current one;
     * 0 means this month.
     */
    private static Date monthsAgo(int months) {
        Calendar calendar = Calendar.getInstance();
        // Moving to day 1 before stepping back gives a definite day inside the target month,
        // whatever today's day of the month is.
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, -months);
        return calendar.getTime();
    }

    /**
     * Inserts one record directly through the DAO, so the report sees it as soon as the tab is
     * built.
     */
    private static void save(int type, String category, String money, Date day) {
        // The day is passed both as a Date and formatted as yyyyMM, six digits of year then month;
        // the entry time is always now and the payment text is fixed.
        DBRepository.getDaoSession().getBookingLogBeanDao().insert(new BookingLogBean(null, type, category, money,
                day, new SimpleDateFormat("yyyyMM").format(day), new Date(), "现金", ""));
    }

    private void openReport() {
        // setup() takes the activity through create, start and resume, so its views and the bottom
        // bar exist.
        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        // The second child of main_bottom_bar is expected to be the report tab; the assertion
        // below fails if the order changes.
        TextView tab = (TextView) ((ViewGroup) activity.findViewById(R.id.main_bottom_bar)).getChildAt(1);
        assertEquals("类别报表", tab.getText().toString());
        tab.performClick();
        // Runs the looper tasks queued by the click so the fragment is attached before it is
        // looked up.
        shadowOf(Looper.getMainLooper()).idle();
        // The report fragment is found by the tag "1", matching its position in the bottom bar.
        report = activity.getSupportFragmentManager().findFragmentByTag("1").getView();
    }

    private String text(int id) {
        return ((TextView) report.findViewById(id)).getText().toString();
    }

    private void click(int id) {
        report.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Joins every laid-out ranking row as "name percent money;", so two rows read like "餐饮 83.47%
     * 50.5;交通 16.53% 10.0;" and no rows give "".
     */
    private String rank() {
        RecyclerView list = report.findViewById(R.id.rv_list);
        StringBuilder rows = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            rows.append(((TextView) row.findViewById(R.id.type_name)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.type_percent)).getText()).append(' ')
                    .append(((TextView) row.findViewById(R.id.type_money)).getText()).append(';');
        }
        return rows.toString();
    }

    /**
     * Counts the pie chart's entries, one per category of the kind shown.
     */
    private int slices() {
        return ((PieChart) report.findViewById(R.id.chart)).getData().getDataSet().getEntryCount();
    }

    /**
     * Opens the month picker from layout_data, sets its year and month wheels to those of the
     * given date, and confirms.
     */
    private void pickMonth(Date month) {
        click(R.id.layout_data);
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(month);
        // The dialog's custom view holds the year picker first and the month picker second;
        // Calendar months start at 0, hence the +1 for the month wheel.
        ViewGroup layout = (ViewGroup) shadowOf(dialog).getView();
        ((NumberPicker) layout.getChildAt(0)).setValue(calendar.get(Calendar.YEAR));
        ((NumberPicker) layout.getChildAt(1)).setValue(calendar.get(Calendar.MONTH) + 1);
        // Confirming runs the report's reload; idling afterwards lets the refreshed views be read.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void reportTabShowsCategoriesOfTheChosenKindRankedAndToggles() {
        Date today = new Date();
        save(1, "餐饮", "30", today);
        save(1, "交通", "10", today);
        save(1, "餐饮", "20.5", today);
        save(2, "工资", "100", today);
        openReport();

        // The type 2 salary row is not counted here: expenses are 30 + 10 + 20.5 = 60.5.
        assertEquals("总支出", text(R.id.center_title));
        assertEquals("60.5", text(R.id.center_money));
        assertEquals(2, slices());
        // Two 餐饮 rows merge into one category, 30 + 20.5 = 50.5, which beats 交通's 10 and so heads
        // the summary.
        assertEquals("餐饮", text(R.id.title));
        assertEquals("50.5", text(R.id.money));
        // other_money is the total less the leading category: 60.5 - 50.5 = 10.0.
        assertEquals("10.0", text(R.id.other_money));
        // Both values are income minus expense, 100 - 60.5 = 39.5; with no records last month the
        // comparison figure comes out the same.
        assertEquals("39.5", text(R.id.cash_surplus));
        assertEquals("39.5", text(R.id.cash_compared));

        View ranking = report.findViewById(R.id.layout_typedata);
        // The ranking stays hidden until item_type is clicked, and item_other hides it again.
        assertEquals(View.GONE, ranking.getVisibility());
        click(R.id.item_type);
        assertEquals(View.VISIBLE, ranking.getVisibility());
        assertEquals("支出排行榜", text(R.id.rank_title));
        // Each share is the category's sum over the total, to two places: 50.5 / 60.5 = 83.47%, 10
        // / 60.5 = 16.53%.
        assertEquals("餐饮 83.47% 50.5;交通 16.53% 10.0;", rank());
        click(R.id.item_other);
        assertEquals(View.GONE, ranking.getVisibility());

        // Clicking the centre switches the report to type 2 records, where one 工资 row of 100
        // leaves nothing for other_money.
        click(R.id.layout_center);
        assertEquals("总收入", text(R.id.center_title));
        assertEquals("100.0", text(R.id.center_money));
        assertEquals("工资", text(R.id.title));
        assertEquals("0.0", text(R.id.other_money));
        assertEquals(1, slices());
    }

    @Test
    public void sumsPerCategoryWithinTheKindAndTheMonth() {
        Date today = new Date();
        save(1, "餐饮", "10", today);
        save(1, "交通", "25", today);
        save(1, "餐饮", "20", today);
        save(2, "餐饮", "55", today);
        // Sits in the previous month, so it counts only once pickMonth selects that month.
        save(1, "餐饮", "100", monthsAgo(1));
        openReport();
        click(R.id.item_type);

        // 餐饮's income and last month's 餐饮 stay out of this month's expense ranking.
        assertEquals("餐饮 54.55% 30.0;交通 45.45% 25.0;", rank());
        // This month's expense is 10 + 20 + 25 = 55, with 餐饮 at 30 and 25 left over, and 55 / 30
        // gives 54.55%.
        assertEquals("55.0", text(R.id.center_money));
        assertEquals("25.0", text(R.id.other_money));
        // The type 2 餐饮 row of 55 matches the 55 of expenses, so the surplus is 0.0; last month's
        // surplus was 0 - 100 = -100, and the asserted 100.0 is this month's 0 minus that.
        assertEquals("0.0", text(R.id.cash_surplus));
        assertEquals("100.0", text(R.id.cash_compared));

        pickMonth(monthsAgo(1));
        assertEquals("餐饮 100.00% 100.0;", rank());
        // Last month has the 100 expense and no income, so the surplus is 0 - 100.
        assertEquals("-100.0", text(R.id.cash_surplus));

        // A month without records: zeros and an empty chart.
        pickMonth(monthsAgo(2));
        // Two months back holds no rows: nothing is ranked, the chart has no entries and the
        // leading category reads 无.
        assertEquals("", rank());
        assertEquals(0, slices());
        assertEquals("0.0", text(R.id.center_money));
        assertEquals("无", text(R.id.title));
        assertEquals("0.0", text(R.id.money));
        assertEquals("0.0", text(R.id.other_money));
        assertEquals("0.0", text(R.id.cash_surplus));
    }
}
