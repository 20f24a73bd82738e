/*
 * The stand-in server's wallet: each user's saved payment cards and easy points. The card gateway
 * can't be had: its add-card page is the server's own page (users/add_card_result/token/..), which
 * answers success and saves the next test card of data/wallet.json for the user who asked for it.
 * Points are earned by the purchases of the other stand-in services (earn) at the rate of
 * wallet.json and spent where a cart applies them (spend).
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

final class Wallet {
    private final Path dataDir;
    private final Function<StubServer.Request, StubServer.User> users;
    private final Supplier<String> baseUrl;
    private final JsonArray gatewayCards;
    private final int pointsPerCurrency;
    private final double pointValue;

    static final class Card {
        String id;
        JsonObject data;
    }

    /** Cards per api_id, the default card first. */
    private final Map<String, List<Card>> cards = new ConcurrentHashMap<>();
    /** The api_id each add-card page was opened for. */
    private final Map<String, String> addCardTokens = new ConcurrentHashMap<>();
    /** Points transactions per api_id, newest last. */
    private final Map<String, List<JsonObject>> points = new ConcurrentHashMap<>();
    private int nextCardId = 1;

    Wallet(Path dataDir, Function<StubServer.Request, StubServer.User> users, Supplier<String> baseUrl) {
        this.dataDir = dataDir;
        this.users = users;
        this.baseUrl = baseUrl;
        try {
            JsonObject w = JsonParser.parseString(Files.readString(dataDir.resolve("wallet.json"), StandardCharsets.UTF_8)).getAsJsonObject();
            gatewayCards = w.getAsJsonArray("gateway_cards");
            pointsPerCurrency = w.get("points_per_currency").getAsInt();
            pointValue = w.get("points_value").getAsDouble();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The wallet's endpoints and those of the services paid from it. */
    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        new Charity(dataDir, users, this).register(routes);
        new Subscriptions(dataDir, users, this).register(routes);
        new GiftCards(dataDir, users, this, baseUrl).register(routes);
        new Codes(dataDir, users, this).register(routes);
        for (String p : new String[] {"api/v1/fetch_cards", "users/v3/get_saved_cards", "api/v1/get_user_cards"}) {
            routes.put(p, this::cardList);
        }
        for (String p : new String[] {"api/v1/select_card", "users/v3/set_defualt_card", "api/v1/set_as_default",
                "api/v1/change_primary_card"}) {
            routes.put(p, this::selectCard);
        }
        routes.put("api/v1/delete_card", this::deleteCard);
        for (String p : new String[] {"api/v1/fetch_add_card_data", "users/v3/add_new_card", "api/v1/get_add_card_url",
                "api/v1/request_add_card"}) {
            routes.put(p, this::addCardPage);
        }
        routes.put("users/add_card_result", this::addCardResult);

        routes.put("api/v1/get_easy_points", this::pointsSummary);
        routes.put("users/v3/get_easy_points_summary", this::pointsSummary);
        routes.put("api/v1/get_last_transactions", this::lastTransactions);
    }

    // ---- cards ----

    private List<Card> cardsOf(String apiId) {
        return cards.computeIfAbsent(apiId, k -> new ArrayList<>());
    }

    /** The user's card with this id, or null. */
    Card card(String apiId, String cardId) {
        synchronized (this) {
            for (Card c : cardsOf(apiId)) {
                if (c.id.equals(cardId)) return c;
            }
        }
        return null;
    }

    /** The default card of the user, or null when none is saved. */
    Card defaultCard(String apiId) {
        synchronized (this) {
            List<Card> list = cardsOf(apiId);
            return list.isEmpty() ? null : list.get(0);
        }
    }

    JsonArray cardsJson(String apiId) {
        JsonArray arr = new JsonArray();
        synchronized (this) {
            List<Card> list = cardsOf(apiId);
            for (int i = 0; i < list.size(); i++) {
                JsonObject o = list.get(i).data.deepCopy();
                o.addProperty("id", list.get(i).id);
                o.addProperty("default", i == 0 ? 1 : 0);
                arr.add(o);
            }
        }
        return arr;
    }

    private JsonObject cardList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject o = StubServer.ok();
        o.add("results", cardsJson(u.apiId));
        return o;
    }

    private JsonObject selectCard(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String id = req.require("card_id");
        synchronized (this) {
            Card c = card(u.apiId, id);
            if (c == null) return StubServer.error("This card is not saved.");
            List<Card> list = cardsOf(u.apiId);
            list.remove(c);
            list.add(0, c);
        }
        return cardList(req);
    }

    private JsonObject deleteCard(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        synchronized (this) {
            Card c = card(u.apiId, req.require("card_id"));
            if (c == null) return StubServer.error("This card is not saved.");
            cardsOf(u.apiId).remove(c);
        }
        return cardList(req);
    }

    /** The gateway's add-card page for this user. */
    private JsonObject addCardPage(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String token = UUID.randomUUID().toString().replace("-", "");
        addCardTokens.put(token, u.apiId);
        JsonObject o = StubServer.ok();
        JsonObject r = new JsonObject();
        r.addProperty("url", addCardUrl(token));
        o.add("results", r);
        o.addProperty("url", addCardUrl(token));
        return o;
    }

    String addCardUrl(String token) {
        return baseUrl.get() + "users/add_card_result/token/" + token;
    }

    /** The gateway accepted a card: it is saved for the user the page was opened for (once). */
    private JsonObject addCardResult(StubServer.Request req) {
        String apiId = addCardTokens.remove(req.require("token"));
        if (apiId == null) return StubServer.error("This page has expired.");
        Card c = new Card();
        synchronized (this) {
            List<Card> list = cardsOf(apiId);
            c.id = String.valueOf(nextCardId++);
            c.data = gatewayCards.get(list.size() % gatewayCards.size()).getAsJsonObject().deepCopy();
            list.add(c);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Card saved");
        o.addProperty("card_id", c.id);
        return o;
    }

    // ---- easy points ----

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    /** Credits the points a purchase of this amount earns; answers the points earned. */
    int earn(String apiId, double amount, String description) {
        int earned = (int) Math.floor(amount * pointsPerCurrency);
        if (earned > 0) {
            JsonObject t = new JsonObject();
            t.addProperty("credit", String.valueOf(earned));
            t.addProperty("debit", "0");
            t.addProperty("description", description);
            t.addProperty("transaction_time", now());
            points.computeIfAbsent(apiId, k -> new ArrayList<>()).add(t);
        }
        return earned;
    }

    int balance(String apiId) {
        int total = 0;
        for (JsonObject t : points.getOrDefault(apiId, List.of())) {
            total += t.get("credit").getAsInt() - t.get("debit").getAsInt();
        }
        return total;
    }

    /** The currency amount these points are worth. */
    double value(int pts) {
        return pts * pointValue;
    }

    /** Debits the points when the balance holds them; false otherwise. */
    synchronized boolean spend(String apiId, int pts, String description) {
        if (pts <= 0 || balance(apiId) < pts) return false;
        JsonObject t = new JsonObject();
        t.addProperty("credit", "0");
        t.addProperty("debit", String.valueOf(pts));
        t.addProperty("description", description);
        t.addProperty("transaction_time", now());
        points.computeIfAbsent(apiId, k -> new ArrayList<>()).add(t);
        return true;
    }

    private JsonObject pointsSummary(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        int total = 0;
        int redeemed = 0;
        int month = 0;
        String thisMonth = now().substring(0, 7);
        for (JsonObject t : points.getOrDefault(u.apiId, List.of())) {
            int credit = t.get("credit").getAsInt();
            total += credit;
            redeemed += t.get("debit").getAsInt();
            if (t.get("transaction_time").getAsString().startsWith(thisMonth)) month += credit;
        }
        JsonObject r = new JsonObject();
        r.addProperty("total_points", String.valueOf(total - redeemed));
        r.addProperty("total_points_amount", money(value(total - redeemed)));
        r.addProperty("total_redeemed", String.valueOf(redeemed));
        r.addProperty("total_redeemed_amount", money(value(redeemed)));
        r.addProperty("month_points", String.valueOf(month));
        r.addProperty("month_points_amount", money(value(month)));
        JsonObject o = StubServer.ok();
        o.add("results", r);
        return o;
    }

    /** The user's points transactions, newest first. */
    private JsonObject lastTransactions(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonArray arr = new JsonArray();
        List<JsonObject> list = points.getOrDefault(u.apiId, List.of());
        for (int i = list.size() - 1; i >= 0; i--) arr.add(list.get(i));
        JsonObject o = StubServer.ok();
        o.add("result", arr);
        return o;
    }
}
