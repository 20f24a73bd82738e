/*
 * The stand-in server's dining codes: the restaurants, branches, brands, code products, top-up
 * codes and menus of data/codes.json; a bill discount or a buy-one-get-one that is verified first
 * (which makes a pending transaction) and then bought with one of the user's saved cards; each
 * user's codes history, codes balance (the top-up codes of "starting_topups" that every account
 * holds and those the user buys, less what the user redeemed), favourite branches and recent
 * searches; a pending review for every code bought until the user rates or dismisses it, and the
 * reviews posted (listed before the restaurant's reviews of the data); each restaurant's photos
 * and menu pages as pictures of this server's media route.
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
    private final JsonArray cuisines;
    private final JsonArray startingTopups;
    private final JsonObject reviewTagsData;

    /** Verified, not yet paid discounts by transaction id. */
    private final Map<String, JsonObject> verified = new ConcurrentHashMap<>();
    /** Bought codes of each user (api_id), latest first. */
    private final Map<String, List<JsonObject>> history = new ConcurrentHashMap<>();
    /** Codes each user (api_id) has not reviewed or dismissed yet, latest first. */
    private final Map<String, List<JsonObject>> pendingReviews = new ConcurrentHashMap<>();
    /** Reviews posted for each restaurant id, latest first. */
    private final Map<String, List<JsonObject>> reviews = new ConcurrentHashMap<>();
    /** Top-up codes each user (api_id) holds, with the amount used of each. */
    private final Map<String, List<JsonObject>> topups = new ConcurrentHashMap<>();
    /** Verified, not yet confirmed redemptions by transaction code. */
    private final Map<String, JsonObject> redeeming = new ConcurrentHashMap<>();
    /** Favourite branches of each user (api_id): saved_id, rest_id and branch_id. */
    private final Map<String, List<JsonObject>> favourites = new ConcurrentHashMap<>();
    /** Search texts of each user (api_id), latest first. */
    private final Map<String, List<String>> recentSearches = new ConcurrentHashMap<>();
    private int nextTransaction = 1;
    private int nextSaved = 1;

    Codes(Path dataDir, Function<StubServer.Request, StubServer.User> users, Wallet wallet) {
        this.users = users;
        this.wallet = wallet;
        try {
            JsonObject o = JsonParser.parseString(Files.readString(dataDir.resolve("codes.json"), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            restaurants = o.getAsJsonArray("restaurants");
            brands = o.getAsJsonArray("brands");
            cuisines = o.getAsJsonArray("cuisines");
            startingTopups = o.getAsJsonArray("starting_topups");
            reviewTagsData = o.getAsJsonObject("review_tags");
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
        routes.put("codes/v3/discount_voucher_confirm_order", req -> confirm(req, true));
        routes.put("api/v1/fetch_codes_history", this::historyList);
        routes.put("api/v1/get_codes_transaction_history", this::historyList);
        routes.put("codes/v3/get_codes_restaurants", this::filteredRestaurantList);
        routes.put("api/v1/search_code_restaurants", this::search);
        routes.put("codes/v3/codes_search_autofill", this::autofill);
        routes.put("api/v1/get_available_code_restaurants", this::availableList);
        routes.put("codes/v3/get_recent_search", this::recentSearchList);
        routes.put("api/v1/fetch_codes_menu", this::menu);
        routes.put("api/v1/fetch_code_reviews", this::reviewList);
        routes.put("api/v1/post_review", this::postReview);
        routes.put("api/v1/save_favorite", this::saveFavourite);
        routes.put("api/v1/delete_favorite", this::deleteFavourite);
        routes.put("api/v1/get_favourite_codes", this::favouriteList);
        routes.put("api/v1/get_code_product_details", this::productDetails);
        routes.put("api/v1/verify_bogo_voucher", this::verifyBuyOneGetOne);
        routes.put("api/v1/place_code_order", req -> confirm(req, false));
        routes.put("api/v1/verify_codes_balance", this::verifyBalance);
        routes.put("api/v1/redeem_codes", this::redeem);
        routes.put("api/v1/get_top_up_history", this::topupHistory);
        // The code restaurant screen (CodeRestaurantDetailActivity, CodeRestDetailActivity) and its tabs.
        routes.put("codes/v3/get_codes_rest_details", req -> details(req, req.require("rest_id"), req.require("branch_id"), false));
        routes.put("codes/v3/get_codes_rest_photos", req -> photoList(req, "photos"));
        routes.put("codes/v3/get_codes_rest_menu", req -> photoList(req, "menu_photos"));
        routes.put("codes/v3/get_codes_rest_reviews", this::reviewList);
        routes.put("codes/v3/topup_codes_order", this::buyTopup);
        // The wallet's add-card page, whose routes the wallet puts after this module's.
        routes.put("api/v1/add_card", req -> routes.get("api/v1/fetch_add_card_data").apply(req));
        // The code review form (AddReviewActivity): its tags, and a review of a code restaurant
        // (order care keeps the reviews of delivery orders).
        routes.put("api/v1/get_review_tags", this::reviewTags);
        Function<StubServer.Request, JsonObject> orderReview = routes.get("api/v1/add_review");
        routes.put("api/v1/add_review",
                req -> req.get("rest_id") != null && restaurant(req.get("rest_id")) != null ? addReview(req) : orderReview.apply(req));
        // Delivery restaurants (Shop) are asked by restaurant_id; a codes branch by rest_id and its id.
        Function<StubServer.Request, JsonObject> delivery = routes.get("api/v1/get_restaurant_details");
        routes.put("api/v1/get_restaurant_details",
                req -> req.get("rest_id") != null && branch(req.get("rest_id"), req.get("id")) != null
                        ? details(req, req.get("rest_id"), req.get("id"), true) : delivery.apply(req));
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

    /** The names of the restaurant's cuisines, joined by ", ". */
    private String cuisineText(JsonObject r) {
        List<String> names = new ArrayList<>();
        for (JsonElement id : r.getAsJsonArray("cuisines")) {
            for (JsonElement c : cuisines) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id.getAsString())) {
                    names.add(c.getAsJsonObject().get("name").getAsString());
                }
            }
        }
        return String.join(", ", names);
    }

    /** 1 when the restaurant sells a code product of this type ("1" code, "2" bill discount, "3" buy one get one). */
    private static int sells(JsonObject r, String productType) {
        for (JsonElement e : r.getAsJsonArray("products")) {
            if (e.getAsJsonObject().get("product_type").getAsString().equals(productType)) return 1;
        }
        return 0;
    }

    /** The best bill discount of the restaurant in percent, as a number ("20"), "0" when it has none. */
    private static String offerPercent(JsonObject r) {
        int best = 0;
        for (JsonElement e : r.getAsJsonArray("products")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("product_type").getAsString().equals("2")) best = Math.max(best, p.get("codes_discount").getAsInt());
        }
        return String.valueOf(best);
    }

    /** CodeBranch: one branch as the lists and the branch sheet show it. */
    private JsonObject branchJson(JsonObject r, JsonObject b) {
        JsonObject o = new JsonObject();
        o.addProperty("id", b.get("id").getAsString());
        o.addProperty("rest_id", r.get("id").getAsString());
        o.addProperty("rest_name", r.get("name").getAsString());
        o.addProperty("rating", r.get("rating").getAsString());
        o.addProperty("rest_cuisine", cuisineText(r));
        o.addProperty("location_name", b.get("location_name").getAsString());
        o.addProperty("rest_image_path", r.get("image_path").getAsString());
        o.addProperty("rest_offer", offerPercent(r));
        o.addProperty("rest_distance", "0");
        o.addProperty("rest_product_discount", sells(r, "2"));
        o.addProperty("rest_product_buy_one_get_one", sells(r, "3"));
        // "1" is open; the lists grey out any other status.
        o.addProperty("status", "1");
        o.addProperty("lattitude", b.get("latitude").getAsString());
        o.addProperty("longitude", b.get("longitude").getAsString());
        return o;
    }

    /** CodeRestaurant: a restaurant with its branches (only those with an id in onlyBranches when given). */
    private JsonObject restaurantJson(JsonObject r, List<String> onlyBranches) {
        JsonObject o = new JsonObject();
        o.addProperty("id", r.get("id").getAsString());
        o.addProperty("name", r.get("name").getAsString());
        o.addProperty("image_path", r.get("image_path").getAsString());
        o.addProperty("small_image", r.get("image_path").getAsString());
        o.addProperty("cuisine", cuisineText(r));
        o.addProperty("rating", r.get("rating").getAsString());
        o.addProperty("avg_cost_for_2", r.get("avg_cost_for_2").getAsString());
        o.addProperty("offer", r.get("offer").getAsString());
        o.addProperty("title", r.get("name").getAsString());
        o.addProperty("product_discount", sells(r, "2"));
        o.addProperty("product_buy_one_get_one", sells(r, "3"));
        o.addProperty("product_codes", sells(r, "1"));
        o.addProperty("product_discount_text", r.get("offer").getAsString());
        o.addProperty("product_discount_show", sells(r, "2"));
        o.addProperty("service_name", r.get("services").getAsString());
        JsonArray branches = new JsonArray();
        for (JsonElement b : r.getAsJsonArray("branches")) {
            if (onlyBranches == null || onlyBranches.contains(b.getAsJsonObject().get("id").getAsString())) {
                branches.add(branchJson(r, b.getAsJsonObject()));
            }
        }
        o.addProperty("branch_count", branches.size());
        o.add("branches", branches);
        return o;
    }

    private JsonObject restaurantJson(JsonObject r) {
        return restaurantJson(r, null);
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

    /** The code restaurants of city_id; with balance_sort=1 those where the user holds the most codes balance first. */
    private JsonObject availableList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        List<JsonObject> list = inCity(req.require("city_id"));
        if ("1".equals(req.get("balance_sort"))) {
            list.sort(Comparator.comparingDouble((JsonObject r) -> balance(u.apiId, r.get("id").getAsString())).reversed());
        }
        JsonArray arr = new JsonArray();
        for (JsonObject r : list) arr.add(restaurantJson(r));
        return results(arr);
    }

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

    /**
     * CodesRestaurantDetailsResponse: a restaurant seen from one of its branches, with its code
     * products. With balanceCard the codes balance card (type 0) follows the products; the code
     * restaurant screens (codes/v3) make that card themselves from topup_codes and available_balance.
     */
    private JsonObject details(StubServer.Request req, String restId, String branchId, boolean balanceCard) {
        StubServer.User u = users.apply(req);
        JsonObject r = restaurant(restId);
        JsonObject b = branch(restId, branchId);
        if (b == null) return StubServer.error("This restaurant is not available.");
        JsonObject saved = favourite(u.apiId, b.get("id").getAsString());
        List<JsonObject> posted = restaurantReviews(r);
        String balance = money(balance(u.apiId, r.get("id").getAsString()));
        JsonObject rest = new JsonObject();
        rest.addProperty("id", r.get("id").getAsString());
        rest.addProperty("name", r.get("name").getAsString());
        rest.addProperty("cuisines", cuisineText(r));
        rest.addProperty("rating", r.get("rating").getAsString());
        rest.addProperty("img_path", req.base + "media/" + r.get("image_path").getAsString());
        rest.addProperty("review_count", String.valueOf(posted.size()));
        rest.addProperty("avg_cost", r.get("avg_cost_for_2").getAsString());
        rest.addProperty("distance", "0");
        rest.addProperty("facilities", r.get("facilities").getAsString());
        rest.addProperty("favorite_flag", saved == null ? 0 : 1);
        rest.addProperty("offer_text", r.get("offer").getAsString());
        rest.addProperty("services", r.get("services").getAsString());
        JsonArray images = new JsonArray();
        images.add(req.base + "media/" + r.get("image_path").getAsString());
        rest.add("profile_images", images);

        JsonObject branch = new JsonObject();
        branch.addProperty("id", b.get("id").getAsString());
        branch.addProperty("location_name", b.get("location_name").getAsString());
        branch.addProperty("address", b.get("address").getAsString());
        branch.addProperty("open_time", b.get("open_time").getAsString());
        branch.addProperty("close_time", b.get("close_time").getAsString());
        branch.addProperty("all_timing", "{\"everyday\":{\"open\":[\"" + b.get("open_time").getAsString() + "\"],\"close\":[\"" + b.get("close_time").getAsString() + "\"]}}");
        branch.addProperty("geo_latitude", b.get("latitude").getAsString());
        branch.addProperty("geo_longitude", b.get("longitude").getAsString());
        branch.addProperty("branch_contact", b.get("contact").getAsString());
        branch.addProperty("saved_id", saved == null ? "" : saved.get("saved_id").getAsString());

        JsonObject overview = new JsonObject();
        overview.addProperty("cusines", cuisineText(r));
        overview.addProperty("facilities", r.get("facilities").getAsString());
        overview.addProperty("services", r.get("services").getAsString());

        JsonArray topupCodes = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("topup_codes")) topupCodes.add(topupCodeJson(e.getAsJsonObject()));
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
            c.addProperty("available_balance", balance);
            c.addProperty("type", 1);
            c.add("topup_codes", new JsonArray());
            codes.add(c);
        }
        // The codes balance card (type 0) of a restaurant that sells top-up codes comes after its products.
        if (balanceCard && topupCodes.size() > 0) {
            JsonObject c = new JsonObject();
            c.addProperty("id", "balance-" + r.get("id").getAsString());
            c.addProperty("product_type", "4");
            c.addProperty("name", "Dining codes balance");
            c.addProperty("codes_discount", "0");
            c.addProperty("terms", "Pay any bill at " + r.get("name").getAsString() + " from your codes balance.");
            c.addProperty("save_text", "");
            c.addProperty("available_balance", balance);
            c.addProperty("type", 0);
            c.add("topup_codes", topupCodes);
            codes.add(c);
        }
        JsonArray popular = new JsonArray();
        for (JsonElement g : r.getAsJsonArray("menu")) {
            for (JsonElement i : g.getAsJsonObject().getAsJsonArray("items")) {
                if (i.getAsJsonObject().get("most_popular").getAsInt() == 1) {
                    popular.add(foodJson(g.getAsJsonObject().get("title").getAsString(), i.getAsJsonObject()));
                }
            }
        }
        JsonArray review = new JsonArray();
        for (JsonObject p : posted) review.add(p);

        JsonObject results = new JsonObject();
        results.add("restaurant_details", rest);
        results.add("branch_details", branch);
        results.add("overview", overview);
        results.add("codes", codes);
        results.add("topup_codes", topupCodes);
        results.add("food_data_popular", popular);
        results.add("codes_review", review);
        results.addProperty("available_balance", balance);
        JsonObject o = StubServer.ok();
        o.addProperty("api_id", u.apiId);
        o.add("results", results);
        return o;
    }

    /** TopupCode: a top-up code as the balance card and the top-up screen show it. */
    private static JsonObject topupCodeJson(JsonObject t) {
        JsonObject o = new JsonObject();
        o.addProperty("id", t.get("id").getAsString());
        o.addProperty("name", t.get("name").getAsString());
        o.addProperty("save_text", t.get("save_text").getAsString());
        o.addProperty("terms", t.get("terms").getAsString());
        o.addProperty("codes_discount_price", t.get("codes_discount_price").getAsString());
        return o;
    }

    /** FoodData: one dish of a menu group. */
    private static JsonObject foodJson(String group, JsonObject i) {
        boolean reduced = i.get("actual_price").getAsDouble() > i.get("price").getAsDouble();
        JsonObject o = new JsonObject();
        o.addProperty("name", i.get("name").getAsString());
        o.addProperty("description", i.get("description").getAsString());
        o.addProperty("price", i.get("price").getAsString());
        o.addProperty("actual_price", i.get("actual_price").getAsString());
        o.addProperty("disc_perc_show", reduced ? 1 : 0);
        o.addProperty("disc_perc_text", reduced ? Math.round(100 - 100 * i.get("price").getAsDouble() / i.get("actual_price").getAsDouble()) + "% off" : "");
        o.addProperty("most_popular", i.get("most_popular").getAsInt());
        o.addProperty("veg_only", "0");
        o.addProperty("include_egg", "0");
        o.addProperty("img_path", "");
        o.addProperty("cat_name", group);
        return o;
    }

    /** CodesMenuResponse: the restaurant's menu, group by group. */
    private JsonObject menu(StubServer.Request req) {
        users.apply(req);
        JsonObject r = restaurant(req.require("rest_id"));
        if (r == null || branch(r.get("id").getAsString(), req.require("id")) == null) return StubServer.error("This restaurant has no menu here.");
        JsonArray groups = new JsonArray();
        for (JsonElement e : r.getAsJsonArray("menu")) {
            JsonObject g = e.getAsJsonObject();
            JsonArray items = new JsonArray();
            for (JsonElement i : g.getAsJsonArray("items")) items.add(foodJson(g.get("title").getAsString(), i.getAsJsonObject()));
            JsonObject group = new JsonObject();
            group.addProperty("title", g.get("title").getAsString());
            group.add("list", items);
            groups.add(group);
        }
        JsonObject menu = new JsonObject();
        menu.add("food_data", groups);
        JsonObject o = StubServer.ok();
        o.add("results", menu);
        return o;
    }

    /** CodeRestMenuResponse: the restaurant's pictures of one kind ("photos", "menu_photos") as this server's media. */
    private JsonObject photoList(StubServer.Request req, String kind) {
        JsonObject r = restaurant(req.require("rest_id"));
        if (r == null) return StubServer.error("This restaurant is not available.");
        JsonArray arr = new JsonArray();
        for (JsonElement e : r.getAsJsonArray(kind)) {
            JsonObject photo = new JsonObject();
            photo.addProperty("large", req.base + "media/" + e.getAsString());
            photo.addProperty("thumb", req.base + "media/" + e.getAsString());
            arr.add(photo);
        }
        return results(arr);
    }

    // ---- search ----

    /** Restaurants matching every filter given as a comma list: location_id (of a branch), restaurant_id, cuisine_id. */
    private JsonObject filteredRestaurantList(StubServer.Request req) {
        users.apply(req);
        List<String> locations = ids(req.get("location_id"));
        List<String> restaurantIds = ids(req.get("restaurant_id"));
        List<String> cuisineIds = ids(req.get("cuisine_id"));
        JsonArray arr = new JsonArray();
        for (JsonObject r : inCity(req.require("city_id"))) {
            if (!restaurantIds.isEmpty() && !restaurantIds.contains(r.get("id").getAsString())) continue;
            boolean cuisine = cuisineIds.isEmpty();
            for (JsonElement c : r.getAsJsonArray("cuisines")) cuisine |= cuisineIds.contains(c.getAsString());
            boolean located = locations.isEmpty();
            for (JsonElement b : r.getAsJsonArray("branches")) located |= locations.contains(b.getAsJsonObject().get("location_id").getAsString());
            if (cuisine && located) arr.add(restaurantJson(r));
        }
        JsonObject o = results(arr);
        o.addProperty("total_text", arr.size() + " restaurants");
        return o;
    }

    private static List<String> ids(String commaList) {
        List<String> out = new ArrayList<>();
        if (commaList != null) {
            for (String id : commaList.split(",")) {
                if (!id.trim().isEmpty()) out.add(id.trim());
            }
        }
        return out;
    }

    /** SearchList: one search result that the results screen filters by (parameter=id). */
    private static JsonObject searchItem(String id, String name, String parameter, String cuisine, String location, String image) {
        JsonObject o = new JsonObject();
        o.addProperty("id", id);
        o.addProperty("name", name);
        o.addProperty("parameter", parameter);
        o.addProperty("cuisines", cuisine);
        o.addProperty("location_name", location);
        o.addProperty("rest_image_path", image);
        return o;
    }

    private static JsonObject section(String title, JsonArray list) {
        JsonObject o = new JsonObject();
        o.addProperty("title", title);
        o.add("list", list);
        return o;
    }

    /** The restaurants, cuisines and branch locations among rests whose names hold q: their Restaurants, Cuisines and Locations sections. */
    private JsonObject[] matching(String q, List<JsonObject> rests) {
        JsonArray found = new JsonArray();
        JsonArray foundCuisines = new JsonArray();
        JsonArray foundLocations = new JsonArray();
        List<String> seenLocations = new ArrayList<>();
        List<String> heldCuisines = new ArrayList<>();
        for (JsonObject r : rests) {
            r.getAsJsonArray("cuisines").forEach(c -> heldCuisines.add(c.getAsString()));
            if (r.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)) {
                found.add(searchItem(r.get("id").getAsString(), r.get("name").getAsString(), "restaurant_id", cuisineText(r),
                        r.getAsJsonArray("branches").get(0).getAsJsonObject().get("location_name").getAsString(), r.get("image_path").getAsString()));
            }
            for (JsonElement b : r.getAsJsonArray("branches")) {
                JsonObject branch = b.getAsJsonObject();
                String name = branch.get("location_name").getAsString();
                if (name.toLowerCase(Locale.ROOT).contains(q) && !seenLocations.contains(branch.get("location_id").getAsString())) {
                    seenLocations.add(branch.get("location_id").getAsString());
                    foundLocations.add(searchItem(branch.get("location_id").getAsString(), name, "location_id", "", name, ""));
                }
            }
        }
        for (JsonElement e : cuisines) {
            JsonObject c = e.getAsJsonObject();
            if (c.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q) && heldCuisines.contains(c.get("id").getAsString())) {
                foundCuisines.add(searchItem(c.get("id").getAsString(), c.get("name").getAsString(), "cuisine_id", c.get("name").getAsString(), "", ""));
            }
        }
        return new JsonObject[] {section("Restaurants", found), section("Cuisines", foundCuisines), section("Locations", foundLocations)};
    }

    /** CodeSearchResponse: the restaurants, cuisines and branch locations whose names hold search_text. */
    private JsonObject search(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String text = req.require("search_text").trim();
        List<JsonObject> all = new ArrayList<>();
        restaurants.forEach(e -> all.add(e.getAsJsonObject()));
        JsonObject[] sections = matching(text.toLowerCase(Locale.ROOT), all);
        List<String> recent = recentSearches.computeIfAbsent(u.apiId, k -> new ArrayList<>());
        synchronized (recent) {
            recent.removeIf(t -> t.equalsIgnoreCase(text));
            recent.add(0, text);
        }
        JsonObject results = new JsonObject();
        results.add("restaurants", sections[0]);
        results.add("cuisines", sections[1]);
        results.add("locations", sections[2]);
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** CodeSearchListResponse: the suggestions for search_value in city_id, as a list of the three sections. */
    private JsonObject autofill(StubServer.Request req) {
        JsonArray arr = new JsonArray();
        for (JsonObject s : matching(req.require("search_value").trim().toLowerCase(Locale.ROOT), inCity(req.require("city_id")))) arr.add(s);
        return results(arr);
    }

    /** RestRecentlySearchResponse: the user's last "limit" search texts, latest first. */
    private JsonObject recentSearchList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        int limit = Integer.parseInt(req.require("limit"));
        JsonArray arr = new JsonArray();
        List<String> recent = recentSearches.getOrDefault(u.apiId, new ArrayList<>());
        synchronized (recent) {
            for (int i = 0; i < recent.size() && i < limit; i++) arr.add(recent.get(i));
        }
        return results(arr);
    }

    // ---- favourites ----

    /** The user's saved entry for this branch, or null. */
    private JsonObject favourite(String apiId, String branchId) {
        for (JsonObject f : favourites.getOrDefault(apiId, List.of())) {
            if (f.get("branch_id").getAsString().equals(branchId)) return f;
        }
        return null;
    }

    /** Saves the branch "id" of restaurant rest_id as a favourite; answers its saved_id. */
    private synchronized JsonObject saveFavourite(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject b = branch(req.require("rest_id"), req.require("id"));
        if (b == null) return StubServer.error("This restaurant is not available.");
        JsonObject f = favourite(u.apiId, b.get("id").getAsString());
        if (f == null) {
            f = new JsonObject();
            f.addProperty("saved_id", "F" + nextSaved++);
            f.addProperty("rest_id", req.get("rest_id"));
            f.addProperty("branch_id", b.get("id").getAsString());
            favourites.computeIfAbsent(u.apiId, k -> new ArrayList<>()).add(0, f);
        }
        JsonObject o = StubServer.ok();
        o.addProperty("saved_id", f.get("saved_id").getAsString());
        o.addProperty("message", "Saved to your favourites.");
        return o;
    }

    private synchronized JsonObject deleteFavourite(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String savedId = req.require("saved_id");
        boolean removed = favourites.getOrDefault(u.apiId, new ArrayList<>()).removeIf(f -> f.get("saved_id").getAsString().equals(savedId));
        if (!removed) return StubServer.error("This restaurant is not in your favourites.");
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Removed from your favourites.");
        return o;
    }

    /** CodesRestaurantResponse: the restaurants of the user's favourite branches, each with only those branches. */
    private synchronized JsonObject favouriteList(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonArray arr = new JsonArray();
        for (JsonElement e : restaurants) {
            JsonObject r = e.getAsJsonObject();
            List<String> saved = new ArrayList<>();
            for (JsonObject f : favourites.getOrDefault(u.apiId, List.of())) {
                if (f.get("rest_id").getAsString().equals(r.get("id").getAsString())) saved.add(f.get("branch_id").getAsString());
            }
            if (!saved.isEmpty()) arr.add(restaurantJson(r, saved));
        }
        return results(arr);
    }

    // ---- buying ----

    /** VerifyDiscountVoucherResponse: the discount of the product on a bill of "amount". */
    private JsonObject verifyDiscount(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = restaurant(req.require("rest_id"));
        JsonObject b = r == null ? null : branch(req.get("rest_id"), req.require("branch_id"));
        JsonObject p = r == null ? null : product(r, req.require("product_id"));
        if (b == null || p == null) return StubServer.error("This code is not available.");
        double amount = amount(req.require("amount"));
        if (amount <= 0) return StubServer.error("Please enter the bill amount.");
        double discount = Math.round(amount * p.get("codes_discount").getAsDouble()) / 100.0;
        return pending(u, r, b, p, amount, discount);
    }

    /**
     * The number an amount field starts with: the code screens send what their field shows, such
     * as "200 AED". 0 when there is none.
     */
    private static double amount(String text) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("^\\s*([0-9]+(\\.[0-9]+)?)").matcher(text);
        return m.find() ? Double.parseDouble(m.group(1)) : 0;
    }

    /** VerifyDiscountVoucherResponse: a verified bill kept as a pending transaction until it is paid. */
    private JsonObject pending(StubServer.User u, JsonObject r, JsonObject b, JsonObject p, double amount, double discount) {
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

    /** A buy-one-get-one bill: the free dish, at most half of total_amount, comes off the bill. */
    private JsonObject verifyBuyOneGetOne(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = restaurant(req.require("rest_id"));
        JsonObject b = r == null ? null : branch(req.get("rest_id"), req.require("branch_id"));
        JsonObject p = r == null ? null : product(r, req.require("product_id"));
        if (b == null || p == null || !p.get("product_type").getAsString().equals("3")) return StubServer.error("This code is not available.");
        double total = amount(req.require("total_amount"));
        double free = amount(req.require("free_dish_amount"));
        if (total <= 0 || free <= 0) return StubServer.error("Please enter the bill and the free dish amounts.");
        if (free > total / 2) return StubServer.error("The free dish may cost at most " + money(total / 2) + " AED.");
        return pending(u, r, b, p, total, free);
    }

    /** CodeProductDetailsResponse: code product id2 of restaurant "id". */
    private JsonObject productDetails(StubServer.Request req) {
        users.apply(req);
        JsonObject r = restaurant(req.require("id"));
        JsonObject p = r == null ? null : product(r, req.require("id2"));
        if (p == null) return StubServer.error("This code is not available.");
        JsonObject d = new JsonObject();
        d.addProperty("id", p.get("id").getAsString());
        d.addProperty("name", p.get("name").getAsString());
        d.addProperty("save_text", p.get("save_text").getAsString());
        d.addProperty("terms", p.get("terms").getAsString());
        d.addProperty("product_type", p.get("product_type").getAsString());
        d.addProperty("restaurant_id", r.get("id").getAsString());
        JsonObject o = StubServer.ok();
        o.add("results", d);
        return o;
    }

    /**
     * CodesOrderPlacedResponse: pays a verified bill with a saved card and adds it to the history.
     * The checkout sheet names the product it verified; the code cart's order does not.
     */
    private JsonObject confirm(StubServer.Request req, boolean namesProduct) {
        StubServer.User u = users.apply(req);
        JsonObject v = verified.get(req.require("transaction_id"));
        if (v == null || !v.get("api_id").getAsString().equals(u.apiId)
                || !v.get("transaction_code").getAsString().equals(req.get("transaction_code"))
                || namesProduct && !v.get("product_id").getAsString().equals(req.get("product_id"))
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
        d.addProperty("remaining_balance", money(balance(u.apiId, r.get("id").getAsString())));
        JsonObject o = StubServer.ok();
        o.addProperty("success_message", "Your code for " + r.get("name").getAsString() + " is ready.");
        o.add("order_details", d);
        return o;
    }

    // ---- codes balance ----

    /** The top-up codes the user holds: at first those of "starting_topups", each paid and unused. */
    private List<JsonObject> topupsOf(String apiId) {
        return topups.computeIfAbsent(apiId, k -> {
            List<JsonObject> list = new ArrayList<>();
            String date = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date());
            for (JsonElement e : startingTopups) {
                JsonObject r = restaurant(e.getAsJsonObject().get("restaurant_id").getAsString());
                JsonObject code = topupCode(r, e.getAsJsonObject().get("topup_id").getAsString());
                if (code != null) list.add(topupEntry(r, code, date));
            }
            return list;
        });
    }

    /** The top-up code "id" that the restaurant sells, or null. */
    private static JsonObject topupCode(JsonObject r, String id) {
        for (JsonElement t : r.getAsJsonArray("topup_codes")) {
            if (t.getAsJsonObject().get("id").getAsString().equals(id)) return t.getAsJsonObject();
        }
        return null;
    }

    /** TopUpHistoryData: a top-up code the user holds, paid and not used yet. */
    private synchronized JsonObject topupEntry(JsonObject r, JsonObject code, String date) {
        JsonObject h = new JsonObject();
        h.addProperty("id", String.format(Locale.US, "TU%06d", nextTransaction++));
        h.addProperty("created_date", date);
        h.addProperty("restaurant_id", r.get("id").getAsString());
        h.addProperty("restaurant_name", r.get("name").getAsString());
        h.addProperty("credit_value", money(code.get("credit").getAsDouble()));
        h.addProperty("paid_amount", money(code.get("codes_discount_price").getAsDouble()));
        h.addProperty("discount_amount", money(code.get("credit").getAsDouble() - code.get("codes_discount_price").getAsDouble()));
        h.addProperty("used_amount", money(0));
        return h;
    }

    /**
     * CodesOrderPlacedResponse: buys top-up code product_id of restaurant rest_id with a saved card
     * (the overview's Top up sheet). Its credit joins the user's codes balance there and the top-up
     * history; the answer carries the new balance.
     */
    private synchronized JsonObject buyTopup(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = restaurant(req.require("rest_id"));
        JsonObject b = r == null ? null : branch(r.get("id").getAsString(), req.require("branch_id"));
        JsonObject code = b == null ? null : topupCode(r, req.require("product_id"));
        if (code == null) return StubServer.error("This top-up is not available.");
        if (wallet.card(u.apiId, req.get("card_id") == null ? "" : req.get("card_id")) == null) {
            return StubServer.error("Please choose a saved card.");
        }
        String date = new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date());
        JsonObject entry = topupEntry(r, code, date);
        topupsOf(u.apiId).add(entry);
        wallet.earn(u.apiId, code.get("codes_discount_price").getAsDouble(), "Dining codes top-up: " + r.get("name").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("restaurant_name", r.get("name").getAsString());
        d.addProperty("branch_name", b.get("location_name").getAsString());
        d.addProperty("total_amount", entry.get("paid_amount").getAsString());
        d.addProperty("discount_amount", entry.get("discount_amount").getAsString());
        d.addProperty("trans_date", date);
        d.addProperty("transaction_id", entry.get("id").getAsString());
        d.addProperty("trans_refer", entry.get("id").getAsString());
        d.addProperty("remaining_balance", money(balance(u.apiId, r.get("id").getAsString())));
        JsonObject o = StubServer.ok();
        o.addProperty("success_message", entry.get("credit_value").getAsString() + " AED added to your codes balance at " + r.get("name").getAsString() + ".");
        o.add("order_details", d);
        return o;
    }

    /** What is left of the user's top-up codes at the restaurant. */
    private synchronized double balance(String apiId, String restId) {
        double left = 0;
        for (JsonObject t : topupsOf(apiId)) {
            if (t.get("restaurant_id").getAsString().equals(restId)) {
                left += t.get("credit_value").getAsDouble() - t.get("used_amount").getAsDouble();
            }
        }
        return left;
    }

    /** VerifyCodesBalanceResponse: how redeem_amount at branch id2 of restaurant "id" comes off the codes balance. */
    private synchronized JsonObject verifyBalance(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject r = restaurant(req.require("id"));
        JsonObject b = r == null ? null : branch(r.get("id").getAsString(), req.require("id2"));
        if (b == null) return StubServer.error("This restaurant is not available.");
        double amount = amount(req.require("redeem_amount"));
        if (amount <= 0) return StubServer.error("Please enter the amount to redeem.");
        double balance = balance(u.apiId, r.get("id").getAsString());
        if (amount > balance) {
            return StubServer.error("Your codes balance at " + r.get("name").getAsString() + " is " + money(balance) + " AED.");
        }
        JsonObject v = new JsonObject();
        v.addProperty("transaction_code", Long.toHexString(Double.doubleToLongBits(Math.random())).substring(0, 8).toUpperCase(Locale.US));
        v.addProperty("balance_before_deduction", money(balance));
        v.addProperty("redeem_amount", money(amount));
        v.addProperty("deducted_balance", money(amount));
        v.addProperty("card_deduction_amount", money(0));
        v.addProperty("available_balance", money(balance - amount));
        JsonObject pending = v.deepCopy();
        pending.addProperty("api_id", u.apiId);
        pending.addProperty("rest_id", r.get("id").getAsString());
        pending.addProperty("branch_id", b.get("id").getAsString());
        redeeming.put(v.get("transaction_code").getAsString(), pending);
        JsonObject o = StubServer.ok();
        o.add("results", v);
        return o;
    }

    /** CodesOrderPlacedResponse: takes a verified redemption off the codes balance, oldest top-up first. */
    private synchronized JsonObject redeem(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonObject v = redeeming.get(req.require("transaction_code"));
        if (v == null || !v.get("api_id").getAsString().equals(u.apiId)
                || !v.get("rest_id").getAsString().equals(req.get("rest_id"))
                || !v.get("branch_id").getAsString().equals(req.get("branch_id"))
                || amount(req.require("redeem_amount")) != v.get("redeem_amount").getAsDouble()) {
            return StubServer.error("Please verify the amount again.");
        }
        String restId = v.get("rest_id").getAsString();
        double amount = v.get("redeem_amount").getAsDouble();
        if (amount > balance(u.apiId, restId)) return StubServer.error("Your codes balance is too low for this amount.");
        redeeming.remove(req.get("transaction_code"));
        double left = amount;
        for (JsonObject t : topupsOf(u.apiId)) {
            if (left <= 0 || !t.get("restaurant_id").getAsString().equals(restId)) continue;
            double used = t.get("used_amount").getAsDouble();
            double take = Math.min(left, t.get("credit_value").getAsDouble() - used);
            t.addProperty("used_amount", money(used + take));
            left -= take;
        }
        JsonObject r = restaurant(restId);
        JsonObject b = branch(restId, v.get("branch_id").getAsString());
        JsonObject d = new JsonObject();
        d.addProperty("restaurant_name", r.get("name").getAsString());
        d.addProperty("branch_name", b.get("location_name").getAsString());
        d.addProperty("total_amount", money(amount));
        d.addProperty("discount_amount", money(0));
        d.addProperty("trans_date", new SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.US).format(new Date()));
        d.addProperty("transaction_id", String.format(Locale.US, "RD%06d", nextTransaction++));
        d.addProperty("trans_refer", v.get("transaction_code").getAsString());
        d.addProperty("remaining_balance", money(balance(u.apiId, restId)));
        JsonObject o = StubServer.ok();
        o.addProperty("success_message", money(amount) + " AED paid from your codes balance.");
        o.add("order_details", d);
        return o;
    }

    /** TopUpHistoryResponse: the user's top-up codes, with how much of each is used. */
    private synchronized JsonObject topupHistory(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        JsonArray arr = new JsonArray();
        for (JsonObject t : topupsOf(u.apiId)) arr.add(t.deepCopy());
        return results(arr);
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

    /** The restaurant's reviews: those posted here, latest first, then those of its data. */
    private List<JsonObject> restaurantReviews(JsonObject r) {
        List<JsonObject> all = new ArrayList<>(reviews.getOrDefault(r.get("id").getAsString(), List.of()));
        for (JsonElement e : r.getAsJsonArray("reviews")) {
            JsonObject d = e.getAsJsonObject();
            JsonObject review = new JsonObject();
            review.addProperty("full_name", d.get("full_name").getAsString());
            review.addProperty("rating", d.get("rating").getAsString());
            review.addProperty("description", d.get("description").getAsString());
            review.addProperty("date", d.get("date").getAsString());
            review.add("review_images", new JsonArray());
            review.add("like_list", tagList(d.has("likes") ? d.get("likes").getAsString() : ""));
            review.add("dislike_list", tagList(d.has("dislikes") ? d.get("dislikes").getAsString() : ""));
            all.add(review);
        }
        return all;
    }

    /**
     * CodeReviewResponse: the restaurant's reviews and, when the user is named (api_id), the
     * user's codes there not reviewed yet. The restaurant screen's reviews tab names no user.
     */
    private JsonObject reviewList(StubServer.Request req) {
        StubServer.User u = req.get("api_id") == null ? null : users.apply(req);
        String restId = req.require("rest_id");
        JsonObject r = restaurant(restId);
        if (r == null) return StubServer.error("This restaurant is not available.");
        JsonArray posted = new JsonArray();
        for (JsonObject p : restaurantReviews(r)) posted.add(p);
        JsonArray pending = new JsonArray();
        for (JsonObject p : u == null ? List.<JsonObject>of() : pendingReviews.getOrDefault(u.apiId, List.of())) {
            if (p.get("rest_id").getAsString().equals(restId)) pending.add(p);
        }
        JsonObject summary = new JsonObject();
        summary.add("likes_summary", tagSummary(posted, "like_list"));
        summary.add("dislikes_summary", tagSummary(posted, "dislike_list"));
        JsonObject data = new JsonObject();
        data.add("summary", summary);
        data.add("reviews", posted);
        data.add("arrPending", pending);
        JsonObject o = StubServer.ok();
        o.add("results", data);
        return o;
    }

    /** [{"name": tag}] of a comma list of tag names. */
    private static JsonArray tagList(String names) {
        JsonArray arr = new JsonArray();
        for (String name : ids(names)) {
            JsonObject t = new JsonObject();
            t.addProperty("name", name);
            arr.add(t);
        }
        return arr;
    }

    /** LikesSummary: each tag the reviews name under key, with how many reviews name it, most named first. */
    private static JsonArray tagSummary(JsonArray reviews, String key) {
        Map<String, Integer> counts = new java.util.LinkedHashMap<>();
        for (JsonElement r : reviews) {
            for (JsonElement t : r.getAsJsonObject().getAsJsonArray(key)) {
                counts.merge(t.getAsJsonObject().get("name").getAsString(), 1, Integer::sum);
            }
        }
        JsonArray arr = new JsonArray();
        counts.entrySet().stream().sorted((a, b) -> b.getValue() - a.getValue()).forEach(e -> {
            JsonObject t = new JsonObject();
            t.addProperty("name", e.getKey());
            t.addProperty("count", e.getValue());
            arr.add(t);
        });
        return arr;
    }

    /** ReviewTagResponse: the tags the review form offers for what the user liked and disliked. */
    private JsonObject reviewTags(StubServer.Request req) {
        users.apply(req);
        JsonObject results = new JsonObject();
        results.add("like_list", tagList(String.join(",", strings(reviewTagsData.getAsJsonArray("likes")))));
        results.add("dislike_list", tagList(String.join(",", strings(reviewTagsData.getAsJsonArray("dislikes")))));
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    private static List<String> strings(JsonArray arr) {
        List<String> out = new ArrayList<>();
        arr.forEach(e -> out.add(e.getAsString()));
        return out;
    }

    /**
     * A review of a code restaurant from the review form: its stars and the tags the user liked
     * and disliked. It takes the place of the user's latest pending review there, if any, and is
     * listed for the restaurant.
     */
    private JsonObject addReview(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String restId = req.require("rest_id");
        double rating = amount(req.get("rating") == null ? "" : req.get("rating"));
        if (rating < 1 || rating > 5) return StubServer.error("Please choose a rating.");
        List<JsonObject> pending = pendingReviews.getOrDefault(u.apiId, new ArrayList<>());
        synchronized (pending) {
            pending.stream().filter(p -> p.get("rest_id").getAsString().equals(restId)).findFirst().ifPresent(pending::remove);
        }
        JsonObject review = new JsonObject();
        review.addProperty("full_name", u.name.isEmpty() ? "Guest" : u.name);
        review.addProperty("rating", rating == Math.rint(rating) ? String.valueOf((int) rating) : String.valueOf(rating));
        review.addProperty("description", "");
        review.addProperty("date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
        review.add("review_images", new JsonArray());
        review.add("like_list", tagList(req.get("like_list")));
        review.add("dislike_list", tagList(req.get("unlike_list")));
        reviews.computeIfAbsent(restId, k -> new ArrayList<>()).add(0, review);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Thank you for your review.");
        return o;
    }

    /** Rates a code the user bought (order_id of a pending review); the review is listed for the restaurant. */
    private JsonObject postReview(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String restId = req.require("rest_id");
        String orderId = req.require("order_id");
        double rating = amount(req.require("rating"));
        if (rating < 1) return StubServer.error("Please choose a rating.");
        boolean owned = pendingReviews.getOrDefault(u.apiId, new ArrayList<>())
                .removeIf(p -> p.get("order_id").getAsString().equals(orderId) && p.get("rest_id").getAsString().equals(restId));
        if (!owned) return StubServer.error("This code is already reviewed.");
        JsonObject review = new JsonObject();
        review.addProperty("full_name", u.name.isEmpty() ? "Guest" : u.name);
        // Stars are whole ("4"); the review rows add their own ".0".
        review.addProperty("rating", rating == Math.rint(rating) ? String.valueOf((int) rating) : String.valueOf(rating));
        review.addProperty("description", req.get("description") == null ? "" : req.get("description"));
        review.addProperty("date", new SimpleDateFormat("dd MMM yyyy", Locale.US).format(new Date()));
        review.add("review_images", new JsonArray());
        review.add("like_list", new JsonArray());
        review.add("dislike_list", new JsonArray());
        reviews.computeIfAbsent(restId, k -> new ArrayList<>()).add(0, review);
        JsonObject o = StubServer.ok();
        o.addProperty("message", "Thank you for your review.");
        return o;
    }
}
