/*
 * The stand-in server's charity: the packages of data/charities.json, each with the number of
 * packages donated so far, and donations paid with one of the user's saved cards (the card gateway
 * is a stand-in that accepts a saved card). A donation earns easy points. Each user also keeps a
 * charity cart of packages (add_to_cart), which the cart screen lists (checkout) and pays at once
 * (confirm_order).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Charity {
    private final Function<StubServer.Request, StubServer.User> users;
    private final Wallet wallet;
    private final JsonArray packages;
    /** Packages donated so far, by package id. */
    private final Map<String, Integer> raised = new ConcurrentHashMap<>();
    /** Each user's (api_id) charity cart: packages to donate, by package id. */
    private final Map<String, Map<String, Integer>> carts = new ConcurrentHashMap<>();
    private int nextTransaction = 1;

    Charity(Path dataDir, Function<StubServer.Request, StubServer.User> users, Wallet wallet) {
        this.users = users;
        this.wallet = wallet;
        try {
            packages = JsonParser.parseString(Files.readString(dataDir.resolve("charities.json"), StandardCharsets.UTF_8))
                    .getAsJsonObject().getAsJsonArray("packages");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("charities/v3/charity_packages_list", this::packageList);
        routes.put("api/v1/place_charity_order", this::donate);
        routes.put("charities/v3/add_to_cart", this::addToCart);
        routes.put("charities/v3/checkout", this::cart);
        routes.put("charities/v3/confirm_order", this::confirmCart);
    }

    private JsonObject find(String id) {
        for (JsonElement e : packages) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject packageList(StubServer.Request req) {
        users.apply(req);
        JsonArray arr = new JsonArray();
        for (JsonElement e : packages) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            int done = raised.getOrDefault(p.get("id").getAsString(), 0);
            int goal = p.get("goals").getAsInt();
            p.addProperty("goals", String.valueOf(goal));
            p.addProperty("raised", done);
            p.addProperty("raised_peesntage", (done * 100 / goal) + "%");
            arr.add(p);
        }
        JsonObject o = StubServer.ok();
        o.add("charity_packages", arr);
        return o;
    }

    private static int quantity(StubServer.Request req) {
        try {
            return Integer.parseInt(req.require("quantity"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Charges the chosen saved card for quantity packages; the packages count towards the goal. */
    private JsonObject donate(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject p = find(req.require("item_id"));
        if (p == null) return StubServer.error("This package is not available.");
        int qty = quantity(req);
        if (qty < 1) return StubServer.error("Invalid quantity.");
        return pay(u, req.get("card_id"), Map.of(p.get("id").getAsString(), qty));
    }

    /** Charges the saved card for the packages (package id to quantity), all or none. */
    private JsonObject pay(StubServer.User u, String cardId, Map<String, Integer> donation) {
        if (wallet.card(u.apiId, cardId == null ? "" : cardId) == null) {
            return StubServer.error("Please choose a saved card.");
        }
        double total = 0;
        StringBuilder what = new StringBuilder();
        synchronized (this) {
            for (Map.Entry<String, Integer> e : donation.entrySet()) {
                if (raised.getOrDefault(e.getKey(), 0) + e.getValue() > find(e.getKey()).get("goals").getAsInt()) {
                    return StubServer.error("The goal of " + find(e.getKey()).get("package_name").getAsString() + " is already reached.");
                }
            }
            for (Map.Entry<String, Integer> e : donation.entrySet()) {
                JsonObject p = find(e.getKey());
                raised.merge(e.getKey(), e.getValue(), Integer::sum);
                total += p.get("package_price").getAsDouble() * e.getValue();
                what.append(what.length() == 0 ? "" : ", ").append(e.getValue()).append(" x ").append(p.get("package_name").getAsString());
            }
        }
        wallet.earn(u.apiId, total, "Donation: " + what);
        JsonObject o = StubServer.ok();
        o.addProperty("transaction_id", String.format(Locale.US, "CH%06d", nextTransaction++));
        o.addProperty("total", String.format(Locale.US, "%.2f", total));
        o.addProperty("date", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date()));
        o.addProperty("messages", "Thank you! Your donation of " + what + " was received.");
        return o;
    }

    private Map<String, Integer> cartOf(String apiId) {
        return carts.computeIfAbsent(apiId, k -> new LinkedHashMap<>());
    }

    /** Puts quantity packages into the user's charity cart. */
    private JsonObject addToCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject p = find(req.require("item_id"));
        if (p == null) return StubServer.error("This package is not available.");
        int qty = quantity(req);
        if (qty < 1) return StubServer.error("Invalid quantity.");
        Map<String, Integer> cart = cartOf(u.apiId);
        synchronized (cart) {
            cart.merge(p.get("id").getAsString(), qty, Integer::sum);
        }
        return cart(req);
    }

    /** The user's charity cart: each package with its quantity and line total, and the totals. */
    private JsonObject cart(StubServer.Request req) {
        Map<String, Integer> cart = cartOf(users.apply(req).apiId);
        JsonArray lines = new JsonArray();
        double total = 0;
        synchronized (cart) {
            for (Map.Entry<String, Integer> e : cart.entrySet()) {
                JsonObject p = find(e.getKey());
                double line = p.get("package_price").getAsDouble() * e.getValue();
                JsonObject l = new JsonObject();
                l.add("package_name", p.get("package_name"));
                l.add("price", p.get("package_price"));
                l.addProperty("qty", String.valueOf(e.getValue()));
                l.addProperty("total_price", String.format(Locale.US, "%.2f", line));
                lines.add(l);
                total += line;
            }
        }
        JsonObject o = StubServer.ok();
        o.add("results", lines);
        o.addProperty("sub_total", String.format(Locale.US, "%.2f", total));
        o.addProperty("total_amount", String.format(Locale.US, "%.2f", total));
        return o;
    }

    /** Donates the whole charity cart with the chosen saved card and empties it. */
    private JsonObject confirmCart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Map<String, Integer> cart = cartOf(u.apiId);
        synchronized (cart) {
            if (cart.isEmpty()) return StubServer.error("Your charity cart is empty.");
            JsonObject o = pay(u, req.get("card_id"), cart);
            if (o.get("error").getAsInt() == 0) cart.clear();
            return o;
        }
    }
}
