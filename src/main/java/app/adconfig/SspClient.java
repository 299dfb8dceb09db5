/*
 * Builds HTTP requests for an ad server and sends them through one HttpClient. fetchConfig sends a
 * GET with app id, package name and a secret timestamp. fetchAd collects placement, app, device,
 * network and location data into JSON, encrypts it with SecretHelper and sends it as a query
 * parameter. post sends a raw body. Every request carries the x-sdk-version header and goes
 * through execute for retries. The public senders are synchronized, so one instance runs one
 * request at a time.
 */
package app.adconfig;

import android.content.Context;
import android.os.Build;
import android.util.Pair;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.device.id.DeviceInfo2;
import adutil.InstallTracker;
import adutil.Md5Util;
import adutil.NetworkUtil;
import adutil.SecretHelper;

import pddsdk.AdRequestParams;
import adformat.AdFormat;

import http.HttpCall;
import app.net.HttpClient;
import app.net.HttpRequest;
import app.net.HttpResponse;

public class SspClient {
    /**
     * Sent as the x-sdk-version header on every request.
     */
    private static final String VERSION = "3.4.0";
    public static SspClient instance;
    /**
     * Fixed at construction; used in request URLs and in the media object of the ad body.
     */
    public final String appId;
    public final HttpClient httpClient;

    public SspClient(String appId) {
        this.appId = appId;
        httpClient = new HttpClient();
    }

    /**
     * Only the first call's appId is used; later calls return the existing instance whatever id
     * they pass.
     */
    public static SspClient getInstance(String appId) {
        if (instance == null) {
            instance = new SspClient(appId);
        }
        return instance;
    }

    public synchronized HttpResponse fetchConfig(Context context) throws IOException {
        String appBundleId = context.getPackageName();
        // App id and package name are URL-encoded as UTF-8 so reserved characters cannot split the
        // query; the timestamp is appended as returned.
        String configUrl = "https://ssp.pinduoduo.com/api/config?app_id=" + URLEncoder.encode(appId, "UTF-8")
                + "&app_bundle_id=" + URLEncoder.encode(appBundleId, "UTF-8") + "&secret_ts=" + SecretHelper.getInstance().getTs();
        // Retry count comes from AdFormat.DEFAULT_RETRY.
        return request(configUrl, AdFormat.DEFAULT_RETRY);
    }

    /**
     * Accepts any URL despite the parameter name and always sends a GET with no body.
     */
    public synchronized HttpResponse request(String configUrl, int maxRetries) throws IOException {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("x-sdk-version", VERSION);
        HttpRequest request = HttpRequest.builder()
                .method("GET")
                .url(configUrl)
                .addHeaders(headerMap)
                .build();
        HttpCall call = httpClient.newCallFromRequest(request);
        return execute(call, request, maxRetries);
    }

    /**
     * Sends the request, and again up to maxRetries times while it fails (an I/O error or a 5xx
     * status); each try is a new call, as a call runs once.
     */
    private HttpResponse execute(HttpCall call, HttpRequest request, int maxRetries) throws IOException {
        for (int attempt = 0; ; attempt++) {
            try {
                HttpResponse response = call.execute(-1);
                // Example with maxRetries 2: attempts 0 and 1 retry on a 503, and a 503 on attempt
                // 2 is returned rather than thrown; any status below 500 returns at once.
                if (response.getStatus() < 500 || attempt >= maxRetries) {
                    return response;
                }
            } catch (IOException e) {
                // Earlier I/O errors are dropped and retried; only the error from the last allowed
                // attempt reaches the caller.
                if (attempt >= maxRetries) {
                    throw e;
                }
            }
            // A fresh call per attempt, built from the same request object.
            call = httpClient.newCallFromRequest(request);
        }
    }

    public final JSONObject buildRequestBody(Context context, AdRequestParams params, int adFormat) throws JSONException {
        JSONObject reqBody = new JSONObject();
        final int MAX_AD_COUNT = 2;
        JSONArray posArray = new JSONArray();
        // Placement count is capped at 2: a requested count of 5 gives 2 entries, and 0 or a
        // negative count gives an empty pos array.
        int count = Math.min(params.getCount(), MAX_AD_COUNT);
        for (int i = 0; i < count; i++) {
            JSONObject pos = new JSONObject();
            // Every entry is identical: same id, size and format, with a bid floor of 0.
            pos.put("id", params.getId());
            pos.put("width", params.getWidth());
            pos.put("height", params.getHeight());
            pos.put("bid_floor", 0);
            pos.put("ad_format_type", adFormat);
            posArray.put(pos);
        }

        JSONObject media = new JSONObject();
        // Screen size and coordinates are read once and reused below.
        Pair<Integer, Integer> screenSize = DeviceInfo2.getScreenPixels(context);
        Pair<Double, Double> latLng = DeviceInfo2.getLatLng(context);
        media.put("app_id", appId);
        media.put("app_version", DeviceInfo2.getAppVersion(context));
        media.put("app_bundle_id", context.getPackageName());

        JSONObject device = new JSONObject();
        device.put("os", "android");
        device.put("os_version", Build.VERSION.RELEASE);
        device.put("model", Build.MODEL);
        device.put("manufacturer", Build.MANUFACTURER);
        device.put("device_type", DeviceInfo2.getDeviceType(context));
        device.put("screen_width", screenSize.first);
        device.put("screen_height", screenSize.second);
        // IMEI, Android ID and OAID are sent only as MD5 hashes.
        device.put("imei_md5", Md5Util.md5(DeviceInfo2.getImei(context, 0)));
        device.put("android_id_md5", Md5Util.md5(DeviceInfo2.getAndroidId(context)));
        device.put("oaid_md5", Md5Util.md5(DeviceInfo2.getOaid()));
        device.put("pdd_install", InstallTracker.isPddInstall(context));

        JSONObject network = new JSONObject();
        network.put("connect_type", DeviceInfo2.getConnectType(context));
        network.put("carrier", DeviceInfo2.getCarrier(context));

        JSONObject geo = new JSONObject();
        // Coordinates are scaled by a million, so a latitude of 31.23 is sent as 31230000.0.
        geo.put("lat", latLng.first * 1e6);
        geo.put("lng", latLng.second * 1e6);

        reqBody.put("pos", posArray);
        reqBody.put("media", media);
        reqBody.put("device", device);
        reqBody.put("network", network);
        reqBody.put("geo", geo);
        return reqBody;
    }


    /**
     * Sends the given bytes as the POST body, with the same header and retry handling as the GET
     * paths.
     */
    public synchronized HttpResponse post(String configUrl, byte[] body, int maxRetries) throws IOException {
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("x-sdk-version", VERSION);
        HttpRequest request = HttpRequest.builder()
                .method("POST")
                .url(configUrl)
                .body(body)
                .addHeaders(headerMap)
                .build();
        HttpCall call = httpClient.newCall(request);
        return execute(call, request, maxRetries);
    }

    public synchronized HttpResponse fetchAd(Context context, AdRequestParams params, int maxRetries, int adFormat)
            throws IOException, JSONException {
        // Fails fast with an IOException before any body is built when no network is available.
        if (!NetworkUtil.isNetworkAvailable(context)) {
            throw new IOException("network error");
        }
        JSONObject reqBody = buildRequestBody(context, params, adFormat);
        Map<String, String> headerMap = new HashMap<>();
        headerMap.put("x-sdk-version", VERSION);
        // The whole JSON body is encrypted, then URL-encoded into the content parameter, so this
        // GET carries no body.
        String encryptedContent = SecretHelper.getInstance().encrypt(reqBody.toString());
        String adUrl = "https://ssp.pinduoduo.com/api/v1?code=1&app_id=" + URLEncoder.encode(appId, "UTF-8")
                + "&secret_ts=" + SecretHelper.getInstance().getTs() + "&content=" + URLEncoder.encode(encryptedContent, "UTF-8");
        HttpRequest request = HttpRequest.builder()
                .method("GET")
                .url(adUrl)
                .addHeaders(headerMap)
                .build();
        HttpCall call = httpClient.newCallFromRequest(request);
        return execute(call, request, maxRetries);
    }
}
