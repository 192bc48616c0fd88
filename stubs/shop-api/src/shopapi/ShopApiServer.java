// Stand-in for the shop's backend, which can't be had: a small HTTP server on 127.0.0.1 that
// answers the app's Retrofit interfaces (DeviceApi, AuthTokenApi, UserInfoApi, TraceLogApi, ShopApi
// and ApiService's recommendation URL), the login page's form and the photo upload from the data
// set in data/shopapi/, plus admin hooks for tests.
// Start: java -cp <classes>:<gson jar>:stubs/shop-api/data shopapi.ShopApiServer [port]
package shopapi;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonSyntaxException;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import javax.imageio.ImageIO;

public final class ShopApiServer {
    /** One request the server received (admin calls are not recorded). */
    public record Recorded(String method, String path, String query, String body, String authorization) {}

    /** An answer; location (or null) is sent as the Location header. */
    record Reply(int status, String contentType, byte[] body, String location) {}

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();
    private static final Pattern DEVICE = Pattern.compile("/v1/device/([^/]+)");
    private static final Pattern DEVICE_PUSH = Pattern.compile("/v1/device/([^/]+)/push");

    private final HttpServer server;
    private final ExecutorService executor;
    private final DataSet data = DataSet.load();
    private final Sessions sessions = new Sessions(data.users);
    private final Shop shop = new Shop(data, sessions);
    private final List<Recorded> requests = new CopyOnWriteArrayList<>();
    private volatile String requiredVersion;
    private volatile boolean maintenance;
    private volatile String webBase;
    private volatile String outagePath;
    private final Map<String, Integer> failures = new java.util.concurrent.ConcurrentHashMap<>();

    private ShopApiServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "shop-api");
            t.setDaemon(true);
            return t;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        requiredVersion = Sessions.str(data.app, "requiredVersion");
        maintenance = data.app.get("maintenance").getAsBoolean();
        webBase = System.getProperty("shopapi.webBase");
    }

    /** Starts the server on 127.0.0.1:port (0 = a free port). */
    public static ShopApiServer start(int port) throws IOException {
        ShopApiServer s = new ShopApiServer(port);
        s.server.start();
        return s;
    }

    public int port() { return server.getAddress().getPort(); }

    /** http://127.0.0.1:port/ (ends in '/'). */
    public String baseUrl() { return "http://127.0.0.1:" + port() + "/"; }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    // ---- test hooks (also reachable under /__admin/) ----

    public List<Recorded> requests() { return new ArrayList<>(requests); }

    /** The recorded requests whose path starts with pathPrefix (e.g. "/v1/device/"). */
    public List<Recorded> requests(String pathPrefix) {
        return requests.stream().filter(r -> r.path().startsWith(pathPrefix)).toList();
    }

    public void clearRequests() { requests.clear(); }

    /** Versions below this get a forced update in v1/app/info; null = no forced update. */
    public void setRequiredVersion(String version) {
        if (version != null && !DataSet.isVersion(version)) throw new IllegalArgumentException("not a version: " + version);
        requiredVersion = version;
    }

    /** The next request to exactly this path is answered with status and no body (a failing backend: 504 = timeout); 0 = none. */
    public void failNext(String path, int status) { if (status == 0) failures.remove(path); else failures.put(path, status); }

    /** Turns the maintenance (site-off) flag of v1/app/info on or off. */
    public void setMaintenance(boolean on) { maintenance = on; }

    /** While set, requests to this path (e.g. "/v1/app/info") are answered 503, as by a backend that is down; null = none. */
    public void setOutage(String path) { outagePath = path; }

    /** The web host the answers' web URLs start with (no trailing '/'); default: this server. */
    public void setWebBase(String url) { webBase = url == null ? null : url.replaceAll("/+$", ""); }

    /** Tokens, devices, push agreements, trace logs: lifetimes, expiry, member login, inspection. */
    public Sessions sessions() { return sessions; }

    /** Hot-deal alarms, uploads, shoppers' wishes and recent keywords: inspection. */
    public Shop shop() { return shop; }

    private String web() {
        String w = webBase;
        return w != null ? w : "http://127.0.0.1:" + port();
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            String query = ex.getRequestURI().getRawQuery();
            byte[] raw = ex.getRequestBody().readAllBytes();
            String body = new String(raw, StandardCharsets.UTF_8);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            String authorization = ex.getRequestHeaders().getFirst("Authorization");
            if (path.startsWith("/__admin/")) {
                reply = admin(method, path, parseQuery(query), body);
            } else {
                boolean multipart = type != null && type.startsWith("multipart/");
                requests.add(new Recorded(method, path, query, multipart ? "(multipart, " + raw.length + " bytes)" : body, authorization));
                Integer failure = failures.remove(path);
                reply = failure != null ? new Reply(failure, "text/plain", new byte[0], null)
                    : route(method, path, query, body, raw, ex.getRequestHeaders());
            }
        } catch (ApiError e) {
            reply = json(e.status, e.toJson());
        } catch (RuntimeException e) {
            reply = json(500, new ApiError(500, "server_error", String.valueOf(e)).toJson());
        }
        ex.getResponseHeaders().set("Content-Type", reply.contentType());
        if (reply.location() != null) ex.getResponseHeaders().set("Location", reply.location());
        ex.sendResponseHeaders(reply.status(), reply.body().length == 0 ? -1 : reply.body().length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply.body());
        }
    }

    private Reply route(String method, String path, String rawQuery, String body, byte[] raw, Headers headers) {
        String base = baseUrl(), web = web();
        Map<String, String> q = parseQuery(rawQuery);
        if (path.equals(outagePath)) throw new ApiError(503, "service_unavailable", "일시적으로 서비스를 이용할 수 없습니다.");
        if (path.equals("/facade/v1/log_trace")) {
            Sessions.Principal p = auth(headers);
            allow(method, "POST");
            sessions.addTrace(parse(body), p);
            return text(200, "OK");
        }
        if (path.startsWith("/facade/")) path = path.substring("/facade".length());
        Reply shopReply = shop.route(new Shop.Req(method, path, q, body, raw, headers, () -> auth(headers), base, web));
        if (shopReply != null) return shopReply;
        if (path.startsWith("/m/")) return html(path);
        if (path.startsWith("/images/") && path.endsWith(".png")) return png(data.imageColor(path));

        Matcher m;
        switch (path) {
            case "/v1/app/info" -> {
                auth(headers);
                allow(method, "GET");
                String version = q.get("version");
                if (!DataSet.isVersion(version)) version = DataSet.isVersion(headers.getFirst("X-TALVORIX-AppVersion")) ? headers.getFirst("X-TALVORIX-AppVersion") : null;
                return json(200, data.appInfo(version, q.get("phone"), requiredVersion, maintenance, base, web));
            }
            case "/v1/app/main/info" -> {
                auth(headers);
                allow(method, "GET");
                return json(200, data.mainInfo(base, web));
            }
            case "/v1/app/refresh/info" -> {
                auth(headers);
                allow(method, "POST");
                return json(200, refreshInfo(object(body), base));
            }
            case "/v1/device/getInfo" -> {
                Sessions.Principal p = auth(headers);
                allow(method, "GET");
                return json(200, sessions.loginUserInfo(p));
            }
            case "/auth/v1/token" -> {
                if (method.equals("POST")) return json(200, sessions.requestToken(object(body), headers.getFirst("Authorization")));
                allow(method, "DELETE");
                sessions.deleteToken(auth(headers));
                return text(200, "OK");
            }
            case "/v1/userinfo/nid" -> {
                Sessions.Principal p = auth(headers);
                allow(method, "GET");
                return json(200, sessions.nid(p));
            }
            case "/v1/userinfo/external-id" -> {
                Sessions.Principal p = auth(headers);
                allow(method, "GET");
                return json(200, sessions.externalId(p));
            }
            default -> { }
        }
        if ((m = DEVICE_PUSH.matcher(path)).matches()) {
            Sessions.Principal p = auth(headers);
            if (method.equals("GET")) return json(200, sessions.pushSetting(m.group(1), p));
            allow(method, "POST");
            return json(200, sessions.updatePush(m.group(1), object(body)));
        }
        if ((m = DEVICE.matcher(path)).matches()) {
            Sessions.Principal p = auth(headers);
            allow(method, "POST");
            return json(200, sessions.registerDevice(m.group(1), object(body), p));
        }
        throw new ApiError(404, "not_found", "없는 API 입니다: " + method + " " + path);
    }

    /** v1/app/refresh/info: cart, recent item and wish counts of the member (eid) or guest (nid). */
    private JsonObject refreshInfo(JsonObject body, String base) {
        String eid = Sessions.str(body, "eid"), nid = Sessions.str(body, "nid");
        Sessions.Basket b;
        if (eid != null && !eid.isEmpty()) {
            JsonObject member = sessions.memberByExternalId(eid);
            if (member == null) throw new ApiError(400, "invalid_request", "알 수 없는 eid 입니다.");
            b = sessions.basket("user:" + member.get("userId").getAsString());
        } else if (nid != null && !nid.isEmpty()) {
            b = sessions.basket("nid:" + nid);
        } else {
            throw new ApiError(400, "invalid_request", "nid 또는 eid 가 필요합니다.");
        }
        synchronized (sessions) {
            JsonObject o = new JsonObject();
            o.addProperty("recentProductImage", b.recent.isEmpty() ? "" : DataSet.productImage(b.recent.get(0), base));
            o.addProperty("cartCount", String.valueOf(b.cart.size()));
            o.addProperty("realCartCount", b.cart.size());
            o.addProperty("totalProductWishCount", b.wishProducts.size());
            o.addProperty("totalBrandWishCount", b.wishBrands.size());
            return o;
        }
    }

    private Reply admin(String method, String path, Map<String, String> q, String body) {
        switch (method + " " + path) {
            case "GET /__admin/requests" -> {
                return json(200, GSON.toJsonTree(requests()));
            }
            case "DELETE /__admin/requests" -> {
                clearRequests();
                return text(200, "OK");
            }
            case "POST /__admin/state" -> {
                JsonObject s = object(body);
                if (s.has("requiredVersion")) setRequiredVersion(s.get("requiredVersion").isJsonNull() ? null : s.get("requiredVersion").getAsString());
                if (s.has("maintenance")) setMaintenance(s.get("maintenance").getAsBoolean());
                if (s.has("outage")) setOutage(s.get("outage").isJsonNull() ? null : s.get("outage").getAsString());
                if (s.has("webBase")) setWebBase(s.get("webBase").isJsonNull() ? null : s.get("webBase").getAsString());
                if (s.has("accessTokenSeconds") || s.has("refreshTokenSeconds")) {
                    sessions.setTokenLifetimes(
                        s.has("accessTokenSeconds") ? s.get("accessTokenSeconds").getAsLong() : sessions.accessSeconds(),
                        s.has("refreshTokenSeconds") ? s.get("refreshTokenSeconds").getAsLong() : sessions.refreshSeconds());
                }
                return json(200, state());
            }
            case "GET /__admin/state" -> {
                return json(200, state());
            }
            case "POST /__admin/expire-tokens" -> {
                sessions.expireTokens("true".equals(q.get("refresh")));
                return text(200, "OK");
            }
            case "POST /__admin/member-token" -> {
                try {
                    return json(200, sessions.issueMemberToken(q.get("userId")));
                } catch (IllegalArgumentException e) {
                    throw new ApiError(404, "not_found", e.getMessage());
                }
            }
            case "GET /__admin/traces" -> {
                return json(200, GSON.toJsonTree(sessions.traces()));
            }
            case "GET /__admin/devices" -> {
                return json(200, sessions.devices());
            }
            case "GET /__admin/shop" -> {
                JsonObject o = new JsonObject();
                o.add("alarms", shop.alarms());
                o.add("uploads", shop.uploads());
                o.add("shoppers", shop.shoppers());
                return json(200, o);
            }
            default -> throw new ApiError(404, "not_found", "없는 admin API 입니다: " + method + " " + path);
        }
    }

    private JsonObject state() {
        JsonObject o = new JsonObject();
        o.addProperty("requiredVersion", requiredVersion);
        o.addProperty("maintenance", maintenance);
        o.addProperty("webBase", web());
        o.addProperty("outage", outagePath);
        o.addProperty("accessTokenSeconds", sessions.accessSeconds());
        o.addProperty("refreshTokenSeconds", sessions.refreshSeconds());
        return o;
    }

    // ---- helpers ----

    private Sessions.Principal auth(Headers headers) {
        return sessions.principal(headers.getFirst("Authorization"));
    }

    private static void allow(String method, String allowed) {
        if (!method.equals(allowed)) throw new ApiError(405, "method_not_allowed", method + " 는 허용되지 않습니다 (" + allowed + ").");
    }

    private static JsonElement parse(String body) {
        try {
            return body.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(body);
        } catch (JsonSyntaxException e) {
            throw new ApiError(400, "invalid_json", "JSON 본문을 읽을 수 없습니다.");
        }
    }

    static JsonObject object(String body) {
        JsonElement e = parse(body);
        if (!e.isJsonObject()) throw new ApiError(400, "invalid_json", "JSON 객체 본문이 필요합니다.");
        return e.getAsJsonObject();
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> q = new HashMap<>();
        if (raw == null || raw.isEmpty()) return q;
        for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8);
            q.putIfAbsent(k, i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
        }
        return q;
    }

    static Reply json(int status, JsonElement body) {
        return new Reply(status, "application/json; charset=utf-8", GSON.toJson(body).getBytes(StandardCharsets.UTF_8), null);
    }

    private static Reply text(int status, String body) {
        return new Reply(status, "text/plain; charset=utf-8", body.getBytes(StandardCharsets.UTF_8), null);
    }

    /** A plain web page for the web URLs of the answers (tabs, maintenance notice, links). */
    private Reply html(String path) {
        String title = data.tabTitle(path);
        if (path.equals(data.app.get("maintenancePath").getAsString())) {
            title = maintenance ? "서비스 점검 중입니다." : "점검이 끝났습니다.";
        }
        String form = !path.equals(data.app.get("loginPath").getAsString()) ? ""
            : "<form method=\"post\" action=\"" + path + "\"><input name=\"userId\"><input name=\"password\" type=\"password\">"
            + "<input name=\"redirect_url\" type=\"hidden\"><button>로그인</button></form>";
        String page = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + (title != null ? title : path)
            + "</title></head><body><h1>" + (title != null ? title : path) + "</h1>" + form + "</body></html>";
        return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8), null);
    }

    /** A placeholder image: one solid colour. */
    private static Reply png(int rgb) {
        BufferedImage img = new BufferedImage(64, 64, BufferedImage.TYPE_INT_RGB);
        for (int y = 0; y < 64; y++) for (int x = 0; x < 64; x++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return new Reply(200, "image/png", out.toByteArray(), null);
    }

    public static void main(String[] args) throws Exception {
        ShopApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        Runtime.getRuntime().addShutdownHook(new Thread(s::stop));
        System.out.println("shop-api listening on " + s.baseUrl());
        Thread.currentThread().join();
    }
}
