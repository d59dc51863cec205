/*
 * Callback asking its implementer to move from sourceFragment to targetFragment, passing a Bundle.
 */
package com.ralrotra.soccer_android.Utils;

import android.os.Bundle;
import android.support.v4.app.Fragment;

public interface OnFragmentJumpListener {
    public void onJump(Fragment sourceFragment, Fragment targetFragment, Bundle bundle);
}
