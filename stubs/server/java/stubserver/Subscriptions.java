/*
 * The stand-in server's membership: the plan of data/subscription.json, each user's membership
 * (none, active, cancelled but still valid until its end date) and its payment history. A month
 * is paid with one of the user's saved cards; without a saved card nothing is paid and the
 * membership is not created.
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
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Subscriptions {
    private final Function<StubServer.Request, StubServer.User> users;
    private final Wallet wallet;
    private final JsonObject config;
    private final JsonObject plan;

    /** One user's membership. */
    static final class Membership {
        String orderId;
        String orderNumber;
        LocalDate start;
        LocalDate end;
        boolean cancelled;
        boolean trial;
        final List<JsonObject> history = new ArrayList<>();
    }

    private final Map<String, Membership> memberships = new ConcurrentHashMap<>();
    private int nextOrder = 1;

    Subscriptions(Path dataDir, Function<StubServer.Request, StubServer.User> users, Wallet wallet) {
        this.users = users;
        this.wallet = wallet;
        try {
            config = JsonParser.parseString(Files.readString(dataDir.resolve("subscription.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        plan = config.getAsJsonObject("plan");
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("subscription/v1/get_subscription", this::status);
        routes.put("api/v1/get_subscription_terms", this::terms);
        routes.put("api/v1/create_subscription", this::create);
        routes.put("api/v1/renew_subscription", this::renew);
        routes.put("subscription/v1/cancel_subscription_v1", this::cancel);
        // asked with the reason picked in the sheet; a cancel without cancel_reason is refused
        routes.put("api/v1/cancel_subscription_with_reason", req -> {
            req.require("cancel_reason");
            return cancel(req);
        });
        routes.put("api/v1/get_cancel_benefits", this::cancelBenefits);
        routes.put("api/v1/get_subscription_history", this::history);
        routes.put("subscription/v1/get_pro_trans_history_short_details", this::profileRow);
    }

    private static boolean expired(Membership m) {
        return LocalDate.now().isAfter(m.end);
    }

    /**
     * The membership as SubscriptionResponse reads it: subs_already 0 none (the join panel), 1 a
     * member (the panel whose button leads to cancelling), 2 cancelled or expired (the panel whose
     * button renews once it has expired).
     */
    private JsonObject status(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Membership m = memberships.get(u.apiId);
        JsonObject o = StubServer.ok();
        o.add("results", plan.deepCopy());
        o.addProperty("what_you_get_heading", config.get("what_you_get_heading").getAsString());
        o.add("result_desc", config.getAsJsonArray("benefits").deepCopy());
        o.addProperty("saved_sum", "0");
        o.addProperty("cancel_text", "Why are you cancelling?");
        if (m == null) {
            o.addProperty("subs_already", 0);
            o.addProperty("expired", 0);
            o.addProperty("trail_status", 0);
            return o;
        }
        boolean expired = expired(m);
        o.addProperty("subs_already", m.cancelled || expired ? 2 : 1);
        if (m.cancelled || expired) {
            // the former member's panel shows this word where the join panel shows "Join now"
            o.getAsJsonObject("results").addProperty("validity_btn_text", expired ? "Expired" : "Cancelled");
        }
        o.addProperty("expired", expired ? 1 : 0);
        o.addProperty("trail_status", m.trial ? 1 : 0);
        o.addProperty("expired_date", m.end.toString());
        o.addProperty("cancel_date", m.end.minusDays(1).toString());
        o.addProperty("subs_last_text", m.cancelled ? "Cancelled, valid until " + m.end : "Renews on " + m.end);
        JsonObject order = new JsonObject();
        order.addProperty("id", m.orderId);
        order.addProperty("order_number", m.orderNumber);
        order.addProperty("user_id", u.id);
        order.addProperty("subs_id", plan.get("subs_id").getAsString());
        order.addProperty("price", plan.get("price").getAsString());
        order.addProperty("renewal_price", plan.get("renew_price").getAsString());
        order.addProperty("start_date", m.start.toString());
        order.addProperty("end_date", m.end.toString());
        order.addProperty("trail_status", m.trial ? 1 : 0);
        order.addProperty("renewal_status", m.cancelled ? 0 : 1);
        order.addProperty("status", m.cancelled ? 0 : 1);
        o.add("order_data", order);
        return o;
    }

    private JsonObject terms(StubServer.Request req) {
        users.apply(req);
        JsonObject o = StubServer.ok();
        o.addProperty("termsAndConditions", config.get("terms").getAsString());
        return o;
    }

    /** Pays one month with the chosen saved card and records it; answers what the success screen reads. */
    private JsonObject pay(StubServer.User u, Membership m, String cardId, String price) {
        Wallet.Card card = cardId == null ? null : wallet.card(u.apiId, cardId);
        if (card == null) return StubServer.error("Please choose a saved card.");
        String transId = String.format(Locale.US, "SUBTX%06d", nextOrder);
        JsonObject h = new JsonObject();
        h.addProperty("title", plan.get("name").getAsString());
        h.addProperty("price", price);
        h.addProperty("subscription_dates", m.start + " - " + m.end);
        h.addProperty("next_payment_date", m.end.toString());
        h.addProperty("status", "Paid");
        h.addProperty("payment_method", "Card");
        h.addProperty("pay_by", card.data.get("card_number").getAsString());
        h.addProperty("reference_id_text", "Ref. " + transId);
        m.history.add(0, h);
        wallet.earn(u.apiId, Double.parseDouble(price), "Membership: " + plan.get("name").getAsString());
        JsonObject o = StubServer.ok();
        o.addProperty("name", plan.get("name").getAsString());
        o.addProperty("online_transid", transId);
        o.addProperty("order_date", LocalDate.now().toString());
        o.addProperty("order_number", m.orderNumber);
        o.addProperty("total_amount", price);
        o.addProperty("valid_till", m.end.toString());
        return o;
    }

    private synchronized JsonObject create(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        if (!plan.get("subs_id").getAsString().equals(req.get("subs_id"))) return StubServer.error("Unknown membership plan.");
        Membership old = memberships.get(u.apiId);
        if (old != null && !expired(old)) return StubServer.error("You are already a member.");
        if (wallet.card(u.apiId, String.valueOf(req.get("card_id"))) == null) return StubServer.error("Please choose a saved card.");
        Membership m = new Membership();
        if (old != null) m.history.addAll(old.history);
        m.orderId = String.valueOf(nextOrder);
        m.orderNumber = String.format(Locale.US, "SUB%06d", nextOrder++);
        m.start = LocalDate.now();
        m.end = m.start.plusMonths(plan.get("valid_month").getAsInt());
        m.trial = old == null && m.history.isEmpty();
        JsonObject o = pay(u, m, req.get("card_id"), plan.get("price").getAsString());
        memberships.put(u.apiId, m);
        return o;
    }

    /** Renews a cancelled or expired membership for another month from its end (or today). */
    private synchronized JsonObject renew(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Membership m = memberships.get(u.apiId);
        if (m == null || !m.orderId.equals(req.get("order_id"))) return StubServer.error("No membership to renew.");
        if (!m.cancelled && !expired(m)) return StubServer.error("Your membership renews by itself.");
        if (wallet.card(u.apiId, String.valueOf(req.get("card_id"))) == null) return StubServer.error("Please choose a saved card.");
        LocalDate from = expired(m) ? LocalDate.now() : m.end;
        LocalDate oldStart = m.start;
        LocalDate oldEnd = m.end;
        m.start = from;
        m.end = from.plusMonths(plan.get("valid_month").getAsInt());
        JsonObject o = pay(u, m, req.get("card_id"), plan.get("renew_price").getAsString());
        if (o.get("error").getAsInt() != 0) {
            m.start = oldStart;
            m.end = oldEnd;
            return o;
        }
        m.cancelled = false;
        m.trial = false;
        return o;
    }

    private JsonObject cancel(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Membership m = memberships.get(u.apiId);
        if (m == null || !m.orderId.equals(req.get("order_id"))) return StubServer.error("No membership to cancel.");
        if (m.cancelled) return StubServer.error("This membership is already cancelled.");
        m.cancelled = true;
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Your membership is cancelled and stays valid until " + m.end + ".");
        return o;
    }

    private JsonObject cancelBenefits(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Membership m = memberships.get(u.apiId);
        JsonObject o = StubServer.ok();
        JsonArray reasons = config.getAsJsonArray("cancel_reasons").deepCopy();
        o.add("cancelation_reasons", reasons);
        JsonObject b = new JsonObject();
        b.addProperty("hangonTitle", "Hang on!");
        b.addProperty("hangonDesc", "You will lose these benefits on " + (m == null ? LocalDate.now() : m.end) + ".");
        JsonArray benefits = config.getAsJsonArray("benefits");
        b.addProperty("saveDeliveryTitle", benefits.get(0).getAsString());
        b.addProperty("saveDeliveryDesc", "On every order while you are a member.");
        b.addProperty("discountNdeliveryTitle", benefits.get(1).getAsString());
        b.addProperty("discountNdeliveryDesc", "At every partner restaurant.");
        b.addProperty("savingTitle", "0.00 saved so far");
        b.addProperty("savingDesc", "What your membership has saved you.");
        b.addProperty("total_savings", "0.00");
        b.addProperty("cancelPopupTitle", "Cancel membership?");
        b.addProperty("cancelConfirmAlert", "Are you sure you want to cancel your membership?");
        b.addProperty("free_delivery_orders", "0");
        o.add("benefits", b);
        return o;
    }

    private JsonObject history(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Membership m = memberships.get(u.apiId);
        JsonArray arr = new JsonArray();
        if (m != null) {
            for (JsonElement h : m.history) arr.add(h);
        }
        JsonObject o = StubServer.ok();
        o.add("transaction_history", arr);
        return o;
    }

    /** The membership row of the profile: what the user has, or the plan to join. */
    private JsonObject profileRow(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Membership m = memberships.get(u.apiId);
        String name = plan.get("name").getAsString();
        JsonObject o = StubServer.ok();
        o.addProperty("freeDelOrders", "0");
        if (m == null) {
            o.addProperty("currentSubscriptionText", "Join " + name);
        } else if (expired(m)) {
            o.addProperty("currentSubscriptionText", name + " expired on " + m.end);
        } else {
            o.addProperty("currentSubscriptionText", name + (m.cancelled ? " cancelled, valid until " : " renews on ") + m.end);
        }
        return o;
    }
}
