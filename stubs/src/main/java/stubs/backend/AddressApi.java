// Part of the stub backend (see README): each signed-in customer's delivery addresses, kept in memory and
// seeded from addresses.json, and a stand-in for Google Places / Geocoding (autocomplete, place details,
// geocode by position) answered from the small gazetteer in the same file. A commune is known by the
// regions of home.json, whose inventory it takes; an address in a commune with no coverage is refused.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.backend.BackendServer.ApiException;

public class AddressApi {
    private static final String ADDRESSES = "customer-service/addresses";
    private static final String MAPS = "maps/api/";

    private final RestApi rest;
    /** Addresses by customer e-mail: {id (its name), name, address, address1, reference, city, stateCode, region, sector, inventoryId, latitude, longitude, preferred}. */
    private final Map<String, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    /** Communes by plain name: {id, name, regionId, region, inventory}. */
    private final Map<String, JsonObject> communes = new HashMap<>();
    private final List<JsonObject> gazetteer = new ArrayList<>();

    AddressApi(RestApi rest) {
        this.rest = rest;
        for (JsonElement zone : read("home.json").getAsJsonArray("zones")) {
            JsonObject region = zone.getAsJsonObject();
            for (JsonElement commune : region.getAsJsonArray("communes")) {
                JsonObject item = new JsonObject();
                item.add("id", commune.getAsJsonObject().get("id"));
                item.add("name", commune.getAsJsonObject().get("name"));
                item.add("regionId", region.get("id"));
                item.add("region", region.get("name"));
                item.add("inventory", region.get("inventory"));
                communes.put(plain(item.get("name").getAsString()), item);
            }
        }
        JsonObject seed = read("addresses.json");
        for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("addresses").entrySet()) {
            for (JsonElement address : customer.getValue().getAsJsonArray()) {
                JsonObject plain = address.getAsJsonObject();
                JsonObject saved = new JsonObject();
                fill(saved, plain.get("name").getAsString(), plain, commune(null, RestApi.string(plain, "city")));
                saved.add("preferred", plain.get("preferred"));
                addresses(customer.getKey()).add(saved);
            }
        }
        seed.getAsJsonArray("gazetteer").forEach(place -> gazetteer.add(place.getAsJsonObject()));
    }

    /** The answer to one request, or null when no endpoint here has that path. */
    Object handle(String path, HttpExchange exchange) throws IOException {
        if (path.startsWith(MAPS) && exchange.getRequestMethod().equals("GET")) {
            return maps(path.substring(MAPS.length()), query(exchange.getRequestURI().getRawQuery()));
        }
        if (!path.startsWith(ADDRESSES)) {
            return null;
        }
        List<JsonObject> list = addresses(rest.signedIn(exchange).get("email").getAsString());
        String method = exchange.getRequestMethod();
        String tail = path.substring(ADDRESSES.length());
        if (tail.isEmpty() && method.equals("GET")) {
            return list;
        } else if (tail.isEmpty() && method.equals("POST")) {
            JsonObject body = RestApi.body(exchange);
            JsonObject saved = new JsonObject();
            fill(saved, RestApi.string(body, "addressId"), body, commune(body));
            if (list.stream().anyMatch(address -> address.get("id").equals(saved.get("id")))) {
                throw new ApiException(400, "Ya tienes una dirección con ese nombre");
            }
            boolean preferred = list.isEmpty() || body.has("preferred") && body.get("preferred").getAsBoolean();
            saved.addProperty("preferred", false);
            list.add(saved);
            if (preferred) {
                prefer(list, saved);
            }
            return saved;
        } else if (tail.startsWith("/") && method.equals("PUT")) {
            JsonObject saved = address(list, tail.substring(1));
            JsonObject body = RestApi.body(exchange);
            String name = RestApi.string(body, "newAddressId");
            fill(saved, name == null || name.isBlank() ? saved.get("name").getAsString() : name, body, commune(body));
            if (body.has("preferred") && body.get("preferred").getAsBoolean()) {
                prefer(list, saved);
            }
            return saved;
        } else if (tail.startsWith("/") && method.equals("DELETE")) {
            JsonObject saved = address(list, tail.substring(1));
            list.remove(saved);
            if (saved.get("preferred").getAsBoolean() && !list.isEmpty()) {
                list.get(0).addProperty("preferred", true);
            }
            return BackendServer.EMPTY;
        }
        return null;
    }

    /** The addresses of the customer with that e-mail, as the backend holds them now. */
    public List<JsonObject> addresses(String email) {
        return addresses.computeIfAbsent(email, key -> new CopyOnWriteArrayList<>());
    }

    private void fill(JsonObject saved, String name, JsonObject body, JsonObject commune) {
        String street = RestApi.string(body, "address1");
        if (name == null || name.isBlank()) {
            throw new ApiException(400, "Ingresa un nombre para la dirección");
        }
        if (street == null || street.isBlank()) {
            throw new ApiException(400, "Ingresa la calle de la dirección");
        }
        String reference = RestApi.string(body, "reference");
        // an address is known by its name: the app saves it as addressId and renames it with newAddressId
        saved.addProperty("id", name.trim());
        saved.addProperty("name", name.trim());
        saved.addProperty("address1", street.trim());
        saved.addProperty("reference", reference != null ? reference : RestApi.string(body, "address2"));
        saved.addProperty("address", street.trim() + ", " + commune.get("name").getAsString());
        saved.add("city", commune.get("name"));
        saved.add("stateCode", commune.get("regionId"));
        saved.add("region", commune.get("region"));
        saved.add("sector", commune.get("id"));
        saved.add("inventoryId", commune.get("inventory"));
        saved.add("latitude", body.get("latitude"));
        saved.add("longitude", body.get("longitude"));
    }

    /** The commune of a saved address: its sector (commune id) or its city (commune name). */
    private JsonObject commune(JsonObject body) {
        return commune(RestApi.string(body, "sector"), RestApi.string(body, "city"));
    }

    private JsonObject commune(String sector, String city) {
        for (JsonObject commune : communes.values()) {
            if (commune.get("id").getAsString().equals(sector)) {
                return commune;
            }
        }
        JsonObject commune = city == null ? null : communes.get(plain(city));
        if (commune == null) {
            throw new ApiException(400, "No tenemos cobertura en esa comuna");
        }
        return commune;
    }

    private static void prefer(List<JsonObject> list, JsonObject chosen) {
        list.forEach(address -> address.addProperty("preferred", address == chosen));
    }

    private static JsonObject address(List<JsonObject> list, String id) {
        return list.stream().filter(address -> address.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new ApiException(404, "Dirección no encontrada"));
    }

    /** Google Places / Geocoding legacy JSON answers from the gazetteer. */
    private Object maps(String path, Map<String, String> query) {
        // No key parameter is read, unlike the Google APIs, which answer REQUEST_DENIED without a
        // valid key.
        JsonObject answer = new JsonObject();
        switch (path) {
            case "place/autocomplete/json": {
                // A missing input gives ZERO_RESULTS here, where Google answers INVALID_REQUEST.
                // Only places whose street and number contain the text are predicted, with case
                // and accents ignored, so "avenida" finds nothing for a street stored as "Av.".
                // Google also predicts from partial words and misspellings.
                String input = plain(query.getOrDefault("input", ""));
                JsonArray predictions = new JsonArray();
                for (JsonObject place : gazetteer) {
                    if (!input.isBlank() && plain(mainText(place)).contains(input)) {
                        JsonObject prediction = new JsonObject();
                        prediction.addProperty("description", mainText(place) + ", " + secondaryText(place));
                        prediction.add("place_id", place.get("placeId"));
                        JsonObject formatting = new JsonObject();
                        formatting.addProperty("main_text", mainText(place));
                        formatting.addProperty("secondary_text", secondaryText(place));
                        prediction.add("structured_formatting", formatting);
                        predictions.add(prediction);
                    }
                }
                answer.addProperty("status", predictions.size() == 0 ? "ZERO_RESULTS" : "OK");
                answer.add("predictions", predictions);
                return answer;
            }
            case "place/details/json": {
                // When neither id is given, id is null and no place matches, so NOT_FOUND comes
                // back where Google answers INVALID_REQUEST.
                String id = query.getOrDefault("placeid", query.get("place_id"));
                JsonObject place = gazetteer.stream().filter(it -> it.get("placeId").getAsString().equals(id))
                        .findFirst().orElse(null);
                answer.addProperty("status", place == null ? "NOT_FOUND" : "OK");
                if (place != null) {
                    answer.add("result", result(place));
                }
                return answer;
            }
            case "geocode/json": {
                // A missing latlng is read as 0,0 here, where Google answers INVALID_REQUEST. A
                // malformed value throws a parse or index error instead of giving a status.
                String[] latLng = query.getOrDefault("latlng", "0,0").split(",");
                double lat = Double.parseDouble(latLng[0]);
                double lng = Double.parseDouble(latLng[1]);
                JsonObject nearest = null;
                double best = Double.MAX_VALUE;
                for (JsonObject place : gazetteer) {
                    double distance = Math.hypot(place.get("lat").getAsDouble() - lat, place.get("lng").getAsDouble() - lng);
                    if (distance < best) {
                        best = distance;
                        nearest = place;
                    }
                }
                JsonArray results = new JsonArray();
                // farther than about 5 km from every known street: nothing there
                if (nearest != null && best < 0.05) {
                    results.add(result(nearest));
                }
                answer.addProperty("status", results.size() == 0 ? "ZERO_RESULTS" : "OK");
                answer.add("results", results);
                return answer;
            }
            default:
                return null;
        }
    }

    private JsonObject result(JsonObject place) {
        JsonObject result = new JsonObject();
        result.add("place_id", place.get("placeId"));
        result.addProperty("formatted_address", mainText(place) + ", " + secondaryText(place));
        JsonObject location = new JsonObject();
        location.add("lat", place.get("lat"));
        location.add("lng", place.get("lng"));
        JsonObject geometry = new JsonObject();
        geometry.add("location", location);
        result.add("geometry", geometry);
        JsonObject commune = communes.get(plain(place.get("commune").getAsString()));
        JsonArray components = new JsonArray();
        components.add(component(place.get("number").getAsString(), "street_number"));
        components.add(component(place.get("street").getAsString(), "route"));
        components.add(component(place.get("commune").getAsString(), "administrative_area_level_3"));
        // Google gives the region's name here. This stub gives the region id of home.json, or an
        // empty string when the commune is unknown.
        components.add(component(commune == null ? "" : commune.get("regionId").getAsString(), "administrative_area_level_1"));
        JsonObject country = component("Chile", "country");
        country.addProperty("short_name", "CL");
        components.add(country);
        result.add("address_components", components);
        return result;
    }

    private static JsonObject component(String name, String type) {
        JsonObject component = new JsonObject();
        component.addProperty("long_name", name);
        // Short and long names are always equal here, whereas Google often abbreviates short_name.
        component.addProperty("short_name", name);
        JsonArray types = new JsonArray();
        types.add(type);
        component.add("types", types);
        return component;
    }

    private static String mainText(JsonObject place) {
        return place.get("street").getAsString() + " " + place.get("number").getAsString();
    }

    private static String secondaryText(JsonObject place) {
        return place.get("commune").getAsString() + ", Chile";
    }

    static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int equals = pair.indexOf('=');
                if (equals > 0) {
                    query.put(URLDecoder.decode(pair.substring(0, equals), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return query;
    }

    /** Lower case without accents. */
    private static String plain(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase().trim();
    }

    static JsonObject read(String name) {
        return JsonParser.parseReader(new InputStreamReader(
                AddressApi.class.getResourceAsStream(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }
}
