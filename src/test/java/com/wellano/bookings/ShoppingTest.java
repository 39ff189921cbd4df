/*
 * Covers the shopping tabs on the pager's find page and the search results screen: tab titles,
 * first-page rows, which link a tapped row opens, paging to the end, a rebuilt tab, the coupon
 * ranking, and the search box. Lists fill asynchronously and load more in delayed steps, so await
 * moves the main looper clock by 200 ms on every check. tap scrolls a row into view, clicks it,
 * and reads the link from the intent started on the application. The server's material gives the
 * first tab 24 rows: a page of 20, a page of 4, then an empty page.
 */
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
import com.sollaza.jay.tallybook.fragment.MenuShoppingFragmentLib;
import com.sollaza.jay.tallybook.fragment.SearchActivity;
import com.wellano.bookings.ui.activity.AppSplashActivity;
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
        // Each check first moves the clock 200 ms, so posted and delayed load-more work can run
        // between checks.
        Wait.until(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return condition.getAsBoolean();
        });
    }

    private static AppSplashActivity openFind() {
        AppSplashActivity activity = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        activity.findViewById(R.id.item_find).performClick();
        // Idling lets the find page and its child fragments be created before any of their views
        // are read.
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static RecyclerView firstTabList(AppSplashActivity activity) {
        ViewPager vpShop = activity.findViewById(R.id.vp_shop);
        // Reads the first tab's fragment through the pager adapter, then the list inside that
        // fragment's view.
        Fragment page = ((androidx.fragment.app.FragmentPagerAdapter) vpShop.getAdapter()).getItem(0);
        return page.getView().findViewById(R.id.find_list_view);
    }

    private static Uri tap(RecyclerView list, int position) {
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        // The scroll and idle come first, because a view holder exists only for a row that is laid
        // out.
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Rows start their links from the application context, so the intent is read from the
        // application shadow; nothing started gives null.
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        return opened == null ? null : opened.getData();
    }

    @Test
    public void findShowsElevenTabsWithProductsSearchesAndOpensLinks() {
        AppSplashActivity activity = openFind();
        SlidingTabLayout tabs = activity.findViewById(R.id.tl_7);
        // Eleven tabs, and the last, index 10, is 运动户外.
        assertEquals(11, tabs.getTabCount());
        assertEquals("运动户外", tabs.getTitleView(10).getText().toString());

        RecyclerView list = firstTabList(activity);
        ShopListAdapter adapter = (ShopListAdapter) list.getAdapter();
        // A page holds 20 rows, so the first load is complete at 20.
        await("first page", () -> adapter.getData().size() == 20);
        shadowOf(Looper.getMainLooper()).idle();
        ShopListBean.RowsBean first = adapter.getData().get(0);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals(first.getTitle(), ((TextView) row.findViewById(R.id.tv_shop_title)).getText().toString());
        // with a coupon the share link opens, without one the click link
        assertEquals(first.getCouponShareUrl(), tap(list, 0).toString());
        // Row 3 has no coupon, so its click link opens.
        assertEquals(adapter.getData().get(3).getClickUrl(), tap(list, 3).toString());

        EditText box = activity.findViewById(R.id.et_shop);
        activity.findViewById(R.id.iv_shop_search).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // utilcode's toast shows its text in its own view
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("搜索值为空", toast.getText().toString());
        box.setText("魔方");
        activity.findViewById(R.id.iv_shop_search).performClick();
        Intent search = shadowOf(activity).getNextStartedActivity();
        assertEquals(SearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("魔方", search.getStringExtra("title"));
        // Starting the search also empties the box.
        assertEquals("", box.getText().toString());
    }

    @Test
    public void searchShowsSkeletonThenMatchingPagesAndBackCloses() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("title", "魔方");
        // Only create runs here, so the list still shows its skeleton adapter; the real adapter
        // appears after start and resume.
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
        // Scrolling to position 20, just past the first page, triggers load-more; after the second
        // page there are 40 rows, all matching 魔方.
        list.scrollToPosition(20);
        await("second page", () -> adapter.getData().size() == 40);
        for (ShopListBean.RowsBean row : adapter.getData()) {
            assertTrue(row.getTitle().contains("魔方"));
        }

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void shoppingKeepsTopSixByCouponAmount() throws Exception {
        AppSplashActivity activity = openFind();
        // The pager's fragment for position 1 carries the tag f1, and the shopping fragment is its
        // first child.
        Fragment find = activity.getSupportFragmentManager().findFragmentByTag("f1");
        MenuShoppingFragmentLib shopping = (MenuShoppingFragmentLib) find.getChildFragmentManager().getFragments().get(0);
        // The adapter is a private field, so it is read by reflection.
        Field field = MenuShoppingFragmentLib.class.getDeclaredField("shopListAdapter");
        field.setAccessible(true);
        ShopListAdapter adapter = (ShopListAdapter) field.get(shopping);
        await("top six", () -> adapter.getData().size() == 6);
        List<String> amounts = new ArrayList<>();
        for (ShopListBean.RowsBean row : adapter.getData()) {
            amounts.add(row.getCouponAmount());
        }
        // the first six of the twenty, highest coupon first, none counting as 0
        assertEquals(Arrays.asList("5", "5", "5", "", "", ""), amounts);
    }

    @Test
    public void pagingStopsAfterAnEmptyPage() {
        AppSplashActivity activity = openFind();
        RecyclerView list = firstTabList(activity);
        ShopListAdapter adapter = (ShopListAdapter) list.getAdapter();
        await("first page", () -> adapter.getData().size() == 20);
        // the user keeps scrolling to the end; the material has 24 rows: the third page is empty,
        // and load-more then ends
        await("end", () -> {
            // Each check scrolls to the last row to ask for the next page; after 20 + 4 rows the
            // third, empty page sets the status to End.
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        assertEquals(24, adapter.getData().size());
    }

    @Test
    public void aTabRebuiltAfterPagingShowsEachRowOnce() {
        AppSplashActivity activity = openFind();
        ViewPager vpShop = activity.findViewById(R.id.vp_shop);
        RecyclerView list = firstTabList(activity);
        ShopListAdapter adapter = (ShopListAdapter) list.getAdapter();
        await("first page", () -> adapter.getData().size() == 20);
        await("second page", () -> {
            list.scrollToPosition(adapter.getItemCount() - 1);
            return adapter.getData().size() == 24;
        });
        // away from the tab, so that its view goes, and back
        vpShop.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        vpShop.setCurrentItem(0, false);
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rebuilt = firstTabList(activity);
        ShopListAdapter again = (ShopListAdapter) rebuilt.getAdapter();
        // Coming back to the tab built a new list with a new adapter, which pages again from the
        // start.
        assertTrue(again != adapter);
        await("the rebuilt tab's end", () -> {
            rebuilt.scrollToPosition(again.getItemCount() - 1);
            return again.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End;
        });
        List<String> titles = new ArrayList<>();
        for (ShopListBean.RowsBean row : again.getData()) {
            titles.add(row.getTitle());
        }
        // The set and the list both hold 24 titles, so no row from the earlier paging shows up
        // twice.
        assertEquals(24, new java.util.HashSet<>(titles).size());
        assertEquals(24, titles.size());
    }

    @Test
    public void linkOrderIsCouponShareThenItemThenPlainUrlAndTheNamedAppWhenInstalled() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SearchActivity.class).putExtra("title", "魔方");
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.class_rec_view);
        await("first page", () -> list.getAdapter() instanceof ShopListAdapter);
        ShopListAdapter adapter = (ShopListAdapter) list.getAdapter();
        Gson gson = new Gson();
        // Four rows: one with all three links, one with the item link and the plain URL, one with
        // only the plain URL, and one with none.
        adapter.updateData(new ArrayList<>(Arrays.asList(
                gson.fromJson("{couponShareUrl:'http://s/',itemUrl:'http://i/',url:'http://u/'}", ShopListBean.RowsBean.class),
                gson.fromJson("{itemUrl:'http://i/',url:'http://u/'}", ShopListBean.RowsBean.class),
                gson.fromJson("{url:'http://u/'}", ShopListBean.RowsBean.class),
                gson.fromJson("{}", ShopListBean.RowsBean.class))));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("http://s/", tap(list, 0).toString());
        assertEquals("http://i/", tap(list, 1).toString());
        assertEquals("http://u/", tap(list, 2).toString());
        // A row with no link starts nothing, so tap returns null.
        assertEquals(null, tap(list, 3));

        PackageInfo taobao = new PackageInfo();
        taobao.packageName = "com.taobao.taobao";
        // With the named app installed, the same row opens an intent aimed at that app's browser
        // activity rather than a plain link.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(taobao);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals("com.taobao.browser.BrowserActivity", opened.getComponent().getClassName());
    }
}
