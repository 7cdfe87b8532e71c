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
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import stubs.backend.BackendServer.ApiException;

public class RestApi {
    private static final String GUEST = "";
    /** The loyalty club's first level, where every new account starts. */
    private static final String FIRST_CLUB_LEVEL = "Plata";
    /** Accounts by e-mail: {email, password, profile}. */
    final Map<String, JsonObject> accounts = new ConcurrentHashMap<>();
    /** Session token -> account e-mail ("" for a guest session). */
    final Map<String, String> sessions = new ConcurrentHashMap<>();
    /** Push registrations: device id -> account e-mail. */
    final Map<String, String> devices = new ConcurrentHashMap<>();

    /** The health institutions a customer can name. */
    final JsonElement healthInstitutions;
    /** E-mails sent with the steps to recover a password, by address. */
    public final List<String> recoveryEmails = new CopyOnWriteArrayList<>();

    RestApi(JsonObject seed) {
        healthInstitutions = seed.get("healthInstitutions");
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
                JsonObject account = byDocument(string(body, "documentNumber"));
                if (account == null) {
                    throw new ApiException(404, "Cliente no encontrado");
                }
                devices.put(string(body, "deviceId"), account.get("email").getAsString());
                return new JsonObject();
            }
            case "POST notification-service/push/disable":
                devices.remove(string(body(exchange), "deviceId"));
                return new JsonObject();
            case "GET customer-service/health-institutions":
                return healthInstitutions;
            case "POST customer-service/customers/validate":
                return validate(body(exchange));
            case "POST customer-service/customers":
                return register(body(exchange));
            case "POST customer-service/customers/recover-password": {
                String rut = string(body(exchange), "customerRut");
                JsonObject account = byDocument(rut);
                if (account == null) {
                    throw new ApiException(404, "No encontramos una cuenta con el RUT " + rut);
                }
                recoveryEmails.add(account.get("email").getAsString());
                return new JsonObject();
            }
            case "POST customer-service/auth/change-password": {
                JsonObject body = body(exchange);
                JsonObject account = signedIn(exchange);
                if (!account.get("password").getAsString().equals(string(body, "currentPassword"))) {
                    throw new ApiException(400, "La contraseña actual no es correcta");
                }
                account.addProperty("password", string(body, "newPassword"));
                return new JsonObject();
            }
            default:
                return null;
        }
    }

    /**
     * Whether the e-mail and the document are taken. Asked about one of them it answers emailExists or
     * documentExists; asked about both (the form's final check), a taken one is an error whose
     * additionalMessage names it.
     */
    private JsonObject validate(JsonObject body) {
        String email = string(body, "email");
        String document = string(body, "documentNumber");
        boolean emailExists = email != null && accounts.containsKey(email);
        boolean documentExists = document != null && byDocument(document) != null;
        if (email != null && document != null) {
            if (emailExists) {
                throw new ApiException(409, Map.of("message", "Correo en uso", "additionalMessage", "EMAIL_IN_USE"));
            }
            if (documentExists) {
                throw new ApiException(409, Map.of("message", "RUT en uso", "additionalMessage", "DOCUMENT_IN_USE"));
            }
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("emailExists", emailExists);
        answer.addProperty("documentExists", documentExists);
        return answer;
    }

    /** A new account from the sign-up form; its profile is what log in answers later. */
    private JsonObject register(JsonObject body) {
        String email = string(body, "email");
        String document = string(body, "documentNumber");
        if (email == null || string(body, "password") == null || document == null) {
            throw new ApiException(400, "Faltan datos");
        }
        validate(body);
        JsonObject profile = new JsonObject();
        profile.addProperty("email", email);
        profile.addProperty("firstName", string(body, "firstName"));
        profile.addProperty("lastName", string(body, "lastName"));
        profile.addProperty("phoneMobile", string(body, "phoneMobile"));
        profile.addProperty("birthday", string(body, "birthday"));
        profile.addProperty("belbetorRunRutNit", document);
        profile.add("pensionHealthInstitution", body.get("pensionHealthInstitution"));
        profile.addProperty("customerId", "c-" + UUID.randomUUID());
        profile.addProperty("customerNo", String.format("%06d", accounts.size() + 1));
        profile.addProperty("belbetorLoyaltyClubLevel", FIRST_CLUB_LEVEL);
        JsonObject account = new JsonObject();
        account.addProperty("email", email);
        account.addProperty("password", string(body, "password"));
        account.add("profile", profile);
        accounts.put(email, account);
        return profile;
    }

    private JsonObject byDocument(String document) {
        return accounts.values().stream()
                .filter(a -> a.getAsJsonObject("profile").get("belbetorRunRutNit").getAsString().equals(document))
                .findFirst().orElse(null);
    }

    /** The password the account with that e-mail has now. */
    public String password(String email) {
        return accounts.get(email).get("password").getAsString();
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
    JsonObject signedIn(HttpExchange exchange) {
        String email = customerEmail(exchange);
        if (email == null) {
            throw new ApiException(401, "Sesión no válida");
        }
        return accounts.get(email);
    }

    /** The e-mail of the request session's account, or null for a guest or missing session. */
    String customerEmail(HttpExchange exchange) {
        String email = sessions.get(sessionToken(exchange));
        return email == null || email.equals(GUEST) ? null : email;
    }

    /** The request's open session (guest or customer), or null. */
    String openSession(HttpExchange exchange) {
        String token = sessionToken(exchange);
        return sessions.containsKey(token) ? token : null;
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
