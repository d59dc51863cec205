package com.ralrotra.soccer_android.Models;

/**
 * Request body of the join-chat-group call; no screen builds one yet.
 */
public class GroupPost {
}
