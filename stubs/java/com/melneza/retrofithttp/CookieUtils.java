// Stand-in for the maker's HTTP library com.melneza.retrofithttp (not served by any registry):
// the cookie store of the OkHttp client. Every request carries all stored cookies (the backend
// knows the user by cookie yid); cookies a reply sets are stored. The store is kept in the app's
// SharedPreferences once RetrofitHttpManager.init has given the context.
package com.melneza.retrofithttp;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Cookie;
import okhttp3.CookieJar;
import okhttp3.HttpUrl;

public final class CookieUtils {
    private static final String PREFS = "retrofithttp_cookies";
    private static final Map<String, String> COOKIES = new LinkedHashMap<>();

    static final CookieJar COOKIE_JAR = new CookieJar() {
        @Override
        public void saveFromResponse(HttpUrl url, List<Cookie> cookies) {
            for (Cookie cookie : cookies) {
                if (cookie.expiresAt() < System.currentTimeMillis()) {
                    removeCookie(cookie.name());
                } else {
                    addCookie(cookie.name(), cookie.value());
                }
            }
        }

        @Override
        public List<Cookie> loadForRequest(HttpUrl url) {
            List<Cookie> list = new ArrayList<>();
            synchronized (COOKIES) {
                for (Map.Entry<String, String> e : COOKIES.entrySet()) {
                    list.add(new Cookie.Builder().name(e.getKey()).value(e.getValue())
                            .domain(url.host()).path("/").build());
                }
            }
            return list;
        }
    };

    private CookieUtils() {
    }

    /** Loads the stored cookies (replacing what is held in memory). */
    public static void init() {
        SharedPreferences prefs = prefs();
        if (prefs == null) {
            return;
        }
        synchronized (COOKIES) {
            COOKIES.clear();
            for (Map.Entry<String, ?> e : prefs.getAll().entrySet()) {
                if (e.getValue() instanceof String) {
                    COOKIES.put(e.getKey(), (String) e.getValue());
                }
            }
        }
    }

    public static void addCookie(String name, String value) {
        if (name == null || value == null) {
            return;
        }
        synchronized (COOKIES) {
            COOKIES.put(name, value);
        }
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putString(name, value).apply();
        }
    }

    public static void removeCookie(String name) {
        synchronized (COOKIES) {
            COOKIES.remove(name);
        }
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(name).apply();
        }
    }

    public static String getCookie(String name) {
        synchronized (COOKIES) {
            return COOKIES.get(name);
        }
    }

    private static SharedPreferences prefs() {
        Context context = RetrofitHttpManager.getContext();
        return context == null ? null : context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }
}
