package com.ralrotra.soccer_android.Models;

/**
 * Request body of the simple register call; no screen builds one yet.
 */
public class SimpleRegisterPost {
}
