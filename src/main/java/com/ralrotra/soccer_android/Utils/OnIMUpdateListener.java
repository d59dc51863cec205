/*
 * Argument-free callback an implementer receives when conversation data is updated.
 */
package com.ralrotra.soccer_android.Utils;

/**
 * 会话更新监听器
 */
public interface OnIMUpdateListener {

    void onUpdate();

}
