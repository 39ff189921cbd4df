package com.wellano.bookings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import com.wellano.bookings.config.InitAdConfig;
import com.wellano.bookings.ui.activity.AppMainActivity;
import com.wellano.bookings.ui.activity.VipActivity;
import com.wellano.bookings.ui.activity.WebActivity;
import com.zsxf.framework.pay.InitPayConfig;
import com.zsxf.framework.ui.LoginBaseActivity;
import com.zsxf.server.StandInServer;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Job 17: the VIP screen over the billing stand-in, which never takes a payment. */
@RunWith(RobolectricTestRunner.class)
public class VipTest {
    /**
     * These are the ARGB colours of a row's rl_one background. background() casts that background
     * to ColorDrawable, so a row drawn any other way fails with ClassCastException.
     */
    private static final int SELECTED = 0xFFFFF2DF;
    private static final int UNSELECTED = 0xFFF5F5F5;
    private static StandInServer server;
    private ActivityController<VipActivity> controller;
    private VipActivity vip;
    private View screen;

    @BeforeClass
    public static void startServer() throws Exception {
        server = StandInServer.start(0);
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
    }

    @After
    public void signOutAndUnsetPayFlags() {
        // Clearing the preferences drops the sign-in that the last test stores, so each test opens
        // with the "请点击登录" header.
        SPUtils.getInstance().clear();
        InitPayConfig.WX_INIT_FLAG = false;
        InitPayConfig.WX_H5_INIT_FLAG = false;
        InitPayConfig.ALI_INIT_FLAG = false;
    }

    private void open(Intent intent) {
        controller = Robolectric.buildActivity(VipActivity.class, intent).setup();
        vip = controller.get();
        screen = vip.getWindow().getDecorView();
        Wait.until("the products", () -> rows().getChildCount() == 3);
    }

    private RecyclerView rows() {
        return vip.findViewById(R.id.rechage_rec_view);
    }

    private int background(int row) {
        // getChildAt counts rows attached to the list, not adapter positions. Index and product
        // position therefore agree only while all three rows are laid out, which open waits for.
        return ((ColorDrawable) rows().getChildAt(row).findViewById(R.id.rl_one).getBackground()).getColor();
    }

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private int visibility(int id) {
        return vip.findViewById(id).getVisibility();
    }

    private void click(int id) {
        vip.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void clickRow(int row) {
        rows().getChildAt(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void drawerVipRowOpensProductsWithFirstSelectedAndPayStaysUnpaid() {
        InitAdConfig.setPayFlag(InitAdConfig.PAY_OPEN);
        AppMainActivity main = Robolectric.buildActivity(AppMainActivity.class).setup().get();
        main.findViewById(R.id.iv_left_draw).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        main.getWindow().getDecorView().findViewById(R.id.rl_go_vip).performClick();
        // The intent the drawer recorded is passed on, so VipActivity opens with exactly the
        // extras the main screen supplied.
        open(shadowOf(main).getNextStartedActivity());

        // With nothing tapped yet, only the first product is selected.
        assertEquals(SELECTED, background(0));
        assertEquals(UNSELECTED, background(1));
        assertEquals(UNSELECTED, background(2));
        View first = rows().getChildAt(0);
        assertEquals("月度会员", text(first, R.id.tv_time));
        assertEquals("￥18", text(first, R.id.tv_price));
        assertEquals("立省12元", text(first, R.id.tv_price_describe));
        // No one is signed in because the preferences were cleared, so the header shows its
        // signed-out texts.
        assertEquals("请点击登录", text(screen, R.id.rechage_username));
        assertEquals("登录体验更多", text(screen, R.id.tv_user_desc));

        // The billing stand-in initialises no pay SDK.
        click(R.id.btn_pay);
        // No InitPayConfig flag is set in this test, so pay ends in this toast instead of any
        // payment.
        assertEquals("请检查网络后重启应用", ShadowToast.getTextOfLatestToast());

        // The two arrays pair by index. getNextStartedActivity consumes each recorded start, so
        // every round checks the intent of its own click.
        int[] links = {R.id.tv_yhxy, R.id.tv_yszc, R.id.tv_dyxy, R.id.tv_fwxy};
        String[] titles = {"用户协议", "隐私政策", "自动订阅协议", "会员服务协议"};
        for (int i = 0; i < links.length; i++) {
            click(links[i]);
            Intent web = shadowOf(vip).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
            assertEquals(titles[i], web.getStringExtra("ysorxy"));
        }
    }

    @Test
    public void tappingAProductSelectsItAloneAndItsSignTypeSwitchesAgreementsAndPayRows() {
        // With only the Alipay flag set, the WeChat row is hidden and Alipay is preselected.
        InitPayConfig.ALI_INIT_FLAG = true;
        open(null);
        assertEquals(View.VISIBLE, visibility(R.id.tv_fwxy));
        assertEquals(View.GONE, visibility(R.id.layout_weixin));
        assertTrue(vip.findViewById(R.id.iv_pay_type_zhifubao).isSelected());

        // Selection is exclusive: tapping row 1 clears row 0.
        clickRow(1);
        assertEquals(UNSELECTED, background(0));
        assertEquals(SELECTED, background(1));
        assertEquals(UNSELECTED, background(2));

        // The subscription: its own agreement and the renewal note, the box unticked again.
        ((CheckBox) vip.findViewById(R.id.cb)).setChecked(true);
        // Row 2 is the subscription product. Selecting it unticks the agreement box again and
        // swaps the service agreement for the auto-subscription one.
        clickRow(2);
        assertEquals(SELECTED, background(2));
        assertFalse(((CheckBox) vip.findViewById(R.id.cb)).isChecked());
        assertEquals(View.VISIBLE, visibility(R.id.tv_dyxy));
        assertEquals(View.GONE, visibility(R.id.tv_fwxy));
        assertEquals(View.GONE, visibility(R.id.layout_weixin));
        assertEquals(View.VISIBLE, visibility(R.id.layout_zhifubao));
        assertEquals(View.VISIBLE, visibility(R.id.tv_next));
        // The note starts with the product's renewal price, 15 yuan a month, and ends with the
        // price_next string resource.
        assertEquals("体验结束后15元/月" + vip.getString(R.string.price_next), text(screen, R.id.tv_next));

        // Going back to a one-off product restores the service agreement and hides the renewal
        // note.
        clickRow(0);
        assertEquals(View.VISIBLE, visibility(R.id.tv_fwxy));
        assertEquals(View.GONE, visibility(R.id.tv_dyxy));
        assertEquals(View.GONE, visibility(R.id.tv_next));
    }

    @Test
    public void payNeedsTheAgreementBoxThenASignIn() {
        // With the WeChat flag set, the WeChat row shows and is preselected.
        InitPayConfig.WX_INIT_FLAG = true;
        open(null);
        assertEquals(View.VISIBLE, visibility(R.id.layout_weixin));
        assertTrue(vip.findViewById(R.id.iv_pay_type_weixin).isSelected());
        // With the box unticked, pay stops at a toast and records no started activity.
        click(R.id.btn_pay);
        assertEquals("请先勾选相关协议", ShadowToast.getTextOfLatestToast());
        assertEquals(null, shadowOf(vip).getNextStartedActivity());

        // Pay clicks closer than 2.5 s are dropped: a second screen takes the next one.
        open(null);
        ((CheckBox) vip.findViewById(R.id.cb)).setChecked(true);
        click(R.id.btn_pay);
        ShadowActivity.IntentForResult login = shadowOf(vip).getNextStartedActivityForResult();
        // A pay click with the box ticked but no one signed in asks for a sign-in for result, with
        // request code 2457.
        assertEquals(LoginBaseActivity.class.getName(), login.intent.getComponent().getClassName());
        assertEquals(2457, login.requestCode);
    }

    @Test
    public void signedInHeaderShowsNoMembershipAndTheOrderIsRefusedAsUnpaid() {
        InitPayConfig.WX_INIT_FLAG = true;
        open(null);
        // Tapping the header asks for a sign-in for result; the request is kept so its result can
        // be fed back below.
        click(R.id.rl_login);
        ShadowActivity.IntentForResult request = shadowOf(vip).getNextStartedActivityForResult();
        LoginBaseActivity login = Robolectric.buildActivity(LoginBaseActivity.class, request.intent).setup().get();
        // The sign-in form has no view ids, so its fields are found by position: child 0 is the
        // phone field and child 1 submits. Reordering the form breaks this test.
        LinearLayout form = (LinearLayout) ((ViewGroup) login.findViewById(android.R.id.content)).getChildAt(0);
        ((EditText) form.getChildAt(0)).setText("13812345678");
        form.getChildAt(1).performClick();
        Wait.until("the sign-in", login::isFinishing);
        // Robolectric does not deliver activity results by itself, so the sign-in screen's result
        // is handed back to the VIP screen here.
        shadowOf(vip).receiveResult(request.intent, Activity.RESULT_OK, shadowOf(login).getResultIntent());
        // The name is built from the last four digits of the phone number: 13812345678 gives
        // 用户5678.
        Wait.until("the signed-in name", () -> text(screen, R.id.rechage_username).equals("用户5678"));
        // The user info is awaited only after this pause and resume of the screen.
        controller.pause().resume();
        Wait.until("the user info", () -> ((ImageView) vip.findViewById(R.id.iv_vip)).getDrawable() != null);
        assertEquals("您还不是会员，无法使用高级功能", text(screen, R.id.tv_user_desc));
        // The icon is identified by the resource it was created from, ic_vip_n, alongside the
        // no-membership text above.
        assertEquals(R.mipmap.ic_vip_n, shadowOf(((ImageView) vip.findViewById(R.id.iv_vip)).getDrawable()).getCreatedFromResId());

        ((CheckBox) vip.findViewById(R.id.cb)).setChecked(true);
        click(R.id.btn_pay);
        // The order answer reaches the main looper asynchronously, so the toast is polled instead
        // of read once.
        Wait.until("the order answer", () -> "订单未支付".equals(ShadowToast.getTextOfLatestToast()));
    }
}
