package com.wellano.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.gson.Gson;
import com.sollaza.jay.tallybook.adapter.ShopListAdapter;
import com.sollaza.jay.tallybook.bean.ShopListBean;
import com.sollaza.jay.tallybook.fragment.SearchActivity;
import com.zsxf.server.StandInServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

/** Jobs 19 and 20: the shopping tabs and the search results, and the rules they rest on. */
@RunWith(RobolectricTestRunner.class)
public class ShoppingTest {
    private static StandInServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    /** Waits with the clock running, so the list's delayed load-more steps happen. */
    private static void await(String what, BooleanSupplier condition) {
        Wait.until(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static Uri tap(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return opened == null ? null : opened.getData();
    }

    @Test
    public void searchShowsSkeletonThenMatchingPagesAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("title", "魔方");
        ActivityController<SearchActivity> controller = Robolectric.buildActivity(SearchActivity.class, intent).create();
        SearchActivity activity = controller.get();
        RecyclerView list = activity.findViewById(R.id.class_rec_view);
        assertEquals("魔方", ((TextView) activity.findViewById(R.id.txt_show_set_back)).getText().toString());
        RecyclerView.Adapter<?> skeleton = list.getAdapter();
        assertTrue(!(skeleton instanceof ShopListAdapter));
        controller.start().resume().visible();

        await("first page", () -> list.getAdapter() instanceof ShopListAdapter);
        ShopListAdapter adapter = (ShopListAdapter) list.getAdapter();
        assertEquals(20, adapter.getData().size());
        list.scrollToPosition(20);
        await("second page", () -> adapter.getData().size() == 40);
        for (ShopListBean.RowsBean row : adapter.getData()) {
            assertTrue(row.getTitle().contains("魔方"));
        }

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void linkOrderIsCouponShareThenItemThenPlainUrlAndTheNamedAppWhenInstalled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("title", "魔方");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.class_rec_view);
        await("first page", () -> list.getAdapter() instanceof ShopListAdapter);
        ShopListAdapter adapter = (ShopListAdapter) list.getAdapter();
        Gson gson = new Gson();
        adapter.updateData(new ArrayList<>(Arrays.asList(
                gson.fromJson("{couponShareUrl:'http://s/',itemUrl:'http://i/',url:'http://u/'}", ShopListBean.RowsBean.class),
                gson.fromJson("{itemUrl:'http://i/',url:'http://u/'}", ShopListBean.RowsBean.class),
                gson.fromJson("{url:'http://u/'}", ShopListBean.RowsBean.class),
                gson.fromJson("{}", ShopListBean.RowsBean.class))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://s/", tap(list, 0).toString());
        assertEquals("http://i/", tap(list, 1).toString());
        assertEquals("http://u/", tap(list, 2).toString());
        assertEquals(null, tap(list, 3));

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.taobao.browser.BrowserActivity", opened.getComponent().getClassName());
    }
}
