/*
 * Tests SspClient against the local Backend. fetchConfig must echo the media id and the app's
 * package name, and fetchAd must send its parameters intact and retry failed calls.
 * AdRoutes.failNext makes that many upcoming ad requests fail, and tearDown sets it back to zero
 * so that later tests see no failures.
 */
package app.adconfig;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.provider.Settings;

import com.tencent.ysdk.shell.framework.d;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import adformat.AdFormat;
import app.net.HttpResponse;
import backend.AdRoutes;
import backend.Backend;
import pddsdk.AdRequestParams;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SspClientTest {

    @After
    public void tearDown() {
        AdRoutes.failNext(0);
    }

    @Test
    public void fetchesConfigAndAdRetryingAsToldWithEncodedParameters() throws Exception {
        Backend.start();
        Application app = RuntimeEnvironment.getApplication();
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "5d1c2a0e9b7f4e21");
        // the device facts (DeviceInfo2) come from the game SDK's host context
        d.k().a(Robolectric.buildActivity(Activity.class).setup().get());
        // The media id contains a space, &, = and +, so the echoed app_id matches only if the
        // client encodes it when sending.
        SspClient client = new SspClient("media 7&x=1+");

        JSONObject config = new JSONObject(client.fetchConfig(app).getResult()).getJSONObject("data");
        assertEquals("media 7&x=1+", config.getString("app_id"));
        assertEquals(app.getPackageName(), config.getString("app_bundle_id"));

        // The unit id contains +, / and =, which must survive encoding to come back as pos_id; 320
        // comes back as the ad's width.
        AdRequestParams params = new AdRequestParams("unit+/=1", 320, 180, 5);
        // With two failures and two retries, the first call and the first retry fail and the
        // second retry succeeds.
        AdRoutes.failNext(2);
        HttpResponse response = client.fetchAd(app, params, 2, AdFormat.FEED);
        JSONObject reply = new JSONObject(response.getResult());
        assertEquals(1, reply.getInt("code"));
        JSONArray ads = reply.getJSONObject("data").getJSONArray("ads");
        assertEquals(2, ads.length());
        assertEquals("unit+/=1", ads.getJSONObject(0).getString("pos_id"));
        assertEquals(320, ads.getJSONObject(0).getInt("width"));

        // one failure more than the retries allow: the last answer is the server's error
        AdRoutes.failNext(3);
        // Here 1 call + 2 retries = 3 attempts, and all three fail, so the last response is
        // returned with status 500 instead of being thrown.
        assertEquals(500, client.fetchAd(app, params, 2, AdFormat.FEED).getStatus());
    }
}
