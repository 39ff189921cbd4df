/*
 * Drives the main screen through Robolectric as the launch screen would open it: bottom-bar tabs
 * and their titles, the back-twice exit, the drawer's contacts and sign-in, and EventBus messages
 * that open other screens. One server runs for the whole class and answers the config, sign-in and
 * user requests the screens make. Each test starts from cleared preferences plus the two switches
 * the launch would have stored, then builds a fresh main screen through start(). closeMain
 * destroys that screen and clears preferences again, so no login carries into the next test.
 * signIn plays the sign-in page the main screen asked for and hands its result back.
 */
package com.wellano.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.sollaza.jay.tallybook.activity.TallyBookNoteActivity;
import com.sollaza.jay.tallybook.bean.MessageEvent;
import com.wellano.bookings.ui.activity.AppMainActivity;
import com.wellano.bookings.ui.activity.CardActivity;
import com.wellano.bookings.ui.activity.MyActivity;
import com.wellano.bookings.util.ResponseUtils;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.server.StandInServer;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

/** Jobs 2-4: main screen, drawer and sign-in, opened as the launch screen opens it. */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest {
    private static StandInServer server;
    /**
     * Kept so a test can destroy the current screen and build another through start(); main is
     * always the activity of the latest controller.
     */
    private ActivityController<AppMainActivity> controller;
    private AppMainActivity main;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void openMain() {
        // Cleared first so a token or switch left behind by another test cannot change what the
        // screen shows.
        SPUtils.getInstance().clear();
        // what the launch stored from the server: ads on (they never fill), pay on
        SPUtils.getInstance().put("app.ad.switch", "0");
        SPUtils.getInstance().put("app.pay.switch", "0");
        // The preferences are written before start(), so they are already in place when setup()
        // runs the activity through create, start and resume.
        start();
    }

    private void start() {
        controller = Robolectric.buildActivity(AppMainActivity.class).setup();
        main = controller.get();
    }

    @After
    public void closeMain() {
        // Finishes the lifecycle of whichever screen start() built last, including a rebuilt one,
        // before the preferences are cleared.
        controller.pause().stop().destroy();
        SPUtils.getInstance().clear();
    }

    private String title() {
        return ((TextView) main.findViewById(R.id.title_tv)).getText().toString();
    }

    /**
     * Robolectric removes the intent from its queue when returning it, so each call yields the
     * next screen started, or null if none.
     */
    private Intent next() {
        return shadowOf(main).getNextStartedActivity();
    }

    /** Signs in through the sign-in page the app opened; hands its answer back to the main screen. */
    private String signIn(String phone) {
        // Takes the pending start-for-result request, then checks that it targets the sign-in page
        // with request code 2457.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(LoginBaseActivity.class.getName(), request.intent.getComponent().getClassName());
        assertEquals(2457, request.requestCode);
        Activity login = Robolectric.buildActivity(LoginBaseActivity.class, request.intent).setup().get();
        // The form is the first child of the content view: child 0 is the phone field and child 1
        // is the button that submits it.
        ViewGroup form = (ViewGroup) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText(phone);
        form.getChildAt(1).performClick();
        // Waits for the sign-in page to finish before reading the result it set.
        Wait.until("sign-in answer", login::isFinishing);
        Intent result = shadowOf(login).getResultIntent();
        // Passing the original request intent lets Robolectric match it to the pending request, so
        // the main screen gets its onActivityResult with RESULT_OK as it would on a device.
        shadowOf(main).receiveResult(request.intent, Activity.RESULT_OK, result);
        // The resultKey extra is the token; the drawer test checks it against the stored
        // login_token.
        return result.getStringExtra("resultKey");
    }

    @Test
    public void tabsSwitchFragmentsAndTitles() {
        ViewGroup bar = main.findViewById(R.id.main_bottom_bar);
        // The first tab is selected on launch, so its title 记账 shows.
        assertEquals("记账", title());
        bar.getChildAt(1).performClick();
        assertEquals("类别报表", title());
        assertEquals(View.GONE, main.findViewById(R.id.iv_left_draw).getVisibility());
        // a second tap within 200 ms is dropped
        bar.getChildAt(2).performClick();
        assertEquals("类别报表", title());
        // Moving the clock 300 ms passes the 200 ms window, so the next tap counts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        bar.getChildAt(2).performClick();
        assertEquals("账户", title());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        // Fragments are tagged with their tab index, so tag "2" is the tab just chosen and "1" the
        // one it replaced.
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("2").isVisible());
        assertFalse(main.getSupportFragmentManager().findFragmentByTag("1").isVisible());
        bar.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals("记账", title());
        assertEquals(View.VISIBLE, main.findViewById(R.id.iv_left_draw).getVisibility());
        assertTrue(main.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        // the fourth item opens the profile screen
        bar.getChildAt(3).performClick();
        assertEquals(MyActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void backTwiceExits() {
        main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // The first back press only shows the prompt and does not exit.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
        LaunchTest.assertExits(() -> main.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
    }

    @Test
    public void drawerShowsContactsAndSignsIn() throws Exception {
        main.findViewById(R.id.iv_left_draw).performClick();
        View drawer = main.getWindow().getDecorView();
        TextView qq = drawer.findViewById(R.id.tv_qq);
        TextView email = drawer.findViewById(R.id.tv_email);
        // The contacts come from the server's config, so the test waits until both fields hold
        // them.
        Wait.until("contacts from config", () -> "800100200".equals(qq.getText().toString())
                && "service@example.com".equals(email.getText().toString()));
        TextView name = drawer.findViewById(R.id.tv_user_name);
        // While logged out the name row reads 登录/注册, and tapping it starts the sign-in request
        // that signIn handles.
        assertEquals("登录/注册", name.getText().toString());

        drawer.findViewById(R.id.ll_user).performClick();
        String token = signIn("13800138000");
        // The login is kept in preferences under login_token, which is what lets a later screen
        // sign in without a form.
        assertEquals(token, SPUtils.getInstance().getString("login_token"));
        Wait.until("user name shown", () -> "用户8000".equals(name.getText().toString()));

        // the kept token signs the next main screen in: its drawer fetches the user again
        controller.pause().stop().destroy();
        start();
        main.findViewById(R.id.iv_left_draw).performClick();
        TextView again = main.getWindow().getDecorView().findViewById(R.id.tv_user_name);
        Wait.until("user name shown again", () -> "用户8000".equals(again.getText().toString()));

        // offline, the next main screen's login refresh fails and the login stays
        controller.pause().stop().destroy();
        // The rebuilt screen runs while FixedAnswers is open; try-with-resources closes it before
        // the token is checked.
        try (FixedAnswers offline = new FixedAnswers()) {
            start();
            // The ResponseUtils log entry that starts with updateLogin is the sign the refresh was
            // attempted and failed.
            Wait.until("refresh failed", () -> ShadowLog.getLogsForTag("ResponseUtils").stream().anyMatch(l -> l.msg.startsWith("updateLogin")));
        }
        // A failed refresh leaves the stored token as it was.
        assertEquals(token, SPUtils.getInstance().getString("login_token"));
    }

    @Test
    public void eventsOpenTheirScreens() {
        // The message text picks the screen: haha opens the profile and xixi the card screen.
        EventBus.getDefault().post(new MessageEvent("haha"));
        assertEquals(MyActivity.class.getName(), next().getComponent().getClassName());
        EventBus.getDefault().post(new MessageEvent("xixi"));
        assertEquals(CardActivity.class.getName(), next().getComponent().getClassName());

        // logged out: "login" asks for sign-in; once signed in it opens the note screen
        EventBus.getDefault().post(new MessageEvent("login"));
        signIn("13900139000");
        // Waits until ResponseUtils reports a login, because the second login message depends on
        // it.
        Wait.until("signed in", ResponseUtils::isLogin);
        EventBus.getDefault().post(new MessageEvent("login"));
        assertEquals(TallyBookNoteActivity.class.getName(), next().getComponent().getClassName());

        // After logging out, the same message asks for sign-in again instead of opening the note
        // screen.
        ResponseUtils.loginOut();
        EventBus.getDefault().post(new MessageEvent("login"));
        assertEquals(LoginBaseActivity.class.getName(), shadowOf(main).getNextStartedActivityForResult().intent.getComponent().getClassName());
    }
}
