package ysdk;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.provider.Settings;

import com.tencent.ysdk.api.YSDKApi;
import com.tencent.ysdk.framework.common.ePlatform;
import com.tencent.ysdk.module.user.UserListener;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.module.user.UserRelationRet;
import com.tencent.ysdk.module.user.WakeupRet;
import com.tencent.ysdk.shell.framework.k.f;
import com.tencent.ysdk.shell.framework.k.k;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import app.icon.IconManager;
import app.login.UserApi;
import app.module.ModuleManager;
import app.util2.SafeJsonObject;
import backend.Backend;
import backend.SdkLoginRoutes;
import evnorex.AntiAddictManager;
import user.GuestLoginManager;
import ysdk.qq.QqLoginManager;
import ysdk.wx.WxLoginManager;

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

    /**
     * A fresh SDK (the facades drop the modules an earlier test's init bound them to) and a guest
     * login through UserApi against the backend, as SdkLoginTest makes it; null if no result came.
     */
    public static UserLoginRet initAndLoginGuest() throws InterruptedException {
        ModuleManager.instance = null;
        UserApi.instance = null;
        GuestLoginManager.instance = null;
        AntiAddictManager.instance = null;
        QqLoginManager.instance = null;
        WxLoginManager.instance = null;
        init();
        SdkLoginRoutes.reset();
        List<UserLoginRet> logins = new CopyOnWriteArrayList<>();
        UserApi.getInstance().setUserListener(new UserListener() {
            @Override
            public void OnLoginNotify(UserLoginRet ret) {
                logins.add(ret);
            }

            @Override
            public void OnWakeupNotify(WakeupRet ret) {
            }

            @Override
            public void OnRelationNotify(UserRelationRet ret) {
            }
        });
        UserApi.getInstance().login(ePlatform.Guest);
        // Under load the SDK's one request thread may take a while to reach the login.
        for (int i = 0; i < 3000 && logins.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return logins.isEmpty() ? null : logins.get(0);
    }

    /**
     * After a login: lets the SDK's follow-on requests through its one request thread and takes
     * the login's floating icon down, so they don't run into the next test.
     */
    public static void settleLogin() throws InterruptedException {
        for (int round = 0; round < 2; round++) {
            CountDownLatch sent = new CountDownLatch(1);
            k.a().a(new f("") {
                @Override
                public String d() {
                    return "";
                }

                @Override
                public void a(int code, String message) {
                    sent.countDown();
                }

                @Override
                public void a(int code, SafeJsonObject json) {
                    sent.countDown();
                }
            });
            sent.await(60, TimeUnit.SECONDS);
            shadowOf(Looper.getMainLooper()).idle();
        }
        ((IconManager) ModuleManager.getInstance().getModule("icon")).removeAssistant();
        shadowOf(Looper.getMainLooper()).idle();
    }
}
