// Part of the stub backend (see README): the app's REST endpoints, over in-memory accounts and sessions
// seeded from seed.json ("accounts"). A session is a random token sent back as the "session" cookie.
package stubs.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.backend.BackendServer.ApiException;

public class RestApi {
    private static final String GUEST = "";
    /** Accounts by e-mail: {email, password, profile}. */
    final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** Session token -> account e-mail ("" for a guest session). */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Push registrations: device id -> account e-mail. */
    final Map<String, String> devices = new ConcurrentHashMap<>();

    RestApi(JsonObject seed) {
        for (JsonElement account : seed.getAsJsonArray("accounts")) {
            JsonObject copy = account.getAsJsonObject().deepCopy();
            accounts.put(copy.get("email").getAsString(), copy);
        }
    }

    /** The answer to one request, or null when no endpoint has that path. */
    Object handle(String path, HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        switch (method + " " + path) {
            case "POST customer-service/auth/login": {
                JsonObject body = body(exchange);
                JsonObject account = accounts.get(string(body, "email"));
                if (account == null || !account.get("password").getAsString().equals(string(body, "password"))) {
                    throw new ApiException(401, "Correo o contraseña incorrectos");
                }
                startSession(exchange, account.get("email").getAsString());
                return account.get("profile");
            }
            case "POST customer-service/auth/guest":
                startSession(exchange, GUEST);
                return new JsonObject();
            case "POST customer-service/auth/logout":
                sessions.remove(sessionToken(exchange));
                return new JsonObject();
            case "GET customer-service/customers/profile":
                return signedIn(exchange).get("profile");
            case "POST notification-service/push/enable": {
                JsonObject body = body(exchange);
                JsonObject account = accounts.values().stream()
                        .filter(a -> a.getAsJsonObject("profile").get("belbetorRunRutNit").getAsString()
                                .equals(string(body, "documentNumber")))
                        .findFirst().orElseThrow(() -> new ApiException(404, "Cliente no encontrado"));
                devices.put(string(body, "deviceId"), account.get("email").getAsString());
                return new JsonObject();
            }
            case "POST notification-service/push/disable":
                devices.remove(string(body(exchange), "deviceId"));
                return new JsonObject();
            default:
                return null;
        }
    }

    /** Whether some device gets push notifications for the account with that e-mail. */
    public boolean pushEnabled(String email) {
        return devices.containsValue(email);
    }

    /** How many sessions are open now. */
    public int openSessions() {
        return sessions.size();
    }

    /** Ends every session, as the server does when they expire. */
    public void expireSessions() {
        sessions.clear();
    }

    private void startSession(HttpExchange exchange, String email) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, email);
        exchange.getResponseHeaders().add("Set-Cookie", "session=" + token + "; Path=/; HttpOnly");
    }

    /** The account of the request's session; a guest or missing session is refused. */
    private JsonObject signedIn(HttpExchange exchange) {
        String email = sessions.get(sessionToken(exchange));
        if (email == null || email.equals(GUEST)) {
            throw new ApiException(401, "Sesión no válida");
        }
        return accounts.get(email);
    }

    private static String sessionToken(HttpExchange exchange) {
        String cookies = exchange.getRequestHeaders().getFirst("Cookie");
        if (cookies == null) {
            return "";
        }
        for (String cookie : cookies.split(";")) {
            String[] pair = cookie.trim().split("=", 2);
            if (pair.length == 2 && pair[0].equals("session")) {
                return pair[1];
            }
        }
        return "";
    }

    static JsonObject body(HttpExchange exchange) throws IOException {
        JsonElement body = JsonParser.parseReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8));
        return body == null || body instanceof JsonNull ? new JsonObject() : body.getAsJsonObject();
    }

    static String string(JsonObject body, String name) {
        JsonElement value = body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
