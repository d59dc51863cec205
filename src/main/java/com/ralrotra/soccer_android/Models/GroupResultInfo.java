package com.ralrotra.soccer_android.Models;

/**
 * Payload of the join-group call; nothing reads its content.
 */
public class GroupResultInfo {
}
