package com.ralrotra.soccer_android.Models;

/**
 * Payload of the comment-like call; the callers ignore its content.
 */
public class SuccessInfo {
}
