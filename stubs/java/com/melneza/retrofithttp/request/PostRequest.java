// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// a POST whose parameters go as a form body.
package com.melneza.retrofithttp.request;

import com.melneza.retrofithttp.model.HttpParams;

import java.util.Map;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Request;

public class PostRequest extends BaseRequest<PostRequest> {
    public PostRequest(String url) {
        super(url);
    }

    @Override
    protected Request build(HttpUrl httpUrl, HttpParams allParams) {
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> e : allParams.urlParamsMap.entrySet()) {
            form.add(e.getKey(), e.getValue());
        }
        return new Request.Builder().url(httpUrl).post(form.build()).build();
    }
}
