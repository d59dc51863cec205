/* Stand-in for the QQ SDK's IUiListener (not served by Maven here): only the members this app calls. */
package com.tencent.tauth;

public interface IUiListener {
    void onComplete(Object response);

    void onError(UiError error);

    void onCancel();
}
