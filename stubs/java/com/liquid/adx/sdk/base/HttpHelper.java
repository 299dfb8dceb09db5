package com.liquid.adx.sdk.base;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/*
 * Stand-in for the liquid union ad SDK (not served by any registry; the real SDK talks to its
 * maker's ad server over the internet). Requests go to the server named by the system property
 * backend.url (the replacement backend); without it they fail and nothing leaves the process.
 */
public class HttpHelper {
    private static final HttpHelper instance = new HttpHelper();
    private final OkHttpClient client = new OkHttpClient();

    public static HttpHelper getInstance() {
        return instance;
    }

    /** The SDK's server interface of that name ("confme"), or null. */
    public Object getHttpInterface(String name) {
        if ("confme".equals(name)) {
            return (ConfmeInterface) body -> post("/confme/sls", body);
        }
        return null;
    }

    private HttpTask post(final String path, final RequestBody body) {
        return callback -> {
            String base = System.getProperty("backend.url");
            if (base == null || base.isEmpty()) {
                callback.OnFailed(-1, "backend.url is not set");
                return;
            }
            Request request = new Request.Builder().url(base.replaceAll("/+$", "") + path).post(body).build();
            client.newCall(request).enqueue(new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    callback.OnFailed(-1, String.valueOf(e.getMessage()));
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    String text = response.body() == null ? "" : response.body().string();
                    if (response.isSuccessful()) {
                        callback.OnSucceed(text);
                    } else {
                        callback.OnFailed(response.code(), text);
                    }
                }
            });
        };
    }
}
