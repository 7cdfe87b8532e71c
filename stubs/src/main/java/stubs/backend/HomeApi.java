// Part of the stub backend (see README): the endpoints the home feed calls besides the catalogue, from
// home.json: the promotions (flash sales, each ending some hours from the server's start), each signed-in
// customer's orders in progress (in memory), the regions and communes the stores serve, and pages/<name>.html,
// small web pages that the feed's links open; recetas[/...] is the prescriptions page of the signed-in
// customer; documents/<name>.pdf, a one-page PDF per document of home.json.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.temporal.ChronoUnit;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.BackendServer.ApiException;

public class HomeApi {
    private static final Set<String> ACTIVE = Set.of("IN_PREPARATION", "READY_FOR_PICKUP", "DISPATCHED");
    private static final Pattern PAGE = Pattern.compile("pages/([A-Za-z0-9_-]+)\\.html");
    private static final Pattern DOCUMENT = Pattern.compile("documents/([A-Za-z0-9_-]+)\\.pdf");

    private final RestApi rest;
    /** Promotions as in the seed, in its order; and when each one ends, by id. */
    private final JsonArray promotions;
    private final Map<String, Instant> promotionEnds = new ConcurrentHashMap<>();
    /** Orders by customer e-mail: {orderNo, orderTotal, status, creationDate}. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    private final JsonArray zones;
    /** URL patterns the app's web views must not load, by the action that replaces them. */
    private final JsonObject blacklist;
    /** Each document's title and lines, by name. */
    private final JsonObject documents;

    HomeApi(RestApi rest) {
        this.rest = rest;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                HomeApi.class.getResourceAsStream("home.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Instant now = Instant.now();
        promotions = seed.getAsJsonArray("promotions");
        blacklist = seed.getAsJsonObject("blacklist");
        documents = seed.getAsJsonObject("documents");
        for (JsonElement promotion : promotions) {
            JsonObject plain = promotion.getAsJsonObject();
            promotionEnds.put(plain.get("id").getAsString(),
                    now.plus(Duration.ofHours(plain.get("endsInHours").getAsLong())));
        }
        for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("orders").entrySet()) {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            for (JsonElement order : customer.getValue().getAsJsonArray()) {
                JsonObject plain = order.getAsJsonObject();
                JsonObject answer = new JsonObject();
                answer.add("orderNo", plain.get("orderNo"));
                answer.add("orderTotal", plain.get("orderTotal"));
                answer.add("status", plain.get("status"));
                answer.addProperty("creationDate",
                        iso(now.minus(Duration.ofHours(plain.get("placedHoursAgo").getAsLong()))));
                list.add(answer);
            }
            orders.put(customer.getKey(), list);
        }
        zones = seed.getAsJsonArray("zones");
    }

    /** The answer to one request, or null when no endpoint here has that path; base is the server's URL. */
    Object handle(String path, HttpExchange exchange, String base) {
        String request = exchange.getRequestMethod() + " " + path;
        if (request.startsWith("GET pages/")) {
            Matcher page = PAGE.matcher(path);
            return page.matches() ? new BackendServer.Raw("text/html; charset=utf-8", page(page.group(1))) : null;
        }
        Matcher document = DOCUMENT.matcher(path);
        if (request.startsWith("GET documents/") && document.matches() && documents.has(document.group(1))) {
            List<String> lines = new java.util.ArrayList<>();
            documents.getAsJsonArray(document.group(1)).forEach(line -> lines.add(line.getAsString()));
            return new BackendServer.Raw("application/pdf", StatementPdf.write(lines.get(0), lines.subList(1, lines.size())));
        }
        if (request.equals("GET recetas") || request.startsWith("GET recetas/")) {
            return new BackendServer.Raw("text/html; charset=utf-8", prescriptionsPage(rest.customerEmail(exchange)));
        }
        switch (request) {
            case "GET setting-service/promotions":
                return promotions();
            case "GET setting-service/blacklist":
                return blacklist;
            case "GET order-service/orders/active":
                return activeOrders(rest.signedIn(exchange).get("email").getAsString());
            case "GET customer-service/zones":
                return zones(base);
            default:
                return null;
        }
    }

    /** Moves the end of the promotion with that id (its endDate from now on). */
    public void setPromotionEnd(String id, Instant end) {
        if (!promotionEnds.containsKey(id)) {
            throw new IllegalArgumentException("No promotion " + id);
        }
        promotionEnds.put(id, end);
    }

    /** Every promotion of the seed, ended or not, with its endDate. */
    private JsonArray promotions() {
        JsonArray answer = new JsonArray();
        for (JsonElement promotion : promotions) {
            JsonObject plain = promotion.getAsJsonObject();
            JsonObject item = new JsonObject();
            for (String field : List.of("id", "name", "description", "discount", "targetId")) {
                item.add(field, plain.get(field));
            }
            item.addProperty("endDate", iso(promotionEnds.get(plain.get("id").getAsString())));
            for (String field : List.of("promotionId", "promotionName", "creativeName")) {
                item.add(field, plain.get(field));
            }
            answer.add(item);
        }
        return answer;
    }

    private JsonObject activeOrders(String email) {
        JsonArray active = new JsonArray();
        for (JsonObject order : orders.getOrDefault(email, List.of())) {
            if (ACTIVE.contains(order.get("status").getAsString())) {
                active.add(order);
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", active.size());
        answer.add("orders", active);
        return answer;
    }

    /** The regions with their communes; a commune's zoneId is the inventory of its region. */
    private JsonArray zones(String base) {
        JsonArray answer = new JsonArray();
        for (JsonElement zone : zones) {
            JsonObject plain = zone.getAsJsonObject();
            JsonArray sectors = new JsonArray();
            for (JsonElement commune : plain.getAsJsonArray("communes")) {
                JsonObject sector = commune.getAsJsonObject();
                String id = sector.get("id").getAsString();
                JsonObject item = new JsonObject();
                item.addProperty("id", id);
                item.add("name", sector.get("name"));
                item.add("zoneId", plain.get("inventory"));
                item.addProperty("image", base + "images/coverage-" + id + ".png");
                item.add("latitude", sector.get("latitude"));
                item.add("longitude", sector.get("longitude"));
                sectors.add(item);
            }
            JsonObject item = new JsonObject();
            item.add("id", plain.get("id"));
            item.add("name", plain.get("name"));
            item.add("sectors", sectors);
            answer.add(item);
        }
        return answer;
    }

    /** A small page titled after its name ("envios-gratis" is "Envios gratis"). */
    private static byte[] page(String name) {
        String words = name.replace('-', ' ').replace('_', ' ');
        String title = Character.toUpperCase(words.charAt(0)) + words.substring(1);
        String html = "<!DOCTYPE html>\n<html lang=\"es\"><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head>\n<body><h1>" + title + "</h1><p>Esta es la página \"" + name
                + "\" de la farmacia.</p></body></html>\n";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** The customer's prescriptions page: its sections, the help pages and the programs. */
    private static byte[] prescriptionsPage(String email) {
        String html = "<!DOCTYPE html>\n<html lang=\"es\"><head><meta charset=\"utf-8\"><title>Mis recetas</title></head>\n"
                + "<body><h1>Mis recetas</h1><p>" + (email == null ? "Inicia sesión para ver tus recetas" : "Recetas de " + email)
                + "</p><a href=\"/recetas/historial\">Historial</a> <a href=\"/ayuda/recetas\">Ayuda</a>"
                + " <a href=\"/programas\">Programas de especialidad</a></body></html>\n";
        return html.getBytes(StandardCharsets.UTF_8);
    }

    /** ISO-8601 with offset, to the second: 2026-12-17T13:00:00Z. */
    private static String iso(Instant instant) {
        return instant.truncatedTo(ChronoUnit.SECONDS).toString();
    }
}
