package com.wellano.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.wellano.bookings.ui.activity.AppMainActivity;
import com.wellano.bookings.ui.activity.StartActivity;
import com.wellano.bookings.util.PlatFormAdUtil;
import com.zsxf.server.StandInServer;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.Permission;
import java.time.Duration;

/** Job 1 (launch and agreement) and job 21 (ads never fill) from the launcher. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Shared by all tests; emptyConfigAnswerStoresDefaults points zsxf.server back at it after
     * using a server of its own.
     */
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Before
    public void clearPreferences() {
        // Clearing stored preferences, including the config values the launch writes, makes each
        // test's assertions come from its own launch.
        SPUtils.getInstance().clear();
    }

    private static StartActivity launch() {
        Application app = RuntimeEnvironment.getApplication();
        // Uses the package's launcher intent, so the launch runs as it would from the home screen.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        return Robolectric.buildActivity(StartActivity.class, intent).setup().get();
    }

    private static boolean agreed() {
        // false when nothing is stored, so a fresh install counts as not agreed.
        return RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE).getBoolean("agree", false);
    }

    /** Runs the clock until the launch screen has moved on; returns the screen it opened. */
    private static Intent mainOpenedFrom(StartActivity start) {
        // Each check advances the main looper's clock by 500 ms before asking whether the screen
        // is finishing, so delayed steps get run.
        Wait.until("the launch screen moves on", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return start.isFinishing();
        });
        // The intent the launch screen started, which the tests expect to target AppMainActivity.
        return shadowOf(start).getNextStartedActivity();
    }

    @Test
    public void firstLaunchAsksAgreementThenOpensLedger() {
        StartActivity start = launch();
        View window = start.getWindow().getDecorView();
        View agree = window.findViewById(R.id.tv_agree);
        assertNotNull("agreement popup shown", agree);
        assertTrue(((TextView) window.findViewById(R.id.tv_desc)).getText().toString().contains("隐私政策"));

        agree.performClick();
        // Agreeing while the consent box is unchecked is refused with a toast, shakes ll_ys, and
        // stores nothing.
        assertEquals("请先同意用户协议和隐私政策", ShadowToast.getTextOfLatestToast());
        assertNotNull("consent row shakes", window.findViewById(R.id.ll_ys).getAnimation());
        assertFalse(agreed());
        assertNotNull("popup stays", window.findViewById(R.id.tv_agree));

        // Checking cb first makes the same click store agreement and close the popup.
        window.findViewById(R.id.cb).performClick();
        agree.performClick();
        assertTrue(agreed());
        assertNull("popup closed", window.findViewById(R.id.tv_agree));

        Intent main = mainOpenedFrom(start);
        // the server's config: ads on (platform toponad, which never fills), pay on
        assertEquals("0", SPUtils.getInstance().getString("app.ad.switch"));
        assertEquals("toponad", SPUtils.getInstance().getString("app.ad.type"));
        assertEquals("0", SPUtils.getInstance().getString("app.pay.switch"));
        assertEquals(AppMainActivity.class.getName(), main.getComponent().getClassName());

        AppMainActivity activity = Robolectric.buildActivity(AppMainActivity.class, main).setup().get();
        assertEquals("记账", ((TextView) activity.findViewById(R.id.title_tv)).getText().toString());
        // The ledger opens on the fragment tagged "0".
        assertTrue(activity.getSupportFragmentManager().findFragmentByTag("0").isVisible());
        activity.finish();
    }

    @Test
    public void secondLaunchGoesStraightOn() {
        // With agreement already stored, the launch skips the popup and goes straight on.
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
        StartActivity start = launch();
        assertNull(start.getWindow().getDecorView().findViewById(R.id.tv_agree));
        assertEquals(AppMainActivity.class.getName(), mainOpenedFrom(start).getComponent().getClassName());
    }

    /** Runs the action and asserts that it ends the process (the exit is caught, not done). */
    static void assertExits(Runnable action) {
        SecurityManager old = System.getSecurityManager();
        // Allows every permission check except exit, which throws with the status so the JVM keeps
        // running.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            action.run();
            // Reached only when the action returns without trying to exit.
            fail("no exit");
        } catch (SecurityException e) {
            // The exit must use status 0.
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Put back in every case, so later code can exit normally.
            System.setSecurityManager(old);
        }
    }

    @Test
    public void refusingTheAgreementExits() {
        // Clicking tv_finish on the popup ends the process, and agreement stays unstored.
        assertExits(launch().getWindow().getDecorView().findViewById(R.id.tv_finish)::performClick);
        assertFalse(agreed());
    }

    @Test
    public void refusedConfigAndUnreadableAdAnswersStillOpenTheLedger() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
        String adsOn = "{\"code\":\"0\",\"data\":[{\"configValue\":\"0\"}]}";
        // Three separate launches: config refused with code "1", ads switched on with an empty ad
        // answer, and ads switched on with an HTML ad answer; each must still open the ledger.
        String[][] answers = {{"config/get", "{\"code\":\"1\",\"msg\":\"refused\"}"},
                {"config/get", adsOn, "ad/get", ""}, {"config/get", adsOn, "ad/get", "<html>busy</html>"}};
        for (String[] answer : answers) {
            // A new FixedAnswers per case; close restores zsxf.server before the next one.
            try (FixedAnswers fixed = new FixedAnswers(answer)) {
                assertEquals(AppMainActivity.class.getName(), mainOpenedFrom(launch()).getComponent().getClassName());
            }
        }
    }

    @Test
    public void aFailedVideoAdRequestReportsAnError() throws Exception {
        // A one-element array lets the anonymous listener set a flag the test can read.
        boolean[] error = {false};
        // No paths are listed, so the video ad request gets a 404 and the listener's error
        // callback is expected.
        try (FixedAnswers failing = new FixedAnswers()) {
            PlatFormAdUtil.getVideoAd(launch(), new PlatFormAdUtil.AdListener() {
                @Override
                public void success() {
                }

                @Override
                public void error() {
                    error[0] = true;
                }

                @Override
                public void close() {
                }
            });
            Wait.until("the error", () -> error[0]);
        }
    }

    @Test
    public void emptyConfigAnswerStoresDefaults() throws Exception {
        JsonObject data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/com/zsxf/server/data.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        // Removing app.ad.switch from the stub config shows which values the launch stores when
        // the server leaves it out.
        data.getAsJsonObject("config").remove("app.ad.switch");
        File file = File.createTempFile("data", ".json");
        Files.write(file.toPath(), data.toString().getBytes(StandardCharsets.UTF_8));
        System.setProperty("zsxf.server.data", file.getPath());
        // A separate server reads the rewritten file through zsxf.server.data.
        StandInServer bare = StandInServer.start(0);
        try {
            RuntimeEnvironment.getApplication().getSharedPreferences("agree", Context.MODE_PRIVATE).edit().putBoolean("agree", true).apply();
            assertEquals(AppMainActivity.class.getName(), mainOpenedFrom(launch()).getComponent().getClassName());
            // Both switches become -1 and the ad platform falls back to csjad.
            assertEquals("-1", SPUtils.getInstance().getString("app.ad.switch"));
            assertEquals("csjad", SPUtils.getInstance().getString("app.ad.type"));
            assertEquals("-1", SPUtils.getInstance().getString("app.pay.switch"));
        } finally {
            bare.stop();
            System.clearProperty("zsxf.server.data");
            // Sets zsxf.server back to the class-wide server's URL so later tests talk to it
            // again.
            System.setProperty("zsxf.server", server.url());
            file.delete();
        }
    }
}
