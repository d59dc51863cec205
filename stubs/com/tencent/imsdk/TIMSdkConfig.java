/* Stand-in for the Tencent IM SDK's TIMSdkConfig (the served 5.1.62 needs a native library and lacks a method this app calls): only the members this app calls. */
package com.tencent.imsdk;

/**
 * SDK settings handed to TIMManager.init. The in-process service keeps them but has nothing to
 * report or log with them.
 */
public class TIMSdkConfig {
    private final int appId;
    private boolean crashReport = true;
    private boolean logPrint = false;
    private TIMLogLevel logLevel = TIMLogLevel.DEBUG;

    public TIMSdkConfig(int appId) {
        this.appId = appId;
    }

    public TIMSdkConfig enableCrashReport(boolean enable) {
        crashReport = enable;
        return this;
    }

    public TIMSdkConfig enableLogPrint(boolean enable) {
        logPrint = enable;
        return this;
    }

    public TIMSdkConfig setLogLevel(TIMLogLevel level) {
        logLevel = level;
        return this;
    }
}
