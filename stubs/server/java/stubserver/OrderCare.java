/*
 * The stand-in server's care of placed orders: the order status rules (orders move on with the
 * server's clock), orders in progress, the driver of an order out for delivery and the driver's
 * position (read as the Realtime Database's driver_loc/<id>); the cancel check, cancel reasons
 * (data/order_care.json) and cancelling; marking an order out for delivery or delivered received; restaurant reviews (suggested texts from
 * data/order_care.json, a review per order of the user's, the reviews of a restaurant and the user's
 * orders still to review); app feedback. Orders are Shop's, kept per user while the server runs.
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class OrderCare {
    private final Shop shop;
    private final StubServer.Data data;
    private final Function<StubServer.Request, StubServer.User> users;
    private final JsonArray cancelReasons;
    private final JsonArray suggestions;
    private final JsonArray drivers;
    /** Reviews by restaurant id, newest first. */
    private final Map<String, List<JsonObject>> reviews = new ConcurrentHashMap<>();
    /** Order ids reviewed so far, by api_id. */
    private final Map<String, List<String>> reviewed = new ConcurrentHashMap<>();
    /** Cancel reasons given, by order id. */
    final Map<String, String> cancelledWith = new ConcurrentHashMap<>();
    /** Feedback sent, by api_id. */
    final Map<String, List<JsonObject>> feedback = new ConcurrentHashMap<>();

    OrderCare(Shop shop, StubServer.Data data, Function<StubServer.Request, StubServer.User> users) {
        this.shop = shop;
        this.data = data;
        this.users = users;
        shop.care = this;
        try {
            Path file = data.dir.resolve("order_care.json");
            JsonObject o = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            cancelReasons = o.getAsJsonArray("cancel_reasons");
            suggestions = o.getAsJsonArray("review_suggestions");
            drivers = o.getAsJsonArray("drivers");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/get_pending_orders", this::pendingOrders);
        routes.put("driver_loc", this::driverLocation);
        routes.put("api/v1/check_order_cancelable", this::checkCancelable);
        routes.put("api/v1/validate_order_cancel", this::checkCancelable);
        routes.put("api/v1/check_cancellable", this::checkCancelable);
        routes.put("api/v1/confirm_order_cancel", this::checkCancelable);
        routes.put("api/v1/request_cancel_order", this::checkCancelable);
        routes.put("api/v1/get_cancel_reasons", this::cancelReasons);
        routes.put("api/v1/cancel_order", this::cancel);
        routes.put("api/v1/mark_order_received", this::markReceived);

        routes.put("api/v1/get_review_suggestions", this::reviewSuggestions);
        routes.put("api/v1/add_review", this::addReview);
        routes.put("api/v1/get_restaurant_reviews", this::restaurantReviews);
        routes.put("api/v1/get_rest_pending_reviews", this::pendingReviews);
        routes.put("api/v1/send_feedback", this::sendFeedback);
    }

    private Shop.Order requireOrder(StubServer.User u, StubServer.Request req) {
        Shop.Order order = shop.findOrder(u.apiId, req.require("order_id"));
        if (order == null) throw new IllegalArgumentException("Unknown order");
        return order;
    }

    /** Minutes after placing at which an order is accepted, out for delivery and delivered. */
    static final long ACCEPTED_AFTER = 2, OUT_AFTER = 10, DELIVERED_AFTER = 30;

    /**
     * The order status rules: the restaurant accepts a placed order ("0" to "1") 2 minutes after it
     * was placed; a driver takes a delivery order out for delivery ("4") at 10 minutes and hands it
     * over ("5", delivered) at 30. A pickup order waits at the restaurant once accepted. An order
     * only moves forward: a cancelled one ("2") stays, and one received earlier stays delivered.
     */
    static String moveOn(String status, boolean delivery, long minutes) {
        String due = minutes >= ACCEPTED_AFTER ? "1" : "0";
        if (delivery && minutes >= OUT_AFTER) due = minutes >= DELIVERED_AFTER ? "5" : "4";
        return !status.equals("2") && due.compareTo(status) > 0 ? due : status;
    }

    /** The order's status now, by the rules and the server's clock. */
    String status(Shop.Order order) {
        synchronized (order) {
            order.status = moveOn(order.status, "HD".equals(order.type), (data.now() - order.placedAt) / 60000);
            return order.status;
        }
    }

    /** An order out for delivery is followed live: the app shows its driver on the map. */
    boolean liveTracked(Shop.Order order) {
        return status(order).equals("4");
    }

    /** arrDelivery (DeliveryBoyDetails): the driver of an order out for delivery; none before. */
    JsonObject driver(Shop.Order order) {
        JsonObject d = new JsonObject();
        if (liveTracked(order)) {
            JsonObject driver = drivers.get((Integer.parseInt(order.id) - 1) % drivers.size()).getAsJsonObject();
            d.add("driver_name", driver.get("name"));
            d.add("driver_mobile", driver.get("mobile"));
            d.addProperty("quiqup_id", "order-" + order.id);
        }
        return d;
    }

    /**
     * The position of the driver driver_loc/order-<id> (as the Realtime Database holds it): the
     * driver's phone reports it each full minute out for delivery, on the way from the restaurant to
     * the delivery address; before the first report the database holds nothing there.
     */
    private JsonObject driverLocation(StubServer.Request req) {
        String key = req.path.substring(req.path.lastIndexOf('/') + 1).replace(".json", "");
        Shop.Order order = null;
        for (List<Shop.Order> list : shop.orders.values()) {
            for (Shop.Order o : list) if (key.equals("order-" + o.id)) order = o;
        }
        long minutesOut = order == null ? 0 : (data.now() - order.placedAt) / 60000 - OUT_AFTER;
        if (order == null || !liveTracked(order) || minutesOut < 1) throw new IllegalArgumentException("No position for " + key);
        JsonObject r = shop.restaurant(order.restaurantId);
        double lat = r.get("latitude").getAsDouble(), lng = r.get("longitude").getAsDouble();
        if (order.address != null) {
            double part = minutesOut / (double) (DELIVERED_AFTER - OUT_AFTER);
            lat += part * (order.address.get("latitude").getAsDouble() - lat);
            lng += part * (order.address.get("longitude").getAsDouble() - lng);
        }
        JsonObject o = new JsonObject();
        o.addProperty("latitude", lat);
        o.addProperty("longitude", lng);
        return o;
    }

    /** PendingOrderResponse: the user's orders in progress (not cancelled, not delivered), newest first. */
    private JsonObject pendingOrders(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonArray results = new JsonArray();
        for (Shop.Order order : shop.orders.getOrDefault(u.apiId, new ArrayList<>())) {
            String status = status(order);
            if (status.equals("2") || status.equals("5")) continue;
            JsonObject p = new JsonObject();
            p.addProperty("order_id", order.id);
            p.addProperty("status", status);
            p.addProperty("status_title", Shop.statusTitle(status));
            p.addProperty("live_track", liveTracked(order) ? 1 : 0);
            results.add(p);
        }
        if (results.size() == 0) return StubServer.error("No orders in progress.");
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** Only an order the restaurant has not yet sent out (placed or accepted) can be cancelled. */
    private boolean cancelable(Shop.Order order) {
        String status = status(order);
        return status.equals("0") || status.equals("1");
    }

    private JsonObject checkCancelable(StubServer.Request req) {
        Shop.Order order = requireOrder(users.apply(req), req);
        return cancelable(order) ? StubServer.ok() : StubServer.error("This order can no longer be cancelled.");
    }

    /** CancelReasonResponse: results of {id, reason}. */
    private JsonObject cancelReasons(StubServer.Request req) {
        Shop.Order order = requireOrder(users.apply(req), req);
        if (!cancelable(order)) return StubServer.error("This order can no longer be cancelled.");
        JsonObject o = StubServer.ok();
        o.add("results", cancelReasons.deepCopy());
        return o;
    }

    private JsonObject cancel(StubServer.Request req) {
        Shop.Order order = requireOrder(users.apply(req), req);
        synchronized (order) {
            if (!cancelable(order)) return StubServer.error("This order can no longer be cancelled.");
            order.status = "2";
        }
        String reason = req.get("cancel_reason");
        cancelledWith.put(order.id, reason == null ? "" : reason);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Your order " + order.number + " was cancelled.");
        return o;
    }

    /** An order out for delivery or handed over ("5", where the app asks) that the user says has come is delivered. */
    private JsonObject markReceived(StubServer.Request req) {
        Shop.Order order = requireOrder(users.apply(req), req);
        synchronized (order) {
            String status = status(order);
            if (!status.equals("4") && !status.equals("5")) return StubServer.error("This order is not on its way yet.");
            order.status = "5";
        }
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Thank you! Enjoy your meal.");
        return o;
    }

    /** ReviewSuggestionResponse: results of {id, text_message}. */
    private JsonObject reviewSuggestions(StubServer.Request req) {
        JsonObject o = StubServer.ok();
        o.add("results", suggestions.deepCopy());
        return o;
    }

    /**
     * One review per order of the user's (order_id) of that restaurant (rest_id): a rating of 1 to 5
     * and a text. A cancelled order cannot be reviewed.
     */
    private JsonObject addReview(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        Shop.Order order = requireOrder(u, req);
        if (!order.restaurantId.equals(req.require("rest_id"))) return StubServer.error("This order is from another restaurant.");
        if (status(order).equals("2")) return StubServer.error("A cancelled order cannot be reviewed.");
        double rating = Double.parseDouble(req.require("rating"));
        if (rating < 1 || rating > 5) return StubServer.error("The rating must be 1 to 5 stars.");
        String text = req.get("review_text");
        if (text == null || text.trim().isEmpty()) return StubServer.error("Please write a review.");
        List<String> done = reviewed.computeIfAbsent(u.apiId, k -> new ArrayList<>());
        synchronized (done) {
            if (done.contains(order.id)) return StubServer.error("You have already reviewed this order.");
            done.add(order.id);
        }
        JsonObject review = new JsonObject();
        review.addProperty("full_name", u.name);
        review.addProperty("created_date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
        review.addProperty("rating", String.valueOf(rating));
        review.addProperty("review_text", text.trim());
        List<JsonObject> list = reviews.computeIfAbsent(order.restaurantId, k -> new ArrayList<>());
        synchronized (list) {
            list.add(0, review);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Thank you for your review.");
        return o;
    }

    /** The user's orders that are not cancelled and not yet reviewed, of one restaurant or of all. */
    private JsonArray toReview(String apiId, String restaurantId) {
        JsonArray pending = new JsonArray();
        List<String> done = reviewed.getOrDefault(apiId, new ArrayList<>());
        for (Shop.Order order : shop.orders.getOrDefault(apiId, new ArrayList<>())) {
            if (order.status.equals("2") || done.contains(order.id)) continue;
            if (restaurantId != null && !restaurantId.equals(order.restaurantId)) continue;
            String name = restaurantName(order.restaurantId);
            JsonObject p = new JsonObject();
            p.addProperty("id", order.id);
            p.addProperty("rest_id", order.restaurantId);
            p.addProperty("restaurant_name", name);
            p.addProperty("review_text", "How was your order from " + name + "?");
            p.addProperty("review_sub_text", "Order " + order.number);
            p.addProperty("rate_review_text", "Rate your order from <b>" + name + "</b>");
            pending.add(p);
        }
        return pending;
    }

    /** The order's own pending review (while it is neither cancelled nor reviewed), as its details carry it (arrReviews). */
    JsonArray pendingReviewOf(String apiId, Shop.Order order) {
        JsonArray out = new JsonArray();
        for (JsonElement e : toReview(apiId, order.restaurantId)) {
            if (e.getAsJsonObject().get("id").getAsString().equals(order.id)) out.add(e);
        }
        return out;
    }

    private String restaurantName(String id) {
        for (int i = 0; i < data.restaurants.size(); i++) {
            JsonObject r = data.restaurants.get(i).getAsJsonObject();
            if (r.get("id").getAsString().equals(id)) return r.get("name").getAsString();
        }
        return "";
    }

    /** RestaurantReviewsResponse: reviews of restaurant_id, newest first, and the user's orders there to review. */
    private JsonObject restaurantReviews(StubServer.Request req) {
        String restaurantId = req.require("restaurant_id");
        JsonArray list = new JsonArray();
        for (JsonObject r : reviews.getOrDefault(restaurantId, new ArrayList<>())) list.add(r);
        JsonObject o = StubServer.ok();
        o.addProperty("message", list.size() == 0 ? "No reviews yet." : list.size() + " reviews");
        o.add("reviews", list);
        String apiId = req.get("api_id");
        o.add("rest_pending_review", apiId == null ? new JsonArray() : toReview(apiId, restaurantId));
        return o;
    }

    /** RestPendingReviewResponse: results, the user's orders still to review. */
    private JsonObject pendingReviews(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonArray pending = toReview(u.apiId, null);
        if (pending.size() == 0) return StubServer.error("Nothing to review.");
        JsonObject o = StubServer.ok();
        o.add("results", pending);
        return o;
    }

    private JsonObject sendFeedback(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String text = req.get("feedback_text");
        if (text == null || text.trim().isEmpty()) return StubServer.error("Please write your feedback.");
        JsonObject f = new JsonObject();
        f.addProperty("feedback_text", text.trim());
        f.addProperty("rating", req.get("rating"));
        f.addProperty("category", req.get("category"));
        f.addProperty("app_version", req.get("app_version"));
        feedback.computeIfAbsent(u.apiId, k -> new ArrayList<>()).add(f);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Thank you for your feedback.");
        return o;
    }
}
