/*
 * The stand-in server's home quick links (the "customizer"): each user starts with the links of
 * data/quick_links.json and adds links (up to max_links), removes them and saves their order. The
 * multi-service home and the customize screen read the same per-user list, in rank order. The
 * quick-link screens search what a link can open: the grocery stores (data/groceries.json) and
 * restaurants and cuisines (data/restaurants.json) at a delivery location, and the dine-in
 * restaurants' branches (data/codes.json) and the locations (data/cities.json) of its city. The
 * multi-service home's data, pending order and pending review are read through the home, order and
 * review routes.
 */
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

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

final class QuickLinks {
    private static final String[] FIELDS = {"name", "module", "image_name", "color_light", "color_dark",
            "parameter", "parameter_value", "branch_id"};

    private final Function<StubServer.Request, StubServer.User> users;
    private final JsonObject groceries;
    private final JsonObject restaurants;
    private final JsonObject codes;
    private final JsonObject cities;
    private final JsonArray defaults;
    private final int maxLinks;
    /** Each user's (api_id) links, in rank order. */
    private final Map<String, List<JsonObject>> links = new ConcurrentHashMap<>();
    private int nextId = 1;

    QuickLinks(Path dataDir, Function<StubServer.Request, StubServer.User> users) {
        this.users = users;
        try {
            JsonObject file = JsonParser.parseString(Files.readString(dataDir.resolve("quick_links.json"), StandardCharsets.UTF_8))
                    .getAsJsonObject();
            defaults = file.getAsJsonArray("defaults");
            maxLinks = file.get("max_links").getAsInt();
            groceries = read(dataDir, "groceries.json");
            restaurants = read(dataDir, "restaurants.json");
            codes = read(dataDir, "codes.json");
            cities = read(dataDir, "cities.json");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JsonObject read(Path dataDir, String name) throws IOException {
        return JsonParser.parseString(Files.readString(dataDir.resolve(name), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    void register(Map<String, Function<StubServer.Request, JsonObject>> routes) {
        routes.put("api/v1/save_quick_link", this::save);
        routes.put("api/v1/get_grocery_quick_links", this::groceryLinks);
        routes.put("api/v1/search_delivery_restaurants", this::deliveryLinks);
        routes.put("api/v1/get_dine_in_quick_links", this::dineInLinks);
        routes.put("customizer/v2/get_customizer", this::list);
        routes.put("api/v1/get_customize_icons", this::list);
        routes.put("customizer/v2/save_customizer", this::save);
        routes.put("customizer/v2/remove_customizer", this::remove);
        routes.put("api/v1/delete_customize_icon", this::remove);
        routes.put("customizer/v2/order_customizer", this::reorder);
        routes.put("api/v1/reorder_customize_icons", this::reorder);
        Function<StubServer.Request, JsonObject> homeData = routes.get("api/v1/get_home_data");
        Function<StubServer.Request, JsonObject> favourites = routes.get("api/v1/get_favorite_restaurants");
        routes.put("home/v3/get_home_bannersV2", req -> hub(homeData.apply(req), favourites.apply(req)));
        routes.put("order/v3/home_order_check", routes.get("api/v1/get_pending_orders"));
        routes.put("restaurants/v3/check_order_restudents", routes.get("api/v1/get_rest_pending_reviews"));
    }

    /**
     * The multi-service home's data: the home data (banners, the location's restaurants newest
     * first, offers, recent orders) with its tabs' other lists: every restaurant there in file order
     * (featured), the user's favourites among them, and the banners again for the small banner row.
     */
    private static JsonObject hub(JsonObject home, JsonObject favourites) {
        JsonObject r = home.getAsJsonObject("results");
        JsonArray here = r.getAsJsonObject("newrestaurants").getAsJsonArray("featured_restaurant_data");
        List<String> favouriteIds = new ArrayList<>();
        if (favourites.has("results")) {
            for (JsonElement e : favourites.getAsJsonArray("results")) favouriteIds.add(e.getAsJsonObject().get("id").getAsString());
        }
        JsonArray all = new JsonArray();
        JsonArray liked = new JsonArray();
        for (int i = here.size() - 1; i >= 0; i--) {
            all.add(here.get(i).deepCopy());
            if (favouriteIds.contains(here.get(i).getAsJsonObject().get("restaurant_id").getAsString())) liked.add(here.get(i).deepCopy());
        }
        JsonObject featured = new JsonObject();
        featured.addProperty("title", "Featured restaurants");
        featured.add("featured_restaurant_data", all);
        r.add("featuredrestaurant", featured);
        JsonObject favourite = new JsonObject();
        favourite.addProperty("title", "Your favourites");
        favourite.add("featured_restaurant_data", liked);
        r.add("favouriterestaurant", favourite);
        r.add("homebanners_two", r.get("homebanners").deepCopy());
        return home;
    }

    private synchronized JsonObject link(StubServer.User user, JsonObject from, int rank) {
        JsonObject l = new JsonObject();
        l.addProperty("id", String.valueOf(nextId++));
        l.addProperty("user_id", user.id);
        for (String f : FIELDS) {
            JsonElement v = from.get(f);
            l.addProperty(f, v == null || v.isJsonNull() ? "" : v.getAsString());
        }
        l.addProperty("rank", String.valueOf(rank));
        l.addProperty("status", "1");
        l.addProperty("created_date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date()));
        return l;
    }

    /** The user's links, starting from the defaults on the first call. */
    private List<JsonObject> of(StubServer.User user) {
        return links.computeIfAbsent(user.apiId, k -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : defaults) list.add(link(user, e.getAsJsonObject(), list.size() + 1));
            return list;
        });
    }

    private JsonObject list(StubServer.Request req) {
        List<JsonObject> mine = of(users.apply(req));
        JsonArray out = new JsonArray();
        synchronized (mine) {
            for (JsonObject l : mine) out.add(l.deepCopy());
        }
        JsonObject o = StubServer.ok();
        o.addProperty("msg", out.size() + " quick links");
        o.add("results", out);
        return o;
    }

    /** Adds the link sent (name, module, image_name, colours, parameter/parameter_id, branch_id) last. */
    private JsonObject save(StubServer.Request req) {
        StubServer.User user = users.apply(req);
        List<JsonObject> mine = of(user);
        JsonObject from = new JsonObject();
        for (String f : FIELDS) if (req.get(f) != null) from.addProperty(f, req.get(f));
        if (req.get("parameter_id") != null) from.addProperty("parameter_value", req.get("parameter_id"));
        if (from.get("module") == null) return StubServer.error("Missing parameter module");
        synchronized (mine) {
            if (mine.size() >= maxLinks) return StubServer.error("You can add up to " + maxLinks + " quick links");
            mine.add(link(user, from, mine.size() + 1));
        }
        JsonObject o = StubServer.ok();
        o.addProperty("msg", "Quick link added");
        return o;
    }

    private JsonObject remove(StubServer.Request req) {
        List<JsonObject> mine = of(users.apply(req));
        String id = req.require("id");
        synchronized (mine) {
            if (!mine.removeIf(l -> l.get("id").getAsString().equals(id))) return StubServer.error("No such quick link");
            for (int i = 0; i < mine.size(); i++) mine.get(i).addProperty("rank", String.valueOf(i + 1));
        }
        JsonObject o = StubServer.ok();
        o.addProperty("msg", "Quick link removed");
        return o;
    }

    /** data_order: [{id, order_value}] for the user's links; the links are then listed by order_value. */
    private JsonObject reorder(StubServer.Request req) {
        List<JsonObject> mine = of(users.apply(req));
        JsonArray order = JsonParser.parseString(req.require("data_order")).getAsJsonArray();
        synchronized (mine) {
            for (JsonElement e : order) {
                String id = e.getAsJsonObject().get("id").getAsString();
                JsonObject l = mine.stream().filter(x -> x.get("id").getAsString().equals(id)).findFirst().orElse(null);
                if (l == null) return StubServer.error("No such quick link " + id);
                l.addProperty("rank", e.getAsJsonObject().get("order_value").getAsString());
            }
            mine.sort(Comparator.comparingInt(l -> Integer.parseInt(l.get("rank").getAsString())));
        }
        JsonObject o = StubServer.ok();
        o.addProperty("msg", "Quick links saved");
        return o;
    }

    // ---- what a link can open ----

    private static boolean matches(JsonElement name, String text) {
        return text != null && !text.isEmpty() && name.getAsString().toLowerCase(Locale.ROOT).contains(text.toLowerCase(Locale.ROOT));
    }

    /** The city holding the location, or null. */
    private JsonObject cityOf(String locationId) {
        for (JsonElement country : cities.getAsJsonArray("countries")) {
            for (JsonElement city : country.getAsJsonObject().getAsJsonArray("cities")) {
                for (JsonElement l : city.getAsJsonObject().getAsJsonArray("locations")) {
                    if (l.getAsJsonObject().get("id").getAsString().equals(locationId)) return city.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private String locationName(String locationId) {
        JsonObject city = cityOf(locationId);
        if (city != null) {
            for (JsonElement l : city.getAsJsonArray("locations")) {
                if (l.getAsJsonObject().get("id").getAsString().equals(locationId)) return l.getAsJsonObject().get("name").getAsString();
            }
        }
        return "";
    }

    private static JsonObject linkData(String mainType, JsonElement value, JsonElement label, String locatedIn) {
        JsonObject d = new JsonObject();
        d.addProperty("main_type", mainType);
        d.add("value", value);
        d.add("label", label);
        d.addProperty("located_in", locatedIn);
        d.addProperty("image", "");
        d.addProperty("branch_id", "");
        return d;
    }

    private static JsonObject answer(JsonElement results) {
        JsonObject o = StubServer.ok();
        o.add("results", results);
        return o;
    }

    /** Grocery stores at the location (value) whose name holds search_text. */
    private JsonObject groceryLinks(StubServer.Request req) {
        users.apply(req);
        String location = req.require("value");
        JsonArray found = new JsonArray();
        for (JsonElement e : groceries.getAsJsonArray("stores")) {
            JsonObject store = e.getAsJsonObject();
            if (store.getAsJsonArray("locations").contains(new JsonPrimitive(location)) && matches(store.get("name"), req.get("search_text"))) {
                JsonObject d = linkData("grocery", store.get("id"), store.get("name"), locationName(location));
                d.addProperty("location_id", location);
                found.add(d);
            }
        }
        JsonObject results = new JsonObject();
        results.add("grocery", found);
        return answer(results);
    }

    /** Restaurants delivering to the location (value) and cuisines whose name holds search_query. */
    private JsonObject deliveryLinks(StubServer.Request req) {
        String location = req.require("value");
        String query = req.get("search_query");
        JsonArray found = new JsonArray();
        for (JsonElement e : restaurants.getAsJsonArray("restaurants")) {
            JsonObject r = e.getAsJsonObject();
            if (r.getAsJsonArray("locations").contains(new JsonPrimitive(location)) && matches(r.get("name"), query)) {
                JsonObject d = linkData("restaurants", r.get("id"), r.get("name"), r.get("address").getAsString());
                d.add("id", r.get("id"));
                d.add("rest_name", r.get("name"));
                found.add(d);
            }
        }
        for (JsonElement e : restaurants.getAsJsonArray("cuisines")) {
            JsonObject c = e.getAsJsonObject();
            if (matches(c.get("name"), query)) {
                JsonObject d = linkData("cuisines", c.get("id"), c.get("name"), locationName(location));
                d.add("cuisine_name", c.get("name"));
                found.add(d);
            }
        }
        return answer(found);
    }

    /** Dine-in restaurants' branches and locations of the location's (value) city whose name holds search_text. */
    private JsonObject dineInLinks(StubServer.Request req) {
        JsonObject city = cityOf(req.require("value"));
        String text = req.get("search_text");
        JsonArray branches = new JsonArray();
        JsonArray locations = new JsonArray();
        if (city != null) {
            for (JsonElement e : codes.getAsJsonArray("restaurants")) {
                JsonObject r = e.getAsJsonObject();
                if (!r.get("city_id").getAsString().equals(city.get("id").getAsString()) || !matches(r.get("name"), text)) continue;
                for (JsonElement b : r.getAsJsonArray("branches")) {
                    JsonObject d = linkData("restaurants", r.get("id"), r.get("name"), b.getAsJsonObject().get("location_name").getAsString());
                    d.add("branch_id", b.getAsJsonObject().get("id"));
                    d.add("location_id", b.getAsJsonObject().get("location_id"));
                    branches.add(d);
                }
            }
            for (JsonElement e : city.getAsJsonArray("locations")) {
                JsonObject l = e.getAsJsonObject();
                if (matches(l.get("name"), text)) locations.add(linkData("location", l.get("id"), l.get("name"), city.get("name").getAsString()));
            }
        }
        JsonObject results = new JsonObject();
        results.add("restaurants", branches);
        results.add("location", locations);
        return answer(results);
    }
}
