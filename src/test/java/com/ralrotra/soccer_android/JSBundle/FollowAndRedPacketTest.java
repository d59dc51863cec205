/*
 * Exercises two popups raised from Weex modules. The first test logs in and has
 * WeChatModule.subscribeWechat show the follow popup. Its button hands a SubscribeMessage.Req to
 * FakeWeChat, and a confirming Resp fed to WXEntryActivity must open BannerDisplayActivity and
 * turn the server's need-WeChat flag off. The second test shows the new-user red packet popup
 * twice: as a guest, where its button opens RegisterActivity, and logged in, where it opens the
 * recharge Weex page. FakeWeChat is installed before each test and removed after it, and modules
 * are bound to a page through PaymentTest.module.
 */
package com.ralrotra.soccer_android.JSBundle;

import android.content.Context;
import android.content.Intent;
import android.widget.PopupWindow;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.FakeWeChat;
import com.ralrotra.soccer_android.ManagerPage.WeexActivity;
import com.ralrotra.soccer_android.Models.NeedWechatInfo;
import com.ralrotra.soccer_android.Models.NeedWechatPost;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.RecommendPage.BannerDisplayActivity;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.ralrotra.soccer_android.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.modelbiz.SubscribeMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Following the WeChat official account, and the new-user red packet offer. */
@RunWith(RobolectricTestRunner.class)
public class FollowAndRedPacketTest {
    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * Set fresh in setUp and removed in tearDown; the follow test reads the last request handed to
     * it.
     */
    private FakeWeChat weChat;
    /**
     * Application context used to build the intents and to construct the account service in
     * needWechat.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        weChat = FakeWeChat.install();
    }

    @After
    public void tearDown() {
        // Running in @After means the uninstall happens even when an assertion in the test fails.
        weChat.uninstall();
    }

    @Test
    public void followPopupAsksWeChatThenTheAnswerOpensTheGuideAndTheServerStopsAsking() {
        AppRun.login("13800000001", "abc123");
        WeexActivity page = weex("hongbao.js");
        WeChatModule module = PaymentTest.module(new WeChatModule(), page);
        // 1000 is passed as the scene and must come back unchanged in the request handed to
        // WeChat, as checked below.
        module.subscribeWechat(1000);
        // latestPopup is checked for null first because it returns null until any popup has been
        // shown.
        AppRun.waitFor("the follow popup", () -> latestPopup() != null && latestPopup().isShowing());
        PopupWindow popup = latestPopup();
        popup.getContentView().findViewById(R.id.wechat_gz).performClick();
        // Tapping the follow button dismisses the popup as well as asking WeChat.
        assertFalse(popup.isShowing());
        SubscribeMessage.Req req = weChat.last(SubscribeMessage.Req.class);
        assertEquals(1000, req.scene);

        // The user agrees in WeChat, which answers through WXEntryActivity.
        SubscribeMessage.Resp resp = new SubscribeMessage.Resp();
        resp.openId = "wx-open-1";
        // Scene and template id are copied from the request, so the answer matches what the app
        // asked for.
        resp.scene = req.scene;
        resp.templateID = req.templateID;
        resp.action = "confirm";
        // The response travels inside the intent that starts WXEntryActivity, packed by
        // FakeWeChat.answer.
        Intent answer = FakeWeChat.answer(new Intent(context, WXEntryActivity.class), resp);
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class, answer).setup().get();
        // WXEntryActivity finishes once it has handled the answer, so waiting on isFinishing
        // ensures the guide intent has already been started.
        AppRun.waitFor("the guide page", entry::isFinishing);
        Intent guide = shadowOf(entry).getNextStartedActivity();
        assertEquals(BannerDisplayActivity.class.getName(), guide.getComponent().getClassName());
        assertEquals("https://mp.example/follow", guide.getStringExtra("url"));
        assertEquals("关注公众号", guide.getStringExtra("bannername"));

        // Asks the server again through needWechat; true here would mean the confirmation was not
        // recorded.
        assertFalse("the server no longer asks this user", needWechat());
    }

    @Test
    public void redPacketOfferOpensRechargeForUsersAndLoginForGuests() {
        // No login has happened yet in this test, so this page and its offer are shown to a guest.
        WeexActivity guestPage = weex("scollWebTest.js");
        PaymentTest.module(new NewsJumpModule(), guestPage).showNewPeoplePup();
        PopupWindow offer = latestPopup();
        assertTrue(offer.isShowing());
        // For a guest, the offer's main button starts RegisterActivity.
        offer.getContentView().findViewById(R.id.fubao_gz).performClick();
        assertEquals(RegisterActivity.class.getName(), shadowOf(guestPage).getNextStartedActivity().getComponent().getClassName());
        // The close button dismisses the offer without the test reading any started screen.
        offer.getContentView().findViewById(R.id.fubao_shut).performClick();
        assertFalse(offer.isShowing());

        AppRun.login("13800000002", "pass456");
        WeexActivity page = weex("scollWebTest.js");
        PaymentTest.module(new NewsJumpModule(), page).showNewPeoplePup();
        // Once logged in, the same button opens recharge.js instead of registration, with fromweex
        // set to the string "0".
        latestPopup().getContentView().findViewById(R.id.fubao_gz).performClick();
        Intent recharge = shadowOf(page).getNextStartedActivity();
        assertEquals(WeexActivity.class.getName(), recharge.getComponent().getClassName());
        assertEquals("recharge.js", recharge.getStringExtra("js"));
        assertEquals("0", recharge.getStringExtra("fromweex"));
    }

    private WeexActivity weex(String js) {
        return Robolectric.buildActivity(WeexActivity.class, new Intent(context, WeexActivity.class).putExtra("js", js)).setup().get();
    }

    /**
     * Reads the popup Robolectric last recorded for the application, or null when none has been
     * shown.
     */
    private static PopupWindow latestPopup() {
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Whether the server still wants this user asked, read through the app's own service. */
    private boolean needWechat() {
        // Both callbacks are left empty because the answer is taken from the returned observable
        // with blockingFirst, not through them.
        AccountObservable<NeedWechatInfo> observable = new AccountObservable<NeedWechatInfo>(context) {
            @Override
            protected void onResponse(NeedWechatInfo info) {
            }

            @Override
            protected void onErrors(Throwable e) {
            }
        };
        NeedWechatPost post = new NeedWechatPost();
        post.setPf("public");
        // blockingFirst waits for the first response; an error from the call is rethrown here and
        // fails the test.
        return observable.getNeedWechat(post).blockingFirst().getData().isNeed();
    }
}
