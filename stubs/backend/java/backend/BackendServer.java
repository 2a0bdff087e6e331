/*
 * Stands in for the app's backend (grocery e-commerce API, marketplace orchestration API and the
 * identity/sign-in service). A plain JDK HTTP server on 127.0.0.1 with in-memory data loaded at
 * start from backend-data.json; it is no part of the app and only serves local runs and tests.
 * The sign-in service's names and the content client's delivery host resolve here through the JVM
 * hosts file, so the same routes are also served over HTTPS (port 443) with the self-signed
 * certificate in identity-tls.p12.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes requests by method and path pattern ("{name}" matches one segment) to handlers; the
 * path is matched after percent-decoding, so paths the app declares with zero-width spaces are
 * registered with those characters in place.
 */
public final class BackendServer {

    /** The port the app's BuildConfig points at. */
    public static final int PORT = 18080;
    public static final String BASE_URL = "http://127.0.0.1:" + PORT;
    /** The sign-in service's port, and its key store (the certificate for its names; password "changeit"). */
    public static final int HTTPS_PORT = 443;
    static final String KEY_STORE = "/identity-tls.p12";
    /**
     * A network's round trip before each answer. The app reads its stored cart while a request is on its way
     * (OnlineCartRepository.refresh takes the answer withLatestFrom that read) and drops an answer that comes first.
     */
    static final long ROUND_TRIP_MILLIS = 100;

    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    interface Handler {
        Object handle(Call call) throws Exception;
    }

    /** An HTTP error answer with a JSON body. */
    static final class HttpError extends RuntimeException {
        final int status;
        final Object body;

        HttpError(int status, String code, String message) {
            super(message);
            this.status = status;
            JsonObject error = new JsonObject();
            error.addProperty("code", code);
            error.addProperty("message", message);
            JsonObject body = new JsonObject();
            com.google.gson.JsonArray errors = new com.google.gson.JsonArray();
            errors.add(error);
            body.add("errors", errors);
            body.addProperty("error", code);
            body.addProperty("error_description", message);
            this.body = body;
        }
    }

    /** A raw answer (status, content type and body text), for redirects and pages. */
    static final class Raw {
        final int status;
        final String contentType;
        final String body;
        final Map<String, String> headers = new LinkedHashMap<>();

        Raw(int status, String contentType, String body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }
    }

    /** One request: method, decoded path parameters, query, form fields, headers and body. */
    static final class Call {
        final HttpExchange exchange;
        final Map<String, String> path = new LinkedHashMap<>();
        final Map<String, List<String>> query;
        final String body;
        private Map<String, List<String>> form;

        Call(HttpExchange exchange, String body) {
            this.exchange = exchange;
            this.body = body;
            this.query = parseParams(exchange.getRequestURI().getRawQuery());
        }

        String path(String name) {
            return path.get(name);
        }

        String query(String name) {
            List<String> values = query.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        List<String> queryAll(String name) {
            List<String> values = query.get(name);
            return values == null ? new ArrayList<>() : values;
        }

        int queryInt(String name, int fallback) {
            String value = query(name);
            if (value == null || value.isEmpty()) return fallback;
            try {
                return Integer.parseInt(value);
            } catch (NumberFormatException e) {
                throw new HttpError(400, "InvalidParameter", name + " must be a number");
            }
        }

        String form(String name) {
            if (form == null) form = parseParams(body);
            List<String> values = form.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        JsonObject json() {
            if (body == null || body.trim().isEmpty()) return new JsonObject();
            JsonElement element = new JsonParser().parse(body);
            if (!element.isJsonObject()) throw new HttpError(400, "InvalidBody", "a JSON object is expected");
            return element.getAsJsonObject();
        }

        JsonElement jsonElement() {
            return new JsonParser().parse(body == null || body.isEmpty() ? "null" : body);
        }

        /** The bearer token of the request, or null. */
        String bearer() {
            String authorization = header("Authorization");
            if (authorization == null || !authorization.startsWith("Bearer ")) return null;
            String token = authorization.substring("Bearer ".length()).trim();
            return token.isEmpty() ? null : token;
        }
    }

    private static final class Route {
        final String method;
        final String[] segments;
        final Handler handler;

        Route(String method, String pattern, Handler handler) {
            this.method = method;
            this.segments = split(pattern);
            this.handler = handler;
        }

        boolean matches(String method, String[] path, Map<String, String> params) {
            if (!this.method.equals(method) || path.length != segments.length) return false;
            Map<String, String> found = new LinkedHashMap<>();
            for (int i = 0; i < segments.length; i++) {
                String segment = segments[i];
                if (segment.startsWith("{") && segment.endsWith("}") && segment.length() > 2) {
                    found.put(segment.substring(1, segment.length() - 1), path[i]);
                } else if (!segment.equals(path[i])) {
                    return false;
                }
            }
            params.putAll(found);
            return true;
        }
    }

    private final List<Route> routes = new ArrayList<>();
    private final BackendData data;
    /** The host names the requests were sent to (their Host header), in the order first seen. */
    public final java.util.Set<String> hostsAsked = java.util.Collections.synchronizedSet(new java.util.LinkedHashSet<>());
    private HttpServer server;
    private HttpsServer httpsServer;

    public BackendServer(BackendData data) {
        this.data = data;
        OrchestrationRoutes orchestration = new OrchestrationRoutes(data);
        new GroceryRoutes(data, orchestration).register(this);
        new IdentityRoutes(data).register(this);
        new MarketplaceRoutes(data).register(this);
        orchestration.register(this);
        new ContentRoutes(data).register(this);
        new FlyerRoutes(data).register(this);
        // the device's connectivity check, proxied here by the host: answered as the internet would
        route("GET", "generate_204", call -> null);
    }

    public BackendData data() {
        return data;
    }

    void route(String method, String pattern, Handler handler) {
        routes.add(new Route(method, pattern, handler));
    }

    /** Starts serving on 127.0.0.1 at the given port (0 picks a free one). */
    public BackendServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(Executors.newFixedThreadPool(4, runnable -> {
            Thread thread = new Thread(runnable, "backend-stand-in");
            thread.setDaemon(true);
            return thread;
        }));
        server.start();
        return this;
    }

    /**
     * Also serves over HTTPS on 127.0.0.1 at the given port, for the sign-in service's names. The
     * TLS context comes from the default provider (under Robolectric, Conscrypt).
     */
    public BackendServer startHttps(int port) throws Exception {
        char[] password = "changeit".toCharArray();
        KeyStore keyStore = KeyStore.getInstance("PKCS12");
        try (InputStream in = BackendServer.class.getResourceAsStream(KEY_STORE)) {
            keyStore.load(in, password);
        }
        KeyManagerFactory keys = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        keys.init(keyStore, password);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(keys.getKeyManagers(), null, null);
        httpsServer = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        httpsServer.setHttpsConfigurator(new HttpsConfigurator(context));
        httpsServer.createContext("/", this::serve);
        httpsServer.setExecutor(server.getExecutor());
        httpsServer.start();
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (httpsServer != null) httpsServer.stop(0);
        if (server != null) server.stop(0);
    }

    /** Starts the stand-in with the shipped data file and keeps serving until the process ends. */
    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : PORT;
        BackendServer server = new BackendServer(BackendData.load()).start(port).startHttps(HTTPS_PORT);
        System.out.println("Backend stand-in serving on http://127.0.0.1:" + server.port() + "/ and https://127.0.0.1:" + HTTPS_PORT + "/");
        Thread.currentThread().join();
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            Thread.sleep(ROUND_TRIP_MILLIS);
            hostsAsked.add(exchange.getRequestHeaders().getFirst("Host"));
            String body = readAll(exchange.getRequestBody());
            String[] path = split(exchange.getRequestURI().getPath());
            String method = exchange.getRequestMethod().toUpperCase();
            Object result = null;
            boolean found = false;
            for (Route route : routes) {
                Map<String, String> params = new LinkedHashMap<>();
                if (route.matches(method, path, params)) {
                    Call call = new Call(exchange, body);
                    call.path.putAll(params);
                    synchronized (data) {
                        result = route.handler.handle(call);
                    }
                    found = true;
                    break;
                }
            }
            if (!found) throw new HttpError(404, "NotFound", "no endpoint " + method + " " + exchange.getRequestURI().getPath());
            if (result instanceof Raw) {
                Raw raw = (Raw) result;
                raw.headers.forEach((k, v) -> exchange.getResponseHeaders().add(k, v));
                send(exchange, raw.status, raw.contentType, raw.body);
            } else if (result instanceof byte[]) {
                send(exchange, 200, "image/jpeg", (byte[]) result);
            } else if (result == null) {
                exchange.sendResponseHeaders(204, -1);
            } else {
                send(exchange, 200, "application/json", GSON.toJson(result));
            }
        } catch (HttpError e) {
            send(exchange, e.status, "application/json", GSON.toJson(e.body));
        } catch (Exception e) {
            HttpError error = new HttpError(500, "ServerError", String.valueOf(e));
            send(exchange, 500, "application/json", GSON.toJson(error.body));
        } finally {
            exchange.close();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, String body) throws IOException {
        send(exchange, status, contentType + "; charset=utf-8", body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static String readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) out.write(buffer, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static String[] split(String path) {
        String trimmed = path;
        while (trimmed.startsWith("/")) trimmed = trimmed.substring(1);
        while (trimmed.endsWith("/")) trimmed = trimmed.substring(0, trimmed.length() - 1);
        return trimmed.isEmpty() ? new String[0] : trimmed.split("/");
    }

    static Map<String, List<String>> parseParams(String raw) {
        Map<String, List<String>> params = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return params;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String key = decode(eq < 0 ? pair : pair.substring(0, eq));
            String value = eq < 0 ? "" : decode(pair.substring(eq + 1));
            params.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return params;
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    static List<String> list(String... values) {
        return new ArrayList<>(Arrays.asList(values));
    }
}
