/*
 * Checks that CrashHandler.reportDataNow keeps a crash report in the MMKV tracker cache while
 * EventReporter is not tracking, and passes it to AdTracker once tracking starts. The private
 * static tracking flag is forced off by reflection. AdTracker's sent list is counted first so only
 * events from this test are looked at.
 */
package com.dalnora.pack.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.liquid.adx.sdk.tracker.AdTracker;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;

import app.util.MmkvStore;
import report.EventReporter;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class CrashReportConsentTest {

    @Test
    public void crashReportIsKeptUntilConsentThenGoesToTheTracker() throws Exception {
        MMKV.initialize(RuntimeEnvironment.getApplication());
        // Empties the cache so the contains check below can only match what this test stores.
        MmkvStore.putString("key_tracker_cache", "");
        Field tracking = EventReporter.class.getDeclaredField("tracking");
        tracking.setAccessible(true);
        // The target is null because the field is static.
        tracking.set(null, false);
        int sentBefore = AdTracker.getSentEvents().size();
        String body = "{\"eventName\":\"Crash_Report\",\"params\":[{\"paramName\":\"msg\",\"paramValue\":\"boom\"}]}";

        CrashHandler.reportDataNow(body);
        // Nothing new reaches the tracker before tracking starts.
        assertEquals(sentBefore, AdTracker.getSentEvents().size());
        String cache = MmkvStore.getString("key_tracker_cache", "");
        assertTrue(cache, cache.contains("Crash_Report") && cache.contains("boom"));

        EventReporter.startTracking();
        CrashHandler.reportDataNow(body);
        // The first event sent after the count taken at the start; the event name and the msg
        // param come back as keys of one map.
        Map<String, String> sent = AdTracker.getSentEvents().get(sentBefore);
        assertEquals("Crash_Report", sent.get("event_name"));
        assertEquals("boom", sent.get("msg"));
    }
}
