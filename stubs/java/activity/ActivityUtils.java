package activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Stand-in for the anti-fraud / device-fingerprint SDK ("ActivityUtils"; not served by any
 * registry). One class for every name the tree imports it under (activity., sensor., device.,
 * helper., app.device.). init fetches the start-up config (config_data) from the app's backend
 * path /config on the server that the system property backend.url names (without it no request is
 * made and the config is empty); the device id, black box and secondary key are made on this
 * device and kept in its preferences.
 */
public class ActivityUtils {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static Config config;
    private static DeviceReportListener deviceReportListener;
    private static final Map<Activity, SensorEventListener> sensorListeners = new HashMap<>();

    public static void init(Config built, ConfigListener configListener, DeviceInfoListener deviceInfoListener) {
        config = built;
        countActivity();
        new Thread(() -> {
            String json = fetchConfig(built);
            String smId = deviceValue("sm_id");
            Map<String, String> info = deviceInfo();
            MAIN.post(() -> {
                configListener.onConfigLoaded(json);
                configListener.onSmId(smId);
                if (deviceInfoListener != null) {
                    deviceInfoListener.onDeviceInfo(info);
                }
                if (deviceReportListener != null) {
                    deviceReportListener.onReport(info);
                }
            });
        }, "ActivityUtils-init").start();
    }

    public static void requestSecondaryKey(SecondaryKeyListener listener) {
        String key = deviceValue("secondary_key");
        MAIN.post(() -> listener.onSecondaryKey(key));
    }

    public static String getBlackBox() {
        return config == null ? "" : deviceValue("sm_id") + ":" + config.channel;
    }

    public static String getToday() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Number of SDK starts on the given day. */
    public static int getActivityNum(String day) {
        return prefs() == null ? 0 : prefs().getInt("activity_num_" + day, 0);
    }

    public static void setDeviceReportListener(DeviceReportListener listener) {
        deviceReportListener = listener;
    }

    public static void addSensorListener(Activity activity, SensorListener listener) {
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        if (sensor == null) {
            return;
        }
        SensorEventListener sensorListener = new SensorEventListener() {
            @Override
            public void onSensorChanged(SensorEvent event) {
                manager.unregisterListener(this);
                Map<String, String> data = new HashMap<>();
                data.put("x", String.valueOf(event.values[0]));
                data.put("y", String.valueOf(event.values[1]));
                data.put("z", String.valueOf(event.values[2]));
                listener.onSensor(data);
            }

            @Override
            public void onAccuracyChanged(Sensor s, int accuracy) {
            }
        };
        sensorListeners.put(activity, sensorListener);
        manager.registerListener(sensorListener, sensor, SensorManager.SENSOR_DELAY_NORMAL);
    }

    public static void removeSensorListener(Activity activity) {
        SensorEventListener sensorListener = sensorListeners.remove(activity);
        SensorManager manager = (SensorManager) activity.getSystemService(Context.SENSOR_SERVICE);
        if (sensorListener != null && manager != null) {
            manager.unregisterListener(sensorListener);
        }
    }

    private static String fetchConfig(Config built) {
        String base = System.getProperty("backend.url");
        if (base == null || base.isEmpty()) {
            return "";
        }
        String url = base.replaceAll("/+$", "") + "/config";
        FormBody body = new FormBody.Builder()
                .add("code_id", String.valueOf(built.codeId))
                .add("channel", String.valueOf(built.channel))
                .add("device_id", String.valueOf(built.deviceId))
                .add("oaid", String.valueOf(built.platform))
                .add("signature", String.valueOf(built.signature))
                .build();
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful() || response.body() == null) {
                return "";
            }
            JsonElement reply = JsonParser.parseString(response.body().string());
            JsonObject data = reply.isJsonObject() && reply.getAsJsonObject().get("data") instanceof JsonObject
                    ? reply.getAsJsonObject().getAsJsonObject("data") : null;
            if (data == null) {
                return "";
            }
            return data.get("config_data") instanceof JsonObject ? data.get("config_data").toString() : data.toString();
        } catch (Exception e) {
            return "";
        }
    }

    private static Map<String, String> deviceInfo() {
        Map<String, String> info = new HashMap<>();
        info.put("brand", String.valueOf(Build.BRAND));
        info.put("model", String.valueOf(Build.MODEL));
        info.put("sdk_int", String.valueOf(Build.VERSION.SDK_INT));
        info.put("sm_id", deviceValue("sm_id"));
        return info;
    }

    private static SharedPreferences prefs() {
        return config == null || config.context == null ? null
                : config.context.getApplicationContext().getSharedPreferences("activity_utils", Context.MODE_PRIVATE);
    }

    private static synchronized String deviceValue(String key) {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return "";
        }
        String value = prefs.getString(key, "");
        if (value.isEmpty()) {
            value = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, value).apply();
        }
        return value;
    }

    private static void countActivity() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            String key = "activity_num_" + getToday();
            prefs.edit().putInt(key, prefs.getInt(key, 0) + 1).apply();
        }
    }

    public static class Config {
        String rsaKey, codeId, rsaKeyCopy, signature, channel, deviceId, platform, domain;
        Context context;
        boolean debug;
    }

    public static class Builder {
        private final Config config = new Config();

        public Builder setRsaKey(String value) { config.rsaKey = value; return this; }

        public Builder setCodeId(String value) { config.codeId = value; return this; }

        public Builder setRsaKeyCopy(String value) { config.rsaKeyCopy = value; return this; }

        public Builder setSignature(String value) { config.signature = value; return this; }

        public Builder setChannel(String value) { config.channel = value; return this; }

        public Builder setContext(Context value) { config.context = value; return this; }

        public Builder setDeviceId(String value) { config.deviceId = value; return this; }

        public Builder setPlatform(String value) { config.platform = value; return this; }

        public Builder setDomain(String value) { config.domain = value; return this; }

        public Builder setDebug(boolean value) { config.debug = value; return this; }

        public Config build() { return config; }
    }

    public interface ConfigListener {
        void onConfigLoaded(String json);

        void onSmId(String smId);

        void onSmLabel(String label);
    }

    public interface DeviceInfoListener {
        void onDeviceInfo(Map<String, String> info);
    }

    public interface SecondaryKeyListener {
        void onSecondaryKey(String key);
    }

    public interface DeviceReportListener {
        void onReport(Map<String, String> payload);
    }

    public interface SensorListener {
        void onSensor(Map<String, String> data);
    }
}
