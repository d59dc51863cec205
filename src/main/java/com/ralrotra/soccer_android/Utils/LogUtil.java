/*
 * Wraps the Logger library in static methods that all go through the adapter init registers, with
 * tag "ykLog" and a pretty format. isLogEnable is captured once, so every level is on or off
 * together; call init before logging.
 */
package com.ralrotra.soccer_android.Utils;

import android.support.annotation.Nullable;

import com.orhanobut.logger.AndroidLogAdapter;
import com.orhanobut.logger.FormatStrategy;
import com.orhanobut.logger.Logger;
import com.orhanobut.logger.PrettyFormatStrategy;

public class LogUtil {
    public static void init(boolean isLogEnable) {

        FormatStrategy formatStrategy = PrettyFormatStrategy.newBuilder()
                .tag("ykLog")
                .build();
        Logger.addLogAdapter(new AndroidLogAdapter(formatStrategy){
            @Override
            public boolean isLoggable(int priority, @Nullable String tag) {
                return isLogEnable;
            }
        });
    }

    public static void d(String msg){
        Logger.d(msg);
    }

    public static void i(String msg) {
        Logger.i(msg);
    }


    public static void td(String tag,String msg){
        Logger.t(tag).d(msg);
    }

    public static void w(String msg,@Nullable Throwable throwable){
        // Only the throwable's toString is logged, not its stack trace, and a null throwable
        // prints the text null.
        Logger.w(msg + "："+(throwable != null ? throwable.toString() : "null"));
    }

    public static void e(String msg, @Nullable Throwable throwable){
        // Unlike w, this passes the throwable itself to Logger.
        Logger.e(throwable,msg);
    }

    public static void json(String json){
        Logger.json(json);
    }

}
