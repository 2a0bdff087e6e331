/*
 * Stands in for the app's backend: the content delivery endpoints the app's content client
 * (Contentful's Java SDK) reads through ("spaces/{space}/environments/{environment}/locales",
 * "content_types", "entries", "assets"), serving the news entries of backend-data.json.
 */
package backend;

import backend.BackendServer.Call;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

final class ContentRoutes {

    private static final String ENV = "spaces/{space}/environments/{environment}/";
    private final BackendData data;
    private final String locale;

    ContentRoutes(BackendData data) {
        this.data = data;
        this.locale = data.site.get("contentLocale").getAsString();
    }

    void register(BackendServer s) {
        s.route("GET", "spaces/{space}", c -> {
            JsonObject o = new JsonObject();
            o.add("sys", sys("Space", c.path("space")));
            o.addProperty("name", "News");
            o.add("locales", items(c, locales()));
            return o;
        });
        s.route("GET", ENV + "locales", c -> array(c, locales(), null));
        s.route("GET", ENV + "content_types", c -> array(c, contentTypes(), null));
        s.route("GET", ENV + "assets", c -> array(c, new ArrayList<>(), null));
        s.route("GET", ENV + "entries", this::entries);
    }

    private List<JsonObject> locales() {
        JsonObject o = new JsonObject();
        o.add("sys", sys("Locale", locale));
        o.addProperty("code", locale);
        o.addProperty("name", "English (Canada)");
        o.addProperty("default", true);
        o.add("fallbackCode", JsonNull.INSTANCE);
        List<JsonObject> list = new ArrayList<>();
        list.add(o);
        return list;
    }

    private List<JsonObject> contentTypes() {
        List<JsonObject> types = new ArrayList<>();
        types.add(contentType("newsEntry", "headline", new String[][]{{"headline", "Symbol"}, {"display", "Boolean"},
                {"body", "Text"}, {"urlRedirect", "Symbol"}, {"date", "Date"}, {"restrictionsList", "Array"}}));
        types.add(contentType("propertiesBannerRestriction", "title", new String[][]{{"banner", "Symbol"}, {"title", "Symbol"}, {"value", "Boolean"}}));
        return types;
    }

    private static JsonObject contentType(String id, String displayField, String[][] fields) {
        JsonObject o = new JsonObject();
        o.add("sys", sys("ContentType", id));
        o.addProperty("name", id);
        o.addProperty("displayField", displayField);
        JsonArray array = new JsonArray();
        for (String[] field : fields) {
            JsonObject f = new JsonObject();
            f.addProperty("id", field[0]);
            f.addProperty("name", field[0]);
            f.addProperty("type", field[1]);
            if ("Array".equals(field[1])) {
                JsonObject items = new JsonObject();
                items.addProperty("type", "Link");
                items.addProperty("linkType", "Entry");
                f.add("items", items);
            }
            array.add(f);
        }
        o.add("fields", array);
        return o;
    }

    /** News entries, filtered by content_type and sys.id; banner restrictions go in includes. */
    private Object entries(Call c) {
        boolean allLocales = "*".equals(c.query("locale"));
        String type = c.query("content_type");
        String id = c.query("sys.id");
        List<JsonObject> found = new ArrayList<>();
        List<JsonObject> included = new ArrayList<>();
        for (JsonElement e : data.news) {
            JsonObject news = e.getAsJsonObject();
            if (type != null && !"newsEntry".equals(type)) continue;
            if (id != null && !id.equals(news.get("id").getAsString())) continue;
            JsonObject fields = new JsonObject();
            for (String name : new String[]{"headline", "display", "body", "urlRedirect", "date"}) {
                if (news.has(name) && !news.get(name).isJsonNull()) fields.add(name, value(news.get(name), allLocales));
            }
            JsonArray links = new JsonArray();
            int n = 0;
            for (JsonElement r : news.getAsJsonArray("restrictions")) {
                String restrictionId = news.get("id").getAsString() + "-r" + (n++);
                JsonObject restrictionFields = new JsonObject();
                for (String name : new String[]{"banner", "title", "value"}) restrictionFields.add(name, value(r.getAsJsonObject().get(name), allLocales));
                included.add(entry(restrictionId, "propertiesBannerRestriction", restrictionFields));
                JsonObject link = new JsonObject();
                JsonObject linkSys = new JsonObject();
                linkSys.addProperty("type", "Link");
                linkSys.addProperty("linkType", "Entry");
                linkSys.addProperty("id", restrictionId);
                link.add("sys", linkSys);
                links.add(link);
            }
            fields.add("restrictionsList", value(links, allLocales));
            found.add(entry(news.get("id").getAsString(), "newsEntry", fields));
        }
        if (type != null && "propertiesBannerRestriction".equals(type)) found = included;
        return array(c, found, included);
    }

    private JsonElement value(JsonElement value, boolean allLocales) {
        if (!allLocales) return value;
        JsonObject localized = new JsonObject();
        localized.add(locale, value);
        return localized;
    }

    private JsonObject entry(String id, String contentType, JsonObject fields) {
        JsonObject sys = sys("Entry", id);
        JsonObject type = new JsonObject();
        JsonObject typeSys = new JsonObject();
        typeSys.addProperty("type", "Link");
        typeSys.addProperty("linkType", "ContentType");
        typeSys.addProperty("id", contentType);
        type.add("sys", typeSys);
        sys.add("contentType", type);
        sys.addProperty("locale", locale);
        sys.addProperty("createdAt", "2026-01-01T00:00:00.000Z");
        sys.addProperty("updatedAt", "2026-01-01T00:00:00.000Z");
        sys.addProperty("revision", 1);
        JsonObject o = new JsonObject();
        o.add("sys", sys);
        o.add("fields", fields);
        return o;
    }

    private static JsonObject sys(String type, String id) {
        JsonObject sys = new JsonObject();
        sys.addProperty("type", type);
        sys.addProperty("id", id);
        return sys;
    }

    private static JsonArray items(Call c, List<JsonObject> all) {
        int skip = Math.max(0, c.queryInt("skip", 0));
        int limit = Math.max(0, c.queryInt("limit", 100));
        JsonArray items = new JsonArray();
        for (int i = skip; i < Math.min(all.size(), skip + limit); i++) items.add(all.get(i));
        return items;
    }

    private static JsonObject array(Call c, List<JsonObject> all, List<JsonObject> includedEntries) {
        JsonObject o = new JsonObject();
        JsonObject sys = new JsonObject();
        sys.addProperty("type", "Array");
        o.add("sys", sys);
        o.addProperty("total", all.size());
        o.addProperty("skip", Math.max(0, c.queryInt("skip", 0)));
        o.addProperty("limit", Math.max(0, c.queryInt("limit", 100)));
        o.add("items", items(c, all));
        JsonObject includes = new JsonObject();
        JsonArray entries = new JsonArray();
        if (includedEntries != null) for (JsonObject e : includedEntries) entries.add(e);
        includes.add("Entry", entries);
        includes.add("Asset", new JsonArray());
        o.add("includes", includes);
        return o;
    }
}
