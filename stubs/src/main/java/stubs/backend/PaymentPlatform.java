// Stand-in for the outside payment platform (see README): the service that turns a card's number, holder,
// expiry and CVV into a token, so that the card number never reaches the app's backend. The stub server
// serves it under payment-platform/ (the same base-URL setting); the backend's PaymentApi redeems a token
// for the card's BIN, brand, last four digits, expiry and holder when the app saves the card. A number whose
// Luhn check digit fails, a past expiry or a malformed CVV is refused.
package stubs.backend;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.time.DateTimeException;
import java.time.YearMonth;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import stubs.backend.BackendServer.ApiException;

public class PaymentPlatform {
    private static final int BIN_LENGTH = 6;
    private static final int LAST_DIGITS = 4;
    /** Tokenised cards not yet saved, by token: {bin, lastFourDigits, expirationMonth, expirationYear, holder}. */
    private final Map<String, JsonObject> tokens = new ConcurrentHashMap<>();

    /** The answer to one request, or null when the platform has no endpoint with that path. */
    Object handle(String path, HttpExchange exchange) throws IOException {
        if (!(exchange.getRequestMethod() + " " + path).equals("POST payment-platform/v1/tokens")) {
            return null;
        }
        JsonObject body = RestApi.body(exchange);
        String number = String.valueOf(RestApi.string(body, "number"));
        if (!number.matches("\\d{13,19}") || !luhn(number)) {
            throw new ApiException(400, "El número de la tarjeta no es válido");
        }
        if (!String.valueOf(RestApi.string(body, "cvv")).matches("\\d{3,4}")) {
            throw new ApiException(400, "El código de seguridad no es válido");
        }
        int month = body.has("expirationMonth") ? body.get("expirationMonth").getAsInt() : 0;
        int year = body.has("expirationYear") ? body.get("expirationYear").getAsInt() : 0;
        try {
            if (YearMonth.of(year, month).isBefore(YearMonth.now())) {
                throw new ApiException(400, "La tarjeta está vencida");
            }
        } catch (DateTimeException e) {
            throw new ApiException(400, "La fecha de vencimiento no es válida");
        }
        JsonObject card = new JsonObject();
        card.addProperty("bin", number.substring(0, BIN_LENGTH));
        card.addProperty("lastFourDigits", number.substring(number.length() - LAST_DIGITS));
        card.addProperty("expirationMonth", month);
        card.addProperty("expirationYear", year);
        card.addProperty("holder", RestApi.string(body, "holderName"));
        String token = "tok_" + UUID.randomUUID();
        tokens.put(token, card);
        JsonObject answer = new JsonObject();
        answer.addProperty("token", token);
        return answer;
    }

    /** The card tokenised as that token, once (saving a card spends its token); null for an unknown token. */
    JsonObject redeem(String token) {
        return token == null ? null : tokens.remove(token);
    }

    /** The card brand that the first digits name: VISA, MASTERCARD, AMEX, DINERS or OTHER. */
    static String brand(String bin) {
        int two = Integer.parseInt(bin.substring(0, 2));
        int three = Integer.parseInt(bin.substring(0, 3));
        int four = Integer.parseInt(bin.substring(0, 4));
        if (bin.startsWith("4")) {
            return "VISA";
        } else if (two == 34 || two == 37) {
            return "AMEX";
        } else if ((two >= 51 && two <= 55) || (four >= 2221 && four <= 2720)) {
            return "MASTERCARD";
        } else if (two == 36 || two == 38 || (three >= 300 && three <= 305)) {
            return "DINERS";
        }
        return "OTHER";
    }

    /** Whether the last digit is the Luhn check digit of the others. */
    static boolean luhn(String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (i % 2 == 1) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return sum % 10 == 0;
    }
}
