/*
 * The stand-in server's checkout extras and re-ordering: delivery instruction choices (data file
 * ordering.json), whether the user may pay with points (from the user's points balance), the
 * free-delivery offer (from the user's membership), the open carts per restaurant for the
 * delivery location, and putting a past order's lines back into the cart. Carts and orders are
 * the Shop's.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;

final class Ordering {
    private final StubServer.Data data;
    private final Shop shop;
    private final Function<StubServer.Request, StubServer.User> users;
    private final JsonObject config;
    private Map<String, Function<StubServer.Request, JsonObject>> routes;
    private int nextLineId = 1;

    Ordering(StubServer.Data data, Shop shop, Function<StubServer.Request, StubServer.User> users) {
        this.data = data;
        this.shop = shop;
        this.users = users;
        try {
            config = JsonParser.parseString(Files.readString(data.dir.resolve("ordering.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        this.routes = routes;
        routes.put("api/v1/get_delivery_instructions", this::deliveryInstructions);
        routes.put("order/v4/get_easypoints_to_apply", this::pointsToApply);
        routes.put("api/v1/get_referral_status", this::referralStatus);
        routes.put("order/v4/get_cart", this::openCarts);
        routes.put("api/v1/reorder_restaurant", this::reorder);
        routes.put("api/v1/add_restaurant_items_to_cart", this::addOrderToCart);
        routes.put("api/v1/reorder_pickup", this::reorder);
        routes.put("api/v1/add_pickup_items_to_cart", this::addOrderToCart);
        // The homes' "order again": the delivery home checks with reorder_order, the pickup home with
        // prepare_reorder, then both put the order's lines back with reorder_cart and open the cart.
        routes.put("api/v1/reorder_order", this::reorder);
        routes.put("api/v1/prepare_reorder", this::reorder);
        routes.put("api/v1/reorder_cart", this::addOrderToCart);
    }

    /** DeliveryInstructionResponse: the instruction choices under "result". */
    private JsonObject deliveryInstructions(StubServer.Request req) {
        users.apply(req);
        JsonObject o = StubServer.ok();
        o.add("result", config.getAsJsonArray("delivery_instructions").deepCopy());
        return o;
    }

    /** The answer of another endpoint for the same request (points balance, membership). */
    private JsonObject ask(String path, StubServer.Request req) {
        Function<StubServer.Request, JsonObject> route = routes.get(path);
        return route == null ? null : route.apply(req);
    }

    /** EasyPointsToApplyResponse: flag 1 when the user has points left to pay with. */
    private JsonObject pointsToApply(StubServer.Request req) {
        users.apply(req);
        JsonObject summary = ask("api/v1/get_easy_points", req);
        int points = summary == null ? 0 : summary.getAsJsonObject("results").get("total_points").getAsInt();
        JsonObject r = config.getAsJsonObject("easy_points").deepCopy();
        r.addProperty("flag", points > 0 ? 1 : 0);
        JsonObject o = StubServer.ok();
        o.add("results", r);
        return o;
    }

    /**
     * ReferralStatusResponse: a signed-in user (not a guest) may refer friends; members (an active
     * membership) get free delivery over the plan's minimum, others are offered the membership.
     */
    private JsonObject referralStatus(StubServer.Request req) {
        StubServer.User user = users.apply(req);
        JsonObject membership = ask("subscription/v1/get_subscription", req);
        boolean member = membership != null && membership.has("subs_already")
                && membership.get("subs_already").getAsInt() == 2;
        JsonObject o = StubServer.ok();
        o.addProperty("subs_flag", member ? 1 : 0);
        o.addProperty("allow_flag", user.guest ? 0 : 1);
        o.addProperty("allow_free_delivery", member ? 1 : 0);
        if (membership != null && membership.has("results")) {
            JsonObject plan = membership.getAsJsonObject("results");
            o.addProperty("free_delivery_title", plan.get("name").getAsString());
            o.addProperty("free_delivery_desc", plan.get("sub_desc").getAsString());
        } else {
            o.addProperty("free_delivery_title", "");
            o.addProperty("free_delivery_desc", "");
        }
        o.addProperty("minimum_order_value", "0");
        return o;
    }

    private JsonObject deliveryLocation(JsonObject restaurant, String locationId) {
        JsonObject loc = data.location(locationId);
        JsonObject city = data.cityOfLocation(locationId);
        JsonObject l = new JsonObject();
        l.addProperty("id", locationId);
        l.addProperty("name", loc.get("name").getAsString());
        l.addProperty("ar_name", loc.get("ar_name").getAsString());
        l.addProperty("min_amount", restaurant.get("min_order").getAsString());
        l.addProperty("max_delivery_time", restaurant.get("max_time").getAsString());
        l.addProperty("delivery_charge", restaurant.get("delivery_fee").getAsString());
        l.addProperty("city_id", city.get("id").getAsString());
        l.addProperty("city_name", city.get("name").getAsString());
        l.addProperty("ar_city_name", city.get("ar_name").getAsString());
        return l;
    }

    /**
     * The open carts (ApiParser.parseCart): one cart_summary entry per restaurant the user has
     * lines of, keyed by the restaurant's menu id; each restaurant's delivery locations, and the
     * one selected when it delivers to the user's location (dlocation_id).
     */
    private JsonObject openCarts(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String locationId = req.get("dlocation_id");
        Map<String, List<Shop.CartLine>> byRestaurant = new LinkedHashMap<>();
        List<Shop.CartLine> cart = shop.carts.computeIfAbsent(u.apiId, k -> new ArrayList<>());
        synchronized (cart) {
            for (Shop.CartLine l : cart) {
                byRestaurant.computeIfAbsent(l.restaurantId, k -> new ArrayList<>()).add(l);
            }
        }
        JsonArray summary = new JsonArray();
        JsonObject locations = new JsonObject();
        JsonObject selected = new JsonObject();
        for (Map.Entry<String, List<Shop.CartLine>> e : byRestaurant.entrySet()) {
            JsonObject r = shop.restaurant(e.getKey());
            String key = r.get("menu_id").getAsString();
            int items = 0;
            double total = 0;
            JsonArray lines = new JsonArray();
            for (Shop.CartLine l : e.getValue()) {
                items += l.qty;
                total += l.price * l.qty;
                JsonObject line = new JsonObject();
                line.addProperty("name", l.name);
                line.addProperty("price", String.format(java.util.Locale.US, "%.2f", l.price * l.qty));
                line.addProperty("qty", String.valueOf(l.qty));
                line.addProperty("choice", "");
                lines.add(line);
            }
            JsonObject c = new JsonObject();
            c.addProperty("rest_name", r.get("name").getAsString());
            c.addProperty("rest_id", key);
            c.addProperty("logo", "");
            c.addProperty("ostatus", true);
            c.addProperty("cash_on_delivery", 1);
            c.addProperty("card_on_delivery", 0);
            c.addProperty("card_online", 1);
            c.addProperty("total_items", items);
            c.addProperty("total_price", total);
            c.addProperty("offer", 0);
            c.addProperty("next_opentime", "");
            c.add("item_list", lines);
            summary.add(c);
            JsonArray all = new JsonArray();
            JsonArray chosen = new JsonArray();
            for (JsonElement id : r.getAsJsonArray("locations")) {
                JsonObject l = deliveryLocation(r, id.getAsString());
                all.add(l);
                if (id.getAsString().equals(locationId)) chosen.add(l.deepCopy());
            }
            locations.add(key, all);
            selected.add(key, chosen);
        }
        JsonObject results = new JsonObject();
        results.add("cart_summary", summary);
        results.add("delivery_location", locations);
        results.add("selected_delivery_location", selected);
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    private Shop.Order order(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String id = req.get("order_id");
        for (Shop.Order o : shop.orders.getOrDefault(u.apiId, new ArrayList<>())) {
            if (o.id.equals(id) || o.number.equals(id)) return o;
        }
        throw new IllegalArgumentException("Unknown order " + id);
    }

    /** Checks that a past order can be placed again: its restaurant is known and takes orders. */
    private JsonObject reorder(StubServer.Request req) {
        Shop.Order order = order(req);
        JsonObject r = shop.restaurant(order.restaurantId);
        if (r == null) return StubServer.error("The restaurant no longer takes orders.");
        JsonObject o = StubServer.ok();
        o.addProperty("restaurant_id", r.get("menu_id").getAsString());
        return o;
    }

    /**
     * Puts the lines of a past order back into the user's cart with their options and prices,
     * adding to lines already there with the same options.
     */
    private JsonObject addOrderToCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Shop.Order order = order(req);
        List<Shop.CartLine> cart = shop.carts.computeIfAbsent(u.apiId, k -> new ArrayList<>());
        synchronized (cart) {
            for (Shop.CartLine past : order.lines) {
                Shop.CartLine line = null;
                for (Shop.CartLine l : cart) {
                    if (l.restaurantId.equals(past.restaurantId) && l.foodId.equals(past.foodId)
                            && l.instruction.equals(past.instruction) && l.choices.equals(past.choices)) line = l;
                }
                if (line == null) {
                    line = new Shop.CartLine();
                    synchronized (this) {
                        line.id = "r" + nextLineId++;
                    }
                    line.restaurantId = past.restaurantId;
                    line.foodId = past.foodId;
                    line.name = past.name;
                    line.price = past.price;
                    line.instruction = past.instruction;
                    line.choices = past.choices;
                    line.choiceNames = past.choiceNames;
                    cart.add(line);
                }
                line.qty += past.qty;
            }
        }
        JsonObject o = StubServer.ok();
        o.addProperty("message", "The items of order " + order.number + " are in your cart.");
        return o;
    }
}
