/* Stand-in for the Xiaomi push SDK's ResultSink (not served by Maven here): receives DeviceDiscover's finished report (JSON text). */
package com.xiaomi.metoknlp;

public interface ResultSink {
    void onResult(String report);
}
