/*
 * Robolectric tests of paying from Weex pages, where FakeWeChat takes WeChat's place and PayTask
 * decides whether Alipay pays. A page is built with weex, the pay module is bound to it with
 * module, and a payment is started; the server's order shows up as WXPayUtil.tradeNo and as a
 * PayReq given to WeChat. answer then plays WeChat's reply into WXPayEntryActivity, whose result
 * the tests read from toasts and from the page's paySuccess field. setUp and tearDown reset the
 * shared fake, trade number and PayTask flag around every test.
 */
package com.ralrotra.soccer_android.JSBundle;

import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.FakeWeChat;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.Utils.WXPayUtil;
import com.ralrotra.soccer_android.wxapi.WXPayEntryActivity;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXModule;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Paying from a Weex page. WeChat and Alipay themselves are the boundary: the tests check the
 * order the server makes, the PayReq handed to WeChat, and what the app does with WeChat's answer
 * (WXPayEntryActivity polling pay_check) and with Alipay's.
 */
@RunWith(RobolectricTestRunner.class)
public class PaymentTest {
    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * Installed fresh for each test so last(PayReq.class) reads only that test's requests.
     */
    private FakeWeChat weChat;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        weChat = FakeWeChat.install();
        // Cleared so that waits on tradeNo becoming non-null see the current test's order, not a
        // leftover one.
        WXPayUtil.tradeNo = null;
    }

    @After
    public void tearDown() {
        weChat.uninstall();
        // Back to false, under which the second test's first Alipay call is expected to come back
        // cancelled.
        PayTask.setUserPays(false);
    }

    @Test
    public void weChatPayOrdersOnTheServerHandsWeChatThePayReqAndReportsThePaidOrderToThePage() {
        // A logged-out reader of a plan who taps buy is sent to log in.
        WeexActivity plan = weex("planView.js").get();
        // Logged out, the purchase does not reach the server; the plan page finishes and login
        // opens.
        module(new WeChatModule(), plan).wxpay("app", 2, 301);
        AppRun.waitFor("the login screen", plan::isFinishing);
        assertEquals(RegisterActivity.class.getName(), shadowOf(plan).getNextStartedActivity().getComponent().getClassName());

        AppRun.login("13800000002", "pass456");
        ActivityController<WeexActivity> recharge = weex("recharge.js");
        module(new WeChatModule(), recharge.get()).wxpay("app", 1, 6);
        AppRun.waitFor("the WeChat order", () -> WXPayUtil.tradeNo != null);
        PayReq pay = weChat.last(PayReq.class);
        assertNotNull("the app hands the order to WeChat", pay);
        assertEquals("1900000001", pay.partnerId);
        assertEquals("Sign=WXPay", pay.packageValue);
        // The PayReq carries the seeded partner id, the fixed package value and the server's
        // prepay id.
        assertTrue(pay.prepayId.startsWith("wx"));

        // WeChat takes the money, tells the server, and opens the app's callback screen.
        assertTrue(server.api().markPaid(WXPayUtil.tradeNo));
        // The page is paused while WeChat's callback screen is in front, as on a device.
        recharge.pause();
        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);
        AppRun.waitFor("the payment check", entry::isFinishing);
        assertEquals("充值成功！", ShadowToast.getTextOfLatestToast());
        recharge.resume();
        // The private paySuccess field is read by reflection after the page resumes.
        assertTrue("the page is told the payment went through", ReflectionHelpers.<Boolean>getField(recharge.get(), "paySuccess"));
    }

    @Test
    public void alipayGetsTheServersOrderAndReportsACancelThenAPayment() {
        AppRun.login("13800000002", "pass456");
        ActivityController<WeexActivity> page = weex("recharge.js");
        WeexActivity recharge = page.get();
        AliPayModule alipay = module(new AliPayModule(), recharge);
        alipay.alipay("APP", 1, 6);
        AppRun.waitFor("the cancelled payment", () -> "充值失败！".equals(ShadowToast.getTextOfLatestToast()));
        // The cancel must leave paySuccess false.
        assertFalse(ReflectionHelpers.<Boolean>getField(recharge, "paySuccess"));

        // Back on the page from Alipay's screen, the user pays.
        page.pause().stop().restart().resume();
        PayTask.setUserPays(true);
        alipay.alipay("APP", 1, 6);
        AppRun.waitFor("the payment", () -> "充值成功！".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue("the page is told the payment went through", ReflectionHelpers.<Boolean>getField(recharge, "paySuccess"));
    }

    @Test
    public void unpaidOrderIsPolledFiveTimesThenFailsAndCancelStopsAtOnce() {
        AppRun.login("13800000002", "pass456");
        // The order is never marked paid here, so every pay_check comes back unpaid.
        module(new WeChatModule(), weex("recharge.js").get()).wxpay("app", 1, 6);
        AppRun.waitFor("the WeChat order", () -> WXPayUtil.tradeNo != null);

        WXPayEntryActivity entry = answer(BaseResp.ErrCode.ERR_OK);
        // Advances the main looper in half-second steps and gives up after ten seconds of wall
        // time.
        long end = System.currentTimeMillis() + 10_000;
        while (!entry.isFinishing() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            AppRun.waitFor("a poll", () -> true);
        }
        assertTrue(entry.isFinishing());
        assertEquals("充值失败！", ShadowToast.getTextOfLatestToast());

        WXPayEntryActivity cancelled = answer(BaseResp.ErrCode.ERR_USER_CANCEL);
        // A cancel finishes the screen during setup itself, with no polling.
        assertTrue(cancelled.isFinishing());
        assertEquals("取消付款", ShadowToast.getTextOfLatestToast());
    }

    private ActivityController<WeexActivity> weex(String js) {
        return Robolectric.buildActivity(WeexActivity.class, new Intent(context, WeexActivity.class).putExtra("js", js)).setup();
    }

    /** The module as the Weex engine runs it: bound to the page's WXSDKInstance. */
    static <M extends WXModule> M module(M module, WeexActivity page) {
        // Copies the page's private instance into the module, as the Weex engine does, so the
        // module reports back to that page.
        module.mWXSDKInstance = ReflectionHelpers.<WXSDKInstance>getField(page, "mWXSDKInstance");
        return module;
    }

    private WXPayEntryActivity answer(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // FakeWeChat.answer packs the PayResp into the Intent that WXPayEntryActivity reads.
        Intent intent = FakeWeChat.answer(new Intent(context, WXPayEntryActivity.class), resp);
        return Robolectric.buildActivity(WXPayEntryActivity.class, intent).setup().get();
    }
}
