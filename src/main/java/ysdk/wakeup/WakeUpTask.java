/*
 * Runs on the shared thread manager to wake a fixed external package. run first starts that
 * package's support service, then tries to bind it. A successful bind is released at once and
 * reported as type 0. If binding fails, the task tries to start the package's instrumentation. On
 * failure it resubmits itself until retryCount reaches maxRetry, then reports the outcome as type
 * 1. Any exception thrown in run is reported rather than propagated.
 */
package ysdk.wakeup;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;

import app.login.UserApi;
import app.stat.EventReporter;
import com.tencent.ysdk.module.user.UserLoginRet;
import com.tencent.ysdk.shell.framework.d;
import thread.ThreadManager;

import java.util.HashMap;
import java.util.Map;

public class WakeUpTask implements Runnable {

    /**
     * Kept on the instance because the task resubmits itself, so the count carries over between
     * runs.
     */
    public int retryCount;
    public int maxRetry;

    public Context context;
    public ThreadManager scheduler;

    public WakeUpTask(int maxRetry) {
        this.maxRetry = maxRetry;

        // May be null, in which case run returns without doing anything.
        context = d.k().e();
        scheduler = ThreadManager.getInstance();
    }

    @Override
    public void run() {
        try {
            if (context == null) {
                return;
            }

            Intent intent = createIntent(context);
            // Starting the service happens on every run, including resubmitted ones; only the bind
            // result decides whether the fallback is taken.
            context.startService(intent);

            bindOrInstrument(context);

        } catch (Exception e) {
            EventReporter.reportError(null, e);
        }
    }

    public void reportWakeUp(int ret, Map<String, String> params) {
        UserLoginRet record = UserApi.getInstance().getLoginRecord();
        // Sends the result code and extra parameters, tagged with the login record's platform and
        // open id and stamped with the current time.
        EventReporter.reportWithPlatform("YSDK_Wake_Up", ret, "ysdk wake up yyb", record.platform, record.open_id, params, System.currentTimeMillis(), true);
    }

    public Intent createIntent(Context context) {
        Intent intent = new Intent();
        intent.putExtra("from", context.getPackageName());
        intent.putExtra("via", "ysdk");
        intent.setComponent(new ComponentName("com.tencent.android.qqdownloader", "com.tencent.assistant.sdk.SDKSupportService"));
        return intent;
    }

    public boolean bindOrInstrument(Context context) {
        ServiceConnection connection = new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName name, IBinder service) {

            }

            @Override
            public void onServiceDisconnected(ComponentName name) {

            }
        };

        Intent serviceIntent = createIntent(context);
        boolean bindServiceSucc = context.bindService(serviceIntent, connection, Context.BIND_AUTO_CREATE);
        if (bindServiceSucc) {
            // The connection callbacks do nothing, so the binding is released right after it
            // succeeds.
            context.unbindService(connection);

            Map<String, String> params = new HashMap<>();
            params.put("wake_up_type", Integer.toString(0));
            reportWakeUp(0, params);
            return true;
        }

        // A failed bind may still leave the connection registered, so release it here as well.
        try {
            context.unbindService(connection);
        } catch (IllegalArgumentException ignored) {
            // The connection was not registered.
        }

        // Binding failed: fall back to instrumentation, rescheduling this task on failure until retries run out
        Bundle bundle = new Bundle();
        bundle.putString("from", context.getPackageName());
        bundle.putString("via", "ysdk");
        boolean instrumentationSuccess = context.startInstrumentation(new ComponentName("com.tencent.android.qqdownloader", "com.live.watermelon.Instrumentation"), null, bundle);
        // Example: with maxRetry 2, the first two failures raise retryCount to 1 and then 2 and
        // resubmit the task, and the third failure is reported as -1.
        if (!instrumentationSuccess && retryCount < maxRetry) {
            retryCount ++;
            scheduler.submitTask(this);
            return false;
        }

        Map<String, String> params = new HashMap<>();
        params.put("wake_up_type", Integer.toString(1));
        // Success reports 0 and exhausted retries report -1; failures that lead to a resubmission
        // report nothing.
        reportWakeUp(instrumentationSuccess ? 0 : -1, params);
        return instrumentationSuccess;
    }
}
