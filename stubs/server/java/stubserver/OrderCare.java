/*
 * The stand-in server's care of placed orders: the cancel check, cancel reasons (data/order_care.json)
 * and cancelling; marking a delivered order received; restaurant reviews (suggested texts from
 * data/order_care.json, a review per order of the user's, the reviews of a restaurant and the user's
 * orders still to review); app feedback. Orders are Shop's, kept per user while the server runs.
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
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class OrderCare {
    private final Shop shop;
    private final StubServer.Data data;
    private final Function<StubServer.Request, StubServer.User> users;
    private final JsonArray cancelReasons;
    private final JsonArray suggestions;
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
        try {
            Path file = data.dir.resolve("order_care.json");
            JsonObject o = JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
            cancelReasons = o.getAsJsonArray("cancel_reasons");
            suggestions = o.getAsJsonArray("review_suggestions");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/check_order_cancelable", this::checkCancelable);
        routes.put("api/v1/validate_order_cancel", this::checkCancelable);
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

    /** Only an order the restaurant has not yet sent out (placed or confirmed) can be cancelled. */
    private static boolean cancelable(Shop.Order order) {
        return order.status.equals("0") || order.status.equals("1");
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

    /** A delivered order the user has received moves on to being rated. */
    private JsonObject markReceived(StubServer.Request req) {
        Shop.Order order = requireOrder(users.apply(req), req);
        synchronized (order) {
            if (!order.status.equals("4")) return StubServer.error("This order has not been delivered yet.");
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
        if (order.status.equals("2")) return StubServer.error("A cancelled order cannot be reviewed.");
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
