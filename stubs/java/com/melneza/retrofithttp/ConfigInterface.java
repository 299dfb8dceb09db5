// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// where UrlCommonParamsInterceptor reads the signed-in user from.
package com.melneza.retrofithttp;

public interface ConfigInterface {
    String getUserId();

    String getYId();
}
