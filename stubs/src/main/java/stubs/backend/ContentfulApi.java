// Stand-in for the Contentful Content Delivery API (part of the stub backend, see README): answers the GET
// requests the Contentful java-sdk makes under contentful/spaces/{space}[/environments/{environment}]/...
// (the space, its environment, locales, content_types, entries, assets) from contentful.json. That file
// holds the content in plain form: content types as field name -> type ("Symbol", "Entry", "Asset[]"...),
// entries as id, contentType and fields whose links are ids, assets as id, title and url. From it this
// class builds the CDA JSON: sys objects, link objects and the "includes" of linked entries and assets.
// "{base}" in any string of that file (a link target, an asset's url) is answered as the server's own URL.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Answers each request from the maps filled once in the constructor: handle checks the unavailable
 * flag, answer walks the path to one collection or item, array filters and pages it, includes
 * follows links level by level, and withBase rewrites the placeholder in a fresh copy of the
 * result.
 */
public class ContentfulApi {
    /**
     * Every sys gets this same createdAt and updatedAt and a revision of 1, unlike the real API,
     * where these follow each resource's own edits.
     */
    private static final String TIMESTAMP = "2024-01-01T00:00:00.000Z";
    private static final int MAX_INCLUDE = 10;
    private static final String BASE = "{base}";

    private final String spaceId;
    private final String spaceName;
    private final String environmentId;
    private final JsonArray locales;
    private final String defaultLocale;
    private final JsonObject contentTypes;
    private final Map<String, JsonObject> entries = new LinkedHashMap<>();
    private final Map<String, JsonObject> assets = new LinkedHashMap<>();
    /** While set, every request fails as when the service is down. */
    public volatile boolean unavailable;

    public ContentfulApi() {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                ContentfulApi.class.getResourceAsStream("contentful.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        spaceId = data.getAsJsonObject("space").get("id").getAsString();
        spaceName = data.getAsJsonObject("space").get("name").getAsString();
        environmentId = data.get("environment").getAsString();
        locales = data.getAsJsonArray("locales");
        String found = null;
        for (JsonElement locale : locales) {
            if (locale.getAsJsonObject().get("default").getAsBoolean()) {
                found = locale.getAsJsonObject().get("code").getAsString();
            }
        }
        defaultLocale = found;
        contentTypes = data.getAsJsonObject("contentTypes");
        for (JsonElement asset : data.getAsJsonArray("assets")) {
            assets.put(asset.getAsJsonObject().get("id").getAsString(), asset.getAsJsonObject());
        }
        for (JsonElement entry : data.getAsJsonArray("entries")) {
            JsonObject plain = entry.getAsJsonObject();
            entries.put(plain.get("id").getAsString(), plain);
            toCda(plain, defaultLocale); // fails early on an unknown content type or field
        }
    }

    /**
     * The answer to GET {path}?{rawQuery}, path being "contentful/spaces/...", or null for what the API
     * does not have (the server answers 404); base is the server's URL.
     */
    public JsonObject handle(String path, String rawQuery, String base) {
        if (unavailable) {
            throw new BackendServer.ApiException(503, "Servicio no disponible");
        }
        JsonObject answer = answer(path, rawQuery);
        return answer == null ? null : withBase(answer, base).getAsJsonObject();
    }

    private JsonObject answer(String path, String rawQuery) {
        Map<String, String> query = parseQuery(rawQuery);
        List<String> parts = Arrays.asList(path.split("/"));
        if (parts.size() < 3 || !parts.get(1).equals("spaces") || !parts.get(2).equals(spaceId)) {
            return null;
        }
        if (parts.size() == 3) {
            return space();
        }
        int rest = 3;
        if (parts.get(3).equals("environments")) {
            if (parts.size() < 5 || !parts.get(4).equals(environmentId)) {
                return null;
            }
            if (parts.size() == 5) {
                JsonObject environment = new JsonObject();
                environment.add("sys", sys("Environment", environmentId, null));
                environment.addProperty("name", environmentId);
                return environment;
            }
            rest = 5;
        }
        String collection = parts.get(rest);
        String id = parts.size() > rest + 1 ? parts.get(rest + 1) : null;
        if (parts.size() > rest + 2) {
            return null;
        }

        // The locale to answer in: "*" gives every field as {locale: value} and no sys.locale.
        String locale = query.getOrDefault("locale", defaultLocale);
        if (!locale.equals("*") && !hasLocale(locale)) {
            return null;
        }
        List<JsonObject> items = new ArrayList<>();
        switch (collection) {
            case "locales":
                for (JsonElement plain : locales) {
                    items.add(locale(plain.getAsJsonObject()));
                }
                break;
            case "content_types":
                for (String typeId : contentTypes.keySet()) {
                    items.add(contentType(typeId));
                }
                break;
            case "entries":
                String type = query.get("content_type");
                for (JsonObject plain : entries.values()) {
                    if (type == null || type.equals(plain.get("contentType").getAsString())) {
                        items.add(toCda(plain, locale));
                    }
                }
                break;
            case "assets":
                for (JsonObject plain : assets.values()) {
                    items.add(asset(plain, locale));
                }
                break;
            default:
                return null;
        }
        if (id != null) {
            for (JsonObject item : items) {
                if (idOf(item).equals(id)) {
                    return item;
                }
            }
            return null;
        }
        return array(collection, items, query, locale);
    }

    /** Filters by sys.id / sys.id[in], pages with skip / limit, and adds the includes of entries. */
    private JsonObject array(String collection, List<JsonObject> all, Map<String, String> query, String locale) {
        // Only sys.id, sys.id[in] and content_type narrow the items; any other search parameter
        // the real API supports, such as field filters or sys.id[nin], is ignored here and the
        // items come back unfiltered.
        Set<String> ids = null;
        if (query.containsKey("sys.id")) {
            ids = Set.of(query.get("sys.id"));
        } else if (query.containsKey("sys.id[in]")) {
            ids = Set.of(query.get("sys.id[in]").split(","));
        }
        List<JsonObject> matching = new ArrayList<>();
        for (JsonObject item : all) {
            if (ids == null || ids.contains(idOf(item))) {
                matching.add(item);
            }
        }
        // "select" and "order" are not applied: every field is sent, in the order of contentful.json.
        int skip = Integer.parseInt(query.getOrDefault("skip", "0"));
        // No upper bound is checked on limit, unlike the real API, which refuses a limit above
        // 1000.
        int limit = Integer.parseInt(query.getOrDefault("limit", "100"));
        List<JsonObject> page = matching.subList(Math.min(skip, matching.size()),
                Math.min(skip + limit, matching.size()));

        JsonObject array = new JsonObject();
        JsonObject sys = new JsonObject();
        sys.addProperty("type", "Array");
        array.add("sys", sys);
        array.addProperty("total", matching.size());
        array.addProperty("skip", skip);
        array.addProperty("limit", limit);
        JsonArray items = new JsonArray();
        page.forEach(items::add);
        array.add("items", items);
        if (collection.equals("entries")) {
            int include = Math.min(Integer.parseInt(query.getOrDefault("include", "1")), MAX_INCLUDE);
            array.add("includes", includes(page, include, locale));
        }
        return array;
    }

    /**
     * The entries and assets linked from the given entries, following links up to {@code depth} levels
     * (as the API does for include=depth). Entries already among the items are not repeated.
     */
    private JsonObject includes(List<JsonObject> items, int depth, String locale) {
        Set<String> seenEntries = new LinkedHashSet<>();
        List<JsonObject> level = new ArrayList<>();
        for (JsonObject item : items) {
            seenEntries.add(idOf(item));
            level.add(entries.get(idOf(item)));
        }
        Set<String> includedEntries = new LinkedHashSet<>();
        Set<String> includedAssets = new LinkedHashSet<>();
        for (int i = 0; i < depth && !level.isEmpty(); i++) {
            List<JsonObject> next = new ArrayList<>();
            for (JsonObject plain : level) {
                JsonObject types = fieldTypes(plain.get("contentType").getAsString());
                for (Map.Entry<String, JsonElement> field : plain.getAsJsonObject("fields").entrySet()) {
                    String type = types.get(field.getKey()).getAsString();
                    for (String linked : linkedIds(field.getValue(), type)) {
                        // A link whose target id is not in contentful.json is dropped without a
                        // trace, whereas the real API lists such a link under "errors" as
                        // notResolvable.
                        if (type.startsWith("Asset")) {
                            if (assets.containsKey(linked)) {
                                includedAssets.add(linked);
                            }
                        } else if (entries.containsKey(linked) && seenEntries.add(linked)) {
                            includedEntries.add(linked);
                            next.add(entries.get(linked));
                        }
                    }
                }
            }
            level = next;
        }
        JsonArray entryArray = new JsonArray();
        for (String id : includedEntries) {
            entryArray.add(toCda(entries.get(id), locale));
        }
        JsonArray assetArray = new JsonArray();
        for (String id : includedAssets) {
            assetArray.add(asset(assets.get(id), locale));
        }
        JsonObject includes = new JsonObject();
        includes.add("Entry", entryArray);
        includes.add("Asset", assetArray);
        return includes;
    }

    /** A copy of the JSON whose strings have "{base}" replaced by the server's URL. */
    private static JsonElement withBase(JsonElement element, String base) {
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> member : element.getAsJsonObject().entrySet()) {
                copy.add(member.getKey(), withBase(member.getValue(), base));
            }
            return copy;
        } else if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            element.getAsJsonArray().forEach(item -> copy.add(withBase(item, base)));
            return copy;
        } else if (element.isJsonPrimitive() && element.getAsJsonPrimitive().isString()
                && element.getAsString().contains(BASE)) {
            return new JsonPrimitive(element.getAsString().replace(BASE, base));
        }
        return element;
    }

    private static List<String> linkedIds(JsonElement value, String type) {
        List<String> ids = new ArrayList<>();
        if (type.equals("Entry") || type.equals("Asset")) {
            ids.add(value.getAsString());
        } else if (type.equals("Entry[]") || type.equals("Asset[]")) {
            value.getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
        }
        return ids;
    }

    /** An entry of contentful.json as the API sends it: link fields become link objects. */
    private JsonObject toCda(JsonObject plain, String locale) {
        String id = plain.get("id").getAsString();
        String contentTypeId = plain.get("contentType").getAsString();
        JsonObject types = fieldTypes(contentTypeId);
        if (types == null) {
            throw new IllegalStateException("Entry " + id + " has unknown content type " + contentTypeId);
        }
        JsonObject fields = new JsonObject();
        for (Map.Entry<String, JsonElement> field : plain.getAsJsonObject("fields").entrySet()) {
            JsonElement type = types.get(field.getKey());
            if (type == null) {
                throw new IllegalStateException("Entry " + id + " has field " + field.getKey()
                        + " that content type " + contentTypeId + " does not declare");
            }
            JsonElement value = field.getValue();
            String typeName = type.getAsString();
            if (typeName.equals("Entry") || typeName.equals("Asset")) {
                value = link(typeName, value.getAsString());
            } else if (typeName.equals("Entry[]") || typeName.equals("Asset[]")) {
                JsonArray links = new JsonArray();
                for (String linked : linkedIds(value, typeName)) {
                    links.add(link(typeName.substring(0, typeName.length() - 2), linked));
                }
                value = links;
            }
            fields.add(field.getKey(), localized(value, locale));
        }
        JsonObject sys = sys("Entry", id, locale);
        sys.add("contentType", link("ContentType", contentTypeId));
        JsonObject entry = new JsonObject();
        entry.add("metadata", metadata());
        entry.add("sys", sys);
        entry.add("fields", fields);
        return entry;
    }

    private JsonObject asset(JsonObject plain, String locale) {
        String url = plain.get("url").getAsString();
        String fileName = url.substring(url.lastIndexOf('/') + 1);
        String extension = fileName.substring(fileName.lastIndexOf('.') + 1);
        // The file object carries no details (size, image width and height) as the real API's
        // does, and its contentType comes from the url's extension alone, e.g. ".../logo.png"
        // gives "image/png".
        JsonObject file = new JsonObject();
        file.addProperty("url", url);
        file.addProperty("fileName", fileName);
        file.addProperty("contentType", extension.equals("svg") ? "image/svg+xml" : "image/" + extension);
        JsonObject fields = new JsonObject();
        fields.add("title", localized(plain.get("title"), locale));
        if (plain.has("description")) {
            fields.add("description", localized(plain.get("description"), locale));
        }
        fields.add("file", localized(file, locale));
        JsonObject asset = new JsonObject();
        asset.add("metadata", metadata());
        asset.add("sys", sys("Asset", plain.get("id").getAsString(), locale));
        asset.add("fields", fields);
        return asset;
    }

    private JsonObject contentType(String id) {
        JsonObject plain = contentTypes.getAsJsonObject(id);
        JsonArray fields = new JsonArray();
        for (Map.Entry<String, JsonElement> field : plain.getAsJsonObject("fields").entrySet()) {
            String type = field.getValue().getAsString();
            JsonObject cda = new JsonObject();
            cda.addProperty("id", field.getKey());
            cda.addProperty("name", field.getKey());
            if (type.endsWith("[]")) {
                String itemType = type.substring(0, type.length() - 2);
                JsonObject items = new JsonObject();
                if (itemType.equals("Entry") || itemType.equals("Asset")) {
                    items.addProperty("type", "Link");
                    items.addProperty("linkType", itemType);
                } else {
                    items.addProperty("type", itemType);
                }
                items.add("validations", new JsonArray());
                cda.addProperty("type", "Array");
                cda.add("items", items);
            } else if (type.equals("Entry") || type.equals("Asset")) {
                cda.addProperty("type", "Link");
                cda.addProperty("linkType", type);
            } else {
                cda.addProperty("type", type);
            }
            cda.addProperty("localized", false);
            cda.addProperty("required", false);
            cda.addProperty("disabled", false);
            cda.addProperty("omitted", false);
            cda.add("validations", new JsonArray());
            fields.add(cda);
        }
        JsonObject contentType = new JsonObject();
        contentType.add("sys", sys("ContentType", id, null));
        contentType.addProperty("name", plain.get("name").getAsString());
        contentType.addProperty("displayField", plain.get("displayField").getAsString());
        contentType.addProperty("description", "");
        contentType.add("fields", fields);
        return contentType;
    }

    private JsonObject locale(JsonObject plain) {
        JsonObject locale = new JsonObject();
        locale.add("sys", sys("Locale", plain.get("code").getAsString(), null));
        locale.addProperty("code", plain.get("code").getAsString());
        locale.addProperty("name", plain.get("name").getAsString());
        locale.addProperty("default", plain.get("default").getAsBoolean());
        locale.add("fallbackCode", plain.has("fallbackCode") ? plain.get("fallbackCode") : JsonNull.INSTANCE);
        return locale;
    }

    private JsonObject space() {
        JsonArray spaceLocales = new JsonArray();
        for (JsonElement plain : locales) {
            JsonObject locale = locale(plain.getAsJsonObject());
            locale.remove("sys");
            spaceLocales.add(locale);
        }
        JsonObject space = new JsonObject();
        JsonObject sys = new JsonObject();
        sys.addProperty("type", "Space");
        sys.addProperty("id", spaceId);
        space.add("sys", sys);
        space.addProperty("name", spaceName);
        space.add("locales", spaceLocales);
        return space;
    }

    private JsonObject sys(String type, String id, String locale) {
        JsonObject sys = new JsonObject();
        sys.addProperty("type", type);
        sys.addProperty("id", id);
        if (!type.equals("Locale")) {
            sys.add("space", link("Space", spaceId));
        }
        if (!type.equals("Environment")) {
            sys.add("environment", link("Environment", environmentId));
        }
        sys.addProperty("createdAt", TIMESTAMP);
        sys.addProperty("updatedAt", TIMESTAMP);
        sys.addProperty("revision", 1);
        if (locale != null && !locale.equals("*")) {
            sys.addProperty("locale", locale);
        }
        return sys;
    }

    private static JsonObject link(String linkType, String id) {
        JsonObject sys = new JsonObject();
        sys.addProperty("type", "Link");
        sys.addProperty("linkType", linkType);
        sys.addProperty("id", id);
        JsonObject link = new JsonObject();
        link.add("sys", sys);
        return link;
    }

    private static JsonObject metadata() {
        JsonObject metadata = new JsonObject();
        metadata.add("tags", new JsonArray());
        return metadata;
    }

    /** The value as sent for one locale, or as {locale: value} for every locale (locale=*). */
    private JsonElement localized(JsonElement value, String locale) {
        if (!locale.equals("*")) {
            return value;
        }
        JsonObject byLocale = new JsonObject();
        // With locale=* the real API keys each field by every locale that has a value; here only
        // the default locale is keyed, so the other locales of contentful.json never get a value.
        byLocale.add(defaultLocale, value);
        return byLocale;
    }

    private boolean hasLocale(String code) {
        for (JsonElement locale : locales) {
            if (locale.getAsJsonObject().get("code").getAsString().equals(code)) {
                return true;
            }
        }
        return false;
    }

    private JsonObject fieldTypes(String contentTypeId) {
        JsonObject contentType = contentTypes.getAsJsonObject(contentTypeId);
        return contentType == null ? null : contentType.getAsJsonObject("fields");
    }

    private static String idOf(JsonObject resource) {
        return resource.getAsJsonObject("sys").get("id").getAsString();
    }

    private static Map<String, String> parseQuery(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return query;
    }
}
