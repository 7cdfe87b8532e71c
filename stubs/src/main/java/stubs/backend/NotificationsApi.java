// Part of the stub backend (see README): each signed-in customer's notification inbox, seeded from
// notifications.json and kept in memory (GET notification-service/notifications answers the unread ones
// first, each group in the seed's order; PUT .../{id}/read marks one read), and the push tokens the devices
// register (POST notification-service/push/token with deviceId and token).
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
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import stubs.backend.BackendServer.ApiException;

public class NotificationsApi {
    private static final String INBOX = "notification-service/notifications";
    private static final String TOKEN = "notification-service/push/token";
    private static final Pattern READ = Pattern.compile("notification-service/notifications/([^/]+)/read");

    private final RestApi rest;
    /** The inbox by customer e-mail: {id, title, body, url (a page of this server), read}. */
    private final Map<String, List<JsonObject>> inboxes = new ConcurrentHashMap<>();
    /** The push token by device id. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    NotificationsApi(RestApi rest) {
        this.rest = rest;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                NotificationsApi.class.getResourceAsStream("notifications.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> customer : seed.entrySet()) {
            List<JsonObject> list = new CopyOnWriteArrayList<>();
            customer.getValue().getAsJsonArray().forEach(item -> list.add(item.getAsJsonObject()));
            inboxes.put(customer.getKey(), list);
        }
    }

    /** The answer to one request, or null when no endpoint here has that path; base is the server's URL. */
    Object handle(String path, HttpExchange exchange, String base) throws IOException {
        String method = exchange.getRequestMethod();
        Matcher read = READ.matcher(path);
        if (path.equals(INBOX) && method.equals("GET")) {
            JsonArray answer = new JsonArray();
            for (boolean wanted : new boolean[] {false, true}) {
                for (JsonObject item : inbox(exchange)) {
                    if (item.get("read").getAsBoolean() == wanted) {
                        JsonObject copy = item.deepCopy();
                        copy.addProperty("url", base + item.get("url").getAsString());
                        answer.add(copy);
                    }
                }
            }
            return answer;
        } else if (read.matches() && method.equals("PUT")) {
            JsonObject item = inbox(exchange).stream().filter(it -> it.get("id").getAsString().equals(read.group(1)))
                    .findFirst().orElseThrow(() -> new ApiException(404, "Notificación no encontrada"));
            item.addProperty("read", true);
            return new JsonObject();
        } else if (path.equals(TOKEN) && method.equals("POST")) {
            JsonObject body = RestApi.body(exchange);
            tokens.put(RestApi.string(body, "deviceId"), RestApi.string(body, "token"));
            return new JsonObject();
        }
        return null;
    }

    private List<JsonObject> inbox(HttpExchange exchange) {
        String email = rest.signedIn(exchange).get("email").getAsString();
        return inboxes.computeIfAbsent(email, key -> new CopyOnWriteArrayList<>());
    }
}
