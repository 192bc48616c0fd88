// Stand-in for the shop's backend, which can't be had: fills the answers' JSON templates
// (data/shopapi/templates.json) from the data set. A template is the answer's JSON with:
//   "${path}"            a variable (a whole-string reference keeps its JSON type), "${a==b}" a
//                        comparison, "${!a}" a negation, "${a|b}" a default; 'text', numbers,
//                        true and false are literals;
//   {"$each": source, "$as": shape or name, ...params}
//                        a list made from the data set (products, results, deals, brands,
//                        categories, banners, reviews, magazines, keywords, facets, list), each
//                        element filled by "$as"; "$one": true takes the first, "chunk": n with
//                        "$page" groups them into pages; inside an array its elements are spliced in;
//   {"$ref": name}       a named shape of templates.json (an object's other fields are added to it);
//   "$if" / "$unless"    on an object: dropped (from an array) or null unless the condition holds.
package shopapi;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Templates {
    private static final Pattern VAR = Pattern.compile("\\$\\{([^}]*)}");

    /** Variables of one expansion; a child sees its parents' variables. */
    static final class Vars {
        private final Vars parent;
        private final Map<String, Object> map = new HashMap<>();

        Vars(Vars parent) { this.parent = parent; }

        Vars put(String name, Object value) {
            map.put(name, value);
            return this;
        }

        Vars child() { return new Vars(this); }

        Object raw(String name) {
            for (Vars v = this; v != null; v = v.parent) if (v.map.containsKey(name)) return v.map.get(name);
            return null;
        }

        /** A dotted path: the first part names a variable, the rest walks its JSON objects. */
        JsonElement get(String path) {
            String[] parts = path.split("\\.");
            Object root = raw(parts[0]);
            JsonElement e = root instanceof JsonElement j ? j : DataSet.json(root);
            for (int i = 1; i < parts.length && e != null; i++) {
                e = e.isJsonObject() ? e.getAsJsonObject().get(parts[i]) : null;
            }
            return e == null ? JsonNull.INSTANCE : e;
        }
    }

    /** A source of list elements: each element is a child of vars with its own variables. */
    interface Source {
        List<Vars> elements(JsonObject params, Vars vars);
    }

    private final JsonObject shapes;
    private final Map<String, Source> sources = new HashMap<>();

    Templates(JsonObject shapes) { this.shapes = shapes; }

    void source(String name, Source source) { sources.put(name, source); }

    JsonElement shape(String name) {
        JsonElement s = shapes.get(name);
        if (s == null) throw new IllegalStateException("templates.json: no shape " + name);
        return s;
    }

    /** Expands a template; null when an object's condition does not hold. */
    JsonElement expand(JsonElement node, Vars vars) {
        if (node == null || node.isJsonNull()) return JsonNull.INSTANCE;
        if (node.isJsonPrimitive()) {
            return node.getAsJsonPrimitive().isString() ? string(node.getAsString(), vars) : node;
        }
        if (node.isJsonArray()) {
            JsonArray out = new JsonArray();
            for (JsonElement e : node.getAsJsonArray()) {
                JsonElement x = expand(e, vars);
                if (x == null) continue;
                if (x.isJsonArray() && e.isJsonObject() && (e.getAsJsonObject().has("$each") || e.getAsJsonObject().has("$ref"))) {
                    out.addAll(x.getAsJsonArray());
                } else {
                    out.add(x);
                }
            }
            return out;
        }
        JsonObject o = node.getAsJsonObject();
        if (o.has("$if") && !truthy(expand(o.get("$if"), vars))) return null;
        if (o.has("$unless") && truthy(expand(o.get("$unless"), vars))) return null;
        if (o.has("$each")) return each(o, vars);
        JsonObject out = new JsonObject();
        if (o.has("$ref")) {
            JsonElement ref = expand(shape(string(o.get("$ref").getAsString(), vars).getAsString()), vars);
            if (o.keySet().stream().allMatch(k -> k.startsWith("$"))) return ref;
            ref.getAsJsonObject().entrySet().forEach(e -> out.add(e.getKey(), e.getValue()));
        }
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (f.getKey().startsWith("$")) continue;
            JsonElement x = expand(f.getValue(), vars);
            out.add(f.getKey(), x == null ? JsonNull.INSTANCE : x);
        }
        return out;
    }

    private JsonElement each(JsonObject o, Vars vars) {
        String name = string(o.get("$each").getAsString(), vars).getAsString();
        Source source = sources.get(name);
        if (source == null) throw new IllegalStateException("templates.json: no source " + name);
        JsonObject params = new JsonObject();
        for (Map.Entry<String, JsonElement> f : o.entrySet()) {
            if (!f.getKey().startsWith("$") && !f.getKey().equals("chunk")) params.add(f.getKey(), expand(f.getValue(), vars));
        }
        JsonElement as = o.get("$as");
        JsonElement shape = as == null ? null : as.isJsonPrimitive() ? shape(as.getAsString()) : as;
        List<Vars> elements = source.elements(params, vars);
        JsonArray items = new JsonArray();
        for (int i = 0; i < elements.size(); i++) {
            Vars v = elements.get(i).put("index", i).put("rank", i + 1).put("first", i == 0).put("last", i == elements.size() - 1);
            JsonElement x = shape == null ? v.get("x") : expand(shape, v);
            if (x != null) items.add(x);
        }
        if (o.has("$one")) return items.isEmpty() ? JsonNull.INSTANCE : items.get(0);
        if (!o.has("chunk")) return items;
        int size = o.get("chunk").getAsInt();
        JsonArray pages = new JsonArray();
        int count = (items.size() + size - 1) / size;
        for (int p = 0; p < count; p++) {
            JsonArray page = new JsonArray();
            for (int i = p * size; i < Math.min(items.size(), (p + 1) * size); i++) page.add(items.get(i));
            JsonObject pv = new JsonObject();
            pv.add("items", page);
            pv.addProperty("index", p);
            pv.addProperty("count", count);
            pages.add(expand(o.get("$page"), vars.child().put("page", pv)));
        }
        return pages;
    }

    private JsonElement string(String s, Vars vars) {
        Matcher m = VAR.matcher(s);
        if (m.matches()) return eval(m.group(1).trim(), vars);
        if (!s.contains("${")) return new JsonPrimitive(s);
        StringBuilder b = new StringBuilder();
        int last = 0;
        m.reset();
        while (m.find()) {
            b.append(s, last, m.start());
            JsonElement v = eval(m.group(1).trim(), vars);
            b.append(v.isJsonNull() ? "" : v.isJsonPrimitive() ? v.getAsString() : v.toString());
            last = m.end();
        }
        return new JsonPrimitive(b.append(s.substring(last)).toString());
    }

    private JsonElement eval(String expr, Vars vars) {
        int i;
        if ((i = expr.indexOf('|')) > 0) {
            JsonElement a = eval(expr.substring(0, i), vars);
            return a.isJsonNull() ? eval(expr.substring(i + 1), vars) : a;
        }
        if ((i = expr.indexOf("==")) > 0) {
            return new JsonPrimitive(same(eval(expr.substring(0, i), vars), eval(expr.substring(i + 2), vars)));
        }
        if (expr.startsWith("!")) return new JsonPrimitive(!truthy(eval(expr.substring(1), vars)));
        if (expr.startsWith("'") && expr.endsWith("'")) return new JsonPrimitive(expr.substring(1, expr.length() - 1));
        if (expr.matches("-?\\d+")) return new JsonPrimitive(Long.parseLong(expr));
        if (expr.equals("true") || expr.equals("false")) return new JsonPrimitive(Boolean.parseBoolean(expr));
        return vars.get(expr);
    }

    private static boolean same(JsonElement a, JsonElement b) {
        if (a.isJsonNull() || b.isJsonNull()) return a.isJsonNull() && b.isJsonNull();
        if (a.isJsonPrimitive() && b.isJsonPrimitive()) return a.getAsString().equals(b.getAsString());
        return a.equals(b);
    }

    static boolean truthy(JsonElement e) {
        if (e == null || e.isJsonNull()) return false;
        if (e.isJsonArray()) return !e.getAsJsonArray().isEmpty();
        if (!e.isJsonPrimitive()) return true;
        JsonPrimitive p = e.getAsJsonPrimitive();
        if (p.isBoolean()) return p.getAsBoolean();
        if (p.isNumber()) return p.getAsDouble() != 0;
        return !p.getAsString().isEmpty() && !p.getAsString().equals("false");
    }

    /** Elements for a list of JSON objects, each under the variable name. */
    static List<Vars> elements(Vars vars, String name, List<? extends JsonElement> list) {
        List<Vars> out = new ArrayList<>();
        for (JsonElement e : list) out.add(vars.child().put(name, e));
        return out;
    }
}
