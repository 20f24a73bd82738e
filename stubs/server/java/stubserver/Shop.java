/*
 * The stand-in server's shop: restaurant lists, menus, carts, orders, saved addresses and
 * favourites. Restaurants and menus come from the data files; carts, orders, addresses and
 * favourites are kept per user (api_id) while the server runs. The JSON follows what the app reads
 * (the Gson models of com.lorrovia.androidapp.models and the JSON parsers).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Shop {
    private final StubServer.Data data;
    private final Function<StubServer.Request, StubServer.User> users;
    /** The coupons of data file coupons.json. */
    private final JsonArray coupons;
    /** The order status rules and tracking. */
    OrderCare care;

    /** One line of a user's cart. */
    static final class CartLine {
        String id;
        String restaurantId;
        String foodId;
        String name;
        double price;
        int qty;
        String instruction = "";
        /** The chosen options as the app sends them ("4102|1,4201|1", sorted), and their names ("Double; Extra cheese"). */
        String choices = "";
        String choiceNames = "";
    }

    /** A placed order: a copy of the cart lines it was placed with, and its totals. */
    static final class Order {
        String id;
        String number;
        String restaurantId;
        String type;
        String payment;
        String time;
        String comments;
        JsonObject address;
        List<CartLine> lines = new ArrayList<>();
        double subTotal;
        double deliveryCharge;
        double tip;
        double donation;
        double discount;
        double total;
        /**
         * The app's status codes: 0 placed, 1 accepted, 2 cancelled, 3 on the way, 4 out for
         * delivery, 5 delivered; read through OrderCare.status, which moves it on.
         */
        String status = "0";
        /** When it was placed, by the server's clock (ms). */
        long placedAt;
        /** A pickup order's drive-thru car ("car_number:..,car_color:..,car_model:.."), and whether the user said they are at the restaurant. */
        String car = "";
        boolean nearRestaurant;
    }

    final Map<String, List<CartLine>> carts = new ConcurrentHashMap<>();
    final Map<String, List<Order>> orders = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> addresses = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> favourites = new ConcurrentHashMap<>();
    private int nextCartId = 1;
    private int nextOrderId = 1;
    private int nextAddressId = 1;

    Shop(StubServer.Data data, Function<StubServer.Request, StubServer.User> users) {
        this.data = data;
        this.users = users;
        try {
            coupons = com.google.gson.JsonParser.parseString(java.nio.file.Files.readString(data.dir.resolve("coupons.json")))
                    .getAsJsonObject().getAsJsonArray("coupons");
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        for (String p : new String[] {"api/v1/get_restaurant_list", "api/v1/get_restaurants_list",
                "restaurants/v3/get_delivery_list_v2"}) {
            routes.put(p, this::restaurantList);
        }
        routes.put("api/v1/get_restaurant_details", this::restaurantDetails);
        // The pickup menu's "Restaurant details": the same restaurant, asked by its menu id and the chosen area (value).
        routes.put("api/v1/get_pickup_restaurant_details", this::restaurantDetails);
        routes.put("api/v1/get_restaurant_menu", this::restaurantMenu);
        routes.put("restaurants/v3/get_rest_menu", this::restaurantMenu);

        routes.put("api/v1/add_item_to_cart", this::addToCart);
        routes.put("order/pickup/add_to_cart_v2", this::addToCart);
        routes.put("order/v3/add_to_cart_v2", this::addToCart);
        routes.put("order/v4/continue_to_cart_v1", this::addToCart);
        routes.put("order/pickup/continue_to_cart_v1", this::addToCart);
        routes.put("api/v1/add_home_delivery_to_cart", this::addToCart);
        routes.put("api/v1/add_takeaway_to_cart", this::addToCart);
        routes.put("order/v4/get_nested_choice", this::nestedChoices);
        routes.put("order/pickup/get_nested_choice", this::nestedChoices);
        routes.put("order/v4/increase_cart_item", r -> changeQuantity(r, +1));
        routes.put("api/v1/increase_cart_item", r -> changeQuantity(r, +1));
        routes.put("order/v4/decrease_cart_item", r -> changeQuantity(r, -1));
        routes.put("api/v1/reduce_cart_item", r -> changeQuantity(r, -1));
        routes.put("api/v1/decrement_item", this::decrementItem);
        routes.put("order/v4/remove_cart_item", this::removeFromCart);
        routes.put("api/v1/remove_cart_item", this::removeFromCart);
        routes.put("api/v1/delete_cart_item", this::removeFromCart);
        routes.put("api/v1/update_cart_instruction", this::updateInstruction);
        routes.put("api/v1/get_restaurant_cart", this::restaurantCart);
        routes.put("order/v4/get_cart_details_v1", this::cartDetails);
        routes.put("order/pickup/get_cart_details_v1", this::cartDetails);
        routes.put("order/v4/get_cart_item_details", this::cartItemDetails);
        routes.put("order/pickup/get_cart_item_details", this::cartItemDetails);
        routes.put("api/v1/clear_cart", this::clearCart);
        routes.put("order/v3/clear_cart", this::clearCart);
        routes.put("order/v4/clear_cart", this::clearCart);
        routes.put("order/pickup/clear_cart", this::clearCart);

        routes.put("api/v1/get_restaurant_coupons", this::restaurantCoupons);
        routes.put("api/v1/apply_restaurant_coupon", this::applyCoupon);
        routes.put("api/v1/apply_coupon", this::applyCoupon);

        routes.put("api/v1/confirm_order", this::placeOrder);
        routes.put("api/v1/confirm_delivery_order", this::placeOrder);
        routes.put("order/v4/confirm_order_v4", this::placeOrder);
        routes.put("api/v1/confirm_pickup_order", this::placeOrder);
        routes.put("api/v1/update_pickup_status", this::arrivedForPickup);
        routes.put("order/v3/order_history", this::orderHistory);
        routes.put("order/pickup/order_history", this::orderHistory);
        routes.put("api/v1/get_order_details", this::orderDetails);
        routes.put("api/v1/get_order_history_details", this::orderDetails);
        routes.put("order/v4/order_history_details_new", this::orderDetails);
        routes.put("api/v1/get_take_away_order_details", this::orderDetails);

        routes.put("api/v1/get_user_addresses", this::addressList);
        routes.put("api/v1/get_addresses", this::addressList);
        routes.put("users/v3/get_address_list", this::addressList);
        routes.put("api/v1/add_edit_address", this::saveAddress);
        routes.put("users/v3/save_address_v2", this::saveAddress);
        routes.put("api/v1/delete_user_address", this::deleteAddress);
        routes.put("users/v3/delete_address", this::deleteAddress);
        routes.put("api/v1/set_default_user_address", this::setDefaultAddress);
        routes.put("users/v3/set_default_address", this::setDefaultAddress);

        routes.put("restaurants/v4/save_restaurant", this::saveFavourite);
        routes.put("restaurants/v3/save_restaurant", this::saveFavourite);
        routes.put("api/v1/unsave_restaurant", this::removeFavourite);
        routes.put("restaurants/v3/delete_saved_restaurant", this::removeFavourite);
        // the pickup menu's heart
        routes.put("api/v1/add_favorite", this::saveFavourite);
        routes.put("api/v1/remove_favorite", this::removeFavourite);
        routes.put("api/v1/get_favorite_restaurants", this::favouriteList);
        // Every restaurant serving the area takes pickup orders too (the pickup home lists the same ones).
        routes.put("api/v1/get_pickup_favorite_restaurants", this::favouriteList);
    }

    // ---- helpers ----

    private static String first(StubServer.Request req, String... keys) {
        for (String k : keys) {
            String v = req.get(k);
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        }
        return null;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** A restaurant by its id or its menu id. */
    JsonObject restaurant(String id) {
        if (id == null) return null;
        for (JsonElement e : data.restaurants) {
            JsonObject r = e.getAsJsonObject();
            if (r.get("id").getAsString().equals(id) || r.get("menu_id").getAsString().equals(id)) return r;
        }
        return null;
    }

    private JsonObject requireRestaurant(String id) {
        JsonObject r = restaurant(id);
        if (r == null) throw new IllegalArgumentException("Unknown restaurant " + id);
        return r;
    }

    private static JsonObject menuItem(JsonObject restaurant, String foodId) {
        for (JsonElement e : restaurant.getAsJsonArray("menu")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(foodId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static List<String> strings(JsonArray arr) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr) out.add(e.getAsString());
        return out;
    }

    private String cuisineNames(JsonObject r) {
        List<String> names = new ArrayList<>();
        for (String id : strings(r.getAsJsonArray("cuisines"))) {
            for (JsonElement c : data.cuisines) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) names.add(c.getAsJsonObject().get("name").getAsString());
            }
        }
        return String.join(", ", names);
    }

    private List<CartLine> cart(String apiId) {
        return carts.computeIfAbsent(apiId, k -> new ArrayList<>());
    }

    private Set<String> favouritesOf(String apiId) {
        return favourites.computeIfAbsent(apiId, k -> new LinkedHashSet<>());
    }

    private static List<CartLine> linesOf(List<CartLine> cart, String restaurantId) {
        List<CartLine> out = new ArrayList<>();
        for (CartLine l : cart) {
            if (restaurantId == null || l.restaurantId.equals(restaurantId)) out.add(l);
        }
        return out;
    }

    private static double subTotal(List<CartLine> lines) {
        double sum = 0;
        for (CartLine l : lines) sum += l.price * l.qty;
        return sum;
    }

    private static int itemCount(List<CartLine> lines) {
        int n = 0;
        for (CartLine l : lines) n += l.qty;
        return n;
    }

    /** cart_summary of one restaurant's lines, as the add and remove paths read it. */
    private static JsonObject cartSummary(List<CartLine> lines) {
        JsonObject s = new JsonObject();
        s.addProperty("total_items", itemCount(lines));
        s.addProperty("total_amount", subTotal(lines));
        return s;
    }

    // ---- restaurants ----

    /** A restaurant as RestaurantData (restaurant lists and favourites). */
    JsonObject restaurantData(JsonObject r, String apiId) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.get("id").getAsString());
        o.addProperty("name", r.get("name").getAsString());
        o.addProperty("min_order", r.get("min_order").getAsString());
        o.addProperty("located", r.get("address").getAsString());
        o.addProperty("cuisine", cuisineNames(r));
        o.addProperty("delivery_fee", r.get("delivery_fee").getAsString());
        o.addProperty("max_time", r.get("max_time").getAsString());
        o.addProperty("ratings", r.get("ratings").getAsString());
        o.addProperty("logo", "");
        o.addProperty("logo_small", "");
        o.addProperty("distance", "");
        o.addProperty("offer", "");
        o.addProperty("deals", "");
        o.addProperty("payment_text", "Cash on delivery");
        o.addProperty("show_open_close_text", false);
        o.addProperty("open_close_text", r.get("timing").getAsString());
        o.addProperty("have_video", 0);
        o.addProperty("take_away", 0);
        o.addProperty("drive_thru", 0);
        o.addProperty("live_track", false);
        o.addProperty("ostatus", true);
        o.addProperty("cash", "1");
        o.add("profile_images", new JsonArray());
        o.add("coupon_codes_ar", new JsonArray());
        o.add("coupon_desc_ar", new JsonArray());
        o.addProperty("saved", apiId != null && favouritesOf(apiId).contains(r.get("id").getAsString()) ? 1 : 0);
        return o;
    }

    /**
     * The restaurants delivering to the location ("value" or "dlocation_id"), matching search_key
     * if given, sorted by sort_key (name, rating, delivery_time, min_order) and paged by
     * offset/limit ("offset" or "limit_suffix"/"param2" as "from,count").
     */
    private JsonObject restaurantList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String location = first(req, "value", "dlocation_id", "location_id");
        String search = first(req, "search_key");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : data.restaurants) {
            JsonObject r = e.getAsJsonObject();
            if (location != null && !strings(r.getAsJsonArray("locations")).contains(location)) continue;
            if (search != null && !r.get("name").getAsString().toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))
                    && !cuisineNames(r).toLowerCase(Locale.ROOT).contains(search.toLowerCase(Locale.ROOT))) continue;
            list.add(r);
        }
        String sort = first(req, "sort_key");
        if ("rating".equals(sort) || "ratings".equals(sort)) {
            list.sort((a, b) -> Double.compare(b.get("ratings").getAsDouble(), a.get("ratings").getAsDouble()));
        } else if ("delivery_time".equals(sort) || "max_time".equals(sort)) {
            list.sort((a, b) -> Integer.compare(a.get("max_time").getAsInt(), b.get("max_time").getAsInt()));
        } else if ("min_order".equals(sort)) {
            list.sort((a, b) -> Double.compare(a.get("min_order").getAsDouble(), b.get("min_order").getAsDouble()));
        } else if ("name".equals(sort)) {
            list.sort((a, b) -> a.get("name").getAsString().compareToIgnoreCase(b.get("name").getAsString()));
        }
        int from = 0;
        int count = Integer.MAX_VALUE;
        String offset = first(req, "offset");
        String limit = first(req, "limit_suffix", "param2");
        if (offset != null) {
            from = Integer.parseInt(offset);
        } else if (limit != null && limit.contains(",")) {
            String[] p = limit.split(",");
            from = Integer.parseInt(p[0].trim());
            count = Integer.parseInt(p[1].trim());
        }
        JsonArray results = new JsonArray();
        for (int i = from; i < list.size() && results.size() < count; i++) {
            results.add(restaurantData(list.get(i), u.apiId));
        }
        JsonObject o = StubServer.ok();
        o.addProperty("title", "Restaurants");
        o.add("results", results);
        o.addProperty("restaurants_count", String.valueOf(list.size()));
        o.add("filter_cuisines", new JsonArray());
        o.add("filter_location", new JsonArray());
        return o;
    }

    private JsonObject selectedLocation(JsonObject r, String locationId) {
        JsonObject s = new JsonObject();
        s.addProperty("error", locationId == null || strings(r.getAsJsonArray("locations")).contains(locationId) ? 0 : 1);
        s.addProperty("dlocation_id", locationId == null ? "" : locationId);
        s.addProperty("delivery_charge", r.get("delivery_fee").getAsString());
        s.addProperty("min_order", r.get("min_order").getAsString());
        s.addProperty("max_delivery_time", r.get("max_time").getAsString());
        s.addProperty("branch_distance", "");
        return s;
    }

    /** RestaurantDetailsResponse: address, timing and position, and the delivery areas. */
    private JsonObject restaurantDetails(StubServer.Request req) {
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "rest_id", "id"));
        JsonObject d = new JsonObject();
        d.addProperty("name", r.get("name").getAsString());
        d.addProperty("address", r.get("address").getAsString());
        // The details screens read timing as each day's opening and closing times; the data gives one range ("11:00 - 23:59") for every day.
        String[] hours = r.get("timing").getAsString().split(" - ");
        JsonObject week = new JsonObject();
        for (java.time.DayOfWeek day : java.time.DayOfWeek.values()) {
            JsonObject times = new JsonObject();
            JsonArray open = new JsonArray();
            open.add(hours[0]);
            JsonArray close = new JsonArray();
            close.add(hours[1]);
            times.add("open", open);
            times.add("close", close);
            week.add(day.name().toLowerCase(Locale.US), times);
        }
        d.addProperty("timing", week.toString());
        d.addProperty("altitude", r.get("latitude").getAsString());
        d.addProperty("longitude", r.get("longitude").getAsString());
        d.addProperty("location", r.get("address").getAsString());
        JsonArray areas = new JsonArray();
        for (String id : strings(r.getAsJsonArray("locations"))) {
            JsonObject loc = data.location(id);
            if (loc == null) continue;
            JsonObject a = new JsonObject();
            a.addProperty("id", id);
            a.addProperty("name", loc.get("name").getAsString());
            a.addProperty("delivery_charge", r.get("delivery_fee").getAsString());
            a.addProperty("min_order", r.get("min_order").getAsString());
            areas.add(a);
        }
        // What the restaurant's info lists: its cuisines from the data, delivery as its service while it has delivery areas, no facilities.
        JsonObject more = new JsonObject();
        JsonArray cuisines = new JsonArray();
        for (String id : strings(r.getAsJsonArray("cuisines"))) {
            for (JsonElement c : data.cuisines) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) cuisines.add(c.deepCopy());
            }
        }
        JsonArray services = new JsonArray();
        if (areas.size() > 0) {
            JsonObject delivery = new JsonObject();
            delivery.addProperty("name", "Delivery");
            services.add(delivery);
        }
        more.add("cuisines", cuisines);
        more.add("services", services);
        more.add("facilities", new JsonArray());
        JsonObject results = new JsonObject();
        results.add("rest_details", d);
        results.add("rest_more", more);
        results.add("selected_delivery_location", selectedLocation(r, first(req, "value", "dlocation_id")));
        results.add("branches", new JsonArray());
        results.add("del_location", areas);
        results.add("images", new JsonArray());
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /**
     * RestaurantMenuResponse: the restaurant's details and its menu in sections (one per "section"
     * of the data file, in file order), each item with the count the user has in the cart.
     */
    private JsonObject restaurantMenu(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "id", "rest_id"));
        String restId = r.get("id").getAsString();
        List<CartLine> lines = linesOf(cart(u.apiId), restId);

        JsonObject details = new JsonObject();
        details.addProperty("id", restId);
        details.addProperty("menu_id", r.get("menu_id").getAsString());
        details.addProperty("name", r.get("name").getAsString());
        details.addProperty("cuisine", cuisineNames(r));
        details.addProperty("ratings", r.get("ratings").getAsString());
        details.addProperty("rest_address", r.get("address").getAsString());
        details.addProperty("location", r.get("address").getAsString());
        details.addProperty("cash_on_delivery", "1");
        details.addProperty("card_on_delivery", "0");
        details.addProperty("card_online", "0");
        details.addProperty("payment_text", "Cash on delivery");
        details.addProperty("ostatus", true);
        details.addProperty("rest_order_active", 1);
        details.addProperty("drive_thru", 0);
        details.addProperty("live_tracking", false);
        details.addProperty("saved", favouritesOf(u.apiId).contains(restId) ? 1 : 0);
        details.addProperty("profile_pic", "");
        details.addProperty("review_total", "0");
        details.addProperty("average_cost", r.get("min_order").getAsString());
        details.addProperty("rest_offer", "0");

        Map<String, JsonArray> sections = new java.util.LinkedHashMap<>();
        for (JsonElement e : r.getAsJsonArray("menu")) {
            JsonObject m = e.getAsJsonObject();
            int inCart = 0;
            for (CartLine l : lines) {
                if (l.foodId.equals(m.get("id").getAsString())) inCart += l.qty;
            }
            JsonObject item = new JsonObject();
            item.addProperty("id", m.get("id").getAsString());
            item.addProperty("name", m.get("name").getAsString());
            item.addProperty("description", m.has("description") ? m.get("description").getAsString() : "");
            item.addProperty("price", money(m.get("price").getAsDouble()));
            item.addProperty("actual_price", money(m.get("price").getAsDouble()));
            item.addProperty("available_now", 1);
            item.addProperty("item_count", inCart);
            item.addProperty("added_to_cart", inCart > 0);
            item.addProperty("choice_exist", m.has("choices"));
            item.addProperty("cuisine", cuisineNames(r));
            item.addProperty("image", "");
            item.addProperty("discount_perc", "0");
            item.addProperty("type", "item");
            item.add("similar_menu_items", new JsonArray());
            item.addProperty("discount_perc_total", "0");
            item.addProperty("most_popular", "0");
            item.addProperty("instruction", "");
            item.addProperty("must_try", 0);
            item.addProperty("veg_only", "1");
            item.addProperty("include_egg", "0");
            for (String n : new String[] {"kcal", "fat", "protein", "carbohydrates"}) {
                item.addProperty(n, m.has(n) ? m.get(n).getAsString() : "");
            }
            String section = m.has("section") ? m.get("section").getAsString() : "Menu";
            sections.computeIfAbsent(section, k -> new JsonArray()).add(item);
        }
        JsonArray menu = new JsonArray();
        for (Map.Entry<String, JsonArray> s : sections.entrySet()) {
            JsonObject sec = new JsonObject();
            sec.addProperty("type", s.getKey());
            sec.add("menu_item", s.getValue());
            sec.add("child_items", new JsonArray());
            menu.add(sec);
        }
        JsonObject results = new JsonObject();
        results.add("restaurant_details", details);
        results.add("selected_delivery_location", selectedLocation(r, first(req, "location_id", "dlocation_id", "value")));
        results.add("restaurant_menu", menu);
        results.add("arr_discounts", new JsonArray());
        results.add("arrRecntFoods", new JsonArray());
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    // ---- cart ----

    /**
     * Adds quantity (default 1) of a menu item (food_id/item_id) of the restaurant (menu_id or
     * restaurant_id) to the user's cart; the same item with the same instruction and options adds
     * up on one line. A dish with options needs them (choice_id, "mapId|qty,..."): without them the
     * answer asks the app to pick them; each chosen option's price adds to the line's price.
     */
    private JsonObject addToCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "menu_id", "restaurant_id", "rest_id"));
        String foodId = first(req, "food_id", "item_id", "menu_item_id", "id");
        JsonObject m = menuItem(r, foodId);
        if (m == null) return StubServer.error("Unknown menu item " + foodId);
        String q = first(req, "quantity", "qty");
        int qty = q == null ? 1 : (int) Double.parseDouble(q);
        if (qty < 1) return StubServer.error("Quantity must be at least 1");
        String instruction = first(req, "instruction", "item_instruction");
        instruction = instruction == null ? "" : instruction.trim();
        String restId = r.get("id").getAsString();
        List<CartLine> cart = cart(u.apiId);
        String choiceId = first(req, "choice_id");
        if (m.has("choices") && choiceId == null) {
            synchronized (cart) {
                return choiceAnswer(m, null, linesOf(cart, restId));
            }
        }
        Map<String, Integer> chosen = new java.util.TreeMap<>();
        String refusal = m.has("choices") ? readChoices(m, choiceId, chosen) : null;
        if (refusal != null) return StubServer.error(refusal);
        StringBuilder key = new StringBuilder();
        List<String> names = new ArrayList<>();
        double price = m.get("price").getAsDouble();
        for (Map.Entry<String, Integer> c : chosen.entrySet()) {
            JsonObject option = choiceItem(m, c.getKey());
            key.append(key.length() == 0 ? "" : ",").append(c.getKey()).append('|').append(c.getValue());
            names.add((c.getValue() > 1 ? c.getValue() + " x " : "") + option.get("name").getAsString());
            price += option.get("price").getAsDouble() * c.getValue();
        }
        synchronized (cart) {
            CartLine line = null;
            for (CartLine l : cart) {
                if (l.restaurantId.equals(restId) && l.foodId.equals(foodId)
                        && l.instruction.equals(instruction) && l.choices.equals(key.toString())) line = l;
            }
            if (line == null) {
                line = new CartLine();
                synchronized (this) {
                    line.id = String.valueOf(nextCartId++);
                }
                line.restaurantId = restId;
                line.foodId = foodId;
                line.name = m.get("name").getAsString();
                line.price = price;
                line.instruction = instruction;
                line.choices = key.toString();
                line.choiceNames = String.join("; ", names);
                cart.add(line);
            }
            line.qty += qty;
            return cartChanged(restId, cart, line);
        }
    }

    /**
     * The menu's minus on a dish (item_id): a dish with options answers its lines to pick from
     * (choice 1); otherwise its line loses one and results holds the restaurant's cart summary.
     */
    private JsonObject decrementItem(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "menu_id", "restaurant_id"));
        JsonObject m = menuItem(r, first(req, "item_id", "food_id"));
        if (m != null && m.has("choices")) {
            List<CartLine> cart = cart(u.apiId);
            synchronized (cart) {
                List<CartLine> mine = new ArrayList<>();
                for (CartLine l : linesOf(cart, r.get("id").getAsString())) {
                    if (l.foodId.equals(m.get("id").getAsString())) mine.add(l);
                }
                return choiceAnswer(m, null, mine);
            }
        }
        JsonObject o = changeQuantity(req, -1);
        if (o.has("results")) {
            JsonArray results = new JsonArray();
            results.add(o.getAsJsonObject("results").get("cart_summary"));
            o.add("results", results);
        }
        return o;
    }

    /** The options shown under a chosen option (parent_id, its map id) of the dish food_id. */
    private JsonObject nestedChoices(StubServer.Request req) {
        users.apply(req);
        JsonObject r = requireRestaurant(first(req, "menu_id", "restaurant_id"));
        JsonObject m = menuItem(r, first(req, "food_id"));
        if (m == null || !m.has("choices")) return StubServer.error("This dish has no options.");
        return choiceAnswer(m, req.require("parent_id"), new ArrayList<>());
    }

    /**
     * choice 1 with result.food_choice, the dish's option groups (all of them, or only those shown
     * under the option parent), each group's options carrying the group's rules as
     * ApiParser.parseFoodChoices reads them, and result.choice_cart_details, the given lines.
     */
    private static JsonObject choiceAnswer(JsonObject dish, String parent, List<CartLine> lines) {
        JsonObject groups = new JsonObject();
        for (JsonElement g : dish.getAsJsonArray("choices")) {
            JsonObject group = g.getAsJsonObject();
            String under = group.has("parent") ? group.get("parent").getAsString() : null;
            if (parent != null && !parent.equals(under)) continue;
            JsonArray items = new JsonArray();
            for (JsonElement e : group.getAsJsonArray("items")) {
                JsonObject option = e.getAsJsonObject();
                JsonObject o = new JsonObject();
                o.addProperty("choice_id", group.get("id").getAsString());
                o.addProperty("choice_name", group.get("name").getAsString());
                for (String k : new String[] {"multiple", "mandatory", "max_choice", "min_choice", "rank"}) {
                    o.addProperty(k, group.get(k).getAsInt());
                }
                o.addProperty("include_all", 0);
                o.addProperty("exclude_all", 0);
                o.addProperty("flag_quantity", 0);
                o.addProperty("parent_ref_id", under == null ? 0 : Long.parseLong(under));
                o.addProperty("id", option.get("id").getAsString());
                o.addProperty("map_id", option.get("map_id").getAsString());
                o.addProperty("name", option.get("name").getAsString());
                o.addProperty("price", option.get("price").getAsDouble());
                o.addProperty("actual_price", option.get("price").getAsDouble());
                o.addProperty("disc_price", 0);
                o.addProperty("default", 0);
                boolean hasChild = false;
                for (JsonElement c : dish.getAsJsonArray("choices")) {
                    hasChild |= c.getAsJsonObject().has("parent")
                            && c.getAsJsonObject().get("parent").getAsString().equals(option.get("map_id").getAsString());
                }
                o.addProperty("child_flag", hasChild ? 1 : 0);
                items.add(o);
            }
            groups.add(group.get("id").getAsString(), items);
        }
        JsonArray details = new JsonArray();
        for (CartLine l : lines) {
            if (l.foodId.equals(dish.get("id").getAsString())) details.add(cartLineJson(l));
        }
        JsonObject result = new JsonObject();
        result.add("food_choice", groups);
        result.add("choice_cart_details", details);
        JsonObject o = StubServer.ok();
        o.addProperty("choice", 1);
        o.add("result", result);
        return o;
    }

    /** The dish's option of this map id, or null. */
    private static JsonObject choiceItem(JsonObject dish, String mapId) {
        for (JsonElement g : dish.getAsJsonArray("choices")) {
            for (JsonElement e : g.getAsJsonObject().getAsJsonArray("items")) {
                if (e.getAsJsonObject().get("map_id").getAsString().equals(mapId)) return e.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * Reads the chosen options ("mapId|qty,...") into chosen and checks them against the dish's
     * groups: a group shows when it has no parent or its parent option is chosen; a shown
     * mandatory group needs an option, no group more than its max_choice, and no option of a
     * group that does not show. Answers why not, or null.
     */
    private static String readChoices(JsonObject dish, String choiceId, Map<String, Integer> chosen) {
        for (String part : choiceId.split(",")) {
            if (part.trim().isEmpty()) continue;
            String[] p = part.trim().split("\\|");
            if (choiceItem(dish, p[0]) == null) return "That option is not on the menu.";
            chosen.merge(p[0], p.length > 1 ? Math.max(1, Integer.parseInt(p[1])) : 1, Integer::sum);
        }
        for (JsonElement g : dish.getAsJsonArray("choices")) {
            JsonObject group = g.getAsJsonObject();
            boolean shown = !group.has("parent") || chosen.containsKey(group.get("parent").getAsString());
            int count = 0;
            for (JsonElement e : group.getAsJsonArray("items")) {
                if (chosen.containsKey(e.getAsJsonObject().get("map_id").getAsString())) count++;
            }
            String name = group.get("name").getAsString();
            if (!shown && count > 0) return "Please choose the options of " + name + " again.";
            if (shown && count == 0 && group.get("mandatory").getAsInt() == 1) return "Please choose your " + name + ".";
            int max = group.get("max_choice").getAsInt();
            if (max > 0 && count > max) return "Please choose at most " + max + " of " + name + ".";
        }
        return null;
    }

    private JsonObject cartChanged(String restId, List<CartLine> cart, CartLine line) {
        List<CartLine> lines = linesOf(cart, restId);
        JsonObject results = new JsonObject();
        results.add("cart_summary", cartSummary(lines));
        results.add("similar_items", new JsonArray());
        JsonObject o = StubServer.ok();
        o.addProperty("choice", 0);
        o.add("results", results);
        if (line != null) {
            o.addProperty("cart_id", line.id);
            o.addProperty("quantity", line.qty);
        }
        return o;
    }

    /** The line named by cart_id (or id), or else the (first) line of food_id/item_id. */
    private static CartLine findLine(List<CartLine> cart, StubServer.Request req) {
        String cartId = first(req, "cart_id", "id");
        String foodId = first(req, "food_id", "item_id");
        for (CartLine l : cart) {
            if (cartId != null ? l.id.equals(cartId) : l.foodId.equals(foodId)) return l;
        }
        return null;
    }

    /** Raises or lowers a line's quantity by one; at zero the line is removed. */
    private JsonObject changeQuantity(StubServer.Request req, int delta) {
        StubServer.User u = users.apply(req);
        List<CartLine> cart = cart(u.apiId);
        synchronized (cart) {
            CartLine line = findLine(cart, req);
            if (line == null) return StubServer.error("The item is not in the cart.");
            line.qty += delta;
            if (line.qty <= 0) {
                cart.remove(line);
            }
            return cartChanged(line.restaurantId, cart, line.qty > 0 ? line : null);
        }
    }

    private JsonObject removeFromCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        List<CartLine> cart = cart(u.apiId);
        synchronized (cart) {
            CartLine line = findLine(cart, req);
            if (line == null) return StubServer.error("The item is not in the cart.");
            cart.remove(line);
            return cartChanged(line.restaurantId, cart, null);
        }
    }

    /**
     * Keeps the instruction of the cart line cart_id (a restaurant or pickup cart's line, by its
     * id); an empty one removes it. The cart's next load shows it, and an order placed keeps it.
     */
    private JsonObject updateInstruction(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String cartId = req.require("cart_id");
        String instruction = first(req, "instruction");
        List<CartLine> cart = cart(u.apiId);
        synchronized (cart) {
            for (CartLine l : cart) {
                if (!l.id.equals(cartId)) continue;
                l.instruction = instruction == null ? "" : instruction.trim();
                JsonObject o = cartChanged(l.restaurantId, cart, l);
                o.addProperty("message", "Your note was saved.");
                return o;
            }
        }
        return StubServer.error("The item is not in the cart.");
    }

    /** RestaurantCartResponse: per-item quantities of one restaurant's cart and its totals. */
    private JsonObject restaurantCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "rest_id", "menu_id"));
        List<CartLine> cart = cart(u.apiId);
        JsonObject o = StubServer.ok();
        synchronized (cart) {
            List<CartLine> lines = linesOf(cart, r.get("id").getAsString());
            JsonArray results = new JsonArray();
            for (CartLine l : lines) {
                JsonObject d = new JsonObject();
                d.addProperty("food_id", l.foodId);
                d.addProperty("qunatity", String.valueOf(l.qty));
                d.addProperty("choice_available", l.choices.isEmpty() ? "0" : "1");
                results.add(d);
            }
            o.add("results", results);
            o.addProperty("total_amount", subTotal(lines));
            o.addProperty("total_items", itemCount(lines));
        }
        return o;
    }

    private static JsonObject cartLineJson(CartLine l) {
        JsonObject d = new JsonObject();
        d.addProperty("id", l.id);
        d.addProperty("food_id", l.foodId);
        d.addProperty("food_name", l.name);
        d.addProperty("price", money(l.price));
        d.addProperty("disc_price", money(l.price));
        d.addProperty("actual_price", money(l.price));
        d.addProperty("quantity", String.valueOf(l.qty));
        d.addProperty("total_price", money(l.price * l.qty));
        d.addProperty("instruction", l.instruction);
        d.addProperty("food_choice_name", l.choiceNames);
        d.addProperty("food_choices", l.choiceNames);
        d.addProperty("exclude_discount", 0);
        d.addProperty("cart_save_price_show", false);
        d.addProperty("image", "");
        return d;
    }

    /** RestCartItemResponse: the lines of one restaurant's cart, as the menu's cart sheet lists them. */
    private JsonObject cartItemDetails(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "rest_id", "menu_id"));
        List<CartLine> cart = cart(u.apiId);
        JsonArray items = new JsonArray();
        synchronized (cart) {
            for (CartLine l : linesOf(cart, r.get("id").getAsString())) items.add(cartLineJson(l));
        }
        JsonObject o = StubServer.ok();
        o.add("result", items);
        return o;
    }

    /**
     * RestaurantCartDetailsResponse: the lines of one restaurant's cart and the restaurant block
     * with sub total, delivery charge, tip and donation and their grand total.
     */
    private JsonObject cartDetails(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "rest_id", "menu_id"));
        List<CartLine> cart = cart(u.apiId);
        List<CartLine> lines;
        synchronized (cart) {
            lines = linesOf(cart, r.get("id").getAsString());
        }
        double sub = subTotal(lines);
        // A pickup (takeaway) cart has no delivery charge and offers drive-thru.
        boolean pickup = req.path.startsWith("order/pickup/");
        double delivery = lines.isEmpty() || pickup ? 0 : r.get("delivery_fee").getAsDouble();
        double tip = parse(first(req, "tip_amount"));
        double donation = parse(first(req, "donation_amount"));
        JsonObject coupon = usableCoupon(first(req, "coupon_id"), r, lines);
        double discount = coupon == null ? 0 : couponDiscount(coupon, subTotal(lines));
        JsonArray items = new JsonArray();
        for (CartLine l : lines) items.add(cartLineJson(l));
        JsonObject rest = new JsonObject();
        rest.addProperty("id", r.get("id").getAsString());
        rest.addProperty("menu_id", r.get("menu_id").getAsString());
        rest.addProperty("name", r.get("name").getAsString());
        rest.addProperty("logo", "");
        rest.addProperty("located_in", r.get("address").getAsString());
        rest.addProperty("minimum_price", r.get("min_order").getAsString());
        rest.addProperty("min_order_check", money(sub));
        rest.addProperty("sub_total", money(sub));
        rest.addProperty("sub_total_main", money(sub));
        rest.addProperty("delivery_charge", money(delivery));
        rest.addProperty("delivery_charge_original", (float) delivery);
        rest.addProperty("tip_amount", money(tip));
        rest.addProperty("donation_amount", money(donation));
        rest.addProperty("discount_amount", "0.00");
        rest.addProperty("coupon_discount_amount", money(discount));
        rest.addProperty("total_saving", money(discount));
        // The coupon applied (coupon_id, while the cart still meets its rule); empty texts without one.
        rest.addProperty("coupon_id", coupon == null ? "" : coupon.get("id").getAsString());
        rest.addProperty("coupon_discount", coupon == null ? "" : coupon.has("percent")
                ? coupon.get("percent").getAsString() + "%" : money(coupon.get("amount").getAsDouble()));
        rest.addProperty("coupon_name", coupon == null ? "" : coupon.get("name").getAsString());
        rest.addProperty("coupon_description", coupon == null ? "" : coupon.get("description").getAsString());
        rest.addProperty("coupon_terms", coupon == null ? "" : coupon.get("terms").getAsString());
        // No points are applied to carts here: their ids and texts are empty.
        for (String k : new String[] {"epp_transaction_id", "epp_title", "epp_description_html", "easy_points_earn_text", "easy_points_earn_text_v1",
                "total_points_used", "total_redeem_amount"}) {
            rest.addProperty(k, "");
        }
        rest.addProperty("easy_points_payment", "0");
        rest.addProperty("grand_total", money(sub - discount + delivery + tip + donation));
        rest.addProperty("max_delivery_time", r.get("max_time").getAsString());
        rest.addProperty("delivery_time", r.get("max_time").getAsString());
        rest.addProperty("cash_on_delivery", "1");
        rest.addProperty("card_on_delivery", "0");
        rest.addProperty("card_online", "0");
        rest.addProperty("ostatus", true);
        rest.addProperty("live_tracking", 0);
        rest.addProperty("drive_thru", pickup ? 1 : 0);
        rest.addProperty("warning", sub >= r.get("min_order").getAsDouble() ? ""
                : "The minimum order is " + r.get("min_order").getAsString());
        JsonObject o = StubServer.ok();
        o.add("cart_details", items);
        o.add("restaurant", rest);
        o.addProperty("donation_enabled", 0);
        JsonObject donationInfo = new JsonObject();
        donationInfo.addProperty("is_donated", donation > 0 ? 1 : 0);
        donationInfo.add("amounts", new JsonArray());
        donationInfo.addProperty("title", "");
        donationInfo.addProperty("description", "");
        o.add("donation_info", donationInfo);
        o.addProperty("free_delivery_subscribe", 0);
        return o;
    }

    private static double parse(String v) {
        if (v == null) return 0;
        try {
            return Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Empties one restaurant's cart (rest_id/restaurant_id), or the whole cart without one. */
    private JsonObject clearCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String id = first(req, "rest_id", "restaurant_id", "menu_id");
        JsonObject r = id == null ? null : requireRestaurant(id);
        List<CartLine> cart = cart(u.apiId);
        synchronized (cart) {
            cart.removeIf(l -> r == null || l.restaurantId.equals(r.get("id").getAsString()));
        }
        JsonObject o = StubServer.ok();
        o.addProperty("message", "The cart was cleared.");
        return o;
    }

    // ---- coupons ----

    /** A coupon of the list (a data file's coupons) by its id or its code (in any case), or null. */
    static JsonObject coupon(JsonArray coupons, String key) {
        if (key == null) return null;
        for (JsonElement e : coupons) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("id").getAsString().equals(key) || c.get("code").getAsString().equalsIgnoreCase(key.trim())) return c;
        }
        return null;
    }

    /**
     * Why the coupon can't be used at the place (a restaurant or a store, listed by id under the
     * coupon's key "restaurants" or "stores") on an order of sub, or null when it can.
     */
    static String couponRefusal(JsonObject c, String places, JsonObject place, double sub) {
        if (!strings(c.getAsJsonArray(places)).contains(place.get("id").getAsString())) {
            return "This coupon can't be used at " + place.get("name").getAsString() + ".";
        }
        if (sub <= 0) return "Your cart is empty.";
        if (sub < c.get("min_order").getAsDouble()) {
            return "This coupon needs an order worth " + money(c.get("min_order").getAsDouble()) + " or more in the cart.";
        }
        return null;
    }

    /** The coupon of this id or code when it can be used on these lines of restaurant r, else null. */
    private JsonObject usableCoupon(String key, JsonObject r, List<CartLine> lines) {
        JsonObject c = coupon(coupons, key);
        return c == null || couponRefusal(c, "restaurants", r, subTotal(lines)) != null ? null : c;
    }

    /** The coupon's discount on an order of sub: its percent of it up to its cap, or its amount. */
    static double couponDiscount(JsonObject c, double sub) {
        double d = c.has("percent") ? Math.round(sub * c.get("percent").getAsDouble()) / 100.0 : c.get("amount").getAsDouble();
        if (c.has("max_discount")) d = Math.min(d, c.get("max_discount").getAsDouble());
        return Math.min(d, sub);
    }

    /** RestaurantCouponResponse: the coupons of the list that can be used at the place of this id. */
    static JsonObject couponList(JsonArray coupons, String places, String placeId) {
        JsonArray results = new JsonArray();
        for (JsonElement e : coupons) {
            JsonObject c = e.getAsJsonObject();
            if (!strings(c.getAsJsonArray(places)).contains(placeId)) continue;
            JsonObject d = new JsonObject();
            d.addProperty("id", c.get("id").getAsString());
            d.addProperty("coupon_code", c.get("code").getAsString());
            d.addProperty("coupon_name", c.get("name").getAsString());
            d.addProperty("coupon_description", c.get("description").getAsString());
            d.addProperty("terms", c.get("terms").getAsString());
            results.add(d);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /**
     * ApplyCouponResponse: checks the coupon of this code (or id) against an order of sub at the
     * place and answers the coupon id that the cart then sends; a refusal says why.
     */
    static JsonObject applyCoupon(JsonArray coupons, String key, String places, JsonObject place, double sub) {
        JsonObject c = coupon(coupons, key);
        if (c == null) return StubServer.error("The coupon code " + (key == null ? "" : key.trim()) + " is not valid.");
        String refusal = couponRefusal(c, places, place, sub);
        if (refusal != null) return StubServer.error(refusal);
        JsonObject results = new JsonObject();
        results.addProperty("coupon_id", c.get("id").getAsString());
        JsonObject o = StubServer.ok();
        o.add("results", results);
        o.addProperty("message", c.get("name").getAsString() + " was applied.");
        return o;
    }

    /** RestaurantCouponResponse: the coupons that can be used at the restaurant (restaurant_id, its id or menu id). */
    private JsonObject restaurantCoupons(StubServer.Request req) {
        users.apply(req);
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "rest_id", "cart_id"));
        return couponList(coupons, "restaurants", r.get("id").getAsString());
    }

    /** ApplyCouponResponse for coupon_code (or coupon_id) on the user's cart at the restaurant. */
    private JsonObject applyCoupon(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "cart_id", "rest_id"));
        List<CartLine> cart = cart(u.apiId);
        double sub;
        synchronized (cart) {
            sub = subTotal(linesOf(cart, r.get("id").getAsString()));
        }
        return applyCoupon(coupons, first(req, "coupon_id", "coupon_code"), "restaurants", r, sub);
    }

    // ---- orders ----

    /**
     * Places the order of one restaurant's cart (restaurant_id is the menu id the app sends): the
     * lines move into a new order in the user's history and leave the cart. An empty cart, or one
     * under the minimum order, is refused.
     */
    private JsonObject placeOrder(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "menu_id", "rest_id"));
        String restId = r.get("id").getAsString();
        List<CartLine> cart = cart(u.apiId);
        Order order = new Order();
        synchronized (cart) {
            List<CartLine> lines = linesOf(cart, restId);
            if (lines.isEmpty()) return StubServer.error("The cart is empty.");
            double sub = subTotal(lines);
            if (sub < r.get("min_order").getAsDouble()) {
                return StubServer.error("The minimum order is " + r.get("min_order").getAsString());
            }
            order.lines.addAll(lines);
            order.subTotal = sub;
            order.deliveryCharge = "TA".equalsIgnoreCase(first(req, "order_type")) ? 0 : r.get("delivery_fee").getAsDouble();
            order.tip = parse(first(req, "tip_amount"));
            order.donation = parse(first(req, "donation_amount"));
            JsonObject coupon = usableCoupon(first(req, "coupon_id"), r, lines);
            order.discount = coupon == null ? 0 : couponDiscount(coupon, subTotal(lines));
            order.total = sub - order.discount + order.deliveryCharge + order.tip + order.donation;
            cart.removeAll(lines);
        }
        synchronized (this) {
            int n = nextOrderId++;
            order.id = String.valueOf(n);
            order.number = String.format(Locale.US, "LV%06d", n);
        }
        order.restaurantId = restId;
        String type = first(req, "order_type");
        order.type = type == null ? "HD" : type.toUpperCase(Locale.ROOT);
        String payment = first(req, "payment_type");
        order.payment = payment == null ? "COD" : payment;
        order.comments = first(req, "user_comments", "delivry_instructions");
        String car = first(req, "car_data");
        order.car = car == null ? "" : car;
        order.placedAt = data.now();
        order.time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(order.placedAt));
        String addressId = first(req, "address_id");
        if (addressId != null) {
            for (JsonObject a : addressesOf(u.apiId)) {
                if (a.get("address_id").getAsString().equals(addressId)) order.address = a;
            }
        }
        orders.computeIfAbsent(u.apiId, k -> new ArrayList<>()).add(0, order);

        JsonObject details = new JsonObject();
        details.addProperty("order_id", order.id);
        details.addProperty("order_number", order.number);
        details.addProperty("total_amount", money(order.total));
        details.addProperty("live_tracking", false);
        details.addProperty("easy_points", "0");
        details.addProperty("chasback_message", "");
        JsonObject share = new JsonObject();
        share.addProperty("is_share", false);
        share.addProperty("display_text", "Tell your friends where you ordered from");
        share.addProperty("share_text", "I just ordered from " + r.get("name").getAsString() + ".");
        share.addProperty("link", req.base + "restaurant/" + restId);
        share.addProperty("media_type", "image");
        share.addProperty("media_url", req.base + "media/restaurant/" + restId + ".png");
        JsonObject rest = new JsonObject();
        rest.addProperty("rest_address", r.get("address").getAsString());
        rest.addProperty("pickup_address", r.get("address").getAsString());
        rest.addProperty("geo_alttitude", r.get("latitude").getAsString());
        rest.addProperty("geo_longitude", r.get("longitude").getAsString());
        JsonObject o = StubServer.ok();
        o.add("order_details", details);
        o.add("arrRests", rest);
        o.add("share", share);
        o.addProperty("success_message", "Your order " + order.number + " was placed.");
        return o;
    }

    /**
     * The user says they are at the restaurant to collect a pickup order (order_id) that is not
     * cancelled or collected yet; the order details then report pickup_near_rest 1.
     */
    private JsonObject arrivedForPickup(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Order order = findOrder(u.apiId, req.require("order_id"));
        if (order == null) return StubServer.error("Unknown order");
        if (!"TA".equals(order.type)) return StubServer.error("This order is delivered, not picked up.");
        String status = care.status(order);
        if ("2".equals(status) || "5".equals(status)) return StubServer.error("This order can no longer be collected.");
        order.nearRestaurant = true;
        JsonObject o = StubServer.ok();
        o.addProperty("message", "The restaurant knows you are here.");
        return o;
    }

    static String statusTitle(String status) {
        switch (status) {
            case "1": return "Order accepted";
            case "2": return "Order cancelled";
            case "3": return "On the way";
            case "4": return "Out for delivery";
            case "5": return "Delivered";
            default: return "Order placed";
        }
    }

    static String statusDescription(String status) {
        switch (status) {
            case "2": return "This order was cancelled.";
            case "4": return "Your order is on its way to you.";
            case "5": return "Your order was delivered.";
            default: return "The restaurant has your order.";
        }
    }

    Order findOrder(String apiId, String orderId) {
        for (Order o : orders.getOrDefault(apiId, new ArrayList<>())) {
            if (o.id.equals(orderId) || o.number.equals(orderId)) return o;
        }
        return null;
    }

    /** RestaurantOrderHistoryResponse: the user's orders, newest first, of order_type if given. */
    private JsonObject orderHistory(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        // The pickup-era history (order/pickup/order_history) lists delivery and pickup orders together; its rows open by their own type.
        String type = req.path.startsWith("order/pickup/") ? null : first(req, "order_type");
        JsonArray results = new JsonArray();
        for (Order order : orders.getOrDefault(u.apiId, new ArrayList<>())) {
            if (type != null && !type.equalsIgnoreCase(order.type)) continue;
            JsonObject r = restaurant(order.restaurantId);
            JsonObject h = new JsonObject();
            h.addProperty("order_id", order.id);
            h.addProperty("order_number", order.number);
            h.addProperty("order_time", order.time);
            h.addProperty("order_type", order.type);
            h.addProperty("payment_type", order.payment);
            h.addProperty("rest_name", r.get("name").getAsString());
            h.addProperty("rest_logo", "");
            h.addProperty("total_amount", order.total);
            h.addProperty("total_items", String.valueOf(itemCount(order.lines)));
            h.addProperty("delivery_charge", money(order.deliveryCharge));
            h.addProperty("discount", money(order.discount));
            h.addProperty("delivery_status", statusTitle(care.status(order)));
            h.addProperty("new_order_status", care.status(order));
            h.addProperty("delivery_time", r.get("max_time").getAsString());
            h.addProperty("order_live_track", care.liveTracked(order));
            h.addProperty("delivery_boy_status", false);
            h.addProperty("followup_flag", false);
            results.add(h);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** OrderHistoryDetailsResponse: order_master with the totals and order_details with the lines. */
    private JsonObject orderDetails(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Order order = findOrder(u.apiId, first(req, "order_id", "id"));
        if (order == null) return StubServer.error("Unknown order");
        JsonObject r = restaurant(order.restaurantId);
        JsonObject m = new JsonObject();
        m.addProperty("id", order.id);
        m.addProperty("order_number", order.number);
        m.addProperty("order_time", order.time);
        m.addProperty("order_type", order.type);
        String status = care.status(order);
        m.addProperty("order_status", status);
        m.addProperty("status_title", statusTitle(status));
        m.addProperty("status_desc", statusDescription(status));
        m.addProperty("status_desc_html", statusDescription(status));
        m.addProperty("payment_type", order.payment);
        m.addProperty("restaurant_id", order.restaurantId);
        m.addProperty("rest_name", r.get("name").getAsString());
        m.addProperty("restaurant_contact_number", r.get("phone").getAsString());
        m.addProperty("restaurant_address", r.get("address").getAsString());
        m.addProperty("rest_location", r.get("address").getAsString());
        m.addProperty("rest_lat", r.get("latitude").getAsString());
        m.addProperty("rest_lng", r.get("longitude").getAsString());
        m.addProperty("sub_total", money(order.subTotal));
        m.addProperty("delivery_charge", money(order.deliveryCharge));
        m.addProperty("discount", "0.00");
        m.addProperty("discount_amount", "0.00");
        m.addProperty("coupon_discount", money(order.discount));
        m.addProperty("adjusted_amount", "0.00");
        m.addProperty("total_redeem_amount", "0.00");
        m.addProperty("total_easy_points_used", "0");
        m.addProperty("donation_enabled", order.donation > 0 ? 1 : 0);
        m.addProperty("tip_amount", money(order.tip));
        m.addProperty("donation_amount", money(order.donation));
        m.addProperty("total_amount", money(order.total));
        m.addProperty("max_delivery_time", r.get("max_time").getAsString());
        m.addProperty("estimate_time", r.get("max_time").getAsString() + " min");
        m.addProperty("order_max_delivery_time_ampm", new SimpleDateFormat("h:mm a", Locale.US)
                .format(new Date(order.placedAt + r.get("max_time").getAsLong() * 60000)));
        m.addProperty("pickup_near_rest", order.nearRestaurant ? 1 : 0);
        m.addProperty("car_data", order.car);
        m.addProperty("restaurant_comments", order.comments == null ? "" : order.comments);
        m.addProperty("recived_flag", false);
        m.addProperty("order_live_track", care.liveTracked(order));
        m.addProperty("user_mobile", u.mobile);
        if (order.address != null) {
            m.addProperty("cust_address_title", order.address.get("address_title").getAsString());
            m.addProperty("cust_address", order.address.get("street").getAsString() + ", "
                    + order.address.get("building").getAsString() + ", " + order.address.get("location_name").getAsString());
            m.addProperty("delivery_region", order.address.get("region").getAsString());
            m.addProperty("user_latitude", order.address.get("latitude").getAsString());
            m.addProperty("user_longitude", order.address.get("longitude").getAsString());
        }
        JsonArray items = new JsonArray();
        for (CartLine l : order.lines) {
            JsonObject d = new JsonObject();
            d.addProperty("item_name", l.name);
            d.addProperty("price", money(l.price));
            d.addProperty("disc_price", money(l.price));
            d.addProperty("disc_per", "0");
            d.addProperty("quantity", String.valueOf(l.qty));
            d.addProperty("total_price", money(l.price * l.qty));
            d.addProperty("food_choices", l.choiceNames);
            d.addProperty("exclude_discount", 0);
            d.addProperty("veg_only", "0");
            d.addProperty("include_egg", "0");
            items.add(d);
        }
        JsonObject o = StubServer.ok();
        o.add("order_master", m);
        o.add("order_details", items);
        o.add("arrDelivery", care.driver(order));
        o.add("arrReviews", care.pendingReviewOf(u.apiId, order));
        return o;
    }

    // ---- addresses ----

    private List<JsonObject> addressesOf(String apiId) {
        return addresses.computeIfAbsent(apiId, k -> new ArrayList<>());
    }

    /**
     * UserAddressResponse, the default address first (the cart takes the first as the one it delivers to);
     * with restaurant_id each address says whether that restaurant delivers there.
     */
    private JsonObject addressListJson(String apiId, String restaurantId) {
        JsonObject r = restaurantId == null ? null : restaurant(restaurantId);
        JsonArray list = new JsonArray();
        List<JsonObject> own = addressesOf(apiId);
        synchronized (own) {
            List<JsonObject> ordered = new ArrayList<>(own);
            ordered.sort(Comparator.comparing(a -> !"1".equals(a.get("default").getAsString())));
            for (JsonObject a : ordered) {
                JsonObject c = a.deepCopy();
                boolean delivering = r == null || strings(r.getAsJsonArray("locations")).contains(a.get("location_id").getAsString());
                c.addProperty("delivering", delivering ? "1" : "0");
                list.add(c);
            }
        }
        JsonObject results = new JsonObject();
        results.add("address_list", list);
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    private JsonObject addressList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        return addressListJson(u.apiId, first(req, "restaurant_id"));
    }

    /**
     * Adds an address, or edits the one named by address_id. The location (location_id) must be a
     * known delivery location; the first address becomes the default.
     */
    private JsonObject saveAddress(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String locationId = first(req, "location_id", "dlocation_id");
        JsonObject loc = locationId == null ? null : data.location(locationId);
        if (loc == null) return StubServer.error("Unknown location");
        JsonObject city = data.cityOfLocation(locationId);
        List<JsonObject> own = addressesOf(u.apiId);
        JsonObject a;
        synchronized (own) {
            String id = first(req, "address_id");
            a = null;
            if (id != null) {
                for (JsonObject x : own) {
                    if (x.get("address_id").getAsString().equals(id)) a = x;
                }
                if (a == null) return StubServer.error("Unknown address");
            } else {
                a = new JsonObject();
                synchronized (this) {
                    a.addProperty("address_id", String.valueOf(nextAddressId++));
                }
                a.addProperty("default", own.isEmpty() ? "1" : "0");
                own.add(a);
            }
            String[][] fields = {{"address_title", "address_title"}, {"region", "region"}, {"street", "street"},
                    {"building", "building"}, {"floor", "floor"}, {"room", "room"}, {"land_mark", "land_mark"}};
            for (String[] f : fields) {
                String v = first(req, f[0]);
                a.addProperty(f[1], v == null ? "" : v);
            }
            String lat = first(req, "lat", "latitude");
            String lng = first(req, "lng", "longitude");
            a.addProperty("latitude", lat == null ? loc.get("latitude").getAsString() : lat);
            a.addProperty("longitude", lng == null ? loc.get("longitude").getAsString() : lng);
            a.addProperty("location_id", locationId);
            a.addProperty("location_name", loc.get("name").getAsString());
            a.addProperty("location_name_ar", loc.get("ar_name").getAsString());
            a.addProperty("loc_city_id", city.get("id").getAsString());
            a.addProperty("city_name", city.get("name").getAsString());
            a.addProperty("city_name_ar", city.get("ar_name").getAsString());
            a.addProperty("region_ar", a.get("region").getAsString());
        }
        JsonObject o = addressListJson(u.apiId, null);
        o.add("address", a.deepCopy());
        o.add("result", a.deepCopy());
        o.addProperty("address_id", a.get("address_id").getAsString());
        return o;
    }

    /** Deletes the address; when it was the default, the first one left becomes the default. */
    private JsonObject deleteAddress(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String id = req.require("address_id");
        List<JsonObject> own = addressesOf(u.apiId);
        synchronized (own) {
            JsonObject found = null;
            for (JsonObject a : own) {
                if (a.get("address_id").getAsString().equals(id)) found = a;
            }
            if (found == null) return StubServer.error("Unknown address");
            own.remove(found);
            if ("1".equals(found.get("default").getAsString()) && !own.isEmpty()) {
                own.get(0).addProperty("default", "1");
            }
        }
        return addressListJson(u.apiId, null);
    }

    private JsonObject setDefaultAddress(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String id = req.require("address_id");
        List<JsonObject> own = addressesOf(u.apiId);
        synchronized (own) {
            boolean known = false;
            for (JsonObject a : own) known |= a.get("address_id").getAsString().equals(id);
            if (!known) return StubServer.error("Unknown address");
            for (JsonObject a : own) a.addProperty("default", a.get("address_id").getAsString().equals(id) ? "1" : "0");
        }
        return addressListJson(u.apiId, null);
    }

    // ---- favourites ----

    private JsonObject saveFavourite(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "id", "restaurant_id"));
        Set<String> fav = favouritesOf(u.apiId);
        synchronized (fav) {
            fav.add(r.get("id").getAsString());
        }
        JsonObject o = StubServer.ok();
        o.addProperty("saved", 1);
        o.addProperty("message", r.get("name").getAsString() + " was added to your favourites.");
        return o;
    }

    private JsonObject removeFavourite(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = requireRestaurant(first(req, "restaurant_id", "id"));
        Set<String> fav = favouritesOf(u.apiId);
        synchronized (fav) {
            fav.remove(r.get("id").getAsString());
        }
        JsonObject o = StubServer.ok();
        o.addProperty("saved", 0);
        o.addProperty("message", r.get("name").getAsString() + " was removed from your favourites.");
        return o;
    }

    /** FavRestaurantResponse: the user's favourites that deliver to "value" (all without it). */
    private JsonObject favouriteList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String location = first(req, "value", "dlocation_id");
        JsonArray results = new JsonArray();
        Set<String> fav = favouritesOf(u.apiId);
        synchronized (fav) {
            for (String id : fav) {
                JsonObject r = restaurant(id);
                if (r == null) continue;
                if (location != null && !strings(r.getAsJsonArray("locations")).contains(location)) continue;
                results.add(restaurantData(r, u.apiId));
            }
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }
}
