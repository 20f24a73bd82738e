/*
 * The stand-in server's browsing side: delivery locations by position, recent locations, the
 * delivery home's rows and filters, search, and the multi-service home. Restaurants, cities and
 * locations come from the data files; what each user picked (recent locations, recent searches,
 * home quick links) is kept while the server runs. Saved addresses and favourites are Shop's: they
 * are read through Shop's routes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

/**
 * Answers the app's browsing routes by filtering and reshaping the restaurants, cities and
 * locations of the shared data and home.json, and by reusing other parts' routes. register both
 * adds its own handlers and wraps handlers already in the map (address saving, the restaurant
 * lists, setting the current location), so it must run after those are registered. call() looks
 * routes up only when a request arrives, so order history, order details and the address list just
 * need to be present by then. The recent searches and recent locations of each api_id are kept in
 * the two maps, newest first and capped at MAX_RECENT, and each list is locked while it is read or
 * changed.
 */
final class Browse {
    private static final int MAX_RECENT = 5;
    /** How far (in degrees) from a location's centre a point still lies in that location. */
    private static final double LOCATION_RADIUS = 0.1;

    private final StubServer.Data data;
    /** Shop gives a restaurant as the restaurant lists show it. */
    private final Shop shop;
    /** home.json: the sort filters, the restaurants' offers and the top banners of each city. */
    private final JsonObject home;
    private final Function<StubServer.Request, StubServer.User> users;
    private Map<String, Function<StubServer.Request, JsonObject>> routes;

    /** The queries each user (api_id) searched, latest first. */
    private final Map<String, LinkedList<String>> recentQueries = new ConcurrentHashMap<>();
    /** Location ids each user (api_id) chose, latest first. */
    private final Map<String, LinkedList<String>> recentLocations = new ConcurrentHashMap<>();

    Browse(StubServer.Data data, Shop shop, Function<StubServer.Request, StubServer.User> users) {
        this.data = data;
        this.shop = shop;
        this.users = users;
        try {
            home = JsonParser.parseString(Files.readString(data.dir.resolve("home.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        this.routes = routes;
        routes.put("api/v1/get_recent_locations", this::recentLocations);
        routes.put("users/v3/get_recent_location", this::recentLocations);
        for (String p : new String[] {"api/v1/get_location_by_coordinates", "api/v1/get_location_by_lat_lng",
                "api/v1/get_location_from_coordinates", "api/v1/find_location"}) {
            routes.put(p, this::locationsNear);
        }
        Function<StubServer.Request, JsonObject> saveAddress = routes.get("api/v1/add_edit_address");
        routes.put("api/v1/add_edit_address", req -> savedAddress(req, saveAddress));
        for (String p : new String[] {"api/v1/get_restaurant_list", "api/v1/get_restaurants_list",
                "restaurants/v3/get_delivery_list_v2", "api/v1/get_favorite_restaurants", "api/v1/get_pickup_favorite_restaurants"}) {
            Function<StubServer.Request, JsonObject> list = routes.get(p);
            routes.put(p, req -> withOffers(list.apply(req), req.base));
        }
        routes.put("api/v1/get_filter_list", this::filters);
        routes.put("api/v1/get_cuisine_filters", req -> servedFilters(req, data.cuisines, "cuisines"));
        routes.put("api/v1/get_food_type_filters", req -> servedFilters(req, data.foodTypes, "food_types"));
        routes.put("api/v1/get_filtered_restaurants", this::filteredRestaurants);
        routes.put("api/v1/get_choice_restaurants", this::filteredRestaurants);
        routes.put("api/v1/get_filtered_pickup_list", this::filteredPickup);
        routes.put("api/v1/search_restaurants", this::search);
        routes.put("api/v1/search_horizontal", this::searchCarousels);
        routes.put("api/v1/recent_searches", this::recentSearches);
        routes.put("api/v1/get_home_data", this::homeData);
        routes.put("api/v1/get_brands", this::brands);
        routes.put("api/v1/get_offers", this::offers);
        routes.put("api/v1/get_trending_brands", this::brands);
        routes.put("api/v1/get_sponsored_offers", this::offers);
        routes.put("order/v4/recent_orders_v1", this::recentOrders);
        routes.put("api/v1/get_filters", this::filters);
        routes.put("api/v1/get_top_banners", this::topBanners);
        routes.put("api/v1/get_top_restaurants", this::topRestaurants);
        routes.put("api/v1/get_favourite_choices", this::favouriteChoices);
        routes.put("api/v1/get_everyone_favorites", this::everyoneFavourites);
        Function<StubServer.Request, JsonObject> setLocation = routes.get("users/v3/set_current_location");
        routes.put("users/v3/set_current_location", req -> rememberLocation(req, setLocation));
    }

    // ---- helpers ----

    private static String first(StubServer.Request req, String... keys) {
        for (String k : keys) {
            String v = req.get(k);
            if (v != null && !v.isEmpty() && !"null".equals(v)) return v;
        }
        return null;
    }

    /** The answer of another part's route for the same request. */
    private JsonObject call(String path, StubServer.Request req) {
        return routes.get(path).apply(req);
    }

    private static List<String> strings(JsonArray arr) {
        List<String> out = new ArrayList<>();
        for (JsonElement e : arr) out.add(e.getAsString());
        return out;
    }

    /** The restaurants delivering to the location (all when it is null), in file order. */
    private List<JsonObject> restaurantsIn(String locationId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.restaurants) {
            JsonObject r = e.getAsJsonObject();
            if (locationId == null || strings(r.getAsJsonArray("locations")).contains(locationId)) out.add(r);
        }
        return out;
    }

    private String cuisineNames(JsonObject r) {
        List<String> names = new ArrayList<>();
        for (String id : strings(r.getAsJsonArray("cuisines"))) {
            for (JsonElement c : data.cuisines) {
                if (c.getAsJsonObject().get("id").getAsString().equals(id)) names.add(c.getAsJsonObject().get("name").getAsString());
            }
        }
        return String.join(", ", names);
    }

    /** The restaurant's offer text from home.json, or null. */
    private String offerOf(JsonObject r) {
        for (JsonElement e : home.getAsJsonArray("offers")) {
            if (e.getAsJsonObject().get("restaurant_id").getAsString().equals(r.get("id").getAsString())) {
                return e.getAsJsonObject().get("offer").getAsString();
            }
        }
        return null;
    }

    /** The restaurant's discount in percent from home.json (0 without one). */
    private int percentOff(JsonObject r) {
        for (JsonElement e : home.getAsJsonArray("offers")) {
            JsonObject o = e.getAsJsonObject();
            if (o.get("restaurant_id").getAsString().equals(r.get("id").getAsString())) return o.get("percent").getAsInt();
        }
        return 0;
    }

    private static JsonObject results(JsonArray results, String title) {
        JsonObject o = StubServer.ok();
        if (title != null) o.addProperty("title", title);
        o.add("results", results);
        return o;
    }

    // ---- delivery home ----

    /**
     * Shop's restaurant list (or favourites) with each restaurant's offer (offer_text, empty without
     * one) and its profile images (URLs under this server's media/).
     */
    private JsonObject withOffers(JsonObject list, String base) {
        if (!list.has("results")) return list;
        for (JsonElement e : list.getAsJsonArray("results")) {
            JsonObject r = e.getAsJsonObject();
            JsonObject source = data.restaurant(r.get("id").getAsString());
            String offer = source == null ? null : offerOf(source);
            if (!r.has("offer_text")) r.addProperty("offer_text", offer == null ? "" : offer);
            if (source != null) r.addProperty("offer", String.valueOf(percentOff(source)));
            if (source != null) {
                JsonArray images = new JsonArray();
                for (String path : strings(source.getAsJsonArray("profile_images"))) images.add(base + "media/" + path);
                r.add("profile_images", images);
            }
        }
        return list;
    }

    /** BrandsResponse: the restaurants delivering to "value", each as a brand card. */
    private JsonObject brands(StubServer.Request req) {
        users.apply(req);
        JsonArray out = new JsonArray();
        for (JsonObject r : restaurantsIn(first(req, "value"))) {
            JsonObject b = new JsonObject();
            b.addProperty("id", r.get("id").getAsString());
            b.addProperty("restaurant_id", r.get("id").getAsString());
            b.addProperty("name", r.get("name").getAsString());
            b.addProperty("image_path", "");
            out.add(b);
        }
        return results(out, "Trending brands");
    }

    /** OffersResponse: the restaurants delivering to "value" that have an offer. */
    private JsonObject offers(StubServer.Request req) {
        users.apply(req);
        JsonArray out = new JsonArray();
        for (JsonObject r : restaurantsIn(first(req, "value"))) {
            String offer = offerOf(r);
            if (offer == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("restaurant_id", r.get("id").getAsString());
            o.addProperty("restaurant_name", r.get("name").getAsString());
            o.addProperty("cuisine_name", cuisineNames(r));
            o.addProperty("offer", String.valueOf(percentOff(r)));
            o.addProperty("deals_on", 1);
            o.addProperty("delivery_charge", r.get("delivery_fee").getAsString());
            o.addProperty("minimum_price", r.get("min_order").getAsString());
            o.addProperty("max_delivery_time", r.get("max_time").getAsString());
            o.addProperty("ratings", r.get("ratings").getAsString());
            o.addProperty("location_name", r.get("address").getAsString());
            o.addProperty("rest_distance", kmFrom(r, first(req, "value")));
            o.addProperty("image_path", "");
            o.addProperty("live_tracking", 0);
            out.add(o);
        }
        return results(out, "Offers");
    }

    /** FilterListResponse: the sort options the restaurant lists understand (sort_key values). */
    private JsonObject filters(StubServer.Request req) {
        return results(home.getAsJsonArray("filters").deepCopy(), null);
    }

    /**
     * FilterResponse: the entries of {@code all} (cuisines or food types) that a restaurant at
     * "value" lists under {@code key}, each as label (name) and value (id).
     */
    private JsonObject servedFilters(StubServer.Request req, JsonArray all, String key) {
        List<JsonObject> here = restaurantsIn(first(req, "value"));
        JsonArray out = new JsonArray();
        for (JsonElement e : all) {
            JsonObject c = e.getAsJsonObject();
            for (JsonObject r : here) {
                if (!strings(r.getAsJsonArray(key)).contains(c.get("id").getAsString())) continue;
                JsonObject f = new JsonObject();
                f.addProperty("label", c.get("name").getAsString());
                f.addProperty("value", c.get("id").getAsString());
                out.add(f);
                break;
            }
        }
        return results(out, null);
    }

    /**
     * RestaurantListResponse: the restaurants at "value" narrowed by the filter screen's choices
     * (none for a choice without filters): any of cuisine_ids, any of food_type, free delivery
     * (delfee 1), a minimum order up to min_order, an offer (deals 1), and search_text in the name
     * or cuisines.
     */
    private JsonObject filteredRestaurants(StubServer.Request req) {
        return filtered(req, "cuisine_ids", "food_type", "delfee", "min_order", "deals");
    }

    /** The pickup list's filters (cuisine ids, food types, free delivery, minimum order, deals) under its own names. */
    private JsonObject filteredPickup(StubServer.Request req) {
        return filtered(req, "ids", "type", "delivery", "order", "deal");
    }

    private JsonObject filtered(StubServer.Request req, String cuisineKey, String typeKey, String delKey, String minKey, String dealKey) {
        List<String> cuisines = req.values.getOrDefault(cuisineKey, List.of());
        List<String> foodTypes = req.values.getOrDefault(typeKey, List.of());
        String minOrder = first(req, minKey);
        String search = first(req, "search_text");
        JsonArray kept = new JsonArray();
        for (JsonObject r : restaurantsIn(first(req, "value"))) {
            if (!cuisines.isEmpty() && strings(r.getAsJsonArray("cuisines")).stream().noneMatch(cuisines::contains)) continue;
            if (!foodTypes.isEmpty() && strings(r.getAsJsonArray("food_types")).stream().noneMatch(foodTypes::contains)) continue;
            if ("1".equals(first(req, delKey)) && r.get("delivery_fee").getAsDouble() > 0) continue;
            if (minOrder != null && !minOrder.isEmpty() && !"0".equals(minOrder) && r.get("min_order").getAsDouble() > Double.parseDouble(minOrder)) continue;
            if ("1".equals(first(req, dealKey)) && offerOf(r) == null) continue;
            if (search != null && !(r.get("name").getAsString() + " " + cuisineNames(r)).toLowerCase(Locale.ROOT)
                    .contains(search.toLowerCase(Locale.ROOT))) continue;
            kept.add(shop.restaurantData(r, first(req, "api_id")));
        }
        return withOffers(results(kept, "Restaurants"), req.base);
    }

    /** TopBannerResponse: the banners of the city ("id"). */
    private JsonObject topBanners(StubServer.Request req) {
        users.apply(req);
        String cityId = first(req, "id");
        JsonArray out = new JsonArray();
        for (JsonElement e : home.getAsJsonArray("banners")) {
            JsonObject b = e.getAsJsonObject();
            if (cityId != null && !strings(b.getAsJsonArray("cities")).contains(cityId)) continue;
            JsonObject c = b.deepCopy();
            c.remove("cities");
            out.add(c);
        }
        return results(out, null);
    }

    /**
     * TopRestaurantResponse: the best-rated restaurants delivering to "value"; param1 (or param2
     * with api_id) is how many, the next parameter the offset.
     */
    private JsonObject topRestaurants(StubServer.Request req) {
        boolean withUser = req.get("api_id") != null;
        String count = first(req, withUser ? "param2" : "param1");
        String from = first(req, withUser ? "param3" : "param2");
        List<JsonObject> list = restaurantsIn(first(req, "value"));
        list.sort(Comparator.comparingDouble((JsonObject r) -> r.get("ratings").getAsDouble()).reversed());
        int start = from == null ? 0 : Integer.parseInt(from);
        int n = count == null ? list.size() : Integer.parseInt(count);
        JsonArray out = new JsonArray();
        for (int i = start; i < list.size() && out.size() < n; i++) {
            JsonObject r = list.get(i);
            JsonObject t = new JsonObject();
            t.addProperty("restaurant_id", r.get("id").getAsString());
            t.addProperty("restaurant_name", r.get("name").getAsString());
            t.addProperty("cuisine_name", cuisineNames(r));
            t.addProperty("delivery_charge", r.get("delivery_fee").getAsString());
            t.addProperty("max_delivery_time", r.get("max_time").getAsString());
            t.addProperty("ratings", r.get("ratings").getAsString());
            t.addProperty("distance", "");
            t.addProperty("restaurant_image", "");
            out.add(t);
        }
        JsonObject o = results(out, "Top restaurants");
        o.addProperty("sub_title", "Best rated near you");
        return o;
    }

    /** FavouriteChoiceResponse: the cuisines served at "value", each with its number of places. */
    private JsonObject favouriteChoices(StubServer.Request req) {
        users.apply(req);
        List<JsonObject> here = restaurantsIn(first(req, "value"));
        JsonArray out = new JsonArray();
        for (JsonElement e : data.cuisines) {
            JsonObject c = e.getAsJsonObject();
            int places = 0;
            for (JsonObject r : here) {
                if (strings(r.getAsJsonArray("cuisines")).contains(c.get("id").getAsString())) places++;
            }
            if (places == 0) continue;
            JsonObject f = new JsonObject();
            f.addProperty("id", c.get("id").getAsString());
            f.addProperty("name", c.get("name").getAsString());
            f.addProperty("parameter", "cuisines");
            f.addProperty("places_count", places);
            f.addProperty("image_path", req.base + "media/cuisines/" + c.get("id").getAsString() + ".png");
            out.add(f);
        }
        return results(out, "Favourite choices");
    }

    /** EveryOneFavoriteResponse: the restaurants delivering to "value", best rated first. */
    private JsonObject everyoneFavourites(StubServer.Request req) {
        users.apply(req);
        List<JsonObject> list = restaurantsIn(first(req, "value"));
        list.sort(Comparator.comparingDouble((JsonObject r) -> r.get("ratings").getAsDouble()).reversed());
        JsonArray out = new JsonArray();
        for (JsonObject r : list) {
            JsonObject f = new JsonObject();
            f.addProperty("id", r.get("id").getAsString());
            f.addProperty("name", r.get("name").getAsString());
            f.addProperty("rating", r.get("ratings").getAsString());
            f.addProperty("offer", String.valueOf(percentOff(r)));
            f.addProperty("delivery_charge", r.get("delivery_fee").getAsString());
            f.addProperty("restaurant_image", "");
            out.add(f);
        }
        return results(out, "Everyone's favourites");
    }

    /**
     * RecentOrderResponse: the user's orders (Shop's order history, latest first) from restaurants
     * serving "loc_id", each with its restaurant (menu_id), item names and total.
     */
    private JsonObject recentOrders(StubServer.Request req) {
        users.apply(req);
        List<JsonObject> here = restaurantsIn(first(req, "loc_id"));
        JsonArray orders = call("order/v3/order_history", req).getAsJsonArray("results");
        JsonArray out = new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            req.params.put("order_id", orders.get(i).getAsJsonObject().get("order_id").getAsString());
            JsonObject details = call("api/v1/get_order_details", req);
            JsonObject m = details.getAsJsonObject("order_master");
            if (here.stream().noneMatch(r -> r.get("id").getAsString().equals(m.get("restaurant_id").getAsString()))) continue;
            List<String> names = new ArrayList<>();
            for (JsonElement d : details.getAsJsonArray("order_details")) names.add(d.getAsJsonObject().get("item_name").getAsString());
            JsonObject o = new JsonObject();
            o.addProperty("order_id", m.get("id").getAsString());
            o.addProperty("menu_id", m.get("restaurant_id").getAsString());
            o.addProperty("rest_name", m.get("rest_name").getAsString());
            o.addProperty("rest_location", m.get("rest_location").getAsString());
            o.addProperty("rest_image", "");
            o.addProperty("items_name", String.join(",", names));
            o.addProperty("total_items", orders.get(i).getAsJsonObject().get("total_items").getAsString());
            o.addProperty("total_price", m.get("total_amount").getAsString());
            o.addProperty("created_date", m.get("order_time").getAsString());
            out.add(o);
        }
        JsonObject o = results(out, "Order again");
        o.addProperty("message", out.size() == 0 ? "No orders yet" : "");
        return o;
    }

    // ---- multi-service home ----

    private JsonObject restaurantCard(JsonObject r, String locationId) {
        JsonObject c = new JsonObject();
        c.addProperty("restaurant_id", r.get("id").getAsString());
        c.addProperty("restaurant_name", r.get("name").getAsString());
        c.addProperty("cuisine", cuisineNames(r));
        c.addProperty("delivery_charge", r.get("delivery_fee").getAsString());
        c.addProperty("minimum_price", r.get("min_order").getAsString());
        c.addProperty("max_delivery_time", r.get("max_time").getAsString());
        c.addProperty("ratings", r.get("ratings").getAsString());
        c.addProperty("location_name", r.get("address").getAsString());
        c.addProperty("offer", String.valueOf(percentOff(r)));
        c.addProperty("rest_distance", kmFrom(r, locationId));
        c.addProperty("image_path", "");
        return c;
    }

    /**
     * HomeResponse: the city's ("id") banners, the restaurants delivering to "location_id" (new
     * on the app: last in the data file first), those with offers, and the restaurants of the
     * user's own orders (from Shop's order history), latest first.
     */
    private JsonObject homeData(StubServer.Request req) {
        users.apply(req);
        String location = first(req, "location_id", "value");
        JsonObject r = new JsonObject();
        JsonObject banners = new JsonObject();
        banners.add("results", topBanners(req).getAsJsonArray("results"));
        r.add("homebanners", banners);

        List<JsonObject> here = restaurantsIn(location);
        JsonArray newest = new JsonArray();
        JsonArray discounted = new JsonArray();
        for (int i = here.size() - 1; i >= 0; i--) {
            JsonObject card = restaurantCard(here.get(i), location);
            card.addProperty("live_tracking", 0);
            newest.add(card);
            if (offerOf(here.get(i)) != null) discounted.add(restaurantCard(here.get(i), location));
        }
        JsonObject featured = new JsonObject();
        featured.addProperty("title", "New on the app");
        featured.add("featured_restaurant_data", newest);
        r.add("newrestaurants", featured);
        JsonObject discount = new JsonObject();
        discount.add("discount_restaurant_data", discounted);
        r.add("discountrestaurant", discount);

        JsonArray recent = new JsonArray();
        List<String> seen = new ArrayList<>();
        JsonObject history = call("order/v3/order_history", req);
        JsonArray orders = history.has("results") && history.get("results").isJsonArray() ? history.getAsJsonArray("results") : new JsonArray();
        for (int i = orders.size() - 1; i >= 0; i--) {
            JsonObject order = orders.get(i).getAsJsonObject();
            for (JsonElement e : data.restaurants) {
                JsonObject rest = e.getAsJsonObject();
                if (!rest.get("name").getAsString().equals(order.get("rest_name").getAsString()) || seen.contains(rest.get("id").getAsString())) continue;
                seen.add(rest.get("id").getAsString());
                JsonObject o = new JsonObject();
                o.addProperty("restaurant_id", rest.get("id").getAsString());
                o.addProperty("restaurant_name", rest.get("name").getAsString());
                o.addProperty("order_date", order.get("order_time").getAsString());
                o.addProperty("ratings", rest.get("ratings").getAsString());
                o.addProperty("offer", String.valueOf(percentOff(rest)));
                o.addProperty("rest_distance", kmFrom(rest, location));
                o.addProperty("image_path", "");
                recent.add(o);
            }
        }
        JsonObject recentOrders = new JsonObject();
        recentOrders.add("recent_order_data", recent);
        r.add("recentorders", recentOrders);
        JsonObject o = StubServer.ok();
        o.add("results", r);
        return o;
    }

    // ---- search ----

    /** The dish of the restaurant's menu whose name contains the query (lower case), or null. */
    private static JsonObject dishMatching(JsonObject r, String query) {
        for (JsonElement e : r.getAsJsonArray("menu")) {
            if (e.getAsJsonObject().get("name").getAsString().toLowerCase(Locale.ROOT).contains(query)) return e.getAsJsonObject();
        }
        return null;
    }

    /** The restaurants delivering to the location whose name, cuisine or a dish matches the query. */
    private List<JsonObject> matching(String locationId, String query) {
        String q = query == null ? "" : query.toLowerCase(Locale.ROOT).trim();
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject r : restaurantsIn(locationId)) {
            if (r.get("name").getAsString().toLowerCase(Locale.ROOT).contains(q)
                    || cuisineNames(r).toLowerCase(Locale.ROOT).contains(q) || dishMatching(r, q) != null) {
                out.add(r);
            }
        }
        return out;
    }

    private static void sort(List<JsonObject> list, String key) {
        if ("rating".equals(key)) {
            list.sort(Comparator.comparingDouble((JsonObject r) -> r.get("ratings").getAsDouble()).reversed());
        } else if ("delivery_time".equals(key)) {
            list.sort(Comparator.comparingInt((JsonObject r) -> r.get("max_time").getAsInt()));
        } else if ("min_order".equals(key)) {
            list.sort(Comparator.comparingDouble((JsonObject r) -> r.get("min_order").getAsDouble()));
        } else if ("name".equals(key)) {
            list.sort(Comparator.comparing((JsonObject r) -> r.get("name").getAsString(), String.CASE_INSENSITIVE_ORDER));
        }
    }

    private JsonObject searchData(JsonObject r, String query) {
        JsonObject d = new JsonObject();
        d.addProperty("id", r.get("id").getAsString());
        d.addProperty("main_type", "restaurant");
        d.addProperty("rest_name", r.get("name").getAsString());
        d.addProperty("label", r.get("name").getAsString());
        d.addProperty("value", r.get("id").getAsString());
        d.addProperty("menu_id", r.get("menu_id").getAsString());
        d.addProperty("cuisines", cuisineNames(r));
        d.addProperty("cuisine_name", cuisineNames(r));
        d.addProperty("located_in", r.get("address").getAsString());
        d.addProperty("available_time", r.get("timing").getAsString());
        d.addProperty("total_rating", r.get("ratings").getAsString());
        d.addProperty("nos_rating", "0");
        d.addProperty("delivery_charge", r.get("delivery_fee").getAsString());
        d.addProperty("delivery_time", r.get("max_time").getAsString());
        d.addProperty("distance", "");
        d.addProperty("image", "");
        d.addProperty("rest_logo", "");
        String offer = offerOf(r);
        d.addProperty("rest_offer", String.valueOf(percentOff(r)));
        d.addProperty("offer", String.valueOf(percentOff(r)));
        JsonObject dish = query == null ? null : dishMatching(r, query.toLowerCase(Locale.ROOT).trim());
        if (dish != null) {
            d.addProperty("food_id", dish.get("id").getAsString());
            d.addProperty("desc_food", dish.get("name").getAsString());
            d.addProperty("price", String.format(Locale.US, "%.2f", dish.get("price").getAsDouble()));
            d.addProperty("actual_price", String.format(Locale.US, "%.2f", dish.get("price").getAsDouble()));
            d.addProperty("discount_perc", "0");
        }
        return d;
    }

    /**
     * RestSearchResponse: the restaurants at location_id matching "query" (by name, cuisine or
     * dish), sorted by "sort" and paged by offset ("start,count"). The query becomes the user's
     * latest recent search.
     */
    private JsonObject search(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String query = first(req, "query");
        if (query != null) {
            LinkedList<String> recent = recentQueries.computeIfAbsent(u.apiId, k -> new LinkedList<>());
            synchronized (recent) {
                recent.remove(query);
                recent.addFirst(query);
                while (recent.size() > MAX_RECENT) recent.removeLast();
            }
        }
        List<JsonObject> list = matching(first(req, "location_id", "value"), query);
        sort(list, first(req, "sort"));
        int from = 0;
        int count = Integer.MAX_VALUE;
        String offset = first(req, "offset");
        if (offset != null) {
            String[] p = offset.split(",");
            from = Integer.parseInt(p[0].trim());
            if (p.length > 1) count = Integer.parseInt(p[1].trim());
        }
        JsonArray out = new JsonArray();
        for (int i = from; i < list.size() && out.size() < count; i++) out.add(searchData(list.get(i), query));
        return results(out, null);
    }

    /** SearchHorizontalResponse: the carousels of a search: top offers, top brands, cuisines. */
    private JsonObject searchCarousels(StubServer.Request req) {
        users.apply(req);
        String query = first(req, "query");
        List<JsonObject> list = matching(first(req, "value"), query);
        sort(list, first(req, "sort_value"));
        JsonArray offers = new JsonArray();
        JsonArray brands = new JsonArray();
        JsonArray cuisines = new JsonArray();
        List<String> seen = new ArrayList<>();
        for (JsonObject r : list) {
            if (offerOf(r) != null) offers.add(searchData(r, query));
            brands.add(searchData(r, query));
            for (String id : strings(r.getAsJsonArray("cuisines"))) {
                if (seen.contains(id)) continue;
                seen.add(id);
                for (JsonElement c : data.cuisines) {
                    if (!c.getAsJsonObject().get("id").getAsString().equals(id)) continue;
                    JsonObject d = new JsonObject();
                    d.addProperty("id", id);
                    d.addProperty("main_type", "cuisine");
                    d.addProperty("label", c.getAsJsonObject().get("name").getAsString());
                    d.addProperty("value", id);
                    d.addProperty("cuisine_name", c.getAsJsonObject().get("name").getAsString());
                    cuisines.add(d);
                }
            }
        }
        JsonObject o = StubServer.ok();
        o.addProperty("top_offers_title", "Top offers");
        o.add("top_offers", offers);
        o.addProperty("top_brands_title", "Top brands");
        o.add("top_brands", brands);
        o.addProperty("cuisines_title", "Cuisines");
        o.add("cuisines", cuisines);
        return o;
    }

    /** RestRecentlySearchResponse: the user's latest queries, at most param1 of them. */
    private JsonObject recentSearches(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String max = first(req, "param1");
        int n = max == null ? MAX_RECENT : Integer.parseInt(max);
        JsonArray out = new JsonArray();
        LinkedList<String> recent = recentQueries.computeIfAbsent(u.apiId, k -> new LinkedList<>());
        synchronized (recent) {
            for (String q : recent) {
                if (out.size() == n) break;
                out.add(q);
            }
        }
        return results(out, null);
    }

    // ---- locations ----

    /** Sets the user's location (the server's own route) and remembers it as a recent one. */
    private JsonObject rememberLocation(StubServer.Request req, Function<StubServer.Request, JsonObject> setLocation) {
        JsonObject o = setLocation.apply(req);
        if (o.get("error").getAsInt() == 0) {
            StubServer.User u = users.apply(req);
            LinkedList<String> recent = recentLocations.computeIfAbsent(u.apiId, k -> new LinkedList<>());
            synchronized (recent) {
                recent.remove(u.locationId);
                recent.addFirst(u.locationId);
                while (recent.size() > MAX_RECENT) recent.removeLast();
            }
        }
        return o;
    }

    /**
     * RecentLocationResponse: the locations the user chose lately in the city (city_id), the
     * user's saved addresses in that city, and the cities.
     */
    private JsonObject recentLocations(StubServer.Request req) {
        StubServer.User u = users.apply(req);
        String cityId = first(req, "city_id");
        JsonArray recent = new JsonArray();
        LinkedList<String> ids = recentLocations.computeIfAbsent(u.apiId, k -> new LinkedList<>());
        synchronized (ids) {
            for (String id : ids) {
                JsonObject loc = data.location(id);
                JsonObject city = data.cityOfLocation(id);
                if (loc == null || cityId != null && !city.get("id").getAsString().equals(cityId)) continue;
                JsonObject r = new JsonObject();
                r.addProperty("value", id);
                r.addProperty("label", loc.get("name").getAsString());
                r.addProperty("ar_label", loc.get("ar_name").getAsString());
                r.addProperty("loc_city_id", city.get("id").getAsString());
                r.addProperty("city_name", city.get("name").getAsString());
                r.addProperty("ar_city_name", city.get("ar_name").getAsString());
                recent.add(r);
            }
        }
        JsonArray addresses = new JsonArray();
        JsonObject list = call("users/v3/get_address_list", req).getAsJsonObject("results");
        for (JsonElement e : list.getAsJsonArray("address_list")) {
            if (cityId == null || e.getAsJsonObject().get("loc_city_id").getAsString().equals(cityId)) addresses.add(e);
        }
        JsonArray cities = new JsonArray();
        for (JsonElement c : data.countries) {
            for (JsonElement ce : c.getAsJsonObject().getAsJsonArray("cities")) {
                JsonObject city = ce.getAsJsonObject();
                JsonObject out = new JsonObject();
                out.addProperty("id", city.get("id").getAsString());
                out.addProperty("name", city.get("name").getAsString());
                out.addProperty("ar_name", city.get("ar_name").getAsString());
                cities.add(out);
            }
        }
        JsonObject o = StubServer.ok();
        o.add("recent_location_list", recent);
        o.add("address_list", addresses);
        o.add("cities", cities);
        return o;
    }

    /**
     * Shop's add/edit answer reshaped for AddEditAddressActivity, which reads the saved address
     * (with its id as "id") from "results".
     */
    private JsonObject savedAddress(StubServer.Request req, Function<StubServer.Request, JsonObject> saveAddress) {
        JsonObject o = saveAddress.apply(req);
        if (o.get("error").getAsInt() != 0) return o;
        JsonObject a = o.getAsJsonObject("address").deepCopy();
        a.addProperty("id", a.get("address_id").getAsString());
        o.add("results", a);
        return o;
    }

    /**
     * The delivery locations within LOCATION_RADIUS of lat/lng, nearest first, as the map and
     * address screens read them; none when the point lies in no delivery location.
     */
    private JsonObject locationsNear(StubServer.Request req) {
        users.apply(req);
        double lat = Double.parseDouble(first(req, "lat", "latitude"));
        double lng = Double.parseDouble(first(req, "lng", "longitude"));
        List<JsonObject> all = new ArrayList<>(data.allLocations());
        all.sort(Comparator.comparingDouble(l -> distance(l, lat, lng)));
        JsonArray results = new JsonArray();
        for (JsonObject l : all) {
            if (distance(l, lat, lng) > LOCATION_RADIUS * LOCATION_RADIUS) break;
            JsonObject city = data.cityOfLocation(l.get("id").getAsString());
            JsonObject r = new JsonObject();
            r.addProperty("id", l.get("id").getAsString());
            r.addProperty("loc_name", l.get("name").getAsString());
            r.addProperty("loc_name_ar", l.get("ar_name").getAsString());
            r.addProperty("city_id", city.get("id").getAsString());
            r.addProperty("city_name", city.get("name").getAsString());
            r.addProperty("city_name_ar", city.get("ar_name").getAsString());
            results.add(r);
        }
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** The restaurant's distance from the location in km, one decimal ("0", which the app hides, when unknown). */
    private String kmFrom(JsonObject r, String locationId) {
        JsonObject l = locationId == null ? null : data.location(locationId);
        if (l == null) return "0";
        double p1 = Math.toRadians(l.get("latitude").getAsDouble()), p2 = Math.toRadians(r.get("latitude").getAsDouble());
        double dp = p2 - p1, dg = Math.toRadians(r.get("longitude").getAsDouble() - l.get("longitude").getAsDouble());
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dg / 2) * Math.sin(dg / 2);
        return String.format(Locale.US, "%.1f", 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a)));
    }

    private static double distance(JsonObject l, double lat, double lng) {
        double dl = l.get("latitude").getAsDouble() - lat;
        double dg = l.get("longitude").getAsDouble() - lng;
        return dl * dl + dg * dg;
    }
}
