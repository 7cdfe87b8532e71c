// Part of the stub backend (see README): the catalogue endpoints (categories, product search, detail,
// summaries, recommendations and their view tracking) over the category tree and products of
// catalogue.json, and each signed-in customer's wishlist, kept in memory. The seed's image paths
// ("/images/<id>.png") are answered as absolute URLs on the server, which serves them as small PNGs.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.Normalizer;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import stubs.backend.BackendServer.ApiException;

public class CatalogueApi {
    private static final String DEFAULT_INVENTORY = "default";
    private static final int MAX_RECOMMENDATIONS = 8;
    private static final String PRODUCTS = "product-service/products/";

    private final RestApi rest;
    /** Categories by id: {id, name, image, categories?} as nested in the seed; and each one's parent id. */
    private final Map<String, JsonObject> categories = new LinkedHashMap<>();
    private final Map<String, String> parents = new HashMap<>();
    /** Products by id, in the seed's order. */
    private final Map<String, JsonObject> products = new LinkedHashMap<>();
    /** Wishlist items by customer e-mail, in the order added: {id, priority, productId, public, quantity, type}. */
    private final Map<String, List<JsonObject>> wishlists = new ConcurrentHashMap<>();
    private final AtomicInteger itemIds = new AtomicInteger();
    /** The bodies of the view-reco requests received, in order. */
    public final List<JsonObject> viewRecos = new CopyOnWriteArrayList<>();
    /** How many recommendation lists were asked for. */
    public volatile int recommendationRequests;

    CatalogueApi(RestApi rest) {
        this.rest = rest;
        JsonObject seed = JsonParser.parseReader(new InputStreamReader(
                CatalogueApi.class.getResourceAsStream("catalogue.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        index(seed.getAsJsonObject("categories"), null);
        for (JsonElement product : seed.getAsJsonArray("products")) {
            JsonObject plain = product.getAsJsonObject();
            if (!categories.containsKey(plain.get("category").getAsString())) {
                throw new IllegalStateException("Unknown category of product " + plain.get("id"));
            }
            products.put(plain.get("id").getAsString(), plain);
        }
    }

    private void index(JsonObject category, String parent) {
        String id = category.get("id").getAsString();
        categories.put(id, category);
        if (parent != null) {
            parents.put(id, parent);
        }
        if (category.has("categories")) {
            for (JsonElement child : category.getAsJsonArray("categories")) {
                index(child.getAsJsonObject(), id);
            }
        }
    }

    /** The answer to one request, or null when no endpoint here has that path; base is the server's URL. */
    Object handle(String path, HttpExchange exchange, String base) throws IOException {
        Map<String, List<String>> query = query(exchange.getRequestURI().getRawQuery());
        String inventory = first(query, "inventoryId", DEFAULT_INVENTORY);
        String request = exchange.getRequestMethod() + " " + path;
        if (request.startsWith("GET product-service/categories/")) {
            JsonObject category = categories.get(path.substring("product-service/categories/".length()));
            if (category == null) {
                throw new ApiException(404, "Categoría no encontrada");
            }
            return category(category, Integer.parseInt(first(query, "levels", "1")), base);
        }
        if (request.startsWith("GET " + PRODUCTS)) {
            // search, product-summary and recommendations/ first: the detail's {productId} would take them.
            String tail = path.substring(PRODUCTS.length());
            if (tail.equals("search")) {
                return search(query, inventory, base);
            } else if (tail.equals("product-summary")) {
                return summaries(query, inventory, base, rest.customerEmail(exchange));
            } else if (tail.startsWith("recommendations/")) {
                recommendationRequests++;
                return recommendations(tail.substring("recommendations/".length()), query, inventory, base);
            } else if (!tail.contains("/")) {
                JsonObject product = products.get(tail);
                if (product == null) {
                    throw new ApiException(404, "Producto no encontrado");
                }
                return detail(product, inventory, base, rest.customerEmail(exchange));
            }
        }
        if (request.startsWith("DELETE customer-service/wishlist/items/")) {
            String itemId = path.substring("customer-service/wishlist/items/".length());
            if (!items(rest.signedIn(exchange)).removeIf(item -> item.get("id").getAsString().equals(itemId))) {
                throw new ApiException(404, "Ítem no encontrado");
            }
            return BackendServer.EMPTY;
        }
        switch (request) {
            case "POST product-service/analytics/track-activities/view-reco": {
                JsonObject body = RestApi.body(exchange);
                viewRecos.add(body);
                JsonObject answer = new JsonObject();
                answer.addProperty("requestId", UUID.randomUUID().toString());
                answer.addProperty("uuid", RestApi.string(body, "recommenderUUID"));
                return answer;
            }
            case "GET customer-service/wishlist":
                return wishlist(rest.signedIn(exchange), base);
            case "POST customer-service/wishlist/items":
                return addToWishlist(rest.signedIn(exchange), RestApi.body(exchange), base);
            case "DELETE customer-service/wishlist/items": {
                List<JsonObject> items = items(rest.signedIn(exchange));
                Set<String> ids = new LinkedHashSet<>();
                JsonArray productIds = RestApi.body(exchange).getAsJsonArray("productsIds");
                if (productIds != null) {
                    productIds.forEach(id -> ids.add(id.getAsString()));
                }
                items.removeIf(item -> ids.contains(item.get("productId").getAsString()));
                return BackendServer.EMPTY;
            }
            default:
                return null;
        }
    }

    /** The product ids in the wishlist of the customer with that e-mail, in the order added. */
    public List<String> wishlistProductIds(String email) {
        List<String> ids = new ArrayList<>();
        for (JsonObject item : wishlists.getOrDefault(email, List.of())) {
            ids.add(item.get("productId").getAsString());
        }
        return ids;
    }

    /** The category with its subcategories down {@code levels} levels (none below). */
    private JsonObject category(JsonObject plain, int levels, String base) {
        JsonObject answer = new JsonObject();
        answer.add("id", plain.get("id"));
        answer.add("name", plain.get("name"));
        answer.addProperty("image", url(base, plain.get("image").getAsString()));
        if (levels > 0) {
            JsonArray children = new JsonArray();
            if (plain.has("categories")) {
                for (JsonElement child : plain.getAsJsonArray("categories")) {
                    children.add(category(child.getAsJsonObject(), levels - 1, base));
                }
            }
            answer.add("categories", children);
        }
        return answer;
    }

    /** Products matching q (name or brand, ignoring case and accents) and every "cgid=X" refine, by name. */
    private JsonObject search(Map<String, List<String>> query, String inventory, String base) {
        String text = fold(first(query, "q", "").trim());
        List<JsonObject> matches = new ArrayList<>();
        for (JsonObject product : products.values()) {
            boolean matching = text.isEmpty() || fold(string(product, "name")).contains(text)
                    || fold(string(product, "brand")).contains(text);
            for (String refine : query.getOrDefault("refine", List.of())) {
                matching &= refine.startsWith("cgid=")
                        && within(string(product, "category"), refine.substring("cgid=".length()));
            }
            if (matching) {
                matches.add(product);
            }
        }
        matches.sort(Comparator.comparing(product -> fold(string(product, "name"))));
        int start = Math.max(0, Integer.parseInt(first(query, "start", "0")));
        int count = Math.max(0, Integer.parseInt(first(query, "count", "20")));
        JsonArray hits = new JsonArray();
        for (JsonObject product : matches.subList(Math.min(start, matches.size()), Math.min(start + count, matches.size()))) {
            hits.add(recommended(product, inventory, base));
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("total", matches.size());
        answer.addProperty("start", start);
        answer.addProperty("count", hits.size());
        answer.add("hits", hits);
        return answer;
    }

    /** The summaries of the known products of ids[], by id; with the customer's wishlist state if checkWishList. */
    private JsonObject summaries(Map<String, List<String>> query, String inventory, String base, String email) {
        boolean checkWishList = Boolean.parseBoolean(first(query, "checkWishList", "false"));
        JsonObject answer = new JsonObject();
        for (String id : query.getOrDefault("ids[]", List.of())) {
            JsonObject product = products.get(id);
            if (product != null) {
                JsonObject summary = summary(product, inventory, base);
                if (checkWishList) {
                    addWishlistState(summary, email, id);
                }
                answer.add(id, summary);
            }
        }
        return answer;
    }

    private JsonObject recommendations(String recommender, Map<String, List<String>> query, String inventory,
            String base) {
        JsonObject answer = new JsonObject();
        answer.addProperty("recommenderName", recommender);
        answer.addProperty("recoUUID", UUID.randomUUID().toString());
        JsonArray recommended = new JsonArray();
        for (JsonObject product : related(query.getOrDefault("products[]", List.of()), inventory)) {
            recommended.add(recommended(product, inventory, base));
        }
        answer.add("products", recommended);
        return answer;
    }

    /**
     * The products in stock, other than the given ones: those of a given product's subcategory first,
     * then those of its top category (every in-stock product when none is given), at most 8.
     */
    private List<JsonObject> related(List<String> given, String inventory) {
        List<String> near = new ArrayList<>();
        List<String> wider = new ArrayList<>();
        for (String id : given) {
            JsonObject product = products.get(id);
            if (product != null) {
                near.add(string(product, "category"));
                wider.add(top(string(product, "category")));
            }
        }
        Set<JsonObject> chosen = new LinkedHashSet<>();
        for (List<String> around : given.isEmpty() ? List.of(List.of("root")) : List.of(near, wider)) {
            for (JsonObject product : products.values()) {
                boolean related = around.stream().anyMatch(category -> within(string(product, "category"), category));
                if (related && !given.contains(string(product, "id")) && stock(product, inventory) > 0) {
                    chosen.add(product);
                }
            }
        }
        return new ArrayList<>(chosen).subList(0, Math.min(MAX_RECOMMENDATIONS, chosen.size()));
    }

    /** A product as the search and the recommendations answer it (ProductRecommendedResponse). */
    private JsonObject recommended(JsonObject product, String inventory, String base) {
        JsonObject answer = new JsonObject();
        answer.add("id", product.get("id"));
        answer.add("brand", product.get("brand"));
        answer.add("name", product.get("name"));
        answer.addProperty("category", categoryName(product));
        answer.add("prices", product.get("prices"));
        answer.add("imageGroups", imageGroups(product, base));
        answer.addProperty("stock", stock(product, inventory));
        for (String flag : List.of("isBioequivalent", "isPreorder", "isSubscriptable", "prescriptionModel", "pum",
                "storePickup", "homeDelivery", "healthNeeds")) {
            answer.add(flag, product.get(flag));
        }
        return answer;
    }

    /** A product as product-summary answers it (ProductSummaryResponse), without the wishlist state. */
    private JsonObject summary(JsonObject product, String inventory, String base) {
        JsonObject answer = new JsonObject();
        answer.add("brand", product.get("brand"));
        answer.add("name", product.get("name"));
        answer.addProperty("category", categoryName(product));
        answer.add("prices", product.get("prices"));
        answer.add("images", images(product, base));
        answer.addProperty("stock", stock(product, inventory));
        answer.add("extnIsPreSalesEnabled", product.get("isPreorder"));
        for (String flag : List.of("isBioequivalent", "isSubscriptable", "prescriptionModel", "pum", "storePickup",
                "homeDelivery", "healthNeeds")) {
            answer.add(flag, product.get(flag));
        }
        return answer;
    }

    /** A product's detail (ProductDataResponse), most of it derived from the seed's fields. */
    private JsonObject detail(JsonObject product, String inventory, String base, String email) {
        String id = string(product, "id");
        String name = string(product, "name");
        String brand = string(product, "brand");
        String description = product.getAsJsonArray("tabs").get(0).getAsJsonObject().get("content").getAsString();
        String image = url(base, string(product, "image"));
        JsonObject prices = product.getAsJsonObject("prices");
        Float normal = price(prices, "normalPrice");
        Float club = price(prices, "clubPrice");
        Float discount = price(prices, "discountPrice");
        boolean bioequivalent = product.get("isBioequivalent").getAsBoolean();
        String prescriptionModel = string(product, "prescriptionModel");
        int stock = stock(product, inventory);

        JsonObject answer = new JsonObject();
        answer.addProperty("id", id);
        answer.addProperty("name", name);
        answer.addProperty("brand", brand);
        answer.addProperty("manufacturerName", brand);
        answer.addProperty("category", categoryName(product));
        JsonArray assigned = new JsonArray();
        JsonObject category = new JsonObject();
        category.add("id", product.get("category"));
        category.addProperty("name", categoryName(product));
        assigned.add(category);
        answer.add("assignedCategories", assigned);
        answer.addProperty("bioequivalentSubCategoryId", bioequivalent ? string(product, "category") : null);
        answer.addProperty("isBioequivalent", bioequivalent);
        answer.addProperty("pageTitle", name);
        answer.addProperty("pageDescription", description);
        answer.addProperty("pageKeywords", String.join(", ", name, brand, categoryName(product)));
        JsonObject metaTags = new JsonObject();
        metaTags.addProperty("title", name + " | Belbetor");
        metaTags.addProperty("description", description);
        metaTags.addProperty("ogTitle", name);
        metaTags.addProperty("ogDescription", description);
        metaTags.addProperty("ogImage", image);
        metaTags.addProperty("ogImageAlt", name);
        metaTags.addProperty("ogType", "product");
        metaTags.addProperty("ogUrl", base + "products/" + id);
        answer.add("metaTags", metaTags);
        answer.addProperty("image", image);
        JsonObject picture = new JsonObject();
        picture.addProperty("alt", name);
        picture.addProperty("disBaseLink", image);
        picture.addProperty("link", image);
        picture.addProperty("title", name);
        JsonArray pictures = new JsonArray();
        pictures.add(picture);
        JsonObject group = new JsonObject();
        group.addProperty("type", "large");
        group.addProperty("viewType", "large");
        group.add("images", pictures);
        JsonArray groups = new JsonArray();
        groups.add(group);
        answer.add("imageGroups", groups);

        answer.add("prices", prices);
        answer.addProperty("price", discount != null ? discount : normal);
        answer.addProperty("priceCurrency", "CLP");
        answer.addProperty("isClub", club != null);
        JsonArray promotions = new JsonArray();
        if (discount != null) {
            String callout = Math.round(100 * (1 - discount / normal)) + "% de descuento";
            JsonObject applied = new JsonObject();
            applied.addProperty("callOutMsg", callout);
            applied.addProperty("promotionId", "promo-" + id);
            answer.add("appliedPromotions", applied);
            JsonObject promotion = new JsonObject();
            promotion.addProperty("calloutMsg", callout);
            promotion.addProperty("promotionId", "promo-" + id);
            promotions.add(promotion);
        }
        answer.add("promotions", promotions);
        JsonArray ribbons = new JsonArray();
        if (discount != null) {
            ribbons.add("Oferta");
        }
        if (club != null) {
            ribbons.add("Precio club");
        }
        if (bioequivalent) {
            ribbons.add("Bioequivalente");
        }
        answer.add("ribbons", ribbons);

        answer.addProperty("prescriptionModel", prescriptionModel);
        answer.add("prescription", product.get("prescription"));
        answer.addProperty("regulated", prescriptionModel != null);
        answer.addProperty("skipPrescription", false);
        answer.addProperty("showModalContraceptive", false);
        answer.addProperty("isMedProduct", top(string(product, "category")).equals("medicamentos"));
        answer.addProperty("isFreezerRequired", false);
        answer.addProperty("c_isapreList", "");
        answer.add("pum", product.get("pum"));
        answer.add("presentation", product.get("presentation"));
        JsonObject presentation = new JsonObject();
        presentation.addProperty("id", id);
        presentation.add("name", product.get("presentation"));
        JsonArray presentations = new JsonArray();
        presentations.add(presentation);
        answer.add("presentations", presentations);
        answer.addProperty("type", "item");
        answer.add("tabs", product.get("tabs"));

        answer.addProperty("stock", stock);
        answer.add("storePickup", product.get("storePickup"));
        answer.addProperty("availableForInStorePickup", product.get("storePickup").getAsBoolean() && stock > 0);
        answer.add("homeDelivery", product.get("homeDelivery"));
        answer.add("hasExpressDelivery", product.get("hasExpressDelivery"));
        answer.add("extnIsPreSalesEnabled", product.get("isPreorder"));
        answer.add("sorProduct", product.get("isSubscriptable"));
        answer.add("listRegionsForSubscription", product.get("listRegionsForSubscription"));
        answer.add("necesidadSalud", product.get("healthNeeds"));
        addWishlistState(answer, email, id);
        return answer;
    }

    /** isInWishList and wishListItemId of the product for that customer (false and "" for none). */
    private void addWishlistState(JsonObject answer, String email, String productId) {
        JsonObject item = email == null ? null : itemOf(items(email), productId);
        answer.addProperty("isInWishList", item != null);
        answer.addProperty("wishListItemId", item == null ? "" : item.get("id").getAsString());
    }

    private JsonObject wishlist(JsonObject account, String base) {
        JsonObject answer = new JsonObject();
        answer.addProperty("id", "wl-" + account.getAsJsonObject("profile").get("customerId").getAsString());
        answer.addProperty("public", false);
        JsonArray items = new JsonArray();
        for (JsonObject item : items(account)) {
            items.add(itemAnswer(item, base));
        }
        answer.add("customerProductListItems", items);
        return answer;
    }

    /** Adds the product to the customer's wishlist (once) and answers its item. */
    private synchronized JsonObject addToWishlist(JsonObject account, JsonObject body, String base) {
        String productId = RestApi.string(body, "productId");
        if (productId == null || !products.containsKey(productId)) {
            throw new ApiException(404, "Producto no encontrado");
        }
        List<JsonObject> items = items(account);
        JsonObject item = itemOf(items, productId);
        if (item == null) {
            item = new JsonObject();
            item.addProperty("id", "wli-" + itemIds.incrementAndGet());
            item.addProperty("priority", body.has("priority") ? body.get("priority").getAsInt() : 1);
            item.addProperty("productId", productId);
            item.addProperty("public", body.has("public") && body.get("public").getAsBoolean());
            item.addProperty("quantity", body.has("quantity") ? body.get("quantity").getAsInt() : 1);
            item.addProperty("type", body.has("type") ? body.get("type").getAsString() : "product");
            items.add(item);
        }
        return itemAnswer(item, base);
    }

    /** A wishlist item with its product (WishlistItemResponse). */
    private JsonObject itemAnswer(JsonObject item, String base) {
        JsonObject product = products.get(item.get("productId").getAsString());
        JsonObject answer = item.deepCopy();
        JsonObject summary = new JsonObject();
        summary.add("id", product.get("id"));
        summary.add("brand", product.get("brand"));
        summary.add("name", product.get("name"));
        summary.add("prices", product.get("prices"));
        summary.add("imageGroups", imageGroups(product, base));
        summary.addProperty("minOrderQuantity", 1);
        summary.add("primaryCategoryId", product.get("category"));
        answer.add("product", summary);
        return answer;
    }

    private List<JsonObject> items(JsonObject account) {
        return items(account.get("email").getAsString());
    }

    private List<JsonObject> items(String email) {
        return wishlists.computeIfAbsent(email, key -> new CopyOnWriteArrayList<>());
    }

    private static JsonObject itemOf(List<JsonObject> items, String productId) {
        return items.stream().filter(item -> item.get("productId").getAsString().equals(productId))
                .findFirst().orElse(null);
    }

    private JsonArray images(JsonObject product, String base) {
        JsonObject image = new JsonObject();
        image.addProperty("imageUrl", url(base, string(product, "image")));
        JsonArray images = new JsonArray();
        images.add(image);
        return images;
    }

    private JsonArray imageGroups(JsonObject product, String base) {
        JsonObject group = new JsonObject();
        group.add("images", images(product, base));
        group.addProperty("viewType", "large");
        JsonArray groups = new JsonArray();
        groups.add(group);
        return groups;
    }

    /** The product's stock in the inventory: 0 in an inventory the seed does not list. */
    /** A product of the seed by its id, or null. */
    JsonObject product(String id) {
        return products.get(id);
    }

    private static int stock(JsonObject product, String inventory) {
        JsonElement stock = product.getAsJsonObject("stock").get(inventory);
        return stock == null ? 0 : stock.getAsInt();
    }

    private String categoryName(JsonObject product) {
        return categories.get(string(product, "category")).get("name").getAsString();
    }

    /** Whether the category is the ancestor one or lies below it. */
    private boolean within(String category, String ancestor) {
        for (String id = category; id != null; id = parents.get(id)) {
            if (id.equals(ancestor)) {
                return true;
            }
        }
        return false;
    }

    /** The top category (child of the root) that holds the category. */
    private String top(String category) {
        String id = category;
        while (parents.containsKey(parents.get(id))) {
            id = parents.get(id);
        }
        return id;
    }

    private static Float price(JsonObject prices, String name) {
        JsonElement value = prices.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsFloat();
    }

    private static String string(JsonObject object, String name) {
        return RestApi.string(object, name);
    }

    /** An absolute URL for a seed path such as "/images/x.png". */
    private static String url(String base, String path) {
        return base + (path.startsWith("/") ? path.substring(1) : path);
    }

    /** Lower case without accents, for matching and ordering text. */
    private static String fold(String text) {
        return Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}", "").toLowerCase();
    }

    /** The query's values by name, a repeated name ("ids[]=a&ids[]=b") giving several. */
    private static Map<String, List<String>> query(String rawQuery) {
        Map<String, List<String>> query = new HashMap<>();
        if (rawQuery == null || rawQuery.isEmpty()) {
            return query;
        }
        for (String pair : rawQuery.split("&")) {
            int equals = pair.indexOf('=');
            String key = URLDecoder.decode(equals < 0 ? pair : pair.substring(0, equals), StandardCharsets.UTF_8);
            String value = equals < 0 ? "" : URLDecoder.decode(pair.substring(equals + 1), StandardCharsets.UTF_8);
            query.computeIfAbsent(key, k -> new ArrayList<>()).add(value);
        }
        return query;
    }

    private static String first(Map<String, List<String>> query, String name, String otherwise) {
        List<String> values = query.get(name);
        return values == null || values.isEmpty() || values.get(0).isEmpty() ? otherwise : values.get(0);
    }
}
