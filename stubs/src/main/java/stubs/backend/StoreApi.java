// Part of the stub backend (see README): the stores of stores.json (position, hours, open or closed, queue
// turns or not, stock per product), kept in memory: stores in range of a position nearest first, the stores
// of a commune with the stock of several products, a store's detail, each signed-in customer's favourite
// stores, and the store queue turns (a taken turn gets the store's next number; its status follows the
// number the store calls).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.backend.BackendServer.ApiException;

public class StoreApi {
    private static final String STORES = "store-service/stores";
    private static final String TURNS = "turn-service/turns";
    /** How far from the position a store is in range, in km. */
    private static final double RANGE_KM = 30;

    private final RestApi rest;
    /** Stores by id, in the seed's order. */
    private final Map<String, JsonObject> stores = new LinkedHashMap<>();
    /** Favourite store ids by customer e-mail. */
    private final Map<String, Set<String>> favorites = new ConcurrentHashMap<>();
    /** By store id: the last number given and the number being called. */
    private final Map<String, Integer> issued = new ConcurrentHashMap<>();
    private final Map<String, Integer> called = new ConcurrentHashMap<>();
    /** Turns by customer e-mail: {id, storeId, number}. */
    private final Map<String, List<JsonObject>> turns = new ConcurrentHashMap<>();
    private final AtomicInteger turnIds = new AtomicInteger();
    /** Removals of a favourite that fail before one succeeds (tests set it). */
    public volatile int failingFavoriteRemovals;

    StoreApi(RestApi rest) {
        this.rest = rest;
        JsonObject seed = AddressApi.read("stores.json");
        for (JsonElement store : seed.getAsJsonArray("stores")) {
            JsonObject plain = store.getAsJsonObject();
            stores.put(plain.get("id").getAsString(), plain);
            issued.put(plain.get("id").getAsString(), 0);
            called.put(plain.get("id").getAsString(), 0);
        }
        for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("favorites").entrySet()) {
            customer.getValue().getAsJsonArray().forEach(id -> favorites(customer.getKey()).add(id.getAsString()));
        }
    }

    /** The answer to one request, or null when no endpoint here has that path. */
    Object handle(String path, HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        Map<String, String> query = AddressApi.query(exchange.getRequestURI().getRawQuery());
        if (path.equals(TURNS)) {
            String email = email(exchange);
            if (method.equals("POST")) {
                return takeTurn(email, RestApi.string(RestApi.body(exchange), "storeId"));
            }
            JsonArray answer = new JsonArray();
            turns.getOrDefault(email, List.of()).forEach(turn -> answer.add(turn(turn)));
            return answer;
        }
        if (path.startsWith(TURNS + "/") && method.equals("DELETE")) {
            String id = path.substring(TURNS.length() + 1);
            if (!turns.getOrDefault(email(exchange), List.of()).removeIf(turn -> turn.get("id").getAsString().equals(id))) {
                throw new ApiException(404, "Turno no encontrado");
            }
            return BackendServer.EMPTY;
        }
        if (!path.startsWith(STORES)) {
            return null;
        }
        String tail = path.substring(STORES.length());
        String customer = rest.customerEmail(exchange);
        Set<String> favorite = customer == null ? Set.of() : favorites(customer);
        if (customer == null && tail.endsWith("/favorite")) {
            rest.signedIn(exchange);
        }
        if (tail.equals("/range")) {
            double lat = Double.parseDouble(query.get("latitude"));
            double lng = Double.parseDouble(query.get("longitude"));
            List<JsonObject> near = new ArrayList<>();
            for (JsonObject store : stores.values()) {
                if (km(lat, lng, store) <= RANGE_KM) {
                    near.add(store);
                }
            }
            near.sort(Comparator.comparingDouble(store -> km(lat, lng, store)));
            return answer(near, favorite, List.of(query.getOrDefault("productId", "")));
        }
        if (tail.isEmpty() || tail.equals("/stock")) {
            List<JsonObject> chosen = new ArrayList<>();
            for (JsonObject store : stores.values()) {
                boolean inCommune = store.get("commune").getAsString().equals(query.get("commune"));
                if (Boolean.parseBoolean(query.get("favorite")) ? favorite.contains(store.get("id").getAsString()) : inCommune) {
                    chosen.add(store);
                }
            }
            String products = query.getOrDefault("productIds", "");
            return answer(chosen, favorite, products.isEmpty() ? List.of() : List.of(products.split(",")));
        }
        if (tail.endsWith("/favorite")) {
            String id = store(tail.substring(1, tail.length() - "/favorite".length())).get("id").getAsString();
            if (method.equals("DELETE") && failingFavoriteRemovals > 0) {
                failingFavoriteRemovals--;
                throw new ApiException(503, "No pudimos quitar la farmacia de tus favoritas");
            }
            if (method.equals("DELETE")) {
                favorite.remove(id);
            } else {
                favorite.add(id);
            }
            return BackendServer.EMPTY;
        }
        return detail(store(tail.substring(1)));
    }

    /** Gives the customer with that e-mail a turn at the store named so, the store calling currentNumber. */
    public void addTurn(String email, String storeName, String number, String currentNumber) {
        JsonObject store = stores.values().stream().filter(it -> it.get("name").getAsString().equals(storeName))
                .findFirst().orElseThrow();
        String id = store.get("id").getAsString();
        called.put(id, Integer.parseInt(currentNumber.substring(1)));
        issued.merge(id, Integer.parseInt(number.substring(1)), Math::max);
        addTurn(email, id, Integer.parseInt(number.substring(1)));
    }

    /** The store calls its next number. */
    public void callNext(String storeId) {
        called.merge(storeId, 1, Integer::sum);
    }

    /** How many turns the customer with that e-mail holds. */
    public int turns(String email) {
        return turns.getOrDefault(email, List.of()).size();
    }

    public Set<String> favorites(String email) {
        return favorites.computeIfAbsent(email, key -> ConcurrentHashMap.newKeySet());
    }

    private JsonObject takeTurn(String email, String storeId) {
        JsonObject store = store(storeId);
        if (!store.get("open").getAsBoolean() || store.get("turns").isJsonNull() || !store.get("turns").getAsBoolean()) {
            throw new ApiException(422, "La farmacia no está dando números");
        }
        return turn(addTurn(email, storeId, issued.merge(storeId, 1, Integer::sum)));
    }

    private JsonObject addTurn(String email, String storeId, int number) {
        JsonObject turn = new JsonObject();
        turn.addProperty("id", "turn-" + turnIds.incrementAndGet());
        turn.addProperty("storeId", storeId);
        turn.addProperty("number", number);
        turns.computeIfAbsent(email, key -> new CopyOnWriteArrayList<>()).add(turn);
        return turn;
    }

    /** A turn as answered: WAITING before the store calls its number, CALLED at it, DONE after. */
    private JsonObject turn(JsonObject turn) {
        String storeId = turn.get("storeId").getAsString();
        int number = turn.get("number").getAsInt();
        int current = called.get(storeId);
        JsonObject answer = new JsonObject();
        answer.add("id", turn.get("id"));
        answer.addProperty("storeId", storeId);
        answer.add("storeName", stores.get(storeId).get("name"));
        answer.addProperty("number", "A" + number);
        answer.addProperty("currentNumber", "A" + current);
        answer.addProperty("status", number > current ? "WAITING" : number == current ? "CALLED" : "DONE");
        return answer;
    }

    private JsonArray answer(List<JsonObject> chosen, Set<String> favorite, List<String> productIds) {
        JsonArray answer = new JsonArray();
        for (JsonObject store : chosen) {
            JsonObject item = new JsonObject();
            for (String field : List.of("id", "name", "address", "commune", "region", "latitude", "longitude", "alwaysOpen")) {
                item.add(field, store.get(field));
            }
            item.add("city", store.get("commune"));
            item.add("isOpen", store.get("open"));
            item.add("hasTurnsEnabled", store.get("turns"));
            item.add("todayClosingTime", store.get("closes"));
            item.addProperty("storeHours", hours(store));
            item.addProperty("isFavorite", favorite.contains(store.get("id").getAsString()));
            JsonObject stock = store.getAsJsonObject("stock");
            JsonArray products = new JsonArray();
            for (String productId : productIds) {
                JsonObject product = new JsonObject();
                product.addProperty("productId", productId);
                product.addProperty("stock", stock.has(productId) ? stock.get(productId).getAsInt() : 0);
                products.add(product);
            }
            item.add("productsId", products);
            item.addProperty("stock", products.isEmpty() ? 0 : products.get(0).getAsJsonObject().get("stock").getAsInt());
            answer.add(item);
        }
        return answer;
    }

    private JsonObject detail(JsonObject store) {
        JsonObject answer = new JsonObject();
        answer.add("id", store.get("id"));
        answer.add("name", store.get("name"));
        answer.add("address1", store.get("address"));
        answer.add("city", store.get("commune"));
        answer.addProperty("countryCode", "CL");
        answer.addProperty("countryCodeValue", "Chile");
        answer.add("inventoryId", store.get("id"));
        answer.add("latitude", store.get("latitude"));
        answer.add("longitude", store.get("longitude"));
        answer.add("phone", store.get("phone"));
        answer.addProperty("posEnabled", true);
        answer.add("stateCode", store.get("region"));
        answer.addProperty("storeHours", hours(store));
        answer.addProperty("storeLocatorEnabled", true);
        answer.add("zoneId", store.get("commune"));
        return answer;
    }

    private static String hours(JsonObject store) {
        return store.get("alwaysOpen").getAsBoolean() ? "Abierta las 24 horas"
                : "Lunes a domingo de 09:00 a " + store.get("closes").getAsString();
    }

    private JsonObject store(String id) {
        JsonObject store = stores.get(id);
        if (store == null) {
            throw new ApiException(404, "Farmacia no encontrada");
        }
        return store;
    }

    private String email(HttpExchange exchange) {
        return rest.signedIn(exchange).get("email").getAsString();
    }

    /** The distance from the position to the store, in km (haversine). */
    private static double km(double lat, double lng, JsonObject store) {
        double lat2 = store.get("latitude").getAsDouble();
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(store.get("longitude").getAsDouble() - lng);
        double a = Math.pow(Math.sin(dLat / 2), 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.pow(Math.sin(dLng / 2), 2);
        return 6371 * 2 * Math.asin(Math.sqrt(a));
    }
}
