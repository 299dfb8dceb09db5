package app.stat;

import static org.junit.Assert.assertNull;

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
    public void anEventWithoutAStatProviderIsDroppedWithoutError() {
        SdkHost.init();
        Map<String, String> params = new HashMap<>();
        params.put("scene", "1");

        EventReporter.reportWithPlatform("YSDK_CLOUD", 0, "ok", 7, "guest-1", params, System.currentTimeMillis(), false);

        assertNull(StatManager.getInstance().getStatProvider());
    }
}
