package com.wellano.bookings;

import static com.wellano.bookings.ProfileTest.answer;
import static com.wellano.bookings.ProfileTest.click;
import static com.wellano.bookings.ProfileTest.next;
import static com.wellano.bookings.ProfileTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellano.bookings.ui.activity.AppMainActivity;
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
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** Jobs 10-11: feedback and its history, the server stand-in holding this device's feedback. */
@RunWith(RobolectricTestRunner.class)
public class FeedbackTest {
    /**
     * Started anew by serve in each test and stopped in stop.
     */
    private StandInServer server;

    /** Starts the server with stored feedback of this device, rows {phone, opinion, reply}, oldest first. */
    private void serve(String[]... rows) throws Exception {
        // Clears stored preferences first, so a draft saved by an earlier test does not refill the
        // form.
        SPUtils.getInstance().clear();
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/com/zsxf/server/data.json")), "UTF-8")).getAsJsonObject();
        JsonArray feedback = new JsonArray();
        for (int i = 0; i < rows.length; i++) {
            JsonObject row = new JsonObject();
            // Every row carries this device's UUID, so the history screen treats them as this
            // device's feedback.
            row.addProperty("imei", DeviceUuidFactory.getInstance(RuntimeEnvironment.getApplication()).getDeviceUuid().toString());
            row.addProperty("phone", rows[i][0]);
            row.addProperty("opinion", rows[i][1]);
            row.addProperty("reply", rows[i][2]);
            // Minutes count up with the row index, so later rows are newer; the history test shows
            // the last row first.
            row.addProperty("createTime", String.format("2024-01-01 10:%02d:00", i));
            feedback.add(row);
        }
        data.add("feedback", feedback);
        File file = File.createTempFile("data", ".json");
        file.deleteOnExit();
        Files.write(file.toPath(), data.toString().getBytes("UTF-8"));
        // Set before the server starts, so that instance loads the rewritten data from the
        // temporary file.
        System.setProperty("zsxf.server.data", file.getPath());
        server = StandInServer.start(0);
    }

    @After
    public void stop() {
        server.stop();
        // Cleared so a later test's server falls back to the stub data.
        System.clearProperty("zsxf.server.data");
    }

    private static IdeaActivity idea() {
        return Robolectric.buildActivity(IdeaActivity.class).setup().get();
    }

    /**
     * Fills both fields and clicks submit; the checks and, when they pass, the confirmation dialog
     * follow from that click.
     */
    private static void submit(IdeaActivity idea, String opinion, String phone) {
        ((EditText) idea.findViewById(R.id.et_idea)).setText(opinion);
        ((EditText) idea.findViewById(R.id.et_contact)).setText(phone);
        click(idea, R.id.btn_submit);
    }

    private static RecyclerView list(CommitHistoryActivity history) {
        RecyclerView list = history.findViewById(R.id.rv_commit);
        // Measuring and laying out at a fixed 720 by 5000 is needed for the RecyclerView to create
        // child views; without it getChildCount stays 0, and the tall height leaves room for a
        // whole page.
        list.measure(0, 0);
        list.layout(0, 0, 720, 5000);
        return list;
    }

    /**
     * Reads a text view inside a laid-out row; row 0 is the first one shown.
     */
    private static String rowText(RecyclerView list, int row, int id) {
        return ((TextView) list.getChildAt(row).findViewById(id)).getText().toString();
    }

    @Test
    public void feedbackFromTheDrawerIsCheckedSubmittedAndListed() throws Exception {
        serve();
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        main.findViewById(R.id.iv_left_draw).performClick();
        // tv_idea lives in the drawer, which is searched through the decor view rather than the
        // activity's content.
        main.getWindow().getDecorView().findViewById(R.id.tv_idea).performClick();
        IdeaActivity idea = next(main, IdeaActivity.class);
        click(idea, R.id.tv_history);
        CommitHistoryActivity none = next(idea, CommitHistoryActivity.class);
        // The history screen logs a message starting with 返回: once the server has answered; until
        // then the empty-list row may not be there.
        Wait.until("answer", () -> ShadowLog.getLogsForTag("CommitHistoryActivity").stream().anyMatch(l -> l.msg.startsWith("返回:")));
        assertEquals("暂无反馈记录", ((TextView) ((ViewGroup) list(none).getChildAt(0)).getChildAt(0)).getText().toString());
        // Each case is {opinion, contact, expected toast}: an empty opinion is refused first, then
        // an empty contact, then a contact that is not a mobile number.
        String[][] refused = {{"", "", "请输入反馈信息"}, {"导出账单", "", "请输入您的联系方式"}, {"导出账单", "12345", "请输入正确的手机格式"}};
        for (String[] r : refused) {
            submit(idea, r[0], r[1]);
            assertEquals(r[2], ShadowToast.getTextOfLatestToast());
        }
        submit(idea, "导出账单", "13812345678");
        answer(DialogInterface.BUTTON_POSITIVE);
        // A successful submit clears the opinion field, which shows that the server's answer was
        // handled.
        Wait.until("submitted", () -> text(idea, R.id.et_idea).isEmpty());
        // Two seconds of clock let the screen's delayed jump to the history list run, so the next
        // started activity is CommitHistoryActivity.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        CommitHistoryActivity history = next(idea, CommitHistoryActivity.class);
        Wait.until("history", () -> list(history).getChildCount() == 1
                && list(history).getChildAt(0).findViewById(R.id.tv_user_phone) != null);
        // The phone is masked to its first three and last four digits: 13812345678 becomes
        // 138****5678.
        assertEquals("138****5678", rowText(list(history), 0, R.id.tv_user_phone));
        assertEquals("导出账单", rowText(list(history), 0, R.id.tv_user_say));
    }

    @Test
    public void anAnswerWithoutACodeFailsTheSubmitAndKeepsTheText() throws Exception {
        serve();
        IdeaActivity idea = idea();
        try (FixedAnswers noCode = new FixedAnswers("feedback/add", "{\"msg\":\"ok\"}")) {
            submit(idea, "导出账单", "13812345678");
            answer(DialogInterface.BUTTON_POSITIVE);
            Wait.until("failed", () -> "提交失败".equals(ShadowToast.getTextOfLatestToast()));
        }
        // On failure the opinion is kept, unlike the cleared field after a success.
        assertEquals("导出账单", text(idea, R.id.et_idea));
    }

    @Test
    public void onlyElevenDigitMobileNumbersPass() throws Exception {
        serve();
        IdeaActivity idea = idea();
        // Refused in turn: a 12 prefix, ten digits, twelve digits, a +86 prefix and a trailing
        // space.
        for (String phone : new String[]{"12000000000", "1300000000", "130000000001", "+8613000000000", "13000000000 "}) {
            // Reset so the null check below proves that this attempt opened no dialog.
            ShadowAlertDialog.reset();
            submit(idea, "意见", phone);
            assertEquals(phone, "请输入正确的手机格式", ShadowToast.getTextOfLatestToast());
            assertNull(phone, ShadowAlertDialog.getLatestAlertDialog());
        }
        // Numbers that pass get the confirmation dialog, which is dismissed with the negative
        // button so no request is sent.
        for (String phone : new String[]{"13000000000", "19912345678"}) {
            submit(idea, "意见", phone);
            assertTrue(phone, ShadowAlertDialog.getLatestAlertDialog().isShowing());
            answer(DialogInterface.BUTTON_NEGATIVE);
        }
    }

    @Test
    public void backWithADraftSavesOrDiscardsIt() throws Exception {
        serve();
        IdeaActivity idea = idea();
        // Answering no to the confirmation leaves the text in the fields as a draft.
        submit(idea, "  草稿 ", "13800000000");
        answer(DialogInterface.BUTTON_NEGATIVE);
        click(idea, R.id.iv_idea_back);
        // Yes to the back dialog saves the draft; the reopened screen shows it trimmed, with "  草稿
        // " coming back as 草稿.
        answer(DialogInterface.BUTTON_POSITIVE);
        assertTrue(idea.isFinishing());
        IdeaActivity again = idea();
        assertEquals("草稿", text(again, R.id.et_idea));
        assertEquals("13800000000", text(again, R.id.et_contact));
        again.onBackPressed();
        // No to the back dialog discards the draft, so the next screen starts with an empty
        // contact.
        answer(DialogInterface.BUTTON_NEGATIVE);
        assertTrue(again.isFinishing());
        assertEquals("", text(idea(), R.id.et_contact));
        ShadowAlertDialog.reset();
        IdeaActivity empty = idea();
        // With nothing typed, back finishes at once and no dialog is shown.
        click(empty, R.id.iv_idea_back);
        assertTrue(empty.isFinishing());
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void historyShowsTheFirstPageMaskedAndRepliesOnlyWhereGiven() throws Exception {
        // 23 rows fill two pages of ten and leave three for a third page.
        String[][] rows = new String[23][];
        for (int i = 0; i < rows.length; i++) {
            // Phones end in the zero-padded index; only the newest row, index 22, has a reply,
            // index 21 has an empty one and the rest have JSON null.
            rows[i] = new String[]{"1391234" + String.format("%04d", i), "意见" + i, i == 22 ? "已安排" : i == 21 ? "" : null};
        }
        serve(rows);
        CommitHistoryActivity history = Robolectric.buildActivity(CommitHistoryActivity.class).setup().get();
        Wait.until("first page", () -> list(history).getChildCount() == 10);
        // totalPage is private, so it is read by reflection; 23 rows at ten per page give 3.
        java.lang.reflect.Field totalPage = CommitHistoryActivity.class.getDeclaredField("totalPage");
        totalPage.setAccessible(true);
        assertEquals(3, totalPage.getInt(history));
        RecyclerView list = list(history);
        // Row 0 shows index 22, the newest, masked from 13912340022 to 139****0022.
        assertEquals("139****0022", rowText(list, 0, R.id.tv_user_phone));
        assertEquals("已安排", rowText(list, 0, R.id.tv_background_reply_end));
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.rl_hf).getVisibility());
        // Rows 1 and 2 hold the empty reply and the null reply, and both hide the reply block.
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.rl_hf).getVisibility());
        assertEquals(View.GONE, list.getChildAt(2).findViewById(R.id.rl_hf).getVisibility());
    }
}
