// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// the callback a request reports to. RetrofitHttpManager calls onStart on the caller's thread and
// onSuccess/onError/onCompleted on the main thread.
package com.melneza.retrofithttp.callback;

import com.melneza.retrofithttp.exception.ApiException;

public abstract class CallBack<T> {
    public abstract void onStart();

    public abstract void onCompleted();

    public abstract void onError(ApiException e);

    public abstract void onSuccess(T t);
}
