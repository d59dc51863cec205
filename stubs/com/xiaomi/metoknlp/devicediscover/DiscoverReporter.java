/* Stand-in for the Xiaomi push SDK's DiscoverReporter (not served by Maven here): collects the report's fields into a JSON object. */
package com.xiaomi.metoknlp.devicediscover;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

class DiscoverReporter {
    private final JSONObject content = new JSONObject();

    DiscoverReporter setModel(String model) {
        return put("model", model);
    }

    DiscoverReporter setProfile(String profile) {
        return put("profile", profile);
    }

    DiscoverReporter setDeviceId(String deviceId) {
        return put("deviceId", deviceId);
    }

    DiscoverReporter setSecondaryId(String id) {
        return put("secondaryId", id);
    }

    DiscoverReporter setPrimaryId(String id) {
        return put("primaryId", id);
    }

    DiscoverReporter setStartTime(long time) {
        return put("startTime", time);
    }

    DiscoverReporter setEndTime(long time) {
        return put("endTime", time);
    }

    void setNetworkKey(String networkKey) {
        put("networkKey", networkKey);
    }

    void setRealIp(String ip) {
        put("realIp", ip);
    }

    void setPeerIps(ArrayList peerIps) {
        put("peerIps", new JSONArray(peerIps));
    }

    Report getReport() {
        return new Report(content);
    }

    private DiscoverReporter put(String key, Object value) {
        try {
            content.put(key, value);
        } catch (JSONException e) {
            // only a non-finite number is refused; the field is left out
        }
        return this;
    }

    static class Report {
        private final JSONObject content;

        Report(JSONObject content) {
            this.content = content;
        }

        /** The report as JSON; toString() gives its text. */
        JSONObject getContent() {
            return content;
        }
    }
}
