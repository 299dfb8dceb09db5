package ysdk;

import android.app.Activity;
import android.provider.Settings;

import com.tencent.ysdk.api.YSDKApi;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.function.BooleanSupplier;

import backend.Backend;

/** Starts the replacement backend and the SDK the way a game does (YSDKApi.init from its Activity). */
public final class SdkHost {
    public static Activity init() {
        Backend.start();
        // The device's own id, which the emulated device leaves unset.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718");
        // A device gives every app a native library directory; Robolectric leaves it unset.
        RuntimeEnvironment.getApplication().getApplicationInfo().nativeLibraryDir =
                RuntimeEnvironment.getApplication().getFilesDir().getAbsolutePath();
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        YSDKApi.init(activity);
        return activity;
    }

    /** Waits up to five seconds for the SDK's background work. */
    public static boolean await(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            if (done.getAsBoolean()) {
                return true;
            }
            Thread.sleep(50);
        }
        return done.getAsBoolean();
    }
}
