package com.ralrotra.soccer_android.Models;

/**
 * A banner of the plan home page; nothing reads its content.
 */
public class BannerInfo {
}
