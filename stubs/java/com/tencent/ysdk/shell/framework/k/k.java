// Stand-in for the YSDK shell's request queue k.k (Tencent YSDK, not served by any registry).
// Sends each request on one background thread to the replacement backend: the request URL's path
// and query go to the server named by the system property backend.url; without that setting
// nothing is sent and the request fails.
package com.tencent.ysdk.shell.framework.k;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import app.util2.SafeJsonObject;

public class k {
    private static final k INSTANCE = new k();
    private final ExecutorService worker = Executors.newSingleThreadExecutor(r -> {
        Thread t = new Thread(r, "YSDK_REQUEST");
        t.setDaemon(true);
        return t;
    });

    public static k a() {
        return INSTANCE;
    }

    public void a(final f request) {
        if (request == null) {
            return;
        }
        worker.execute(() -> send(request));
    }

    static String target(String url) throws Exception {
        String backend = System.getProperty("backend.url");
        if (backend == null || backend.isEmpty()) {
            throw new IllegalStateException("backend.url is not set");
        }
        URI uri = new URI(url);
        String rest = uri.getRawPath() == null ? "" : uri.getRawPath();
        if (uri.getRawQuery() != null) {
            rest += "?" + uri.getRawQuery();
        }
        if (backend.endsWith("/")) {
            backend = backend.substring(0, backend.length() - 1);
        }
        return backend + rest;
    }

    private void send(f request) {
        int status;
        String body;
        try {
            String url = request.d();
            if (url == null || url.isEmpty()) {
                fail(request, -1, "empty url");
                return;
            }
            HttpURLConnection conn = (HttpURLConnection) new URL(target(url)).openConnection();
            conn.setConnectTimeout(10000);
            conn.setReadTimeout(10000);
            request.a(conn);
            if (request.c != null) {
                conn.setRequestMethod("POST");
                conn.setDoOutput(true);
                try (OutputStream out = conn.getOutputStream()) {
                    out.write(request.c);
                }
            } else {
                conn.setRequestMethod("GET");
            }
            status = conn.getResponseCode();
            InputStream in = status >= 400 ? conn.getErrorStream() : conn.getInputStream();
            body = read(in);
            conn.disconnect();
        } catch (Exception e) {
            fail(request, -1, String.valueOf(e.getMessage()));
            return;
        }
        if (request.f != null) {
            request.f.b(status, body);
            return;
        }
        if (status != 200) {
            request.a(status, body);
            return;
        }
        try {
            request.a(0, new SafeJsonObject(body));
        } catch (Exception e) {
            request.a(-2, "bad reply: " + e.getMessage());
        }
    }

    private static void fail(f request, int code, String message) {
        if (request.f != null) {
            request.f.a(code, message);
        } else {
            request.a(code, message);
        }
    }

    private static String read(InputStream in) throws Exception {
        if (in == null) {
            return "";
        }
        try (InputStream is = in) {
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = is.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            return new String(buf.toByteArray(), StandardCharsets.UTF_8);
        }
    }
}
