/*
 * An empty Service that does nothing when started and throws UnsupportedOperationException if a
 * client binds to it.
 */
package com.ralrotra.soccer_android.Utils;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class NewProcessService extends Service {
    public NewProcessService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        throw new UnsupportedOperationException("Not yet implemented");
    }
}
