/*
 * Tests SlsConfigManager against the in-process backend, whose AdRoutes.failNext makes that many
 * following requests fail. setUp starts the backend and initialises AdUnionTool with the test
 * application. It also clears the manager's static retry count and requesting flag, which would
 * otherwise carry over between tests; tearDown turns forced failures off. One test checks a fetch
 * that survives two failures, stores its token in shared preferences and is refreshed once it
 * expires. The other checks that attempts stop at six while every request fails.
 */
package app.sls;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;
import com.liquid.union.sdk.AdUnionTool;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import backend.AdRoutes;
import backend.Backend;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SlsConfigManagerTest {
    private Application app;
    private final List<String> tokens = new ArrayList<>();

    @Before
    public void setUp() {
        Backend.start();
        app = RuntimeEnvironment.getApplication();
        AdUnionTool.initialize(new AdUnionTool.Builder().setContext(app).build(), null);
        SlsConfigManager.resetRetryCount();
        SlsConfigManager.requesting = false;
    }

    @After
    public void tearDown() {
        AdRoutes.failNext(0);
    }

    /**
     * Polls every 10 ms for up to 500 tries, about five seconds, then asserts, so a timeout fails
     * the test.
     */
    private static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
        }
        assertTrue(condition.getAsBoolean());
    }

    private String storedToken() throws Exception {
        // The stored config is a JSON string under "liquid_sls_config", and the token is one of
        // its fields.
        return new JSONObject(SharedPreferencesHelper.getInstance(app).getString("liquid_sls_config")).optString("token");
    }

    @Test
    public void fetchesKeepsRetriesAndRefreshesWhenExpired() throws Exception {
        // With two forced failures the first fetch can only succeed through retries, and
        // retryCount is expected back at 0 once it does.
        AdRoutes.failNext(2);
        SlsConfigManager.requestSlsConfig(app, (id, secret, token) -> tokens.add(token));
        await(() -> tokens.size() == 1);
        assertEquals(tokens.get(0), storedToken());
        assertEquals(0, SlsConfigManager.retryCount);
        assertFalse(SlsConfigManager.isExpired(SlsConfigManager.currentTime + SlsConfigManager.tokenExpireTime));

        // an hour and more later the token has expired: one refresh brings new credentials
        SlsConfigManager.currentTime -= 7200;
        // Moving currentTime back by 7200 makes the token look two hours old. The repeated call
        // may land while the first refresh is still running; the test only requires that new
        // credentials arrive in the end.
        SlsConfigManager.refreshTokenIfExpired();
        SlsConfigManager.refreshTokenIfExpired();
        final String old = tokens.get(0);
        // Waits until a refresh has moved currentTime forward again, so the token plus its
        // lifetime no longer counts as expired.
        await(() -> !SlsConfigManager.isExpired(SlsConfigManager.currentTime + SlsConfigManager.tokenExpireTime));
        assertNotEquals(old, storedToken());
        // With a fresh token, a further call finds nothing expired and leaves refreshing false.
        SlsConfigManager.refreshTokenIfExpired();
        assertFalse(SlsConfigManager.refreshing);
    }

    @Test
    public void stopsAfterSixAttemptsWhileTheServerFails() throws Exception {
        AdRoutes.failNext(100);
        SlsConfigManager.requestSlsConfig(app, (id, secret, token) -> tokens.add(token));
        // With 100 forced failures every attempt fails; the wait ends once six attempts are
        // counted and no request is in progress.
        await(() -> SlsConfigManager.retryCount == 6 && !SlsConfigManager.requesting);
        // The pause gives any further retry time to happen, so the unchanged count shows the
        // manager has stopped.
        Thread.sleep(200);
        assertEquals(6, SlsConfigManager.retryCount);
        assertTrue(tokens.isEmpty());
    }
}
