/* Stand-in for the Xiaomi push SDK's ReportTiming (not served by Maven here): the report's time window in ms, from the first use of this class until now. */
package com.xiaomi.metoknlp.devicediscover;

class ReportTiming {
    private static final long START = System.currentTimeMillis();

    static long getStart() {
        return START;
    }

    static long getEnd() {
        return System.currentTimeMillis();
    }
}
