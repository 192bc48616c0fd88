// Stand-in for the shop's backend, which can't be had: its data set (catalogue, app info, home
// tabs and page specs, members) and the answers built from it (app info, main info, module pages).
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

final class DataSet {
    /** Sort orders of product selections (page query "sort"). */
    static final List<String> SORTS = List.of("popular", "new", "low_price", "high_price", "discount");

    final JsonObject app;
    final JsonObject home;
    final JsonObject users;
    final Map<Integer, JsonObject> products = new LinkedHashMap<>();
    final Map<Integer, JsonObject> brands = new LinkedHashMap<>();
    final Map<String, JsonObject> banners = new LinkedHashMap<>();
    /** Category code to name; a category's code is the prefix of its children's codes. */
    final Map<String, String> categories = new LinkedHashMap<>();

    private DataSet(JsonObject app, JsonObject home, JsonObject catalog, JsonObject users) {
        this.app = app;
        this.home = home;
        this.users = users;
        catalog.getAsJsonArray("products").forEach(e -> products.put(e.getAsJsonObject().get("itemNo").getAsInt(), e.getAsJsonObject()));
        catalog.getAsJsonArray("brands").forEach(e -> brands.put(e.getAsJsonObject().get("brandCode").getAsInt(), e.getAsJsonObject()));
        catalog.getAsJsonArray("banners").forEach(e -> banners.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject()));
        addCategories(catalog.getAsJsonArray("categories"));
    }

    private void addCategories(JsonArray list) {
        for (JsonElement e : list) {
            JsonObject c = e.getAsJsonObject();
            categories.put(c.get("code").getAsString(), c.get("name").getAsString());
            if (c.has("children")) addCategories(c.getAsJsonArray("children"));
        }
    }

    /** Reads the JSON files from the class path (/shopapi/*.json), else from shopapi.data or stubs/shop-api/data. */
    static DataSet load() {
        return new DataSet(read("app.json"), read("home.json"), read("catalog.json"), read("users.json"));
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
            t.addProperty("apiUrl", spec.has("page") ? base + "v1/pages/" + spec.get("page").getAsString() : null);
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

    private JsonObject gnb(String base, String web) {
        JsonObject logo = home.getAsJsonObject("logo");
        JsonObject o = new JsonObject();
        o.add("logoType", logo.get("logoType"));
        o.addProperty("logoUrl", base + "images/app/" + logo.get("image").getAsString() + ".png");
        o.addProperty("landingUrl", web + logo.get("landingPath").getAsString());
        return o;
    }

    private JsonObject floatingBanner(String base, String web) {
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

    // ---- module pages ----

    /**
     * v1/pages/{id}: the page's module list (ModuleResult). category and sort, when given, apply to
     * every product selection of the page (the tab filter).
     */
    JsonObject page(String id, String category, String sort, String base, String web) {
        JsonObject spec = home.getAsJsonObject("pages").getAsJsonObject(id);
        if (spec == null) throw new ApiError(404, "not_found", "페이지가 없습니다: " + id);
        if (category != null && !categories.containsKey(category)) throw new ApiError(400, "invalid_request", "알 수 없는 카테고리입니다: " + category);
        if (sort != null && !SORTS.contains(sort)) throw new ApiError(400, "invalid_request", "정렬은 " + SORTS + " 중 하나여야 합니다: " + sort);
        JsonObject o = new JsonObject();
        o.add("moduleList", modules(spec.getAsJsonArray("modules"), category, sort, base, web));
        o.add("searchbarText", spec.get("searchbarText"));
        o.addProperty("searchLandingUrl", web + spec.get("searchLandingPath").getAsString());
        o.add("floatingEvent", floatingBanner(base, web));
        o.add("gnb", gnb(base, web));
        return o;
    }

    private JsonArray modules(JsonArray specs, String category, String sort, String base, String web) {
        JsonArray list = new JsonArray();
        for (JsonElement e : specs) list.add(module(e.getAsJsonObject(), category, sort, base, web));
        return list;
    }

    private JsonObject module(JsonObject spec, String category, String sort, String base, String web) {
        String type = spec.get("type").getAsString();
        JsonObject data = new JsonObject();
        switch (type) {
            case "TitleModule" -> {
                String title, landing = spec.has("landingPath") ? spec.get("landingPath").getAsString() : null;
                if (spec.has("brand")) {
                    int code = spec.get("brand").getAsInt();
                    title = brands.get(code).get("name").getAsString();
                    landing = "/m/product/product_search?brand=" + code;
                } else if (spec.has("category")) {
                    String code = spec.get("category").getAsString();
                    title = categories.get(code);
                    landing = "/m/product/product_search?" + categoryParam(code) + "=" + code;
                } else {
                    title = spec.get("title").getAsString();
                }
                data.addProperty("title", title);
                data.addProperty("isAllBtnExposed", spec.has("isAllBtnExposed") ? spec.get("isAllBtnExposed").getAsBoolean() : landing != null);
                data.addProperty("landingUrl", landing == null ? "" : web + landing);
                data.addProperty("background", spec.has("background") ? spec.get("background").getAsString() : "#FFFFFF");
            }
            case "SimpleItemGridModule", "SimpleItemListModule" -> {
                JsonArray items = new JsonArray();
                select(spec.getAsJsonObject("select"), category, sort).forEach(p -> items.add(simpleItem(p, base, web)));
                data.add("items", items);
            }
            case "BigBannerV2" -> {
                JsonArray items = new JsonArray();
                spec.getAsJsonArray("banners").forEach(b -> items.add(banner(b.getAsString(), base, web)));
                data.add("items", items);
            }
            case "SingleImageBannerModule" -> data = banner(spec.get("banner").getAsString(), base, web);
            case "VerticalMargin" -> {
                data.add("lineHeight", spec.get("lineHeight"));
                data.addProperty("backgroundColor", spec.has("backgroundColor") ? spec.get("backgroundColor").getAsString() : "#F5F5F5");
            }
            case "Modules" -> data.add("moduleList", modules(spec.getAsJsonArray("modules"), category, sort, base, web));
            default -> throw new IllegalStateException("home.json: unknown module spec type " + type);
        }
        JsonObject o = new JsonObject();
        o.addProperty("type", type);
        o.add("data", data);
        return o;
    }

    private static String categoryParam(String code) {
        return code.length() == 1 ? "header_category" : code.length() == 3 ? "category1" : "category2";
    }

    private JsonObject banner(String id, String base, String web) {
        JsonObject b = banners.get(id);
        JsonObject o = new JsonObject();
        o.addProperty("imageUrl", bannerImage(b, base));
        o.addProperty("landingUrl", web + b.get("landingPath").getAsString());
        return o;
    }

    private static String bannerImage(JsonObject banner, String base) {
        return base + "images/banner/" + banner.get("id").getAsString() + ".png";
    }

    /** Products matching a selection {category, brand, sort, limit}; a page filter overrides category and sort. */
    List<JsonObject> select(JsonObject sel, String category, String sort) {
        String cat = category != null ? category : Sessions.str(sel, "category");
        Integer brand = sel.has("brand") ? sel.get("brand").getAsInt() : null;
        String order = sort != null ? sort : sel.has("sort") ? sel.get("sort").getAsString() : "popular";
        int limit = sel.has("limit") ? sel.get("limit").getAsInt() : 20;
        return products.values().stream()
            .filter(p -> cat == null || p.get("category").getAsString().startsWith(cat))
            .filter(p -> brand == null || p.get("brandCode").getAsInt() == brand)
            .sorted(comparator(order))
            .limit(limit)
            .collect(Collectors.toList());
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
        int normal = p.get("normalPrice").getAsInt(), sell = p.get("sellPrice").getAsInt();
        return normal <= sell ? 0 : Math.round((normal - sell) * 100f / normal);
    }

    /** A product as the app's SimpleItemData. */
    JsonObject simpleItem(JsonObject p, String base, String web) {
        int rate = discountRate(p);
        JsonObject o = new JsonObject();
        o.addProperty("imageUrl", productImage(p.get("itemNo").getAsInt(), base));
        o.add("tagImgUrl", JsonNull.INSTANCE);
        o.add("brand", brands.get(p.get("brandCode").getAsInt()).get("name"));
        o.add("name", p.get("name"));
        o.addProperty("sellPrice", p.get("sellPrice").getAsString());
        o.addProperty("discountRate", rate > 0 ? String.valueOf(rate) : null);
        o.addProperty("normalPrice", rate > 0 ? p.get("normalPrice").getAsString() : null);
        o.add("category", JsonNull.INSTANCE);
        o.addProperty("landingUrl", web + "/m/product/product_detail?product_number=" + p.get("itemNo").getAsInt());
        o.addProperty("isDisplayDiscountRate", rate > 0);
        o.addProperty("isSoldOut", p.has("soldOut") && p.get("soldOut").getAsBoolean());
        return o;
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
}
