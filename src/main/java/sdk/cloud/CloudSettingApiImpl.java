/*
 * Exposes cloud-setting operations through a lazily created singleton that passes each call on:
 * the so-library content comes from SettingsManager, printAllConfig calls a_2.b(), and a settings
 * pull goes through LoginCloudManager.
 */
package sdk.cloud;

import com.tencent.ysdk.framework.verification.YSDKSupportVersion;
import com.tencent.ysdk.libware.file.Logger;
import com.tencent.ysdk.module.cloud.ICloudSettingApi;
import com.tencent.ysdk.shell.framework.g.a_2;

import sdk.SdkLock;
import ysdk.settings.SettingsManager;

@YSDKSupportVersion("1.2.4")
public class CloudSettingApiImpl implements ICloudSettingApi {
    /**
     * volatile so the double-checked creation in getInstance hands other threads a fully built
     * object.
     */
    private volatile static CloudSettingApiImpl instance;


    private CloudSettingApiImpl() {

    }

    public static CloudSettingApiImpl getInstance() {
        if (instance == null) {
            // Locks on SdkLock.class rather than this class, so creation is serialised with any
            // other code holding that lock.
            synchronized (SdkLock.class) {
                if (instance == null) {
                    instance = new CloudSettingApiImpl();
                }
            }
        }
        return instance;
    }


    @Override
    public String getSoMd5() {
        Logger.d("getSoMd5");
        // Returns whatever SettingsManager reads; nothing is cached here.
        return SettingsManager.getInstance().readSoLibraryContent();
    }

    @Override
    public void printAllConfig() {
        a_2.b();
    }

    @Override
    public void pullCloudSettings(int platform) {
        Logger.d("pullCloudSettings");
        // Going through LoginCloudManager also creates it on first use, which registers its login
        // listener.
        LoginCloudManager.getInstance().pullSettings(platform);
    }
}
