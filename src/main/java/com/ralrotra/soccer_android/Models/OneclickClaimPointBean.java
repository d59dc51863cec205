package com.ralrotra.soccer_android.Models;

/**
 * Payload of the one-click point claim call; nothing reads its content.
 */
public class OneclickClaimPointBean {
}
