// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// one OkHttp client with the timeouts, retries, common headers/params and interceptors that
// BaseApplication.initRetrofit sets. Requests run off the main thread and answer on it. The system
// property backend.url (e.g. http://127.0.0.1:8080) sends every request's path and query to that
// server instead of the host the code names; without it no request leaves the process.
package com.melneza.retrofithttp;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.melneza.retrofithttp.callback.CallBack;
import com.melneza.retrofithttp.exception.ApiException;
import com.melneza.retrofithttp.model.HttpHeaders;
import com.melneza.retrofithttp.model.HttpParams;
import com.melneza.retrofithttp.request.BaseRequest;
import com.melneza.retrofithttp.request.GetRequest;
import com.melneza.retrofithttp.request.PostRequest;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class RetrofitHttpManager {
    /** The system property naming the replacement backend. */
    public static final String BACKEND_URL = "backend.url";

    private static final RetrofitHttpManager INSTANCE = new RetrofitHttpManager();
    private static Context context;

    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "RetrofitHttpManager");
        t.setDaemon(true);
        return t;
    });
    private final List<Interceptor> interceptors = new ArrayList<>();
    private final HttpHeaders commonHeaders = new HttpHeaders();
    private final HttpParams commonParams = new HttpParams();
    private String debugTag = "RetrofitHttpManager";
    private boolean debug;
    private long readTimeOut = 60000L;
    private long writeTimeOut = 60000L;
    private long connectTimeout = 60000L;
    private int retryCount = 3;
    private int retryIncreaseDelay = 500;
    private String baseUrl = "";
    private OkHttpClient client;

    private RetrofitHttpManager() {
    }

    /** Starts the library for the app: settings back to their defaults, cookies loaded from storage. */
    public static void init(Application app) {
        context = app.getApplicationContext();
        synchronized (INSTANCE) {
            INSTANCE.interceptors.clear();
            INSTANCE.commonHeaders.headersMap.clear();
            INSTANCE.commonParams.urlParamsMap.clear();
            INSTANCE.debug = false;
            INSTANCE.readTimeOut = 60000L;
            INSTANCE.writeTimeOut = 60000L;
            INSTANCE.connectTimeout = 60000L;
            INSTANCE.retryCount = 3;
            INSTANCE.retryIncreaseDelay = 500;
            INSTANCE.baseUrl = "";
            INSTANCE.client = null;
        }
        CookieUtils.init();
    }

    public static Context getContext() {
        return context;
    }

    public static RetrofitHttpManager getInstance() {
        return INSTANCE;
    }

    public static PostRequest post(String url) {
        return new PostRequest(url);
    }

    public static GetRequest get(String url) {
        return new GetRequest(url);
    }

    public synchronized RetrofitHttpManager debug(String tag, boolean isPrintException) {
        debugTag = tag;
        debug = isPrintException;
        return this;
    }

    public synchronized RetrofitHttpManager setReadTimeOut(long readTimeOut) {
        this.readTimeOut = readTimeOut;
        client = null;
        return this;
    }

    public synchronized RetrofitHttpManager setWriteTimeOut(long writeTimeOut) {
        this.writeTimeOut = writeTimeOut;
        client = null;
        return this;
    }

    public synchronized RetrofitHttpManager setConnectTimeout(long connectTimeout) {
        this.connectTimeout = connectTimeout;
        client = null;
        return this;
    }

    public synchronized RetrofitHttpManager setRetryCount(int retryCount) {
        this.retryCount = Math.max(0, retryCount);
        return this;
    }

    public synchronized RetrofitHttpManager setRetryIncreaseDelay(int retryIncreaseDelay) {
        this.retryIncreaseDelay = Math.max(0, retryIncreaseDelay);
        return this;
    }

    public synchronized RetrofitHttpManager setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl == null ? "" : baseUrl;
        return this;
    }

    public synchronized RetrofitHttpManager addCommonHeaders(HttpHeaders headers) {
        commonHeaders.put(headers);
        return this;
    }

    public synchronized RetrofitHttpManager addCommonParams(HttpParams params) {
        commonParams.put(params);
        return this;
    }

    public synchronized RetrofitHttpManager addInterceptor(Interceptor interceptor) {
        if (interceptor != null) {
            interceptors.add(interceptor);
            client = null;
        }
        return this;
    }

    public synchronized HttpHeaders getCommonHeaders() {
        HttpHeaders copy = new HttpHeaders();
        copy.put(commonHeaders);
        return copy;
    }

    public synchronized HttpParams getCommonParams() {
        HttpParams copy = new HttpParams();
        copy.put(commonParams);
        return copy;
    }

    public synchronized OkHttpClient getOkHttpClient() {
        if (client == null) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(connectTimeout, TimeUnit.MILLISECONDS)
                    .readTimeout(readTimeOut, TimeUnit.MILLISECONDS)
                    .writeTimeout(writeTimeOut, TimeUnit.MILLISECONDS)
                    .cookieJar(CookieUtils.COOKIE_JAR);
            for (Interceptor interceptor : interceptors) {
                builder.addInterceptor(interceptor);
            }
            client = builder.build();
        }
        return client;
    }

    /**
     * The url a request goes to: relative urls are taken against the base url, then scheme, host
     * and port are those of backend.url (its path, if any, goes before the request's path).
     */
    public static HttpUrl resolveUrl(String url) {
        String full = url;
        if (!url.startsWith("http://") && !url.startsWith("https://")) {
            String base = INSTANCE.baseUrl;
            full = base.endsWith("/") && url.startsWith("/") ? base + url.substring(1) : base + url;
        }
        HttpUrl target = HttpUrl.parse(full);
        if (target == null) {
            throw new IllegalArgumentException("bad url: " + url);
        }
        String backend = System.getProperty(BACKEND_URL);
        if (backend == null || backend.trim().isEmpty()) {
            throw new IllegalStateException("system property " + BACKEND_URL + " is not set");
        }
        HttpUrl server = HttpUrl.parse(backend.trim());
        if (server == null) {
            throw new IllegalArgumentException("bad " + BACKEND_URL + ": " + backend);
        }
        String prefix = server.encodedPath();
        if (prefix.endsWith("/")) {
            prefix = prefix.substring(0, prefix.length() - 1);
        }
        return server.newBuilder()
                .encodedPath(prefix + target.encodedPath())
                .encodedQuery(target.encodedQuery())
                .build();
    }

    /** Runs the request on a worker thread, retrying failed connections, and answers on the main thread. */
    public void enqueue(BaseRequest<?> request, CallBack<String> callBack) {
        executor.execute(() -> {
            int retries;
            int delay;
            synchronized (this) {
                retries = retryCount;
                delay = retryIncreaseDelay;
            }
            ApiException failure;
            int attempt = 0;
            while (true) {
                try {
                    Request okRequest = request.toRequest();
                    log("--> " + okRequest.method() + " " + okRequest.url());
                    try (Response response = getOkHttpClient().newCall(okRequest).execute()) {
                        ResponseBody body = response.body();
                        String text = body == null ? "" : body.string();
                        log("<-- " + response.code() + " " + text);
                        if (response.isSuccessful()) {
                            deliverSuccess(callBack, text);
                            return;
                        }
                        failure = new ApiException("HTTP " + response.code() + " " + response.message(), response.code());
                        break;
                    }
                } catch (IOException e) {
                    failure = new ApiException(e, ApiException.NETWORK_ERROR);
                    if (attempt >= retries) {
                        break;
                    }
                    attempt++;
                    try {
                        Thread.sleep((long) delay * attempt);
                    } catch (InterruptedException ie) {
                        Thread.currentThread().interrupt();
                        break;
                    }
                } catch (RuntimeException e) {
                    failure = new ApiException(e, ApiException.NETWORK_ERROR);
                    break;
                }
            }
            log("<-- failed: " + failure.getMessage());
            deliverError(callBack, failure);
        });
    }

    private void deliverSuccess(CallBack<String> callBack, String text) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> {
            callBack.onSuccess(text);
            callBack.onCompleted();
        });
    }

    private void deliverError(CallBack<String> callBack, ApiException e) {
        if (callBack == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> callBack.onError(e));
    }

    private void log(String message) {
        if (debug) {
            Log.d(debugTag, message);
        }
    }
}
