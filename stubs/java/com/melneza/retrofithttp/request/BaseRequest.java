// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// what POST and GET requests share: url, parameters, headers, and execute through
// RetrofitHttpManager's one OkHttp client.
package com.melneza.retrofithttp.request;

import com.melneza.retrofithttp.RetrofitHttpManager;
import com.melneza.retrofithttp.callback.CallBack;
import com.melneza.retrofithttp.model.HttpHeaders;
import com.melneza.retrofithttp.model.HttpParams;

import okhttp3.Request;

public abstract class BaseRequest<R extends BaseRequest<R>> {
    protected final String url;
    protected final HttpParams params = new HttpParams();
    protected final HttpHeaders headers = new HttpHeaders();

    protected BaseRequest(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        params.put(key, value);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R headers(String key, String value) {
        headers.put(key, value);
        return (R) this;
    }

    /** Builds the OkHttp request for the resolved url (common params included). */
    protected abstract Request build(okhttp3.HttpUrl httpUrl, HttpParams allParams);

    /** Sends the request off the main thread; the reply body reaches the callback on the main thread. */
    public void execute(CallBack<String> callBack) {
        if (callBack != null) {
            callBack.onStart();
        }
        RetrofitHttpManager.getInstance().enqueue(this, callBack);
    }

    /** Used by RetrofitHttpManager: the OkHttp request, or an exception when the url can't be sent. */
    public Request toRequest() {
        HttpParams all = new HttpParams();
        all.put(RetrofitHttpManager.getInstance().getCommonParams());
        all.put(params);
        Request.Builder builder = build(RetrofitHttpManager.resolveUrl(url), all).newBuilder();
        for (java.util.Map.Entry<String, String> e : headers.headersMap.entrySet()) {
            builder.header(e.getKey(), e.getValue());
        }
        return builder.build();
    }
}
