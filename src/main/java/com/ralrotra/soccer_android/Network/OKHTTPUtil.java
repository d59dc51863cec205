/*
 * Builds one shared OkHttpClient with 30-second connect and read timeouts, a Chuck inspection
 * interceptor and an interceptor that stamps device and app headers onto every request.
 * getInstance creates the instance lazily, and the constructor runs init, so the client exists as
 * soon as the instance does. addHeaders appends another interceptor and rebuilds the client, and
 * remove drops the instance so the next getInstance starts over.
 */
package com.ralrotra.soccer_android.Network;

import android.os.Build;

import com.blankj.utilcode.util.DeviceUtils;
import com.blankj.utilcode.util.EncryptUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.PhoneUtils;
import com.readystatesoftware.chuck.ChuckInterceptor;
import com.ralrotra.soccer_android.Base.MyApp;
import com.ralrotra.soccer_android.Utils.JsonUtil;
import com.ralrotra.soccer_android.Utils.LogUtil;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHTTPUtil {
    private static OKHTTPUtil okhttpUtil;
    private final long SOCKET_TIMEOUT = 30;
    private final long HTTP_TIMEOUT = 30;
    private OkHttpClient.Builder builder;
    private OkHttpClient client;
    /**
     * The interceptors installed by addHeaders read this map each time a request runs, so an entry
     * added later is also sent by an interceptor installed earlier.
     */
    private HashMap<String, String> headers = new HashMap<>();

    private OKHTTPUtil() {
        builder = new OkHttpClient.Builder();
        builder.readTimeout(SOCKET_TIMEOUT, TimeUnit.SECONDS);
        builder.connectTimeout(HTTP_TIMEOUT, TimeUnit.SECONDS);
        builder.addInterceptor(new ChuckInterceptor(MyApp.getInstance()));
        init();
    }

    public static OKHTTPUtil getInstance() {
        if (okhttpUtil == null) {
            okhttpUtil = new OKHTTPUtil();
        }
        return okhttpUtil;
    }

    private void init() {
        // If reading the IMEI throws, the value stays "None" and the imei header is sent with an
        // empty value. Otherwise only the MD5 hex digest of the IMEI is sent.
        String imei = "None";
        try {
            imei = PhoneUtils.getIMEI();
        } catch (Exception e) {
            LogUtils.d(e.getLocalizedMessage());
        }
        final String finalImei = "None".equals(imei) ? "" : EncryptUtils.encryptMD5ToString(imei);
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            // addHeader appends rather than replaces, so a request that already carries one of
            // these names sends both values.
            requestBuilder.addHeader("User-Agent", "zhuiqiu")
                    .addHeader("app-version", String.valueOf(61))
                    .addHeader("DeviceName", Build.MODEL)
                    .addHeader("app-platform", "Android")
                    .addHeader("app-name", "zhuiqiu_hongcai")
                    .addHeader("app-channel-name", MyApp.qudao)
                    .addHeader("androidid", DeviceUtils.getAndroidID())
                    .addHeader("imei", finalImei)
            ;
            requestBuilder.method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        // The client is built only after both interceptors are on the builder; OkHttpClient is
        // immutable once built, so later builder changes need a new build.
        client = builder.build();
    }

    public OkHttpClient getClient() {
        if (client != null) return client;
        return null;
    }

    /**
     * 添加header请求头
     */
    public OKHTTPUtil addHeaders(String[]... args) {
        // Only two-element arrays are kept, as name and value, and other lengths are skipped
        // silently. A repeated name overwrites its earlier value in the map.
        for (String[] arg : args) {
            if (arg.length == 2)
                headers.put(arg[0], arg[1]);
        }
        // Each call adds one more interceptor that writes out the whole map and then rebuilds the
        // client. A caller holding a client from getClient must fetch it again to see the change.
        builder.addInterceptor(chain -> {
            Request original = chain.request();
            Request.Builder requestBuilder = original.newBuilder();
            for (Map.Entry<String, String> entry : headers.entrySet()) {
                requestBuilder.addHeader(entry.getKey(), entry.getValue());
            }
            requestBuilder.method(original.method(), original.body());
            Request request = requestBuilder.build();
            return chain.proceed(request);
        });
        client = builder.build();
        return this;
    }

    /**
     * The next getInstance call creates a fresh builder and client and reads the device values
     * again.
     */
    public void remove() {
        okhttpUtil = null;
    }

    /**
     * Collects the log lines of one HTTP exchange and prints them as a single entry tagged okhttp
     * when the end marker arrives.
     */
    public class HttpLogger implements HttpLoggingInterceptor.Logger {
        private StringBuilder mMessage = new StringBuilder();

        @Override
        public void log(String message) {
            // 请求开始
            if (message.startsWith("--> POST")) {
                // The buffer is cleared only when a POST request line starts.
                mMessage.setLength(0);
            }
            // 以{}或者[]形式的说明是响应结果的json数据，需要进行格式化
            if ((message.startsWith("{") && message.endsWith("}"))
                    || (message.startsWith("[") && message.endsWith("]"))) {
                // A line such as {"a":1} has its unicode escapes decoded and is pretty-printed
                // before it is buffered, while header lines are appended unchanged.
                message = JsonUtil.formatJson(JsonUtil.decodeUnicode(message));
            }
            mMessage.append(message.concat("\n"));
            // The buffer is printed but kept; only the next POST start clears it.
            if (message.startsWith("<-- END HTTP")) {
                LogUtil.td("okhttp", mMessage.toString());
            }
        }
    }

}
