/*
 * Stand-in for the Xiaomi push SDK's RealIpTask (not served by Maven here): GETs the url in the
 * background and hands DeviceDiscover the answer, a JSON object of key -> ip, as a map; null when
 * the request or the parsing fails.
 */
package com.xiaomi.metoknlp.devicediscover;

import android.os.AsyncTask;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Iterator;

class RealIpTask extends AsyncTask<String, Void, HashMap<String, String>> {
    private final DeviceDiscover discover;

    RealIpTask(DeviceDiscover discover) {
        this.discover = discover;
    }

    @Override
    protected HashMap<String, String> doInBackground(String... urls) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(urls[0]).openConnection();
            connection.setConnectTimeout(10000);
            connection.setReadTimeout(10000);
            if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = connection.getInputStream()) {
                byte[] buffer = new byte[4096];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    body.write(buffer, 0, n);
                }
            }
            JSONObject json = new JSONObject(body.toString("UTF-8"));
            HashMap<String, String> ips = new HashMap<>();
            for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                String key = keys.next();
                ips.put(key, json.optString(key));
            }
            return ips;
        } catch (IOException | JSONException | RuntimeException e) {
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    @Override
    protected void onPostExecute(HashMap<String, String> ips) {
        discover.reportRealIps(ips);
    }
}
