package com.wellano.bookings;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.zsxf.server.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The program as its users run it here (README: start command): starts the server stand-in, launches
 * the app's launcher activity under Robolectric, agrees to the popup, goes on to the main screen,
 * prints what each screen shows and writes target/main-screen.png. Not a test (no *Test name).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        // The address actually in use is read back from url() and printed, so the output shows
        // where the app's requests went.
        StandInServer server = StandInServer.start(0);
        System.out.println("server stand-in: " + server.url());
        Application app = RuntimeEnvironment.getApplication();
        // The launcher class is whatever the manifest declares; a package without a launcher
        // activity gives null here, and the next statement then fails.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity start = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch)
                .setup().get();
        // The launcher's first requests and popup need looper time before the screen can be read
        // or clicked.
        idle();
        print(start);

        CheckBox box = start.getWindow().getDecorView().findViewById(R.id.cb);
        box.setChecked(true);
        start.getWindow().getDecorView().findViewById(R.id.tv_agree).performClick();
        System.out.println("-> 同意 clicked");
        // Robolectric only records a started activity and never launches it, so looper time is
        // advanced in 500 ms steps until a start is recorded; peek leaves the recorded intent in
        // place for getNextStartedActivity to take below.
        Wait.until("the way on to the main screen", () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return shadowOf(app).peekNextStartedActivity() != null;
        });
        Intent next = shadowOf(app).getNextStartedActivity();
        // The main screen is built from the recorded intent, so it gets exactly the extras the
        // launcher put in it.
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next)
                .setup().get();
        idle();
        print(main);

        View root = main.getWindow().getDecorView();
        // The size comes from the laid-out decor view: under the qualifiers w360dp-h640dp-xhdpi
        // (density scale 2) that is 720 by 1280 pixels, and NATIVE graphics mode makes draw render
        // real pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory, and FileOutputStream throws if the target
        // folder does not exist.
        File png = new File("target/main-screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("main screen written to " + png.getAbsolutePath());
        server.stop();
    }

    /**
     * Twenty rounds advance the looper clock by 2 s in total and sleep about 1 s of real time. The
     * sleep gives other threads, such as server answers, time to post to the main looper. An
     * interrupt is turned into an AssertionError, which fails the run.
     */
    private static void idle() {
        for (int i = 0; i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void print(Activity activity) {
        StringBuilder texts = new StringBuilder();
        collect(activity.getWindow().getDecorView(), texts);
        System.out.println("== " + activity.getClass().getSimpleName() + " shows:" + texts);
    }

    /**
     * A view that is INVISIBLE or GONE is skipped together with its whole subtree. Buttons and
     * edit fields are TextViews, so their texts are listed too, each flattened to a single line.
     */
    private static void collect(View view, StringBuilder texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.append("\n  ").append(((TextView) view).getText().toString().replace('\n', ' '));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), texts);
            }
        }
    }
}
