// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// a GET whose parameters are added to the url's query.
package com.melneza.retrofithttp.request;

import com.melneza.retrofithttp.model.HttpParams;

import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Request;

public class GetRequest extends BaseRequest<GetRequest> {
    public GetRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(HttpUrl httpUrl, HttpParams allParams) {
        HttpUrl.Builder builder = httpUrl.newBuilder();
        for (Map.Entry<String, String> e : allParams.urlParamsMap.entrySet()) {
            builder.addQueryParameter(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(builder.build()).get().build();
    }
}
