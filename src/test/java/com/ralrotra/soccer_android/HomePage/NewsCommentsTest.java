/*
 * Drives the comment section of the news detail screen against the server that AppRun.Server
 * provides, logging in through AppRun.login where a test needs a user. Each test opens article 101
 * through openWithComments and finds rows by the text they show, using Screens. After each action
 * it reads back what the server now holds with Screens.heldComments and uses top to pick a
 * top-level comment by its content, so the assertions cover both the screen and the stored thread.
 * send and pick are the two ways a comment or reply starts: typing and tapping send, or choosing
 * an item from the row's popup menu.
 */
package com.ralrotra.soccer_android.HomePage;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.HomePage.View_V2.MoreRecommedActivity;
import com.ralrotra.soccer_android.Models.CommentsBeanIn;
import com.ralrotra.soccer_android.Models.OtherIn;
import com.ralrotra.soccer_android.Models.SubsBeanIn;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.UserPage.LoginPage_V2.RegisterActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Comments under a news article: write, reply, like, the long-press menu, the full thread. */
@RunWith(RobolectricTestRunner.class)
public class NewsCommentsTest {
    /**
     * The application context, used here only to reach the clipboard service in the popup-menu
     * test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * JUnit applies this rule around every test, and the comment counts asserted below rely on the
     * data it serves.
     */
    @Rule public final AppRun.Server server = new AppRun.Server();

    @Test
    public void aUserCommentsRepliesAndLikesAndTheServerKeepsIt() {
        AppRun.login("13800000002", "pass456");
        NewsDetailActivity news = openWithComments(101);
        RecyclerView comments = news.findViewById(R.id.mRecycler);
        // Both headers count the comments as the seeded article has them. The guest test below
        // expects the same total of three when it adds the top-level comments to the replies of
        // the first comment.
        assertEquals("最新评论(3)", text(news, R.id.pinglunNum));
        assertEquals("神评论(1)", text(news, R.id.shenpinglunNum));
        // A reply gets its own row, formatted as the replier's nickname, "回复了", the replied-to
        // nickname, a colon and the content.
        assertTrue(Screens.listTexts(comments).contains("足球迷回复了球迷小张: 利物浦客场也很强"));

        EditText input = news.findViewById(R.id.mEdittext);
        send(news, "好球！");
        // New comments come in at adapter position 0, ahead of the seeded ones.
        assertTrue(Screens.texts(Screens.row(comments, 0)).contains("好球！"));
        // The time line begins with the floor number, and here the new comment is on floor 3.
        assertTrue(((TextView) Screens.row(comments, 0).findViewById(R.id.pltime)).getText().toString().startsWith("3楼 · "));

        // Tapping the body of a comment turns the input into a reply to that comment's author, and
        // the hint shows the author's nickname.
        Screens.rowWith(comments, "今晚曼城必胜！").findViewById(R.id.plcontent).performClick();
        assertEquals("回复@球迷小张:", input.getHint().toString());
        send(news, "同意");
        // Once the reply is sent, the hint goes back to the plain prompt, so the next send is a
        // new top-level comment.
        assertEquals("说说你的看法", input.getHint().toString());

        View liked = Screens.rowWith(comments, "今晚曼城必胜！");
        liked.findViewById(R.id.dianzannumimg).performClick();
        // The row is looked up again instead of reusing liked, so the check reads whichever view
        // is bound to that comment after the click. The count goes from 3 to 4 on screen before
        // the server answers.
        assertEquals("4", ((TextView) Screens.rowWith(comments, "今晚曼城必胜！").findViewById(R.id.pldainzanumtext)).getText().toString());

        // The like reaches the server asynchronously, so the test polls the stored list until
        // like_count is 4.
        AppRun.waitFor("the like to be kept", () -> top(Screens.heldComments(101), "今晚曼城必胜！").getLike_count() == 4);
        OtherIn kept = Screens.heldComments(101);
        // The server also lists the newest comment first. Its author is 足球迷, the nickname of the
        // account logged in at the start of this test.
        assertEquals("好球！", kept.getComments().get(0).getContent());
        assertEquals("足球迷", kept.getComments().get(0).getUser().getNick_name());
        List<String> replies = new ArrayList<>();
        for (SubsBeanIn reply : top(kept, "今晚曼城必胜！").getSubs()) {
            replies.add(reply.getContent());
        }
        // Replies are kept in the order they were sent: the seeded reply first, then the one just
        // added.
        assertEquals("[利物浦客场也很强, 同意]", replies.toString());
        // getLike reports the like of the user making the request, who is the logged-in user here.
        assertTrue(top(kept, "今晚曼城必胜！").getLike());
    }

    @Test
    public void aReplyToAReplyNamesTheUserItAnswers() {
        AppRun.login("13800000001", "abc123");
        NewsDetailActivity news = openWithComments(101);
        RecyclerView comments = news.findViewById(R.id.mRecycler);
        // On a reply row, hhclike starts a reply to that reply's author rather than to the top
        // comment's author.
        Screens.rowWith(comments, "足球迷回复了球迷小张: 利物浦客场也很强").findViewById(R.id.hhclike).performClick();
        assertEquals("回复@足球迷:", ((EditText) news.findViewById(R.id.mEdittext)).getHint().toString());
        send(news, "不服来战");

        // Index 1 because the seeded reply holds index 0 and the new reply is appended after it.
        SubsBeanIn reply = top(Screens.heldComments(101), "今晚曼城必胜！").getSubs().get(1);
        assertEquals("不服来战", reply.getContent());
        assertEquals("球迷小张", reply.getUser().getNick_name());
        // user is the sender, who is the logged-in first account, and reply_user is the person
        // answered. A reply to a reply keeps both.
        assertEquals("足球迷", reply.getReply_user().getNick_name());
    }

    @Test
    public void theLongPressMenuCopiesRepliesAndReports() {
        AppRun.login("13800000001", "abc123");
        NewsDetailActivity news = openWithComments(101);
        RecyclerView comments = news.findViewById(R.id.mRecycler);

        // pick finds each row again by its text, because the earlier menu action may have rebound
        // the list.
        pick(news, Screens.rowWith(comments, "期待一场好球"), "复制");
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("期待一场好球", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        pick(news, Screens.rowWith(comments, "期待一场好球"), "回复");
        assertEquals("回复@足球迷:", ((EditText) news.findViewById(R.id.mEdittext)).getHint().toString());

        // Reporting is checked only through its toast.
        pick(news, Screens.rowWith(comments, "期待一场好球"), "举报");
        assertEquals("举报成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReplyOpensItsWholeThreadWhereRepliesCanBeLiked() {
        AppRun.login("13800000001", "abc123");
        NewsDetailActivity news = openWithComments(101);
        RecyclerView comments = news.findViewById(R.id.mRecycler);
        // Tapping the reply's text area opens the thread page rather than starting a reply. The
        // intent carries recomid 1.
        Screens.rowWith(comments, "足球迷回复了球迷小张: 利物浦客场也很强").findViewById(R.id.llhhContext).performClick();
        Intent open = shadowOf(news).getNextStartedActivity();
        assertEquals(MoreRecommedActivity.class.getName(), open.getComponent().getClassName());
        assertEquals(1, open.getIntExtra("recomid", -1));

        // Robolectric records started activities without launching them, so the test builds the
        // thread page itself from the recorded intent.
        MoreRecommedActivity thread = Robolectric.buildActivity(MoreRecommedActivity.class, open).setup().get();
        RecyclerView replies = thread.findViewById(R.id.rv_more_recommed);
        // The head comment stays hidden until the thread has loaded.
        AppRun.waitFor("the thread", () -> thread.findViewById(R.id.tv_more_recommed_comment).getVisibility() == View.VISIBLE);
        assertEquals("球迷小张: 今晚曼城必胜！", text(thread, R.id.tv_more_recommed_comment));
        View reply = Screens.rowWith(replies, "足球迷回复了球迷小张: 利物浦客场也很强");
        reply.findViewById(R.id.imgDz).performClick();
        // The reply starts with no likes, so one tap shows 1.
        assertEquals("1", ((TextView) Screens.row(replies, 0).findViewById(R.id.countDz)).getText().toString());
        // The like is stored on the first reply of the top comment, the same reply the thread
        // showed.
        AppRun.waitFor("the like to be kept", () -> top(Screens.heldComments(101), "今晚曼城必胜！").getSubs().get(0).getLike_count() == 1);
    }

    @Test
    public void aGuestsCommentIsRefusedAndAsksForALogin() {
        // No login here, so the comment is sent as a guest.
        NewsDetailActivity news = openWithComments(101);
        ((EditText) news.findViewById(R.id.mEdittext)).setText("路过");
        news.findViewById(R.id.btnSend).performClick();
        // A refused guest comment finishes the article screen and starts the register page.
        AppRun.waitFor("the refusal", news::isFinishing);
        assertEquals(RegisterActivity.class.getName(), shadowOf(news).getNextStartedActivity().getComponent().getClassName());
        // The total is unchanged at three, so the refused comment was never stored.
        assertEquals(3, Screens.heldComments(101).getComments().size() + top(Screens.heldComments(101), "今晚曼城必胜！").getSubs().size());
    }

    /**
     * Opens the article and reports its page finished, then blocks until both comment lists hold
     * rows. The latest list also has to have lost its empty-view row. The hot list is only checked
     * for a nonzero count.
     */
    private static NewsDetailActivity openWithComments(int id) {
        NewsDetailActivity news = Screens.pageFinished(Screens.openArticle(id));
        RecyclerView comments = news.findViewById(R.id.mRecycler);
        RecyclerView hot = news.findViewById(R.id.mshenRecycler);
        // Until the comments arrive, the list's one row is its empty view.
        AppRun.waitFor("the comments", () -> comments.getAdapter().getItemCount() > 0
                && !Screens.listTexts(comments).toString().contains("暂无评论")
                && hot.getAdapter().getItemCount() > 0);
        return news;
    }

    /** Types the text and taps send; waits until the sent comment is acknowledged. */
    private static void send(NewsDetailActivity news, String text) {
        EditText input = news.findViewById(R.id.mEdittext);
        input.setText(text);
        news.findViewById(R.id.btnSend).performClick();
        // Success is judged only by the input being emptied. A refused send that leaves the text
        // in place never satisfies this wait.
        AppRun.waitFor("the comment to be sent", () -> input.getText().length() == 0);
    }

    /** Long-presses the comment row (its menu opens) and picks the menu item. */
    private static void pick(NewsDetailActivity news, View row, String item) {
        // The row's llplContext view gets a click, and the menu is whatever popup window the
        // application opened last.
        row.findViewById(R.id.llplContext).performClick();
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // If no menu item shows the text, findText returns null and this call fails with a
        // NullPointerException.
        findText(menu.getContentView(), item).performClick();
    }

    /**
     * Depth-first search that returns the first TextView whose text equals the given string.
     * contentEquals compares styled text by its characters, and the search gives null when nothing
     * matches.
     */
    private static View findText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = findText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Matches exact content among top-level comments only, so a reply with the same text is never
     * returned. The first match wins, and an AssertionError is thrown when there is none.
     */
    private static CommentsBeanIn top(OtherIn list, String content) {
        for (CommentsBeanIn c : list.getComments()) {
            if (content.equals(c.getContent())) {
                return c;
            }
        }
        throw new AssertionError("no comment " + content);
    }

    /**
     * Throws ClassCastException if the id belongs to a view that is not a TextView.
     */
    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
