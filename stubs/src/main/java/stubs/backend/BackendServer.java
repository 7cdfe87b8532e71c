// Stand-in for the app's REST backend and the Firebase documents it reads (see README): one small HTTP
// server on this machine with in-memory state seeded from seed.json. Tests start it in-process on a
// free port and point the setting ecommerce.backend.url at it.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class BackendServer {
    private final HttpServer server;
    final Gson gson = new Gson();
    /** Firestore documents by "collection/document". */
    final Map<String, JsonObject> documents = new ConcurrentHashMap<>();
    final JsonObject remoteConfig;
    final ContentfulApi contentful = new ContentfulApi();
    /** The REST endpoints, with the accounts and sessions that tests may look at. */
    public final RestApi rest;

    public BackendServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> doc : seed.getAsJsonObject("firestore").entrySet()) {
            documents.put(doc.getKey(), doc.getValue().getAsJsonObject());
        }
        remoteConfig = seed.getAsJsonObject("remoteConfig");
        rest = new RestApi(seed);
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    /** Starts on a free port of this machine and sets ecommerce.backend.url to it. */
    public static BackendServer startOnFreePort() throws IOException {
        BackendServer backend = new BackendServer(0);
        backend.server.start();
        System.setProperty(BackendClient.URL_PROPERTY, backend.url());
        return backend;
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    /** Sets one field of a Firestore document, as an operator would in the console. */
    public void setDocumentField(String path, String field, Object value) {
        JsonObject copy = documents.get(path).deepCopy();
        copy.add(field, gson.toJsonTree(value));
        documents.put(path, copy);
    }

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath().substring(1);
            Object body;
            if (path.startsWith("firestore/")) {
                body = documents.get(path.substring("firestore/".length()));
            } else if (path.equals("remote-config")) {
                body = remoteConfig;
            } else if (path.startsWith("contentful/")) {
                body = contentful.handle(path, exchange.getRequestURI().getRawQuery());
            } else {
                body = rest.handle(path, exchange);
            }
            if (body == null) {
                send(exchange, 404, "{\"message\":\"Not found\"}");
            } else {
                send(exchange, 200, gson.toJson(body));
            }
        } catch (ApiException e) {
            send(exchange, e.status, gson.toJson(e.body));
        } catch (RuntimeException e) {
            send(exchange, 500, gson.toJson(Map.of("message", String.valueOf(e.getMessage()))));
        }
    }

    /** An error answer: the HTTP status and the JSON body the backend sends with it. */
    static class ApiException extends RuntimeException {
        final int status;
        final Object body;

        ApiException(int status, String message) {
            this(status, Map.of("message", message));
        }

        ApiException(int status, Object body) {
            super(String.valueOf(body));
            this.status = status;
            this.body = body;
        }
    }

    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
