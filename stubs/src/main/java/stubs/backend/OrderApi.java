// Part of the stub backend (see README): each signed-in customer's orders and periodic subscriptions from
// home.json. Orders: the list, newest first, paged by size and page; one order with its products (prices from
// the catalogue), its invoice (a PDF, only for a paid order) and its prescription images (a customer may add
// one). Subscriptions: the list with each one's orders, cancel (the subscription is gone after) and the ticket
// of a subscription order (a PDF, only once the order is delivered).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.time.Instant;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.backend.BackendServer.ApiException;

public class OrderApi {
    private static final String ORDERS = "order-service/orders";
    private static final String SUBSCRIPTIONS = "subscription-service/subscriptions";

    private final RestApi rest;
    private final CatalogueApi catalogue;
    /** Orders by customer e-mail, newest first: {orderNo, status, creationDate, items {productId: units}, paid}. */
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** Subscriptions by customer e-mail: {id, productId, frequency, quantity, orders [{id, status, statusOMS, deliveryDate}]}. */
    private final Map<String, List<JsonObject>> subscriptions = new ConcurrentHashMap<>();
    /** Prescription images by order number: {buffer (base64), mimeType, productId, productItemId}. */
    private final Map<String, List<JsonObject>> prescriptions = new ConcurrentHashMap<>();
    /** While true every orders request fails, as when the order service is down. */
    public volatile boolean unavailable;

    /** png: the image that the seed's prescriptions (product ids of an order's "prescriptions") show. */
    OrderApi(RestApi rest, CatalogueApi catalogue, byte[] png) {
        this.rest = rest;
        this.catalogue = catalogue;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                OrderApi.class.getResourceAsStream("home.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        Instant now = Instant.now().truncatedTo(ChronoUnit.SECONDS);
        for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("orders").entrySet()) {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement element : customer.getValue().getAsJsonArray()) {
                JsonObject order = element.getAsJsonObject().deepCopy();
                order.addProperty("creationDate",
                        now.minus(Duration.ofHours(order.get("placedHoursAgo").getAsLong())).toString());
                list.add(order);
                if (order.has("prescriptions")) {
                    List<JsonObject> images = new CopyOnWriteArrayList<>();
                    for (JsonElement productId : order.getAsJsonArray("prescriptions")) {
                        JsonObject image = new JsonObject();
                        image.addProperty("buffer", Base64.getEncoder().encodeToString(png));
                        image.addProperty("mimeType", "image/png");
                        image.add("productId", productId);
                        image.add("productItemId", productId);
                        images.add(image);
                    }
                    prescriptions.put(order.get("orderNo").getAsString(), images);
                }
            }
            list.sort(Comparator.comparing((JsonObject order) -> order.get("creationDate").getAsString()).reversed());
            orders.put(customer.getKey(), list);
        }
        LocalDate today = LocalDate.now();
        for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("subscriptions").entrySet()) {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            for (JsonElement element : customer.getValue().getAsJsonArray()) {
                JsonObject subscription = element.getAsJsonObject().deepCopy();
                for (JsonElement order : subscription.getAsJsonArray("orders")) {
                    JsonObject plain = order.getAsJsonObject();
                    plain.addProperty("deliveryDate", today.plusDays(plain.remove("deliveryInDays").getAsLong()).toString());
                }
                list.add(subscription);
            }
            subscriptions.put(customer.getKey(), list);
        }
    }

    /** The answer to one request, or null when no endpoint here has that path. */
    Object handle(String path, HttpExchange exchange) throws IOException {
        if (path.startsWith(ORDERS) && !path.equals(ORDERS + "/active")) {
            if (unavailable) {
                throw new ApiException(503, "El servicio de pedidos no está disponible");
            }
            return order(path.substring(ORDERS.length()), exchange);
        }
        if (path.startsWith(SUBSCRIPTIONS)) {
            return subscription(path.substring(SUBSCRIPTIONS.length()), exchange);
        }
        return null;
    }

    private Object order(String tail, HttpExchange exchange) throws IOException {
        List<JsonObject> list = orders.getOrDefault(rest.signedIn(exchange).get("email").getAsString(), List.of());
        String method = exchange.getRequestMethod();
        if (tail.isEmpty() && method.equals("GET")) {
            Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
            int size = Integer.parseInt(query.getOrDefault("size", "10"));
            int page = Integer.parseInt(query.getOrDefault("page", "0"));
            JsonArray answer = new JsonArray();
            list.stream().skip((long) page * size).limit(size).map(this::summary).forEach(answer::add);
            JsonObject total = new JsonObject();
            total.addProperty("total", list.size());
            total.add("orders", answer);
            return total;
        }
        String[] parts = tail.substring(1).split("/");
        JsonObject order = list.stream().filter(it -> it.get("orderNo").getAsString().equals(parts[0])).findFirst()
                .orElseThrow(() -> new ApiException(404, "Pedido no encontrado"));
        String request = method + " " + (parts.length > 1 ? parts[1] : "");
        switch (request) {
            case "GET ":
                return detail(order);
            case "GET invoice":
                if (!paid(order)) {
                    throw new ApiException(404, "El pedido no tiene boleta");
                }
                List<String> lines = new ArrayList<>();
                for (JsonObject item : items(order)) {
                    lines.add(item.get("quantity").getAsInt() + " x " + item.get("productName").getAsString() + ": $"
                            + item.get("totalPrice").getAsLong());
                }
                lines.add("Total: $" + order.get("orderTotal").getAsLong());
                return StatementPdf.write("Boleta del pedido " + parts[0], lines);
            case "GET prescriptions": {
                JsonArray answer = new JsonArray();
                prescriptions.getOrDefault(parts[0], List.of()).forEach(answer::add);
                return answer;
            }
            case "POST prescriptions": {
                JsonArray images = RestApi.body(exchange).getAsJsonArray("prescriptions");
                if (images == null || images.isEmpty()) {
                    throw new ApiException(400, "Adjunta al menos una imagen");
                }
                List<JsonObject> saved = prescriptions.computeIfAbsent(parts[0], key -> new CopyOnWriteArrayList<>());
                images.forEach(image -> saved.add(image.getAsJsonObject()));
                return BackendServer.EMPTY;
            }
            default:
                return null;
        }
    }

    private JsonObject summary(JsonObject order) {
        JsonObject answer = new JsonObject();
        for (String field : List.of("orderNo", "orderTotal", "status", "creationDate")) {
            answer.add(field, order.get(field));
        }
        answer.addProperty("paymentStatus", paid(order) ? "PAID" : "NOT_PAID");
        return answer;
    }

    /** The order with its products (today's catalogue prices) and how it is delivered. */
    private JsonObject detail(JsonObject order) {
        JsonObject answer = summary(order);
        JsonArray products = new JsonArray();
        long productTotal = 0;
        for (JsonObject item : items(order)) {
            products.add(item);
            productTotal += item.get("totalPrice").getAsLong();
        }
        answer.addProperty("productTotal", productTotal);
        answer.add("productItems", products);
        answer.add("lastModified", order.get("creationDate"));
        answer.addProperty("paymentMethodDescription", "Tarjeta de crédito");
        JsonObject shipment = new JsonObject();
        shipment.addProperty("shippingMethod", "Despacho a domicilio");
        JsonArray shipments = new JsonArray();
        shipments.add(shipment);
        answer.add("shipments", shipments);
        return answer;
    }

    private List<JsonObject> items(JsonObject order) {
        List<JsonObject> items = new ArrayList<>();
        for (Map.Entry<String, JsonElement> entry : order.getAsJsonObject("items").entrySet()) {
            JsonObject product = catalogue.product(entry.getKey());
            int quantity = entry.getValue().getAsInt();
            JsonObject item = new JsonObject();
            item.addProperty("productId", entry.getKey());
            item.add("productName", product.get("name"));
            item.addProperty("quantity", quantity);
            item.addProperty("totalPrice",
                    product.getAsJsonObject("prices").get("normalPrice").getAsLong() * quantity);
            items.add(item);
        }
        return items;
    }

    private static boolean paid(JsonObject order) {
        return !order.has("paid") || order.get("paid").getAsBoolean();
    }

    private Object subscription(String tail, HttpExchange exchange) {
        List<JsonObject> list = subscriptions.getOrDefault(rest.signedIn(exchange).get("email").getAsString(), List.of());
        String request = exchange.getRequestMethod() + " " + tail;
        if (request.equals("GET ")) {
            JsonArray answer = new JsonArray();
            for (JsonObject subscription : list) {
                JsonObject item = subscription.deepCopy();
                JsonObject product = catalogue.product(subscription.get("productId").getAsString());
                item.add("productName", product.get("name"));
                long price = product.getAsJsonObject("prices").get("normalPrice").getAsLong()
                        * subscription.get("quantity").getAsInt();
                item.addProperty("price", String.valueOf(price));
                answer.add(item);
            }
            return answer;
        }
        if (request.startsWith("DELETE /")) {
            String id = tail.substring(1);
            if (!list.removeIf(subscription -> subscription.get("id").getAsString().equals(id))) {
                throw new ApiException(404, "Suscripción no encontrada");
            }
            return BackendServer.EMPTY;
        }
        if (request.startsWith("GET /orders/") && tail.endsWith("/ticket")) {
            String id = tail.substring("/orders/".length(), tail.length() - "/ticket".length());
            for (JsonObject subscription : list) {
                for (JsonElement order : subscription.getAsJsonArray("orders")) {
                    JsonObject plain = order.getAsJsonObject();
                    if (plain.get("id").getAsString().equals(id)) {
                        if (!"DELIVERED".equals(RestApi.string(plain, "statusOMS"))) {
                            throw new ApiException(404, "La boleta aún no está disponible");
                        }
                        JsonObject product = catalogue.product(subscription.get("productId").getAsString());
                        return StatementPdf.write("Boleta del pedido " + id, List.of(
                                subscription.get("quantity").getAsInt() + " x " + product.get("name").getAsString(),
                                "Entregado el " + plain.get("deliveryDate").getAsString()));
                    }
                }
            }
            throw new ApiException(404, "Pedido no encontrado");
        }
        return null;
    }

    private static Map<String, String> query(String rawQuery) {
        Map<String, String> query = new ConcurrentHashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] parts = pair.split("=", 2);
                if (parts.length == 2) {
                    query.put(parts[0], parts[1]);
                }
            }
        }
        return query;
    }
}
