package ysdk.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.tencent.ysdk.shell.framework.g.a_2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import backend.SdkRoutes;
import sdk.cloud.CloudSettingApiImpl;
import ysdk.SdkHost;

@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SettingsManagerTest {
    @Test
    public void settingsArePulledAtInitAndTheStoreIsWokenOnlyWhenTheSwitchSays() throws Exception {
        SdkRoutes.reset();
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo store = new PackageInfo();
        store.packageName = "com.tencent.android.qqdownloader";
        store.setLongVersionCode(8000001);
        shadowOf(app.getPackageManager()).installPackage(store);

        SdkHost.init();
        assertTrue(SdkHost.await(() -> !SdkRoutes.store().pulls.isEmpty() && a_2.a("YSDK_WAKE_SWITCH", -1) == 0));
        assertEquals("0", SdkRoutes.store().pulls.get(0).get("scene"));
        assertEquals(android.os.Build.MODEL, SdkRoutes.store().pulls.get(0).get("model"));

        SdkRoutes.store().cloud.getAsJsonObject("start").addProperty("YSDK_WAKE_SWITCH", "1");
        CloudSettingApiImpl.getInstance().pullCloudSettings(0);
        assertTrue(SdkHost.await(() -> a_2.a("YSDK_WAKE_SWITCH", -1) == 1));
        assertNull(shadowOf(app).peekNextStartedService());

        CloudSettingApiImpl.getInstance().pullCloudSettings(0);
        assertTrue(SdkHost.await(() -> shadowOf(app).peekNextStartedService() != null));
        Intent wake = shadowOf(app).getNextStartedService();
        assertEquals("com.tencent.assistant.sdk.SDKSupportService", wake.getComponent().getClassName());
    }
}
