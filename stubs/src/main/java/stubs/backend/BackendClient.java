// Part of the stand-ins (see README): how the Firebase stand-ins reach the stub backend, whose base
// URL is the setting ecommerce.backend.url (a system property pointing at this machine).
package stubs.backend;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

public final class BackendClient {
    public static final String URL_PROPERTY = "ecommerce.backend.url";
    public static final String DEFAULT_URL = "http://localhost:8080/";

    private BackendClient() {
    }

    public static String baseUrl() {
        return System.getProperty(URL_PROPERTY, DEFAULT_URL);
    }

    /** The body of a GET on the backend, or null for 404. */
    public static String get(String path) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(baseUrl() + path).openConnection();
        try {
            if (connection.getResponseCode() == HttpURLConnection.HTTP_NOT_FOUND) {
                return null;
            }
            try (InputStream in = connection.getInputStream()) {
                return new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
        } finally {
            connection.disconnect();
        }
    }
}
