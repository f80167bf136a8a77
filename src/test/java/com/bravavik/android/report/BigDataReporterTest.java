/*
 * Drives BigDataReporter under Robolectric and reads back the JSON bodies that ReportSender posts
 * to a local MockWebServer. setUp queues three "ok" replies and resets DeviceCache so that
 * initWithAppId runs again with app id "app1". Each test then points ReportSender at the server
 * through ApiServiceFactory and a report path. The tests check the en, subEn and params fields of
 * each body, and that an event sent while ReportSender has no api is not delivered before the next
 * event sent after init.
 */
package com.bravavik.android.report;

import static org.junit.Assert.*;

import com.bravavik.android.common.CommonParams;
import com.bravavik.android.device.AppConfig;
import com.bravavik.android.device.DeviceCache;
import com.bravavik.android.net.ApiServiceFactory;
import com.bravavik.android.sender.ReportSender;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.net.InetAddress;
import java.util.Collections;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class BigDataReporterTest {
    private final MockWebServer server = new MockWebServer();

    @Before
    public void setUp() throws Exception {
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        for (int i = 0; i < 3; i++) server.enqueue(new MockResponse().setBody("ok"));
        // Clearing the static initialized flag before initWithAppId makes each test set up
        // DeviceCache itself instead of relying on an earlier test.
        DeviceCache.initialized = false;
        DeviceCache.initWithAppId(RuntimeEnvironment.getApplication(), "q0", "app1");
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    private JSONObject next(String path) throws Exception {
        // The wait is bounded; on timeout takeRequest returns null, and the next line fails with a
        // NullPointerException instead of hanging the run.
        RecordedRequest r = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("POST " + path + " HTTP/1.1", r.getRequestLine());
        return new JSONObject(r.getBody().readUtf8());
    }

    private void initSender() {
        ReportSender.init(ApiServiceFactory.create(new AppConfig.Builder("app1", "k", "c",
                server.url("/").toString(), "u", "t", false, false).build()), "report/event");
    }

    @Test
    public void sendsEventsToConfiguredPath() throws Exception {
        initSender();

        BigDataReporter.reportEvent("zz_p", "show");
        JSONObject o = next("/report/event");
        assertEquals("zz_p", o.getString("en"));
        assertEquals("show", o.getString("subEn"));
        JSONArray params = o.getJSONArray("params");
        assertEquals("app1", params.getString(0));
        // params must equal what CommonParams builds for a null argument, and its first element is
        // the app id given to initWithAppId in setUp.
        assertEquals(new JSONArray(CommonParams.INSTANCE.buildParams(null)).toString(), params.toString());

        BigDataReporter.INSTANCE.reportSh("x", "a");
        o = next("/report/event");
        assertEquals("sh", o.getString("en"));
        // For reportSh, params holds its second argument followed by a JSON null.
        assertEquals("[\"a\",null]", o.getJSONArray("params").toString());

        BigDataReporter.INSTANCE.reportOn("s", Collections.singletonList("p"));
        o = next("/report/event");
        // reportOn leaves out the en field entirely and sets subEn to its first argument.
        assertFalse(o.has("en"));
        assertEquals("s", o.getString("subEn"));
        // Three reports must produce exactly three requests, so no report was sent twice.
        assertEquals(3, server.getRequestCount());
    }

    @Test
    public void dropsEventsBeforeInit() throws Exception {
        // api is a static field, since it is set with a null target; lifting access checks and
        // clearing it puts ReportSender back in its state before init.
        Field api = ReportSender.class.getDeclaredField("api");
        api.setAccessible(true);
        api.set(null, null);
        BigDataReporter.reportEvent("zz_p", "early");
        initSender();
        BigDataReporter.reportEvent("zz_p", "late");
        assertEquals("late", next("/report/event").getString("subEn"));
    }
}
