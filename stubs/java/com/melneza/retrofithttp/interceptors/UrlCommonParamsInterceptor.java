// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// adds the signed-in user's ids (user_id, yid from the ConfigInterface) to every request's query,
// and the extra query text given at construction when it is not empty.
package com.melneza.retrofithttp.interceptors;

import android.text.TextUtils;

import com.melneza.retrofithttp.ConfigInterface;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class UrlCommonParamsInterceptor implements Interceptor {
    private final ConfigInterface config;
    private final String extraQuery;

    public UrlCommonParamsInterceptor(ConfigInterface config, String extraQuery) {
        this.config = config;
        this.extraQuery = extraQuery;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HttpUrl.Builder url = request.url().newBuilder();
        if (config != null) {
            String userId = config.getUserId();
            String yid = config.getYId();
            if (!TextUtils.isEmpty(userId)) {
                url.setQueryParameter("user_id", userId);
            }
            if (!TextUtils.isEmpty(yid)) {
                url.setQueryParameter("yid", yid);
            }
        }
        if (!TextUtils.isEmpty(extraQuery)) {
            for (String pair : extraQuery.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    url.setQueryParameter(pair.substring(0, eq), pair.substring(eq + 1));
                }
            }
        }
        return chain.proceed(request.newBuilder().url(url.build()).build());
    }
}
