/*
 * Binds WebService under Robolectric and reaches it through the InfoSender stub, as another
 * process would. After a login it checks that requireUserInfo returns that user. It also checks
 * that registering an InfoReceiver calls it back at once with the same user.
 */
package com.ralrotra.soccer_android.Utils;

import android.content.Intent;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.InfoReceiver;
import com.ralrotra.soccer_android.InfoSender;
import com.ralrotra.soccer_android.Models.UserInfo;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/** Other processes bind WebService to read the logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class WebServiceTest {
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void aListenerIsSentTheLoggedInUserWhenItRegisters() throws Exception {
        UserInfo user = AppRun.login("13800000001", "abc123");
        // In one process asInterface returns the binder's local object, so every call here runs
        // synchronously with no IPC.
        InfoSender sender = InfoSender.Stub.asInterface(Robolectric.setupService(WebService.class).onBind(new Intent()));
        assertEquals(user.getUid(), sender.requireUserInfo().getUid());

        UserInfo[] sent = new UserInfo[1];
        sender.registerReceiveListener(new InfoReceiver.Stub() {
            @Override
            public void onMessageReceived(UserInfo info) {
                sent[0] = info;
            }
        });
        // No wait is needed: the callback ran inside registerReceiveListener.
        assertEquals(user.getUid(), sent[0].getUid());
    }
}
