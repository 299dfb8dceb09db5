// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// the one shared Gson the callers parse replies with.
package com.melneza.retrofithttp;

import com.google.gson.Gson;

public final class GsonUtils {
    private static final Gson GSON = new Gson();

    private GsonUtils() {
    }

    public static Gson getGson() {
        return GSON;
    }
}
