/*
 * Opens the profile screen, the pager profile page, web pages, settings, FAQ, about and agreement
 * screens as the app opens them. Each screen is reached by clicking in the screen before it, and
 * next() rebuilds it from the exact intent that click started, so its extras arrive as they would
 * on a device. Before each test the preferences are cleared, so the user starts logged out with no
 * switches set, and a fresh main screen is built. Login state is set or read through
 * ResponseUtils, and click() and answer() idle the main looper so that whatever a click posts has
 * run.
 */
package com.wellano.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.wellano.bookings.ui.activity.AboutUsActivity;
import com.wellano.bookings.ui.activity.AppMainActivity;
import com.wellano.bookings.ui.activity.AppSplashActivity;
import com.wellano.bookings.ui.activity.CardActivity;
import com.wellano.bookings.ui.activity.FrequentlyActivity;
import com.wellano.bookings.ui.activity.IdeaActivity;
import com.wellano.bookings.ui.activity.MyActivity;
import com.wellano.bookings.ui.activity.SetUpActivity;
import com.wellano.bookings.ui.activity.VipActivity;
import com.wellano.bookings.ui.activity.WebActivity;
import com.wellano.bookings.ui.activity.XieYiActivity;
import com.wellano.bookings.util.ResponseUtils;
import com.zsxf.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Jobs 12-16: profile, web pages, settings, FAQ, about and agreement, opened as the app opens them. */
@RunWith(RobolectricTestRunner.class)
public class ProfileTest {
    private static StandInServer server;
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
        SPUtils.getInstance().clear();
        main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
    }

    /** Opens the screen the given one started last, with the intent it used. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // Consumes the started intent and asserts its target class before building the screen from
        // that same intent.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs whatever the click posted to the main looper, such as a dialog being shown
        // or a screen being started.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void answer(int button) {
        // Presses a button of the dialog shown last, which is the one the preceding click opened.
        ShadowAlertDialog.getLatestAlertDialog().getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private MyActivity profile() {
        ((ViewGroup) main.findViewById(R.id.main_bottom_bar)).getChildAt(3).performClick();
        return next(main, MyActivity.class);
    }

    private View drawerRow(int id) {
        // The drawer is opened first on every lookup; its rows are searched from the decor view
        // because the drawer is not under the content view.
        main.findViewById(R.id.iv_left_draw).performClick();
        return main.getWindow().getDecorView().findViewById(id);
    }

    @Test
    public void profileShowsContactsAndOpensItsRows() {
        MyActivity my = profile();
        Wait.until("contacts", () -> "800100200".equals(text(my, R.id.tv_qq))
                && "service@example.com".equals(text(my, R.id.tv_email)));
        assertEquals("登录/注册", text(my, R.id.tv_user_name));
        // Hidden here because openMain left no pay switch stored.
        assertEquals(View.GONE, my.findViewById(R.id.rl_go_vip).getVisibility());
        click(my, R.id.rl_card);
        next(my, CardActivity.class);
        // the rating prompt: 我要吐槽 opens feedback, 立即评价 the rating stand-in (no market here)
        click(my, R.id.tv_idea);
        answer(DialogInterface.BUTTON_NEGATIVE);
        next(my, IdeaActivity.class);
        click(my, R.id.tv_idea);
        answer(DialogInterface.BUTTON_POSITIVE);
        // With no app market present, the positive button only shows this toast.
        assertEquals("未找到应用市场，无法评价", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void vipRowFollowsThePaySwitch() {
        // Stored before the profile is built, so the row is already shown when the screen reads
        // the switch.
        SPUtils.getInstance().put("app.pay.switch", "0");
        MyActivity my = profile();
        click(my, R.id.rl_go_vip);
        next(my, VipActivity.class);
    }

    @Test
    public void pagerProfilePageShowsContactsAndOpensAboutAndSettings() {
        AppSplashActivity pager = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        click(pager, R.id.item_my);
        // The profile page's views exist only once that page is created, so the wait checks for
        // null before reading the field.
        Wait.until("contacts", () -> pager.findViewById(R.id.tv_qq) != null && "800100200".equals(text(pager, R.id.tv_qq)));
        assertEquals("登录/注册", text(pager, R.id.tv_user_name));
        click(pager, R.id.rl_about);
        next(pager, AboutUsActivity.class);
        click(pager, R.id.tv_setting);
        next(pager, SetUpActivity.class);
    }

    @Test
    public void agreementPagesLoadTheConfiguredAddress() {
        MyActivity my = profile();
        click(my, R.id.rl_xy);
        WebActivity web = next(my, WebActivity.class);
        assertEquals("用户协议", text(web, R.id.tv_web_black_mid_title));
        ViewGroup ll = web.findViewById(R.id.ll);
        Wait.until("web view", () -> ll.getChildCount() > 0);
        // The web view sits inside the first child of ll, which is added after the screen starts,
        // hence the wait above.
        WebView page = (WebView) ((ViewGroup) ll.getChildAt(0)).getChildAt(0);
        // The loaded address is the server's URL followed by page/protocol, read from the config.
        assertEquals(server.url() + "page/protocol", shadowOf(page).getLastLoadedUrl());
        click(my, R.id.rl_ys);
        assertEquals("隐私政策", text(next(my, WebActivity.class), R.id.tv_web_black_mid_title));
    }

    @Test
    public void webTitleFollowsYsorxy() {
        // Each pair is the ysorxy extra and the expected title; a value it does not know, such as
        // 其他, falls back to 网页.
        String[][] cases = {{"会员服务协议", "会员服务协议"}, {"自动订阅协议", "自动订阅协议"}, {"其他", "网页"}};
        for (String[] c : cases) {
            // The url extra here is the config key name app.protocol.url, given to WebActivity
            // together with the ysorxy value.
            Intent intent = new Intent(main, WebActivity.class).putExtra("url", "app.protocol.url").putExtra("ysorxy", c[0]);
            assertEquals(c[1], text(Robolectric.buildActivity(WebActivity.class, intent).setup().get(), R.id.tv_web_black_mid_title));
        }
    }

    @Test
    public void settingsLogsOutOnlyWhenLoggedIn() {
        drawerRow(R.id.rl_setup).performClick();
        // While logged out, settings hides the logout row.
        assertEquals(View.GONE, next(main, SetUpActivity.class).findViewById(R.id.tv_logout).getVisibility());
        // Setting the token and user type is enough to make the settings screen show the logout
        // row.
        ResponseUtils.setUserToken("token");
        ResponseUtils.setUserType("1");
        drawerRow(R.id.rl_setup).performClick();
        SetUpActivity setUp = next(main, SetUpActivity.class);
        click(setUp, R.id.tv_logout);
        assertFalse(ResponseUtils.isLogin());
        assertFalse(ResponseUtils.isVipUser());
        // Logging out clears both the login and the VIP state, then closes settings.
        assertTrue(setUp.isFinishing());
        // A new profile screen reflects the logout by showing 登录/注册 again.
        assertEquals("登录/注册", text(profile(), R.id.tv_user_name));
    }

    @Test
    public void aboutAndAgreementOpenFromSettingsAndGoBack() {
        drawerRow(R.id.rl_setup).performClick();
        SetUpActivity setUp = next(main, SetUpActivity.class);
        click(setUp, R.id.rl_about);
        AboutUsActivity about = next(setUp, AboutUsActivity.class);
        click(about, R.id.iv_us_back);
        assertTrue(about.isFinishing());
        click(setUp, R.id.rl_xy);
        XieYiActivity xieYi = next(setUp, XieYiActivity.class);
        click(xieYi, R.id.iv_edit_back);
        assertTrue(xieYi.isFinishing());
        click(setUp, R.id.iv_set_back);
        assertTrue(setUp.isFinishing());
    }

    @Test
    public void faqShowsTheConfiguredTextElseTheDefault() {
        View faq = drawerRow(R.id.tv_cjwt);
        // The FAQ entry becomes visible only after a delay, so the test waits for it before
        // clicking.
        Wait.until("FAQ entry", () -> faq.getVisibility() == View.VISIBLE);
        faq.performClick();
        FrequentlyActivity page = next(main, FrequentlyActivity.class);
        WebView web = page.findViewById(R.id.web_common_view);
        assertEquals(View.VISIBLE, web.getVisibility());
        // The FAQ text kept under the frequently preference is shown in the web view, and the
        // plain text view is hidden.
        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("怎样记一笔账"));
        assertEquals(View.GONE, page.findViewById(R.id.tv_freq).getVisibility());
        click(page, R.id.image_back);
        assertTrue(page.isFinishing());

        // Once that preference is removed, the page swaps: the web view is hidden and the plain
        // text view shows the default.
        SPUtils.getInstance().remove("frequently");
        faq.performClick();
        page = next(main, FrequentlyActivity.class);
        assertEquals(View.GONE, page.findViewById(R.id.web_common_view).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_freq).getVisibility());
    }
}
