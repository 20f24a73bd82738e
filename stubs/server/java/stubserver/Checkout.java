/*
 * The stand-in server's open-cart list, order tracking and cancelling, and reviews: the carts and
 * orders are the Shop's (kept per user while the server runs); cancel reasons come from the data
 * file checkout.json; reviews are kept per restaurant while the server runs.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

final class Checkout {
    private final Shop shop;
    private final Function<StubServer.Request, StubServer.User> users;

    Checkout(Shop shop, Function<StubServer.Request, StubServer.User> users) {
        this.shop = shop;
        this.users = users;
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/get_cart_list", this::cartList);
        routes.put("api/v1/get_all_carts", this::cartList);
    }

    /**
     * CartListAllResponse: one entry per restaurant the user has lines of, in the order the
     * restaurants were first added, with the restaurant's menu id as rest_id and its totals.
     */
    private JsonObject cartList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        List<Shop.CartLine> cart = shop.carts.computeIfAbsent(u.apiId, k -> new ArrayList<>());
        Map<String, List<Shop.CartLine>> byRestaurant = new LinkedHashMap<>();
        synchronized (cart) {
            for (Shop.CartLine l : cart) {
                byRestaurant.computeIfAbsent(l.restaurantId, k -> new ArrayList<>()).add(l);
            }
        }
        JsonArray results = new JsonArray();
        for (Map.Entry<String, List<Shop.CartLine>> e : byRestaurant.entrySet()) {
            JsonObject r = shop.restaurant(e.getKey());
            double total = 0;
            int items = 0;
            for (Shop.CartLine l : e.getValue()) {
                total += l.price * l.qty;
                items += l.qty;
            }
            JsonObject c = new JsonObject();
            c.addProperty("rest_id", r.get("menu_id").getAsString());
            c.addProperty("branch_id", r.get("id").getAsString());
            c.addProperty("name", r.get("name").getAsString());
            c.addProperty("located_in", r.get("address").getAsString());
            c.addProperty("total_amount", String.format(Locale.US, "%.2f", total));
            c.addProperty("total_items", String.valueOf(items));
            results.add(c);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }
}
