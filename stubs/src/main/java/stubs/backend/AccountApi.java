// Part of the stub backend (see README): the account endpoints beyond the session. The profile update,
// validated as the server does (names, e-mail format and owner, the current password to change the
// e-mail, phone, birth date, gender and health institution); the communes served by phone sale with
// their schedules, from account.json; and each customer's account statement ("cartola"), a PDF written
// from the profile and the movements (account.json) of the customer whose statement key (the profile's
// cartolaCustomerInfo) is asked for.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;
import stubs.backend.BackendServer.ApiException;

public class AccountApi {
    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");
    /** 8 or 9 digits, or the mobile form the app's sign-up sends: "(+56) 9" and 8 digits. */
    private static final Pattern PHONE = Pattern.compile("^(\\(\\+56\\) 9\\d{8}|\\d{8,9})$");
    private static final Pattern DATE = Pattern.compile("^\\d{4}-(0[1-9]|1[0-2])-(0[1-9]|[12]\\d|3[01])$");
    /** Gender ids as the app sends them (the order of its choices). */
    private static final List<String> GENDERS = List.of("Femenino", "Masculino", "Otro");

    private final RestApi rest;
    private final JsonArray phoneSaleCommunes;
    /** Statement lines (movement -> amount) by customer number. */
    private final JsonObject statements;

    AccountApi(RestApi rest) {
        this.rest = rest;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                AccountApi.class.getResourceAsStream("account.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        phoneSaleCommunes = seed.getAsJsonArray("phoneSaleCommunes");
        statements = seed.getAsJsonObject("statements");
    }

    /** The answer to one request, or null when no endpoint here has that path; a PDF is answered as bytes. */
    Object handle(String path, HttpExchange exchange) throws IOException {
        switch (exchange.getRequestMethod() + " " + path) {
            case "PUT customer-service/customers/profile":
                return updateProfile(rest.signedIn(exchange), RestApi.body(exchange));
            case "GET customer-service/phone-sale/communes":
                return phoneSaleCommunes;
            case "POST customer-service/statements/last":
                return statement(RestApi.string(RestApi.body(exchange), "customerInfo"));
            default:
                return null;
        }
    }

    /** The profile the account with that e-mail has now. */
    public JsonObject profile(String email) {
        return rest.accounts.get(email).getAsJsonObject("profile");
    }

    private JsonObject updateProfile(JsonObject account, JsonObject body) {
        JsonObject profile = account.getAsJsonObject("profile");
        String firstName = RestApi.string(body, "firstName");
        String lastName = RestApi.string(body, "lastName");
        String email = RestApi.string(body, "email");
        String phone = RestApi.string(body, "phoneMobile");
        String birthday = RestApi.string(body, "birthday");
        if (isBlank(firstName) || isBlank(lastName)) {
            throw new ApiException(400, "El nombre y el apellido son obligatorios");
        }
        if (email == null || !EMAIL.matcher(email).matches()) {
            throw new ApiException(400, "El correo electrónico no es válido");
        }
        String oldEmail = account.get("email").getAsString();
        boolean emailChanged = !email.equals(oldEmail);
        if (emailChanged && rest.accounts.containsKey(email)) {
            throw new ApiException(409, "El correo ya está en uso");
        }
        if (emailChanged && !account.get("password").getAsString().equals(RestApi.string(body, "password"))) {
            throw new ApiException(400, "Ingresa tu contraseña actual para cambiar el correo");
        }
        if (phone != null && !PHONE.matcher(phone).matches()) {
            throw new ApiException(400, "El teléfono debe tener 8 o 9 dígitos");
        }
        if (birthday != null && !DATE.matcher(birthday).matches()) {
            throw new ApiException(400, "La fecha de nacimiento no es válida");
        }
        JsonElement gender = body.get("gender");
        if (gender != null && !gender.isJsonNull() && (gender.getAsInt() < 0 || gender.getAsInt() >= GENDERS.size())) {
            throw new ApiException(400, "El género no es válido");
        }
        JsonElement institution = body.get("pensionHealthInstitution");
        if (institution != null && !institution.isJsonNull() && !knownInstitution(institution.getAsInt())) {
            throw new ApiException(400, "La institución de salud no es válida");
        }

        profile.addProperty("firstName", firstName.trim());
        profile.addProperty("lastName", lastName.trim());
        profile.addProperty("email", email);
        if (phone != null) {
            profile.addProperty("phoneMobile", phone);
        }
        if (birthday != null) {
            profile.addProperty("birthday", birthday);
        }
        if (gender != null && !gender.isJsonNull()) {
            JsonObject named = new JsonObject();
            named.addProperty("id", gender.getAsInt());
            named.addProperty("name", GENDERS.get(gender.getAsInt()));
            profile.add("gender", named);
        }
        if (institution != null && !institution.isJsonNull()) {
            profile.addProperty("pensionHealthInstitution", institution.getAsInt());
        }
        if (emailChanged) {
            // the e-mail names the account: move it, and the sessions open with it
            account.addProperty("email", email);
            rest.accounts.remove(oldEmail);
            rest.accounts.put(email, account);
            rest.sessions.replaceAll((token, owner) -> owner.equals(oldEmail) ? email : owner);
        }
        return profile;
    }

    private boolean knownInstitution(int id) {
        for (JsonElement known : rest.healthInstitutions.getAsJsonArray()) {
            if (known.getAsJsonObject().get("id").getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    /** The statement of the customer with that key, or 404 when no customer has one. */
    private byte[] statement(String customerInfo) {
        JsonObject profile = null;
        for (JsonObject account : rest.accounts.values()) {
            JsonObject candidate = account.getAsJsonObject("profile");
            if (customerInfo != null && customerInfo.equals(RestApi.string(candidate, "cartolaCustomerInfo"))) {
                profile = candidate;
            }
        }
        JsonObject movements = profile == null ? null : statements.getAsJsonObject(RestApi.string(profile, "customerNo"));
        if (movements == null) {
            throw new ApiException(404, "No hay una cartola disponible para este cliente");
        }
        List<String> lines = new ArrayList<>();
        lines.add("Cliente N° " + RestApi.string(profile, "customerNo") + "  RUT " + RestApi.string(profile, "belbetorRunRutNit"));
        lines.add("Nivel club: " + RestApi.string(profile, "belbetorLoyaltyClubLevel"));
        lines.add("Ahorro acumulado: $" + RestApi.string(profile, "belbetorLoyaltyTotalSaved"));
        for (Map.Entry<String, JsonElement> movement : movements.entrySet()) {
            lines.add(movement.getKey() + ": $" + movement.getValue().getAsString());
        }
        return StatementPdf.write("Cartola de " + RestApi.string(profile, "firstName") + " "
                + RestApi.string(profile, "lastName"), lines);
    }

    private static boolean isBlank(String text) {
        return text == null || text.isBlank();
    }
}
