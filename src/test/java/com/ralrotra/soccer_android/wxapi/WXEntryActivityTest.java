/*
 * Follows WeChat login from RegisterActivity through WXEntryActivity, with a FakeWeChat installed
 * before each test and removed after it. The first test takes an unknown WeChat user through phone
 * binding on IMAuthenticationCodeActivity, reading the SMS code back from the server rule, then
 * logs out and shows that the same WeChat code now logs that user straight in. The second test
 * feeds cancel and deny responses and checks that each one closes the entry screen with its own
 * toast and leaves nobody logged in. The responses are built by auth and passed to onResp
 * directly.
 */
package com.ralrotra.soccer_android.wxapi;

import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.FakeWeChat;
import com.ralrotra.soccer_android.ChatPage.IMAuthenticationCodeActivity;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** WeChat answers a SendAuth request by starting WXEntryActivity, which the SDK hands the SendAuth.Resp. */
@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {
    /**
     * Used to log out between the two WeChat logins.
     */
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * Set in setUp and uninstalled in tearDown, so no test sees the requests of another.
     */
    private FakeWeChat weChat;

    @Before
    public void setUp() {
        weChat = FakeWeChat.install();
    }

    @After
    public void tearDown() {
        weChat.uninstall();
    }

    @Test
    public void newWeChatUserBindsAPhoneThenLogsStraightInNextTime() {
        RegisterActivity login = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        login.findViewById(R.id.img_wechat).performClick();
        // The click must have sent a SendAuth request through the fake; last returns the newest
        // request of that class.
        assertEquals("snsapi_userinfo", weChat.last(SendAuth.Req.class).scope);

        // The entry activity is built without an intent and gets its response only through the
        // onResp call.
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        entry.onResp(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        AppRun.waitFor("the WeChat login", entry::isFinishing);
        Intent bind = shadowOf(entry).getNextStartedActivity();
        assertEquals(IMAuthenticationCodeActivity.class.getName(), bind.getComponent().getClassName());
        // An unknown WeChat user is sent to binding instead of being logged in.
        assertFalse(UserManager.getInstance().isUserLogin());

        // Started with the very intent the entry screen sent, so the binding screen receives the
        // uid and the token it carries.
        IMAuthenticationCodeActivity phone = Robolectric.buildActivity(IMAuthenticationCodeActivity.class, bind).setup().get();
        ((EditText) phone.findViewById(R.id.et_auth_phone)).setText("13900000003");
        phone.findViewById(R.id.tv_auth_send).performClick();
        // The code is read from the server rule once the send request has reached it, and is then
        // typed in like a user would.
        AppRun.waitFor("the SMS code", () -> server.api().smsCode("13900000003") != null);
        ((EditText) phone.findViewById(R.id.et_auth_code)).setText(server.api().smsCode("13900000003"));
        phone.findViewById(R.id.btn_auth_bind).performClick();
        AppRun.waitFor("the binding", phone::isFinishing);
        UserInfo user = UserManager.getInstance().getCurrentLoginUser();
        // Binding logs in as the uid the WeChat login handed over, now with the bound phone
        // number.
        assertEquals(bind.getStringExtra("uid"), user.getUid());
        assertEquals("13900000003", user.getPhoneNumber());

        UserManager.getInstance().logout(context);
        WXEntryActivity again = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // The same WeChat code as the first time, so the server must link it to the account just
        // bound.
        again.onResp(auth(BaseResp.ErrCode.ERR_OK, "wx-code-1"));
        AppRun.waitFor("the second WeChat login", again::isFinishing);
        // No activity is started: a bound WeChat user skips the binding screen.
        assertNull(shadowOf(again).getNextStartedActivity());
        assertEquals(user.getUid(), UserManager.getInstance().getCurrentLoginUser().getUid());
    }

    @Test
    public void cancelledOrDeniedWeChatLoginClosesWithAMessage() {
        // Cancel and deny are handled at once: the toast and the finishing are asserted without
        // any waiting.
        WXEntryActivity cancelled = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        cancelled.onResp(auth(BaseResp.ErrCode.ERR_USER_CANCEL, null));
        assertEquals("你取消了登录", ShadowToast.getTextOfLatestToast());
        assertTrue(cancelled.isFinishing());
        WXEntryActivity denied = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        denied.onResp(auth(BaseResp.ErrCode.ERR_AUTH_DENIED, null));
        assertEquals("你拒绝了登录", ShadowToast.getTextOfLatestToast());
        assertTrue(denied.isFinishing());
        assertFalse(UserManager.getInstance().isUserLogin());
    }

    /**
     * Every response carries the same state, "soccer"; cancel and deny pass a null code.
     */
    private static SendAuth.Resp auth(int errCode, String code) {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = errCode;
        resp.code = code;
        resp.state = "soccer";
        return resp;
    }
}
