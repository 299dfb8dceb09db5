// Replacement of the app's backend server (the real one can't be reached from this machine):
// the JDK's HttpServer on loopback answering every path the app calls (BACKEND.md) from a small
// seeded store (Store, seed file backend/seed.json) with replies {code, message, data}.
// Route groups are classes listed once in GROUPS. Tests start it in their JVM with start(), which
// also points the app's HTTP layer at it (system property backend.url); from the command line:
//   java -cp target/test-classes:$(cat target/cp.txt) backend.Backend [port] [update-version [force|suggest]]
// port 0 (the default) takes a free port; the base URL is printed.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class Backend {
    /** The route groups; another group is added here with one line. */
    static final List<RouteGroup> GROUPS = new ArrayList<>(Arrays.asList(
            new AccountRoutes(),
            new BookRoutes(),
            new TaskRoutes(),
            new WithdrawRoutes(),
            new AdRoutes(),
            new SdkRoutes(),
            new SdkLoginRoutes(),
            new ChapterRoutes(),
            new IconRoutes(),
            new SdkServiceRoutes()));

    public static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();
    private static Backend running;

    private final Map<String, Route> routes = new HashMap<>();
    private final HttpServer server;
    private final String baseUrl;
    private final String updateVersion;
    private final String updateMode;
    private volatile Store store;

    private Backend(int port, String updateVersion, String updateMode) throws IOException {
        this.updateVersion = updateVersion;
        this.updateMode = updateMode == null ? "suggest" : updateMode;
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "backend");
            t.setDaemon(true);
            return t;
        }));
        server.createContext("/", this::serve);
        baseUrl = "http://127.0.0.1:" + server.getAddress().getPort();
        store = Store.load(baseUrl);
        for (RouteGroup group : GROUPS) {
            group.register(this);
        }
        server.start();
    }

    /** Starts the server on a free port (once per JVM), sets backend.url to it and answers its base URL. */
    public static synchronized String start() {
        return start(0, null, null);
    }

    /**
     * Starts the server (once per JVM; later calls answer the running one) on the port (0 = a free
     * one); /app_update offers updateVersion (null: no update) in updateMode (force or suggest).
     */
    public static synchronized String start(int port, String updateVersion, String updateMode) {
        if (running == null) {
            try {
                running = new Backend(port, updateVersion, updateMode);
            } catch (IOException e) {
                throw new IllegalStateException("backend could not start", e);
            }
        }
        System.setProperty("backend.url", running.baseUrl);
        return running.baseUrl;
    }

    /** The running server, or null. */
    public static synchronized Backend get() {
        return running;
    }

    public static synchronized void stop() {
        if (running != null) {
            running.server.stop(0);
            running = null;
        }
    }

    /** Puts the store back to the seed (users, balances, records). */
    public void reset() {
        store = Store.load(baseUrl);
    }

    public Store store() {
        return store;
    }

    public String baseUrl() {
        return baseUrl;
    }

    public String updateVersion() {
        return updateVersion;
    }

    public String updateMode() {
        return updateMode;
    }

    /** Registers the handler of a path (as the app sends it, e.g. "/book/search"). */
    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public static JsonObject ok(JsonElement data) {
        return reply(1, "success", data);
    }

    public static JsonObject fail(int code, String message) {
        return reply(code, message, new JsonObject());
    }

    public static JsonObject reply(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/static/")) {
                serveStatic(exchange, path);
                return;
            }
            Route route = routes.get(path);
            if (route == null) {
                send(exchange, 404, "text/plain", ("no route " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            Call call = new Call(this, exchange);
            JsonObject body;
            try {
                synchronized (this) {
                    body = route.handle(call);
                }
            } catch (RuntimeException e) {
                body = fail(0, "bad request: " + e.getMessage());
            }
            for (String cookie : call.setCookies) {
                exchange.getResponseHeaders().add("Set-Cookie", cookie);
            }
            send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    /** The one placeholder image every cover URL points at, and the package /app_update offers. */
    private void serveStatic(HttpExchange exchange, String path) throws IOException {
        if (path.startsWith("/static/apk/")) {
            byte[] apk = AccountRoutes.updatePackage(this, path.substring("/static/apk/".length()));
            if (apk == null) {
                send(exchange, 404, "text/plain", new byte[0]);
            } else {
                send(exchange, 200, "application/vnd.android.package-archive", apk);
            }
            return;
        }
        if (!path.startsWith("/static/cover")) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        try (InputStream in = Backend.class.getResourceAsStream("/backend/cover.png")) {
            send(exchange, 200, "image/png", in.readAllBytes());
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        String version = args.length > 1 ? args[1] : null;
        String mode = args.length > 2 ? args[2] : null;
        System.out.println("backend listening on " + start(port, version, mode));
        Thread.currentThread().join();
    }
}
