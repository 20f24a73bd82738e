/*
 * The stand-in server's grocery shopping: the services and stores of data/groceries.json, their
 * categories, sub-categories and products, a user's grocery cart at each store (totals summed from
 * what was put in; the carts list shows them all) and the orders placed from them. An order is paid online
 * (CCO) with one of the user's saved cards, or cash on delivery (COD) where the store takes it; a
 * card that is not the user's pays nothing and places no order. The coupons of data/groceries.json
 * take their discount off the cart and the order by the coupon rules of the Shop. The orders, whose status moves on by
 * the order status rules (OrderCare.moveOn), make the user's grocery order history.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.LongSupplier;

final class Groceries {
    private final Function<StubServer.Request, StubServer.User> users;
    private final Wallet wallet;
    private final JsonObject data;
    /** The coupons of data/groceries.json, each for the stores it lists. */
    private final JsonArray coupons;
    /** data/cities.json: the names of the delivery areas that the carts list shows. */
    private final JsonObject cities;
    /** The server's clock (ms). */
    private final LongSupplier clock;

    /** One line of a grocery cart. */
    static final class Line {
        String cartId;
        JsonObject item;
        int quantity;
    }

    /** A user's cart at one store: the store it belongs to and its lines in the order they were added. */
    static final class Cart {
        String groceryId;
        final Map<String, Line> lines = new LinkedHashMap<>();
    }

    /** Each user's carts by store id, the one added to last at the end. */
    private final Map<String, Map<String, Cart>> carts = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** Each user's shopping lists (name, master_id and the item names of items), in the order made. */
    private final Map<String, List<JsonObject>> lists = new ConcurrentHashMap<>();
    private int nextList = 1;
    /** Each user's grocery searches, latest first. */
    private final Map<String, List<String>> searches = new ConcurrentHashMap<>();
    private int nextLine = 1;
    private int nextOrder = 1;

    Groceries(Path dataDir, Function<StubServer.Request, StubServer.User> users, Wallet wallet, LongSupplier clock) {
        this.users = users;
        this.wallet = wallet;
        this.clock = clock;
        try {
            data = JsonParser.parseString(Files.readString(dataDir.resolve("groceries.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            coupons = data.getAsJsonArray("coupons");
            cities = JsonParser.parseString(Files.readString(dataDir.resolve("cities.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/get_grocery_list", this::storeList);
        routes.put("grocery/v4/get_grocery_details", this::storeDetails);
        routes.put("home/v3/get_home_grocery_banners", this::homeBanners);
        routes.put("api/v1/get_grocery_banners", this::banners);
        routes.put("api/v1/get_grocery_main_categories", this::mainCategories);
        routes.put("api/v1/get_main_categories", this::mainCategories);
        routes.put("api/v1/get_sub_categories", this::subCategories);
        routes.put("api/v1/filter_sub_categories", this::filterSubCategories);
        routes.put("api/v1/get_shopping_lists", this::shoppingLists);
        routes.put("api/v1/add_shopping_list", this::addShoppingList);
        routes.put("api/v1/edit_shopping_list", this::editShoppingList);
        routes.put("api/v1/delete_shopping_list", this::deleteShoppingList);
        routes.put("api/v1/get_shopping_list_items", this::shoppingListItems);
        routes.put("api/v1/get_master_list_products", this::listProducts);
        routes.put("api/v1/filter_master_list_products", this::filterListProducts);
        routes.put("grocery/v4/get_cart_count", this::cartCount);
        routes.put("api/v1/get_grocery_cart_info", this::cartSummary);
        routes.put("api/v1/get_cart_summary", this::cartSummary);
        routes.put("api/v1/get_cart_info", this::cartSummary);
        routes.put("api/v1/search_groceries", this::search);
        routes.put("api/v1/get_recent_searches", this::recentSearches);
        routes.put("api/v1/get_cart_list_all", this::cartListAll);
        routes.put("api/v1/get_grocery_carts", this::groceryCarts);
        routes.put("api/v1/clear_grocery_cart", this::clearGroceryCart);
        routes.put("api/v1/add_to_cart", this::addToCart);
        routes.put("api/v1/add_grocery_to_cart", this::addToCart);
        // The product lists' minus shares its paths with the restaurant cart: a grocery_id makes it
        // this cart's.
        for (String path : new String[] {"api/v1/reduce_cart_item", "api/v1/remove_cart_item", "api/v1/decrement_item"}) {
            Function<StubServer.Request, JsonObject> restaurants = routes.get(path);
            routes.put(path, r -> r.get("grocery_id") == null ? restaurants.apply(r) : lessOf(r, path.endsWith("remove_cart_item")));
        }
        // The search adds to and takes from the cart on these.
        Function<StubServer.Request, JsonObject> restaurantAdd = routes.get("api/v1/add_item_to_cart");
        routes.put("api/v1/add_item_to_cart", r -> r.get("grocery_id") == null ? restaurantAdd.apply(r) : addToCart(r));
        routes.put("api/v1/remove_item_from_cart", r -> lessOf(r, false));
        routes.put("api/v1/get_grocery_cart_details", this::cartDetails);
        routes.put("api/v1/get_delivery_instructions", this::deliveryInstructions);
        routes.put("api/v1/place_grocery_order", this::placeOrder);
        routes.put("api/v1/get_grocery_coupons", this::couponList);
        routes.put("api/v1/apply_grocery_coupon", this::applyCoupon);
        routes.put("order/v4/get_easypoints_to_apply", this::pointsToApply);
        routes.put("grocery/v4/get_order_history", this::orderHistory);
        routes.put("grocery/v4/get_order_history_details", this::orderDetails);
    }

    private JsonObject store(String id) {
        for (JsonElement s : data.getAsJsonArray("stores")) {
            if (s.getAsJsonObject().get("id").getAsString().equals(id)) return s.getAsJsonObject();
        }
        throw new IllegalArgumentException("Unknown grocery " + id);
    }

    private JsonObject category(JsonObject store, String id) {
        for (JsonElement c : store.getAsJsonArray("categories")) {
            if (c.getAsJsonObject().get("id").getAsString().equals(id)) return c.getAsJsonObject();
        }
        throw new IllegalArgumentException("Unknown category " + id);
    }

    /** The product with this id in the store, with its store id set. */
    private JsonObject item(JsonObject store, String itemId) {
        for (JsonElement c : store.getAsJsonArray("categories")) {
            for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("sub_categories")) {
                for (JsonElement i : sub.getAsJsonObject().getAsJsonArray("items")) {
                    if (i.getAsJsonObject().get("id").getAsString().equals(itemId)) return i.getAsJsonObject();
                }
            }
        }
        throw new IllegalArgumentException("Unknown item " + itemId);
    }

    private static BigDecimal money(String s) {
        return new BigDecimal(s).setScale(2, RoundingMode.HALF_UP);
    }

    /** A store as the listing and details screens read it (GroceryData): its service by name, as the badges show it. */
    private JsonObject storeJson(JsonObject s) {
        JsonObject o = new JsonObject();
        for (String k : new String[] {"id", "name", "minimum_price", "delivery_charge", "offer", "managed_delivery_time",
                "open_time", "close_time", "service"}) {
            o.add(k, s.get(k));
        }
        for (JsonElement service : data.getAsJsonArray("services")) {
            if (service.getAsJsonObject().get("id").equals(s.get("service"))) o.add("service", service.getAsJsonObject().get("name"));
        }
        o.addProperty("openstatus", s.get("openstatus").getAsBoolean());
        o.addProperty("managed_delivery_time_small", s.get("managed_delivery_time").getAsString());
        o.addProperty("image", "");
        o.addProperty("coupon_offer", "0");
        o.addProperty("coupon_text", "");
        o.addProperty("type", 0);
        return o;
    }

    private JsonObject storeList(StubServer.Request req) {
        users.apply(req);
        String service = req.require("service");
        String location = req.get("location_id");
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            boolean delivers = location == null || s.getAsJsonArray("locations").contains(new JsonPrimitive(location));
            if (s.get("service").getAsString().equals(service) && delivers) results.add(storeJson(s));
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        o.add("services", data.getAsJsonArray("services").deepCopy());
        return o;
    }

    private JsonObject storeDetails(StubServer.Request req) {
        users.apply(req);
        JsonArray results = new JsonArray();
        results.add(storeJson(store(req.require("grocery_id"))));
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** One banner for each store that delivers to the location, opening that store. */
    private JsonObject homeBanners(StubServer.Request req) {
        users.apply(req);
        String location = req.get("location_id");
        JsonArray results = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("stores")) {
            JsonObject s = e.getAsJsonObject();
            if (location != null && !s.getAsJsonArray("locations").contains(new JsonPrimitive(location))) continue;
            JsonObject b = new JsonObject();
            b.add("id", s.get("id"));
            b.add("title", s.get("name"));
            b.addProperty("image_path", "");
            b.addProperty("module", "grocery");
            b.addProperty("parameter_name", "grocery_id");
            b.add("parameter_value", s.get("id"));
            results.add(b);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** A product of a sub-category as the product lists read it, with the quantity the user's cart holds. */
    private static JsonObject product(JsonObject raw, JsonObject sub, String groceryId, Cart cart) {
        JsonObject item = raw.deepCopy();
        item.addProperty("grocery_id", groceryId);
        item.add("cat_name", sub.get("name"));
        item.addProperty("cat_type", sub.get("name").getAsString());
        item.addProperty("image_path", "");
        item.addProperty("description", "");
        BigDecimal actual = money(item.get("actual_price").getAsString());
        // The lists show the discount as a percent of the actual price ("7% OFF").
        item.addProperty("discount", actual.subtract(money(item.get("price").getAsString())).multiply(BigDecimal.valueOf(100))
                .divide(actual, 0, RoundingMode.HALF_UP).toPlainString());
        Line line = cart == null || !groceryId.equals(cart.groceryId) ? null : cart.lines.get(item.get("id").getAsString());
        item.addProperty("cart_quantity", line == null ? 0 : line.quantity);
        return item;
    }

    /** The store's banners of data/groceries.json, each with its promotion products from the store's categories. */
    private JsonObject banners(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String groceryId = req.require("grocery_id");
        JsonObject store = store(groceryId);
        JsonArray results = new JsonArray();
        for (JsonElement e : store.getAsJsonArray("banners")) {
            JsonObject banner = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement c : store.getAsJsonArray("categories")) {
                for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sub_categories")) {
                    for (JsonElement i : s.getAsJsonObject().getAsJsonArray("items")) {
                        if (banner.getAsJsonArray("items").contains(i.getAsJsonObject().get("id"))) {
                            items.add(product(i.getAsJsonObject(), s.getAsJsonObject(), groceryId, cartOf(u, groceryId)));
                        }
                    }
                }
            }
            JsonObject b = new JsonObject();
            b.add("title", banner.get("title"));
            b.addProperty("image_path", "");
            b.add("promotion_items", items);
            results.add(b);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    private JsonObject mainCategories(StubServer.Request req) {
        JsonArray results = new JsonArray();
        for (JsonElement e : store(req.require("grocery_id")).getAsJsonArray("categories")) {
            JsonObject c = new JsonObject();
            c.add("id", e.getAsJsonObject().get("id"));
            c.add("category_name", e.getAsJsonObject().get("category_name"));
            c.addProperty("image_path", "");
            results.add(c);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** A category's sub-categories with their products, each with the quantity the user's cart holds. */
    private JsonObject subCategories(StubServer.Request req) {
        return subCategories(req, req.require("id"), item -> true, null);
    }

    /**
     * The filter's Apply: the category_id's products by price band (type_filter 1: below 10, 2: 10 to 50,
     * 3: 50 and above), discount band (price_filter 1: below 10%, 2: 10% to 50%, 3: 50% and above) and
     * brands (brand_filter, by name), named A-Z (sort_order asc) or Z-A (desc); an empty value filters nothing.
     */
    private JsonObject filterSubCategories(StubServer.Request req) {
        return subCategories(req, req.require("category_id"), filterOf(req), sortOf(req));
    }

    /** The filter's Apply inside an open shopping list (master_id): the list's products kept as filter_sub_categories keeps them. */
    private JsonObject filterListProducts(StubServer.Request req) {
        return listProducts(req, filterOf(req), sortOf(req));
    }

    /** The products the filter keeps: by type_filter's price band, price_filter's discount band and brand_filter's brands. */
    private static java.util.function.Predicate<JsonObject> filterOf(StubServer.Request req) {
        String type = req.get("type_filter");
        String deal = req.get("price_filter");
        List<String> brandNames = req.values.getOrDefault("brand_filter", List.of());
        return item -> {
            BigDecimal price = money(item.get("price").getAsString());
            BigDecimal off = new BigDecimal(item.get("discount").getAsString());
            return inBand(type, price) && inBand(deal, off)
                    && (brandNames.isEmpty() || brandNames.contains(item.get("brand").getAsString()));
        };
    }

    /** By name A-Z for sort_order asc, Z-A for desc, else null (as stored). */
    private static java.util.Comparator<JsonObject> sortOf(StubServer.Request req) {
        String order = req.get("sort_order");
        java.util.Comparator<JsonObject> byName = java.util.Comparator.comparing(i -> i.get("item_name").getAsString().toLowerCase(Locale.ROOT));
        return "asc".equals(order) ? byName : "desc".equals(order) ? byName.reversed() : null;
    }

    /** Whether the value is in band 1 (below 10), 2 (10 up to 50) or 3 (50 and above); any value for no band. */
    private static boolean inBand(String band, BigDecimal value) {
        if (band == null || band.isEmpty()) return true;
        int i = value.compareTo(BigDecimal.TEN) < 0 ? 1 : value.compareTo(BigDecimal.valueOf(50)) < 0 ? 2 : 3;
        return band.equals(String.valueOf(i));
    }

    /** The category's sub-categories with the products kept, each sub-category's in the order given (null: as stored); brands of all. */
    private JsonObject subCategories(StubServer.Request req, String categoryId, java.util.function.Predicate<JsonObject> keep,
            java.util.Comparator<JsonObject> order) {
        StubServer.User u = users.apply(req);
        String groceryId = req.require("grocery_id");
        JsonObject category = category(store(groceryId), categoryId);
        Cart cart = cartOf(u, groceryId);
        JsonArray sections = new JsonArray();
        JsonArray names = new JsonArray();
        JsonArray brands = new JsonArray();
        List<String> seenBrands = new ArrayList<>();
        for (JsonElement e : category.getAsJsonArray("sub_categories")) {
            JsonObject sub = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            List<JsonObject> kept = new ArrayList<>();
            for (JsonElement i : sub.getAsJsonArray("items")) {
                JsonObject item = product(i.getAsJsonObject(), sub, groceryId, cart);
                if (keep.test(item)) kept.add(item);
                String brand = item.get("brand").getAsString();
                if (!seenBrands.contains(brand)) {
                    seenBrands.add(brand);
                    JsonObject b = new JsonObject();
                    b.addProperty("name", brand);
                    brands.add(b);
                }
            }
            if (order != null) kept.sort(order);
            kept.forEach(items::add);
            JsonObject section = new JsonObject();
            section.add("type", sub.get("name"));
            section.add("grocery_items", items);
            sections.add(section);
            JsonObject name = new JsonObject();
            name.add("sub_category_name", sub.get("name"));
            names.add(name);
        }
        JsonObject results = new JsonObject();
        results.add("grocery_items", sections);
        results.add("sub_category", names);
        results.add("brands", brands);
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** The store's products whose name holds the query (GrocerySearchData); the query joins the user's recent searches. */
    private JsonObject search(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String groceryId = req.require("grocery_id");
        String query = req.require("query").trim();
        List<String> recent = searches.computeIfAbsent(u.apiId, k -> new ArrayList<>());
        synchronized (recent) {
            recent.remove(query);
            recent.add(0, query);
        }
        JsonArray results = new JsonArray();
        for (JsonElement c : store(groceryId).getAsJsonArray("categories")) {
            for (JsonElement s : c.getAsJsonObject().getAsJsonArray("sub_categories")) {
                for (JsonElement i : s.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject item = product(i.getAsJsonObject(), s.getAsJsonObject(), groceryId, cartOf(u, groceryId));
                    if (!item.get("item_name").getAsString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT))) continue;
                    item.add("itemname", item.get("item_name"));
                    results.add(item);
                }
            }
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** The user's latest grocery searches, at most param1 of them. */
    private JsonObject recentSearches(StubServer.Request req) {
        List<String> recent = searches.getOrDefault(users.apply(req).apiId, new ArrayList<>());
        JsonArray results = new JsonArray();
        synchronized (recent) {
            for (String q : recent.subList(0, Math.min(recent.size(), Integer.parseInt(req.require("param1"))))) results.add(q);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    private JsonObject shoppingLists(StubServer.Request req) {
        JsonArray results = new JsonArray();
        for (JsonObject l : lists.getOrDefault(users.apply(req).apiId, new ArrayList<>())) {
            JsonObject d = new JsonObject();
            d.add("name", l.get("name"));
            d.add("master_id", l.get("master_id"));
            results.add(d);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** A new list named master_list_name of the item names in shopping_list_name (comma joined); results its name and master_id. */
    private synchronized JsonObject addShoppingList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String name = req.require("master_list_name").trim();
        if (name.isEmpty()) return StubServer.error("Please give your list a name.");
        JsonObject l = new JsonObject();
        l.addProperty("name", name);
        l.addProperty("master_id", String.valueOf(nextList++));
        JsonArray items = new JsonArray();
        for (String item : req.require("shopping_list_name").split(",")) {
            if (!item.trim().isEmpty()) items.add(item.trim());
        }
        l.add("items", items);
        lists.computeIfAbsent(u.apiId, k -> new ArrayList<>()).add(l);
        JsonObject results = l.deepCopy();
        results.remove("items");
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** The user's shopping list of this master_id, or null. */
    private JsonObject listOf(StubServer.User u, String masterId) {
        for (JsonObject l : lists.getOrDefault(u.apiId, new ArrayList<>())) {
            if (l.get("master_id").getAsString().equals(masterId)) return l;
        }
        return null;
    }

    /** The list master_id renamed to master_list_name, its items now those of shopping_list_name (comma joined); results its name and master_id. */
    private synchronized JsonObject editShoppingList(StubServer.Request req) {
        JsonObject l = listOf(users.apply(req), req.require("master_id"));
        if (l == null) return StubServer.error("This shopping list was not found.");
        String name = req.require("master_list_name").trim();
        if (name.isEmpty()) return StubServer.error("Please give your list a name.");
        l.addProperty("name", name);
        JsonArray items = new JsonArray();
        for (String item : req.require("shopping_list_name").split(",")) {
            if (!item.trim().isEmpty()) items.add(item.trim());
        }
        l.add("items", items);
        JsonObject results = l.deepCopy();
        results.remove("items");
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** The user's list master_id is gone. */
    private synchronized JsonObject deleteShoppingList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject l = listOf(u, req.require("master_id"));
        if (l == null) return StubServer.error("This shopping list was not found.");
        lists.get(u.apiId).remove(l);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Your shopping list is deleted.");
        return o;
    }

    /** The item names of the list master_id, each as results[].shopping_list. */
    private JsonObject shoppingListItems(StubServer.Request req) {
        JsonObject l = listOf(users.apply(req), req.require("master_id"));
        if (l == null) return StubServer.error("This shopping list was not found.");
        JsonArray results = new JsonArray();
        for (JsonElement item : l.getAsJsonArray("items")) {
            JsonObject i = new JsonObject();
            i.add("shopping_list", item);
            results.add(i);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** The store's products for each item of the list master_id (names holding the item's words), one section an item, as get_sub_categories answers. */
    private JsonObject listProducts(StubServer.Request req) {
        return listProducts(req, item -> true, null);
    }

    /** The list's products kept, each section's in the order given (null: as stored); brands of all. */
    private JsonObject listProducts(StubServer.Request req, java.util.function.Predicate<JsonObject> keep,
            java.util.Comparator<JsonObject> order) {
        StubServer.User u = users.apply(req);
        String groceryId = req.require("grocery_id");
        JsonObject list = listOf(u, req.require("master_id"));
        if (list == null) return StubServer.error("This shopping list was not found.");
        JsonArray sections = new JsonArray();
        JsonArray names = new JsonArray();
        JsonArray brands = new JsonArray();
        for (JsonElement wanted : list.getAsJsonArray("items")) {
            List<JsonObject> kept = new ArrayList<>();
            for (JsonElement c : store(groceryId).getAsJsonArray("categories")) {
                for (JsonElement sub : c.getAsJsonObject().getAsJsonArray("sub_categories")) {
                    for (JsonElement i : sub.getAsJsonObject().getAsJsonArray("items")) {
                        JsonObject item = product(i.getAsJsonObject(), sub.getAsJsonObject(), groceryId, cartOf(u, groceryId));
                        if (!item.get("item_name").getAsString().toLowerCase(Locale.ROOT).contains(wanted.getAsString().toLowerCase(Locale.ROOT))) continue;
                        if (keep.test(item)) kept.add(item);
                        JsonObject b = new JsonObject();
                        b.add("name", item.get("brand"));
                        if (!brands.contains(b)) brands.add(b);
                    }
                }
            }
            if (order != null) kept.sort(order);
            JsonArray items = new JsonArray();
            kept.forEach(items::add);
            JsonObject section = new JsonObject();
            section.add("type", wanted);
            section.add("grocery_items", items);
            sections.add(section);
            JsonObject name = new JsonObject();
            name.add("sub_category_name", wanted);
            names.add(name);
        }
        JsonObject results = new JsonObject();
        results.add("grocery_items", sections);
        results.add("sub_category", names);
        results.add("brands", brands);
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    private static int items(Cart cart) {
        int n = 0;
        for (Line l : cart.lines.values()) n += l.quantity;
        return n;
    }

    private static BigDecimal subTotal(Cart cart) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Line l : cart.lines.values()) sum = sum.add(money(l.item.get("price").getAsString()).multiply(BigDecimal.valueOf(l.quantity)));
        return sum;
    }

    private static BigDecimal savings(Cart cart) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Line l : cart.lines.values()) {
            sum = sum.add(money(l.item.get("actual_price").getAsString()).subtract(money(l.item.get("price").getAsString()))
                    .multiply(BigDecimal.valueOf(l.quantity)));
        }
        return sum;
    }

    private BigDecimal total(Cart cart) {
        return subTotal(cart).add(money(store(cart.groceryId).get("delivery_charge").getAsString()));
    }

    /** The coupon of this id when the cart meets its rule, else null. */
    private JsonObject usableCoupon(String id, Cart cart) {
        JsonObject c = Shop.coupon(coupons, id);
        return c == null || Shop.couponRefusal(c, "stores", store(cart.groceryId), subTotal(cart).doubleValue()) != null ? null : c;
    }

    private static BigDecimal discount(JsonObject coupon, Cart cart) {
        return coupon == null ? BigDecimal.ZERO.setScale(2)
                : BigDecimal.valueOf(Shop.couponDiscount(coupon, subTotal(cart).doubleValue())).setScale(2, RoundingMode.HALF_UP);
    }

    /** What the coupon takes off, as the checkout names it: its percent ("10%") or its amount. */
    private static String couponLabel(JsonObject coupon) {
        return coupon.has("percent") ? coupon.get("percent").getAsString() + "%" : money(coupon.get("amount").getAsString()).toPlainString();
    }

    /** RestaurantCouponResponse: the coupons that can be used at the store (store_id). */
    private JsonObject couponList(StubServer.Request req) {
        users.apply(req);
        return Shop.couponList(coupons, "stores", store(req.require("store_id")).get("id").getAsString());
    }

    /** ApplyCouponResponse for coupon_id (or, for a typed code, coupon_code) on the user's cart of grocery_id. */
    private synchronized JsonObject applyCoupon(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject store = store(req.require("grocery_id"));
        Cart cart = cartOf(u, store.get("id").getAsString());
        String key = req.get("coupon_id");
        if (key == null || key.isEmpty()) key = req.get("coupon_code");
        return Shop.applyCoupon(coupons, key, "stores", store, cart == null ? 0 : subTotal(cart).doubleValue());
    }

    /** The user's carts that hold something, the one added to last at the end. */
    private synchronized List<Cart> cartsOf(StubServer.User u) {
        List<Cart> out = new ArrayList<>();
        for (Cart c : carts.getOrDefault(u.apiId, Map.of()).values()) {
            if (!c.lines.isEmpty()) out.add(c);
        }
        return out;
    }

    /** The user's cart at the given store (without one: the cart added to last), or null when it holds nothing. */
    private synchronized Cart cartOf(StubServer.User u, String groceryId) {
        if (groceryId == null || groceryId.isEmpty()) {
            List<Cart> all = cartsOf(u);
            return all.isEmpty() ? null : all.get(all.size() - 1);
        }
        Cart cart = carts.getOrDefault(u.apiId, Map.of()).get(groceryId);
        return cart == null || cart.lines.isEmpty() ? null : cart;
    }

    private static JsonObject summary(Cart cart) {
        JsonObject s = new JsonObject();
        if (cart != null) {
            s.addProperty("total_items", String.valueOf(items(cart)));
            s.addProperty("total_amount", subTotal(cart).toPlainString());
        }
        return s;
    }

    /** The count and total of the cart added to last, which the services screen's cart bar opens. */
    private JsonObject cartCount(StubServer.Request req) {
        Cart cart = cartOf(users.apply(req), null);
        JsonObject o = StubServer.ok();
        if (cart != null) {
            o.addProperty("count", String.valueOf(items(cart)));
            o.addProperty("grocery_id", cart.groceryId);
            o.addProperty("total_amount", subTotal(cart).toPlainString());
        }
        return o;
    }

    private JsonObject cartSummary(StubServer.Request req) {
        Cart cart = cartOf(users.apply(req), req.get("grocery_id"));
        JsonObject o = StubServer.ok();
        o.add("results", summary(cart));
        return o;
    }

    private JsonObject cartListAll(StubServer.Request req) {
        JsonArray results = new JsonArray();
        for (Cart cart : cartsOf(users.apply(req))) {
            JsonObject c = summary(cart);
            c.addProperty("grocery_id", cart.groceryId);
            c.add("name", store(cart.groceryId).get("name"));
            results.add(c);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /**
     * GroceryCartMultipleResponse: the user's store carts with their lines and totals, each store's
     * delivery areas (delivery_location) and, when it delivers to "value", that area
     * (selected_delivery_location), each keyed by the store's id.
     */
    private JsonObject groceryCarts(StubServer.Request req) {
        JsonArray results = new JsonArray();
        JsonObject areas = new JsonObject();
        JsonObject selected = new JsonObject();
        for (Cart cart : cartsOf(users.apply(req))) {
            JsonObject s = store(cart.groceryId);
            JsonObject c = new JsonObject();
            c.addProperty("grocery_id", cart.groceryId);
            c.add("grocery_name", s.get("name"));
            c.addProperty("sub_total", subTotal(cart).toPlainString());
            c.addProperty("total_amount", total(cart).toPlainString());
            c.addProperty("total_items", items(cart));
            c.addProperty("open_status", s.get("openstatus").getAsBoolean());
            JsonArray lines = new JsonArray();
            for (Line l : cart.lines.values()) {
                JsonObject d = new JsonObject();
                d.add("item_name", l.item.get("item_name"));
                d.addProperty("quantity", String.valueOf(l.quantity));
                d.add("price", l.item.get("price"));
                lines.add(d);
            }
            c.add("item_list", lines);
            results.add(c);
            JsonArray all = new JsonArray();
            for (JsonElement country : cities.getAsJsonArray("countries")) {
                for (JsonElement city : country.getAsJsonObject().getAsJsonArray("cities")) {
                    for (JsonElement loc : city.getAsJsonObject().getAsJsonArray("locations")) {
                        JsonObject l = loc.getAsJsonObject();
                        if (!s.getAsJsonArray("locations").contains(l.get("id"))) continue;
                        JsonObject a = new JsonObject();
                        a.add("id", l.get("id"));
                        a.add("name", l.get("name"));
                        a.add("ar_name", l.get("ar_name"));
                        a.add("city_id", city.getAsJsonObject().get("id"));
                        a.add("city_name", city.getAsJsonObject().get("name"));
                        a.add("ar_city_name", city.getAsJsonObject().get("ar_name"));
                        a.addProperty("min_amount", String.valueOf(money(s.get("minimum_price").getAsString()).intValue()));
                        a.addProperty("max_delivery_time", s.get("managed_delivery_time").getAsString().replaceAll("[^0-9]", ""));
                        a.add("delivery_charge", s.get("delivery_charge"));
                        all.add(a);
                        if (l.get("id").getAsString().equals(req.get("value"))) {
                            JsonArray one = new JsonArray();
                            one.add(a);
                            selected.add(cart.groceryId, one);
                        }
                    }
                }
            }
            areas.add(cart.groceryId, all);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        o.add("delivery_location", areas);
        o.add("selected_delivery_location", selected);
        return o;
    }

    /** Empties the user's cart of grocery_id; answers the carts list as it is then. */
    private synchronized JsonObject clearGroceryCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Cart cart = cartOf(u, req.require("grocery_id"));
        if (cart == null) return StubServer.error("There is no cart of this store.");
        carts.get(u.apiId).remove(cart.groceryId);
        return groceryCarts(req);
    }

    /** Puts the quantity of one product into the user's cart at its store (a new cart there if none), now the cart added to last. */
    private synchronized JsonObject addToCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String groceryId = req.require("grocery_id");
        JsonObject item = item(store(groceryId), req.require("item_id"));
        int quantity = Integer.parseInt(req.require("quantity"));
        if (quantity < 1) return StubServer.error("Invalid quantity");
        String key = item.get("id").getAsString();
        if (item.has("choices")) {
            // A product with options is added from its choice screen with them (choice_id, map ids
            // joined by commas); without them the answer asks the app to open that screen.
            String choiceId = req.get("choice_id");
            if (choiceId == null) return choiceAnswer(item);
            JsonObject chosen = item.deepCopy();
            BigDecimal extra = BigDecimal.ZERO.setScale(2);
            List<String> names = new ArrayList<>();
            List<String> mapIds = new ArrayList<>();
            for (JsonElement g : item.getAsJsonArray("choices")) {
                int count = 0;
                for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                    JsonObject option = e.getAsJsonObject();
                    if (!List.of(choiceId.split(",")).contains(option.get("map_id").getAsString())) continue;
                    count++;
                    extra = extra.add(money(option.get("price").getAsString()));
                    names.add(option.get("name").getAsString());
                    mapIds.add(option.get("map_id").getAsString());
                }
                if (count == 0 && g.getAsJsonObject().get("mandatory").getAsInt() == 1) {
                    return StubServer.error("Please choose your " + g.getAsJsonObject().get("name").getAsString() + ".");
                }
            }
            chosen.addProperty("price", money(item.get("price").getAsString()).add(extra).toPlainString());
            chosen.addProperty("actual_price", money(item.get("actual_price").getAsString()).add(extra).toPlainString());
            chosen.addProperty("item_name", item.get("item_name").getAsString() + " (" + String.join(", ", names) + ")");
            item = chosen;
            key += "|" + String.join(",", mapIds);
        }
        Map<String, Cart> mine = carts.computeIfAbsent(u.apiId, k -> new LinkedHashMap<>());
        Cart cart = mine.remove(groceryId);
        if (cart == null) {
            cart = new Cart();
            cart.groceryId = groceryId;
        }
        mine.put(groceryId, cart);
        Line line = cart.lines.get(key);
        if (line == null) {
            line = new Line();
            line.cartId = String.valueOf(nextLine++);
            line.item = item;
            cart.lines.put(key, line);
        }
        line.quantity += quantity;
        JsonObject results = new JsonObject();
        results.add("cart_summary", summary(cart));
        JsonObject o = StubServer.ok();
        o.addProperty("choice", 0);
        o.add("results", results);
        return o;
    }

    /** One less of the product item_id in the user's cart of grocery_id, or none of it (remove); results.cart_summary. */
    private synchronized JsonObject lessOf(StubServer.Request req, boolean remove) {
        StubServer.User u = users.apply(req);
        Cart cart = cartOf(u, req.require("grocery_id"));
        String itemId = req.require("item_id");
        Line line = cart == null ? null : cart.lines.get(itemId);
        if (line == null) return StubServer.error("This product is not in your cart.");
        if (remove || --line.quantity == 0) cart.lines.remove(itemId);
        JsonObject results = new JsonObject();
        results.add("cart_summary", summary(cartOf(u, cart.groceryId)));
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** choice 1 with result.item_choice: the product's option groups as ApiParser.parseItemChoices reads them. */
    private static JsonObject choiceAnswer(JsonObject item) {
        JsonObject groups = new JsonObject();
        for (JsonElement g : item.getAsJsonArray("choices")) {
            JsonObject group = g.getAsJsonObject();
            JsonArray options = new JsonArray();
            for (JsonElement e : group.getAsJsonArray("items")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.add("choice_id", group.get("id"));
                o.add("choice_name", group.get("name"));
                for (String k : new String[] {"multiple", "mandatory", "max_choice", "rank"}) o.add(k, group.get(k));
                o.addProperty("include_all", 0);
                o.addProperty("exclude_all", 0);
                options.add(o);
            }
            groups.add(group.get("id").getAsString(), options);
        }
        JsonObject result = new JsonObject();
        result.add("item_choice", groups);
        JsonObject o = StubServer.ok();
        o.addProperty("choice", 1);
        o.add("result", result);
        return o;
    }

    /** The cart as the checkout reads it (GroceryCartDetailsResponse): lines, store and summary. */
    private JsonObject cartDetails(StubServer.Request req) {
        Cart cart = cartOf(users.apply(req), req.get("grocery_id"));
        JsonObject results = new JsonObject();
        JsonArray lines = new JsonArray();
        if (cart != null) {
            for (Line l : cart.lines.values()) {
                JsonObject d = new JsonObject();
                d.addProperty("id", l.cartId);
                d.add("item_name", l.item.get("item_name"));
                d.addProperty("image_path", "");
                d.add("item_price", l.item.get("price"));
                d.add("actual_price", l.item.get("actual_price"));
                d.addProperty("quantity", String.valueOf(l.quantity));
                d.add("item_quantity", l.item.get("quantity"));
                d.addProperty("total_price", money(l.item.get("price").getAsString()).multiply(BigDecimal.valueOf(l.quantity)).toPlainString());
                d.addProperty("save_text", "");
                d.addProperty("save_text_flag", false);
                lines.add(d);
            }
            JsonObject s = store(cart.groceryId);
            JsonObject coupon = usableCoupon(req.get("coupon_id"), cart);
            BigDecimal discount = discount(coupon, cart);
            JsonObject g = new JsonObject();
            for (String k : new String[] {"id", "name", "minimum_price", "delivery_charge", "offer", "managed_delivery_time",
                    "cash_on_delivery", "card_on_delivery", "card_online", "easy_points_payment"}) {
                g.add(k, s.get(k));
            }
            g.addProperty("ostatus", s.get("openstatus").getAsBoolean());
            g.addProperty("card_online_charge", "0");
            g.addProperty("delivery_time", "{}");
            g.addProperty("max_delivery_time", s.get("managed_delivery_time").getAsString().replaceAll("[^0-9]", ""));
            g.addProperty("warning", "");
            results.add("GroceryDetails", g);
            JsonObject sum = new JsonObject();
            sum.addProperty("sub_total", subTotal(cart).toPlainString());
            sum.addProperty("delivery_charges", money(s.get("delivery_charge").getAsString()).toPlainString());
            sum.addProperty("cart_total", total(cart).subtract(discount).toPlainString());
            sum.addProperty("total_items", String.valueOf(items(cart)));
            sum.addProperty("total_savings", savings(cart).add(discount).toPlainString());
            // The coupon applied (coupon_id, while the cart meets its rule); empty texts without one.
            // A sponsored coupon still lets the order be paid on delivery.
            sum.addProperty("coupon_id", coupon == null ? "" : coupon.get("id").getAsString());
            sum.addProperty("coupon_name", coupon == null ? "" : coupon.get("name").getAsString());
            sum.addProperty("coupon_description", coupon == null ? "" : coupon.get("description").getAsString());
            sum.addProperty("coupon_terms", coupon == null ? "" : coupon.get("terms").getAsString());
            sum.addProperty("coupon_message", "");
            sum.addProperty("coupon_discount", coupon == null ? "" : couponLabel(coupon));
            sum.addProperty("coupon_discount_amount", discount.toPlainString());
            sum.addProperty("coupon_sponsored", coupon != null && coupon.has("sponsored") && coupon.get("sponsored").getAsBoolean() ? "1" : "0");
            for (String k : new String[] {"epp_transaction_id", "epp_title", "epp_description"}) {
                sum.addProperty(k, "");
            }
            for (String k : new String[] {"groc_discount", "groc_discount_price", "total_points_used", "total_redeem_amount"}) {
                sum.addProperty(k, "0");
            }
            results.add("CartSummary", sum);
        }
        results.add("CartDetails", lines);
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    private JsonObject deliveryInstructions(StubServer.Request req) {
        users.apply(req);
        JsonArray list = new JsonArray();
        for (String h : new String[] {"Leave at door", "Ring bell"}) {
            JsonObject d = new JsonObject();
            d.addProperty("heading", h);
            d.addProperty("desc", "");
            list.add(d);
        }
        JsonObject o = StubServer.ok();
        o.add("result", list);
        return o;
    }

    /** Whether the user's easy points can go towards an order: flag 1 while the balance holds any. */
    private JsonObject pointsToApply(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        int balance = wallet.balance(u.apiId);
        JsonObject r = new JsonObject();
        r.addProperty("flag", balance > 0 ? 1 : 0);
        r.addProperty("title", "Easy points");
        r.addProperty("description", String.format(Locale.US, "You have %d points worth %.2f", balance, wallet.value(balance)));
        r.addProperty("description_html", "");
        JsonObject o = StubServer.ok();
        o.add("results", r);
        return o;
    }

    /** The orders the user placed, newest last. */
    List<JsonObject> ordersOf(String apiId) {
        return orders.getOrDefault(apiId, List.of());
    }

    /**
     * Places the cart's order: paid online with one of the user's saved cards, or cash on delivery
     * where the store takes it. The cart is emptied once the order is recorded.
     */
    private synchronized JsonObject placeOrder(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Cart cart = cartOf(u, req.require("grocery_id"));
        if (cart == null) return StubServer.error("Your cart is empty.");
        JsonObject store = store(cart.groceryId);
        if (subTotal(cart).compareTo(money(store.get("minimum_price").getAsString())) < 0) {
            return StubServer.error("The minimum order is " + store.get("minimum_price").getAsString() + ".");
        }
        String payment = req.require("payment_type");
        String cardNumber = "";
        boolean online = "CCO".equals(payment);
        if (online) {
            Wallet.Card card = wallet.card(u.apiId, String.valueOf(req.get("card_id")));
            if (card == null) return StubServer.error("Please choose a saved card.");
            cardNumber = card.data.get("card_number").getAsString();
        } else if (!"COD".equals(payment) || !"1".equals(store.get("cash_on_delivery").getAsString())) {
            return StubServer.error("This shop does not take this payment method.");
        }
        String address = req.require("address_id");
        JsonObject coupon = usableCoupon(req.get("coupon_id"), cart);
        BigDecimal discount = discount(coupon, cart);
        BigDecimal total = total(cart).subtract(discount);
        int n = nextOrder++;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(n));
        order.addProperty("order_number", String.format(Locale.US, "GRO%06d", n));
        order.addProperty("total_amount", total.toPlainString());
        order.addProperty("trans_refer", online ? String.format(Locale.US, "GROTX%06d", n) : "");
        order.addProperty("easy_points", "0");
        order.addProperty("live_tracking", false);
        JsonObject record = order.deepCopy();
        record.addProperty("grocery_id", cart.groceryId);
        record.addProperty("address_id", address);
        record.addProperty("payment_type", payment);
        record.addProperty("paid", online);
        record.addProperty("card_number", cardNumber);
        record.add("grocery_name", store.get("name"));
        record.addProperty("sub_total", subTotal(cart).toPlainString());
        record.addProperty("delivery_charge", money(store.get("delivery_charge").getAsString()).toPlainString());
        record.addProperty("coupon_discount", discount.toPlainString());
        record.addProperty("coupon_discount_perc", coupon == null ? "" : couponLabel(coupon));
        record.addProperty("total_items", String.valueOf(items(cart)));
        record.addProperty("placed_at", clock.getAsLong());
        record.addProperty("order_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)
                .format(new java.util.Date(clock.getAsLong())));
        record.addProperty("status", "0");
        JsonArray lines = new JsonArray();
        for (Line l : cart.lines.values()) {
            JsonObject line = new JsonObject();
            line.add("item_id", l.item.get("id"));
            line.addProperty("quantity", l.quantity);
            line.add("item_name", l.item.get("item_name"));
            line.add("price", l.item.get("price"));
            line.addProperty("total_price", money(l.item.get("price").getAsString()).multiply(BigDecimal.valueOf(l.quantity)).toPlainString());
            lines.add(line);
        }
        record.add("items", lines);
        orders.computeIfAbsent(u.apiId, k -> new ArrayList<>()).add(record);
        if (online) order.addProperty("easy_points", String.valueOf(wallet.earn(u.apiId, total.doubleValue(), "Grocery order " + order.get("order_number").getAsString())));
        carts.get(u.apiId).remove(cart.groceryId);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Your order is placed.");
        o.addProperty("success_message", "Thank you! Your order " + order.get("order_number").getAsString() + " is placed.");
        o.addProperty("success_message_new", "Thank you! Your order " + order.get("order_number").getAsString() + " is placed.");
        o.add("order_details", order);
        return o;
    }

    /** The order's status now, by the order status rules: a grocery order is delivered to the door. */
    private String status(JsonObject order) {
        synchronized (order) {
            long minutes = (clock.getAsLong() - order.get("placed_at").getAsLong()) / 60000;
            order.addProperty("status", OrderCare.moveOn(order.get("status").getAsString(), true, minutes));
            return order.get("status").getAsString();
        }
    }

    /** GroceryOrderHistoryResponse: the user's grocery orders, newest first. */
    private JsonObject orderHistory(StubServer.Request req) {
        List<JsonObject> mine = ordersOf(users.apply(req).apiId);
        JsonArray results = new JsonArray();
        for (int i = mine.size() - 1; i >= 0; i--) {
            JsonObject order = mine.get(i);
            JsonObject h = new JsonObject();
            for (String k : new String[] {"order_id", "order_number", "order_time", "grocery_name", "payment_type",
                    "total_items", "delivery_charge"}) {
                h.add(k, order.get(k));
            }
            h.addProperty("total_amount", order.get("total_amount").getAsDouble());
            h.addProperty("new_order_status", status(order));
            h.addProperty("delivery_status", Shop.statusTitle(status(order)));
            h.addProperty("order_type", "HD");
            h.addProperty("order_live_track", false);
            results.add(h);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** GroceryOrderDetailsResponse: order_master with the totals and order_details with the lines. */
    private JsonObject orderDetails(StubServer.Request req) {
        String id = req.require("order_id");
        JsonObject order = null;
        for (JsonObject o : ordersOf(users.apply(req).apiId)) {
            if (o.get("order_id").getAsString().equals(id)) order = o;
        }
        if (order == null) return StubServer.error("Unknown order");
        JsonObject m = new JsonObject();
        m.add("id", order.get("order_id"));
        for (String k : new String[] {"order_number", "order_time", "grocery_name", "payment_type", "sub_total",
                "delivery_charge", "total_amount"}) {
            m.add(k, order.get(k));
        }
        m.addProperty("order_status", status(order));
        m.addProperty("status_title", Shop.statusTitle(status(order)));
        m.addProperty("discount", "0.00");
        m.add("coupon_discount", order.get("coupon_discount"));
        m.add("coupon_discount_perc", order.get("coupon_discount_perc"));
        JsonObject o = StubServer.ok();
        o.add("order_master", m);
        o.add("order_details", order.getAsJsonArray("items").deepCopy());
        return o;
    }
}
