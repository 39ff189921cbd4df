/*
 * Checks the pager main screen built by AppSplashActivity: a bottom item moves the pager, moving
 * the pager selects the matching bottom item, and the first back press only shows the exit prompt.
 * The server runs for the whole class so that the screen's requests get answers.
 */
package com.wellano.bookings;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;

import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.wellano.bookings.ui.activity.AppSplashActivity;
import com.zsxf.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Job 18: the pager main screen. */
@RunWith(RobolectricTestRunner.class)
public class PagerMainTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @Test
    public void pagesAndBottomItemsFollowEachOtherAndBackAsksTwice() {
        // setup() takes the activity through create, start and resume, so the pager and bottom bar
        // are laid out and clickable.
        AppSplashActivity activity = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        ViewPager2 pager = activity.findViewById(R.id.pager);
        BottomNavigationView bnv = activity.findViewById(R.id.bnv);

        activity.findViewById(R.id.item_find).performClick();
        // The find item is bottom item 1, so clicking it moves the pager to page 1.
        assertEquals(1, pager.getCurrentItem());

        pager.setCurrentItem(2);
        // Idling the main looper lets the page-change callback run before the bottom bar's
        // selection is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.item_my, bnv.getSelectedItemId());

        activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        // One back press only shows the prompt; the app exits on the second.
        assertEquals("再按一次退出应用", ShadowToast.getTextOfLatestToast());
    }
}
