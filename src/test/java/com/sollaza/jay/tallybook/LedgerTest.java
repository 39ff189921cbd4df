/*
 * Robolectric tests that drive the ledger screens the way a user would. They put records straight
 * into the DBRepository DAO and cards into the "db" preferences file, open AppMainActivity, then
 * read back the text of each tab's list and summary views. One StandInServer runs for the whole
 * class and is used only by logIn. The main activity controller is kept in a field so closeMain
 * can take it through pause, stop and destroy after each test, and the static created counter
 * keeps rising across tests.
 */
package com.sollaza.jay.tallybook;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sollaza.jay.tallybook.activity.TallyBookNoteActivity;
import com.sollaza.jay.tallybook.db.SQLite.DBRepository;
import com.sollaza.jay.tallybook.entity.BookingLogBean;
import com.wellano.bookings.ui.activity.AppMainActivity;
import com.wellano.bookings.ui.activity.CardActivity;
import com.wellano.bookings.util.ResponseUtils;
import com.zsxf.server.StandInServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

/** Adding a record, the month ledger, the accounts and the cards, as AppMainActivity opens them. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class LedgerTest {
    /**
     * Order matters: the note screen's spinner index 1 and the accounts tab's second row both
     * refer to the second entry, 支付宝.
     */
    static final String CARDS = "[{\"type\":\"工行\",\"flag\":\"\",\"showEditIv\":true},"
            + "{\"type\":\"支付宝\",\"flag\":\"\",\"showEditIv\":true}]";

    static StandInServer server;
    /** Creation times of the records made here: increasing, so later records count as newer. */
    static long created;
    ActivityController<AppMainActivity> main;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the server take any free port.
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void closeMain() {
        if (main != null) {
            // A test that has already destroyed its activity sets main to null so that this
            // teardown is skipped.
            main.pause().stop().destroy();
        }
    }

    @Test
    public void plusOpensNoteScreenWhoseRecordTheLedgerShows() throws Exception {
        logIn();
        cards(CARDS);
        AppMainActivity activity = startMain();
        activity.findViewById(R.id.float_btn).performClick();
        // The captured Intent is used below to build the note screen, so any extras the plus
        // button puts on it reach that activity.
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(TallyBookNoteActivity.class.getName(), next.getComponent().getClassName());

        TallyBookNoteActivity note = Robolectric.buildActivity(TallyBookNoteActivity.class, next).setup().get();
        EditText money = note.findViewById(R.id.et_money);
        // An empty amount and then a lone dot must each show their own toast and leave the screen
        // open before a valid amount is saved.
        note.findViewById(R.id.btn_save).performClick();
        assertEquals("请输入金额", ShadowToast.getTextOfLatestToast());
        money.setText(".");
        note.findViewById(R.id.btn_save).performClick();
        assertEquals("金额格式不正确", ShadowToast.getTextOfLatestToast());
        assertFalse(note.isFinishing());

        // Choosing income changes the category the saved record gets, checked below as 工资. The
        // spinner index 1 that follows picks the second card of CARDS.
        note.findViewById(R.id.rb_income).performClick();
        ((Spinner) note.findViewById(R.id.sp_card)).setSelection(1);
        money.setText("88.5");
        note.findViewById(R.id.btn_save).performClick();
        assertTrue(note.isFinishing());
        // The first loaded row is this record, because nothing else has been inserted in this
        // test.
        BookingLogBean saved = DBRepository.getDaoSession().getBookingLogBeanDao().loadAll().get(0);
        assertEquals(2, saved.getType());
        assertEquals("工资", saved.getCategory());
        assertEquals("支付宝", saved.getCardType());

        // Pausing and resuming makes the main screen reload, and idle lets the reload's posted
        // work finish. Row 0 is the day header, so the record is row 1.
        main.pause().resume();
        idle();
        assertEquals("88.5", text(activity, 0, R.id.cash_surplus));
        assertTrue(rows(activity, 0).get(1).contains("+88.5"));
    }

    @Test
    public void monthGroupedByDayNewestFirstWithNetAndDifference() {
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH);
        // This month gets an expense of 30 on day 1, and an income of 100 and an expense of 20 on
        // day 2. The 40 goes to last month; when m is 0, m - 1 is -1, which the lenient Calendar
        // rolls back to December of the year before.
        record(1, "30", y, m, 1, "餐饮");
        record(2, "100", y, m, 2, "工资");
        record(1, "20", y, m, 2, "交通");
        record(1, "40", y, m - 1, 5, "购物");
        AppMainActivity activity = startMain();

        List<String> rows = rows(activity, 0);
        // Two day headers plus three records. The day-2 records are newest first, so 交通, inserted
        // after 工资, is listed above it.
        assertEquals(5, rows.size());
        assertTrue(rows.get(0), rows.get(0).startsWith(day(y, m, 2) + "支出：20.0  收入：100.0"));
        assertTrue(rows.get(1), rows.get(1).startsWith("交通"));
        assertTrue(rows.get(2), rows.get(2).startsWith("工资"));
        assertTrue(rows.get(3), rows.get(3).startsWith(day(y, m, 1)));
        // Net is 100 - 30 - 20 = 50; the difference is 50 minus last month's net of -40, that is
        // 90.
        assertEquals("50.0", text(activity, 0, R.id.cash_surplus));
        assertEquals("90.0", text(activity, 0, R.id.cash_compared));
    }

    @Test
    public void pickerSwitchesMonthAndJanuaryComparesWithDecember() {
        record(2, "10", 2023, Calendar.DECEMBER, 31, "工资");
        record(1, "5", 2024, Calendar.JANUARY, 3, "餐饮");
        AppMainActivity activity = startMain();
        // Neither record falls in the current month, so the list starts empty.
        assertTrue(rows(activity, 0).isEmpty());

        // The picker counts months from 1, unlike the 0-based Calendar constants used to create
        // the records.
        pickMonth(tabView(activity, 0), 2024, 1);
        assertEquals("2024 年", text(activity, 0, R.id.data_year));
        assertEquals("01", text(activity, 0, R.id.data_month));
        assertEquals(2, rows(activity, 0).size());
        assertEquals("-5.0", text(activity, 0, R.id.cash_surplus));
        // January's net of -5 is compared with December of the year before, whose net is 10, which
        // gives -15.
        assertEquals("-15.0", text(activity, 0, R.id.cash_compared));
    }

    @Test
    public void accountsShowEachSavedCardsMonthAndOpenTheCards() {
        cards(CARDS);
        Calendar now = Calendar.getInstance();
        int y = now.get(Calendar.YEAR), m = now.get(Calendar.MONTH);
        record(2, "100", y, m, 1, "工资", "工行");
        record(1, "30", y, m, 1, "餐饮", "工行");
        record(1, "20", y, m, 1, "交通", "支付宝");
        // 现金 is not one of the saved cards, so its 500 appears in no row and is left out of the
        // totals below.
        record(1, "500", y, m, 1, "购物", "现金");
        record(2, "60", y, m - 1, 1, "工资", "工行");
        AppMainActivity activity = startMain();
        ((ViewGroup) activity.findViewById(R.id.main_bottom_bar)).getChildAt(2).performClick();
        // idle lets the tab switch and the accounts list load finish before the title and rows are
        // read; that tab's fragment is looked up under tag "2".
        idle();

        assertEquals("账户", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // Each row is the card name followed by its income and expense for the month; 支付宝 has no
        // income, shown as 0.0.
        assertEquals(Arrays.asList("工行收入 100.0支出 30.0", "支付宝收入 0.0支出 20.0"), rows(activity, 2));
        assertEquals("50.0", text(activity, 2, R.id.cash_surplus));
        // Net is (100 - 30) + (0 - 20) = 50. Last month 工行 had only an income of 60, so the
        // difference is 50 - 60 = -10.
        assertEquals("-10.0", text(activity, 2, R.id.cash_compared));
        ((RecyclerView) tabView(activity, 2).findViewById(R.id.rv_list)).getChildAt(1).performClick();
        idle();
        assertEquals(CardActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        // a month picked, or the screen closed, while the reload after resuming is pending
        main.pause().resume();
        // m + 1 selects the current month because the picker counts from 1.
        pickMonth(tabView(activity, 2), y, m + 1);
        assertEquals(2, rows(activity, 2).size());
        main.pause().resume().pause().stop().destroy();
        // main is already destroyed, so it is cleared to keep closeMain from running the lifecycle
        // again. The final idle runs whatever was still posted against the destroyed activity, and
        // the test passes only if that throws nothing.
        main = null;
        idle();
    }

    @Test
    public void cardNeedsATypeIsSavedAndReadBack() {
        ActivityController<CardActivity> first = Robolectric.buildActivity(CardActivity.class).setup();
        CardActivity cards = first.get();
        // Adds one empty card row in edit mode.
        cards.findViewById(R.id.flotin_btn).performClick();
        idle();
        View row = ((RecyclerView) cards.findViewById(R.id.rv_card)).getChildAt(0);
        // Confirming with no type turns the type label red, shows the warning and saves nothing,
        // so "list" is still absent.
        row.findViewById(R.id.tv_ok).performClick();
        assertEquals(Color.RED, ((TextView) row.findViewById(R.id.tv_type)).getCurrentTextColor());
        assertEquals(View.VISIBLE, cards.findViewById(R.id.tv_jinggao).getVisibility());
        assertEquals("", prefs().getString("list", ""));

        ((EditText) row.findViewById(R.id.et_type)).setText("工行");
        ((EditText) row.findViewById(R.id.et_flag)).setText("工资卡");
        row.findViewById(R.id.tv_ok).performClick();
        assertEquals(View.GONE, cards.findViewById(R.id.tv_jinggao).getVisibility());
        first.pause().stop().destroy();

        // A fresh CardActivity must load the card from preferences and show it in view mode, with
        // the edit icon instead of the confirm button.
        CardActivity again = Robolectric.buildActivity(CardActivity.class).setup().get();
        idle();
        View saved = ((RecyclerView) again.findViewById(R.id.rv_card)).getChildAt(0);
        assertEquals("工行", ((EditText) saved.findViewById(R.id.et_type)).getText().toString());
        assertEquals("工资卡", ((EditText) saved.findViewById(R.id.et_flag)).getText().toString());
        assertEquals(View.GONE, saved.findViewById(R.id.tv_ok).getVisibility());
        assertEquals(View.VISIBLE, saved.findViewById(R.id.iv_edit).getVisibility());
    }

    // helpers

    AppMainActivity startMain() {
        // setup takes the activity through create, start and resume and makes it visible; idle
        // then runs the work those steps posted.
        main = Robolectric.buildActivity(AppMainActivity.class).setup();
        idle();
        return main.get();
    }

    static void idle() {
        // Runs the paused main looper and advances its clock by two seconds, so posts delayed by
        // up to that much also run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    static void logIn() throws Exception {
        // Logs in against the server whose base URL the zsxf.server system property holds, and
        // stores the returned data.token through ResponseUtils.setUserToken.
        RequestBody body = RequestBody.create(MediaType.parse("application/json"), "{\"loginAccount\":\"13800000000\"}");
        String answer = new OkHttpClient().newCall(new Request.Builder()
                .url(System.getProperty("zsxf.server") + "user/login").post(body).build()).execute().body().string();
        ResponseUtils.setUserToken(new JSONObject(answer).getJSONObject("data").getString("token"));
    }

    static SharedPreferences prefs() {
        // This is the same file and "list" key that CardActivity reads and writes, as
        // cardNeedsATypeIsSavedAndReadBack shows.
        return RuntimeEnvironment.getApplication().getSharedPreferences("db", Context.MODE_PRIVATE);
    }

    static void cards(String json) {
        prefs().edit().putString("list", json).commit();
    }

    static void record(int type, String money, int year, int month, int day, String category) {
        record(type, money, year, month, day, category, "工行");
    }

    static void record(int type, String money, int year, int month, int day, String category, String card) {
        Calendar c = Calendar.getInstance();
        // Noon keeps the record away from both ends of its day. The "%tY%<tm" key below is the
        // four-digit year followed by the two-digit month, both taken from c, and ++created gives
        // each record a later creation time than the last.
        c.set(year, month, day, 12, 0);
        BookingLogBean bean = new BookingLogBean(null, type, category, money, c.getTime(),
                String.format("%tY%<tm", c), new Date(++created), card, "");
        DBRepository.getDaoSession().getBookingLogBeanDao().insert(bean);
    }

    static String day(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.set(year, month, day);
        // %tF gives year-month-day joined by dashes, the form the day header rows start with.
        return String.format("%tF", c);
    }

    /** The visible text of each row of the list on the given tab. */
    List<String> rows(AppMainActivity activity, int tab) {
        RecyclerView list = tabView(activity, tab).findViewById(R.id.rv_list);
        List<String> rows = new ArrayList<>();
        // Only rows the RecyclerView has laid out are children, so a list longer than the
        // configured screen would be cut short here.
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(texts(list.getChildAt(i)));
        }
        return rows;
    }

    View tabView(AppMainActivity activity, int tab) {
        // The tab's fragment is found by its index as tag; a tab that has not been created yet
        // makes this throw.
        return activity.getSupportFragmentManager().findFragmentByTag(String.valueOf(tab)).getView();
    }

    String text(AppMainActivity activity, int tab, int id) {
        return ((TextView) tabView(activity, tab).findViewById(id)).getText().toString();
    }

    static String texts(View view) {
        // Any TextView, including an EditText or Button, contributes its own text and is not
        // searched further.
        if (view instanceof TextView) {
            return ((TextView) view).getText().toString();
        }
        StringBuilder all = new StringBuilder();
        if (view instanceof ViewGroup) {
            // Texts are joined depth-first with no separator, which is why a row reads like 工行收入
            // 100.0支出 30.0.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    static void pickMonth(View tab, int year, int month) {
        tab.findViewById(R.id.layout_data).performClick();
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
        // The dialog's custom view holds the year picker first and the month picker second.
        ViewGroup pickers = (ViewGroup) shadowOf(dialog).getView();
        ((NumberPicker) pickers.getChildAt(0)).setValue(year);
        ((NumberPicker) pickers.getChildAt(1)).setValue(month);
        // Confirming applies the chosen month, and idle lets the tab reload before the caller
        // reads it.
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        idle();
    }
}
