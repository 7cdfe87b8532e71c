// Part of the stub backend (see README): each signed-in customer's health-needs enrolment, kept in memory and
// seeded from healthneeds.json: the enrolled products (product-health-needs) and the enrolment of a product
// (add-product-health-needs), refused per product with an error code over the limit per customer or for a
// product outside the program; and the health-needs page's data: the enrolled products with the units bought
// and their discount steps (product-health-needs-subscribed) and the savings those units gave
// (customer-service/movements/total-savings/0).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public class HealthNeedsApi {
    private static final String ENROLLED = "product-service/products/product-health-needs";
    private static final String ENROL = "product-service/products/add-product-health-needs";
    private static final String SUBSCRIBED = "product-service/products/product-health-needs-subscribed";
    private static final String SAVINGS = "customer-service/movements/total-savings/0";
    private static final int OVER_LIMIT = 409;
    private static final int NOT_IN_PROGRAM = 400;

    private final RestApi rest;
    private final CatalogueApi catalogue;
    private final int limit;
    private final int necessityId;
    private final String necessityName;
    /** The discount steps: from a unit on, its percent. */
    private final JsonArray unitSteps;
    /** The units bought per enrolled product, by customer e-mail. */
    private final JsonObject unitsBought;
    /** Enrolled product ids by customer e-mail. */
    private final Map<String, List<String>> enrolled = new ConcurrentHashMap<>();

    HealthNeedsApi(RestApi rest, CatalogueApi catalogue) {
        this.rest = rest;
        this.catalogue = catalogue;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                HealthNeedsApi.class.getResourceAsStream("healthneeds.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        limit = seed.get("limitPerCustomer").getAsInt();
        necessityId = seed.get("necessityId").getAsInt();
        necessityName = seed.get("necessityName").getAsString();
        unitSteps = seed.getAsJsonArray("unitSteps");
        unitsBought = seed.getAsJsonObject("unitsBought");
        for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("enrolled").entrySet()) {
            customer.getValue().getAsJsonArray().forEach(id -> enrolled(customer.getKey()).add(id.getAsString()));
        }
    }

    /** The answer to one request, or null when no endpoint here has that path. */
    Object handle(String path, HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        if (path.equals(ENROLLED) && method.equals("GET")) {
            String email = rest.signedIn(exchange).get("email").getAsString();
            JsonArray products = new JsonArray();
            for (String id : enrolled(email)) {
                JsonObject product = new JsonObject();
                product.addProperty("sku", id);
                product.addProperty("estado", "ACTIVO");
                products.add(product);
            }
            JsonObject need = new JsonObject();
            need.addProperty("id", necessityId);
            need.add("productosInscritos", products);
            JsonArray needs = new JsonArray();
            needs.add(need);
            JsonObject answer = status("200", "OK");
            answer.addProperty("idClient", email);
            answer.add("necesidades", needs);
            return answer;
        } else if (path.equals(SUBSCRIBED) && method.equals("GET")) {
            String email = rest.signedIn(exchange).get("email").getAsString();
            String base = "http://" + exchange.getRequestHeaders().getFirst("Host");
            JsonArray products = new JsonArray();
            for (String id : enrolled(email)) {
                products.add(subscribed(catalogue.product(id), units(email, id), base));
            }
            JsonObject need = new JsonObject();
            need.addProperty("idNecesidad", necessityId);
            need.add("productosInscritos", products);
            JsonArray needs = new JsonArray();
            needs.add(need);
            JsonObject answer = new JsonObject();
            answer.addProperty("codigo", "200");
            answer.addProperty("mensaje", "OK");
            answer.add("necesidades", needs);
            return answer;
        } else if (path.equals(SAVINGS) && method.equals("GET")) {
            String email = rest.signedIn(exchange).get("email").getAsString();
            int total = 0;
            for (String id : enrolled(email)) {
                float price = catalogue.product(id).getAsJsonObject("prices").get("normalPrice").getAsFloat();
                for (int unit = 1; unit <= units(email, id); unit++) {
                    total += Math.round(price * percentAt(unit) / 100);
                }
            }
            JsonObject saving = new JsonObject();
            saving.addProperty("necessityId", necessityId);
            saving.addProperty("necessityName", necessityName);
            saving.addProperty("totalDiscount", total);
            JsonArray details = new JsonArray();
            details.add(saving);
            JsonObject answer = new JsonObject();
            answer.add("benefitsDetail", details);
            return answer;
        } else if (path.equals(ENROL) && method.equals("POST")) {
            String email = rest.signedIn(exchange).get("email").getAsString();
            JsonArray answers = new JsonArray();
            for (JsonElement request : RestApi.body(exchange).getAsJsonArray("products")) {
                answers.add(enrol(email, RestApi.string(request.getAsJsonObject(), "productId")));
            }
            JsonObject answer = status("200", "OK");
            answer.add("products", answers);
            return answer;
        }
        return null;
    }

    /** The products the customer with that e-mail has enrolled. */
    public List<String> enrolled(String email) {
        return enrolled.computeIfAbsent(email, key -> new CopyOnWriteArrayList<>());
    }

    private int units(String email, String productId) {
        JsonObject bought = unitsBought.getAsJsonObject(email);
        return bought == null || !bought.has(productId) ? 0 : bought.get(productId).getAsInt();
    }

    /** The percent off the given unit: that of the last step reached (also for the basket's units). */
    float percentAt(int unit) {
        float percent = 0;
        for (JsonElement step : unitSteps) {
            if (step.getAsJsonObject().get("unit").getAsInt() <= unit) {
                percent = step.getAsJsonObject().get("discount").getAsFloat();
            }
        }
        return percent;
    }

    /** An enrolled product with its units bought, the step reached and the next one. */
    private JsonObject subscribed(JsonObject product, int units, String base) {
        JsonObject answer = new JsonObject();
        answer.addProperty("sku", product.get("id").getAsString());
        for (String field : new String[] {"name", "brand", "isBioequivalent", "prescription", "storePickup", "homeDelivery", "pum"}) {
            answer.add(field, product.get(field));
        }
        JsonArray images = new JsonArray();
        JsonObject image = new JsonObject();
        image.addProperty("imageUrl", base + product.get("image").getAsString());
        images.add(image);
        answer.add("images", images);
        answer.add("prices", product.get("prices"));
        answer.addProperty("unidadesAcumuladasCtaCte", units);
        answer.addProperty("ultimoPorcentajeAplicado", percentAt(units));
        answer.addProperty("vigente", units);
        for (JsonElement step : unitSteps) {
            if (step.getAsJsonObject().get("unit").getAsInt() > units) {
                answer.add("montoProximoDescuento", step.getAsJsonObject().get("discount"));
                answer.add("proximoEscalon", step.getAsJsonObject().get("unit"));
                break;
            }
        }
        return answer;
    }

    private synchronized JsonObject enrol(String email, String productId) {
        JsonObject product = productId == null ? null : catalogue.product(productId);
        List<String> list = enrolled(email);
        JsonObject answer = new JsonObject();
        answer.addProperty("sku", productId);
        if (product == null || product.get("healthNeeds").isJsonNull()) {
            return refused(answer, NOT_IN_PROGRAM, "El producto no es parte del programa");
        } else if (!list.contains(productId) && list.size() >= limit) {
            return refused(answer, OVER_LIMIT, "Alcanzaste el máximo de productos inscritos");
        }
        if (!list.contains(productId)) {
            list.add(productId);
        }
        answer.addProperty("inscribed", true);
        answer.addProperty("responseCode", 200);
        answer.addProperty("responseMessage", "Producto inscrito");
        return answer;
    }

    private static JsonObject refused(JsonObject answer, int code, String message) {
        answer.addProperty("inscribed", false);
        answer.addProperty("responseCode", code);
        answer.addProperty("responseMessage", message);
        return answer;
    }

    private static JsonObject status(String code, String message) {
        JsonObject answer = new JsonObject();
        answer.addProperty("code", code);
        answer.addProperty("message", message);
        return answer;
    }
}
