/*
 * Checks that EventReporter.reportWithPlatform hands an event to the Beacon reporter under its
 * code. The event carries the caller's parameters alongside common ones such as user_id. The
 * reported helper returns the first recorded event with the given code, or null when none matches.
 */
package app.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.ydkbeacon.event.open.BeaconEvent;
import com.tencent.ydkbeacon.event.open.BeaconReport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.Map;

import ysdk.SdkHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class EventReporterTest {
    @Test
    public void anEventReachesTheStatModuleWithItsCommonParameters() {
        SdkHost.init();
        Map<String, Object> params = new HashMap<>();
        params.put("scene", "1");
        params.put("level", 3);
        // The "guest-1" argument is expected to surface as the event's user_id parameter.
        EventReporter.reportWithPlatform("YSDK_CLOUD_REPORTED", 0, "ok", 7, "guest-1", params, System.currentTimeMillis(), false);
        BeaconEvent event = reported("YSDK_CLOUD_REPORTED");
        assertEquals("1", event.params.get("scene"));
        assertEquals("guest-1", event.params.get("user_id"));
        // the custom values also go, encoded, into event_value
        assertTrue(event.params.get("event_value").contains("level%3D3"));
    }

    private static BeaconEvent reported(String code) {
        for (BeaconEvent event : BeaconReport.getInstance().reported) {
            if (code.equals(event.code)) {
                return event;
            }
        }
        return null;
    }
}
