/*
 * Runs an ApiService built by ApiServiceFactory against a local MockWebServer and checks the
 * recorded requests: their request lines, JSON bodies, headers and path encoding. The AppConfig's
 * base URL points at that server. A second test checks that an HTTP error status throws
 * HttpException carrying the code, and that a stopped server surfaces as IOException. Each test
 * gets a fresh server, started in setUp and shut down in tearDown.
 */
package com.bravavik.android.net;

import static org.junit.Assert.*;

import com.bravavik.android.device.ApiService;
import com.bravavik.android.device.AppConfig;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

import java.io.IOException;
import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.HttpException;

public class ApiServiceTest {
    private final MockWebServer server = new MockWebServer();
    private ApiService api;

    @Before
    public void setUp() throws IOException {
        // Port 0 lets the OS pick a free port on the loopback address, and starting the server
        // first fixes the address that server.url hands to the factory.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        api = ApiServiceFactory.create(new AppConfig.Builder("app1", "k", "c",
                server.url("/").toString(), "u", "t", false, false).build());
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    @Test
    public void sendsRequestsAndReturnsBody() throws Exception {
        // One canned reply per call below; MockWebServer serves them in order, so the digit in
        // each body tells which call got it.
        for (int i = 0; i < 4; i++) server.enqueue(new MockResponse().setBody("ok" + i));

        // execute() yields the response body text itself, which is why it compares equal to "ok0".
        assertEquals("ok0", api.saveDevice("app1", new JSONObject("{\"a\":1}")).execute());
        RecordedRequest r = server.takeRequest();
        assertEquals("POST /app1/save_device HTTP/1.1", r.getRequestLine());
        assertEquals("{\"a\":1}", r.getBody().readUtf8());
        assertTrue(r.getHeader("Content-Type").startsWith("application/json"));

        assertEquals("ok1", api.getChannelNoByHeader("u1", "w1").execute());
        r = server.takeRequest();
        assertEquals("GET /api/get_channel_no HTTP/1.1", r.getRequestLine());
        assertEquals("u1", r.getHeader("udi"));
        assertEquals("w1", r.getHeader("wareId"));

        api.getBackhaulInfo("a/b", new JSONObject()).execute();
        // A slash inside a path parameter is percent-encoded, so "a/b" becomes a%2Fb, while
        // postToPath keeps "a/b" raw and its slash stays a separator.
        assertEquals("/a%2Fb/backhaul/info/v2", server.takeRequest().getPath());
        api.postToPath("a/b", new JSONObject()).execute();
        assertEquals("/a/b", server.takeRequest().getPath());
    }

    @Test
    public void errorStatusAndTransportFailureThrow() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(500).setBody("err"));
        try {
            api.saveDevice("app1", new JSONObject()).execute();
            fail();
        } catch (HttpException e) {
            assertEquals(500, e.code());
        }
        // With the server stopped, the connection fails before any status arrives, so the call
        // throws a plain IOException rather than HttpException.
        server.shutdown();
        try {
            api.saveDevice("app1", new JSONObject()).execute();
            fail();
        } catch (IOException expected) {
        }
    }
}
