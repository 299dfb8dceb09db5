/*
 * Keeps app-wide settings in static fields and fetches server config. requestConfig reports a
 * request event, bumps a stored call counter, then posts the config call. On a response with code
 * 1 it rewrites encryptResponses and peakingCity and may start ReadingTimeTracker.
 * reportAgreementUrls posts each pending URL and encrypts the JSON body only while
 * encryptResponses is true, so its output depends on whether a config response has already
 * arrived.
 */
package app.config;

import com.melneza.baseutils.AesUtils;
import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.SimpleCallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.request.PostRequest;
import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

import report.EventReporter;
import app.track.ReadingTimeTracker;
import app.util.Logger2;
import app.util.MmkvStore;

public class AppConfigManager {
    public static final String logTag = "\u3d75";

    /**
     * Starts true, so bodies are encrypted until a successful config response sets it from
     * is_encrypt. A missing is_encrypt key reads as false through optBoolean.
     */
    public static boolean encryptResponses = true;

    public static boolean peakingCity = false;
    public static int statusCode = 0;

    // 账号注销URL
    public static String logoutUrl = "https://h5.service.example/h5/online/index.html#/is_log_out";


    /**
     * An empty string means there is nothing to report for that slot.
     */
    public static String pendingReportUrl = "";
    public static String pendingReportUrlAlt = "";

    public static String privacyPolicyUrl = "https://portal.example/private?package_name=com.example.app&debug=false";
    public static String userUrl = "https://portal.example/user?package_name=com.example.app&debug=false";
    public static String helpCenterUrl = "https://portal.example/help_center?package_name=com.example.app";

    public static int versionCode;

    /**
     * A key that was never written yields true, so ads count as enabled by default.
     */
    public static boolean isAdEnabled() {
        return MmkvStore.getBoolean("key_ad_status", true);
    }

    /**
     * Each non-empty URL goes out as its own POST, with the JSON in business_data. Both callbacks
     * are empty, so results are ignored. The fields are not cleared, so calling again sends the
     * same URLs again.
     */
    public static void reportAgreementUrls() {
        if (!pendingReportUrl.equals("")) {
            Map<String, String> reportData = new HashMap<>();
            reportData.put("url", pendingReportUrl);

            // For a URL u the body is {"url":"u"}, passed through AesUtils.encrypt when
            // encryptResponses is true and sent raw otherwise.
            String jsonData = encryptResponses
                    ? AesUtils.encrypt(new Gson().toJson(reportData))
                    : new Gson().toJson(reportData);

            PostRequest postRequest = RetrofitHttpManager.post("https://api.service.example/agreement_report");
            postRequest.params("business_data", jsonData);
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(String s) {
                }
            });
        }

        if (!pendingReportUrlAlt.equals("")) {
            Map<String, String> reportData = new HashMap<>();
            reportData.put("url", pendingReportUrlAlt);

            String jsonData = encryptResponses
                    ? AesUtils.encrypt(new Gson().toJson(reportData))
                    : new Gson().toJson(reportData);

            PostRequest postRequest = RetrofitHttpManager.post("https://api.service.example/agreement_report");
            postRequest.params("business_data", jsonData);
            postRequest.execute(new SimpleCallBack<String>() {
                @Override
                public void onError(ApiException e) {
                }

                @Override
                public void onSuccess(String s) {
                }
            });
        }
    }

    public static String getLogTag() {
        return logTag;
    }

    public static void requestConfig() {
        Logger2.log("MiitHelper", "start request config");
        Map<String, String> params = new HashMap<>();
        params.put("request_config", System.currentTimeMillis() + "");
        // The counter starts at 1 and is saved incremented before the request is made, so it
        // counts attempts. The first call reports get_count 1 and stores 2, even if the request
        // later fails.
        int requestCount = MmkvStore.getInt("key_request_config", 1);
        params.put("get_count", requestCount + "");

        EventReporter.report("u_request_config", params);

        MmkvStore.putInt("key_request_config", ++requestCount);

        RetrofitHttpManager.post("https://api.service.example/config").execute(new SimpleCallBack<String>() {
            @Override
            public void onSuccess(String response) {
                super.onSuccess(response);
                try {
                    Logger2.log(getLogTag(), "requestConfig=" + response);
                    JSONObject jsonObject = new JSONObject(response);
                    // code, data and config_data are read before the code check. Only code 1
                    // updates state, and any exception while reading the body is swallowed,
                    // leaving the flags as they were.
                    int responseCode = jsonObject.optInt("code");
                    JSONObject data = jsonObject.optJSONObject("data");
                    JSONObject configData = data.optJSONObject("config_data");
                    if (responseCode == 1) {
                        boolean activate = configData.optBoolean("activate");
                        encryptResponses = data.optBoolean("is_encrypt");
                        peakingCity = data.optBoolean("peaking_city");
                        // A false activate only skips the start; it does not stop a tracker
                        // started earlier.
                        if (activate) {
                            ReadingTimeTracker.start();
                        }
                    }
                } catch (Exception ignored) {
                }
            }

            @Override
            public void onError(ApiException e) {
            }
        });
    }
}
