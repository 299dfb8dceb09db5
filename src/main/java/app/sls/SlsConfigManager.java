/*
 * Fetches a credentials config from the remote "confme" endpoint, caches the decrypted JSON in
 * shared preferences under "liquid_sls_config", and passes the access key id, secret and token to
 * a callback. All state is static and shared by every caller: requesting blocks overlapping
 * requests, retryCount caps attempts, and currentTime plus tokenExpireTime come from the last
 * successful response. refreshTokenIfExpired checks their sum against the device clock in seconds
 * and asks AdTool to refresh. The refreshing flag it sets is cleared by the request callbacks.
 */
package app.sls;

import android.content.Context;

import com.liquid.adx.sdk.AdTool;
import com.liquid.adx.sdk.base.AesParser;
import com.liquid.adx.sdk.base.ConfmeInterface;
import com.liquid.adx.sdk.base.HttpCallback;
import com.liquid.adx.sdk.base.HttpHelper;
import com.liquid.adx.sdk.tracker.report.util.BLogger;
import com.liquid.adx.sdk.tracker.report.util.SharedPreferencesHelper;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * SLS配置请求管理
 */

public final class SlsConfigManager {

    /**
     * Summed with tokenExpireTime and checked in seconds; both stay 0 until a success, so the
     * token counts as expired.
     */
    public static long currentTime;
    public static long tokenExpireTime;
    /**
     * Raised once per started request, and requests start only while it is at most 5, so six
     * attempts run before resetRetryCount is called.
     */
    public static int retryCount;
    public static boolean requesting;
    public static String TAG = "sls_tag";
    public static boolean refreshing;


    public static void requestSlsConfig(final Context context, final SlsConfigCallback callback) {

        try {
            // A call made while one is in flight is dropped, not queued, and its callback is never
            // invoked.
            if (retryCount <= 5 && !requesting) {
                requesting = true;
                BLogger.d(TAG, "requestSlsConfig");
                retryCount++;
                JSONObject params = new JSONObject();
                JSONObject data = new JSONObject();
                data.put("sls_type", "own");
                // The plain body {"sls_type":"own"} is sent as AesParser's encrypted string under
                // the "data" key.
                params.put("data", AesParser.encrypt(data.toString()));
                MediaType mediaType = MediaType.parse("application/json;charset=utf-8");
                RequestBody requestBody = RequestBody.create(mediaType, params.toString());

                ConfmeInterface anInterface = (ConfmeInterface) HttpHelper.getInstance().getHttpInterface("confme");
                anInterface.getSlsConfme(requestBody).enqueue(new HttpCallback() {
                    @Override
                    public void OnSucceed(String result) {
                        try {
                            // Flags are cleared before parsing so that the retry calls below can
                            // pass the guard and start a new request.
                            requesting = false;
                            refreshing = false;
                            JSONObject jsonObject = new JSONObject(result);
                            int code = jsonObject.optInt("code");
                            // Any other code retries at once, with no delay, until the retry cap
                            // is reached.
                            if (code == 1) {
                                String data = jsonObject.optString("data");
                                String decrypt = AesParser.decrypt(data);
                                // The decrypted text is cached before it is parsed, so text that
                                // fails to parse is still stored and then retried via the catch.
                                SharedPreferencesHelper.getInstance(context)
                                        .putString("liquid_sls_config", decrypt);
                                JSONObject jsonObject1 = new JSONObject(decrypt);
                                String accessKeyId = jsonObject1.optString("access_key_id");
                                String accessKeySecret = jsonObject1.optString("access_key_secret");
                                String token = jsonObject1.optString("token");
                                currentTime = jsonObject1.optLong("current_time");
                                tokenExpireTime = jsonObject1.optLong("token_expire_time");
                                BLogger.e(TAG, "token_expire_time2:" + tokenExpireTime + " current_time2=" + currentTime);
                                if (null != callback) {
                                    // The count is reset only when a callback is present; with a
                                    // null callback it keeps rising toward the cap.
                                    resetRetryCount();
                                    callback.slsConfigCallback(accessKeyId, accessKeySecret, token);
                                }
                                BLogger.d(TAG, "requestSlsConfig data received");

                            } else {
                                BLogger.d(TAG, "重试1 requestSlsConfig");
                                requestSlsConfig(context, callback);
                            }

                        } catch (Exception e) {
                            BLogger.d(TAG, "重试2 requestSlsConfig");
                            // This also catches exceptions thrown by the callback itself, so a
                            // throwing callback starts another request.
                            requestSlsConfig(context, callback);
                        }

                    }

                    @Override
                    public void OnFailed(int errorCode, String errorBody) {
                        requesting = false;
                        refreshing = false;
                        BLogger.d(TAG, "requestSlsConfig OnFailed:" + errorCode + " : " + errorBody);

                        BLogger.d(TAG, "重试2 requestSlsConfig");
                        requestSlsConfig(context, callback);
                    }
                });
            }


        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static int resetRetryCount() {
        retryCount = 0;
        return 0;
    }


    public static void refreshTokenIfExpired() {
        // Example: current_time 1000 and token_expire_time 3600 give 4600, which counts as expired
        // once the device clock passes 4600 seconds.
        boolean expired = isExpired(currentTime + tokenExpireTime);
        if (expired) {
            // Only one refresh is started at a time; the flag clears when a config response or
            // failure arrives, or on the first check that finds an unexpired token.
            if (refreshing) {
                return;
            }
            refreshing = true;
            BLogger.d(TAG, "sls token过期，刷新token");
            AdTool.getAdTool().refreshSLSToken(AdTool.getAdTool().getContext());
        } else {
            refreshing = false;
        }
    }

    /**
     * 判断过期
     *
     * @param time 秒级时间戳
     */
    public static boolean isExpired(long time) {
        // Integer division truncates to whole seconds; a time equal to now is not expired because
        // the test is strict.
        long l = System.currentTimeMillis() / 1000;
        return time < l;
    }

    public interface SlsConfigCallback {
        void slsConfigCallback(String accessKeyId, String accessKeySecret, String token);
    }
}
