/*
 * Drives ReportModule against the in-process backend, whose SdkRoutes store records each batch
 * size and each item it receives. The test first waits for the config request that sets
 * YSDK_REPORT_CACHE_MAX to 5. It then checks three things: five reports go out as one batch, a
 * batch that fails to post is kept in CgiCache under "report_cgi", and that batch is resent with
 * the next five, after which the cache is empty.
 */
package app.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Message;

import com.tencent.ysdk.shell.framework.g.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.Map;

import app.cache.CgiCache;
import app.module.ModuleManager;
import backend.SdkRoutes;
import ysdk.SdkHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ReportModuleTest {
    /**
     * Builds the module's inner request type and queues it as message 1 on the module handler, so
     * reporting is asynchronous and the test has to wait for results.
     */
    private static void report(ReportModule module, String command) {
        ReportModule.ReportRequest request = module.new ReportRequest();
        request.commandId = command;
        request.detail = "ok";
        request.resultCode = 0;
        request.startTime = System.currentTimeMillis();
        Message.obtain(module.handler, 1, request).sendToTarget();
    }

    @Test
    public void batchesOfFiveArePostedAndAFailedBatchIsSentWithTheNext() throws Exception {
        ModuleManager.instance = null;
        SdkRoutes.reset();
        SdkHost.init();
        // The batch size of 5 comes from server config, so the test holds off until that value has
        // arrived.
        assertTrue(SdkHost.await(() -> !SdkRoutes.store().configRequests.isEmpty()
                && a_2.a("YSDK_REPORT_CACHE_MAX", 0) == 5));
        ReportModule module = (ReportModule) ModuleManager.getInstance().getModule("report");

        for (int i = 0; i < 5; i++) {
            report(module, "first" + i);
        }
        SdkHost.await(() -> module.cgiList.isEmpty() && SdkRoutes.store().cgiBatches.size() == 1);
        assertEquals(Arrays.asList(5), SdkRoutes.store().cgiBatches);
        Map<String, String> item = SdkRoutes.store().cgiItems.get(0);
        assertEquals("first0", item.get("commandid"));
        // The device info string has to end with network, sdcard and wifi fields, the last two as
        // 0 or 1.
        assertTrue(item.get("deviceinfo"), item.get("deviceinfo").matches(".*&network=\\w+&sdcard=[01]&wifi=[01]"));

        String backendUrl = System.getProperty("backend.url");
        // Pointing the backend URL at a local port makes the second batch fail to post, so it ends
        // up in the cache and not in the store.
        System.setProperty("backend.url", "http://127.0.0.1:1");
        try {
            for (int i = 0; i < 5; i++) {
                report(module, "failed" + i);
            }
            assertTrue(SdkHost.await(() -> module.cgiList.isEmpty() && CgiCache.load("report_cgi") != null));
        } finally {
            // Restored in finally so the retry below, and other tests, reach the working backend
            // again.
            System.setProperty("backend.url", backendUrl);
        }
        for (int i = 0; i < 5; i++) {
            report(module, "later" + i);
        }

        // The second batch holds 10 items: the five cached failures first, then the five new
        // reports, as the indices 5 and 14 below confirm.
        SdkHost.await(() -> SdkRoutes.store().cgiBatches.equals(Arrays.asList(5, 10)));
        assertEquals(Arrays.asList(5, 10), SdkRoutes.store().cgiBatches);
        assertEquals("failed0", SdkRoutes.store().cgiItems.get(5).get("commandid"));
        assertEquals("later4", SdkRoutes.store().cgiItems.get(14).get("commandid"));
        assertNull(CgiCache.load("report_cgi"));
    }
}
