/*
 * The stand-in server's charity: the packages of data/charities.json, each with the number of
 * packages donated so far, and donations paid with one of the user's saved cards (the card gateway
 * is a stand-in that accepts a saved card). A donation earns easy points.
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

    /** Charges the chosen saved card for quantity packages; the packages count towards the goal. */
    private JsonObject donate(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject p = find(req.require("item_id"));
        if (p == null) return StubServer.error("This package is not available.");
        int qty;
        try {
            qty = Integer.parseInt(req.require("quantity"));
        } catch (NumberFormatException e) {
            return StubServer.error("Invalid quantity.");
        }
        if (qty < 1) return StubServer.error("Invalid quantity.");
        if (wallet.card(u.apiId, req.get("card_id") == null ? "" : req.get("card_id")) == null) {
            return StubServer.error("Please choose a saved card.");
        }
        String id = p.get("id").getAsString();
        synchronized (this) {
            int done = raised.getOrDefault(id, 0);
            if (done + qty > p.get("goals").getAsInt()) return StubServer.error("The goal of this package is already reached.");
            raised.put(id, done + qty);
        }
        double total = p.get("package_price").getAsDouble() * qty;
        wallet.earn(u.apiId, total, "Donation: " + p.get("package_name").getAsString());
        JsonObject o = StubServer.ok();
        o.addProperty("transaction_id", String.format(Locale.US, "CH%06d", nextTransaction++));
        o.addProperty("total", String.format(Locale.US, "%.2f", total));
        o.addProperty("date", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date()));
        o.addProperty("messages", "Thank you! Your donation of " + qty + " x " + p.get("package_name").getAsString() + " was received.");
        return o;
    }
}
