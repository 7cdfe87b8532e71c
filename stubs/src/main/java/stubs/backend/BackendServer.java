// Stand-in for the app's REST backend and the Firebase documents it reads (see README): one small HTTP
// server on this machine with in-memory state seeded from seed.json. Tests start it in-process on a
// free port and point the setting ecommerce.backend.url at it. Any GET images/<name>.png is answered with
// one small generated PNG, so that the catalogue's image URLs load. It also serves the payment platform
// stand-in (PaymentPlatform) under payment-platform/.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class BackendServer {
    /** What an endpoint answers for a 200 with no body. */
    static final Object EMPTY = new Object();

    private final HttpServer server;
    private final byte[] png = png();
    final Gson gson = new Gson();
    /** Firestore documents by "collection/document". */
    final Map<String, JsonObject> documents = new ConcurrentHashMap<>();
    final JsonObject remoteConfig;
    /** The content service, whose entries tests may unpublish. */
    public final ContentfulApi contentful = new ContentfulApi();
    /** The REST endpoints, with the accounts and sessions that tests may look at. */
    public final RestApi rest;
    /** The catalogue endpoints, with the wishlists and view-reco requests that tests may look at. */
    public final CatalogueApi catalogue;
    /** The home feed's other endpoints, with the promotions' ends that tests may set. */
    public final HomeApi home;
    /** The payment platform stand-in that tokenises cards. */
    final PaymentPlatform paymentPlatform = new PaymentPlatform();
    /** The payment card endpoints, with the cards and save requests that tests may look at. */
    public final PaymentApi payments;
    /** The account endpoints: profile update, phone-sale communes, account statements. */
    public final AccountApi account;
    /** Each session's basket. */
    public final BasketApi basket;
    /** The customers' addresses and the Google Places / Geocoding stand-in. */
    public final AddressApi addresses;
    /** Each customer's health-needs enrolment. */
    public final HealthNeedsApi healthNeeds;
    /** Each customer's orders and periodic subscriptions. */
    public final OrderApi orders;
    public final NotificationsApi notifications;
    /** The stores, their stock, each customer's favourite stores and queue turns. */
    public final StoreApi stores;

    public BackendServer(int port) throws IOException {
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                BackendServer.class.getResourceAsStream("seed.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> doc : seed.getAsJsonObject("firestore").entrySet()) {
            documents.put(doc.getKey(), doc.getValue().getAsJsonObject());
        }
        remoteConfig = seed.getAsJsonObject("remoteConfig");
        rest = new RestApi(seed);
        catalogue = new CatalogueApi(rest);
        home = new HomeApi(rest);
        payments = new PaymentApi(rest, paymentPlatform);
        account = new AccountApi(rest);
        addresses = new AddressApi(rest);
        healthNeeds = new HealthNeedsApi(rest, catalogue);
        basket = new BasketApi(rest, catalogue, healthNeeds);
        orders = new OrderApi(rest, catalogue, png);
        notifications = new NotificationsApi(rest);
        stores = new StoreApi(rest);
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
            if (path.startsWith("images/") && path.endsWith(".png") && exchange.getRequestMethod().equals("GET")) {
                body = new Raw("image/png", png);
            } else if (path.startsWith("firestore/")) {
                body = documents.get(path.substring("firestore/".length()));
            } else if (path.equals("remote-config")) {
                body = JsonParser.parseString(remoteConfig.toString().replace("{base}", url()));
            } else if (path.startsWith("payment-platform/")) {
                body = paymentPlatform.handle(path, exchange);
            } else if (path.startsWith("contentful/")) {
                body = contentful.handle(path, exchange.getRequestURI().getRawQuery(), url());
            } else {
                body = rest.handle(path, exchange);
                if (body == null) {
                    // before the catalogue, whose product detail would take product-service/products/<name>
                    body = healthNeeds.handle(path, exchange);
                }
                if (body == null) {
                    body = orders.handle(path, exchange);
                }
                if (body == null) {
                    body = catalogue.handle(path, exchange, url());
                }
                if (body == null) {
                    body = home.handle(path, exchange, url());
                }
                if (body == null) {
                    body = payments.handle(path, exchange);
                }
                if (body == null) {
                    body = account.handle(path, exchange);
                }
                if (body == null) {
                    body = basket.handle(path, exchange, url());
                }
                if (body == null) {
                    body = addresses.handle(path, exchange);
                }
                if (body == null) {
                    body = notifications.handle(path, exchange, url());
                }
                if (body == null) {
                    body = stores.handle(path, exchange);
                }
            }
            if (body == null) {
                send(exchange, 404, "{\"message\":\"Not found\"}");
            } else if (body instanceof Raw) {
                Raw raw = (Raw) body;
                exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                exchange.sendResponseHeaders(200, raw.bytes.length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write(raw.bytes);
                }
            } else if (body instanceof byte[]) {
                // the only binary answers are documents: the account statements
                exchange.getResponseHeaders().set("Content-Type", "application/pdf");
                exchange.sendResponseHeaders(200, ((byte[]) body).length);
                try (OutputStream out = exchange.getResponseBody()) {
                    out.write((byte[]) body);
                }
            } else if (body == EMPTY) {
                send(exchange, 200, "");
            } else {
                send(exchange, 200, gson.toJson(body));
            }
        } catch (ApiException e) {
            send(exchange, e.status, gson.toJson(e.body));
        } catch (RuntimeException e) {
            send(exchange, 500, gson.toJson(Map.of("message", String.valueOf(e.getMessage()))));
        }
    }

    /** What an endpoint answers for a 200 whose body is not JSON (an image, a web page). */
    static class Raw {
        final String contentType;
        final byte[] bytes;

        Raw(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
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

    /** Sends the JSON, or no body at all for "". */
    static void send(HttpExchange exchange, int status, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        if (bytes.length == 0) {
            exchange.sendResponseHeaders(status, -1);
            exchange.close();
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** An 8x8 PNG of one colour. */
    private static byte[] png() {
        BufferedImage image = new BufferedImage(8, 8, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < 8; x++) {
            for (int y = 0; y < 8; y++) {
                image.setRGB(x, y, 0x2E8B57);
            }
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(image, "png", out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }
}
