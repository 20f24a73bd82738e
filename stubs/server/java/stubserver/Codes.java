/*
 * The stand-in server's dining codes: the restaurants, branches, brands and code products of
 * data/codes.json, a bill discount that is verified first (which makes a pending transaction) and
 * then bought with one of the user's saved cards, each user's codes history, and a pending review
 * for every code bought until the user rates or dismisses it.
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
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

final class Codes {
    private final Function<StubServer.Request, StubServer.User> users;
    private final Wallet wallet;
    private final JsonArray restaurants;
    private final JsonArray brands;

    /** Verified, not yet paid discounts by transaction id. */
    private final Map<String, JsonObject> verified = new ConcurrentHashMap<>();
    /** Bought codes of each user (api_id), latest first. */
    private final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();
    /** Codes each user (api_id) has not reviewed or dismissed yet, latest first. */
    private final Map<String, List<JsonObject>> pendingReviews = new ConcurrentHashMap<>();
    private int nextTransaction = 1;

    Codes(Path dataDir, Function<StubServer.Request, StubServer.User> users, Wallet wallet) {
        this.users = users;
        this.wallet = wallet;
        try {
            JsonObject o = JsonParser.parseString(Files.readString(dataDir.resolve("codes.json"), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            restaurants = o.getAsJsonArray("restaurants");
            brands = o.getAsJsonArray("brands");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/get_code_restaurants", this::restaurantList);
        routes.put("api/v1/get_code_brands", this::brandList);
        routes.put("api/v1/get_code_banners", this::bannerList);
        routes.put("codes/v3/get_pending_reviews", this::pendingReviewList);
        routes.put("api/v1/cancel_pending_review", this::cancelPendingReview);
        routes.put("codes/v3/discount_voucher_verify", this::verifyDiscount);
        routes.put("codes/v3/discount_voucher_confirm_order", this::confirmDiscount);
        routes.put("api/v1/fetch_codes_history", this::historyList);
        routes.put("api/v1/get_codes_transaction_history", this::historyList);
        // Delivery restaurants (Shop) are asked by restaurant_id; a codes branch by rest_id and its id.
        Function<StubServer.Request, JsonObject> delivery = routes.get("api/v1/get_restaurant_details");
        routes.put("api/v1/get_restaurant_details",
                req -> req.get("rest_id") != null && branch(req.get("rest_id"), req.get("id")) != null
                        ? details(req) : delivery.apply(req));
    }

    // ---- data ----

    private JsonObject restaurant(String id) {
        for (JsonElement e : restaurants) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    private JsonObject branch(String restId, String branchId) {
        JsonObject r = restaurant(restId);
        if (r == null || branchId == null) return null;
        for (JsonElement e : r.getAsJsonArray("branches")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(branchId)) return e.getAsJsonObject();
        }
        return null;
    }

    private static JsonObject product(JsonObject r, String id) {
        for (JsonElement e : r.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) return e.getAsJsonObject();
        }
        return null;
    }

    /** CodeBranch: one branch as the lists and the branch sheet show it. */
    private static JsonObject branchJson(JsonObject r, JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.get("id").getAsString());
        o.addProperty("rest_id", r.get("id").getAsString());
        o.addProperty("rest_name", r.get("name").getAsString());
        o.addProperty("rating", r.get("rating").getAsString());
        o.addProperty("rest_cuisine", r.get("cuisine").getAsString());
        o.addProperty("location_name", b.get("location_name").getAsString());
        o.addProperty("rest_image_path", r.get("image_path").getAsString());
        o.addProperty("rest_offer", r.get("offer").getAsString());
        o.addProperty("rest_distance", "0");
        o.addProperty("rest_product_discount", 1);
        o.addProperty("rest_product_buy_one_get_one", 0);
        o.addProperty("status", "open");
        o.addProperty("lattitude", b.get("latitude").getAsString());
        o.addProperty("longitude", b.get("longitude").getAsString());
        return o;
    }

    /** CodeRestaurant: a restaurant with its branches. */
    private static JsonObject restaurantJson(JsonObject r) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.get("id").getAsString());
        o.addProperty("name", r.get("name").getAsString());
        o.addProperty("image_path", r.get("image_path").getAsString());
        o.addProperty("small_image", r.get("image_path").getAsString());
        o.addProperty("cuisine", r.get("cuisine").getAsString());
        o.addProperty("rating", r.get("rating").getAsString());
        o.addProperty("avg_cost_for_2", r.get("avg_cost_for_2").getAsString());
        o.addProperty("offer", r.get("offer").getAsString());
        o.addProperty("title", r.get("name").getAsString());
        o.addProperty("product_discount", 1);
        o.addProperty("product_buy_one_get_one", 0);
        o.addProperty("product_codes", 0);
        o.addProperty("product_discount_text", r.get("offer").getAsString());
        o.addProperty("product_discount_show", 1);
        o.addProperty("service_name", r.get("services").getAsString());
        JsonArray branches = new JsonArray();
        for (JsonElement b : r.getAsJsonArray("branches")) branches.add(branchJson(r, b.getAsJsonObject()));
        o.addProperty("branch_count", branches.size());
        o.add("branches", branches);
        return o;
    }

    private List<JsonObject> inCity(String cityId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : restaurants) {
            if (e.getAsJsonObject().get("city_id").getAsString().equals(cityId)) out.add(e.getAsJsonObject());
        }
        return out;
    }

    private static JsonObject results(JsonArray arr) {
        JsonObject o = StubServer.ok();
        o.add("results", arr);
        return o;
    }

    private static String money(double v) {
        return String.format(Locale.US, "%.2f", v);
    }

    // ---- browsing ----

    /** The code restaurants of city_id, sorted by order_sort, the page "limit" (offset,count). */
    private JsonObject restaurantList(StubServer.Request req) {
        users.apply(req);
        List<JsonObject> list = inCity(req.require("city_id"));
        if ("rating".equals(req.get("order_sort"))) {
            list.sort(Comparator.comparingDouble((JsonObject r) -> r.get("rating").getAsDouble()).reversed());
        }
        int offset = 0;
        int count = list.size();
        String limit = req.get("limit");
        if (limit != null && limit.contains(",")) {
            offset = Integer.parseInt(limit.substring(0, limit.indexOf(',')).trim());
            count = Integer.parseInt(limit.substring(limit.indexOf(',') + 1).trim());
        }
        JsonArray arr = new JsonArray();
        for (int i = offset; i < list.size() && i < offset + count; i++) arr.add(restaurantJson(list.get(i)));
        JsonObject o = results(arr);
        o.addProperty("total_text", list.size() + " restaurants");
        o.add("filters", new JsonArray());
        return o;
    }

    /** CodesBrandResponse: the brands with a restaurant in city_id, each with that restaurant's branches. */
    private JsonObject brandList(StubServer.Request req) {
        users.apply(req);
        JsonArray arr = new JsonArray();
        for (JsonElement e : brands) {
            JsonObject brand = e.getAsJsonObject();
            JsonObject r = restaurant(brand.get("restaurant_id").getAsString());
            if (r == null || !r.get("city_id").getAsString().equals(req.require("city_id"))) continue;
            JsonObject o = new JsonObject();
            o.addProperty("image_path", brand.get("image_path").getAsString());
            o.add("code_branches", restaurantJson(r).get("branches"));
            arr.add(o);
        }
        return results(arr);
    }

    /** The city's restaurants marked as banners, in the restaurant list's form. */
    private JsonObject bannerList(StubServer.Request req) {
        users.apply(req);
        JsonArray arr = new JsonArray();
        for (JsonObject r : inCity(req.require("city_id"))) {
            if (r.get("banner").getAsBoolean()) arr.add(restaurantJson(r));
        }
        return results(arr);
    }

    /** CodesRestaurantDetailsResponse: a restaurant seen from one of its branches, with its code products. */
    private JsonObject details(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = restaurant(req.get("rest_id"));
        JsonObject b = branch(req.get("rest_id"), req.get("id"));
        JsonObject rest = new JsonObject();
        rest.addProperty("id", r.get("id").getAsString());
        rest.addProperty("name", r.get("name").getAsString());
        rest.addProperty("cuisines", r.get("cuisine").getAsString());
        rest.addProperty("rating", r.get("rating").getAsString());
        rest.addProperty("img_path", r.get("image_path").getAsString());
        rest.addProperty("review_count", "0");
        rest.addProperty("avg_cost", r.get("avg_cost_for_2").getAsString());
        rest.addProperty("distance", "0");
        rest.addProperty("facilities", r.get("facilities").getAsString());
        rest.addProperty("favorite_flag", 0);
        rest.addProperty("offer_text", r.get("offer").getAsString());
        rest.addProperty("services", r.get("services").getAsString());
        JsonArray images = new JsonArray();
        images.add(r.get("image_path").getAsString());
        rest.add("profile_images", images);

        JsonObject branch = new JsonObject();
        branch.addProperty("id", b.get("id").getAsString());
        branch.addProperty("location_name", b.get("location_name").getAsString());
        branch.addProperty("address", b.get("address").getAsString());
        branch.addProperty("open_time", b.get("open_time").getAsString());
        branch.addProperty("close_time", b.get("close_time").getAsString());
        branch.addProperty("all_timing", "Every day " + b.get("open_time").getAsString() + " - " + b.get("close_time").getAsString());
        branch.addProperty("geo_latitude", b.get("latitude").getAsString());
        branch.addProperty("geo_longitude", b.get("longitude").getAsString());
        branch.addProperty("branch_contact", b.get("contact").getAsString());
        branch.addProperty("saved_id", "");

        JsonObject overview = new JsonObject();
        overview.addProperty("cusines", r.get("cuisine").getAsString());
        overview.addProperty("facilities", r.get("facilities").getAsString());
        overview.addProperty("services", r.get("services").getAsString());

        JsonArray codes = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            JsonObject c = new JsonObject();
            c.addProperty("id", p.get("id").getAsString());
            c.addProperty("product_type", p.get("product_type").getAsString());
            c.addProperty("name", p.get("name").getAsString());
            c.addProperty("codes_discount", p.get("codes_discount").getAsString());
            c.addProperty("terms", p.get("terms").getAsString());
            c.addProperty("save_text", p.get("save_text").getAsString());
            c.addProperty("available_balance", "0");
            c.addProperty("type", 1);
            c.add("topup_codes", new JsonArray());
            codes.add(c);
        }

        JsonObject results = new JsonObject();
        results.add("restaurant_details", rest);
        results.add("branch_details", branch);
        results.add("overview", overview);
        results.add("codes", codes);
        results.add("topup_codes", new JsonArray());
        results.add("food_data_popular", new JsonArray());
        results.add("codes_review", new JsonArray());
        results.addProperty("available_balance", "0");
        JsonObject o = StubServer.ok();
        o.addProperty("api_id", u.apiId);
        o.add("results", results);
        return o;
    }

    // ---- buying ----

    /** VerifyDiscountVoucherResponse: the discount of the product on a bill of "amount". */
    private JsonObject verifyDiscount(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = restaurant(req.require("rest_id"));
        JsonObject b = r == null ? null : branch(req.get("rest_id"), req.require("branch_id"));
        JsonObject p = r == null ? null : product(r, req.require("product_id"));
        if (b == null || p == null) return StubServer.error("This code is not available.");
        double amount;
        try {
            amount = Double.parseDouble(req.require("amount"));
        } catch (NumberFormatException e) {
            return StubServer.error("Please enter the bill amount.");
        }
        if (amount <= 0) return StubServer.error("Please enter the bill amount.");
        double discount = Math.round(amount * p.get("codes_discount").getAsDouble()) / 100.0;
        JsonObject v = new JsonObject();
        synchronized (this) {
            v.addProperty("transaction_id", String.format(Locale.US, "CD%06d", nextTransaction++));
        }
        v.addProperty("transaction_code", Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8).toUpperCase(Locale.US));
        v.addProperty("total_amount", money(amount));
        v.addProperty("discount_amount", money(discount));
        v.addProperty("payable_amount", money(amount - discount));
        v.addProperty("voucher_discount", p.get("codes_discount").getAsString());
        JsonObject pending = v.deepCopy();
        pending.addProperty("api_id", u.apiId);
        pending.addProperty("rest_id", r.get("id").getAsString());
        pending.addProperty("branch_id", b.get("id").getAsString());
        pending.addProperty("product_id", p.get("id").getAsString());
        verified.put(v.get("transaction_id").getAsString(), pending);
        JsonObject o = StubServer.ok();
        o.add("results", v);
        return o;
    }

    /** CodesOrderPlacedResponse: pays a verified discount with a saved card and adds it to the history. */
    private JsonObject confirmDiscount(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject v = verified.get(req.require("transaction_id"));
        if (v == null || !v.get("api_id").getAsString().equals(u.apiId)
                || !v.get("transaction_code").getAsString().equals(req.get("transaction_code"))
                || !v.get("product_id").getAsString().equals(req.get("product_id"))
                || !v.get("branch_id").getAsString().equals(req.get("branch_id"))) {
            return StubServer.error("Please verify the bill amount again.");
        }
        if (wallet.card(u.apiId, req.get("card_id") == null ? "" : req.get("card_id")) == null) {
            return StubServer.error("Please choose a saved card.");
        }
        if (verified.remove(req.get("transaction_id")) == null) return StubServer.error("This code is already paid.");
        JsonObject r = restaurant(v.get("rest_id").getAsString());
        JsonObject b = branch(v.get("rest_id").getAsString(), v.get("branch_id").getAsString());
        JsonObject p = product(r, v.get("product_id").getAsString());
        String date = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date());
        String transactionId = v.get("transaction_id").getAsString();

        JsonObject h = new JsonObject();
        h.addProperty("id", transactionId);
        h.addProperty("transaction_id", transactionId);
        h.addProperty("created_date", date);
        h.addProperty("restaurant_name", r.get("name").getAsString());
        h.addProperty("location_name", b.get("location_name").getAsString());
        h.addProperty("product_name", p.get("name").getAsString());
        h.addProperty("product_type", p.get("product_type").getAsString());
        h.addProperty("product_discount_percent", p.get("codes_discount").getAsString());
        h.addProperty("product_amount", v.get("total_amount").getAsString());
        h.addProperty("product_discount_amount", v.get("discount_amount").getAsString());
        h.addProperty("paid_amount", v.get("payable_amount").getAsString());
        history.computeIfAbsent(u.apiId, k -> new ArrayList<>()).add(0, h);

        JsonObject review = new JsonObject();
        review.addProperty("id", transactionId);
        review.addProperty("order_id", transactionId);
        review.addProperty("rest_id", r.get("id").getAsString());
        review.addProperty("review_text", "How was " + r.get("name").getAsString() + "?");
        review.addProperty("review_sub_text", b.get("location_name").getAsString() + ", " + date);
        pendingReviews.computeIfAbsent(u.apiId, k -> new ArrayList<>()).add(0, review);
        wallet.earn(u.apiId, v.get("payable_amount").getAsDouble(), "Dining code: " + r.get("name").getAsString());

        JsonObject d = new JsonObject();
        d.addProperty("restaurant_name", r.get("name").getAsString());
        d.addProperty("branch_name", b.get("location_name").getAsString());
        d.addProperty("total_amount", v.get("total_amount").getAsString());
        d.addProperty("discount_amount", v.get("discount_amount").getAsString());
        d.addProperty("trans_date", date);
        d.addProperty("transaction_id", transactionId);
        d.addProperty("trans_refer", v.get("transaction_code").getAsString());
        d.addProperty("remaining_balance", "0.00");
        JsonObject o = StubServer.ok();
        o.addProperty("success_message", "Your code for " + r.get("name").getAsString() + " is ready.");
        o.add("order_details", d);
        return o;
    }

    // ---- history and reviews ----

    private JsonObject historyList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonArray arr = new JsonArray();
        for (JsonObject h : history.getOrDefault(u.apiId, List.of())) arr.add(h);
        return results(arr);
    }

    /** CodePendingReviewResponse: the user's codes not yet reviewed, only rest_id's when given. */
    private JsonObject pendingReviewList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String restId = req.get("rest_id");
        JsonArray arr = new JsonArray();
        for (JsonObject p : pendingReviews.getOrDefault(u.apiId, List.of())) {
            if (restId == null || restId.isEmpty() || p.get("rest_id").getAsString().equals(restId)) arr.add(p);
        }
        return results(arr);
    }

    private JsonObject cancelPendingReview(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String id = req.require("id");
        boolean removed = pendingReviews.getOrDefault(u.apiId, new ArrayList<>())
                .removeIf(p -> p.get("id").getAsString().equals(id));
        return removed ? StubServer.ok() : StubServer.error("No pending review " + id + ".");
    }
}
