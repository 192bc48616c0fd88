// Stand-in for the shop's backend, which can't be had: its data set (catalogue, app info, home
// tabs, templates, members), the catalogue queries (match, filters, facets, sort) and the list
// sources the templates are filled from.
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;
import shopapi.Templates.Vars;

final class DataSet {
    /** Sort orders of product lists; a digit is the index of one (the hot-deal default is "0"). */
    static final List<String> SORTS = List.of("popular", "new", "low_price", "high_price", "discount");
    static final DateTimeFormatter UTC = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss'Z'").withZone(ZoneOffset.UTC);

    final JsonObject app;
    final JsonObject home;
    final JsonObject users;
    final JsonObject catalog;
    final JsonObject pages;
    final Templates templates;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> banners = new LinkedHashMap<>();
    /** Category code to {code, id, name, parent, depth}; a category's code is the prefix of its children's. */
    final Map<String, JsonObject> categories = new LinkedHashMap<>();
    final Map<Integer, JsonObject> deals = new LinkedHashMap<>();
    /** Searches per keyword so far, and their recent rise (both grow with each search). */
    private final Map<String, Integer> searchCounts = new LinkedHashMap<>(), searchRise = new LinkedHashMap<>();
    /** The server's start: deal and popup times are offsets from it. */
    final long started = System.currentTimeMillis();

    private DataSet(JsonObject app, JsonObject home, JsonObject catalog, JsonObject users, JsonObject templates) {
        this.app = app;
        this.home = home;
        this.users = users;
        this.catalog = catalog;
        this.pages = templates.getAsJsonObject("pages");
        this.templates = new Templates(templates.getAsJsonObject("shapes"));
        catalog.getAsJsonArray("products").forEach(e -> products.put(e.getAsJsonObject().get("itemNo").getAsInt(), e.getAsJsonObject()));
        catalog.getAsJsonArray("brands").forEach(e -> brands.put(e.getAsJsonObject().get("brandCode").getAsInt(), e.getAsJsonObject()));
        catalog.getAsJsonArray("banners").forEach(e -> banners.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject()));
        catalog.getAsJsonArray("hotDeals").forEach(e -> deals.put(e.getAsJsonObject().get("hotdealSerialNo").getAsInt(), e.getAsJsonObject()));
        JsonObject kw = catalog.getAsJsonObject("keywords");
        kw.getAsJsonObject("counts").entrySet().forEach(e -> searchCounts.put(e.getKey(), e.getValue().getAsInt()));
        kw.getAsJsonObject("rise").entrySet().forEach(e -> searchRise.put(e.getKey(), e.getValue().getAsInt()));
        addCategories(catalog.getAsJsonArray("categories"), null, 1);
        registerSources();
    }

    private void addCategories(JsonArray list, String parent, int depth) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            JsonObject o = new JsonObject();
            o.add("code", c.get("code"));
            o.add("id", c.get("id"));
            o.add("name", c.get("name"));
            o.addProperty("parent", parent);
            o.addProperty("depth", depth);
            categories.put(c.get("code").getAsString(), o);
            if (c.has("children")) addCategories(c.getAsJsonArray("children"), c.get("code").getAsString(), depth + 1);
        }
    }

    /** Reads the JSON files from the class path (/shopapi/*.json), else from shopapi.data or stubs/shop-api/data. */
    static DataSet load() {
        return new DataSet(read("app.json"), read("home.json"), read("catalog.json"), read("users.json"), read("templates.json"));
    }

    private static JsonObject read(String name) {
        try (InputStream in = DataSet.class.getResourceAsStream("/shopapi/" + name)) {
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return JsonParser.parseReader(r).getAsJsonObject();
                }
            }
            Path file = Path.of(System.getProperty("shopapi.data", "stubs/shop-api/data"), "shopapi", name);
            return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("shop-api data file missing: " + name, e);
        }
    }

    // ---- app info ----

    /**
     * v1/app/info. The caller's platform item is a forced update when a required version is set and
     * the caller's version (the version query, else the app-version header) is lower or unknown.
     */
    JsonObject appInfo(String version, String phone, String requiredVersion, boolean maintenance, String base, String web) {
        String platform = "ios".equalsIgnoreCase(phone) ? "iOS" : "aOS";
        JsonObject data = new JsonObject();
        data.add("aOSForceItem", forceItem("aOS", platform, version, requiredVersion, base));
        data.add("iOSForceItem", forceItem("iOS", platform, version, requiredVersion, base));
        JsonObject site = new JsonObject();
        site.addProperty("isMaintenanceSiteOn", maintenance);
        site.addProperty("landingUrl", web + app.get("maintenancePath").getAsString());
        data.add("maintenanceSiteItem", site);
        JsonObject urls = new JsonObject();
        urls.addProperty("cartUrl", web + app.get("cartPath").getAsString());
        urls.addProperty("loginUrl", web + app.get("loginPath").getAsString());
        urls.addProperty("myInfoUrl", web + app.get("myInfoPath").getAsString());
        data.add("urlInfoItem", urls);
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.add("type", app.get("type"));
        return o;
    }

    private JsonObject forceItem(String platform, String caller, String version, String required, String base) {
        boolean force = platform.equals(caller) && required != null && (version == null || compareVersions(version, required) < 0);
        JsonObject o = new JsonObject();
        o.addProperty("bannerImageUrl", base + "images/app/" + app.get("bannerImage").getAsString() + ".png");
        o.add("forceUpdateAlertContent", app.get("forceUpdateAlertContent"));
        o.add("forceUpdateAlertTitle", app.get("forceUpdateAlertTitle"));
        o.addProperty("isForceUpdate", force);
        o.addProperty("splashImageUrl", base + "images/app/" + app.get("splashImage").getAsString() + ".png");
        o.add("splashImageType", app.get("splashImageType"));
        o.add("storeUrl", app.getAsJsonObject("storeUrl").get(platform));
        o.addProperty("targetVersion", force ? required : app.getAsJsonObject("latestVersion").get(platform).getAsString());
        return o;
    }

    static boolean isVersion(String v) {
        return v != null && v.matches("\\d+(\\.\\d+)*");
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? Integer.parseInt(x[i]) : 0, q = i < y.length ? Integer.parseInt(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    // ---- home tabs ----

    /** v1/app/main/info: a ModuleItem of type MainNavigation holding AppMainInfo. */
    JsonObject mainInfo(String base, String web) {
        JsonObject colors = home.getAsJsonObject("tabColors");
        JsonArray tabs = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("tabs")) {
            JsonObject spec = e.getAsJsonObject();
            JsonObject t = new JsonObject();
            t.add("type", spec.get("type"));
            t.addProperty("apiUrl", spec.has("api") ? base + spec.get("api").getAsString()
                : spec.has("page") ? base + "v1/pages/" + spec.get("page").getAsString() : null);
            t.addProperty("webUrl", web + spec.get("webPath").getAsString());
            t.add("title", spec.get("title"));
            t.add("selected", colors.get("selected"));
            t.add("deselected", colors.get("deselected"));
            t.add("isNew", spec.get("isNew"));
            t.add("trackingInfos", JsonNull.INSTANCE);
            tabs.add(t);
        }
        JsonObject data = new JsonObject();
        data.add("tabList", tabs);
        data.add("logoPlay", gnb(base, web));
        data.add("floatingBanner", floatingBanner(base, web));
        JsonObject o = new JsonObject();
        o.addProperty("type", "MainNavigation");
        o.add("data", data);
        return o;
    }

    JsonObject gnb(String base, String web) {
        JsonObject logo = home.getAsJsonObject("logo");
        JsonObject o = new JsonObject();
        o.add("logoType", logo.get("logoType"));
        o.addProperty("logoUrl", base + "images/app/" + logo.get("image").getAsString() + ".png");
        o.addProperty("landingUrl", web + logo.get("landingPath").getAsString());
        return o;
    }

    JsonObject floatingBanner(String base, String web) {
        JsonObject banner = banners.get(home.get("floatingBanner").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("imageType", "Static");
        o.addProperty("imageUrl", bannerImage(banner, base));
        o.addProperty("landingUrl", web + banner.get("landingPath").getAsString());
        return o;
    }

    /** The title of the tab whose web path is path, or null. */
    String tabTitle(String path) {
        for (JsonElement e : home.getAsJsonArray("tabs")) {
            if (e.getAsJsonObject().get("webPath").getAsString().equals(path)) return e.getAsJsonObject().get("title").getAsString();
        }
        return null;
    }

    /**
     * Fills the template pages.{name}. vars holds base, web and the page's own variables; it gets
     * gnb, floatingEvent, moduleSets, sortSel (the shown sort) and selCat (the top-level category
     * of the _category filter, else the first, with its index).
     */
    JsonElement page(String name, Vars vars) {
        JsonElement spec = pages.get(name);
        if (spec == null) throw new ApiError(404, "not_found", "페이지가 없습니다: " + name);
        String base = base(vars), web = web(vars);
        vars.put("gnb", gnb(base, web)).put("floatingEvent", floatingBanner(base, web)).put("moduleSets", catalog.get("moduleSets"))
            .put("sortSel", vars.get("_sort").isJsonNull() ? "popular" : vars.get("_sort").getAsString());
        if (vars.raw("kwq") == null) vars.put("kwq", "");
        List<JsonObject> top = categories.values().stream().filter(c -> c.get("depth").getAsInt() == 1).toList();
        String code = vars.get("_category").isJsonNull() ? "" : vars.get("_category").getAsString();
        int index = Math.max(0, top.stream().map(c -> c.get("code").getAsString()).toList().indexOf(code.isEmpty() ? "" : code.substring(0, 1)));
        JsonObject sel = category(top.get(index), base, web);
        sel.addProperty("index", index);
        vars.put("selCat", sel);
        return templates.expand(spec, vars);
    }

    // ---- catalogue queries ----

    /** What a product list asks for; null and empty fields don't narrow it. */
    static final class Query {
        String keyword;
        List<String> refine = List.of();
        Integer brand;
        String category;
        String flag;
        List<String> f = List.of();
        String sort = "popular";
    }

    /** The sort name of s (a name or its index); null when s is none of them. */
    static String sortName(String s) {
        if (s == null || s.isEmpty()) return "popular";
        if (s.matches("\\d")) return Integer.parseInt(s) < SORTS.size() ? SORTS.get(Integer.parseInt(s)) : null;
        return SORTS.contains(s) ? s : null;
    }

    static String checkedSort(String s) {
        String name = sortName(s);
        if (name == null) throw new ApiError(400, "invalid_request", "정렬은 " + SORTS + " 중 하나여야 합니다: " + s);
        return name;
    }

    /** The category with this code or integer id ("0" = none); 400 when unknown. */
    JsonObject category(String codeOrId) {
        if (codeOrId == null || codeOrId.isEmpty() || codeOrId.equals("0")) return null;
        for (JsonObject c : categories.values()) {
            if (c.get("code").getAsString().equals(codeOrId) || c.get("id").getAsString().equals(codeOrId)) return c;
        }
        throw new ApiError(400, "invalid_request", "알 수 없는 카테고리입니다: " + codeOrId);
    }

    /** Products matching keyword (every word), refine words, brand, category and flag; f is not applied. */
    List<JsonObject> match(Query q) {
        List<String> words = new ArrayList<>(q.refine);
        if (q.keyword != null) words.addAll(List.of(q.keyword.trim().split("\\s+")));
        words.removeIf(String::isEmpty);
        return products.values().stream()
            .filter(p -> words.stream().allMatch(w -> text(p).contains(w.toLowerCase(Locale.ROOT))))
            .filter(p -> q.brand == null || p.get("brandCode").getAsInt() == q.brand)
            .filter(p -> q.category == null || p.get("category").getAsString().startsWith(q.category))
            .filter(p -> q.flag == null || q.flag.equals(type(p)))
            .sorted(comparator(q.sort))
            .collect(Collectors.toList());
    }

    private String text(JsonObject p) {
        JsonObject b = brands.get(p.get("brandCode").getAsInt());
        StringBuilder s = new StringBuilder(p.get("name").getAsString()).append(' ').append(b.get("name").getAsString())
            .append(' ').append(b.get("nameEn").getAsString());
        for (String c = p.get("category").getAsString(); c != null; c = str(categories.get(c), "parent")) {
            s.append(' ').append(categories.get(c).get("name").getAsString());
        }
        p.getAsJsonArray("colors").forEach(c -> s.append(' ').append(c.getAsString()));
        return s.toString().toLowerCase(Locale.ROOT);
    }

    static String type(JsonObject p) {
        return flag(p, "outlet") ? "outlet" : flag(p, "boutique") ? "boutique" : "normal";
    }

    static boolean flag(JsonObject p, String name) {
        return p.has(name) && p.get(name).getAsBoolean();
    }

    /** The products of list that every filter token of f (ct: br: cl: sp: ep: sh: pt: so: dc:) lets through. */
    List<JsonObject> filter(List<JsonObject> list, List<String> f) {
        List<JsonObject> out = new ArrayList<>(list);
        Map<String, List<String>> byKey = new LinkedHashMap<>();
        for (String t : f) {
            int i = t.indexOf(':');
            if (i < 1) throw new ApiError(400, "invalid_request", "알 수 없는 필터입니다: " + t);
            byKey.computeIfAbsent(t.substring(0, i), k -> new ArrayList<>()).add(t.substring(i + 1));
        }
        for (Map.Entry<String, List<String>> e : byKey.entrySet()) {
            List<String> v = e.getValue();
            switch (e.getKey()) {
                case "ct" -> out.removeIf(p -> v.stream().noneMatch(c -> p.get("category").getAsString().startsWith(c)));
                case "br" -> out.removeIf(p -> !v.contains(p.get("brandCode").getAsString()));
                case "cl" -> out.removeIf(p -> v.stream().noneMatch(c -> p.getAsJsonArray("colors").contains(new JsonPrimitive(c))));
                case "sp" -> out.removeIf(p -> p.get("sellPrice").getAsLong() < number(v.get(0)));
                case "ep" -> out.removeIf(p -> p.get("sellPrice").getAsLong() > number(v.get(0)));
                case "sh" -> out.removeIf(p -> !v.contains(flag(p, "freeShipping") ? "free" : "paid"));
                case "pt" -> out.removeIf(p -> !v.contains(type(p)));
                case "so" -> out.removeIf(p -> flag(p, "soldOut"));
                case "dc" -> out.removeIf(p -> discountRate(p) == 0);
                default -> throw new ApiError(400, "invalid_request", "알 수 없는 필터입니다: " + e.getKey() + ":" + v.get(0));
            }
        }
        return out;
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (NumberFormatException e) {
            throw new ApiError(400, "invalid_request", "가격 필터는 숫자여야 합니다: " + s);
        }
    }

    private static Comparator<JsonObject> comparator(String sort) {
        return switch (sort) {
            case "new" -> Comparator.comparing((JsonObject p) -> p.get("regDate").getAsString()).reversed();
            case "low_price" -> Comparator.comparingInt(p -> p.get("sellPrice").getAsInt());
            case "high_price" -> Comparator.comparingInt((JsonObject p) -> p.get("sellPrice").getAsInt()).reversed();
            case "discount" -> Comparator.comparingInt((JsonObject p) -> discountRate(p)).reversed();
            default -> Comparator.comparingInt((JsonObject p) -> p.get("sales").getAsInt()).reversed();
        };
    }

    static int discountRate(JsonObject p) {
        return discountRate(p.get("normalPrice").getAsInt(), p.get("sellPrice").getAsInt());
    }

    static int discountRate(int normal, int sell) {
        return normal <= sell ? 0 : Math.round((normal - sell) * 100f / normal);
    }

    /** Counts a search for the trend and rapid-rise lists. */
    synchronized void countSearch(String keyword) {
        searchCounts.merge(keyword, 1, Integer::sum);
        searchRise.merge(keyword, 1, Integer::sum);
    }

    /** Keywords by their search count (trend) or by their rise (rapid), highest first. */
    synchronized List<String> topKeywords(boolean rise, int limit) {
        return (rise ? searchRise : searchCounts).entrySet().stream()
            .sorted(Map.Entry.<String, Integer>comparingByValue().reversed()).limit(limit).map(Map.Entry::getKey).toList();
    }

    /** Catalogue words that contain part: keywords, product, brand and category names, best first. */
    List<String> autoComplete(String part, String flag, int limit) {
        String q = part.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) return List.of();
        Set<String> out = new LinkedHashSet<>();
        List<JsonObject> pool = products.values().stream().filter(p -> flag == null || flag.equals(type(p))).toList();
        topKeywords(false, 1000).stream().filter(k -> k.toLowerCase(Locale.ROOT).contains(q))
            .filter(k -> pool.stream().anyMatch(p -> text(p).contains(k.toLowerCase(Locale.ROOT)))).forEach(out::add);
        for (JsonObject p : pool) {
            JsonObject b = brands.get(p.get("brandCode").getAsInt());
            for (String s : List.of(b.get("name").getAsString(), b.get("nameEn").getAsString(), p.get("name").getAsString(), categories.get(p.get("category").getAsString()).get("name").getAsString())) {
                if (s.toLowerCase(Locale.ROOT).contains(q)) out.add(s);
            }
        }
        return out.stream().sorted(Comparator.comparingInt((String s) -> s.toLowerCase(Locale.ROOT).indexOf(q))).limit(limit).toList();
    }

    /** The brand whose Korean or English name is the whole keyword, or null. */
    JsonObject brandNamed(String keyword) {
        String k = keyword.trim();
        return brands.values().stream().filter(b -> b.get("name").getAsString().equalsIgnoreCase(k) || b.get("nameEn").getAsString().equalsIgnoreCase(k))
            .findFirst().orElse(null);
    }

    JsonObject deal(int serialNo) {
        return deals.get(serialNo);
    }

    /** ongoing, upcoming or ended, by the deal's start and end. */
    String dealState(JsonObject d) {
        long now = System.currentTimeMillis(), start = at(d, "startOffsetMinutes"), end = start + d.get("durationMinutes").getAsLong() * 60_000;
        return now < start ? "upcoming" : now < end ? "ongoing" : "ended";
    }

    long at(JsonObject o, String offsetKey) {
        return started + o.get(offsetKey).getAsLong() * 60_000;
    }

    // ---- variables of list elements ----

    /** A product's variables; wishes marks wished items, dealPrice (or null) replaces its price. */
    JsonObject item(JsonObject p, Collection<Integer> wishes, Integer dealPrice, String base, String web) {
        int no = p.get("itemNo").getAsInt(), normal = p.get("normalPrice").getAsInt();
        int sell = dealPrice != null ? dealPrice : p.get("sellPrice").getAsInt(), rate = discountRate(normal, sell);
        JsonObject b = brands.get(p.get("brandCode").getAsInt());
        JsonObject c = categories.get(p.get("category").getAsString());
        JsonObject o = new JsonObject();
        o.addProperty("no", no);
        o.add("name", p.get("name"));
        o.add("brand", b.get("name"));
        o.add("brandEn", b.get("nameEn"));
        o.add("brandCode", b.get("brandCode"));
        o.addProperty("image", productImage(no, base));
        JsonArray images = new JsonArray();
        for (int i = 0; i < Math.max(1, p.getAsJsonArray("colors").size()); i++) images.add(base + "images/product/" + no + (i == 0 ? "" : "_" + i) + ".png");
        o.add("images", images);
        o.addProperty("landing", web + "/m/product/product_detail?product_number=" + no);
        o.addProperty("zoom", web + "/m/product/zoom?product_number=" + no);
        o.addProperty("price", sell);
        o.addProperty("sellPrice", String.valueOf(sell));
        o.addProperty("listPrice", String.valueOf(normal));
        o.addProperty("normalPrice", rate > 0 ? String.valueOf(normal) : null);
        o.addProperty("discountRate", rate > 0 ? String.valueOf(rate) : null);
        o.addProperty("rate", String.valueOf(rate));
        o.addProperty("hasDiscount", rate > 0);
        o.addProperty("soldOut", flag(p, "soldOut"));
        o.addProperty("freeShipping", flag(p, "freeShipping"));
        o.addProperty("type", type(p));
        o.add("category", c.get("code"));
        o.add("categoryId", c.get("id"));
        o.add("categoryName", c.get("name"));
        o.add("colors", p.get("colors"));
        o.add("options", p.get("options"));
        o.addProperty("optionExpand", false);
        o.addProperty("likeCount", String.valueOf(p.get("sales").getAsInt() / 10));
        List<Integer> stars = new ArrayList<>();
        catalog.getAsJsonArray("reviews").forEach(r -> { if (r.getAsJsonObject().get("itemNo").getAsInt() == no) stars.add(r.getAsJsonObject().get("star").getAsInt()); });
        o.addProperty("reviewScore", stars.isEmpty() ? null : String.format(Locale.ROOT, "%.1f", stars.stream().mapToInt(Integer::intValue).average().orElse(0)));
        o.addProperty("wished", wishes != null && wishes.contains(no));
        return o;
    }

    JsonObject brand(JsonObject b, Collection<Integer> wishes, String base, String web) {
        int code = b.get("brandCode").getAsInt();
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.add("name", b.get("name"));
        o.add("nameEn", b.get("nameEn"));
        o.addProperty("image", base + "images/brand/" + code + ".png");
        o.addProperty("thumbnail", base + "images/brand/" + code + "_thumb.png");
        o.addProperty("landing", web + "/m/product/product_search?brand=" + code);
        o.addProperty("count", products.values().stream().filter(p -> p.get("brandCode").getAsInt() == code).count());
        o.addProperty("sales", brandSales(code));
        o.addProperty("wished", wishes != null && wishes.contains(code));
        return o;
    }

    private int brandSales(int code) {
        return products.values().stream().filter(p -> p.get("brandCode").getAsInt() == code).mapToInt(p -> p.get("sales").getAsInt()).sum();
    }

    JsonObject category(JsonObject c, String base, String web) {
        String code = c.get("code").getAsString();
        JsonObject o = c.deepCopy();
        o.addProperty("image", base + "images/category/" + code + ".png");
        o.addProperty("selectedImage", base + "images/category/" + code + "_on.png");
        o.addProperty("param", categoryParam(code));
        o.addProperty("apiParam", code.length() == 1 ? "headerCategoryCode" : code.length() == 3 ? "largeCategoryCode" : "mediumCategoryCode");
        o.addProperty("landing", web + "/m/product/product_search?" + categoryParam(code) + "=" + code);
        o.addProperty("header", code.substring(0, 1));
        o.addProperty("large", code.length() >= 3 ? code.substring(0, 3) : null);
        o.addProperty("medium", code.length() >= 5 ? code : null);
        o.addProperty("count", products.values().stream().filter(p -> p.get("category").getAsString().startsWith(code)).count());
        return o;
    }

    static String categoryParam(String code) {
        return code.length() == 1 ? "header_category" : code.length() == 3 ? "category1" : "category2";
    }

    JsonObject banner(JsonObject b, String base, String web) {
        JsonObject o = b.deepCopy();
        o.addProperty("image", bannerImage(b, base));
        o.addProperty("landing", web + b.get("landingPath").getAsString());
        return o;
    }

    private static String bannerImage(JsonObject banner, String base) {
        return base + "images/banner/" + banner.get("id").getAsString() + ".png";
    }

    static String productImage(int itemNo, String base) {
        return base + "images/product/" + itemNo + ".png";
    }

    /** The colour of an image under /images/: a banner's own colour, else one made from the name. */
    int imageColor(String path) {
        String name = path.substring(path.lastIndexOf('/') + 1).replace(".png", "");
        if (path.startsWith("/images/banner/") && banners.containsKey(name)) {
            return Integer.parseInt(banners.get(name).get("color").getAsString().substring(1), 16);
        }
        int h = path.hashCode();
        return 0x808080 | (h & 0x7F7F7F);
    }

    // ---- list sources of the templates ----

    @SuppressWarnings("unchecked")
    private static Collection<Integer> ints(Vars v, String name) {
        return (Collection<Integer>) v.raw(name);
    }

    private static String str(JsonObject o, String key) {
        return Sessions.str(o, key);
    }

    private static String base(Vars v) { return v.get("base").getAsString(); }

    private static String web(Vars v) { return v.get("web").getAsString(); }

    @SuppressWarnings("unchecked")
    private void registerSources() {
        // products: category, brand, flag, keyword, items, exclude, sort, offset, limit; a selection
        // without its own category takes the page's category filter (_category), and the page's
        // sort (_sort) wins over the selection's.
        templates.source("products", (p, v) -> {
            Query q = new Query();
            q.keyword = str(p, "keyword");
            q.category = str(p, "category") != null ? str(p, "category") : v.get("_category").isJsonNull() ? null : v.get("_category").getAsString();
            q.brand = str(p, "brand") == null || str(p, "brand").isEmpty() ? null : Integer.valueOf(str(p, "brand"));
            q.flag = str(p, "flag");
            q.sort = !v.get("_sort").isJsonNull() ? v.get("_sort").getAsString() : str(p, "sort") != null ? str(p, "sort") : "popular";
            List<JsonObject> list = new ArrayList<>(match(q));
            if (p.has("items")) list = strings(p.getAsJsonArray("items")).stream().map(n -> products.get(Integer.valueOf(n))).toList();
            if (p.has("exclude")) {
                List<String> ex = strings(p.getAsJsonArray("exclude"));
                list = list.stream().filter(x -> !ex.contains(x.get("itemNo").getAsString())).toList();
            }
            return items(slice(list, p), v, null);
        });
        // results: the current page of the search in _search.
        templates.source("results", (p, v) -> items(((Search) v.raw("_search")).page(), v, null));
        // deals: state (ongoing, upcoming, all), category, sort, limit.
        templates.source("deals", (p, v) -> {
            String state = str(p, "state") == null ? "all" : str(p, "state");
            String cat = str(p, "category") != null ? str(p, "category") : v.get("_category").isJsonNull() ? null : v.get("_category").getAsString();
            String sort = !v.get("_sort").isJsonNull() ? v.get("_sort").getAsString() : "popular";
            Map<Integer, Integer> alarms = (Map<Integer, Integer>) v.raw("_alarms");
            List<JsonObject> ds = deals.values().stream()
                .filter(d -> state.equals("all") ? !dealState(d).equals("ended") : dealState(d).equals(state))
                .filter(d -> cat == null || products.get(d.get("itemNo").getAsInt()).get("category").getAsString().startsWith(cat))
                .sorted(Comparator.comparing((JsonObject d) -> {
                    JsonObject dealt = products.get(d.get("itemNo").getAsInt()).deepCopy();
                    dealt.add("sellPrice", d.get("dealPrice"));
                    return dealt;
                }, comparator(sort)))
                .toList();
            List<Vars> out = new ArrayList<>();
            for (JsonObject d : slice(ds, p)) {
                JsonObject pr = products.get(d.get("itemNo").getAsInt());
                long start = at(d, "startOffsetMinutes"), end = start + d.get("durationMinutes").getAsLong() * 60_000;
                JsonObject dv = new JsonObject();
                dv.add("serialNo", d.get("hotdealSerialNo"));
                dv.addProperty("start", UTC.format(Instant.ofEpochMilli(start)));
                dv.addProperty("end", UTC.format(Instant.ofEpochMilli(end)));
                dv.addProperty("state", dealState(d));
                dv.addProperty("ongoing", dealState(d).equals("ongoing"));
                long days = (end - System.currentTimeMillis()) / 86_400_000L;
                dv.addProperty("remain", days < 1 ? "오늘 마감" : days + "일 남음");
                dv.add("stock", d.get("stock"));
                dv.addProperty("alarms", String.valueOf(d.get("alarms").getAsInt() + (alarms == null ? 0 : alarms.getOrDefault(d.get("hotdealSerialNo").getAsInt(), 0))));
                out.add(v.child().put("deal", dv).put("item", item(pr, ints(v, "_wishes"), d.get("dealPrice").getAsInt(), base(v), web(v))));
            }
            return out;
        });
        // brands: codes (else all, best-selling first), limit; rankChange compares with the rank by product count.
        templates.source("brands", (p, v) -> {
            List<JsonObject> bs = new ArrayList<>();
            if (p.has("codes")) p.getAsJsonArray("codes").forEach(e -> { if (!e.isJsonNull() && brands.containsKey(e.getAsInt())) bs.add(brands.get(e.getAsInt())); });
            else brands.values().stream().sorted(Comparator.comparingInt((JsonObject b) -> brandSales(b.get("brandCode").getAsInt())).reversed()).forEach(bs::add);
            List<Integer> byCount = brands.values().stream().sorted(Comparator.comparingLong((JsonObject b) -> products.values().stream()
                .filter(x -> x.get("brandCode").equals(b.get("brandCode"))).count()).reversed()).map(b -> b.get("brandCode").getAsInt()).toList();
            List<Vars> out = new ArrayList<>();
            List<JsonObject> sliced = slice(bs, p);
            for (int i = 0; i < sliced.size(); i++) {
                JsonObject b = brand(sliced.get(i), ints(v, "_brandWishes"), base(v), web(v));
                int change = byCount.indexOf(b.get("code").getAsInt()) - i;
                b.addProperty("rankChange", String.valueOf(Math.abs(change)));
                b.addProperty("rankChangeType", change > 0 ? "UP" : change < 0 ? "DOWN" : "SAME");
                out.add(v.child().put("brand", b));
            }
            return out;
        });
        // categories: parent (code; empty = the top level), codes, limit.
        templates.source("categories", (p, v) -> {
            String parent = str(p, "parent") == null || str(p, "parent").isEmpty() ? null : str(p, "parent");
            List<JsonObject> cs = new ArrayList<>();
            if (p.has("codes")) p.getAsJsonArray("codes").forEach(e -> cs.add(categories.get(e.getAsString())));
            else categories.values().stream().filter(c -> parent == null ? c.get("depth").getAsInt() == 1 : parent.equals(str(c, "parent"))).forEach(cs::add);
            return Templates.elements(v, "cat", slice(cs, p).stream().map(c -> category(c, base(v), web(v))).toList());
        });
        templates.source("banners", (p, v) -> {
            List<JsonObject> bs = new ArrayList<>();
            p.getAsJsonArray("ids").forEach(e -> bs.add(banners.get(e.getAsString())));
            return Templates.elements(v, "banner", bs.stream().map(b -> banner(b, base(v), web(v))).toList());
        });
        templates.source("reviews", (p, v) -> {
            List<Vars> out = new ArrayList<>();
            for (JsonObject r : slice(objects(catalog.getAsJsonArray("reviews")), p)) {
                out.add(v.child().put("review", r).put("item", item(products.get(r.get("itemNo").getAsInt()), ints(v, "_wishes"), null, base(v), web(v))));
            }
            return out;
        });
        templates.source("magazines", (p, v) -> Templates.elements(v, "mag", slice(objects(catalog.getAsJsonArray("magazines")), p).stream().map(m -> {
            JsonObject o = m.deepCopy();
            o.addProperty("image", base(v) + "images/magazine/" + m.get("id").getAsInt() + ".png");
            o.addProperty("landing", web(v) + "/m/etc/magazine?no=" + m.get("id").getAsInt());
            return o;
        }).toList()));
        // keywords: which = recommend | trend | rapid | related (to _search) | refine (brands and colours of _search).
        templates.source("keywords", (p, v) -> {
            Search s = (Search) v.raw("_search");
            List<String> words = switch (str(p, "which")) {
                case "recommend" -> strings(catalog.getAsJsonObject("keywords").getAsJsonArray("recommend"));
                case "trend" -> topKeywords(false, 20);
                case "rapid" -> topKeywords(true, 5);
                case "related" -> s.related();
                case "refine" -> s.refinements();
                default -> throw new IllegalStateException("templates.json: unknown keywords " + str(p, "which"));
            };
            List<String> selected = s == null ? List.of() : s.query.refine;
            List<JsonObject> kws = new ArrayList<>();
            for (String w : words) {
                JsonObject k = new JsonObject();
                k.addProperty("keyword", w);
                k.addProperty("selected", selected.contains(w));
                k.addProperty("landing", web(v) + "/m/product/product_search?keyword=" + java.net.URLEncoder.encode(w, StandardCharsets.UTF_8));
                kws.add(k);
            }
            return Templates.elements(v, "kw", slice(kws, p));
        });
        // facets: facet = brand | color | category (parent) | price | type | shipping | fee, over _search.
        templates.source("facets", (p, v) -> Templates.elements(v, "facet", ((Search) v.raw("_search")).facets(str(p, "facet"), str(p, "parent"))));
        // list: each element of "of", as x.
        templates.source("list", (p, v) -> Templates.elements(v, "x", objects(p.getAsJsonArray("of"))));
    }

    private List<Vars> items(List<JsonObject> list, Vars v, Integer dealPrice) {
        List<Vars> out = new ArrayList<>();
        for (JsonObject p : list) out.add(v.child().put("item", item(p, ints(v, "_wishes"), dealPrice, base(v), web(v))));
        return out;
    }

    private static <T> List<T> slice(List<T> list, JsonObject p) {
        int offset = p.has("offset") ? p.get("offset").getAsInt() : 0, limit = p.has("limit") ? p.get("limit").getAsInt() : Integer.MAX_VALUE;
        return list.stream().skip(offset).limit(limit).toList();
    }

    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsJsonObject()));
        return out;
    }

    static List<String> strings(JsonArray a) {
        List<String> out = new ArrayList<>();
        a.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /** The JSON form of a plain value (string, number, boolean, JSON); null for others. */
    static JsonElement json(Object o) {
        if (o instanceof JsonElement e) return e;
        if (o instanceof String s) return new JsonPrimitive(s);
        if (o instanceof Number n) return new JsonPrimitive(n);
        if (o instanceof Boolean b) return new JsonPrimitive(b);
        return JsonNull.INSTANCE;
    }

    // ---- a search ----

    /** One search: the matches of its query, those its filters let through, and the asked page of them. */
    final class Search {
        final Query query;
        final List<JsonObject> base;
        final List<JsonObject> results;
        final int pageNo, pageSize;

        Search(Query query, int pageNo, int pageSize) {
            this.query = query;
            this.base = match(query);
            this.results = filter(base, query.f);
            this.pageNo = pageNo;
            this.pageSize = pageSize;
        }

        List<JsonObject> page() {
            return results.stream().skip((long) (pageNo - 1) * pageSize).limit(pageSize).toList();
        }

        boolean hasNext() {
            return (long) pageNo * pageSize < results.size();
        }

        /** Other searched keywords whose products share a category with these results. */
        List<String> related() {
            if (query.keyword == null) return List.of();
            Set<String> cats = base.stream().map(p -> p.get("category").getAsString().substring(0, 3)).collect(Collectors.toSet());
            return topKeywords(false, 1000).stream().filter(k -> !k.equals(query.keyword.trim()))
                .filter(k -> products.values().stream().anyMatch(p -> cats.contains(p.get("category").getAsString().substring(0, 3)) && text(p).contains(k.toLowerCase(Locale.ROOT))))
                .limit(6).toList();
        }

        /** Words that narrow the matches: their brands and colours (selected ones first). */
        List<String> refinements() {
            Set<String> out = new LinkedHashSet<>(query.refine);
            Query wide = new Query();
            wide.keyword = query.keyword;
            wide.brand = query.brand;
            wide.category = query.category;
            wide.flag = query.flag;
            for (JsonObject p : match(wide)) {
                out.add(brands.get(p.get("brandCode").getAsInt()).get("name").getAsString());
                p.getAsJsonArray("colors").forEach(c -> out.add(c.getAsString()));
            }
            return out.stream().limit(8).toList();
        }

        /** The facet values of the matches with their counts, selected when f holds their token. */
        List<JsonObject> facets(String facet, String parent) {
            List<JsonObject> out = new ArrayList<>();
            switch (facet) {
                case "brand" -> group(p -> p.get("brandCode").getAsString()).forEach((code, n) -> {
                    JsonObject b = brands.get(Integer.parseInt(code));
                    JsonObject o = value(b.get("nameEn").getAsString(), "br:" + code, n);
                    o.addProperty("code", Integer.parseInt(code));
                    o.add("koreanTitle", b.get("name"));
                    out.add(o);
                });
                case "color" -> {
                    Map<String, Integer> counts = new LinkedHashMap<>();
                    base.forEach(p -> p.getAsJsonArray("colors").forEach(c -> counts.merge(c.getAsString(), 1, Integer::sum)));
                    counts.forEach((c, n) -> {
                        JsonObject o = value(c, "cl:" + c, n);
                        o.add("bgColor", catalog.getAsJsonObject("colors").get(c));
                        out.add(o);
                    });
                }
                case "category" -> categories.values().stream()
                    .filter(c -> parent == null || parent.isEmpty() ? c.get("depth").getAsInt() == 1 : parent.equals(str(c, "parent")))
                    .forEach(c -> {
                        String code = c.get("code").getAsString();
                        long n = base.stream().filter(p -> p.get("category").getAsString().startsWith(code)).count();
                        if (n == 0) return;
                        JsonObject o = value(c.get("name").getAsString(), "ct:" + code, (int) n);
                        JsonObject cv = category(c, "", "");
                        for (String k : List.of("code", "header", "large", "medium", "param", "apiParam")) o.add(k, cv.get(k));
                        o.addProperty("selected", query.f.contains("ct:" + code) || code.equals(query.category));
                        out.add(o);
                    });
                case "price" -> catalog.getAsJsonArray("priceRanges").forEach(r -> {
                    long lo = r.getAsJsonArray().get(0).getAsLong(), hi = r.getAsJsonArray().get(1).getAsLong();
                    String token = (lo > 0 ? "sp:" + lo : "") + (lo > 0 && hi > 0 ? "," : "") + (hi > 0 ? "ep:" + hi : "");
                    int n = (int) base.stream().filter(p -> p.get("sellPrice").getAsLong() >= lo && (hi == 0 || p.get("sellPrice").getAsLong() <= hi)).count();
                    JsonObject o = value((lo > 0 ? won(lo) : "") + "~" + (hi > 0 ? won(hi) : ""), token, n);
                    o.addProperty("selected", priceFilter().equals(token));
                    o.addProperty("start", lo);
                    o.addProperty("end", hi);
                    out.add(o);
                });
                case "type" -> group(DataSet::type).forEach((t, n) -> out.add(value(switch (t) {
                    case "outlet" -> "아울렛";
                    case "boutique" -> "부티크";
                    default -> "일반";
                }, "pt:" + t, n)));
                case "shipping" -> out.add(value("무료배송", "sh:free", (int) base.stream().filter(p -> flag(p, "freeShipping")).count()));
                case "fee" -> out.add(value("유료배송", "sh:paid", (int) base.stream().filter(p -> !flag(p, "freeShipping")).count()));
                default -> throw new IllegalStateException("templates.json: unknown facet " + facet);
            }
            return out;
        }

        private Map<String, Integer> group(Function<JsonObject, String> key) {
            Map<String, Integer> counts = new LinkedHashMap<>();
            base.forEach(p -> counts.merge(key.apply(p), 1, Integer::sum));
            return counts;
        }

        private JsonObject value(String title, String token, int count) {
            JsonObject o = new JsonObject();
            o.addProperty("title", title);
            o.addProperty("filter", token);
            o.addProperty("count", String.valueOf(count));
            o.addProperty("selected", query.f.contains(token));
            return o;
        }

        /** The f tokens sp/ep as one filter string ("sp:1000,ep:5000"), "" when none. */
        String priceFilter() {
            String sp = query.f.stream().filter(t -> t.startsWith("sp:")).findFirst().orElse(null);
            String ep = query.f.stream().filter(t -> t.startsWith("ep:")).findFirst().orElse(null);
            return (sp == null ? "" : sp) + (sp != null && ep != null ? "," : "") + (ep == null ? "" : ep);
        }

        /** The search's variables (search.*) for the templates. */
        JsonObject vars() {
            JsonObject o = new JsonObject();
            o.addProperty("keyword", query.keyword);
            o.addProperty("total", results.size());
            o.addProperty("countTitle", "상품 " + results.size() + "개");
            o.addProperty("pageNo", pageNo);
            o.addProperty("firstPage", pageNo == 1);
            o.addProperty("empty", results.isEmpty());
            o.addProperty("filtered", !query.f.isEmpty());
            o.addProperty("keywordFirstPage", query.keyword != null && !query.keyword.isBlank() && pageNo == 1);
            o.addProperty("freeOnly", query.f.contains("sh:free"));
            o.addProperty("discountOnly", query.f.contains("dc:only"));
            o.addProperty("inStockOnly", query.f.contains("so:exclude"));
            o.addProperty("sort", query.sort);
            o.addProperty("brand", query.brand);
            o.addProperty("brandName", query.brand == null ? null : brands.get(query.brand) == null ? null : brands.get(query.brand).get("nameEn").getAsString());
            o.addProperty("category", query.category);
            o.addProperty("categoryName", query.category == null ? null : categories.get(query.category).get("name").getAsString());
            o.addProperty("flag", query.flag);
            o.addProperty("params", (query.keyword == null ? "" : "keyword=" + Shop.enc(query.keyword.trim()))
                + (query.keyword != null && query.brand != null ? "&" : "") + (query.brand == null ? "" : "brandCode=" + query.brand));
            o.addProperty("webPath", "outlet".equals(query.flag) ? "/m/product/outlet_search" : "boutique".equals(query.flag) ? "/m/product/boutique_search" : "/m/product/product_search");
            String price = priceFilter();
            boolean preset = false;
            for (JsonObject f : facets("price", null)) preset |= f.get("filter").getAsString().equals(price);
            o.addProperty("customPrice", !price.isEmpty() && !preset);
            o.addProperty("priceFilter", price);
            query.f.stream().filter(t -> t.startsWith("sp:")).findFirst().ifPresent(t -> o.addProperty("sp", Long.parseLong(t.substring(3))));
            query.f.stream().filter(t -> t.startsWith("ep:")).findFirst().ifPresent(t -> o.addProperty("ep", Long.parseLong(t.substring(3))));
            o.addProperty("priceTitle", (o.has("sp") ? won(o.get("sp").getAsLong()) : "") + "~" + (o.has("ep") ? won(o.get("ep").getAsLong()) : ""));
            return o;
        }
    }

    static String won(long n) {
        return String.format(Locale.ROOT, "%,d원", n);
    }
}
