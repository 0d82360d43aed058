// Stand-in for the app's backend server, which can't be had: a small HTTP server (the JDK's
// com.sun.net.httpserver) that keeps its data in memory and answers the app's endpoints in the app's
// envelope {code, msg, result} (code 0 = success, 401 = not signed in, 500 = error shown to the user).
package com.solmerel.memories.stubserver;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

/**
 * Routes "METHOD /path" to a handler. Paths are mounted under both roots the app uses: relative
 * "api/..." calls and the absolute "/cy/api/..." ones reach the same handler. Handlers run one at a
 * time (under the store's lock), so the store needs no locking of its own.
 */
public class StubServer {

    /** Answers a request; the return value becomes the envelope's result (Raw is sent as is). */
    public interface Handler {
        Object handle(Request request) throws ApiException;
    }

    /** A refusal in the app's envelope: code 500 shows msg, 401 signs the app out. */
    public static class ApiException extends Exception {
        public final int code;

        public ApiException(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A non-JSON answer, e.g. the captcha image. */
    public static class Raw {
        final String contentType;
        final byte[] bytes;

        public Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One incoming call: query parameters, the JSON body (empty object if none) and the caller. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final JsonObject body;
        public final byte[] rawBody;
        public final String contentType;
        /** The signed-in user, or null on open routes when no valid token came. */
        public Store.User user;
        public String token;

        Request(String method, String path, Map<String, String> query, JsonObject body, byte[] rawBody,
                String contentType) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.rawBody = rawBody;
            this.contentType = contentType;
        }

        /** A value from the JSON body, else from the query; numbers and booleans as text; null if absent. */
        public String str(String name) {
            JsonElement e = body.get(name);
            if (e != null && !e.isJsonNull()) {
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return query.get(name);
        }

        public boolean has(String name) {
            String v = str(name);
            return v != null && !v.trim().isEmpty();
        }

        /** The app sends the same id sometimes as a number, sometimes as a string: both are read. */
        public int integer(String name, int fallback) throws ApiException {
            String v = str(name);
            if (v == null || v.trim().isEmpty()) {
                return fallback;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                throw new ApiException(500, "参数错误: " + name);
            }
        }

        public String required(String name, String message) throws ApiException {
            if (!has(name)) {
                throw new ApiException(500, message);
            }
            return str(name).trim();
        }
    }

    private static class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    static final Gson GSON = new Gson();

    public final Store store;
    public final SmsGateway sms;
    public final CarrierGateway carrier;
    public final WechatGateway wechat;
    private final Map<String, Route> routes = new HashMap<>();
    private HttpServer server;
    private HttpsServer files;
    private ExecutorService executor;
    private int port;
    /** The self-signed certificate of 127.0.0.1 the file server shows, made once per JVM. */
    private static File keyStore;
    private static final char[] STORE_PASSWORD = "stubserver".toCharArray();

    public StubServer() {
        this(new Store(), new SmsGateway(), new CarrierGateway(), new WechatGateway());
    }

    public StubServer(Store store, SmsGateway sms, CarrierGateway carrier, WechatGateway wechat) {
        this.store = store;
        this.sms = sms;
        this.carrier = carrier;
        this.wechat = wechat;
        AccountApi.register(this);
        HomeApi.register(this);
        ArticleApi.register(this);
        WishApi.register(this);
        PayApi.register(this);
        ShareApi.register(this);
        ReportApi.register(this);
        CalendarApi.register(this);
        CemeteryApi.register(this);
        ResourceApi.register(this);
        WritingApi.register(this);
        MessageApi.register(this);
        UserApi.register(this);
        SystemApi.register(this);
        MemorialApi.register(this);
        FamilyApi.register(this);
        FriendApi.register(this);
        GalleryApi.register(this);
        HallMediaApi.register(this);
        OfferingApi.register(this);
        HallMessageApi.register(this);
    }

    /** The comment or reply that a request names is not one of this handler's. */
    public static class NotFound extends ApiException {
        public NotFound(String msg) {
            super(500, msg);
        }
    }

    /** A route that needs a signed-in caller (401 otherwise). */
    public void route(String method, String path, Handler handler) {
        Route earlier = routes.get(method + " " + path);
        // Comments and replies of wishes and of articles share their paths: a request for one the
        // later handler doesn't know goes on to the earlier one.
        Handler shared = earlier == null ? handler : r -> {
            try {
                return handler.handle(r);
            } catch (NotFound e) {
                return earlier.handler.handle(r);
            }
        };
        routes.put(method + " " + path, new Route(shared, false));
    }

    /** A route that works without signing in (sign-in itself, captcha, public content). */
    public void openRoute(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(handler, true));
    }

    /** Starts on 127.0.0.1; port 0 takes a free port. Returns the bound port. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        // A thread per open exchange: a client that never finishes its request must not hold up the rest.
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::serve);
        server.start();
        this.port = server.getAddress().getPort();
        // The app fetches stored files (uploads, pictures, music) as "https://" + url, so they are
        // also served over TLS, on a port of their own that the file URLs name.
        try {
            files = HttpsServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            files.setHttpsConfigurator(new HttpsConfigurator(sslContext()));
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
        files.setExecutor(executor);
        files.createContext("/", this::serve);
        files.start();
        return this.port;
    }

    public int port() {
        return port;
    }

    /** The HTTPS port of the stored files; their URLs read "127.0.0.1:" + filePort() + "/stub/...". */
    public int filePort() {
        return files.getAddress().getPort();
    }

    /**
     * The key store (PKCS12, password "stubserver") holding the file server's certificate, which
     * a device that is to fetch the files must trust.
     */
    public static synchronized File keyStore() throws IOException {
        if (keyStore == null) {
            File f = File.createTempFile("stubserver", ".p12");
            f.delete();
            f.deleteOnExit();
            String keytool = System.getProperty("java.home") + File.separator + "bin" + File.separator + "keytool";
            Process p = new ProcessBuilder(keytool, "-genkeypair", "-keyalg", "RSA", "-keysize", "2048",
                    "-alias", "stubserver", "-dname", "CN=127.0.0.1", "-ext", "SAN=ip:127.0.0.1",
                    "-validity", "3650", "-storetype", "PKCS12", "-keystore", f.getAbsolutePath(),
                    "-storepass", new String(STORE_PASSWORD)).redirectErrorStream(true).start();
            readAll(p.getInputStream());
            try {
                if (p.waitFor() != 0) {
                    throw new IOException("keytool failed");
                }
            } catch (InterruptedException e) {
                throw new IOException(e);
            }
            keyStore = f;
        }
        return keyStore;
    }

    private static SSLContext sslContext() throws IOException, GeneralSecurityException {
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(keyStore())) {
            ks.load(in, STORE_PASSWORD);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, STORE_PASSWORD);
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    /** The base URL the app should use, ending in "/" like RetrofitClient.DEFAULT_BASE_URL. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port + "/";
    }

    public void stop() {
        if (server != null) {
            server.stop(0);
            files.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod().toUpperCase();
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith("/cy/api/")) {
                path = path.substring(3);
            }
            if (path.length() > 1 && path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Route route = routes.get(method + " " + path);
            if (route == null) {
                send(exchange, 404, envelope(404, "接口不存在: " + method + " " + path, null));
                return;
            }
            byte[] raw = readAll(exchange.getRequestBody());
            String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
            Request request = new Request(method, path, parseQuery(exchange.getRequestURI().getRawQuery()),
                    parseBody(raw, contentType), raw, contentType);
            Object result;
            synchronized (store) {
                request.token = tokenOf(exchange);
                request.user = store.userForToken(request.token);
                if (!route.open && request.user == null) {
                    int code = store.isExpiredToken(request.token) ? 501 : 401;
                    send(exchange, 200, envelope(code, code == 501 ? "token已过期，请重新登录" : "请先登录", null));
                    return;
                }
                result = route.handler.handle(request);
            }
            if (result instanceof Raw) {
                Raw r = (Raw) result;
                exchange.getResponseHeaders().set("Content-Type", r.contentType);
                exchange.getResponseHeaders().set("Cache-Control", "no-store");
                exchange.sendResponseHeaders(200, r.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(r.bytes);
                }
                return;
            }
            send(exchange, 200, envelope(0, "success", result));
        } catch (ApiException e) {
            send(exchange, 200, envelope(e.code, e.getMessage(), null));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(exchange, 200, envelope(500, "服务器错误: " + e, null));
        }
    }

    /** The token from header "token" or "Authorization" (with or without "Bearer "). */
    static String tokenOf(HttpExchange exchange) {
        String t = exchange.getRequestHeaders().getFirst("token");
        if (t == null || t.isEmpty()) {
            t = exchange.getRequestHeaders().getFirst("Authorization");
            if (t != null && t.regionMatches(true, 0, "Bearer ", 0, 7)) {
                t = t.substring(7);
            }
        }
        return t == null ? null : t.trim();
    }

    static String envelope(int code, String msg, Object result) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("msg", msg);
        o.add("result", result == null ? JsonNull.INSTANCE
                : result instanceof JsonElement ? (JsonElement) result : GSON.toJsonTree(result));
        return GSON.toJson(o);
    }

    private static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            out.write(buf, 0, n);
        }
        return out.toByteArray();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> map = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return map;
        }
        for (String pair : raw.split("&")) {
            String[] kv = pair.split("=", 2);
            String key = URLDecoder.decode(kv[0], StandardCharsets.UTF_8);
            map.putIfAbsent(key, kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
        }
        return map;
    }

    private static JsonObject parseBody(byte[] raw, String contentType) {
        if (raw.length == 0 || (contentType != null && contentType.startsWith("multipart/"))) {
            return new JsonObject();
        }
        String text = new String(raw, StandardCharsets.UTF_8).trim();
        if (text.startsWith("{")) {
            try {
                return JsonParser.parseString(text).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }
        if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
            JsonObject o = new JsonObject();
            parseQuery(text).forEach(o::addProperty);
            return o;
        }
        return new JsonObject();
    }

    /**
     * Runs the server alone: {@code java ... StubServer [port] [--account phone:password]...}.
     * Port defaults to 8080. Each --account creates a user that can sign in with a password.
     * Sent SMS texts and issued captcha codes are printed to stdout.
     */
    public static void main(String[] args) throws IOException {
        int port = 8080;
        StubServer server = new StubServer();
        server.sms.echo = true;
        server.store.echo = true;
        for (int i = 0; i < args.length; i++) {
            if (args[i].equals("--account") && i + 1 < args.length) {
                String[] pp = args[++i].split(":", 2);
                Store.User u = server.store.userByPhone(pp[0], true);
                server.store.setPassword(u, pp.length > 1 ? pp[1] : "");
                System.out.println("account " + u.number + " (星语号 " + u.userNum + ") has a password");
            } else {
                port = Integer.parseInt(args[i]);
            }
        }
        server.start(port);
        System.out.println("Stub server running at " + server.baseUrl());
        System.out.println("Sent SMS: GET " + server.baseUrl() + "stub/sms");
        System.out.println("Files over https on port " + server.filePort() + ", certificate in " + keyStore());
    }
}
