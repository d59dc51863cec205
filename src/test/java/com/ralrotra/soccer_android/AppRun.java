package com.ralrotra.soccer_android;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.PopupWindow;

import com.ralrotra.soccer_android.Base.Constants;
import com.ralrotra.soccer_android.Base.UserManager;
import com.ralrotra.soccer_android.Models.AccountInfo;
import com.ralrotra.soccer_android.Models.PhoneLoginPost;
import com.ralrotra.soccer_android.Models.UserInfo;
import com.ralrotra.soccer_android.Network.AccountObservable;
import com.ralrotra.soccer_android.Utils.PBKDF2;
import com.ralrotra.soccer_android.apistandin.ApiServer;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import org.junit.rules.ExternalResource;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowApplication;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * What the tests and the start command share: the API stand-in seeded from api-seed.json, with
 * the app pointed at it, and a wait that runs the main looper while requests are answered.
 */
public final class AppRun {

    private AppRun() {
    }

    /** A test's API stand-in: started before it (logged out), stopped after it (logged out again). */
    public static final class Server extends ExternalResource {
        private ApiServer api;

        @Override
        protected void before() {
            // Kept so that after() can stop it and tests can reach it through api().
            api = startServer();
        }

        @Override
        protected void after() {
            UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
            api.stop();
        }

        public ApiServer api() {
            return api;
        }
    }

    public static ApiServer startServer() {
        // The seed is read from the root of the test classpath as UTF-8.
        try (InputStream in = AppRun.class.getResourceAsStream("/api-seed.json")) {
            ApiServer server = ApiServer.start(new String(readAll(in), StandardCharsets.UTF_8));
            System.setProperty("api.server", server.url());
            System.setProperty("upload.server", server.uploadUrl());
            // Android installs the providers of the manifest before the app starts; Robolectric
            // leaves that to the test. OKHTTPUtil's Chuck logs every request into this one.
            Robolectric.setupContentProvider(ChuckContentProvider.class, "com.ralrotra.soccer_android.chuck.provider");
            Constants.API_SERVER = server.url();
            Constants.UPLOAD_SERVER = server.uploadUrl();
            // Static state outlives a test: each one starts logged out.
            UserManager.getInstance().logout(RuntimeEnvironment.getApplication());
            return server;
        } catch (IOException e) {
            // An unreadable seed fails test setup at once as an IllegalStateException.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Logs a seeded user in the way LoginFragment does (phone login with the PBKDF2 hash, then
     * UserManager keeps the user). Seeded users: 13800000001 / abc123, 13800000002 / pass456.
     */
    public static UserInfo login(String phone, String password) {
        Context context = RuntimeEnvironment.getApplication();
        // A one-slot array, because the anonymous observer can only write through an effectively
        // final local.
        AccountInfo[] result = new AccountInfo[1];
        AccountObservable<AccountInfo> observable = new AccountObservable<AccountInfo>(context) {
            @Override
            protected void onResponse(AccountInfo accountInfo) {
                result[0] = accountInfo;
                UserManager.getInstance().createLocalLoginUser(accountInfo.getUser(), context);
            }

            @Override
            protected void onErrors(Throwable e) {
                // Any login error fails the test with the message handleError derives from it.
                throw new AssertionError("login failed: " + handleError(e));
            }
        };
        PhoneLoginPost login = new PhoneLoginPost();
        login.setCountryCode("CN");
        login.setEncrypted(true);
        login.setPhoneNumber(phone);
        login.setPassword(PBKDF2.encrypt(password));
        observable.excuteRxJava(observable.phoneLogin(login));
        // Blocks until onResponse fills the slot, failing after 10 s.
        waitFor("the login", () -> result[0] != null);
        return result[0].getUser();
    }

    public static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        // Stops at -1, the end of the stream; with an 8192-byte buffer, read never returns 0.
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** The bytes a URL serves (files on the stand-in's upload host). */
    public static byte[] fetch(String url) throws IOException {
        // try-with-resources closes the stream even when reading fails.
        try (InputStream in = new URL(url).openStream()) {
            return readAll(in);
        }
    }

    /**
     * Taps a match page's video icon until its sources popup lists that many rows, and returns that
     * list. Tapped before the sources arrived, the list is empty: it is closed and tapped again.
     */
    public static RecyclerView videoSources(Activity match, int rows) {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        // Each poll either accepts the popup or taps the icon again, dismissing a list with the
        // wrong count first. rows must equal the final count exactly, or the wait times out.
        waitFor("the video sources", () -> {
            PopupWindow shown = app.getLatestPopupWindow();
            RecyclerView sources = shown == null ? null : shown.getContentView().findViewById(R.id.zhibo_video_recycler);
            if (sources != null && sources.getChildCount() == rows) {
                return true;
            }
            if (sources != null) {
                shown.dismiss();
            }
            match.findViewById(R.id.img_video).performClick();
            return false;
        });
        // Read again from the latest popup, which is the one the successful check accepted.
        return app.getLatestPopupWindow().getContentView().findViewById(R.id.zhibo_video_recycler);
    }

    /** Runs the main looper until the condition holds; fails after 10 s. */
    public static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs everything queued on the main looper before the check, so callbacks posted
            // there are seen by the condition.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            // The deadline is checked after the condition, so a condition that holds at the last
            // poll still passes.
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("timed out waiting for " + what);
            }
            try {
                // The short sleep gives other threads, such as network calls, time to post their
                // results.
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test failure.
                throw new AssertionError(e);
            }
        }
    }
}
