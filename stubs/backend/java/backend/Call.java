// Part of the replacement of the app's backend server (stubs/backend): one request as the routes
// see it: query and form fields (gzip bodies inflated), business_data as JSON (plain or AES text,
// see Aes), the user named by cookie yid, and the cookies to set on the reply.
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.GZIPInputStream;

public final class Call {
    public final String method;
    public final String path;
    public final Map<String, String> query;
    public final Map<String, String> form;
    /** The request body as text, and the request headers (first value, lower-case names). */
    public final String body;
    public final Map<String, String> headers = new LinkedHashMap<>();
    public final Map<String, String> cookies = new LinkedHashMap<>();
    final List<String> setCookies = new ArrayList<>();
    private final Backend backend;
    private JsonObject business;

    Call(Backend backend, HttpExchange exchange) throws IOException {
        this.backend = backend;
        method = exchange.getRequestMethod();
        path = exchange.getRequestURI().getPath();
        query = parseForm(exchange.getRequestURI().getRawQuery());
        byte[] body = readAll(exchange.getRequestBody());
        String encoding = exchange.getRequestHeaders().getFirst("Content-Encoding");
        if (encoding != null && encoding.toLowerCase().contains("gzip") && body.length > 0) {
            body = readAll(new GZIPInputStream(new java.io.ByteArrayInputStream(body)));
        }
        this.body = new String(body, StandardCharsets.UTF_8);
        form = this.body.trim().startsWith("{") ? new LinkedHashMap<>() : parseForm(this.body);
        exchange.getRequestHeaders().forEach((k, v) -> headers.put(k.toLowerCase(), v.isEmpty() ? "" : v.get(0)));
        List<String> cookieHeaders = exchange.getRequestHeaders().get("Cookie");
        if (cookieHeaders != null) {
            for (String header : cookieHeaders) {
                for (String part : header.split(";")) {
                    int eq = part.indexOf('=');
                    if (eq > 0) {
                        cookies.put(part.substring(0, eq).trim(), part.substring(eq + 1).trim());
                    }
                }
            }
        }
    }

    /** The form field business_data as a JSON object: plain JSON, or AES text of it; empty if absent. */
    public JsonObject biz() {
        if (business == null) {
            business = new JsonObject();
            String raw = form.get("business_data");
            if (raw != null && !raw.trim().isEmpty()) {
                String text = raw.trim();
                if (!text.startsWith("{")) {
                    text = Aes.decrypt(text);
                }
                if (text != null) {
                    JsonElement parsed = JsonParser.parseString(text);
                    if (parsed.isJsonObject()) {
                        business = parsed.getAsJsonObject();
                    }
                }
            }
        }
        return business;
    }

    /** A field of business_data, else a form field, else a query field; null if none. */
    public String param(String name) {
        JsonElement e = biz().get(name);
        if (e != null && !e.isJsonNull()) {
            return e.isJsonPrimitive() ? e.getAsString() : e.toString();
        }
        if (form.containsKey(name)) {
            return form.get(name);
        }
        return query.get(name);
    }

    public String param(String name, String fallback) {
        String v = param(name);
        return v == null ? fallback : v;
    }

    public int intParam(String name, int fallback) {
        String v = param(name);
        try {
            return v == null || v.isEmpty() ? fallback : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** The yid the request carries: cookie yid, else the query's yid (UrlCommonParamsInterceptor). */
    public String yid() {
        String yid = cookies.get("yid");
        return yid != null && !yid.isEmpty() ? yid : query.get("yid");
    }

    /** The signed-in user, or null. */
    public Store.User user() {
        return backend.store().userByYid(yid());
    }

    public void setCookie(String name, String value) {
        setCookies.add(name + "=" + value + "; Path=/");
    }

    public Backend backend() {
        return backend;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String text) {
        Map<String, String> map = new LinkedHashMap<>();
        if (text == null || text.isEmpty()) {
            return map;
        }
        for (String pair : text.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            map.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return map;
    }
}
