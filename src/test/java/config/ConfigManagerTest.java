/*
 * Adds a cache limit and an extra plugin rule to the default config in SdkRoutes' store, then
 * starts SdkHost. It waits until a config request has reached the routes and the plugin rule list
 * read back has three entries. It then checks that the added rule comes last and that the cache
 * limit reads back as 7.
 */
package config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.tencent.ysdk.shell.framework.g.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import backend.SdkRoutes;
import ysdk.SdkHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ConfigManagerTest {
    @Test
    public void theConfigReachesTheServerAndItsValuesReachTheirConsumers() throws Exception {
        // Resets SdkRoutes first, so the configRequests emptiness check below is not met by an
        // earlier request.
        SdkRoutes.reset();
        JsonObject conf = SdkRoutes.store().config.getAsJsonObject("default");
        conf.addProperty("YSDK_REPORT_CACHE_MAX", 7);
        JsonObject rule = new JsonObject();
        rule.addProperty("plugin", "ysdk_h5_game");
        conf.getAsJsonArray("plugin_rules").add(rule);

        // The wait that follows is needed because the config request and its results are checked
        // by polling, not right after init.
        SdkHost.init();

        // Three rules with the added one at index 2, so two rules come before it.
        assertTrue(SdkHost.await(() -> !SdkRoutes.store().configRequests.isEmpty()
                && com.tencent.ysdk.shell.framework.i.a_2.a().length() == 3));
        assertEquals("ysdk_h5_game", com.tencent.ysdk.shell.framework.i.a_2.a().getJSONObject(2).getString("plugin"));
        assertEquals(7, a_2.a("YSDK_REPORT_CACHE_MAX", 0));
    }
}
