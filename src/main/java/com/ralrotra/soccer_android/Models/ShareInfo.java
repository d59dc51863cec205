package com.ralrotra.soccer_android.Models;

/**
 * Payload of the share-url call; the caller ignores its content.
 */
public class ShareInfo {
}
