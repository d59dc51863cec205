package com.ralrotra.soccer_android.Models;

/**
 * Request body of the login and join-group calls; no screen builds one yet.
 */
public class LoginPost {
}
