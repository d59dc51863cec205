/*
 * Filled from JSON; the list stays null, not empty, when the comments key is missing.
 */
package com.ralrotra.soccer_android.Models;

import java.util.List;

/**
 * A list of comments: latest, hot, or the thread of one comment.
 */
public class OtherIn {

    private List<CommentsBeanIn> comments;

    public List<CommentsBeanIn> getComments() {
        return comments;
    }
}
