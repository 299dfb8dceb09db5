/*
 * Fetches the SDK configuration and applies it. requestConfig pairs a ConfigRequest with a fresh
 * ConfigResponseHandler and submits it through k.a(). The handler passes the raw response text to
 * f.b and hands the sdk config object to a new ConfigResolver only when ret is zero. The single
 * instance is created lazily under double-checked locking.
 */
package config;

import app.config3.ConfigRequest;
import app.config3.ConfigResponse;

import com.tencent.ysdk.shell.framework.i.f;
import com.tencent.ysdk.shell.framework.k.h;
import com.tencent.ysdk.shell.framework.k.k;

import sdk.SdkLock;

import java.util.HashMap;

import org.json.JSONObject;

public class ConfigManager {

    /**
     * Volatile so a thread that sees a non-null instance outside the lock also sees it fully
     * built.
     */
    public static volatile ConfigManager instance;
    public static ConfigManager getInstance() {
        if (instance == null) {
            // Locks SdkLock.class, so creation runs one at a time with any other code holding that
            // lock.
            synchronized (SdkLock.class) {
                if (instance == null) {
                    instance = new ConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 请求sdk配置，仅在模式为0或1时发起
     */
    public void requestConfig(int mode) {
        // Any other mode sends nothing and the handler is never created.
        if (mode == 0 || mode == 1) {
            final ConfigResponseHandler handler = new ConfigResponseHandler();
            ConfigRequest request = new ConfigRequest(handler);
            f.a();
            k.a().a(request);
        }
    }

    public static class ConfigResponseHandler implements h {
        public void onResponse(ConfigResponse response) {
            HashMap paramsMap = new HashMap();
            // A null response is recorded as an empty string.
            paramsMap.put("response", response.getResponse() != null ? response.getResponse().toString() : "");
            f.b(paramsMap);
            // A nonzero ret (field a) leaves the current config untouched.
            if (response.a != 0) {
                return;
            }
            JSONObject data = response.getSdkConfig();
            // A response with no sdk config also leaves the current config untouched.
            if (data == null) return;
            new ConfigResolver().resolveConfig(data);
        }
        @Override
        public void a(Object response) {
            onResponse((ConfigResponse) response);
        }
    }
}
