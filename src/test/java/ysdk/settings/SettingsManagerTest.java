/*
 * Runs the SDK under Robolectric against the replacement backend's SdkRoutes and checks its
 * cloud-settings pulls. At init, a scene-0 pull must carry the MD5 of the native library and leave
 * YSDK_WAKE_SWITCH stored as 0. When the backend turns the switch on, no service starts until the
 * stored wake record belongs to an earlier day; then the store's service is started and the day's
 * count restarts at 1. The second test logs in as a guest and checks that the scene-1 pull carries
 * that account's openid and platform.
 */
package ysdk.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.g.a_2;

import java.io.File;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import app.util2.SpUtils;
import backend.SdkRoutes;
import sdk.cloud.CloudSettingApiImpl;
import ysdk.SdkHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsManagerTest {
    /**
     * The hex MD5 of the UTF-8 text is left-padded to 32 digits because BigInteger drops leading
     * zero bytes.
     */
    private static String md5(String text) throws Exception {
        byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
        return String.format("%032x", new BigInteger(1, digest));
    }

    @Test
    public void settingsArePulledAtInitAndTheStoreIsWokenOnlyWhenTheSwitchSays() throws Exception {
        // Clears the route store, so pulls and cloud values left by an earlier test can't satisfy
        // the waits below.
        SdkRoutes.reset();
        Application app = RuntimeEnvironment.getApplication();
        // Fakes an installed store app (version code 8000001) for the wake-up to target.
        PackageInfo store = new PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader";
        store.setLongVersionCode(8000001);
        shadowOf(app.getPackageManager()).installPackage(store);

        // SdkHost.init points nativeLibraryDir at the files directory, so a file with the
        // platform's name for the YSDK library placed there is what the start pull hashes.
        File lib = new File(app.getFilesDir(), System.mapLibraryName("YSDK"));
        Files.write(lib.toPath(), "ysdk".getBytes(StandardCharsets.UTF_8));

        SdkHost.init();
        // the start pull (scene 0) sends the library as its MD5
        String libMd5 = md5("ysdk");
        // The default of -1 tells a stored 0 apart from no value, and the pull must be scene 0 and
        // carry the MD5 of the four bytes written above.
        assertTrue(SdkHost.await(() -> a_2.a("YSDK_WAKE_SWITCH", -1) == 0 && SdkRoutes.store().pulls.stream()
                .anyMatch(p -> "0".equals(p.get("scene")) && libMd5.equals(p.get("so_md5")))));

        // Editing the backend's cloud "start" object changes what the next scene-0 pull returns.
        SdkRoutes.store().cloud.getAsJsonObject("start").addProperty("YSDK_WAKE_SWITCH", "1");
        CloudSettingApiImpl.getInstance().pullCloudSettings(0);
        assertTrue(SdkHost.await(() -> a_2.a("YSDK_WAKE_SWITCH", -1) == 1));
        assertNull(shadowOf(app).peekNextStartedService());

        // yesterday's wake-ups reached the day's limit of 3; today's count starts again
        SpUtils.put("KEY_LAST_WAKE_TIME_STAMP", System.currentTimeMillis() - 86_400_000L);
        SpUtils.put("KEY_LAST_WAKE_COUNT", 3);
        // With the day record moved back, this pull starts the service, and the stored count drops
        // from yesterday's 3 to 1 for today.
        CloudSettingApiImpl.getInstance().pullCloudSettings(0);
        assertTrue(SdkHost.await(() -> shadowOf(app).peekNextStartedService() != null));
        Intent wake = shadowOf(app).getNextStartedService();
        assertEquals("com.tencent.assistant.sdk.SDKSupportService", wake.getComponent().getClassName());
        assertEquals(1, SpUtils.get("KEY_LAST_WAKE_COUNT", 0));
    }

    @Test
    public void aGuestLoginPullsTheLoginSettingsForTheAccount() throws Exception {
        SdkRoutes.reset();
        // Resets the SDK's singletons, runs init again and logs in as a guest; null would mean no
        // login result arrived in time.
        UserLoginRet ret = SdkHost.initAndLoginGuest();
        assertNotNull(ret);
        assertEquals(0, ret.flag);

        // the after-login pull (scene 1) sends the account just logged in
        assertTrue(SdkHost.await(() -> new ArrayList<>(SdkRoutes.store().pulls).stream().anyMatch(p -> "1".equals(p.get("scene"))
                && ret.open_id.equals(p.get("openid")) && String.valueOf(ret.platform).equals(p.get("platform")))));
        SdkHost.settleLogin();
    }
}
