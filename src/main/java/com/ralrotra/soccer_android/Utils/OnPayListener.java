/*
 * Callback reporting with a single boolean whether a payment succeeded.
 */
package com.ralrotra.soccer_android.Utils;

/**
 * 支付结果监听器
 */
public interface OnPayListener {

    void onPayFinished(boolean isSuccessed);

}
