/* Stand-in for the Xiaomi push SDK's ProbeSender (not served by Maven here). No probe goes out on the network here: the scan ends at once by sending `what` to the handler. */
package com.xiaomi.metoknlp.devicediscover;

import android.content.Context;
import android.os.Handler;

class ProbeSender {
    static void send(Context context, Handler handler, int what) {
        handler.sendEmptyMessage(what);
    }
}
