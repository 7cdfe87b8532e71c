// Part of the stub backend (see README): each signed-in customer's payment cards, kept in memory and seeded
// from payments.json (BIN, last four digits, expiry, holder, default flag; the brand follows from the BIN).
// A card is saved from a token of the payment platform stand-in (PaymentPlatform), never from its number.
package stubs.backend;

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
import java.util.concurrent.atomic.AtomicInteger;
import stubs.backend.BackendServer.ApiException;

public class PaymentApi {
    private static final String CARDS = "customer-service/payment-methods/cards";
    private static final String DEFAULT = "/default";

    private final RestApi rest;
    private final PaymentPlatform platform;
    /** Cards by customer e-mail, in the order saved: {id, bin, brand, lastFourDigits, expirationMonth, expirationYear, holder, default}. */
    private final Map<String, List<JsonObject>> cards = new ConcurrentHashMap<>();
    private final AtomicInteger cardIds = new AtomicInteger();
    /** The bodies of the requests that saved a card, in order. */
    public final List<JsonObject> saveRequests = new CopyOnWriteArrayList<>();

    PaymentApi(RestApi rest, PaymentPlatform platform) {
        this.rest = rest;
        this.platform = platform;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                PaymentApi.class.getResourceAsStream("payments.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> customer : seed.getAsJsonObject("cards").entrySet()) {
            for (JsonElement card : customer.getValue().getAsJsonArray()) {
                cards(customer.getKey()).add(withId(card.getAsJsonObject().deepCopy()));
            }
        }
    }

    /** The answer to one request, or null when no endpoint here has that path. */
    Object handle(String path, HttpExchange exchange) throws IOException {
        if (!path.startsWith(CARDS)) {
            return null;
        }
        List<JsonObject> list = cards(rest.signedIn(exchange).get("email").getAsString());
        String method = exchange.getRequestMethod();
        String tail = path.substring(CARDS.length());
        if (tail.isEmpty() && method.equals("GET")) {
            return list;
        } else if (tail.isEmpty() && method.equals("POST")) {
            JsonObject body = RestApi.body(exchange);
            saveRequests.add(body);
            JsonObject card = platform.redeem(RestApi.string(body, "token"));
            if (card == null) {
                throw new ApiException(400, "La tarjeta no pudo ser validada");
            }
            card.addProperty("default", list.isEmpty());
            list.add(withId(card));
            return card;
        } else if (tail.startsWith("/") && method.equals("DELETE")) {
            JsonObject card = card(list, tail.substring(1));
            list.remove(card);
            if (card.get("default").getAsBoolean() && !list.isEmpty()) {
                list.get(0).addProperty("default", true);
            }
            return BackendServer.EMPTY;
        } else if (tail.startsWith("/") && tail.endsWith(DEFAULT) && method.equals("PUT")) {
            JsonObject chosen = card(list, tail.substring(1, tail.length() - DEFAULT.length()));
            list.forEach(card -> card.addProperty("default", card == chosen));
            return BackendServer.EMPTY;
        }
        return null;
    }

    /** The cards of the customer with that e-mail, as the backend holds them now. */
    public List<JsonObject> cards(String email) {
        return cards.computeIfAbsent(email, key -> new CopyOnWriteArrayList<>());
    }

    private JsonObject withId(JsonObject card) {
        card.addProperty("id", "card-" + cardIds.incrementAndGet());
        card.addProperty("brand", PaymentPlatform.brand(card.get("bin").getAsString()));
        return card;
    }

    private static JsonObject card(List<JsonObject> list, String id) {
        return list.stream().filter(card -> card.get("id").getAsString().equals(id)).findFirst()
                .orElseThrow(() -> new ApiException(404, "Tarjeta no encontrada"));
    }
}
