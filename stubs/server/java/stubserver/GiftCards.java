/*
 * The stand-in server's gift cards: the types, occasions and themes of data/giftcards.json, each
 * user's cart of gift cards (filled on the delivery screen, edited and emptied on the cart screen)
 * and its payment with one of the user's saved cards. The card gateway can't be had: its payment
 * page is the server's own page (giftcard/confirm_order_v1/order_ref/..), which authorises the
 * payment; giftcard/v3/confirm_order_v2 then charges it and turns the cart into bought cards. A
 * user may buy cards_per_user cards in all; the cart counts against that. Bought cards make the
 * user's gift-card history, one order per card.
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
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;
import java.util.function.Supplier;

final class GiftCards {
    private final Function<StubServer.Request, StubServer.User> users;
    private final Wallet wallet;
    private final Supplier<String> baseUrl;
    private final JsonObject data;
    private final int cardsPerUser;

    /** A payment opened by pay_with_card: authorised by the gateway page, then confirmed once. */
    private static final class Payment {
        String apiId;
        String cardId;
        String transId;
        String total;
        boolean authorised;
    }

    /** Gift cards in the cart per api_id, in the order they were added. */
    private final Map<String, List<JsonObject>> carts = new ConcurrentHashMap<>();
    /** Gift cards bought per api_id. */
    private final Map<String, List<JsonObject>> bought = new ConcurrentHashMap<>();
    private final Map<String, Payment> payments = new ConcurrentHashMap<>();
    private int nextCardId = 1;
    private int nextTransaction = 1;

    GiftCards(Path dataDir, Function<StubServer.Request, StubServer.User> users, Wallet wallet, Supplier<String> baseUrl) {
        this.users = users;
        this.wallet = wallet;
        this.baseUrl = baseUrl;
        try {
            data = JsonParser.parseString(Files.readString(dataDir.resolve("giftcards.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        cardsPerUser = data.get("cards_per_user").getAsInt();
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("giftcard/v3/get_gift_themes", this::themes);
        routes.put("api/v1/get_cart_count", this::cartCount);
        routes.put("api/v1/get_gift_card_remains", this::remains);
        routes.put("api/v1/submit_card", this::submitCard);
        routes.put("api/v1/submit_card_with_file", this::submitCard);
        routes.put("api/v1/get_cart", this::cart);
        routes.put("api/v1/get_gift_card", this::giftCard);
        routes.put("api/v1/delete_order", this::deleteOrder);
        routes.put("api/v1/pay_with_card", this::payWithCard);
        routes.put("giftcard/confirm_order_v1", this::gatewayPage);
        routes.put("giftcard/v3/confirm_order_v2", this::confirmOrder);
        routes.put("api/v1/get_gift_card_history", this::history);
        routes.put("giftcard/v3/my_order_history", this::history);
        routes.put("giftcard/v3/my_order_summery", this::orderSummary);
    }

    private static JsonObject byId(JsonArray arr, String id) {
        for (JsonElement e : arr) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private static String text(StubServer.Request req, String key) {
        String v = req.get(key);
        return v == null || v.equals("null") ? "" : v;
    }

    private List<JsonObject> cartOf(String apiId) {
        return carts.computeIfAbsent(apiId, k -> new ArrayList<>());
    }

    private int left(String apiId) {
        return cardsPerUser - bought.getOrDefault(apiId, List.of()).size() - cartOf(apiId).size();
    }

    // ---- choosing ----

    /**
     * The types, the occasions of one type and the themes of one occasion. action "gift_type"
     * picks the type (themes of its first occasion), "gift_occasion" the occasion (occasions of its
     * type); no action gives the first type. "more" lists every theme of the type and
     * "more_occasion" those of one occasion, grouped by occasion.
     */
    private JsonObject themes(StubServer.Request req) {
        users.apply(req);
        JsonArray types = data.getAsJsonArray("gift_types");
        JsonArray occasions = data.getAsJsonArray("occasions");
        String action = text(req, "action");
        String id = text(req, "type_id");
        String typeId = types.get(0).getAsJsonObject().get("id").getAsString();
        String occasionId = null;
        if (action.equals("more") || action.equals("more_occasion")) {
            return moreThemes(action, id, req.base);
        }
        if (action.equals("gift_type")) {
            if (byId(types, id) == null) return StubServer.error("Unknown gift type.");
            typeId = id;
        } else if (action.equals("gift_occasion")) {
            JsonObject occasion = byId(occasions, id);
            if (occasion == null) return StubServer.error("Unknown occasion.");
            typeId = occasion.get("gift_type_id").getAsString();
            occasionId = id;
        }
        JsonArray occasionList = new JsonArray();
        for (JsonElement e : occasions) {
            if (e.getAsJsonObject().get("gift_type_id").getAsString().equals(typeId)) occasionList.add(e);
        }
        if (occasionId == null && occasionList.size() > 0) {
            occasionId = occasionList.get(0).getAsJsonObject().get("id").getAsString();
        }
        JsonArray themeList = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("themes")) {
            if (e.getAsJsonObject().get("occasion_id").getAsString().equals(occasionId)) themeList.add(sent(e, req.base));
        }
        JsonObject o = StubServer.ok();
        o.addProperty("image_path", data.get("image_path").getAsString());
        o.addProperty("type_id", typeId);
        o.add("gift_type", types);
        o.add("occasion_list", occasionList);
        o.add("themes_list", themeList);
        return o;
    }

    /** A theme as sent: its picture (data: a path under media/) as a URL of this server. */
    private static JsonObject sent(JsonElement theme, String base) {
        JsonObject t = theme.getAsJsonObject().deepCopy();
        t.addProperty("gift_image", base + "media/" + t.get("gift_image").getAsString());
        return t;
    }

    /** The themes of a type ("more") or of one occasion ("more_occasion"), one group per occasion. */
    private JsonObject moreThemes(String action, String id, String base) {
        JsonArray types = data.getAsJsonArray("gift_types");
        String typeId = byId(types, id) == null ? types.get(0).getAsJsonObject().get("id").getAsString() : id;
        JsonObject picked = action.equals("more_occasion") ? byId(data.getAsJsonArray("occasions"), id) : null;
        if (action.equals("more_occasion") && picked == null) return StubServer.error("Unknown occasion.");
        if (picked != null) typeId = picked.get("gift_type_id").getAsString();
        JsonArray occasionList = new JsonArray();
        JsonArray groups = new JsonArray();
        for (JsonElement e : data.getAsJsonArray("occasions")) {
            JsonObject occasion = e.getAsJsonObject();
            if (!occasion.get("gift_type_id").getAsString().equals(typeId)) continue;
            occasionList.add(occasion);
            if (picked != null && picked != occasion) continue;
            JsonArray themes = new JsonArray();
            for (JsonElement t : data.getAsJsonArray("themes")) {
                if (t.getAsJsonObject().get("occasion_id").equals(occasion.get("id"))) themes.add(sent(t, base));
            }
            JsonObject group = new JsonObject();
            group.addProperty("name", occasion.get("name").getAsString());
            group.add("themes", themes);
            groups.add(group);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("type_id", typeId);
        o.add("gift_type", types);
        o.add("occasion_list", occasionList);
        o.add("themes_list", groups);
        return o;
    }

    private JsonObject cartCount(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject o = StubServer.ok();
        o.addProperty("total", cartOf(u.apiId).size());
        return o;
    }

    private JsonObject remains(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        int left = left(u.apiId);
        JsonObject r = new JsonObject();
        r.addProperty("gift_card_left", left);
        r.addProperty("gift_card_left_text", left + " Gift Cards left");
        r.addProperty("gift_card_total_text", "out of " + cardsPerUser);
        r.addProperty("gift_card_used", String.valueOf(cardsPerUser - left));
        JsonObject o = StubServer.ok();
        o.add("result", r);
        return o;
    }

    // ---- the cart ----

    /** Adds a gift card to the cart, or with "id" changes the one in the cart. */
    private JsonObject submitCard(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        int amount;
        try {
            amount = Integer.parseInt(text(req, "gift_amount"));
        } catch (NumberFormatException e) {
            return StubServer.error("Please select an amount to proceed further.");
        }
        if (amount < data.get("min_amount").getAsInt() || amount > data.get("max_amount").getAsInt()) {
            return StubServer.error("The amount must be between AED " + data.get("min_amount").getAsInt()
                    + " and AED " + data.get("max_amount").getAsInt() + ".");
        }
        JsonObject theme = byId(data.getAsJsonArray("themes"), text(req, "themes_id"));
        if (theme == null) return StubServer.error("Select Gift Theme");
        if (text(req, "receiver_name").isEmpty()) return StubServer.error("Name Required");
        String delivery = text(req, "card_delivery");
        String schedule;
        if (delivery.equals("Immediately")) {
            schedule = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        } else if (delivery.equals("Tomorrow")) {
            schedule = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + 86400000L))
                    + " " + text(req, "time");
        } else if (delivery.equals("Custom")) {
            if (text(req, "date").isEmpty() || text(req, "time").isEmpty()) return StubServer.error("Schedule Delivery");
            schedule = text(req, "date") + " " + text(req, "time");
        } else {
            return StubServer.error("Schedule Delivery");
        }
        JsonObject occasion = byId(data.getAsJsonArray("occasions"), theme.get("occasion_id").getAsString());
        synchronized (this) {
            JsonObject card = null;
            String id = text(req, "id");
            if (!id.isEmpty()) {
                for (JsonObject c : cartOf(u.apiId)) {
                    if (c.get("id").getAsString().equals(id)) card = c;
                }
                if (card == null) return StubServer.error("This gift card is not in your cart.");
            } else {
                if (left(u.apiId) < 1) return StubServer.error("You have no gift cards left.");
                card = new JsonObject();
                card.addProperty("id", String.valueOf(nextCardId++));
                card.addProperty("api_id", u.apiId);
                cartOf(u.apiId).add(card);
            }
            String file = text(req, "upload_file");
            if (file.isEmpty()) file = text(req, "file_image_video");
            card.addProperty("gift_amount", String.valueOf(amount));
            card.addProperty("theme_id", theme.get("id").getAsString());
            card.addProperty("occasion_id", occasion.get("id").getAsString());
            card.addProperty("type_id", occasion.get("gift_type_id").getAsString());
            card.addProperty("gift_theme_name", theme.get("name").getAsString());
            card.addProperty("gift_themes_image", req.base + "media/" + theme.get("gift_image").getAsString());
            card.addProperty("personal_message", text(req, "personal_message"));
            card.addProperty("customer_image_video", file);
            card.addProperty("file_image_video", file);
            card.addProperty("card_delivery", delivery);
            card.addProperty("schedule_datetime", schedule);
            card.addProperty("delivery_date", schedule);
            card.addProperty("receiver_name", text(req, "receiver_name"));
            card.addProperty("name", text(req, "receiver_name"));
            card.addProperty("sender_name", text(req, "sender_name"));
            card.addProperty("whatsapp", text(req, "whatsapp"));
            card.addProperty("whatsapp_number", text(req, "whats_number"));
            card.addProperty("sms", text(req, "sms"));
            card.addProperty("sms_number", text(req, "mobile_no"));
            // a card sent without a mobile number keeps 0, as the app reads it
            card.addProperty("mobile_no", text(req, "mobile_no").isEmpty() ? "0" : text(req, "mobile_no"));
            card.addProperty("emai", text(req, "email"));
            card.addProperty("email_address", text(req, "email_address"));
            card.addProperty("email_text", text(req, "email").equals("1") ? text(req, "email_address") : "");
            JsonObject o = StubServer.ok();
            o.addProperty("message", "Gift card added to your cart");
            o.addProperty("card_id", card.get("id").getAsString());
            return o;
        }
    }

    private synchronized String total(String apiId) {
        int total = 0;
        for (JsonObject c : cartOf(apiId)) total += c.get("gift_amount").getAsInt();
        return String.valueOf(total);
    }

    /** The gift cards in the cart and their total; an empty cart has no list. */
    private JsonObject cart(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject o = StubServer.ok();
        synchronized (this) {
            List<JsonObject> cart = cartOf(u.apiId);
            if (!cart.isEmpty()) {
                JsonArray arr = new JsonArray();
                for (JsonObject c : cart) arr.add(c.deepCopy());
                o.add("results", arr);
            }
            o.addProperty("total_amount", total(u.apiId));
        }
        return o;
    }

    /** One gift card of a cart, by its id, for editing. */
    private JsonObject giftCard(StubServer.Request req) {
        String id = req.require("id");
        synchronized (this) {
            for (List<JsonObject> cart : carts.values()) {
                for (JsonObject c : cart) {
                    if (c.get("id").getAsString().equals(id)) {
                        JsonObject o = StubServer.ok();
                        o.add("results", c.deepCopy());
                        return o;
                    }
                }
            }
        }
        return StubServer.error("This gift card is not in a cart.");
    }

    private JsonObject deleteOrder(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String id = req.require("card_id");
        synchronized (this) {
            if (!cartOf(u.apiId).removeIf(c -> c.get("id").getAsString().equals(id))) {
                return StubServer.error("This gift card is not in your cart.");
            }
        }
        return cart(req);
    }

    // ---- payment ----

    /** Opens a payment of the cart with a saved card: answers the gateway's page for it. */
    private JsonObject payWithCard(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String cardId = req.require("card_id");
        if (wallet.card(u.apiId, cardId) == null) return StubServer.error("This card is not saved.");
        if (cartOf(u.apiId).isEmpty()) return StubServer.error("Your cart is empty.");
        String total = total(u.apiId);
        if (Double.parseDouble(req.require("total_amount")) != Double.parseDouble(total)) {
            return StubServer.error("Your cart has changed. Please check the total.");
        }
        Payment p = new Payment();
        p.apiId = u.apiId;
        p.cardId = cardId;
        p.total = total;
        synchronized (this) {
            p.transId = String.format(Locale.US, "GC%06d", nextTransaction++);
        }
        String ref = UUID.randomUUID().toString().replace("-", "");
        payments.put(ref, p);
        JsonObject r = new JsonObject();
        r.addProperty("url", baseUrl.get() + "giftcard/confirm_order_v1/order_ref/" + ref);
        r.addProperty("order_ref", ref);
        r.addProperty("trans_id", p.transId);
        JsonObject o = StubServer.ok();
        o.add("results", r);
        return o;
    }

    /** The gateway's payment page: the card holder accepts the payment. */
    private JsonObject gatewayPage(StubServer.Request req) {
        Payment p = payments.get(req.require("order_ref"));
        if (p == null) return StubServer.error("This page has expired.");
        p.authorised = true;
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Payment accepted");
        return o;
    }

    /** Charges an authorised payment (once): the cart's cards are bought. */
    private JsonObject confirmOrder(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Payment p = payments.get(req.require("order_ref"));
        if (p == null || !p.apiId.equals(u.apiId) || !p.transId.equals(req.get("trans_id"))
                || !p.cardId.equals(req.get("card_id"))) {
            return StubServer.error("Payment not found.");
        }
        if (!p.authorised) return StubServer.error("The payment was not completed.");
        JsonArray arr = new JsonArray();
        Wallet.Card card = wallet.card(u.apiId, p.cardId);
        String paid = card == null ? "Card" : card.data.get("card_name").getAsString() + " " + card.data.get("card_number").getAsString();
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.US).format(new Date());
        synchronized (this) {
            payments.remove(req.require("order_ref"));
            List<JsonObject> cart = cartOf(u.apiId);
            List<JsonObject> mine = bought.computeIfAbsent(u.apiId, k -> new ArrayList<>());
            for (JsonObject c : cart) {
                c.addProperty("trans_id", p.transId);
                c.addProperty("createdate", now);
                c.addProperty("paid", paid);
                mine.add(c);
                arr.add(c.deepCopy());
            }
            cart.clear();
        }
        wallet.earn(u.apiId, Double.parseDouble(p.total), "Gift card order " + p.transId);
        JsonObject o = StubServer.ok();
        o.add("results", arr);
        o.addProperty("total_amount", p.total);
        o.addProperty("trans_id", p.transId);
        o.addProperty("messages", "Your gift cards are on their way");
        return o;
    }

    // ---- history ----

    /** Delivered once its day has passed (at once when sent immediately), else still scheduled. */
    private static String status(JsonObject c) {
        String delivery = c.get("card_delivery").getAsString();
        if (delivery.equals("Immediately")) return "Delivered";
        String day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
        try {
            // the delivery screen sends a picked day as "MMMM dd, yyyy"; tomorrow's is kept as yyyy-MM-dd
            Date d = new SimpleDateFormat(delivery.equals("Custom") ? "MMMM dd, yyyy" : "yyyy-MM-dd", Locale.US)
                    .parse(c.get("schedule_datetime").getAsString());
            day = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(d);
        } catch (java.text.ParseException e) {
            // an unreadable day stays scheduled
        }
        return day.compareTo(new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date())) < 0 ? "Delivered" : "Scheduled";
    }

    /** The gift cards the user bought, newest first, one order each. */
    private JsonObject history(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonArray arr = new JsonArray();
        synchronized (this) {
            List<JsonObject> mine = bought.getOrDefault(u.apiId, List.of());
            for (int i = mine.size() - 1; i >= 0; i--) {
                JsonObject c = mine.get(i);
                JsonObject h = new JsonObject();
                h.addProperty("oder_id", c.get("id").getAsString());
                h.addProperty("name", c.get("receiver_name").getAsString());
                h.addProperty("gift_amount", c.get("gift_amount").getAsString());
                h.addProperty("total_amount", c.get("gift_amount").getAsString());
                h.addProperty("gift_image", c.get("gift_themes_image").getAsString());
                h.addProperty("createdate", c.get("createdate").getAsString());
                h.addProperty("schedule_datetime", c.get("schedule_datetime").getAsString());
                h.addProperty("card_delivery", status(c));
                arr.add(h);
            }
        }
        JsonObject o = StubServer.ok();
        o.add("results", arr);
        return o;
    }

    /** One bought gift card and the payment it was bought with. */
    private JsonObject orderSummary(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String id = req.require("order_id");
        JsonObject c = null;
        synchronized (this) {
            for (JsonObject b : bought.getOrDefault(u.apiId, List.of())) {
                if (b.get("id").getAsString().equals(id)) c = b;
            }
        }
        if (c == null) return StubServer.error("This gift card order was not found.");
        JsonObject occasion = byId(data.getAsJsonArray("occasions"), c.get("occasion_id").getAsString());
        String number = c.get("sms").getAsString().equals("1") ? c.get("mobile_no").getAsString()
                : c.get("whatsapp").getAsString().equals("1") ? c.get("whatsapp_number").getAsString() : "0";
        JsonObject g = new JsonObject();
        g.addProperty("current_status", status(c));
        g.addProperty("email", c.get("email_text").getAsString());
        g.addProperty("gift_amount", c.get("gift_amount").getAsString());
        g.addProperty("total_amount", c.get("gift_amount").getAsString());
        g.addProperty("gift_image", c.get("gift_themes_image").getAsString());
        g.addProperty("message", c.get("personal_message").getAsString());
        g.addProperty("occasion_name", occasion.get("name").getAsString());
        g.addProperty("reciver_name", c.get("receiver_name").getAsString());
        g.addProperty("reciver_no", number);
        g.addProperty("schedule_datetime", c.get("schedule_datetime").getAsString());
        JsonObject pay = new JsonObject();
        pay.addProperty("trans_id", c.get("trans_id").getAsString());
        pay.addProperty("date", c.get("createdate").getAsString());
        pay.addProperty("paid", c.get("paid").getAsString());
        pay.addProperty("mobile", u.mobile);
        JsonObject o = StubServer.ok();
        o.add("giftcard_details", g);
        o.add("paycard_details", pay);
        return o;
    }
}
