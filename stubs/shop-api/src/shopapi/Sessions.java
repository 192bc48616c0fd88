// Stand-in for the shop's backend, which can't be had: the server's state of tokens, members,
// devices (registration, push agreements), guest nids, per-user baskets and received trace logs.
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class Sessions {
    /** The client id the app sends as the user part of its Basic credential. */
    static final String CLIENT_ID = "shopapp-android";
    static final Set<String> PUSH_KEYS = Set.of("isSystemPushAgreed", "isEventPushAgreed", "isNightPushAgreed");
    private static final DateTimeFormatter DATE_TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS");

    /** An issued token pair; type is "guest" or "user", subject the guest id or the member's userId. */
    record Token(String access, String refresh, String type, String subject, long accessExpiresAt, long refreshExpiresAt) {}

    /** Who sent a request: kind is anonymous (no Authorization), client (Basic), guest or user (Bearer). */
    public record Principal(String kind, Token token, JsonObject member) {
        boolean isUser() { return "user".equals(kind); }
    }

    /** A shopper's cart, recently seen items and wishes (item numbers, brand codes). */
    static final class Basket {
        /** Recent search keywords of the shop and of the outlet, newest first. */
        final List<JsonObject> keywords = new ArrayList<>();
        final List<JsonObject> outletKeywords = new ArrayList<>();
        final List<Integer> cart = new ArrayList<>();
        final List<Integer> recent = new ArrayList<>();
        final Set<Integer> wishProducts = new LinkedHashSet<>();
        final Set<Integer> wishBrands = new LinkedHashSet<>();
    }

    private final SecureRandom random = new SecureRandom();
    private final Map<String, JsonObject> members = new LinkedHashMap<>();
    private final Map<String, Token> byAccess = new HashMap<>();
    private final Map<String, Token> byRefresh = new HashMap<>();
    private final Map<String, String> guestNids = new HashMap<>();
    private final Map<String, JsonObject> devices = new LinkedHashMap<>();
    private final Map<String, Basket> baskets = new HashMap<>();
    private final List<JsonObject> traces = new ArrayList<>();
    private int guestSeq;
    private long accessSeconds = 3600;
    private long refreshSeconds = 14 * 24 * 3600;

    Sessions(JsonObject users) {
        for (JsonElement e : users.getAsJsonArray("members")) {
            JsonObject m = e.getAsJsonObject();
            String userId = m.get("userId").getAsString();
            members.put(userId, m);
            Basket b = basket("user:" + userId);
            m.getAsJsonArray("cart").forEach(x -> b.cart.add(x.getAsInt()));
            m.getAsJsonArray("recent").forEach(x -> b.recent.add(x.getAsInt()));
            m.getAsJsonArray("wishProducts").forEach(x -> b.wishProducts.add(x.getAsInt()));
            m.getAsJsonArray("wishBrands").forEach(x -> b.wishBrands.add(x.getAsInt()));
        }
    }

    // ---- tokens ----

    public synchronized void setTokenLifetimes(long accessSeconds, long refreshSeconds) {
        this.accessSeconds = accessSeconds;
        this.refreshSeconds = refreshSeconds;
    }

    public synchronized long accessSeconds() { return accessSeconds; }

    public synchronized long refreshSeconds() { return refreshSeconds; }

    /** Makes every issued access token (and, with refreshToo, every refresh token) expired now. */
    public synchronized void expireTokens(boolean refreshToo) {
        long past = System.currentTimeMillis() - 1;
        for (Token t : new ArrayList<>(byAccess.values())) {
            store(new Token(t.access(), t.refresh(), t.type(), t.subject(), past, refreshToo ? past : t.refreshExpiresAt()));
        }
    }

    /** Issues a member credential for userId, as the login flow would; returns the credential JSON. */
    public synchronized JsonObject issueMemberToken(String userId) {
        if (!members.containsKey(userId)) throw new IllegalArgumentException("unknown member " + userId);
        return issue("user", userId);
    }

    private JsonObject issue(String type, String subject) {
        long now = System.currentTimeMillis();
        Token t = new Token(randomId("AT"), randomId("RT"), type, subject, now + accessSeconds * 1000, now + refreshSeconds * 1000);
        store(t);
        JsonObject c = new JsonObject();
        c.addProperty("access_token", t.access());
        c.addProperty("refresh_token", t.refresh());
        c.addProperty("token_type", "Bearer");
        c.addProperty("access_type", type);
        c.addProperty("expires_in", accessSeconds);
        c.addProperty("is_logged_in", "user".equals(type));
        return c;
    }

    private void store(Token t) {
        byAccess.put(t.access(), t);
        byRefresh.put(t.refresh(), t);
    }

    private void revoke(Token t) {
        byAccess.remove(t.access());
        byRefresh.remove(t.refresh());
    }

    /** POST auth/v1/token: client_credentials issues a guest; refresh_token renews (and rotates) a pair. */
    synchronized JsonObject requestToken(JsonObject body, String authorization) {
        String refresh = str(body, "refresh_token");
        String grant = str(body, "grant_type");
        if (grant == null) grant = refresh == null || refresh.isEmpty() ? "client_credentials" : "refresh_token";
        switch (grant) {
            case "client_credentials" -> {
                if (!isClient(authorization)) throw new ApiError(401, "invalid_client", "클라이언트 인증에 실패했습니다.");
                return issue("guest", "G" + (++guestSeq));
            }
            case "refresh_token" -> {
                Token t = refresh == null ? null : byRefresh.get(refresh);
                if (t == null || t.refreshExpiresAt() <= System.currentTimeMillis()) {
                    if (t != null) revoke(t);
                    throw new ApiError(400, "invalid_grant", "refresh token 이 만료되었거나 올바르지 않습니다.");
                }
                revoke(t);
                return issue(t.type(), t.subject());
            }
            default -> throw new ApiError(400, "unsupported_grant_type", "지원하지 않는 grant_type 입니다: " + grant);
        }
    }

    /** DELETE auth/v1/token: revokes the caller's token pair. */
    synchronized void deleteToken(Principal p) {
        if (p.token() == null) throw new ApiError(401, "invalid_token", "삭제할 토큰이 없습니다.");
        revoke(p.token());
    }

    /** Reads the Authorization header; a bad Basic client or an unknown or expired Bearer gives 401. */
    synchronized Principal principal(String authorization) {
        if (authorization == null || authorization.isBlank()) return new Principal("anonymous", null, null);
        if (authorization.startsWith("Basic ")) {
            if (!isClient(authorization)) throw new ApiError(401, "invalid_client", "클라이언트 인증에 실패했습니다.");
            return new Principal("client", null, null);
        }
        if (authorization.startsWith("Bearer ")) {
            Token t = byAccess.get(authorization.substring(7).trim());
            if (t == null) throw new ApiError(401, "invalid_token", "유효하지 않은 토큰입니다.");
            if (t.accessExpiresAt() <= System.currentTimeMillis()) throw new ApiError(401, "expired_token", "토큰이 만료되었습니다.");
            return new Principal(t.type(), t, "user".equals(t.type()) ? members.get(t.subject()) : null);
        }
        throw new ApiError(401, "invalid_authorization", "지원하지 않는 인증 방식입니다.");
    }

    private static boolean isClient(String authorization) {
        if (authorization == null || !authorization.startsWith("Basic ")) return false;
        try {
            String decoded = new String(Base64.getDecoder().decode(authorization.substring(6).trim()), StandardCharsets.UTF_8);
            return decoded.startsWith(CLIENT_ID + ":");
        } catch (IllegalArgumentException e) {
            return false;
        }
    }

    // ---- user info ----

    /** GET v1/userinfo/nid: a guest keeps one nid; other callers get a new one. */
    synchronized JsonObject nid(Principal p) {
        String nid = "guest".equals(p.kind())
            ? guestNids.computeIfAbsent(p.token().subject(), k -> randomId("N"))
            : randomId("N");
        JsonObject o = new JsonObject();
        o.addProperty("nid", nid);
        o.addProperty("expireDate", LocalDateTime.now().plusDays(9).format(DATE_TIME));
        return o;
    }

    /** GET v1/userinfo/external-id: 200 and the eid for a member, 401 (in the body) otherwise. */
    JsonObject externalId(Principal p) {
        JsonObject o = new JsonObject();
        o.addProperty("userExternalIdResult", p.isUser() ? 200 : 401);
        o.addProperty("externalId", p.isUser() ? p.member().get("externalId").getAsString() : "");
        return o;
    }

    /** GET v1/device/getInfo: the member's LoginUserInfo, or an empty one for others. */
    JsonObject loginUserInfo(Principal p) {
        JsonObject o = new JsonObject();
        if (!p.isUser()) return o;
        for (String key : new String[]{"userId", "memberNo", "name", "email", "gradeName", "accountType", "cell", "regDate"}) {
            o.add(key, p.member().get(key));
        }
        return o;
    }

    synchronized JsonObject memberByExternalId(String eid) {
        for (JsonObject m : members.values()) {
            if (m.get("externalId").getAsString().equals(eid)) return m;
        }
        return null;
    }

    /** The basket of a member ("user:<userId>") or of a guest ("nid:<nid>"), made on first use. */
    synchronized Basket basket(String key) {
        return baskets.computeIfAbsent(key, k -> new Basket());
    }

    /** The shopper key of the caller's token (a guest is known by its nid); null without a token. */
    synchronized String shopper(Principal p) {
        if (p.isUser()) return "user:" + p.token().subject();
        if ("guest".equals(p.kind())) return "nid:" + guestNids.computeIfAbsent(p.token().subject(), k -> randomId("N"));
        return null;
    }

    /** The shopper key of an identity query (eid of a member, else nid); 400 without one. */
    synchronized String shopper(String nid, String eid) {
        if (eid != null && !eid.isEmpty()) {
            JsonObject member = memberByExternalId(eid);
            if (member == null) throw new ApiError(400, "invalid_request", "알 수 없는 eid 입니다.");
            return "user:" + member.get("userId").getAsString();
        }
        if (nid != null && !nid.isEmpty()) return "nid:" + nid;
        throw new ApiError(400, "invalid_request", "nid 또는 eid 가 필요합니다.");
    }

    /** The shopper keys that have a basket, for inspection. */
    public synchronized List<String> shoppers() {
        return new ArrayList<>(baskets.keySet());
    }

    /** The member the login page knows by userId and password, as a member credential (its external id added); 401 otherwise. */
    synchronized JsonObject login(String userId, String password) {
        JsonObject m = userId == null ? null : members.get(userId);
        if (m == null || !m.get("password").getAsString().equals(password)) {
            throw new ApiError(401, "invalid_login", "아이디 또는 비밀번호가 일치하지 않습니다.");
        }
        JsonObject c = issue("user", userId);
        c.add("external_id", m.get("externalId"));
        return c;
    }

    /** The member with this userId, or null. */
    synchronized JsonObject member(String userId) {
        return members.get(userId);
    }

    // ---- devices ----

    /** POST v1/device/{deviceId}: stores the device's ad id and push token (and its member, if any). */
    synchronized JsonObject registerDevice(String deviceId, JsonObject body, Principal p) {
        String adId = str(body, "adId");
        String token = str(body, "token");
        String type = str(body, "notificationType");
        if (adId == null || token == null || type == null) {
            throw new ApiError(400, "invalid_request", "adId, notificationType, token 이 필요합니다.");
        }
        JsonObject d = device(deviceId);
        d.addProperty("adId", adId);
        d.addProperty("token", token);
        d.addProperty("notificationType", type);
        if (p.isUser()) d.addProperty("userId", p.token().subject());
        JsonObject o = new JsonObject();
        o.addProperty("deviceId", deviceId);
        o.addProperty("adId", adId);
        o.addProperty("token", token);
        return o;
    }

    /** GET v1/device/{deviceId}/push: the device's agreements and the member it belongs to. */
    synchronized JsonObject pushSetting(String deviceId, Principal p) {
        JsonObject d = device(deviceId);
        JsonObject o = new JsonObject();
        o.add("pushAgree", d.getAsJsonObject("push").deepCopy());
        if (p.isUser()) {
            o.addProperty("userId", p.token().subject());
        } else {
            o.add("userId", d.has("userId") ? d.get("userId") : JsonNull.INSTANCE);
        }
        return o;
    }

    /** POST v1/device/{deviceId}/push: changes the agreements given, returns all three. */
    synchronized JsonObject updatePush(String deviceId, JsonObject body) {
        for (Map.Entry<String, JsonElement> e : body.entrySet()) {
            if (!PUSH_KEYS.contains(e.getKey())) throw new ApiError(400, "invalid_request", "알 수 없는 수신 동의 항목입니다: " + e.getKey());
            if (!e.getValue().isJsonPrimitive() || !e.getValue().getAsJsonPrimitive().isBoolean()) {
                throw new ApiError(400, "invalid_request", e.getKey() + " 는 true/false 여야 합니다.");
            }
        }
        if (body.size() == 0) throw new ApiError(400, "invalid_request", "변경할 수신 동의 항목이 없습니다.");
        JsonObject push = device(deviceId).getAsJsonObject("push");
        body.entrySet().forEach(e -> push.add(e.getKey(), e.getValue()));
        return push.deepCopy();
    }

    /** Whether the device agreed to event (marketing) pushes, which hot-deal alarms are sent as. */
    synchronized boolean pushAgreed(String deviceId) {
        return device(deviceId).getAsJsonObject("push").get("isEventPushAgreed").getAsBoolean();
    }

    private JsonObject device(String deviceId) {
        return devices.computeIfAbsent(deviceId, id -> {
            JsonObject d = new JsonObject();
            d.addProperty("deviceId", id);
            JsonObject push = new JsonObject();
            push.addProperty("isEventPushAgreed", false);
            push.addProperty("isSystemPushAgreed", false);
            push.addProperty("isNightPushAgreed", false);
            d.add("push", push);
            return d;
        });
    }

    /** The stored devices, as JSON (deviceId, adId, token, notificationType, userId, push). */
    public synchronized JsonArray devices() {
        JsonArray a = new JsonArray();
        devices.values().forEach(d -> a.add(d.deepCopy()));
        return a;
    }

    // ---- trace logs ----

    /** POST /facade/v1/log_trace: stores each entry (an object, or each object of an array). */
    synchronized int addTrace(JsonElement body, Principal p) {
        List<JsonElement> entries = new ArrayList<>();
        if (body != null && body.isJsonArray()) body.getAsJsonArray().forEach(entries::add);
        else if (body != null && body.isJsonObject()) entries.add(body);
        if (entries.isEmpty() || entries.stream().anyMatch(e -> !e.isJsonObject())) {
            throw new ApiError(400, "invalid_request", "로그 항목이 없습니다.");
        }
        for (JsonElement e : entries) {
            JsonObject t = e.getAsJsonObject().deepCopy();
            t.addProperty("_receivedAt", LocalDateTime.now().format(DATE_TIME));
            t.addProperty("_caller", p.kind() + (p.token() != null ? ":" + p.token().subject() : ""));
            traces.add(t);
        }
        return entries.size();
    }

    /** The trace log entries received so far, oldest first. */
    public synchronized List<JsonObject> traces() {
        return new ArrayList<>(traces);
    }

    // ---- helpers ----

    private String randomId(String prefix) {
        byte[] b = new byte[12];
        random.nextBytes(b);
        StringBuilder s = new StringBuilder(prefix);
        for (byte x : b) s.append(String.format("%02x", x));
        return s.toString();
    }

    static String str(JsonObject o, String key) {
        if (o == null || !o.has(key) || o.get(key).isJsonNull()) return null;
        return o.get(key).getAsString();
    }
}
