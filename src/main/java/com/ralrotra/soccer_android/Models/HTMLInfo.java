package com.ralrotra.soccer_android.Models;

/**
 * Parameters of a page call from the web view; nothing reads them yet.
 */
public class HTMLInfo {
}
