package com.wellano.bookings;

import static com.wellano.bookings.ProfileTest.answer;
import static com.wellano.bookings.ProfileTest.click;
import static com.wellano.bookings.ProfileTest.next;
import static com.wellano.bookings.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellano.bookings.ui.activity.CommitHistoryActivity;
import com.wellano.bookings.ui.activity.IdeaActivity;
import com.wellano.bookings.util.DeviceUuidFactory;
import com.zsxf.server.StandInServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Jobs 10-11: feedback and its history, with the server stand-in holding this device's feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    private StandInServer server;

    /** Starts the server with the given stored feedback rows of this device: {phone, opinion, reply}. */
    private void serve(String[]... rows) throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(
                Paths.get("stubs/com/zsxf/server/data.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        JsonArray feedback = new JsonArray();
        String imei = String.valueOf(DeviceUuidFactory.getInstance(RuntimeEnvironment.getApplication()).getDeviceUuid());
        for (int i = 0; i < rows.length; i++) {
            JsonObject row = new JsonObject();
            row.addProperty("imei", imei);
            row.addProperty("phone", rows[i][0]);
            row.addProperty("opinion", rows[i][1]);
            row.addProperty("reply", rows[i][2]);
            row.addProperty("createTime", String.format("2024-01-01 10:%02d:00", i));
            feedback.add(row);
        }
        data.add("feedback", feedback);
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("zsxf.server.data", file.getPath());
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
        System.clearProperty("zsxf.server.data");
        SPUtils.getInstance().clear();
    }

    private IdeaActivity feedbackFromDrawer() {
        return Robolectric.buildActivity(IdeaActivity.class).setup().get();
    }

    private static void fill(IdeaActivity idea, String opinion, String phone) {
        ((EditText) idea.findViewById(R.id.et_idea)).setText(opinion);
        ((EditText) idea.findViewById(R.id.et_contact)).setText(phone);
    }

    private static RecyclerView list(CommitHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.rv_commit);
        list.measure(0, 0);
        list.layout(0, 0, 720, 5000);
        return list;
    }

    @Test
    public void feedbackIsCheckedSubmittedAndListed() throws Exception {
        serve();
        IdeaActivity idea = feedbackFromDrawer();
        click(idea, R.id.btn_submit);
        assertEquals("请输入反馈信息", ShadowToast.getTextOfLatestToast());
        fill(idea, "希望能导出账单", "");
        click(idea, R.id.btn_submit);
        assertEquals("请输入您的联系方式", ShadowToast.getTextOfLatestToast());
        fill(idea, "希望能导出账单", "12345");
        click(idea, R.id.btn_submit);
        assertEquals("请输入正确的手机格式", ShadowToast.getTextOfLatestToast());

        fill(idea, "希望能导出账单", "13812345678");
        click(idea, R.id.btn_submit);
        answer(DialogInterface.BUTTON_POSITIVE);
        Wait.until("submitted", () -> text(idea, R.id.et_idea).isEmpty());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CommitHistoryActivity history = next(idea, CommitHistoryActivity.class);
        Wait.until("history listed", () -> list(history).getChildCount() == 1);
        View row = list(history).getChildAt(0);
        assertEquals("138****5678", ((TextView) row.findViewById(R.id.tv_user_phone)).getText().toString());
        assertEquals("希望能导出账单", ((TextView) row.findViewById(R.id.tv_user_say)).getText().toString());
        assertEquals(View.GONE, row.findViewById(R.id.rl_hf).getVisibility());
    }

    @Test
    public void onlyMobileNumbersAreAccepted() throws Exception {
        serve();
        IdeaActivity idea = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        String[] good = {"13000000000", "19912345678"};
        String[] bad = {"12000000000", "1300000000", "130000000001", "+8613000000000", "1300000000a", "13000000000 "};
        for (String phone : bad) {
            ShadowAlertDialog.reset();
            fill(idea, "意见", phone);
            click(idea, R.id.btn_submit);
            assertEquals(phone, "请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
            assertNull(phone, ShadowAlertDialog.getLatestAlertDialog());
        }
        for (String phone : good) {
            fill(idea, "意见", phone);
            click(idea, R.id.btn_submit);
            assertTrue(phone, ShadowAlertDialog.getLatestAlertDialog().isShowing());
            answer(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Test
    public void backWithADraftSavesOrDiscardsIt() throws Exception {
        serve();
        IdeaActivity idea = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        fill(idea, "  草稿内容 ", "13800000000");
        click(idea, R.id.iv_idea_back);
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(idea.isFinishing());

        IdeaActivity again = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        assertEquals("草稿内容", text(again, R.id.et_idea));
        assertEquals("13800000000", text(again, R.id.et_contact));
        again.onBackPressed();
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
        SharedPreferences cache = again.getSharedPreferences("cache", 0);
        assertTrue(cache.getAll().isEmpty());
        assertEquals("", text(Robolectric.buildActivity(IdeaActivity.class).setup().get(), R.id.et_idea));

        // with no text, back leaves at once
        ShadowAlertDialog.reset();
        IdeaActivity empty = Robolectric.buildActivity(IdeaActivity.class).setup().get();
        click(empty, R.id.iv_idea_back);
        assertTrue(empty.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void historyShowsTheFirstPageMaskedAndRepliesOnlyWhereGiven() throws Exception {
        String[][] rows = new String[23][];
        for (int i = 0; i < rows.length; i++) {
            rows[i] = new String[]{"1391234" + String.format("%04d", i), "意见" + i, i == 22 ? "已经安排" : i == 21 ? "" : null};
        }
        serve(rows);
        CommitHistoryActivity history = Robolectric.buildActivity(CommitHistoryActivity.class).setup().get();
        BaseQuickAdapter<?, ?> adapter = (BaseQuickAdapter<?, ?>) list(history).getAdapter();
        Wait.until("first page", () -> adapter.getData().size() == 10);
        assertEquals(3, (int) field(history, "totalPage"));
        RecyclerView list = list(history);
        View newest = list.getChildAt(0);
        assertEquals("139****0022", ((TextView) newest.findViewById(R.id.tv_user_phone)).getText().toString());
        assertEquals(View.VISIBLE, newest.findViewById(R.id.rl_hf).getVisibility());
        assertEquals("已经安排", ((TextView) newest.findViewById(R.id.tv_background_reply_end)).getText().toString());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.rl_hf).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.rl_hf).getVisibility());
        click(history, R.id.iv_commit_back);
        assertTrue(history.isFinishing());
    }

    @Test
    public void historyWithoutFeedbackShowsTheEmptyView() throws Exception {
        serve();
        CommitHistoryActivity history = Robolectric.buildActivity(CommitHistoryActivity.class).setup().get();
        Wait.until("server answered", () -> ShadowLog.getLogsForTag("CommitHistoryActivity").stream()
                .anyMatch(log -> log.msg.startsWith("返回:")));
        RecyclerView list = list(history);
        assertEquals(1, list.getChildCount());
        assertEquals("暂无反馈记录", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(0)).getText().toString());
        assertFalse(((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size() > 0);
    }

    private static Object field(Object owner, String name) throws Exception {
        java.lang.reflect.Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
