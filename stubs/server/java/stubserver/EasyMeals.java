/*
 * The stand-in server's easy meals: the dated meal menu of data/easymeals.json (breakfast, lunch
 * and dinner, each dish served at some locations), one quick cart per user (dish and day, with
 * totals summed from what was put in) and the orders placed from it, paid online with one of the
 * user's saved cards. Without a saved card of the user nothing is paid and no order is placed.
 * A user takes one of the meal plans of data/easymeals.json with a saved card; the menu reports the
 * user's plan status (1 once subscribed), which the app asks for before any cart change.
 * "Buy now" starts a quick buy apart from the cart: one dish for today, whose quantity and cooking
 * instruction the user sets before paying it with a saved card; it is recorded with the orders.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.Duration;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class EasyMeals {
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("HH:mm:ss");
    private final Function<StubServer.Request, StubServer.User> users;
    private final Wallet wallet;
    private final JsonObject data;
    /** The location of an id (StubServer.Data.location), for the name of where the dishes are served. */
    private final Function<String, JsonObject> locations;

    /** One dish for one day in a quick cart. */
    static final class Line {
        String cartId;
        JsonObject dish;
        String date;
        int quantity;
        String instruction = "";
    }

    private final Map<String, Map<String, Line>> carts = new ConcurrentHashMap<>();
    /** The quick buy each user (api_id) has open, until it is ordered or removed. */
    private final Map<String, Line> quickBuys = new ConcurrentHashMap<>();
    private final Map<String, List<JsonObject>> orders = new ConcurrentHashMap<>();
    /** The meal plan each user (api_id) took. */
    private final Map<String, JsonObject> plans = new ConcurrentHashMap<>();
    private int nextLine = 1;
    private int nextOrder = 1;

    EasyMeals(Path dataDir, Function<StubServer.Request, StubServer.User> users, Wallet wallet, Function<String, JsonObject> locations) {
        this.users = users;
        this.wallet = wallet;
        this.locations = locations;
        try {
            data = JsonParser.parseString(Files.readString(dataDir.resolve("easymeals.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/get_quick_menu", this::menu);
        routes.put("api/v1/add_first_to_cart", this::addFirst);
        routes.put("api/v1/get_easy_cart", this::cart);
        routes.put("api/v1/place_easy_meals_order", this::placeOrder);
        routes.put("api/v1/increment_cart_item", r -> stepDish(r, 1));
        routes.put("api/v1/decrement_cart_item", r -> stepDish(r, -1));
        routes.put("quickmenu/v3/quickmenu_remove_cart_items", this::removeDish);
        routes.put("api/v1/increase_easy_cart_item", r -> stepLine(r, 1));
        routes.put("api/v1/decrease_easy_cart_item", r -> stepLine(r, -1));
        routes.put("api/v1/remove_easy_cart_item", this::removeLine);
        routes.put("api/v1/get_meal_subscription", this::mealPlans);
        routes.put("api/v1/subscribe_meals", this::subscribe);
        routes.put("api/v1/quick_buy", this::quickBuy);
        routes.put("quickmenu/v3/quickbuy_increase_cart_item_count", r -> stepQuickBuy(r, 1));
        routes.put("quickmenu/v3/quickbuy_decrease_cart_item_count", r -> stepQuickBuy(r, -1));
        routes.put("api/v1/place_order", this::placeQuickBuy);
        routes.put("api/v1/save_instruction", this::instruction);
        routes.put("quickmenu/v3/update_quickmeal_instruction", this::instruction);
    }

    private JsonObject dish(String id) {
        for (JsonElement e : data.getAsJsonArray("menu")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        throw new IllegalArgumentException("Unknown dish " + id);
    }

    private Map<String, Line> cartOf(String apiId) {
        return carts.computeIfAbsent(apiId, k -> new LinkedHashMap<>());
    }

    private static int items(Map<String, Line> cart) {
        int n = 0;
        for (Line l : cart.values()) n += l.quantity;
        return n;
    }

    private static BigDecimal total(Map<String, Line> cart) {
        BigDecimal sum = BigDecimal.ZERO.setScale(2);
        for (Line l : cart.values()) sum = sum.add(new BigDecimal(l.dish.get("price").getAsString()).multiply(BigDecimal.valueOf(l.quantity)));
        return sum;
    }

    /** The cart summary list the menu and the cart actions answer: empty while the cart is. */
    private static JsonArray summary(Map<String, Line> cart) {
        JsonArray a = new JsonArray();
        if (!cart.isEmpty()) {
            JsonObject s = new JsonObject();
            s.addProperty("total_items", String.valueOf(items(cart)));
            s.addProperty("total_amount", total(cart).toPlainString());
            a.add(s);
        }
        return a;
    }

    /** The menu of one meal type for the day, at the location, with what the user's cart holds of it. */
    private JsonObject menu(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String type = req.get("menu_type");
        JsonArray types = data.getAsJsonArray("menu_types");
        if (type == null || type.isEmpty()) type = types.get(0).getAsJsonObject().get("type").getAsString();
        String location = req.get("location_id");
        String selected = req.require("selected_date");
        String day = selected.length() >= 10 ? selected.substring(0, 10) : selected;
        Map<String, Line> cart = cartOf(u.apiId);
        JsonArray menuTypes = new JsonArray();
        for (JsonElement e : types) {
            JsonObject t = e.getAsJsonObject();
            JsonObject m = new JsonObject();
            m.add("type", t.get("type"));
            LocalTime start = LocalTime.parse(t.get("start_time").getAsString());
            LocalTime end = LocalTime.parse(t.get("end_time").getAsString());
            m.addProperty("end_time", end.format(CLOCK));
            m.addProperty("circle_hours", LocalTime.MIDNIGHT.plus(Duration.between(start, end)).format(CLOCK));
            m.addProperty("current_time", LocalTime.now().format(CLOCK));
            m.addProperty("current_type", type);
            m.addProperty("next_meal", 0);
            menuTypes.add(m);
        }
        JsonArray list = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("menu")) {
            JsonObject d = e.getAsJsonObject();
            if (!d.get("menu_type").getAsString().equals(type)) continue;
            if (location != null && !d.getAsJsonArray("locations").contains(new JsonPrimitive(location))) continue;
            JsonObject m = new JsonObject();
            for (String k : new String[] {"id", "title", "description", "price", "actual_price", "restaurant_id", "restaurant_name",
                    "veg", "spicy", "healthy"}) {
                m.add(k, d.get(k));
            }
            m.addProperty("type", 0);
            m.addProperty("meal_date", day);
            m.addProperty("image_path", "");
            m.addProperty("image_path_large", "");
            m.addProperty("location_name", location == null || locations.apply(location) == null ? "" : locations.apply(location).get("name").getAsString());
            Line line = cart.get(d.get("id").getAsString() + "@" + day);
            m.addProperty("cart_quantity", line == null ? 0 : line.quantity);
            list.add(m);
        }
        JsonObject subscription = new JsonObject();
        subscription.addProperty("status", plans.containsKey(u.apiId) ? 1 : 0);
        JsonArray subscriptions = new JsonArray();
        subscriptions.add(subscription);
        JsonObject results = new JsonObject();
        results.add("subscription", subscriptions);
        results.add("menu_type", menuTypes);
        results.add("menu_list", list);
        results.add("cart_summary", summary(cart));
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** Puts a dish for its day into the cart (or adds to the quantity already there). */
    private synchronized JsonObject addFirst(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject dish = dish(req.require("quickmenu_id"));
        String day = req.require("menu_date");
        int quantity = Integer.parseInt(req.require("quantity"));
        if (quantity < 1) return StubServer.error("Invalid quantity");
        Map<String, Line> cart = cartOf(u.apiId);
        Line line = cart.get(dish.get("id").getAsString() + "@" + day);
        if (line == null) {
            line = new Line();
            line.cartId = String.valueOf(nextLine++);
            line.dish = dish;
            line.date = day;
            cart.put(dish.get("id").getAsString() + "@" + day, line);
        }
        line.quantity += quantity;
        JsonObject o = StubServer.ok();
        o.add("results", summary(cart));
        return o;
    }

    /** Changes the quantity of a line by delta; a line brought below one leaves the cart. */
    private static void step(Map<String, Line> cart, String key, int delta) {
        Line line = cart.get(key);
        line.quantity += delta;
        if (line.quantity < 1) cart.remove(key);
    }

    private static JsonObject summaryAnswer(Map<String, Line> cart) {
        JsonObject o = StubServer.ok();
        o.add("results", summary(cart));
        return o;
    }

    /** One more or one less of a dish for its day, from the menu's + and -. */
    private synchronized JsonObject stepDish(StubServer.Request req, int delta) {
        Map<String, Line> cart = cartOf(users.apply(req).apiId);
        String key = req.require("quickmenu_id") + "@" + req.require("menu_date");
        if (!cart.containsKey(key)) return StubServer.error("This meal is not in your cart.");
        step(cart, key, delta);
        return summaryAnswer(cart);
    }

    /**
     * Takes a dish out of the cart, from the menu (every day it was put in for); the buy-now sheet
     * sends its quick buy's cart id here to drop it.
     */
    private synchronized JsonObject removeDish(StubServer.Request req) {
        String apiId = users.apply(req).apiId;
        Map<String, Line> cart = cartOf(apiId);
        String dish = req.require("quickmenu_id");
        Line open = quickBuys.get(apiId);
        if (open != null && open.cartId.equals(dish)) {
            quickBuys.remove(apiId);
            return summaryAnswer(cart);
        }
        if (!cart.values().removeIf(l -> l.dish.get("id").getAsString().equals(dish))) {
            return StubServer.error("This meal is not in your cart.");
        }
        return summaryAnswer(cart);
    }

    private static String keyOf(Map<String, Line> cart, String cartId) {
        for (Map.Entry<String, Line> e : cart.entrySet()) {
            if (e.getValue().cartId.equals(cartId)) return e.getKey();
        }
        return null;
    }

    /** One more or one less of a cart line, from the cart screen; answers the whole cart. */
    private synchronized JsonObject stepLine(StubServer.Request req, int delta) {
        Map<String, Line> cart = cartOf(users.apply(req).apiId);
        String key = keyOf(cart, req.require("id"));
        if (key == null) return StubServer.error("This meal is not in your cart.");
        step(cart, key, delta);
        return cart(req);
    }

    private synchronized JsonObject removeLine(StubServer.Request req) {
        Map<String, Line> cart = cartOf(users.apply(req).apiId);
        String key = keyOf(cart, req.require("id"));
        if (key == null) return StubServer.error("This meal is not in your cart.");
        cart.remove(key);
        return StubServer.ok();
    }

    /** The meal plans on offer and the meal preferences a user may pick. */
    private JsonObject mealPlans(StubServer.Request req) {
        users.apply(req);
        JsonObject o = StubServer.ok();
        o.add("results", data.getAsJsonObject("meal_plans").deepCopy());
        return o;
    }

    /** Takes the chosen plan with a saved card, keeping the preferences that the plans offer. */
    private JsonObject subscribe(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject offer = data.getAsJsonObject("meal_plans");
        JsonObject plan = null;
        for (JsonElement e : offer.getAsJsonArray("subscription_list")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(req.get("subscription_id"))) plan = e.getAsJsonObject();
        }
        if (plan == null) return StubServer.error("Please choose a meal plan.");
        Wallet.Card card = wallet.card(u.apiId, String.valueOf(req.get("card_id")));
        if (card == null) return StubServer.error("Please choose a saved card.");
        String sent = req.get("preferred_meal");
        JsonArray wanted = sent == null || !sent.startsWith("[") ? new JsonArray() : JsonParser.parseString(sent).getAsJsonArray();
        JsonArray preferences = new JsonArray();
        for (JsonElement e : offer.getAsJsonArray("preference_list")) {
            if (wanted.contains(e.getAsJsonObject().get("name"))) preferences.add(e.getAsJsonObject().get("name"));
        }
        JsonObject taken = new JsonObject();
        taken.add("subscription_id", plan.get("id"));
        taken.add("preferred_meal", preferences);
        taken.addProperty("card_number", card.data.get("card_number").getAsString());
        if (plans.putIfAbsent(u.apiId, taken) != null) return StubServer.error("You already have a meal plan.");
        wallet.earn(u.apiId, plan.get("price").getAsDouble(), "Meal plan: " + plan.get("title").getAsString());
        JsonObject o = StubServer.ok();
        o.addProperty("message", "You are subscribed to the " + plan.get("title").getAsString() + ".");
        return o;
    }

    private JsonObject cart(StubServer.Request req) {
        Map<String, Line> cart = cartOf(users.apply(req).apiId);
        JsonArray details = new JsonArray();
        for (Line l : cart.values()) {
            JsonObject d = new JsonObject();
            d.addProperty("id", l.cartId);
            d.add("title", l.dish.get("title"));
            d.add("description", l.dish.get("description"));
            d.add("restaurant_name", l.dish.get("restaurant_name"));
            d.addProperty("menu_date", l.date);
            d.add("price", l.dish.get("price"));
            d.addProperty("quantity", String.valueOf(l.quantity));
            d.addProperty("total_price", new BigDecimal(l.dish.get("price").getAsString()).multiply(BigDecimal.valueOf(l.quantity)).toPlainString());
            d.addProperty("instruction", l.instruction);
            details.add(d);
        }
        JsonObject s = new JsonObject();
        s.addProperty("total_amount", total(cart).toPlainString());
        JsonObject results = new JsonObject();
        results.add("CartSummary", s);
        results.add("CartDetails", details);
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** The orders the user placed, newest last. */
    List<JsonObject> ordersOf(String apiId) {
        return orders.getOrDefault(apiId, List.of());
    }

    /** Starts a quick buy of one dish for today, replacing any the user left open. */
    private synchronized JsonObject quickBuy(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Line line = new Line();
        line.cartId = "Q" + nextLine++;
        line.dish = dish(req.require("quickmenu_id"));
        line.date = LocalDate.now().toString();
        line.quantity = 1;
        quickBuys.put(u.apiId, line);
        JsonArray results = new JsonArray();
        results.add(quickBuyOf(line));
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    private static BigDecimal total(Line l) {
        return new BigDecimal(l.dish.get("price").getAsString()).multiply(BigDecimal.valueOf(l.quantity));
    }

    private static JsonObject quickBuyOf(Line l) {
        JsonObject q = new JsonObject();
        q.addProperty("cart_id", l.cartId);
        q.add("title", l.dish.get("title"));
        q.add("description", l.dish.get("description"));
        q.add("rest_id", l.dish.get("restaurant_id"));
        q.add("rest_name", l.dish.get("restaurant_name"));
        q.addProperty("menu_date", l.date);
        q.add("price", l.dish.get("price"));
        q.addProperty("quantity", String.valueOf(l.quantity));
        q.addProperty("total_price", total(l).toPlainString());
        return q;
    }

    /** The user's open quick buy with this cart id, or null. */
    private Line openQuickBuy(String apiId, String cartId) {
        Line l = quickBuys.get(apiId);
        return l != null && l.cartId.equals(cartId) ? l : null;
    }

    /** One more or one less of the quick buy's dish (at least one; the sheet removes the last). */
    private synchronized JsonObject stepQuickBuy(StubServer.Request req, int delta) {
        Line l = openQuickBuy(users.apply(req).apiId, req.require("quick_menu_cart_id"));
        if (l == null) return StubServer.error("This meal is no longer in your order.");
        if (l.quantity + delta < 1) return StubServer.error("Remove the meal instead.");
        l.quantity += delta;
        JsonObject results = new JsonObject();
        results.addProperty("total_items", String.valueOf(l.quantity));
        results.addProperty("total_amount", total(l).toPlainString());
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** Keeps the cooking instruction on the quick buy or cart line of this cart id. */
    private synchronized JsonObject instruction(StubServer.Request req) {
        String apiId = users.apply(req).apiId;
        String cartId = req.require("cart_id");
        Line l = openQuickBuy(apiId, cartId);
        String key = keyOf(cartOf(apiId), cartId);
        if (l == null && key != null) l = cartOf(apiId).get(key);
        if (l == null) return StubServer.error("This meal is not in your cart.");
        String text = req.get("instruction");
        l.instruction = text == null ? "" : text.trim();
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Your cooking instruction is saved.");
        return o;
    }

    /** Pays the open quick buy with the chosen saved card and records it as an order. */
    private synchronized JsonObject placeQuickBuy(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Line l = openQuickBuy(u.apiId, req.require("quick_menu_cart_id"));
        if (l == null) return StubServer.error("This meal is no longer in your order.");
        Wallet.Card card = wallet.card(u.apiId, String.valueOf(req.get("card_id")));
        if (card == null) return StubServer.error("Please choose a saved card.");
        String address = req.require("address_id");
        Map<String, Line> one = new LinkedHashMap<>();
        one.put(l.cartId, l);
        quickBuys.remove(u.apiId);
        return record(u, one, card, address);
    }

    /** Pays the cart with the chosen saved card, records the order and empties the cart. */
    private synchronized JsonObject placeOrder(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Map<String, Line> cart = cartOf(u.apiId);
        if (cart.isEmpty()) return StubServer.error("Your cart is empty.");
        if (!"CCO".equals(req.get("payment_type"))) return StubServer.error("Easy meals are paid online.");
        Wallet.Card card = wallet.card(u.apiId, String.valueOf(req.get("card_id")));
        if (card == null) return StubServer.error("Please choose a saved card.");
        JsonObject o = record(u, cart, card, req.require("address_id"));
        cart.clear();
        return o;
    }

    /** Records the lines as one order paid with the card and answers the order placed. */
    private JsonObject record(StubServer.User u, Map<String, Line> cart, Wallet.Card card, String address) {
        BigDecimal total = total(cart);
        int n = nextOrder++;
        JsonObject order = new JsonObject();
        order.addProperty("order_id", String.valueOf(n));
        order.addProperty("order_number", String.format(Locale.US, "EM%06d", n));
        order.addProperty("total_amount", total.toPlainString());
        order.addProperty("trans_refer", String.format(Locale.US, "EMTX%06d", n));
        order.addProperty("live_tracking", false);
        order.addProperty("easy_points", String.valueOf(wallet.earn(u.apiId, total.doubleValue(), "Easy meals order " + order.get("order_number").getAsString())));
        JsonObject record = order.deepCopy();
        record.addProperty("address_id", address);
        record.addProperty("card_number", card.data.get("card_number").getAsString());
        JsonArray lines = new JsonArray();
        for (Line l : cart.values()) {
            JsonObject line = new JsonObject();
            line.add("quickmenu_id", l.dish.get("id"));
            line.addProperty("menu_date", l.date);
            line.addProperty("quantity", l.quantity);
            line.addProperty("instruction", l.instruction);
            lines.add(line);
        }
        record.add("items", lines);
        orders.computeIfAbsent(u.apiId, k -> new ArrayList<>()).add(record);
        JsonObject o = StubServer.ok();
        o.addProperty("success_message", "Your meals are ordered: " + order.get("order_number").getAsString());
        o.add("order_details", order);
        return o;
    }
}
