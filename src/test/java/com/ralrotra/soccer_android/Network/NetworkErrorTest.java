/*
 * Checks the messages the request classes derive from failed calls, and how many times they send a
 * request. A JDK HttpServer on a free local port answers every path with status 500 and counts
 * each hit, which makes retries visible. headPageError runs one head-page request against any base
 * URL, with the default or an explicit retry count, and returns the message onErrors derives, or
 * "answered" on success. The second test stops the rule's server to get an address with nothing
 * listening.
 */
package com.ralrotra.soccer_android.Network;

import android.content.Context;

import com.ralrotra.soccer_android.AppRun;
import com.ralrotra.soccer_android.Models.HeadPageWrapperInfo;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.concurrent.atomic.AtomicInteger;

import static org.junit.Assert.assertEquals;

/**
 * What the Observables report for each kind of failure (NetworkErrorUtil), and how often they try.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkErrorTest {
    private final Context context = RuntimeEnvironment.getApplication();
    @Rule public final AppRun.Server server = new AppRun.Server();
    private HttpServer failing;
    private final AtomicInteger hits = new AtomicInteger();

    @Before
    public void setUp() throws IOException {
        // Port 0 asks for any free port, read back later with getAddress().getPort(); backlog 0
        // uses the system default.
        failing = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        failing.createContext("/", exchange -> {
            hits.incrementAndGet();
            // A length of -1 sends no body, so the reply is only the 500 status.
            exchange.sendResponseHeaders(500, -1);
            exchange.close();
        });
        failing.start();
    }

    @After
    public void tearDown() {
        // Stops with no delay so the next test binds a fresh server.
        failing.stop(0);
    }

    /** Runs getHeadPageInfo against the given server and returns the message the app derives. */
    private String headPageError(String url, Integer retry) {
        String[] message = new String[1];
        RecommendObservable<HeadPageWrapperInfo> observable = new RecommendObservable<HeadPageWrapperInfo>(context, url) {
            @Override
            protected void onResponse(HeadPageWrapperInfo info) {
                message[0] = "answered";
            }

            @Override
            protected void onErrors(Throwable e) {
                message[0] = handleError(e);
            }
        };
        // Null keeps the default retry count; any number is passed on as given.
        if (retry == null) {
            observable.excuteRxJava(observable.getHeadPageInfo());
        } else {
            observable.excuteRxJava(observable.getHeadPageInfo(), retry);
        }
        AppRun.waitFor("the error", () -> message[0] != null);
        return message[0];
    }

    @Test
    public void httpErrorsGiveTheStatusMessageAfterTwoRetries() {
        assertEquals("Internal Server Error", headPageError("http://127.0.0.1:" + failing.getAddress().getPort() + "/", null));
        // With the default, one try plus two retries reaches the server 3 times, and the message
        // is the reason phrase for 500.
        assertEquals(3, hits.get());
        hits.set(0);
        headPageError("http://127.0.0.1:" + failing.getAddress().getPort() + "/", 0);
        // A retry count of 0 means exactly one request.
        assertEquals(1, hits.get());
    }

    @Test
    public void unreachableServerAsksToCheckTheNetwork() {
        String url = server.api().url();
        // The URL is taken before the server stops, so it points at a port where nothing listens.
        server.api().stop();
        assertEquals("网络不给力", headPageError(url, 0));
        // Besides the returned message, a toast asks the user to check the network.
        assertEquals("请检查您的网络", ShadowToast.getTextOfLatestToast());
    }
}
