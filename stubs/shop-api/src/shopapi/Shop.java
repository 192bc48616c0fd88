// Stand-in for the shop's backend, which can't be had: the shop's endpoints (home tab pages, lazy
// modules and popups; outlet, boutique, ranking; search, keywords, wishes, options; categories and
// CPP; hot deals and their alarms; the login page; photo uploads), answered from the data set and
// the shoppers' state (recent keywords, wishes, alarms per device, uploads).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Supplier;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import shopapi.ShopApiServer.Reply;
import shopapi.Templates.Vars;

/**
 * Answers the stubbed shop endpoints by matching the request path in route, checking the HTTP
 * method, and passing the request to a handler that fills a DataSet page template with variables
 * or edits shopper state; a path route does not recognise gives null. Most handlers start from
 * vars, which gathers the caller's product and brand wishes and the per-deal alarm counts. Wishes
 * and recent keywords live in Sessions baskets and are read or changed under a lock on sessions,
 * while alarms, uploads, stored files and the keyword id counter are guarded by this object's
 * lock. Uploaded files go into memory and are served back under /uploads/. Rejected requests throw
 * ApiError with an HTTP status, and the public test hooks return copies of the stored state.
 */
public final class Shop {
    /** One request: q holds the first value of each query parameter, raw the body's bytes. */
    record Req(String method, String path, Map<String, String> q, String body, byte[] raw, Headers headers,
               Supplier<Sessions.Principal> auth, String base, String web) {}

    private static final Pattern PAGE = Pattern.compile("/v1/pages/([^/]+)");
    private static final Pattern MODULE = Pattern.compile("/v1/modules/([^/]+)");
    private static final Pattern ALL_BROWSE = Pattern.compile("/v1/boutique/main/(\\d+)/isAllBrowse");
    private static final Pattern CPP = Pattern.compile("/v1/cpp/([^/]+)/main");
    private static final Pattern SEARCH = Pattern.compile("/(v\\d+)/search/items");
    private static final Pattern RECENT_DELETE = Pattern.compile("/v1/(search/recent_keywords|outlet/recent-keywords)/(\\d+)/delete");
    private static final Pattern RECENT_CLEAR = Pattern.compile("/v1/(search/recent_keywords|outlet/recent-keywords)/delete");
    private static final Pattern WISH = Pattern.compile("/v1/interest/wish/(product|brand)/(\\d+)/(add|delete)");
    private static final Pattern ALARM = Pattern.compile("/v3/hotdeal/(\\d+)/alarm");
    private static final Pattern UPLOAD = Pattern.compile("(/.*)?/callUrlUploadedImages_data");
    private static final Pattern UPLOADED = Pattern.compile("/uploads/([A-Za-z0-9._-]+)");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("MM.dd");

    private final DataSet data;
    private final Sessions sessions;
    private final Map<Integer, Set<String>> alarms = new LinkedHashMap<>();
    private final List<JsonObject> uploads = new ArrayList<>();
    private final Map<String, byte[]> files = new LinkedHashMap<>();
    private int keywordSeq;

    Shop(DataSet data, Sessions sessions) {
        this.data = data;
        this.sessions = sessions;
    }

    // ---- test hooks ----

    /** Hot-deal alarms: deal serial number to the device ids registered for it. */
    public synchronized JsonObject alarms() {
        JsonObject o = new JsonObject();
        alarms.forEach((serial, devices) -> o.add(String.valueOf(serial), toArray(devices)));
        return o;
    }

    /** Removes the device's hot-deal alarms (a test's own, after it). */
    public synchronized void removeAlarms(String deviceId) {
        alarms.values().forEach(devices -> devices.remove(deviceId));
        alarms.values().removeIf(Set::isEmpty);
    }

    /** The uploads received: apiPath, product_number, info and each file's name, type, size and URL. */
    public synchronized JsonArray uploads() {
        JsonArray a = new JsonArray();
        uploads.forEach(u -> a.add(u.deepCopy()));
        return a;
    }

    /** Each shopper's ("user:<id>" or "nid:<nid>") wishes, recent keywords and outlet recent keywords. */
    public JsonObject shoppers() {
        JsonObject o = new JsonObject();
        for (String key : sessions.shoppers()) {
            Sessions.Basket b = sessions.basket(key);
            synchronized (sessions) {
                JsonObject s = new JsonObject();
                s.add("wishProducts", toArray(b.wishProducts));
                s.add("wishBrands", toArray(b.wishBrands));
                s.add("keywords", keywordList(b.keywords));
                s.add("outletKeywords", keywordList(b.outletKeywords));
                o.add(key, s);
            }
        }
        return o;
    }

    private static JsonArray keywordList(List<JsonObject> list) {
        JsonArray a = new JsonArray();
        list.forEach(k -> a.add(k.deepCopy()));
        return a;
    }

    private static JsonArray toArray(Iterable<?> values) {
        JsonArray a = new JsonArray();
        values.forEach(v -> a.add(DataSet.json(v)));
        return a;
    }

    // ---- routing ----

    /** The answer to r, or null when the path is none of the shop's. */
    Reply route(Req r) {
        String path = r.path();
        Matcher m;
        if ((m = UPLOADED.matcher(path)).matches()) return uploaded(m.group(1));
        if ((m = UPLOAD.matcher(path)).matches()) {
            allow(r, "POST");
            return ShopApiServer.json(200, upload(r, m.group(1) == null ? "" : m.group(1)));
        }
        if (path.equals("/m/member/login")) return r.method().equals("POST") ? login(r) : null;
        if (!path.startsWith("/v")) return null;
        Supplier<JsonElement> answer = switch (path) {
            case "/v2/hotdeal/main" -> () -> listing("hotdeal", "v2/hotdeal/main", r, data.category(r.q().get("category")), null);
            case "/v1/ranking/main" -> () -> listing("ranking", "v1/ranking/main", r, data.category(r.q().get("category")), null);
            case "/v1/outlet/main" -> () -> listing("outlet", "v1/outlet/main", r, null, null);
            case "/v1/boutique/main" -> () -> listing("boutique", "v1/boutique/main", r, null, null);
            case "/v1/categories/all-categories" -> () -> listing("categoryHome", "v1/categories/all-categories", r, null, null);
            case "/v3/home/notice-popups" -> () -> noticePopups(r);
            case "/v1/home/popup" -> () -> promotionPopup(r);
            case "/v1/boutique/items" -> () -> search(r, "v1", "boutique");
            case "/v1/recommend/items" -> () -> recommend(r);
            case "/v1/search/recent_keywords" -> () -> recentKeywords(r, false);
            case "/v1/outlet/recent-keywords" -> () -> recentKeywords(r, true);
            case "/v1/search/recommend-keywords" -> () -> keywordItems(r, DataSet.strings(data.catalog.getAsJsonObject("keywords").getAsJsonArray("recommend")), false, false);
            case "/v1/search/trend_keywords" -> () -> rankedKeywords(r, data.topKeywords(false, 20), false);
            case "/v1/search/rapid-rise-keyword" -> () -> rankedKeywords(r, data.topKeywords(true, 5), true);
            case "/v1/search/auto_complete_keywords" -> () -> autoComplete(r, null);
            case "/v1/outlet/auto-complete-keywords" -> () -> autoComplete(r, "outlet");
            case "/v1/item/product-options" -> () -> options(r);
            case "/v1/common/custom-attributes" -> () -> customAttributes(r);
            default -> null;
        };
        if (answer != null) return get(r, answer);
        if ((m = PAGE.matcher(path)).matches()) {
            String id = m.group(1);
            boolean tab = data.home.getAsJsonArray("tabs").asList().stream().anyMatch(t -> id.equals(Sessions.str(t.getAsJsonObject(), "page")));
            if (!tab) throw new ApiError(404, "not_found", "페이지가 없습니다: " + id);
            return get(r, () -> listing(id, "v1/pages/" + id, r, data.category(r.q().get("category")), null));
        }
        if ((m = MODULE.matcher(path)).matches()) { String name = m.group(1); return get(r, () -> lazyModule(r, name)); }
        if ((m = ALL_BROWSE.matcher(path)).matches()) { String sn = m.group(1); return get(r, () -> allBrowse(r, sn)); }
        if ((m = CPP.matcher(path)).matches()) { String code = m.group(1); return get(r, () -> cpp(r, code)); }
        if ((m = SEARCH.matcher(path)).matches()) {
            String version = m.group(1);
            if (!version.equals("v1") && !version.equals("v2")) throw new ApiError(404, "not_found", "없는 API 버전입니다: " + version);
            return get(r, () -> search(r, version, null));
        }
        if ((m = RECENT_DELETE.matcher(path)).matches()) {
            allow(r, "POST");
            return ShopApiServer.json(200, deleteKeywords(r, m.group(1).startsWith("outlet"), Integer.parseInt(m.group(2))));
        }
        if ((m = RECENT_CLEAR.matcher(path)).matches()) {
            allow(r, "POST");
            return ShopApiServer.json(200, deleteKeywords(r, m.group(1).startsWith("outlet"), null));
        }
        if ((m = WISH.matcher(path)).matches()) {
            allow(r, "POST");
            return ShopApiServer.json(200, wish(r, m.group(1).equals("product"), Integer.parseInt(m.group(2)), m.group(3).equals("add")));
        }
        if ((m = ALARM.matcher(path)).matches()) {
            allow(r, "POST");
            return ShopApiServer.json(200, alarm(r, Integer.parseInt(m.group(1))));
        }
        return null;
    }

    private Reply get(Req r, Supplier<JsonElement> answer) {
        allow(r, "GET");
        return ShopApiServer.json(200, answer.get());
    }

    private static void allow(Req r, String method) {
        if (!r.method().equals(method)) throw new ApiError(405, "method_not_allowed", r.method() + " 는 허용되지 않습니다 (" + method + ").");
    }

    // ---- pages ----

    /** The variables every answer is filled with: URLs, query, the caller's wishes and the alarm counts. */
    private Vars vars(Req r) {
        Sessions.Principal p = r.auth().get();
        String shopper = sessions.shopper(p);
        Vars v = new Vars(null).put("base", r.base()).put("web", r.web());
        JsonObject q = new JsonObject();
        r.q().forEach(q::addProperty);
        v.put("q", q).put("kwq", enc(r.q().getOrDefault("keyword", "")));
        Set<Integer> wishes = Set.of(), brandWishes = Set.of();
        if (shopper != null) {
            Sessions.Basket b = sessions.basket(shopper);
            synchronized (sessions) {
                wishes = new LinkedHashSet<>(b.wishProducts);
                brandWishes = new LinkedHashSet<>(b.wishBrands);
            }
        }
        Map<Integer, Integer> counts = new LinkedHashMap<>();
        synchronized (this) {
            alarms.forEach((serial, devices) -> counts.put(serial, devices.size()));
        }
        List<Integer> bookmarks = !brandWishes.isEmpty() ? List.copyOf(brandWishes) : data.brands.values().stream()
            .map(b -> data.brand(b, null, "", "")).sorted((a, b) -> b.get("sales").getAsInt() - a.get("sales").getAsInt())
            .limit(3).map(b -> b.get("code").getAsInt()).toList();
        return v.put("_wishes", wishes).put("_brandWishes", brandWishes).put("_brandWishList", toArray(brandWishes))
            .put("_bookmarks", toArray(bookmarks)).put("_alarms", counts);
    }

    /**
     * A module page: its template filled with the category filter (code), the sort and ranking tab
     * of the query, and, for a page whose template has "$search", that search. ?size=n pages the
     * module list (page=1..), with nextApiUrl to the next page.
     */
    private JsonElement listing(String template, String self, Req r, JsonObject category, Vars given) {
        Vars v = given != null ? given : vars(r);
        String sort = r.q().get("sort");
        String tab = r.q().getOrDefault("tab", "item");
        if (!tab.equals("item") && !tab.equals("brand")) throw new ApiError(400, "invalid_request", "tab 은 item 또는 brand 여야 합니다: " + tab);
        v.put("_self", r.base() + self).put("_category", category == null ? null : category.get("code").getAsString())
            .put("_sort", sort == null || sort.isEmpty() ? null : DataSet.checkedSort(sort)).put("_tab", tab)
            .put("outletCount", String.valueOf(data.products.values().stream().filter(p -> DataSet.flag(p, "outlet")).count()));
        JsonElement spec = data.pages.get(template);
        if (spec != null && spec.isJsonObject() && spec.getAsJsonObject().has("$search")) {
            JsonObject s = spec.getAsJsonObject().getAsJsonObject("$search");
            DataSet.Query query = query(r, null);
            if (s.has("brand")) query.brand = s.get("brand").getAsInt();
            if (s.has("keyword") && query.keyword == null) query.keyword = s.get("keyword").getAsString();
            putSearch(v, query, r, "/" + self, "BRAND");
        }
        JsonElement page = data.page(template, v);
        String size = r.q().get("size");
        if (size == null || !page.isJsonObject() || !page.getAsJsonObject().has("moduleList")) return page;
        int n = positive(size, "size"), no = r.q().containsKey("page") ? positive(r.q().get("page"), "page") : 1;
        JsonArray all = page.getAsJsonObject().getAsJsonArray("moduleList"), part = new JsonArray();
        for (int i = (no - 1) * n; i < Math.min(all.size(), no * n); i++) part.add(all.get(i));
        page.getAsJsonObject().add("moduleList", part);
        page.getAsJsonObject().addProperty("nextApiUrl", no * n < all.size() ? r.base() + self + "?" + query(r.q(), "page", String.valueOf(no + 1)) : null);
        return page;
    }

    /** v1/modules/for-you?adid&uid: products like the shopper's (uid: eid or nid) recently seen ones. */
    private JsonElement lazyModule(Req r, String name) {
        if (!name.equals("for-you")) throw new ApiError(404, "not_found", "없는 모듈입니다: " + name);
        String uid = r.q().getOrDefault("uid", "");
        Vars v = vars(r);
        JsonObject forYou = new JsonObject();
        JsonArray seen = new JsonArray();
        if (!uid.isEmpty() && !uid.equals(":uid")) {
            String shopper = uid.startsWith("EID-") ? sessions.shopper(null, uid) : sessions.shopper(uid, null);
            Sessions.Basket b = sessions.basket(shopper);
            synchronized (sessions) {
                b.recent.forEach(seen::add);
                if (!b.recent.isEmpty()) forYou.addProperty("category", data.products.get(b.recent.get(0)).get("category").getAsString().substring(0, 3));
            }
        }
        forYou.add("seen", seen);
        return listing("for-you", "v1/modules/" + name, r, null, v.put("forYou", forYou));
    }

    private JsonElement allBrowse(Req r, String sn) {
        for (JsonObject set : DataSet.objects(data.catalog.getAsJsonArray("moduleSets"))) {
            if (!set.get("sn").getAsString().equals(sn)) continue;
            String serial = r.q().get("serialNo");
            if (serial != null && !serial.isEmpty() && !serial.equals(set.get("serialNo").getAsString())) break;
            return listing("allItems", "v1/boutique/main/" + sn + "/isAllBrowse", r, null, vars(r).put("set", set));
        }
        throw new ApiError(404, "not_found", "모듈 세트가 없습니다: " + sn + " / " + r.q().get("serialNo"));
    }

    private JsonElement cpp(Req r, String code) {
        for (JsonObject c : DataSet.objects(data.catalog.getAsJsonArray("cpps"))) {
            if (!c.get("code").getAsString().equals(code)) continue;
            JsonObject cat = data.category(data.categories.get(c.get("category").getAsString()), r.base(), r.web());
            return listing("cpp", "v1/cpp/" + code + "/main", r, null, vars(r).put("cpp", c).put("cat", cat));
        }
        throw new ApiError(404, "not_found", "CPP 가 없습니다: " + code);
    }

    /** v3/home/notice-popups: the notices open now. */
    private JsonElement noticePopups(Req r) {
        r.auth().get();
        JsonArray a = new JsonArray();
        for (JsonObject n : DataSet.objects(data.catalog.getAsJsonObject("popups").getAsJsonArray("notices"))) {
            if (!open(n)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("landingUrl", r.web() + n.get("landingPath").getAsString());
            o.add("popUpRevisionNo", n.get("revision"));
            o.add("noticeCloseSetType", n.get("closeSetType"));
            o.addProperty("webviewUrl", r.web() + n.get("webviewPath").getAsString());
            a.add(o);
        }
        return a;
    }

    /** v1/home/popup: the promotion popup with its banners open now; null when none is. */
    private JsonElement promotionPopup(Req r) {
        r.auth().get();
        JsonObject promo = data.catalog.getAsJsonObject("popups").getAsJsonObject("promotion");
        JsonArray list = new JsonArray();
        for (JsonObject item : DataSet.objects(promo.getAsJsonArray("items"))) {
            if (!open(item)) continue;
            JsonObject b = data.banner(data.banners.get(item.get("banner").getAsString()), r.base(), r.web());
            JsonObject o = new JsonObject();
            o.add("imageUrl", b.get("image"));
            o.add("landingUrl", b.get("landing"));
            o.add("popupNo", item.get("popupNo"));
            o.add("slotName", item.get("slot"));
            o.add("popupRevision", item.get("revision"));
            o.add("trackingInfos", JsonNull.INSTANCE);
            list.add(o);
        }
        if (list.isEmpty()) return JsonNull.INSTANCE;
        JsonObject o = new JsonObject();
        o.add("promotionCloseSetType", promo.get("closeSetType"));
        o.add("promotionList", list);
        return o;
    }

    private boolean open(JsonObject o) {
        long now = System.currentTimeMillis();
        return data.at(o, "startOffsetMinutes") <= now && now < data.at(o, "endOffsetMinutes");
    }

    // ---- search ----

    /** The query of a search request (keyword, recommendKeyword, brandCode, category codes, f, sort). */
    private DataSet.Query query(Req r, String flag) {
        Map<String, String> q = r.q();
        DataSet.Query query = new DataSet.Query();
        query.keyword = blank(q.get("keyword"));
        query.refine = split(q.get("recommendKeyword"));
        query.f = split(q.get("f"));
        query.sort = DataSet.checkedSort(q.get("sort"));
        String brand = blank(q.get("brandCode"));
        if (brand != null) query.brand = positive(brand, "brandCode");
        for (String key : List.of("smallCategoryCode", "mediumCategoryCode", "largeCategoryCode", "headerCategoryCode")) {
            String code = blank(q.get(key));
            if (code != null && query.category == null) query.category = data.category(code).get("code").getAsString();
        }
        query.flag = flag;
        return query;
    }

    /** {version}/search/items and v1/boutique/items (flag boutique): the SRP answer, the keyword recorded for the shopper. */
    private JsonElement search(Req r, String version, String flag) {
        String pageType = r.q().getOrDefault("pageType", "normal");
        if (flag == null && pageType.equals("outlet")) flag = "outlet";
        else if (flag == null && pageType.equals("boutique")) flag = "boutique";
        DataSet.Query query = query(r, flag);
        Vars v = vars(r);
        int pageNo = r.q().containsKey("pageNo") ? positive(r.q().get("pageNo"), "pageNo") : 1;
        String self = flag != null && flag.equals("boutique") && r.path().startsWith("/v1/boutique") ? "/v1/boutique/items" : "/" + version + "/search/items";
        String srpType = "outlet".equals(flag) ? (query.keyword != null ? "OUTLET_KEYWORD" : "OUTLET_CATEGORY")
            : "boutique".equals(flag) ? "BOUTIQUE" : query.keyword != null ? "KEYWORD" : query.brand != null ? "BRAND" : "CATEGORY";
        putSearch(v, query, r, self, srpType);
        if (query.keyword != null && pageNo == 1) {
            if (!((DataSet.Search) v.raw("_search")).results.isEmpty()) data.countSearch(query.keyword.trim());
            if (r.q().containsKey("nid") || r.q().containsKey("eid")) record(r, "outlet".equals(flag), query.keyword.trim());
        }
        return data.page("srp", v);
    }

    private void putSearch(Vars v, DataSet.Query query, Req r, String self, String srpType) {
        int pageNo = r.q().containsKey("pageNo") ? positive(r.q().get("pageNo"), "pageNo") : 1;
        DataSet.Search s = data.new Search(query, pageNo, 10);
        JsonObject sv = s.vars();
        sv.addProperty("srpType", srpType);
        sv.addProperty("title", query.keyword != null ? "'" + query.keyword.trim() + "' 검색 결과"
            : query.brand != null ? sv.get("brandName").isJsonNull() ? "브랜드" : sv.get("brandName").getAsString()
            : query.category != null ? sv.get("categoryName").getAsString() : "전체 상품");
        boolean boutique = srpType.equals("BOUTIQUE");
        sv.addProperty("itemType", boutique ? "SearchItem" : "SearchItemV2");
        sv.addProperty("itemShape", boutique ? "searchItem" : "searchItemV2");
        sv.addProperty("nextApiUrl", s.hasNext() ? self + "?" + query(r.q(), "pageNo", String.valueOf(pageNo + 1)) : null);
        v.put("_search", s).put("search", sv);
        if (r.q().get("sort") != null && !r.q().get("sort").isEmpty()) v.put("_sort", query.sort);
    }

    /** v1/recommend/items (the SRP's lazy module): best sellers of the results' main category that the results don't hold. */
    private JsonElement recommend(Req r) {
        DataSet.Query query = query(r, blank(r.q().get("flag")));
        if (!r.q().containsKey("category") || blank(r.q().get("category")) == null) query.category = null;
        else query.category = data.category(r.q().get("category")).get("code").getAsString();
        List<JsonObject> matches = data.match(query);
        Map<String, Integer> cats = new LinkedHashMap<>();
        matches.forEach(p -> cats.merge(p.get("category").getAsString().substring(0, 3), 1, Integer::sum));
        JsonObject sv = new JsonObject();
        sv.addProperty("recoCategory", cats.entrySet().stream().max(Map.Entry.comparingByValue()).map(Map.Entry::getKey).orElse(null));
        sv.add("seen", toArray(matches.stream().map(p -> p.get("itemNo").getAsInt()).toList()));
        sv.addProperty("flag", query.flag);
        Vars v = vars(r).put("search", sv);
        return data.page("recopick", v);
    }

    // ---- keywords ----

    private Sessions.Basket shopperBasket(Req r) {
        r.auth().get();
        return sessions.basket(sessions.shopper(r.q().get("nid"), r.q().get("eid")));
    }

    private void record(Req r, boolean outlet, String keyword) {
        Sessions.Basket b = shopperBasket(r);
        synchronized (sessions) {
            List<JsonObject> list = outlet ? b.outletKeywords : b.keywords;
            list.removeIf(k -> k.get("keyword").getAsString().equals(keyword));
            JsonObject k = new JsonObject();
            synchronized (this) {
                k.addProperty("keywordId", ++keywordSeq);
            }
            k.addProperty("keyword", keyword);
            k.addProperty("insertDate", LocalDateTime.now().format(DAY));
            list.add(0, k);
            while (list.size() > 20) list.remove(list.size() - 1);
        }
    }

    private JsonElement recentKeywords(Req r, boolean outlet) {
        Sessions.Basket b = shopperBasket(r);
        JsonArray a = new JsonArray();
        synchronized (sessions) {
            for (JsonObject k : outlet ? b.outletKeywords : b.keywords) {
                JsonObject o = k.deepCopy();
                o.addProperty("landingUrl", searchUrl(r, k.get("keyword").getAsString(), outlet));
                o.add("trackingInfo", JsonNull.INSTANCE);
                o.add("amplitudeInfo", JsonNull.INSTANCE);
                a.add(o);
            }
        }
        return a;
    }

    /** Deletes one recent keyword (404 when the shopper has no such id) or, with id null, all of them. */
    private JsonElement deleteKeywords(Req r, boolean outlet, Integer id) {
        Sessions.Basket b = shopperBasket(r);
        synchronized (sessions) {
            List<JsonObject> list = outlet ? b.outletKeywords : b.keywords;
            if (id == null) list.clear();
            else if (!list.removeIf(k -> k.get("keywordId").getAsInt() == id)) throw new ApiError(404, "not_found", "최근 검색어가 없습니다: " + id);
        }
        return new JsonObject();
    }

    private String searchUrl(Req r, String keyword, boolean outlet) {
        return r.web() + (outlet ? "/m/product/outlet_search?keyword=" : "/m/product/product_search?keyword=") + enc(keyword);
    }

    private JsonElement keywordItems(Req r, List<String> words, boolean ranked, boolean rise) {
        r.auth().get();
        JsonArray a = new JsonArray();
        for (int i = 0; i < words.size(); i++) {
            JsonObject o = new JsonObject();
            if (ranked) o.addProperty("rank", i + 1);
            o.addProperty("keyword", words.get(i));
            o.addProperty("landingUrl", searchUrl(r, words.get(i), false));
            if (rise) o.addProperty("sharpColor", i < 3 ? "#FF5A5A" : null);
            o.add("trackingInfo", JsonNull.INSTANCE);
            o.add(ranked && !rise ? "amplitudeInfoItem" : "amplitudeInfo", JsonNull.INSTANCE);
            a.add(o);
        }
        return a;
    }

    private JsonElement rankedKeywords(Req r, List<String> words, boolean rise) {
        JsonObject o = new JsonObject();
        o.add("keywords", keywordItems(r, words, true, rise));
        o.addProperty("topMessage", LocalDateTime.now().format(DateTimeFormatter.ofPattern("MM.dd HH:mm")) + (rise ? " 기준 급상승" : " 기준"));
        return o;
    }

    /** auto-complete: up to 10 catalogue words containing the keyword; a brand's shortcut when the keyword names it. */
    private JsonElement autoComplete(Req r, String flag) {
        r.auth().get();
        String keyword = r.q().get("keyword");
        if (keyword == null) throw new ApiError(400, "invalid_request", "keyword 가 필요합니다.");
        JsonArray words = new JsonArray();
        for (String w : data.autoComplete(keyword, flag, 10)) {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", w);
            o.addProperty("landingUrl", searchUrl(r, w, flag != null));
            words.add(o);
        }
        JsonObject brand = data.brandNamed(keyword), shortcut = null;
        if (brand != null) {
            JsonObject b = data.brand(brand, null, r.base(), r.web());
            shortcut = new JsonObject();
            shortcut.add("imageUrl", b.get("image"));
            shortcut.add("landingUrl", b.get("landing"));
            shortcut.addProperty("title", b.get("nameEn").getAsString() + " 브랜드관");
        }
        JsonObject o = new JsonObject();
        o.add("keywords", words);
        o.add("shortcut", shortcut);
        return o;
    }

    // ---- wishes, options, attributes ----

    /** Adds or removes a product or brand wish of the caller (a member, or a guest by its nid); answers the new count. */
    private JsonElement wish(Req r, boolean product, int id, boolean add) {
        String shopper = sessions.shopper(r.auth().get());
        if (shopper == null) throw new ApiError(401, "invalid_token", "로그인이 필요합니다.");
        if (product ? !data.products.containsKey(id) : !data.brands.containsKey(id)) {
            throw new ApiError(404, "not_found", (product ? "상품" : "브랜드") + "이 없습니다: " + id);
        }
        Sessions.Basket b = sessions.basket(shopper);
        synchronized (sessions) {
            Set<Integer> set = product ? b.wishProducts : b.wishBrands;
            if (add) set.add(id);
            else set.remove(id);
            JsonObject o = new JsonObject();
            o.addProperty(product ? "total_product_wish_count" : "total_brand_wish_count", set.size());
            return o;
        }
    }

    /** v1/item/product-options?itemNo: "colour / option" for each pair, else the options. */
    private JsonElement options(Req r) {
        r.auth().get();
        JsonObject p = data.products.get(positive(r.q().get("itemNo"), "itemNo"));
        if (p == null) throw new ApiError(404, "not_found", "상품이 없습니다: " + r.q().get("itemNo"));
        JsonArray a = new JsonArray();
        List<String> colors = DataSet.strings(p.getAsJsonArray("colors")), opts = DataSet.strings(p.getAsJsonArray("options"));
        for (String o : opts) {
            if (colors.isEmpty()) a.add(o);
            for (String c : colors) a.add(c + " / " + o);
        }
        return a;
    }

    /** v1/common/custom-attributes?externalId: the member's grade, account type and join date. */
    private JsonElement customAttributes(Req r) {
        r.auth().get();
        JsonObject m = sessions.memberByExternalId(r.q().getOrDefault("externalId", ""));
        JsonObject o = new JsonObject();
        if (m == null) {
            o.add("attributes", JsonNull.INSTANCE);
            return o;
        }
        JsonObject attrs = new JsonObject();
        for (String k : List.of("gradeName", "accountType", "regDate")) attrs.add(k, m.get(k));
        o.add("attributes", attrs);
        return o;
    }

    // ---- hot-deal alarms ----

    /** POST v3/hotdeal/{serial}/alarm {itemNo, deviceId}: a member's device is registered once (409 again, 412 without push agreement). */
    private JsonElement alarm(Req r, int serial) {
        Sessions.Principal p = r.auth().get();
        if (!p.isUser()) throw new ApiError(403, "login_required", "로그인이 필요합니다.");
        JsonObject deal = data.deal(serial);
        if (deal == null) throw new ApiError(404, "not_found", "핫딜이 없습니다: " + serial);
        JsonObject body = ShopApiServer.object(r.body());
        String deviceId = Sessions.str(body, "deviceId");
        if (deviceId == null || deviceId.isEmpty() || !body.has("itemNo")) throw new ApiError(400, "invalid_request", "itemNo 와 deviceId 가 필요합니다.");
        if (body.get("itemNo").getAsInt() != deal.get("itemNo").getAsInt()) {
            throw new ApiError(400, "invalid_request", "핫딜 " + serial + " 의 상품은 " + deal.get("itemNo").getAsInt() + " 입니다: " + body.get("itemNo"));
        }
        if (data.dealState(deal).equals("ended")) throw new ApiError(400, "invalid_request", "종료된 핫딜입니다.");
        if (!sessions.pushAgreed(deviceId)) throw new ApiError(412, "push_not_agreed", "알림을 받으려면 앱 푸시 수신에 동의해 주세요.");
        synchronized (this) {
            Set<String> devices = alarms.computeIfAbsent(serial, k -> new LinkedHashSet<>());
            if (!devices.add(deviceId)) throw new ApiError(409, "already_registered", "이미 알림을 신청한 상품입니다.");
            JsonObject o = new JsonObject();
            o.addProperty("hotdealSerialNo", serial);
            o.addProperty("alarmCount", String.valueOf(deal.get("alarms").getAsInt() + devices.size()));
            return o;
        }
    }

    // ---- login page ----

    /**
     * POST /m/member/login (form or JSON: userId, password, redirect_url): what the login page does
     * on success, a redirect to talvorix://auth?... with the member's credential; 401 otherwise.
     */
    private Reply login(Req r) {
        Map<String, String> form = new LinkedHashMap<>();
        String type = r.headers().getFirst("Content-Type");
        if (type != null && type.startsWith("application/json")) {
            ShopApiServer.object(r.body()).entrySet().forEach(e -> form.put(e.getKey(), e.getValue().isJsonNull() ? null : e.getValue().getAsString()));
        } else {
            form.putAll(ShopApiServer.parseQuery(r.body()));
        }
        JsonObject c = sessions.login(form.get("userId"), form.get("password"));
        StringBuilder url = new StringBuilder("talvorix://auth?");
        for (String k : List.of("access_token", "refresh_token", "token_type", "access_type", "expires_in", "external_id")) {
            url.append(k).append('=').append(enc(c.get(k).getAsString())).append('&');
        }
        url.append("redirect_url=").append(enc(form.getOrDefault("redirect_url", r.web() + "/m/main")));
        JsonObject o = new JsonObject();
        o.addProperty("redirect", url.toString());
        Reply json = ShopApiServer.json(302, o);
        return new Reply(302, json.contentType(), json.body(), url.toString());
    }

    // ---- photo uploads ----

    /** Stores the multipart upload's file[] files; answers {"uploadedUrl": [the URLs they are served at]}. */
    private JsonElement upload(Req r, String apiPath) {
        r.auth().get();
        String type = r.headers().getFirst("Content-Type");
        Matcher bm = type == null ? null : Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(type);
        if (bm == null || !type.startsWith("multipart/form-data") || !bm.find()) throw new ApiError(400, "invalid_request", "multipart/form-data 본문이 필요합니다.");
        List<Part> parts = parts(r.raw(), bm.group(1));
        JsonObject meta = new JsonObject();
        meta.addProperty("apiPath", apiPath.isEmpty() ? "/" : apiPath);
        JsonArray info = new JsonArray(), stored = new JsonArray(), urls = new JsonArray();
        String productNumber = null;
        synchronized (this) {
            for (Part p : parts) {
                if (p.filename == null) {
                    String text = new String(p.content, StandardCharsets.UTF_8);
                    if (p.name.equals("product_number")) productNumber = text.trim();
                    else if (p.name.equals("file[]")) info.add(text);
                    continue;
                }
                if (!p.name.equals("file[]")) continue;
                if (p.content.length == 0) throw new ApiError(400, "invalid_request", "빈 파일입니다: " + p.filename);
                String name = "up" + (files.size() + 1) + "-" + p.filename.replaceAll("[^A-Za-z0-9._-]", "_");
                files.put(name, p.content);
                JsonObject f = new JsonObject();
                f.addProperty("name", p.filename);
                f.addProperty("contentType", p.type);
                f.addProperty("size", p.content.length);
                f.addProperty("url", r.base() + "uploads/" + name);
                stored.add(f);
                urls.add(r.base() + "uploads/" + name);
            }
            if (urls.isEmpty()) throw new ApiError(400, "invalid_request", "file[] 파일이 없습니다.");
            if (productNumber == null || !productNumber.matches("\\d+")) throw new ApiError(400, "invalid_request", "product_number 가 필요합니다.");
            meta.addProperty("product_number", productNumber);
            meta.add("info", info);
            meta.add("files", stored);
            uploads.add(meta);
        }
        JsonObject o = new JsonObject();
        o.add("uploadedUrl", urls);
        return o;
    }

    private synchronized Reply uploaded(String name) {
        byte[] b = files.get(name);
        if (b == null) throw new ApiError(404, "not_found", "업로드가 없습니다: " + name);
        String lower = name.toLowerCase();
        String type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : lower.endsWith(".jpg") || lower.endsWith(".jpeg") ? "image/jpeg" : "application/octet-stream";
        return new Reply(200, type, b, null);
    }

    private record Part(String name, String filename, String type, byte[] content) {}

    /** The parts of a multipart body: each part's headers, a blank line, its content, then CRLF and the next boundary. */
    private static List<Part> parts(byte[] body, String boundary) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        List<Part> out = new ArrayList<>();
        int at = indexOf(body, delim, 0);
        while (at >= 0) {
            int start = at + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            int next = indexOf(body, delim, start);
            if (next < 0) break;
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headersEnd < 0 || headersEnd > next) throw new ApiError(400, "invalid_request", "multipart 본문을 읽을 수 없습니다.");
            String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, Math.max(headersEnd + 4, next - 2));
            out.add(new Part(header(headers, "name=\"([^\"]*)\""), header(headers, "filename=\"([^\"]*)\""), header(headers, "(?i)Content-Type:\\s*([^\\r\\n]+)"), content));
            at = next;
        }
        return out;
    }

    private static String header(String headers, String regex) {
        Matcher m = Pattern.compile(regex).matcher(headers);
        return m.find() ? m.group(1) : null;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = from; i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) if (hay[i + j] != needle[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---- helpers ----

    private static String blank(String s) {
        return s == null || s.isBlank() ? null : s;
    }

    private static List<String> split(String s) {
        if (s == null || s.isBlank()) return List.of();
        return Arrays.stream(s.split(",")).map(String::trim).filter(x -> !x.isEmpty()).toList();
    }

    private static int positive(String s, String name) {
        try {
            int n = Integer.parseInt(s == null ? "" : s.trim());
            if (n > 0) return n;
        } catch (NumberFormatException e) {
            // falls through to the error below
        }
        throw new ApiError(400, "invalid_request", name + " 는 1 이상의 정수여야 합니다: " + s);
    }

    static String enc(String s) {
        return URLEncoder.encode(s, StandardCharsets.UTF_8).replace("+", "%20");
    }

    /** The query q with key set to value, without adId (the app adds its own). */
    private static String query(Map<String, String> q, String key, String value) {
        Map<String, String> m = new LinkedHashMap<>(q);
        m.remove("adId");
        m.put(key, value);
        StringBuilder b = new StringBuilder();
        m.forEach((k, v) -> b.append(b.length() == 0 ? "" : "&").append(enc(k)).append('=').append(enc(v)));
        return b.toString();
    }
}
