package com.ralrotra.soccer_android.Models;

/**
 * Payload of the Alipay order call; nothing reads its content.
 */
public class AliPayInfo {
}
