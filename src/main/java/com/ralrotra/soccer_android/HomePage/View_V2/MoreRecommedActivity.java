/*
 * Loads the thread page by page into one flat replies list that the adapter renders directly. Each
 * response takes the header text from page 1 and appends every comment's sub-replies. The
 * adapter's load-more callback asks for page + 1. page advances only when a response arrives, and
 * any failure ends loading. Like taps change the reply in place first and then send the new state
 * in the background.
 */
package com.ralrotra.soccer_android.HomePage.View_V2;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.ralrotra.soccer_android.Base.BasicActivity;
import com.ralrotra.soccer_android.Models.CommentsBeanIn;
import com.ralrotra.soccer_android.Models.DianzanPost;
import com.ralrotra.soccer_android.Models.OtherIn;
import com.ralrotra.soccer_android.Models.SubsBeanIn;
import com.ralrotra.soccer_android.Models.SuccessInfo;
import com.ralrotra.soccer_android.Network.RecommendObservable;
import com.ralrotra.soccer_android.R;
import com.ralrotra.soccer_android.Widget.Adapters.MoreRecommedAdapter;

import java.util.ArrayList;
import java.util.List;

import es.dmoral.toasty.Toasty;

/**
 * The whole reply thread of one comment: extra "recomid" is the top-level comment id (the callers
 * also pass the news id as "id", which the thread does not need). The comment is shown on top and
 * its replies below, a page at a time; tapping a reply's like icon toggles the like.
 */
public class MoreRecommedActivity extends BasicActivity {

    /**
     * This is the adapter's backing list, passed to it at construction; rows appear by appending
     * here and then calling notifyDataSetChanged.
     */
    private final List<SubsBeanIn> replies = new ArrayList<>();
    private MoreRecommedAdapter adapter;
    private TextView tvComment;
    /**
     * The value is -1 when the extra is missing, and the request is still sent with that id.
     */
    private int commentId;
    /**
     * The last page that loaded successfully; page 1 is requested directly from onCreate.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_recommed);
        findViewById(R.id.zixunback).setOnClickListener(view -> finish());
        tvComment = findViewById(R.id.tv_more_recommed_comment);
        commentId = getIntent().getIntExtra("recomid", -1);

        RecyclerView rvReplies = findViewById(R.id.rv_more_recommed);
        rvReplies.setLayoutManager(new LinearLayoutManager(this));
        adapter = new MoreRecommedAdapter(R.layout.item_more_recommed, replies);
        adapter.setOnItemChildClickListener((a, view, position) -> {
            if (view.getId() == R.id.llDz || view.getId() == R.id.imgDz) {
                toggleLike(position);
            }
        });
        adapter.setOnLoadMoreListener(() -> getCommentDetail(page + 1), rvReplies);
        rvReplies.setAdapter(adapter);
        getCommentDetail(1);
    }

    private void getCommentDetail(int pageNum) {
        RecommendObservable<OtherIn> observable = new RecommendObservable<OtherIn>(getContext()) {
            @Override
            protected void onResponse(OtherIn t) {
                // page is set only on success, so after page 2 loads, the next load-more asks for
                // page 3.
                page = pageNum;
                int before = replies.size();
                if (t.getComments() != null) {
                    for (CommentsBeanIn comment : t.getComments()) {
                        // Only the first comment of page 1 fills the header; once the header is
                        // visible, later comments in the same page are skipped.
                        if (pageNum == 1 && tvComment.getVisibility() != View.VISIBLE) {
                            tvComment.setText(comment.getUser().getNick_name() + ": " + comment.getContent());
                            tvComment.setVisibility(View.VISIBLE);
                        }
                        if (comment.getSubs() != null) {
                            replies.addAll(comment.getSubs());
                        }
                    }
                }
                adapter.notifyDataSetChanged();
                // A page that adds nothing stops paging; for example, 20 replies before and 20
                // after calls loadMoreEnd.
                if (replies.size() == before) {
                    adapter.loadMoreEnd();
                } else {
                    adapter.loadMoreComplete();
                }
            }

            @Override
            protected void onErrors(Throwable e) {
                // Any error stops paging for good, but only a first-page error is shown to the
                // user.
                adapter.loadMoreEnd();
                if (pageNum == 1) {
                    Toasty.error(getContext(), handleError(e)).show();
                }
            }
        };
        // RecommendObservable names its parameters (page, topicId) but passes them on as
        // (comment_id, page).
        observable.excuteRxJava(observable.getCommentDetail(commentId, pageNum));
    }

    /**
     * Flips the like at once, then tells the server the new state.
     */
    private void toggleLike(int position) {
        // position indexes replies directly, because the adapter's rows are that list.
        SubsBeanIn reply = replies.get(position);
        // A null like flag counts as not liked.
        boolean liked = Boolean.TRUE.equals(reply.getLike());
        reply.setLike(!liked);
        // For example, a liked reply with a count of 4 becomes unliked with a count of 3.
        reply.setLike_count(reply.getLike_count() + (liked ? -1 : 1));
        adapter.notifyItemChanged(position);

        RecommendObservable<SuccessInfo> observable = new RecommendObservable<SuccessInfo>(getContext()) {
            @Override
            protected void onResponse(SuccessInfo t) {
            }

            @Override
            protected void onErrors(Throwable e) {
                // A failure is only logged; the flipped flag and count stay as shown.
                LogUtils.d("error", e.getLocalizedMessage());
            }
        };
        DianzanPost post = new DianzanPost();
        post.setComment_id(reply.getId());
        // The request carries the state after the tap.
        post.setLike(!liked);
        observable.excuteRxJava(observable.pushDianzan(post));
    }
}
