/*
 * Covers sharing an article from its share popup. FakeWeChat is installed before each test and
 * removed after it, and it captures the request the app would hand to WeChat. The test logs in,
 * opens article 102 and checks the targets on offer. It then checks the WeChat friend request,
 * that the popup closes and that the share task credits 10 unclaimed points, read back through the
 * app's own AccountObservable. A second popup is opened to pick the group-chat target, whose
 * intent carries a JSON card for ShareToChatActivity.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.ChatPage.ShareToChatActivity;
import com.ralrotra.soccer_android.FakeWeChat;
import com.ralrotra.soccer_android.Models.TaskPageInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.CustomView.SharePopupWindow;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;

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

/** Sharing an article: the targets offered, WeChat's request and the in-app chat target. */
@RunWith(RobolectricTestRunner.class)
public class NewsShareTest {
    private final android.app.Application app = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();
    /**
     * Replaced in every setUp, and holds the requests captured during one test.
     */
    private FakeWeChat weChat;

    @Before
    public void setUp() {
        weChat = FakeWeChat.install();
    }

    @After
    public void tearDown() {
        // Undoes the install after every test, so no captured requests or fake state reach the
        // next test.
        weChat.uninstall();
    }

    @Test
    public void anArticleGoesToWeChatOrToAChatGroupAndCountsAsTheShareTask() {
        AppRun.login("13800000002", "pass456");
        NewsDetailActivity news = Screens.openArticle(102);

        RecyclerView targets = openShare(news);
        assertEquals("[微信好友, 朋友圈, QQ好友, QQ空间, 群聊]", Screens.listTexts(targets).toString());
        Screens.rowWith(targets, "微信好友").performClick();
        // The first captured request is the one sent by the WeChat-friend tap.
        SendMessageToWX.Req req = (SendMessageToWX.Req) weChat.sent.get(0);
        // WXSceneSession is the friend-chat scene. The moments target would send a different
        // scene.
        assertEquals(SendMessageToWX.Req.WXSceneSession, req.scene);
        assertEquals("图集：巴萨训练备战国家德比", req.message.title);
        assertEquals("https://api.newsapp.example/h5/news/102", ((WXWebpageObject) req.message.mediaObject).webpageUrl);
        // A thumbnail image has to be attached, so its bytes cannot be empty.
        assertTrue(req.message.thumbData.length > 0);
        // Picking a target closes the popup, which is why the group-chat step opens a fresh one.
        assertFalse(shadowOf(app).getLatestPopupWindow().isShowing());
        // The task credit reaches the server asynchronously, so the test polls the task page until
        // 10 points are unclaimed.
        AppRun.waitFor("the share task", () -> unclaimedPoints() == 10);

        Screens.rowWith(openShare(news), "群聊").performClick();
        Intent chat = shadowOf(news).getNextStartedActivity();
        assertEquals(ShareToChatActivity.class.getName(), chat.getComponent().getClassName());
        assertEquals("newschat", chat.getStringExtra("from"));
        // The "resp" extra is a JSON card holding the page URL with the article id, and the title.
        JsonObject card = new JsonParser().parse(chat.getStringExtra("resp")).getAsJsonObject();
        assertEquals("newsDetail.js?id=102", card.get("url").getAsString());
        assertEquals("图集：巴萨训练备战国家德比", card.get("title").getAsString());
        ShareToChatActivity picker = Robolectric.buildActivity(ShareToChatActivity.class, chat).setup().get();
        assertFalse(picker.isFinishing());
        assertTrue(picker.findViewById(R.id.rv_share_group) != null);
    }

    /** Taps the article's share button and returns the target grid of the popup it opens. */
    private RecyclerView openShare(NewsDetailActivity news) {
        // Each call opens a new popup and takes the latest popup window recorded for the
        // application.
        news.findViewById(R.id.newsfenxiang).performClick();
        PopupWindow popup = shadowOf(app).getLatestPopupWindow();
        assertTrue(popup instanceof SharePopupWindow);
        assertTrue(popup.isShowing());
        return popup.getContentView().findViewById(R.id.rv_share);
    }

    /** Points earned by done tasks and not yet claimed, as the task page reads them. */
    private int unclaimedPoints() {
        // A one-element array carries the result out of the callback. A null first element means
        // no response has come yet, and that is what the wait polls on.
        TaskPageInfo[] page = new TaskPageInfo[1];
        AccountObservable<TaskPageInfo> observable = new AccountObservable<TaskPageInfo>(app) {
            @Override
            protected void onResponse(TaskPageInfo info) {
                page[0] = info;
            }

            @Override
            protected void onErrors(Throwable e) {
                // A failed request fails the test directly instead of leaving the wait to run out.
                throw new AssertionError(e);
            }
        };
        observable.excuteRxJava(observable.getTaskPage());
        AppRun.waitFor("the task page", () -> page[0] != null);
        return page[0].getUnclaimed_point();
    }
}
