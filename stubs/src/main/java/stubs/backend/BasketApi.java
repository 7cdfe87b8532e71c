// Part of the stub backend (see README): a basket per session (guest or customer), kept in memory: get or
// create, add products, change a quantity, delete one or several items, add a periodic-subscription item,
// and the summary with its totals (normal price, discount price, the club price for a signed-in customer,
// the health-needs discount per unit of a product the customer has enrolled);
// GET checkout is the checkout web page of the session's basket.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.backend.BackendServer.ApiException;

public class BasketApi {
    /**
     * handle is given paths without their leading slash, so a POST to exactly this prefix creates
     * the basket, and longer paths are read as basket-service/baskets/<basketId>/<tail>/<itemId>.
     */
    private static final String BASKETS = "basket-service/baskets";
    private static final String CHECKOUT = "checkout";

    private final RestApi rest;
    private final CatalogueApi catalogue;
    private final HealthNeedsApi healthNeeds;
    /** Basket ids by session token. */
    private final Map<String, String> sessionBaskets = new ConcurrentHashMap<>();
    /** Items by basket id, in the order added: {itemId, productId, quantity, subscription?}. */
    private final Map<String, List<JsonObject>> baskets = new ConcurrentHashMap<>();
    /**
     * One counter serves every basket, so item ids such as item-1 and item-2 are unique across the
     * server and are not reused after an item is deleted.
     */
    private final AtomicInteger itemIds = new AtomicInteger();

    BasketApi(RestApi rest, CatalogueApi catalogue, HealthNeedsApi healthNeeds) {
        this.rest = rest;
        this.catalogue = catalogue;
        this.healthNeeds = healthNeeds;
    }

    /** The answer to one request, or null when no endpoint here has that path. */
    Object handle(String path, HttpExchange exchange, String base) throws IOException {
        if (!path.startsWith(BASKETS) && !path.equals(CHECKOUT)) {
            return null;
        }
        // Every basket request and the checkout page need an open session; when RestApi gives null
        // the request ends with 401 before any basket is read or created.
        String session = rest.openSession(exchange);
        if (session == null) {
            throw new ApiException(401, "Sesión no válida");
        }
        if (path.equals(CHECKOUT)) {
            // A session that has not yet POSTed a basket falls back to an id that no UUID can
            // equal, so items() gives an empty list and the page shows a total of $0.
            return checkoutPage(answer(sessionBaskets.getOrDefault(session, ""), base, rest.customerEmail(exchange)));
        }
        String method = exchange.getRequestMethod();
        String email = rest.customerEmail(exchange);
        if (path.equals(BASKETS) && method.equals("POST")) {
            // computeIfAbsent keeps the session's first UUID, so a second POST answers the same
            // basket instead of opening a new one.
            String id = sessionBaskets.computeIfAbsent(session, key -> UUID.randomUUID().toString());
            return answer(id, base, email);
        }
        // For basket-service/baskets/abc/items/item-3, the +1 skips the slash after the prefix and
        // parts becomes [abc, items, item-3].
        String[] parts = path.substring(BASKETS.length() + 1).split("/");
        String id = parts[0];
        // Any id that is not this session's basket, whether another session's or an unknown one,
        // gets 404, so a session can only reach its own basket.
        if (!id.equals(sessionBaskets.get(session))) {
            throw new ApiException(404, "Carro no encontrado");
        }
        List<JsonObject> items = items(id);
        String tail = parts.length > 1 ? parts[1] : "";
        if (tail.isEmpty() && method.equals("GET")) {
            return answer(id, base, email);
        } else if (tail.equals("items") && parts.length == 2 && method.equals("POST")) {
            // Each entry goes through add, which validates it; an entry that fails throws partway
            // through the loop, and the entries before it stay added.
            for (JsonElement item : RestApi.body(exchange).getAsJsonArray("items")) {
                JsonObject request = item.getAsJsonObject();
                add(items, RestApi.string(request, "productId"), request.get("quantity").getAsInt(), null);
            }
        } else if (tail.equals("items") && parts.length == 2 && method.equals("DELETE")) {
            JsonArray ids = RestApi.body(exchange).getAsJsonArray("itemIds");
            // JsonArray.contains compares JSON elements, so an itemId matches only when sent as
            // the same string, such as "item-3"; ids not in the basket are ignored.
            items.removeIf(item -> ids.contains(item.get("itemId")));
        } else if (tail.equals("items") && parts.length == 3 && method.equals("PUT")) {
            int quantity = RestApi.body(exchange).get("quantity").getAsInt();
            // A quantity below 1 is refused rather than treated as removal; an item is removed
            // only by DELETE on its id.
            if (quantity < 1) {
                throw new ApiException(400, "Cantidad no válida");
            }
            item(items, parts[2]).addProperty("quantity", quantity);
        } else if (tail.equals("items") && parts.length == 3 && method.equals("DELETE")) {
            // item() throws 404 before remove runs, so deleting an unknown item id fails instead
            // of doing nothing.
            items.remove(item(items, parts[2]));
        } else if (tail.equals("subscriptions") && method.equals("POST")) {
            JsonObject request = RestApi.body(exchange);
            JsonObject subscription = new JsonObject();
            subscription.addProperty("productSkuOption", RestApi.string(request, "productSkuOption"));
            subscription.addProperty("quantity", request.get("quantity").getAsInt());
            // add replaces any existing subscription line for this product, so the new quantity
            // takes its place instead of adding to the old one.
            add(items, RestApi.string(request, "productId"), request.get("quantity").getAsInt(), subscription);
        } else {
            // null tells BackendServer to try its other APIs, and the request ends in 404 when
            // none of them answers it.
            return null;
        }
        return answer(id, base, email);
    }

    /** The items of a basket as the backend holds them now. */
    public List<JsonObject> items(String basketId) {
        // The list is created on first use, so an id with no items still has one; a
        // CopyOnWriteArrayList lets answer iterate over it while another request removes items.
        return baskets.computeIfAbsent(basketId, key -> new CopyOnWriteArrayList<>());
    }

    /** The one basket there is (tests open one session), or null. */
    public String onlyBasketId() {
        return sessionBaskets.values().stream().findFirst().orElse(null);
    }

    /**
     * The lock on this instance stops two concurrent adds from both missing an existing line and
     * creating two lines for one product. A plain line merges: adding P x2 and then P x3 leaves
     * one line with quantity 5. A subscription line is replaced with a new item id. A plain line
     * and a subscription line for the same product exist side by side, because the filter compares
     * whether each has a subscription.
     */
    private synchronized void add(List<JsonObject> items, String productId, int quantity, JsonObject subscription) {
        if (productId == null || catalogue.product(productId) == null) {
            throw new ApiException(404, "Producto no encontrado");
        }
        if (quantity < 1) {
            throw new ApiException(400, "Cantidad no válida");
        }
        JsonObject item = items.stream().filter(it -> it.get("productId").getAsString().equals(productId)
                && it.has("subscription") == (subscription != null)).findFirst().orElse(null);
        if (item == null || subscription != null) {
            if (item != null) {
                items.remove(item);
            }
            item = new JsonObject();
            item.addProperty("itemId", "item-" + itemIds.incrementAndGet());
            item.addProperty("productId", productId);
            // A new line starts at 0, so the shared update below gives it exactly the requested
            // quantity.
            item.addProperty("quantity", 0);
            if (subscription != null) {
                item.add("subscription", subscription);
            }
            items.add(item);
        }
        item.addProperty("quantity", item.get("quantity").getAsInt() + quantity);
    }

    private static JsonObject item(List<JsonObject> items, String itemId) {
        return items.stream().filter(item -> item.get("itemId").getAsString().equals(itemId)).findFirst()
                .orElseThrow(() -> new ApiException(404, "Ítem no encontrado"));
    }

    /** The basket with its products and totals; the club price counts for a signed-in customer only. */
    private JsonObject answer(String id, String base, String email) {
        JsonArray products = new JsonArray();
        float normalTotal = 0;
        float paidTotal = 0;
        float clubDiscount = 0;
        float healthDiscount = 0;
        int units = 0;
        for (JsonObject item : items(id)) {
            JsonObject product = catalogue.product(item.get("productId").getAsString());
            JsonObject prices = product.getAsJsonObject("prices");
            int quantity = item.get("quantity").getAsInt();
            float normal = price(prices, "normalPrice");
            // getAsFloat throws on JSON null, so discountPrice and clubPrice are checked for null
            // first; when there is no discount price, the unit price is the normal price.
            float unit = prices.get("discountPrice").isJsonNull() ? normal : price(prices, "discountPrice");
            float paid = unit;
            // The club price applies only to a signed-in customer, and only when it is below the
            // unit price. With a unit price of 900, a club price of 800 and 2 units, paid becomes
            // 800 and clubDiscount grows by 200.
            if (email != null && !prices.get("clubPrice").isJsonNull() && price(prices, "clubPrice") < unit) {
                paid = price(prices, "clubPrice");
                clubDiscount += (unit - paid) * quantity;
            }
            boolean inProgram = !product.get("healthNeeds").isJsonNull();
            boolean enrolled = email != null && inProgram && healthNeeds.enrolled(email).contains(item.get("productId").getAsString());
            float itemPaid = paid * quantity;
            JsonArray events = new JsonArray();
            // When the customer is enrolled, unit n of the line is discounted by percentAt(n)
            // percent of its paid price. If percentAt gave 10 and then 20, two units at 800 would
            // lose 80 and 160, and itemPaid would become 1600 - 240 = 1360. discountAmount holds
            // the unit's price after its discount.
            for (int number = 1; enrolled && number <= quantity; number++) {
                float unitDiscount = paid * healthNeeds.percentAt(number) / 100;
                JsonObject event = new JsonObject();
                event.addProperty("unitNumber", number);
                event.addProperty("unitPrice", paid);
                event.addProperty("unitDiscount", unitDiscount);
                event.addProperty("discountAmount", paid - unitDiscount);
                events.add(event);
                itemPaid -= unitDiscount;
                healthDiscount += unitDiscount;
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("healthNeeds", inProgram);
            answer.addProperty("subscribedHealthNeeds", enrolled);
            if (enrolled) {
                answer.add("healthProgramEvents", events);
                // This is the percentage that one more unit of the product would get, rounded to a
                // whole number.
                answer.addProperty("nextBenefit", Math.round(healthNeeds.percentAt(quantity + 1)) + "%");
            }
            answer.add("itemId", item.get("itemId"));
            answer.add("productId", item.get("productId"));
            answer.add("productName", product.get("name"));
            answer.add("brand", product.get("brand"));
            answer.addProperty("image", base + RestApi.string(product, "image").substring(1));
            answer.addProperty("quantity", quantity);
            answer.add("price", prices);
            answer.addProperty("totalPrice", itemPaid);
            answer.add("subscription", item.get("subscription"));
            products.add(answer);
            normalTotal += normal * quantity;
            paidTotal += itemPaid;
            units += quantity;
        }
        JsonArray discounts = new JsonArray();
        // The price discount is whatever part of the total saving is not club or health-needs
        // saving. With a normal total of 2000, 1360 paid, 200 club and 240 health, this gives 200,
        // which is the line's 1000 to 900 discount.
        discount(discounts, "Descuento en productos", normalTotal - paidTotal - clubDiscount - healthDiscount);
        discount(discounts, "Descuento Club", clubDiscount);
        discount(discounts, "Descuento Necesidades de salud", healthDiscount);
        JsonObject basket = new JsonObject();
        basket.addProperty("basketId", id);
        basket.addProperty("productQuantity", units);
        basket.addProperty("productTotal", normalTotal);
        basket.addProperty("orderTotal", paidTotal);
        basket.addProperty("totalDiscount", normalTotal - paidTotal);
        basket.addProperty("clubDiscount", clubDiscount);
        basket.add("discounts", discounts);
        basket.add("productItems", products);
        return basket;
    }

    /** The checkout page: each item with its units and price, and the total to pay. */
    private static BackendServer.Raw checkoutPage(JsonObject basket) {
        // The page rounds each line's total and the order total to whole amounts; its links are
        // relative to the app's site, not to this server.
        StringBuilder html = new StringBuilder("<html><body><h1>Pago</h1><ul>");
        for (JsonElement element : basket.getAsJsonArray("productItems")) {
            JsonObject item = element.getAsJsonObject();
            html.append("<li><a href=\"/producto/").append(RestApi.string(item, "productId")).append(".html\">")
                    .append(RestApi.string(item, "productName")).append("</a> x ").append(item.get("quantity"))
                    .append(": $").append(Math.round(item.get("totalPrice").getAsFloat())).append("</li>");
        }
        html.append("</ul><p>Total: $").append(Math.round(basket.get("orderTotal").getAsFloat()))
                .append("</p><a href=\"/carro\">Volver al carro</a></body></html>");
        return new BackendServer.Raw("text/html; charset=utf-8", html.toString().getBytes(java.nio.charset.StandardCharsets.UTF_8));
    }

    private static void discount(JsonArray discounts, String name, float amount) {
        // Amounts of zero or less are left out, so the discounts list names only the discounts
        // that apply to this basket.
        if (amount > 0) {
            JsonObject discount = new JsonObject();
            discount.addProperty("name", name);
            discount.addProperty("amount", amount);
            discounts.add(discount);
        }
    }

    private static float price(JsonObject prices, String name) {
        return prices.get(name).getAsFloat();
    }
}
