/*
 * Turns JSON from the server into the app's model objects through static methods that share no
 * state and can be called in any order. The caller passes the parsed response object, or the
 * nested array a method expects, and gets back new models or lists. List parsers call the
 * single-item parsers, and parseHomeData hands each of its four sections to a private helper. Keys
 * read with get* are required: a missing one throws JSONException and the whole parse fails. Keys
 * read with opt* fall back to org.json defaults: empty string, 0, false, or NaN for doubles.
 * Opening hours arrive as a JSON document stored inside a string, and three parsers decode it with
 * the same loop.
 */
package com.lorrovia.androidapp.data.api;

import android.text.TextUtils;

import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.AppLink;
import com.lorrovia.androidapp.models.Banner;
import com.lorrovia.androidapp.models.Brand;
import com.lorrovia.androidapp.models.Brands;
import com.lorrovia.androidapp.models.Cart;
import com.lorrovia.androidapp.models.CartEasyPoints;
import com.lorrovia.androidapp.models.CartItem;
import com.lorrovia.androidapp.models.CartTotals;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Code;
import com.lorrovia.androidapp.models.CodeRestaurant;
import com.lorrovia.androidapp.models.Country;
import com.lorrovia.androidapp.models.Coupon;
import com.lorrovia.androidapp.models.Cuisine;
import com.lorrovia.androidapp.models.DeliveryLocation;
import com.lorrovia.androidapp.models.Discount;
import com.lorrovia.androidapp.models.Discounts;
import com.lorrovia.androidapp.models.EasyPointSummary;
import com.lorrovia.androidapp.models.FavChoice;
import com.lorrovia.androidapp.models.FavChoices;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.models.FoodType;
import com.lorrovia.androidapp.models.Grocery;
import com.lorrovia.androidapp.models.GroceryCart;
import com.lorrovia.androidapp.models.GroceryCartItem;
import com.lorrovia.androidapp.models.HomeBanner;
import com.lorrovia.androidapp.models.HomeDataResult;
import com.lorrovia.androidapp.models.ItemQuantity;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.MainCategory;
import com.lorrovia.androidapp.models.MenuCartDetails;
import com.lorrovia.androidapp.models.MenuItem;
import com.lorrovia.androidapp.models.MenuSection;
import com.lorrovia.androidapp.models.Notification;
import com.lorrovia.androidapp.models.OrderHistoryDetail;
import com.lorrovia.androidapp.models.OrderHistoryFoodItem;
import com.lorrovia.androidapp.models.OrderHistoryItem;
import com.lorrovia.androidapp.models.OrderResponse;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.PointsTransaction;
import com.lorrovia.androidapp.models.RecentOrders;
import com.lorrovia.androidapp.models.Restaurant;
import com.lorrovia.androidapp.models.RestaurantBranch;
import com.lorrovia.androidapp.models.RestaurantCart;
import com.lorrovia.androidapp.models.RestaurantCartInfo;
import com.lorrovia.androidapp.models.RestaurantCartItem;
import com.lorrovia.androidapp.models.RestaurantDeal;
import com.lorrovia.androidapp.models.RestaurantDetail;
import com.lorrovia.androidapp.models.RestaurantImage;
import com.lorrovia.androidapp.models.RestaurantInfo;
import com.lorrovia.androidapp.models.RestaurantMenu;
import com.lorrovia.androidapp.models.RestaurantTiming;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.Share;
import com.lorrovia.androidapp.models.SubCategory;
import com.lorrovia.androidapp.models.SubItem;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.UserContact;
import com.lorrovia.androidapp.models.UserNotification;
import com.lorrovia.androidapp.models.restaurantreview.RestaurantReview;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Has no fields, so each call depends only on its argument and builds fresh model objects.
 */
public class JSONParse {

    /**
     * A null object gives null instead of throwing. A missing id throws because getString is used,
     * while a missing name becomes an empty string through optString.
     */
    public static City parseCity(JSONObject json) throws JSONException {
        if (json != null) {
            City city = new City();
            city.id = json.getString("id");
            city.name = json.optString("name");
            return city;
        }
        return null;
    }

    /**
     * Adds one City per element in array order. The array must not be null, and an element that is
     * not an object makes getJSONObject throw, which aborts the whole list.
     */
    public static List<City> parseCities(JSONArray json) throws JSONException {
        List<City> cities = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            cities.add(parseCity(json.getJSONObject(i)));
        }
        return cities;
    }

    /**
     * The map key that named this country is used as both its id and its name, because the nested
     * object only supplies the flag image. A missing flag gives an empty string.
     */
    public static Country parseCountry(String countryName, JSONObject json) throws JSONException {
        Country country = new Country();
        country.id = countryName;
        country.name = countryName;
        country.flagImageUrl = json.optString("flag");
        return country;
    }

    /**
     * Expects an object keyed by country name, where each value is an object with an optional city
     * array. For example, {"A":{"flag":"f","city":[{"id":"1"}]}} yields one Country A mapped to a
     * list holding City 1. Keys whose value is not an object are skipped. A country without a city
     * array still gets an entry, with an empty list.
     */
    public static Map<Country, List<City>> parseCountryCities(JSONObject json) throws JSONException {
        Map<Country, List<City>> countryListMap = new HashMap<>();
        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObject = json.optJSONObject(key);
                if (jsonObject != null) {
                    Country country = parseCountry(key, jsonObject);
                    List<City> cities = new ArrayList<>();
                    // The list goes into the map before it is filled. Because the map keeps this
                    // same list reference, cities added afterwards still appear in the entry.
                    countryListMap.put(country, cities);
                    JSONArray jsonArray = jsonObject.optJSONArray("city");
                    if (jsonArray != null) {
                        cities.addAll(parseCities(jsonArray));
                    }
                }
            }
        }
        return countryListMap;
    }

    /**
     * Walks the same country-keyed shape as parseCountryCities but flattens every country's cities
     * into one list, in the order the keys are iterated. Every map entry points at that single
     * shared list, and only the list is returned.
     */
    public static List<City> parseCities(JSONObject json) throws JSONException {
        Map<Country, List<City>> cityListMap = new HashMap<>();
        List<City> cityList = new ArrayList<>();

        if (json != null) {
            Iterator<String> keys = json.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                JSONObject jsonObject = json.optJSONObject(key);
                if (jsonObject != null) {
                    Country country = parseCountry(key, jsonObject);
                    // Each country is mapped to the same cityList object, so the map never holds
                    // per-country lists here.
                    cityListMap.put(country, cityList);
                    JSONArray jsonArray = jsonObject.optJSONArray("city");
                    if (jsonArray != null) {
                        cityList.addAll(parseCities(jsonArray));
                    }
                }
            }
        }
        return cityList;
    }

    /**
     * value is required and becomes the id-like field, while the display label falls back to an
     * empty string. A null object returns null.
     */
    public static Location parseLocation(JSONObject json) throws JSONException {
        if (json != null) {
            Location location = new Location();
            location.value = json.getString("value");
            location.name = json.optString("label");
            return location;
        }
        return null;
    }

    /**
     * Reads the results array of a location search. A null object, or a response without a results
     * array, gives an empty list instead of an error.
     */
    public static List<Location> parseLocations(JSONObject json) throws JSONException {
        List<Location> locations = new ArrayList<>();
        if (json != null) {
            JSONArray jsonArray = json.optJSONArray("results");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    locations.add(parseLocation(jsonArray.getJSONObject(i)));
                }
            }
        }
        return locations;
    }

    /**
     * Same shape as parseLocations but reads previous_locations, so both share parseLocation for
     * each element.
     */
    public static List<Location> parseRecentLocations(JSONObject json) throws JSONException {
        List<Location> locations = new ArrayList<>();
        if (json != null) {
            JSONArray jsonArray = json.optJSONArray("previous_locations");
            if (jsonArray != null) {
                for (int i = 0; i < jsonArray.length(); i++) {
                    locations.add(parseLocation(jsonArray.getJSONObject(i)));
                }
            }
        }
        return locations;
    }

    /**
     * Builds each Location with a nested City from the flat fields of one lookup element: id
     * becomes value, loc_name the name, and city_id and city_name the city. id, city_id and
     * city_name are required, and any one missing throws and discards the whole list.
     */
    public static List<Location> parseLocationsGeoLookup(JSONArray json) throws JSONException {
        List<Location> locations = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject root = json.getJSONObject(i);
            Location location = new Location();
            location.name = root.optString("loc_name");
            location.value = root.getString("id");
            location.city = new City();
            location.city.id = root.getString("city_id");
            location.city.name = root.getString("city_name");
            locations.add(location);
        }
        return locations;
    }



    /**
     * The two box flags are read from the top level before the method descends into results. Each
     * flag is true only when its value is exactly 1, so a missing flag reads as 0 and counts as
     * false.
     */
    public static EasyPointSummary parseEasyPointSummary(JSONObject json) throws JSONException {
        EasyPointSummary easyPointSummary = new EasyPointSummary();
        easyPointSummary.showCouponBox = json.optInt("show_coupon_box") == 1;
        easyPointSummary.showEasyPointBox = json.optInt("show_easy_points_box") == 1;
        // Without a results key the summary keeps only the two flags, with every point and amount
        // field left at its default.
        if (json.has("results")) {
            // Rebinding json means every read after this comes from the nested results object, not
            // the top level.
            json = json.optJSONObject("results");
            easyPointSummary.totalPoints = json.optLong("total_points");
            easyPointSummary.totalRedeemed = json.optLong("total_redeemed");
            easyPointSummary.monthPoints = json.optLong("month_points");
            easyPointSummary.totalPointsAmount = json.optString("total_points_amount");
            easyPointSummary.monthPointAmount = json.optString("month_points_amount");
            easyPointSummary.totalRedeemedAmount = json.optString("total_redeemed_amount");
        }
        return easyPointSummary;
    }

    /**
     * Maps each element to one transaction whose four fields are kept as text. Missing fields
     * become empty strings, so only a non-object element makes this throw.
     */
    public static List<PointsTransaction> parseEasyPointTransaction(JSONArray jsonArray) throws JSONException {
        List<PointsTransaction> transactions = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            PointsTransaction transaction = new PointsTransaction();
            JSONObject json = jsonArray.getJSONObject(i);
            transaction.transactionTime = json.optString("transaction_time");
            transaction.credit = json.optString("credit");
            transaction.debit = json.optString("debit");
            transaction.description = json.optString("description");
            transactions.add(transaction);
        }
        return transactions;
    }

    /**
     * id and name are required. Every other field is optional and takes the org.json default: 0
     * for ints, false for ostatus, NaN for a missing ratings double, and an empty string for text.
     */
    public static Restaurant parseRestaurant(JSONObject json) throws JSONException {
        Restaurant restaurant = new Restaurant();
        restaurant.id = json.getString("id");
        restaurant.name = json.getString("name");
        restaurant.located = json.optString("located");
        restaurant.logoImageUrl = json.optString("logo");
        restaurant.cuisinesNames = json.optString("cuisine");
        restaurant.minOrderValue = json.optInt("min_order");
        restaurant.maxDeliveryTime = json.optInt("max_time");
        restaurant.offer = json.optInt("offer");
        restaurant.numDeals = json.optInt("deals");
        restaurant.open = json.optBoolean("ostatus");
        restaurant.deliveryFee = json.optInt("delivery_fee");
        restaurant.rating = json.optDouble("ratings");
        restaurant.paymentText = json.optString("payment_text");
        // Pay methods are rebuilt from four 0/1 flags in a fixed order: cash, card on delivery,
        // online card, points. For example, cash=1, ccd=0, cco=1, epp=0 gives [CASH, ONLINE].
        // optInt also accepts a numeric string such as "1".
        restaurant.mPayMethods = new ArrayList<>();
        if (json.optInt("cash") == 1) {
            restaurant.mPayMethods.add(PayMethod.CASH);
        }
        if (json.optInt("ccd") == 1) {
            restaurant.mPayMethods.add(PayMethod.CREDIT_CARD);
        }
        if (json.optInt("cco") == 1) {
            restaurant.mPayMethods.add(PayMethod.ONLINE);
        }
        if (json.optInt("epp") == 1) {
            restaurant.mPayMethods.add(PayMethod.EAT_EASILY_POINTS);
        }
        return restaurant;
    }

    public static List<Restaurant> parseRestaurants(JSONArray json) throws JSONException {
        List<Restaurant> restaurants = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            restaurants.add(parseRestaurant(json.getJSONObject(i)));
        }
        return restaurants;
    }

    /**
     * rest_info must be present and must be an object, or getJSONObject throws. It is parsed by
     * parseRestaurant, so that object also needs an id and a name.
     */
    public static Banner parseBanner(JSONObject json) throws JSONException {
        Banner banner = new Banner();
        banner.bannerImageUrl = json.optString("banner_url");
        banner.title = json.optString("title");
        banner.description = json.optString("description");
        banner.restaurantId = json.optString("rest_id");
        banner.restaurant = parseRestaurant(json.getJSONObject("rest_info"));
        return banner;
    }

    /**
     * Keeps array order. A banner that fails to parse aborts the whole list.
     */
    public static List<Banner> parseBanners(JSONArray json) throws JSONException {
        List<Banner> banners = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            banners.add(parseBanner(json.getJSONObject(i)));
        }
        return banners;
    }

    /**
     * Reads the user from the nested user_data object. id, api_id, full_name and email are
     * required, and isGuest is true only when is_guest equals 1.
     */
    public static User parseUser(JSONObject json) throws JSONException {
        json = json.getJSONObject("user_data");

        User user = new User();
        user.id = json.getString("id");
        user.apiId = json.getString("api_id");
        user.name = json.getString("full_name");
        user.phone = json.optString("mobile");
        user.email = json.getString("email");
        user.currentCity = json.optString("current_city");
        user.currentCityId = json.optString("current_city_id");
        user.currentLocationId = json.optString("current_location_id");
        user.currentLocation = json.optString("current_location");
        user.isGuest = json.optInt("is_guest") == 1;
        return user;
    }


    /**
     * Same field mapping as parseUser, but for responses that nest the user under user_details.
     */
    public static User parseGuestUser(JSONObject json) throws JSONException {
        json = json.getJSONObject("user_details");
        User user = new User();
        user.id = json.getString("id");
        user.apiId = json.getString("api_id");
        user.name = json.getString("full_name");
        user.phone = json.optString("mobile");
        user.email = json.getString("email");
        user.currentCity = json.optString("current_city");
        user.currentCityId = json.optString("current_city_id");
        user.currentLocationId = json.optString("current_location_id");
        user.currentLocation = json.optString("current_location");
        user.isGuest = json.optInt("is_guest") == 1;
        return user;
    }


    /**
     * Also reads user_details but never assigns isGuest, so the returned User keeps the default
     * value of that field.
     */
    public static User parseSocialOrRegisterUser(JSONObject json) throws JSONException {
        json = json.getJSONObject("user_details");
        User user = new User();
        user.id = json.getString("id");
        user.apiId = json.getString("api_id");
        user.name = json.getString("full_name");
        user.phone = json.optString("mobile");
        user.email = json.getString("email");
        user.currentCity = json.optString("current_city");
        user.currentCityId = json.optString("current_city_id");
        user.currentLocationId = json.optString("current_location_id");
        user.currentLocation = json.optString("current_location");
        return user;
    }

    /**
     * Returns the server's message text and throws when message is absent.
     */
    public static String parseResetCodeMessage(JSONObject json) throws JSONException {
        String message = json.getString("message");
        return message;
    }

    /**
     * Fills a RestaurantDetail from results in several passes. rest_details supplies both the info
     * block and the restaurant summary; rest_more supplies comma-joined facilities, services and
     * cuisines; del_location supplies delivery areas; an embedded timing string supplies opening
     * hours; then branches and images follow. rest_details must exist. Sections after it are
     * optional, and their lists stay unset when the array is missing or empty.
     */
    public static RestaurantDetail parseRestaurantInfo(JSONObject json) throws JSONException {

        RestaurantDetail restaurantDetail = new RestaurantDetail();
        restaurantDetail.restaurantInfo = new RestaurantInfo();
        restaurantDetail.restaurant = new Restaurant();

        JSONObject results = json.getJSONObject("results");
        JSONObject rest_details = results.getJSONObject("rest_details");
        restaurantDetail.restaurantInfo.address = rest_details.optString("address");
        restaurantDetail.restaurantInfo.latitude = rest_details.optDouble("altitude");
        restaurantDetail.restaurantInfo.longitude = rest_details.optDouble("longitude");
        // Veg and non-veg are separate flags, so both can be true at once, and each is true only
        // for the value 1.
        restaurantDetail.restaurantInfo.isVeg = rest_details.optInt("veg") == 1;
        restaurantDetail.restaurantInfo.isNonVeg = rest_details.optInt("non_veg") == 1;
        restaurantDetail.restaurantInfo.phoneNo = rest_details.optString("call");

        // These summary fields use getString, getInt and getBoolean, so id, name, logo, location,
        // offer, deals and ostatus are all required here.
        restaurantDetail.restaurant.id = rest_details.getString("id");
        restaurantDetail.restaurant.name = rest_details.getString("name");
        restaurantDetail.restaurant.logoImageUrl = rest_details.getString("logo");
        restaurantDetail.restaurant.located = rest_details.getString("location");
        restaurantDetail.restaurant.offer = rest_details.getInt("offer");
        restaurantDetail.restaurant.numDeals = rest_details.getInt("deals");
        restaurantDetail.restaurant.open = rest_details.getBoolean("ostatus");
        restaurantDetail.restaurant.mPayMethods = new ArrayList<>();

        // Unlike parseRestaurant, these flags use getInt, so a missing flag throws instead of
        // counting as off. The points flag is read from easy_points here rather than epp.
        if (rest_details.getInt("cash") == 1)
            restaurantDetail.restaurant.mPayMethods.add(PayMethod.CASH);

        if (rest_details.getInt("ccd") == 1)
            restaurantDetail.restaurant.mPayMethods.add(PayMethod.CREDIT_CARD);

        if (rest_details.getInt("cco") == 1)
            restaurantDetail.restaurant.mPayMethods.add(PayMethod.ONLINE);

        if (rest_details.getInt("easy_points") == 1)
            restaurantDetail.restaurant.mPayMethods.add(PayMethod.EAT_EASILY_POINTS);

        JSONObject rest_more = results.optJSONObject("rest_more");
        if (rest_more != null) {
            //parse facilities
            JSONArray FAC = rest_more.optJSONArray("FAC");
            // The first name starts the string and each later name is prefixed with a comma and a
            // space, so names A, B and C become "A, B, C". An empty or missing array leaves
            // facilities unset.
            if (FAC != null && FAC.length() != 0) {
                restaurantDetail.restaurantInfo.facilities = FAC.getJSONObject(0).getString("name");
                for (int i = 1; i < FAC.length(); i++)
                    restaurantDetail.restaurantInfo.facilities += ", " + FAC.getJSONObject(i).getString("name");
            }

            //Parse services
            JSONArray SER = rest_more.optJSONArray("SER");
            // Services are joined the same way as facilities. The length test is written
            // differently, but both tests skip an empty array.
            if (SER != null && SER.length() > 0) {
                restaurantDetail.restaurantInfo.services = SER.getJSONObject(0).getString("name");
                for (int i = 1; i < SER.length(); i++)
                    restaurantDetail.restaurantInfo.services += ", " + SER.getJSONObject(i).getString("name");
            }

            //parse cuisines
            JSONArray CUI = rest_more.optJSONArray("CUI");
            // The cuisine string is reset to empty and then built name by name, with a separator
            // added only once the string is non-empty. For example, A then B gives "A, B". This
            // replaces nothing else, since the summary above never sets cuisines.
            if (CUI != null && CUI.length() > 0) {
                restaurantDetail.restaurant.cuisinesNames = "";
                for (int i = 0; i < CUI.length(); i++) {
                    JSONObject item = CUI.getJSONObject(i);
                    if (TextUtils.isEmpty(restaurantDetail.restaurant.cuisinesNames))
                        restaurantDetail.restaurant.cuisinesNames += item.getString("name");
                    else
                        restaurantDetail.restaurant.cuisinesNames += ", " + item.getString("name");
                }
            }
        }


        // Each delivery area needs dlocation_id and loc_name, and its minimum order defaults to 0.
        // The list is created only when the array has elements, so an absent or empty array leaves
        // deliverLocations unset rather than empty.
        JSONArray delivery_locations = results.optJSONArray("del_location");
        if (delivery_locations != null && delivery_locations.length() > 0) {
            restaurantDetail.deliverLocations = new ArrayList<>();
            for (int i = 0; i < delivery_locations.length(); i++) {
                DeliveryLocation item = new DeliveryLocation();
                JSONObject jsonObject = delivery_locations.getJSONObject(i);
                item.id = jsonObject.getString("dlocation_id");
                item.name = jsonObject.getString("loc_name");
                item.minOrderValue = jsonObject.optInt("min_order");
                restaurantDetail.deliverLocations.add(item);
            }
        }


        //parse Timings
        String timing = rest_details.optString("timing");
        // The timing field is a JSON document stored as a string. Each backslash-quote pair is
        // turned back into a plain quote, and the result is parsed as an object keyed by day name.
        // A string that is still not valid JSON makes the constructor throw JSONException.
        if (!TextUtils.isEmpty(timing)) {
            timing = timing.replace("\\\"", "\"");
            JSONObject timings = new JSONObject(timing);
            restaurantDetail.timings = new ArrayList<>();
            Iterator<String> iterator = timings.keys();
            // Each day gets one RestaurantTiming with separate open and close lists. A day that
            // lacks one of the arrays gets an empty list for it, so the two lists can differ in
            // length.
            while (iterator.hasNext()) {
                String dayName = iterator.next();
                ArrayList<String> openTime = new ArrayList<>();
                ArrayList<String> closeTime = new ArrayList<>();
                JSONObject day = timings.getJSONObject(dayName);

                JSONArray openArray = day.optJSONArray("open");
                if (openArray != null && openArray.length() > 0) {
                    for (int i = 0; i < openArray.length(); i++) {
                        openTime.add(openArray.getString(i));
                    }
                }

                JSONArray closeArray = day.optJSONArray("close");
                if (closeArray != null && closeArray.length() > 0) {
                    for (int i = 0; i < closeArray.length(); i++) {
                        closeTime.add(closeArray.getString(i));
                    }
                }

                RestaurantTiming restaurantTiming = new RestaurantTiming();
                restaurantTiming.dayName = dayName;
                restaurantTiming.openTime = openTime;
                restaurantTiming.closeTime = closeTime;
                restaurantDetail.timings.add(restaurantTiming);
            }
        }

        //parse branches
        JSONArray branches = results.optJSONArray("branches");
        // Branches copy the parent restaurant's logo and cuisine string. Cuisines are therefore
        // parsed above before this loop runs, so that branches can carry them.
        if(branches != null && branches.length()>0) {
            restaurantDetail.branches = new ArrayList<>();
            for(int i=0;i<branches.length();i++) {
                RestaurantBranch branch = new RestaurantBranch();
                JSONObject item = branches.getJSONObject(i);
                branch.id = item.getString("id");
                branch.name = item.getString("name");
                branch.location = item.optString("rest_location");
                branch.imageUrl = restaurantDetail.restaurant.logoImageUrl;
                branch.cuisine = restaurantDetail.restaurant.cuisinesNames;
                restaurantDetail.branches.add(branch);
            }
        }

        //Parse Photos
        JSONArray images = results.optJSONArray("images");
        // Each image needs both thumb and large URLs. If either is missing, the call throws and
        // the whole detail parse fails.
        if(images != null && images.length()>0) {
            restaurantDetail.images = new ArrayList<>();
            for(int i = 0 ;i<images.length();i++) {
                JSONObject item = images.getJSONObject(i);
                RestaurantImage image = new RestaurantImage();
                image.thumbUrl = item.getString("thumb");
                image.largeUrl = item.getString("large");
                restaurantDetail.images.add(image);
            }
        }

        return restaurantDetail;
    }

    /**
     * Builds the menu screen in three steps: header fields from restaurant_details, delivery
     * values from the optional selected_delivery_location, and sections from restaurant_menu. The
     * header, the menu array and many header keys are read with get*, so a partial response
     * throws.
     */
    public static RestaurantMenu parseRestaurantMenu(JSONObject json) throws JSONException {
        RestaurantMenu restaurantMenu = new RestaurantMenu();
        restaurantMenu.menuSections = new ArrayList<>();

        JSONObject result = json.getJSONObject("results");
        JSONObject rest_details = result.getJSONObject("restaurant_details");
        restaurantMenu.name = rest_details.getString("name");
        restaurantMenu.menuId = rest_details.getString("menu_id");
        restaurantMenu.id = rest_details.getString("id");
        restaurantMenu.offer = rest_details.getInt("rest_offer");
        // restOrderActive is true only when rest_order_active equals 1. The key is required, as is
        // ostatus on the next line.
        restaurantMenu.restOrderActive = rest_details.getInt("rest_order_active") == 1;
        restaurantMenu.open = rest_details.getBoolean("ostatus");
        restaurantMenu.profilePic = rest_details.optString("profile_pic");
        restaurantMenu.cuisine = rest_details.optString("cuisine");
        restaurantMenu.isFav = rest_details.optInt("saved") == 1;
        restaurantMenu.located = rest_details.optString("location");
        restaurantMenu.paymentText = rest_details.optString("payment_text");
        // A missing ratings value gives NaN, not 0, so a display of the rating sees NaN when none
        // is sent.
        restaurantMenu.rating = rest_details.optDouble("ratings");

        restaurantMenu.sharingUrl = rest_details.optString("sharing_url");
        restaurantMenu.sharingText = rest_details.optString("sharing_text");

        restaurantMenu.mPayMethods = new ArrayList<>();

        // The flag keys here are cash_on_delivery, card_on_delivery, card_online and easy_points.
        // Methods are still added in the same order as in parseRestaurant, and each flag is
        // required.
        if (rest_details.getInt("cash_on_delivery") == 1)
            restaurantMenu.mPayMethods.add(PayMethod.CASH);

        if (rest_details.getInt("card_on_delivery") == 1)
            restaurantMenu.mPayMethods.add(PayMethod.CREDIT_CARD);

        if (rest_details.getInt("card_online") == 1)
            restaurantMenu.mPayMethods.add(PayMethod.ONLINE);

        if (rest_details.getInt("easy_points") == 1)
            restaurantMenu.mPayMethods.add(PayMethod.EAT_EASILY_POINTS);

        // Without a selected delivery location, the minimum order, delivery time and fee keep the
        // defaults of RestaurantMenu.
        JSONObject selectedLocation = result.optJSONObject("selected_delivery_location");
        if (selectedLocation != null) {
            restaurantMenu.minOrderValue = selectedLocation.optInt("min_order");
            restaurantMenu.maxDeliveryTime = selectedLocation.optInt("max_delivery_time");
            restaurantMenu.deliveryFee = selectedLocation.optDouble("delivery_charge");
        }

        // Each section's type gives its name and its value array holds the items. Sections and
        // items keep the server's order, and both arrays are required.
        JSONArray restaurant_menu = result.getJSONArray("restaurant_menu");
        for (int i = 0; i < restaurant_menu.length(); i++) {
            JSONObject menu_section = restaurant_menu.getJSONObject(i);
            MenuSection menuSection = new MenuSection();
            menuSection.sectionName = menu_section.getString("type");
            menuSection.menuItems = new ArrayList<>();

            JSONArray value = menu_section.getJSONArray("value");
            for (int j = 0; j < value.length(); j++) {
                JSONObject menu_item = value.getJSONObject(j);
                MenuItem menuItem = new MenuItem();
                menuItem.id = menu_item.getString("id");
                menuItem.name = menu_item.getString("name");
                menuItem.cuisine = menu_item.getString("cuisine");
                // price and actual_price are both required doubles. getDouble also accepts numeric
                // strings such as "4.50".
                menuItem.price = menu_item.getDouble("price");
                menuItem.actualPrice = menu_item.getDouble("actual_price");
                menuItem.description = menu_item.optString("description");
                menuItem.type_name = menu_item.optString("type_name");
                // An image that is empty or equals "0" counts as no image and leaves imageUrl at
                // its default. The same rule applies to big_image just below.
                String image = menu_item.optString("image");
                if (!TextUtils.isEmpty(image) && !image.equals("0"))
                    menuItem.imageUrl = image;

                image = menu_item.optString("big_image");
                if (!TextUtils.isEmpty(image) && !image.equals("0"))
                    menuItem.bigImageUrl = image;

                // availableNow and deals are true only for the value 1. dealsText is optional
                // text.
                menuItem.availableNow = menu_item.optInt("available_now") == 1;
                menuItem.deals = menu_item.optInt("deals") == 1;
                menuItem.dealsText = menu_item.optString("deals_text");
                menuSection.menuItems.add(menuItem);
            }

            restaurantMenu.menuSections.add(menuSection);
        }

        return restaurantMenu;
    }

    /**
     * Parses deal sections with the same item mapping as parseRestaurantMenu, except that
     * actual_price and type_name are not read. A missing results object returns an empty deals
     * list with every header field unset.
     */
    public static RestaurantDeal parseRestaurantDeals(JSONObject json) throws JSONException {
        RestaurantDeal restaurantDeal = new RestaurantDeal();
        restaurantDeal.deals = new ArrayList<>();


        JSONObject result = json.optJSONObject("results");
        if (result != null) {

            // has() only checks that the key is present. Once restaurant_details exists,
            // rest_order_active and ostatus are still required by getInt and getBoolean.
            if (result.has("restaurant_details")) {
                JSONObject restaurant_details = result.optJSONObject("restaurant_details");
                restaurantDeal.name = restaurant_details.optString("name");
                restaurantDeal.menuId = restaurant_details.optString("menu_id");
                restaurantDeal.restOrderActive = restaurant_details.getInt("rest_order_active") == 1;
                restaurantDeal.open = restaurant_details.getBoolean("ostatus");
            }

            JSONArray deals = result.optJSONArray("restaurant_menu");
            // A missing or empty restaurant_menu leaves deals as the empty list created above.
            if (deals != null && deals.length() > 0) {
                for (int i = 0; i < deals.length(); i++) {
                    JSONObject menu_section = deals.getJSONObject(i);
                    MenuSection menuSection = new MenuSection();
                    menuSection.sectionName = menu_section.getString("type");
                    menuSection.menuItems = new ArrayList<>();

                    JSONArray value = menu_section.getJSONArray("value");
                    for (int j = 0; j < value.length(); j++) {
                        JSONObject menu_item = value.getJSONObject(j);
                        MenuItem menuItem = new MenuItem();
                        menuItem.id = menu_item.getString("id");
                        menuItem.name = menu_item.getString("name");
                        menuItem.cuisine = menu_item.getString("cuisine");
                        menuItem.price = menu_item.getDouble("price");
                        menuItem.description = menu_item.optString("description");
                        String image = menu_item.optString("image");
                        if (!TextUtils.isEmpty(image) && !image.equals("0"))
                            menuItem.imageUrl = image;

                        image = menu_item.optString("big_image");
                        if (!TextUtils.isEmpty(image) && !image.equals("0"))
                            menuItem.bigImageUrl = image;

                        menuItem.availableNow = menu_item.optInt("available_now") == 1;
                        menuItem.deals = menu_item.optInt("deals") == 1;
                        menuItem.dealsText = menu_item.optString("deals_text");
                        menuSection.menuItems.add(menuItem);
                    }

                    restaurantDeal.deals.add(menuSection);
                }
            }
        }

        return restaurantDeal;
    }

    /**
     * The server's value becomes the id and its label becomes the name. value is required.
     */
    public static Cuisine parseCuisine(JSONObject json) throws JSONException {
        Cuisine cuisine = new Cuisine();
        cuisine.id = json.getString("value");
        cuisine.name = json.optString("label");
        return cuisine;
    }

    /**
     * Skips elements that have no value, or whose value reads as 0. optInt also returns 0 for
     * non-numeric text, so a value of "abc" is dropped while "12" is kept and parsed.
     */
    public static List<Cuisine> parseCuisines(JSONArray json) throws JSONException {
        List<Cuisine> cuisines = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.getJSONObject(i);
            if (!jsonObject.has("value") || jsonObject.optInt("value", 0) == 0) continue;

            cuisines.add(parseCuisine(jsonObject));
        }

        return cuisines;
    }

    /**
     * Same mapping as parseCuisine: value becomes the id and label the name.
     */
    public static FoodType parseFoodType(JSONObject json) throws JSONException {
        FoodType foodType = new FoodType();
        foodType.id = json.getString("value");
        foodType.name = json.optString("label");
        return foodType;
    }

    /**
     * Uses the same skip rule as parseCuisines, so entries with a missing, zero or non-numeric
     * value are left out.
     */
    public static List<FoodType> parseFoodTypes(JSONArray json) throws JSONException {
        List<FoodType> foodTypes = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject jsonObject = json.getJSONObject(i);
            if (!jsonObject.has("value") || jsonObject.optInt("value", 0) == 0) continue;

            foodTypes.add(parseFoodType(jsonObject));
        }

        return foodTypes;
    }


    /**
     * Copies each cart line as raw strings without converting any numbers. Every field is
     * optional, and missing ones become empty strings.
     */
    public static List<MenuCartDetails> parseMenuCartDetails(JSONArray json) throws JSONException {
        List<MenuCartDetails> items = new ArrayList<>();
        for (int i = 0; i < json.length(); i++) {
            JSONObject root = json.getJSONObject(i);
            MenuCartDetails item = new MenuCartDetails();
            item.id = root.optString("id");
            item.foodName = root.optString("food_name");
            item.actualPrice = root.optString("actual_price");
            item.price = root.optString("price");
            item.discPrice = root.optString("disc_price");
            item.qty = root.optString("quantity");
            item.totalPrice = root.optString("total_price");
            item.foodChoices = root.optString("food_choices");
            item.foodChoiceName = root.optString("food_choice_name");
            items.add(item);
        }

        return items;
    }


    /**
     * Reads result.food_choice, an object keyed by choice group whose values are arrays of
     * options. The group settings (id, name, multiple, mandatory, max_choice, rank, include_all,
     * exclude_all) come only from the first option, and later options' copies of them are ignored.
     * A group with an empty array produces no FoodChoice.
     */
    public static List<FoodChoice> parseFoodChoices(JSONObject json) throws JSONException {
        List<FoodChoice> foodChoices = new ArrayList<>();
        json = json.getJSONObject("result");
        json = json.getJSONObject("food_choice");
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String choice = keys.next();
            JSONArray choiceItems = json.getJSONArray(choice);
            if (choiceItems.length() > 0) {
                FoodChoice foodChoice = new FoodChoice();
                foodChoice.choiceItems = new ArrayList<>();
                JSONObject jsonObject = choiceItems.getJSONObject(0);
                foodChoice.id = jsonObject.getString("choice_id");
                foodChoice.name = jsonObject.getString("choice_name");
                foodChoice.multiple = jsonObject.getInt("multiple") == 1;
                foodChoice.mandatory = jsonObject.getInt("mandatory") == 1;
                foodChoice.maxChoice = jsonObject.getInt("max_choice");
                foodChoice.rank = jsonObject.getInt("rank");
                foodChoice.includeAll = jsonObject.getInt("include_all") == 1;
                foodChoice.excludeAll = jsonObject.getInt("exclude_all") == 1;

                // The loop starts at index 0, so the first option both supplies the group settings
                // and becomes an item. default is optional; every other option field is required.
                for (int i = 0; i < choiceItems.length(); i++) {
                    JSONObject item = choiceItems.getJSONObject(i);
                    FoodChoiceItem choiceItem = new FoodChoiceItem();
                    choiceItem.id = item.getString("id");
                    choiceItem.name = item.getString("name");
                    choiceItem.price = item.getDouble("price");
                    choiceItem.actualPrice = item.getDouble("actual_price");
                    choiceItem.mapId = item.getString("map_id");
                    choiceItem.maxChoice = item.getInt("max_choice");
                    choiceItem.includeAll = item.getInt("include_all") == 1;
                    choiceItem.excludeAll = item.getInt("exclude_all") == 1;
                    choiceItem.isDefault = item.optInt("default") == 1;
                    foodChoice.choiceItems.add(choiceItem);
                }

                foodChoices.add(foodChoice);
            }
        }

        return foodChoices;
    }

    /**
     * Same structure as parseFoodChoices, read from result.item_choice. Options here carry no
     * actual_price or default, so those FoodChoiceItem fields keep their defaults.
     */
    public static List<FoodChoice> parseGroceryChoices(JSONObject json) throws JSONException {
        List<FoodChoice> foodChoices = new ArrayList<>();
        json = json.getJSONObject("result");
        json = json.getJSONObject("item_choice");
        Iterator<String> keys = json.keys();
        while (keys.hasNext()) {
            String choice = keys.next();
            JSONArray choiceItems = json.getJSONArray(choice);
            if (choiceItems.length() > 0) {
                FoodChoice foodChoice = new FoodChoice();
                foodChoice.choiceItems = new ArrayList<>();
                JSONObject jsonObject = choiceItems.getJSONObject(0);
                foodChoice.id = jsonObject.getString("choice_id");
                foodChoice.name = jsonObject.getString("choice_name");
                foodChoice.multiple = jsonObject.getInt("multiple") == 1;
                foodChoice.mandatory = jsonObject.getInt("mandatory") == 1;
                foodChoice.maxChoice = jsonObject.getInt("max_choice");
                foodChoice.rank = jsonObject.getInt("rank");
                foodChoice.includeAll = jsonObject.getInt("include_all") == 1;
                foodChoice.excludeAll = jsonObject.getInt("exclude_all") == 1;

                for (int i = 0; i < choiceItems.length(); i++) {
                    JSONObject item = choiceItems.getJSONObject(i);
                    FoodChoiceItem choiceItem = new FoodChoiceItem();
                    choiceItem.id = item.getString("id");
                    choiceItem.name = item.getString("name");
                    choiceItem.price = item.getDouble("price");
                    choiceItem.mapId = item.getString("map_id");
                    choiceItem.maxChoice = item.getInt("max_choice");
                    choiceItem.includeAll = item.getInt("include_all") == 1;
                    choiceItem.excludeAll = item.getInt("exclude_all") == 1;
                    foodChoice.choiceItems.add(choiceItem);
                }

                foodChoices.add(foodChoice);
            }
        }

        return foodChoices;
    }

    /**
     * Builds the single-restaurant cart screen from three parts: the optional cart_details lines,
     * the required restaurant object with its payment, delivery and total fields, and opening
     * hours taken from the embedded delivery_time string.
     */
    public static RestaurantCart parseRestaurantCart(JSONObject json) throws JSONException {
        RestaurantCart cart = new RestaurantCart();
        cart.cartItems = new ArrayList<>();

        JSONArray cart_details = json.optJSONArray("cart_details");
        if (cart_details != null) {
            for (int i = 0; i < cart_details.length(); i++) {
                JSONObject detail = cart_details.getJSONObject(i);
                RestaurantCartItem item = new RestaurantCartItem();
                item.cartId = detail.getString("id");
                item.foodId = detail.getString("rest_food_id");
                item.name = detail.getString("food_name");
                item.price = detail.getDouble("price");
                item.discountedPrice = detail.getDouble("disc_price");
                // quantity is required as an int, and price, disc_price and total_price as
                // doubles. A line missing any of them aborts the whole cart.
                item.quantity = detail.getInt("quantity");
                item.totalPrice = detail.getDouble("total_price");
                item.instruction = detail.optString("instruction");
                item.foodChoiceName = detail.optString("food_choice_name");

                // For a JSON null, Android's optString returns the text "null", and that text is
                // cleared here. unsavedInstruction then starts equal to the saved instruction, or
                // empty.
                if (!TextUtils.isEmpty(item.instruction) && item.instruction.equals("null")) item.instruction = "";
                item.unsavedInstruction = !TextUtils.isEmpty(item.instruction) ? item.instruction : "";
                cart.cartItems.add(item);
            }
        }


        // restaurant is required even when the cart has no lines. Its id, name, located_in, the
        // four payment flags and ostatus must all be present.
        JSONObject restaurant = json.getJSONObject("restaurant");

        cart.restaurant = new Restaurant();
        cart.restaurant.id = restaurant.getString("id");
        cart.restaurant.name = restaurant.getString("name");
        cart.restaurant.located = restaurant.getString("located_in");
        cart.restaurant.menuId = restaurant.optString("menu_id");

        cart.restaurant.mPayMethods = new ArrayList<>();
        if (restaurant.getInt("cash_on_delivery") == 1)
            cart.restaurant.mPayMethods.add(PayMethod.CASH);

        if (restaurant.getInt("card_on_delivery") == 1)
            cart.restaurant.mPayMethods.add(PayMethod.CREDIT_CARD);

        if (restaurant.getInt("card_online") == 1)
            cart.restaurant.mPayMethods.add(PayMethod.ONLINE);

        // The points flag on a cart is easy_points_payment, another spelling of the same PayMethod
        // used by the other parsers.
        if (restaurant.getInt("easy_points_payment") == 1)
            cart.restaurant.mPayMethods.add(PayMethod.EAT_EASILY_POINTS);

        cart.restaurant.cardOnlineCharge = restaurant.optString("card_online_charge");
        cart.restaurant.open = restaurant.getBoolean("ostatus");
        cart.restaurant.minOrderValue = restaurant.optInt("minimum_price");
        cart.restaurant.logoImageUrl = restaurant.optString("logo");
        cart.restaurant.maxDeliveryTime = restaurant.optInt("max_delivery_time");
        // delivery_charge is read twice, as a double on the restaurant and as a string on the
        // totals below. minimum_price is likewise read as an int here and as a double for the
        // totals.
        cart.restaurant.deliveryCharge = restaurant.optDouble("delivery_charge");

        cart.restaurant.nextOpenTime = restaurant.optString("next_opentime");
        cart.restaurant.offer = restaurant.optDouble("offer");
        // Totals are mostly kept as the server's strings. Easy points, minimum price and
        // min_order_check are parsed as doubles and become NaN when absent.
        cart.cartTotals = new CartTotals();
        cart.cartTotals.deliveryCharge = restaurant.optString("delivery_charge");
        cart.cartTotals.discount = restaurant.optString("discount_amount");
        cart.cartTotals.easyPoints = restaurant.optDouble("easy_points_earn");
        cart.cartTotals.grandTotal = restaurant.optString("grand_total");
        cart.cartTotals.minimumPrice = restaurant.optDouble("minimum_price");
        cart.cartTotals.subTotal = restaurant.optString("sub_total");
        cart.cartTotals.totalSavings = restaurant.optString("total_saving");
        cart.cartTotals.minOrderCheck = restaurant.optDouble("min_order_check");

        cart.cartTotals.couponId = restaurant.optString("coupon_id");
        // The coupon fields are plain optional strings, so a cart without a coupon gets empty text
        // in each of them.
        cart.cartTotals.couponName = restaurant.optString("coupon_name");
        cart.cartTotals.couponMessage = restaurant.optString("coupon_message");
        cart.cartTotals.couponDiscount = restaurant.optString("coupon_discount");
        cart.cartTotals.couponSponsored = restaurant.optString("coupon_sponsored");

        // The timings list is created before the check. A missing delivery_time, or the text
        // "null", therefore gives an empty list rather than an unset one.
        cart.restaurantTimings = new ArrayList<>();
        String timing = restaurant.optString("delivery_time");
        // Uses the same backslash-quote unescape and day-by-day parse as parseRestaurantInfo.
        if (!TextUtils.isEmpty(timing) && !timing.equals("null")) {
            timing = timing.replace("\\\"", "\"");
            JSONObject timings = new JSONObject(timing);

            Iterator<String> iterator = timings.keys();
            while (iterator.hasNext()) {
                String dayName = iterator.next();
                ArrayList<String> openTime = new ArrayList<>();
                ArrayList<String> closeTime = new ArrayList<>();
                JSONObject day = timings.getJSONObject(dayName);

                JSONArray openArray = day.optJSONArray("open");
                if (openArray != null && openArray.length() > 0) {
                    for (int i = 0; i < openArray.length(); i++) {
                        openTime.add(openArray.getString(i));
                    }
                }

                JSONArray closeArray = day.optJSONArray("close");
                if (closeArray != null && closeArray.length() > 0) {
                    for (int i = 0; i < closeArray.length(); i++) {
                        closeTime.add(closeArray.getString(i));
                    }
                }

                RestaurantTiming restaurantTiming = new RestaurantTiming();
                restaurantTiming.dayName = dayName;
                restaurantTiming.openTime = openTime;
                restaurantTiming.closeTime = closeTime;
                cart.restaurantTimings.add(restaurantTiming);
            }
        }
        return cart;
    }

    /**
     * Builds the multi-restaurant cart from results. It first creates one CartItem per
     * cart_summary entry, then attaches each restaurant's delivery locations and selected
     * location, both looked up by restaurant id.
     */
    public static Cart parseCart(JSONObject json) throws JSONException {
        Cart cart = new Cart();
        cart.cartItems = new ArrayList<>();

        json = json.getJSONObject("results");
        JSONArray cartSummary = json.optJSONArray("cart_summary");
        if (cartSummary != null) {

            for (int i = 0; i < cartSummary.length(); i++) {
                JSONObject root = cartSummary.getJSONObject(i);
                CartItem item = new CartItem();
                item.restaurantName = root.getString("rest_name");
                item.restaurantId = root.getString("rest_id");
                item.restaurantImageUrl = root.optString("logo");
                item.open = root.getBoolean("ostatus");
                item.payMethods = new ArrayList<>();

                // Only three pay methods are read for cart items. The points method is never added
                // here, and these flags use optInt, so missing ones count as off.
                if (root.optInt("cash_on_delivery") == 1)
                    item.payMethods.add(PayMethod.CASH);

                if (root.optInt("card_on_delivery") == 1)
                    item.payMethods.add(PayMethod.CREDIT_CARD);

                if (root.optInt("card_online") == 1)
                    item.payMethods.add(PayMethod.ONLINE);


                // total_items and total_price are required for every summary entry.
                item.totalItems = root.getInt("total_items");
                item.price = root.getDouble("total_price");
                item.offer = root.optInt("offer");
                item.nextOpenTime = root.optString("next_opentime");
                cart.cartItems.add(item);
            }
        }

        // delivery_location is required only when at least one cart item exists. With an empty
        // summary, the method returns without reading it.
        if (!cart.cartItems.isEmpty()) {
            JSONObject delivery_location = json.getJSONObject("delivery_location");
            for (CartItem item : cart.cartItems) {
                // Locations are matched by using the restaurant id as the key, so an item with id
                // "7" reads delivery_location["7"]. A restaurant without an entry keeps
                // deliveryLocations at its default.
                JSONArray dLocations = delivery_location.optJSONArray(item.restaurantId);
                if (dLocations != null) {
                    item.deliveryLocations = new ArrayList<>();
                    for (int i = 0; i < dLocations.length(); i++) {
                        JSONObject dLocObj = dLocations.getJSONObject(i);
                        DeliveryLocation deliveryLocation = new DeliveryLocation();
                        deliveryLocation.id = dLocObj.getString("id");
                        deliveryLocation.name = dLocObj.getString("name");
                        // The Arabic name, city id, city name and Arabic city name are all
                        // required for each location.
                        deliveryLocation.nameAr = dLocObj.getString("ar_name");
                        deliveryLocation.minOrderValue = dLocObj.optInt("min_amount");
                        deliveryLocation.maxDeliveryTime = dLocObj.optInt("max_delivery_time");
                        deliveryLocation.deliveryCharge = dLocObj.optDouble("delivery_charge");
                        deliveryLocation.cityId = dLocObj.getString("city_id");
                        deliveryLocation.cityName = dLocObj.getString("city_name");
                        deliveryLocation.cityNameAr = dLocObj.getString("ar_city_name");
                        item.deliveryLocations.add(deliveryLocation);
                    }
                }
            }

            JSONObject selected_delivery_location = json.optJSONObject("selected_delivery_location");
            if (selected_delivery_location != null) {
                for (CartItem item : cart.cartItems) {
                    JSONArray sLocationArray = selected_delivery_location.optJSONArray(item.restaurantId);
                    // Only the first element of each restaurant's selected array is used. An empty
                    // or missing array leaves selectedLocation unset.
                    if (sLocationArray != null && sLocationArray.length() > 0) {
                        JSONObject sLocation = sLocationArray.getJSONObject(0);
                        item.selectedLocation = new DeliveryLocation();
                        item.selectedLocation.id = sLocation.getString("id");
                        item.selectedLocation.name = sLocation.getString("name");
                        item.selectedLocation.nameAr = sLocation.getString("ar_name");
                        item.selectedLocation.cityId = sLocation.getString("city_id");
                        item.selectedLocation.cityName = sLocation.getString("city_name");
                        item.selectedLocation.cityNameAr = sLocation.getString("ar_city_name");
                        item.selectedLocation.minOrderValue = sLocation.optInt("min_amount");
                        item.selectedLocation.maxDeliveryTime = sLocation.optInt("max_delivery_time");
                        item.selectedLocation.deliveryCharge = sLocation.optDouble("delivery_charge");
                    }
                }
            }
        }


        return cart;
    }


    /**
     * Both totals are required and are read from the object passed in, not from a nested results
     * object.
     */
    public static RestaurantCartInfo parseRestaurantCartInfo(JSONObject json) throws JSONException {
        RestaurantCartInfo cart = new RestaurantCartInfo();
        cart.totalAmount = json.getDouble("total_amount");
        cart.totalItems = json.getInt("total_items");
        return cart;
    }


    /**
     * Adds per-food quantities to the two totals. The cart_details array is required, and each
     * entry needs a food id and a quantity.
     */
    public static RestaurantCartInfo parseFoodItemQuantity(JSONObject json) throws JSONException {
        RestaurantCartInfo cart = new RestaurantCartInfo();
        List<ItemQuantity> items = new ArrayList<>();
        cart.totalAmount = json.getDouble("total_amount");
        cart.totalItems = json.getInt("total_items");


        JSONArray cart_details = json.getJSONArray("cart_details");
        for (int i = 0; i < cart_details.length(); i++) {
            JSONObject object = cart_details.getJSONObject(i);
            ItemQuantity itemQuantity = new ItemQuantity();
            itemQuantity.id = object.getString("food_id");
            itemQuantity.item_quantity = object.getInt("qunatity");
            items.add(itemQuantity);
        }
        // Items are collected in a local list first, then copied into a new list on the result.
        cart.itemQuantities = new ArrayList<>();
        cart.itemQuantities.addAll(items);

        return cart;
    }

    /**
     * Reviewer name and created date are required. A missing rating reads as NaN and missing text
     * as an empty string.
     */
    public static List<RestaurantReview> parseRestaurantReviews(JSONObject json) throws JSONException {
        List<RestaurantReview> reviews = new ArrayList<>();
        JSONArray results = json.getJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
            JSONObject result = results.getJSONObject(i);
            RestaurantReview restaurantReview = new RestaurantReview();
            restaurantReview.personName = result.getString("full_name");
            restaurantReview.createdDate = result.getString("created_date");
            restaurantReview.reviewText = result.optString("review_text");
            restaurantReview.rating = result.optDouble("rating");
            reviews.add(restaurantReview);
        }
        return reviews;
    }

    /**
     * The title sits at the same level as the results array. Each brand needs id, name and
     * restaurant_id, while the image path is optional.
     */
    public static Brand parseBrands(JSONObject json) throws JSONException {
        Brand brand = new Brand();
        JSONArray results = json.getJSONArray("results");
        brand.title = json.optString("title");
        brand.brandsList = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject root = results.getJSONObject(i);
            Brands brands = new Brands();
            brands.id = root.getString("id");
            brands.name = root.getString("name");
            brands.restaurantId = root.getString("restaurant_id");
            brands.imagePath = root.optString("image_path");
            brand.brandsList.add(brands);
        }
        return brand;
    }


    /**
     * Same titled-section layout as parseBrands. Each choice needs id, name and parameter.
     */
    public static FavChoice parseChoices(JSONObject json) throws JSONException {
        FavChoice choice = new FavChoice();
        JSONArray results = json.getJSONArray("results");
        choice.title = json.optString("title");
        choice.choiceList = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject root = results.getJSONObject(i);
            FavChoices favChoices = new FavChoices();
            favChoices.id = root.getString("id");
            favChoices.name = root.getString("name");
            favChoices.param = root.getString("parameter");
            favChoices.imagePath = root.optString("image_path");
            choice.choiceList.add(favChoices);
        }
        return choice;
    }

    /**
     * Every discount field is optional text except deals, which is read as a boolean from deals_on
     * and defaults to false.
     */
    public static Discount parseDiscounts(JSONObject json) throws JSONException {
        Discount discount = new Discount();
        JSONArray results = json.getJSONArray("results");
        discount.title = json.optString("title");
        discount.discountsList = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject root = results.getJSONObject(i);
            Discounts discounts = new Discounts();
            discounts.restaurantId = root.optString("restaurant_id");
            discounts.restaurantName = root.optString("restaurant_name");
            discounts.deals = root.optBoolean("deals_on");
            discounts.offer = root.optString("offer");
            discounts.location = root.optString("location_name");
            discounts.minimumPrice = root.optString("minimum_price");
            discounts.deliveryCharge = root.optString("delivery_charge");
            discounts.deliveryTime = root.optString("max_delivery_time");
            discounts.imagePath = root.optString("image_path");
            discounts.cuisine = root.optString("cuisine_name");
            discounts.ratings = root.optString("ratings");
            discount.discountsList.add(discounts);
        }
        return discount;
    }

    /**
     * All four home sections must exist under results as objects, or the call throws. Their
     * results arrays are optional, because each helper turns a missing array into an empty list.
     * The featured and discount sections share one helper.
     */
    public static HomeDataResult parseHomeData(JSONObject json) throws JSONException {
        HomeDataResult homeDataResult = new HomeDataResult();
        JSONObject results = json.getJSONObject("results");
        
        JSONObject homeBannerObj = results.getJSONObject("homebanners");
        JSONObject recentObj = results.getJSONObject("recentorders");
        JSONObject featuredRestObj = results.getJSONObject("featuredrestaurant");
        JSONObject discountRestObj = results.getJSONObject("discountrestaurant");

        // Titles are read for three sections only. The banner section contributes only its
        // results.
        homeDataResult.discountRestaurantTitle = discountRestObj.optString("title");
        homeDataResult.featuredRestaurantTitle = featuredRestObj.optString("title");
        homeDataResult.recentOrderTitle = recentObj.optString("title");


        JSONArray homeBannerArray = homeBannerObj.optJSONArray("results");
        JSONArray recentArray = recentObj.optJSONArray("results");
        JSONArray featuredRestArray = featuredRestObj.optJSONArray("results");
        JSONArray discountRestArray = discountRestObj.optJSONArray("results");

        homeDataResult.homeBanners = parseHomeBanners(homeBannerArray);
        homeDataResult.recentOrders = parseRecentOrders(recentArray);
        homeDataResult.featuredRestaurants = parseHomeRestaurants(featuredRestArray);
        homeDataResult.discountRestaurants = parseHomeRestaurants(discountRestArray);

        return homeDataResult;

    }

    /**
     * The loop condition checks for null on every pass, so a null array simply gives an empty
     * list. Unlike parseDiscounts, cuisine comes from the cuisine key and deals is not read.
     */
    private static List<Discounts> parseHomeRestaurants(JSONArray featuredRestArray) throws JSONException {
        List<Discounts> featuredRestaurants = new ArrayList<>();
        for (int i = 0; featuredRestArray != null && i < featuredRestArray.length(); i++) {
            JSONObject jsonObject = featuredRestArray.getJSONObject(i);
            Discounts discounts = new Discounts();
            discounts.restaurantId = jsonObject.optString("restaurant_id");
            discounts.restaurantName = jsonObject.optString("restaurant_name");
            discounts.location = jsonObject.optString("location_name");
            discounts.minimumPrice = jsonObject.optString("minimum_price");
            discounts.deliveryCharge = jsonObject.optString("delivery_charge");
            discounts.deliveryTime = jsonObject.optString("max_delivery_time");
            discounts.imagePath = jsonObject.optString("image_path");
            discounts.offer = jsonObject.optString("offer");
            discounts.ratings = jsonObject.optString("ratings");
            discounts.cuisine = jsonObject.optString("cuisine");
            featuredRestaurants.add(discounts);

        }

        return featuredRestaurants;
    }

    /**
     * Uses the same null-tolerant loop as the other home helpers. Every recent-order field is
     * optional text.
     */
    private static List<RecentOrders> parseRecentOrders(JSONArray recentOrdersArray) throws JSONException {
        List<RecentOrders> recentOrdersList = new ArrayList<>();
        for (int i = 0; recentOrdersArray != null && i < recentOrdersArray.length(); i++) {
            JSONObject jsonObject = recentOrdersArray.getJSONObject(i);
            RecentOrders recentOrders = new RecentOrders();
            recentOrders.orderType = jsonObject.optString("order_type");
            recentOrders.orderDate = jsonObject.optString("order_date");
            recentOrders.orderNumber = jsonObject.optString("order_number");
            recentOrders.restaurantId = jsonObject.optString("restaurant_id");
            recentOrders.restaurantName = jsonObject.optString("restaurant_name");
            recentOrders.restaurantLocation = jsonObject.optString("rest_location");
            recentOrders.restaurantRatings = jsonObject.optString("ratings");
            recentOrders.restaurantOffer = jsonObject.optString("offer");
            recentOrders.imagePath = jsonObject.optString("image_path");
            recentOrdersList.add(recentOrders);

        }

        return recentOrdersList;
    }

    /**
     * Uses the same null-tolerant loop. A banner's module and parameter fields are copied as text
     * for the caller to act on.
     */
    private static List<HomeBanner> parseHomeBanners(JSONArray homeBannerArray) throws JSONException {
        List<HomeBanner> homeBannerList = new ArrayList<>();
        for (int i = 0; homeBannerArray != null && i < homeBannerArray.length(); i++) {
            JSONObject jsonObject = homeBannerArray.getJSONObject(i);
            HomeBanner homeBanner = new HomeBanner();
            homeBanner.id = jsonObject.optString("id");
            homeBanner.module = jsonObject.optString("module");
            homeBanner.parameterName = jsonObject.optString("parameter_name");
            homeBanner.parameterValue = jsonObject.optString("parameter_value");
            homeBanner.title = jsonObject.optString("title");
            homeBanner.description = jsonObject.optString("description");
            homeBanner.imagePath = jsonObject.optString("image_path");
            homeBannerList.add(homeBanner);

        }

        return homeBannerList;
    }


    /**
     * Banners in a restaurant context: adds restaurant id, restaurant name, branch id and code to
     * the generic banner fields. Unlike parseHomeBanners, results here must be an array or the
     * call throws.
     */
    public static List<HomeBanner> parseRestHomeBanners(JSONObject json) throws JSONException {
        List<HomeBanner> homeBanners = new ArrayList<>();
        JSONArray jsonArray = json.getJSONArray("results");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            HomeBanner homeBanner = new HomeBanner();
            homeBanner.id = jsonObject.optString("id");
            homeBanner.restaurantId = jsonObject.optString("restaurant_id");
            homeBanner.restaurantName = jsonObject.optString("restaurant_name");
            homeBanner.title = jsonObject.optString("title");
            homeBanner.description = jsonObject.optString("description");
            homeBanner.module = jsonObject.optString("module");
            homeBanner.parameterName = jsonObject.optString("parameter_name");
            homeBanner.parameterValue = jsonObject.optString("parameter_value");
            homeBanner.branchId = jsonObject.optString("branch_id");
            homeBanner.restCode = jsonObject.optString("rest_code");
            homeBanner.imagePath = jsonObject.optString("image_path");
            homeBanners.add(homeBanner);
        }
        return homeBanners;
    }

    /**
     * address_list sits inside results. address_id, address_title, region, building and room are
     * required, and the rest are optional. isDefault keeps the raw integer instead of converting 1
     * to true.
     */
    public static List<Address> parseAddresses(JSONObject json) throws JSONException {
        List<Address> addresses = new ArrayList<>();
        JSONArray results = json.getJSONObject("results").getJSONArray("address_list");
        for (int i = 0; i < results.length(); i++) {
            JSONObject item = results.getJSONObject(i);
            Address address = new Address();
            address.id = item.getString("address_id");
            address.addressTitle = item.getString("address_title");
            address.region = item.getString("region");
            address.street = item.optString("street");
            address.building = item.getString("building");
            address.floor = item.optString("floor");
            address.room = item.getString("room");
            address.landMark = item.optString("land_mark");
            address.isDefault = item.optInt("default");
            addresses.add(address);
        }
        return addresses;
    }

    /**
     * A missing results key, or results sent as a string, yields an empty list instead of an
     * error. Any other non-array value still throws at getJSONArray.
     */
    public static List<SavedCard> parseSavedCards(JSONObject json) throws JSONException {
        List<SavedCard> savedCards = new ArrayList<>();
        if (!json.has("results") || (json.get("results") instanceof String)) return savedCards;

        JSONArray results = json.getJSONArray("results");
        for (int i = 0; i < results.length(); i++) {
            JSONObject item = results.getJSONObject(i);
            SavedCard savedCard = new SavedCard();
            savedCard.id = item.getString("id");
            savedCard.cardNumber = item.getString("card_number");
            savedCard.cardName = item.getString("card_name");
            savedCard.cardType = item.getString("card_type");
            savedCard.expiryDate = item.getString("expiry_date");
            // isDefault is true only when default equals 1, so a missing key means not default.
            savedCard.isDefault = item.optInt("default") == 1;
            savedCards.add(savedCard);
        }
        return savedCards;
    }

    /**
     * Always returns a SavedCard object and never null. When results is missing or is not an
     * object, the card's fields stay unset, so callers check the fields rather than the reference.
     */
    public static SavedCard parseDefaultCard(JSONObject json) throws JSONException {
        SavedCard savedCard = new SavedCard();
        if (!json.has("results")) return savedCard;

        Object results = json.get("results");
        if ((results instanceof String) || !(results instanceof JSONObject)) return savedCard;

        JSONObject item = json.getJSONObject("results");
        savedCard.id = item.getString("id");
        savedCard.cardNumber = item.getString("card_number");
        savedCard.cardName = item.getString("card_name");
        savedCard.cardType = item.getString("card_type");
        savedCard.expiryDate = item.getString("expiry_date");

        return savedCard;
    }

    /**
     * Returns the new address id from the first results element, or null when results is absent,
     * is not an array, or is empty.
     */
    public static String parseAddAddress(JSONObject json) throws JSONException {
        JSONArray jsonArray = json.optJSONArray("results");
        if (jsonArray != null && jsonArray.length() > 0) {
            JSONObject item = jsonArray.getJSONObject(0);
            return item.getString("address_id");
        }
        return null;
    }

    /**
     * Declared to throw Exception, but it fails with JSONException when results or its url is
     * missing.
     */
    public static String parseAddNewCard(JSONObject json) throws Exception {
        JSONObject results = json.getJSONObject("results");
        return results.getString("url");
    }

    public static UserContact parseUserContact(JSONObject json) throws JSONException {
        UserContact contact = new UserContact();
        json = json.getJSONObject("results");
        contact.name = json.getString("full_name");
        contact.email = json.getString("email");
        // mobile is copied only when it is present and not JSON null; otherwise phone keeps its
        // default.
        if (!json.isNull("mobile") && json.has("mobile")) {
            contact.phone = json.getString("mobile");
        }
        // mobile_verified is required and counts as verified only when it equals 1.
        contact.phoneverified = json.getInt("mobile_verified") == 1;
        return contact;
    }

    /**
     * success_message, order_details with its trans_refer, and the share object are required;
     * order number, id and total are optional. The grocery variant below accepts responses without
     * share.
     */
    public static OrderResponse parseConfirmOrder(JSONObject json) throws JSONException {
        OrderResponse orderResponse = new OrderResponse();
        orderResponse.paymentUrl = json.optString("payment_url");
        orderResponse.orderMessage = json.getString("success_message");
        orderResponse.easyPointsMessage = json.optString("easy_points_message");

        JSONObject orderDetails = json.getJSONObject("order_details");
        orderResponse.orderNo = orderDetails.optString("order_number");
        orderResponse.orderId = orderDetails.optString("order_id");
        orderResponse.totalAmount = orderDetails.optDouble("total_amount");
        orderResponse.transcationReference = orderDetails.getString("trans_refer");

        JSONObject share = json.getJSONObject("share");
        Share s = new Share();
        s.displayText = share.optString("display_text");
        s.shareText = share.optString("share_text");
        s.link = share.optString("link");
        s.mediaType = share.optString("media_type");
        s.mediaUrl = share.optString("media_url");
        orderResponse.share = s;

        return orderResponse;
    }

    /**
     * order_id and order_status are required. Other fields fall back to defaults, with missing
     * amounts becoming NaN.
     */
    public static OrderHistoryItem parseOrderHistoryItem(JSONObject json) throws JSONException {
        OrderHistoryItem item = new OrderHistoryItem();
        item.orderId = json.getString("order_id");
        item.orderNumber = json.optString("order_number");
        item.totalAmount = json.optDouble("total_amount");
        item.discount = json.optDouble("discount");
        item.deliveryCharge = json.optDouble("delivery_charge");
        item.restName = json.optString("rest_name");
        item.restLogoUrl = json.optString("rest_logo");
        item.totalItems = json.optInt("total_items");
        item.orderStatus = json.getInt("order_status");
        item.orderTime = json.optString("order_time");
        item.deliveryTime = json.optString("delivery_time");
        item.paymentType = json.optString("payment_type");

        return item;
    }

    /**
     * Maps each element through parseOrderHistoryItem in array order. One bad element aborts the
     * list.
     */
    public static List<OrderHistoryItem> parserOrderHistory(JSONArray jsonArray) throws JSONException {
        List<OrderHistoryItem> items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject item = jsonArray.getJSONObject(i);
            items.add(parseOrderHistoryItem(item));
        }
        return items;
    }

    /**
     * Both sections are optional. Without order_master, the id and totals stay at their defaults;
     * without order_details, the food list is empty but not null.
     */
    public static OrderHistoryDetail parseOrderHistoryDetail(JSONObject json) throws JSONException {
        OrderHistoryDetail detail = new OrderHistoryDetail();

        detail.foodItems = new ArrayList<>();
        JSONArray orderDetails = json.optJSONArray("order_details");
        if (orderDetails != null) {
            for (int i = 0; i < orderDetails.length(); i++) {
                JSONObject item = orderDetails.getJSONObject(i);
                detail.foodItems.add(parseOrderHistoryFoodItem(item));
            }
        }

        JSONObject orderMaster = json.optJSONObject("order_master");
        if (orderMaster != null) {
            detail.orderId = orderMaster.optString("id");
            detail.subTotal = orderMaster.optDouble("sub_total");
            detail.discount = orderMaster.optDouble("discount");
            detail.deliveryCharges = orderMaster.optDouble("delivery_charge");
            detail.grandTotal = orderMaster.optDouble("total_amount");
            detail.restaurantId = orderMaster.optString("restaurant_id");
            detail.discountAmount = orderMaster.optDouble("discount_amount");
        }


        return detail;
    }

    /**
     * price and total_price are read with optInt, which truncates a fractional value, so 2.5
     * becomes 2. The grocery detail parser reads the same keys with optDouble.
     */
    private static OrderHistoryFoodItem parseOrderHistoryFoodItem(JSONObject json) throws JSONException {
        OrderHistoryFoodItem item = new OrderHistoryFoodItem();
        item.name = json.optString("item_name");
        item.quantity = json.optInt("quantity");
        item.price = json.optInt("price");
        item.totalPrice = json.optInt("total_price");
        item.foodChoice = json.optString("food_choices");
        return item;
    }

    /**
     * Keeps array order. Each element needs an id, or the whole list fails.
     */
    public static List<UserNotification> parseNotifications(JSONArray jsonArray) throws JSONException {
        List<UserNotification> notifications = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            UserNotification notification = parseNotification(jsonArray.getJSONObject(i));
            notifications.add(notification);
        }
        return notifications;
    }


    /**
     * read is true for any value above 0, not only 1. Every field except id is optional.
     */
    private static UserNotification parseNotification(JSONObject json) throws JSONException {
        UserNotification notification = new UserNotification();
        notification.id = json.getString("id");
        notification.title = json.optString("title");
        notification.description = json.optString("description");
        notification.dateTime = json.optString("created_date");
        notification.read = json.optInt("read") > 0;
        notification.restaurantCode = json.optString("restaurant_code");
        notification.orderId = json.optString("order_id");
        return notification;
    }

    /**
     * eligible keeps the raw integer and is required. The message is optional text.
     */
    public static CartEasyPoints parseCartEasyPoints(JSONObject json) throws JSONException {
        CartEasyPoints cartEasyPoints = new CartEasyPoints();
        cartEasyPoints.eligible = json.getInt("easy_points_eligible");
        cartEasyPoints.message = json.optString("easy_points_message");
        return cartEasyPoints;
    }

    /**
     * Picks the link type by a case-insensitive match on type. grocery and restaurant produce an
     * id plus an optional nav, restaurant_list produces an optional location and filter lists, and
     * any other type returns null. Callers therefore check the returned object's class.
     */
    public static Object parseAppLinkObject(JSONObject json) throws JSONException {
        String type = json.optString("type");
        if (type == null) return null;

        // Because of equalsIgnoreCase, "Grocery" and "GROCERY" also match here.
        if ("grocery".equalsIgnoreCase(type)) {
            AppLink.LinkGrocery grocery = new AppLink.LinkGrocery();
            grocery.groceryId = json.getString("id");
            grocery.nav = json.optString("nav");
            return grocery;
        }

        if ("restaurant".equalsIgnoreCase(type)) {
            AppLink.LinkRestaurant restaurant = new AppLink.LinkRestaurant();
            restaurant.restId = json.getString("id");
            restaurant.nav = json.optString("nav");
            return restaurant;
        }

        if ("restaurant_list".equalsIgnoreCase(type)) {
            AppLink.LinkRestaurantList linkRestaurantList = new AppLink.LinkRestaurantList();
            JSONObject locationObj = json.optJSONObject("location");
            if (locationObj != null) {
                linkRestaurantList.location = new Location();
                // The location object uses id and name keys, unlike the value and label keys read
                // by parseLocation, and both are required.
                linkRestaurantList.location.value = locationObj.getString("id");
                linkRestaurantList.location.name = locationObj.getString("name");
            }

            // With a filter object, both lists are created even when their arrays are absent, so
            // they are empty rather than unset. Without a filter, both keep their defaults.
            JSONObject filterObj = json.optJSONObject("filter");
            if (filterObj != null) {
                linkRestaurantList.filterCuisines = new ArrayList<>();
                JSONArray cuisinesArray = filterObj.optJSONArray("cuisines");
                if (cuisinesArray != null) {
                    for (int i = 0; i < cuisinesArray.length(); i++) {
                        JSONObject cuisineObj = cuisinesArray.getJSONObject(i);
                        Cuisine cuisine = new Cuisine();
                        // Filter cuisines and food types use id and name keys, not the value and
                        // label pair of parseCuisine, and they skip no entries.
                        cuisine.id = cuisineObj.getString("id");
                        cuisine.name = cuisineObj.getString("name");
                        linkRestaurantList.filterCuisines.add(cuisine);
                    }
                }

                linkRestaurantList.filterFoodTypes = new ArrayList<>();
                JSONArray fTypesArray = filterObj.optJSONArray("food_type");
                if (fTypesArray != null) {
                    for (int i = 0; i < fTypesArray.length(); i++) {
                        JSONObject fTypeObj = fTypesArray.getJSONObject(i);
                        FoodType foodType = new FoodType();
                        foodType.id = fTypeObj.getString("id");
                        foodType.name = fTypeObj.getString("name");
                        linkRestaurantList.filterFoodTypes.add(foodType);
                    }
                }
            }
            return linkRestaurantList;
        }

        return null;
    }

    /**
     * Never throws, because both fields use optString. Missing keys give empty strings, and
     * results is read as text whatever its JSON type is.
     */
    public static Notification parseNotificationStatus(JSONObject json) {
        Notification notification = new Notification();
        notification.message = json.optString("message");
        notification.result = json.optString("results");
        return notification;
    }

    /**
     * Keeps array order and delegates each element to parseGrocery.
     */
    public static List<Grocery> parseGroceryList(JSONArray jsonArray) throws JSONException {
        List<Grocery> restaurants = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            restaurants.add(parseGrocery(jsonArray.getJSONObject(i)));
        }

        return restaurants;
    }


    /**
     * Only id and delivery_charge are required. Open status comes from openstatus rather than
     * ostatus, and pay methods follow the same four flags and order as parseRestaurant.
     */
    private static Grocery parseGrocery(JSONObject json) throws JSONException {
        Grocery restaurant = new Grocery();
        restaurant.id = json.getString("id");
        restaurant.name = json.optString("name");
        restaurant.located = json.optString("location_name");
        restaurant.offer = json.optDouble("offer");
        restaurant.ratings = json.optString("ratings");
        restaurant.open = json.optBoolean("openstatus");
        restaurant.image = json.optString("image");
        restaurant.minOrderValue = json.optInt("minimum_price");
        restaurant.maxDeliveryTime = json.optInt("max_delivery_time");
        restaurant.deliveryCharge = json.getDouble("delivery_charge");
        restaurant.paymentText = json.optString("payment_text");
        restaurant.mPayMethods = new ArrayList<>();
        if (json.optInt("cash") == 1) restaurant.mPayMethods.add(PayMethod.CASH);
        if (json.optInt("ccd") == 1) restaurant.mPayMethods.add(PayMethod.CREDIT_CARD);
        if (json.optInt("cco") == 1) restaurant.mPayMethods.add(PayMethod.ONLINE);
        if (json.optInt("epp") == 1) restaurant.mPayMethods.add(PayMethod.EAT_EASILY_POINTS);

        return restaurant;
    }


    /**
     * Categories keep the server's order, and every field is optional text.
     */
    public static List<MainCategory> parseMainCategory(JSONObject json) throws JSONException {
        JSONArray results = json.optJSONArray("results");
        List<MainCategory> mainCategoryList = new ArrayList<>();

        for (int i = 0; i < results.length(); i++) {
            JSONObject categoryObj = results.getJSONObject(i);
            MainCategory mainCategory = new MainCategory();
            mainCategory.id = categoryObj.optString("id");
            mainCategory.groceryId = categoryObj.optString("grocery_id");
            mainCategory.categoryName = categoryObj.optString("category_name");
            mainCategory.image = categoryObj.optString("image_path");
            mainCategoryList.add(mainCategory);
        }

        return mainCategoryList;

    }


    /**
     * results.grocery_items is a list of typed groups. Each group needs a value array, which
     * getSubItem turns into items.
     */
    public static List<SubCategory> parseSubCategory(JSONObject json) throws JSONException {
        JSONArray results = json.getJSONObject("results").getJSONArray("grocery_items");
        List<SubCategory> subCategoryList = new ArrayList<>();
        for (int i = 0; i < results.length(); i++) {
            JSONObject categoryObj = results.getJSONObject(i);
            SubCategory subCategory = new SubCategory();
            subCategory.type = categoryObj.optString("type");
            subCategory.subItems = getSubItem(categoryObj.getJSONArray("value"));
            subCategoryList.add(subCategory);
        }
        return subCategoryList;
    }

    /**
     * Public helper that maps one group's items. Every field is optional text except
     * cart_quantity, which defaults to 0.
     */
    public static ArrayList<SubItem> getSubItem(JSONArray value) throws JSONException {
        ArrayList<SubItem> subItemList = new ArrayList<>();
        for (int i = 0; i < value.length(); i++) {
            JSONObject valueObj = value.getJSONObject(i);
            SubItem subItem = new SubItem();
            subItem.id = valueObj.optString("id");
            subItem.groceryId = valueObj.optString("grocery_id");
            subItem.itemName = valueObj.optString("itemname");
            subItem.categoryName = valueObj.optString("cat_name");
            subItem.quantity = valueObj.optString("quantity");
            subItem.price = valueObj.optString("price");
            subItem.brand = valueObj.optString("brand");
            subItem.image = valueObj.optString("image_path");
            subItem.cartQuantity = valueObj.optInt("cart_quantity");
            subItem.actualPrice = valueObj.optString("actual_price");
            subItem.discount = valueObj.optString("discount");
            subItemList.add(subItem);

        }
        return subItemList;
    }


    /**
     * Reads results in three optional parts: CartSummary totals, CartDetails lines, and
     * GroceryDetails opening hours.
     */
    public static GroceryCart parseGroceryCart(JSONObject json) throws JSONException {
        GroceryCart cart = new GroceryCart();
        json = json.optJSONObject("results");
        JSONArray cartDetails = json.optJSONArray("CartDetails");
        JSONObject cartSummary = json.optJSONObject("CartSummary");
        JSONObject groceryDetails = json.optJSONObject("GroceryDetails");
        if (cartSummary != null) {


            cart.cartSubTotal = cartSummary.optString("sub_total");
            cart.deliveryCharge = cartSummary.optString("delivery_charges");
            cart.totalPrice = cartSummary.optString("cart_total");
            cart.totalSavings = cartSummary.optString("total_savings");
            // An empty total_savings, including one that is missing, is stored as "0" instead of
            // an empty string.
            if (cart.totalSavings.equalsIgnoreCase("")) {
                cart.totalSavings = "0";
            }

        }
        // Substituting an empty array makes the loop below run zero times, so an empty cart still
        // gets an empty cartItems list, never an unset one.
        if (cartDetails == null) {
            cartDetails = new JSONArray();// for empty cart
        }
        cart.cartItems = new ArrayList<>();
        for (int i = 0; i < cartDetails.length(); i++) {
            JSONObject root = cartDetails.getJSONObject(i);
            GroceryCartItem item = new GroceryCartItem();
            item.cartId = root.optString("id");
            item.itemId = root.optString("item_id");
            item.groceryId = root.optString("grocery_id");
            item.name = root.optString("item_name");
            item.price = root.optDouble("item_price");
            item.quantity = root.optInt("quantity");
            item.itemQuantity = root.optString("item_quantity");
            item.totalPrice = root.optDouble("total_price");
            item.brand = root.optString("brand");
            item.image = root.optString("image_path");
            cart.cartItems.add(item);
        }


        // A missing GroceryDetails gives an empty timing string, which skips the block and leaves
        // groceryTimings at its default. Otherwise the embedded string is unescaped and parsed as
        // in parseRestaurantInfo.
        String timing = groceryDetails != null ? groceryDetails.optString("delivery_time") : "";
        if (!TextUtils.isEmpty(timing) && !timing.equals("null")) {
            timing = timing.replace("\\\"", "\"");
            JSONObject timings = new JSONObject(timing);
            cart.groceryTimings = new ArrayList<>();

            Iterator<String> iterator = timings.keys();
            while (iterator.hasNext()) {
                String dayName = iterator.next();
                ArrayList<String> openTime = new ArrayList<>();
                ArrayList<String> closeTime = new ArrayList<>();
                JSONObject day = timings.getJSONObject(dayName);

                JSONArray openArray = day.optJSONArray("open");
                if (openArray != null && openArray.length() > 0) {
                    for (int i = 0; i < openArray.length(); i++) {
                        openTime.add(openArray.getString(i));
                    }
                }

                JSONArray closeArray = day.optJSONArray("close");
                if (closeArray != null && closeArray.length() > 0) {
                    for (int i = 0; i < closeArray.length(); i++) {
                        closeTime.add(closeArray.getString(i));
                    }
                }

                RestaurantTiming restaurantTiming = new RestaurantTiming();
                restaurantTiming.dayName = dayName;
                restaurantTiming.openTime = openTime;
                restaurantTiming.closeTime = closeTime;
                cart.groceryTimings.add(restaurantTiming);
            }
        }

        return cart;
    }

    /**
     * Same fields as parseConfirmOrder but without the share section, so responses lacking share
     * pass here.
     */
    public static OrderResponse parseConfirmOrderGrocery(JSONObject json) throws JSONException {
        OrderResponse orderResponse = new OrderResponse();
        orderResponse.paymentUrl = json.optString("payment_url");
        orderResponse.orderMessage = json.getString("success_message");
        orderResponse.easyPointsMessage = json.optString("easy_points_message");
        JSONObject orderDetails = json.getJSONObject("order_details");
        orderResponse.orderNo = orderDetails.optString("order_number");
        orderResponse.orderId = orderDetails.optString("order_id");
        orderResponse.totalAmount = orderDetails.optDouble("total_amount");
        orderResponse.transcationReference = orderDetails.getString("trans_refer");
        return orderResponse;
    }

    /**
     * discount is required here, unlike in the restaurant history parser, while order_id and
     * order_status become optional. The grocery name fills restName, and the payment type is
     * upper-cased, so "cash" becomes "CASH".
     */
    public static List<OrderHistoryItem> parseGroceryOrderHistory(JSONArray jsonArray) throws JSONException {
        List<OrderHistoryItem> items = new ArrayList<>();

        for (int i = 0; i < jsonArray.length(); i++) {
            OrderHistoryItem item = new OrderHistoryItem();
            JSONObject root = jsonArray.getJSONObject(i);
            item.deliveryCharge = root.optDouble("delivery_charge");
            item.deliveryTime = root.optString("delivery_time");
            item.discount = root.getDouble("discount");
            item.orderId = root.optString("order_id");
            item.orderNumber = root.optString("order_number");
            item.orderStatus = root.optInt("order_status");
            item.orderTime = root.optString("order_time");
            item.restName = root.optString("grocery_name");
            item.totalAmount = root.optDouble("total_amount");
            item.totalItems = root.optInt("total_items");
            item.paymentType = root.optString("payment_type").toUpperCase();
            items.add(item);

        }
        return items;
    }

    /**
     * Both order_details and order_master are required. Each item gets a name, a quantity and
     * prices as doubles. An OrderHistoryItem is attached to carry the grocery name, order number,
     * time and payment type.
     */
    public static OrderHistoryDetail parseGroceryOrderDetails(JSONObject json) throws JSONException {
        JSONArray orderDetails = json.getJSONArray("order_details");
        JSONObject orderMaster = json.getJSONObject("order_master");

        List<OrderHistoryFoodItem> items = new ArrayList<>();

        OrderHistoryDetail orderHistoryDetail = new OrderHistoryDetail();
        orderHistoryDetail.foodItems = new ArrayList<>();
        for (int i = 0; i < orderDetails.length(); i++) {
            JSONObject root = orderDetails.getJSONObject(i);
            OrderHistoryFoodItem orderHistoryFoodItem = new OrderHistoryFoodItem();
            orderHistoryFoodItem.name = root.optString("item_name");
            orderHistoryFoodItem.price = root.optDouble("price");
            orderHistoryFoodItem.quantity = root.optInt("quantity");
            orderHistoryFoodItem.totalPrice = root.optDouble("total_price");
            orderHistoryDetail.foodItems.add(orderHistoryFoodItem);

        }
        orderHistoryDetail.deliveryCharges = orderMaster.optDouble("delivery_charge");
        orderHistoryDetail.subTotal = orderMaster.optDouble("sub_total");
        orderHistoryDetail.discount = orderMaster.optDouble("discount");
        orderHistoryDetail.grandTotal = orderMaster.optDouble("total_amount");
        orderHistoryDetail.orderId = orderMaster.optString("id");
        orderHistoryDetail.orderHistoryItem = new OrderHistoryItem();
        orderHistoryDetail.orderHistoryItem.restName = orderMaster.optString("grocery_name");
        orderHistoryDetail.orderHistoryItem.orderNumber = orderMaster.optString("order_number");
        orderHistoryDetail.orderHistoryItem.orderTime = orderMaster.optString("order_time");
        orderHistoryDetail.orderHistoryItem.paymentType = orderMaster.optString("payment_type");

        return orderHistoryDetail;


    }

    /**
     * Maps each grocery cart summary onto the restaurant CartItem type, reusing restaurantName and
     * restaurantId for the grocery's name and id. Every field is optional.
     */
    public static List<CartItem> parseMultipleGroceryCart(JSONObject json) throws JSONException {
        List<CartItem> items = new ArrayList<>();
        JSONArray jsonArray = json.getJSONArray("results");
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject root = jsonArray.getJSONObject(i);
            CartItem item = new CartItem();
            item.restaurantName = root.optString("grocery_name");
            item.restaurantId = root.optString("grocery_id");
            item.totalItems = root.optInt("total_items");
            item.price = root.optDouble("total_amount");
            items.add(item);
        }
        return items;
    }

    /**
     * Keeps array order and delegates each element to parseCodeRestaurantList.
     */
    public static List<CodeRestaurant> parseCodesRestaurantList(JSONArray jsonArray) throws JSONException {
        List<CodeRestaurant> restaurants = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            restaurants.add(parseCodeRestaurantList(jsonArray.getJSONObject(i)));
        }
        return restaurants;
    }

    /**
     * Only id and the codes array are required. Each code entry goes through parseCodeList.
     */
    private static CodeRestaurant parseCodeRestaurantList(JSONObject json) throws JSONException {
        CodeRestaurant restaurant = new CodeRestaurant();
        restaurant.id = json.getString("id");
        restaurant.name = json.optString("name");
        restaurant.offer = json.optString("offer");
        restaurant.cuisine = json.optString("cuisine");
        restaurant.service = json.optString("service_name");
        restaurant.image = json.optString("image_path");

        JSONArray codes = json.getJSONArray("codes");
        restaurant.codes = new ArrayList<>();
        for (int i = 0; i < codes.length(); i++) {
            restaurant.codes.add(parseCodeList(codes.getJSONObject(i)));
        }
        return restaurant;
    }

    /**
     * Never throws, since all three price fields are kept as optional text.
     */
    private static Code parseCodeList(JSONObject jsonObject) {
        Code code = new Code();
        code.codePrice = jsonObject.optString("codes_price");
        code.codeDiscount = jsonObject.optString("codes_discount");
        code.codeDiscountPrice = jsonObject.optString("codes_discount_price");
        return code;
    }

    /**
     * Every coupon field is optional text, and coupons keep the array's order.
     */
    public static List<Coupon> parseCoupons(JSONArray couponArr) throws JSONException {
        List<Coupon> coupons = new ArrayList<>();
        for (int i = 0; i < couponArr.length(); i++) {
            JSONObject jsonObject = couponArr.getJSONObject(i);
            Coupon coupon = new Coupon();
            coupon.couponId = jsonObject.optString("id");
            coupon.couponCode = jsonObject.optString("coupon_code");
            coupon.couponName = jsonObject.optString("coupon_name");
            coupon.couponDescription = jsonObject.optString("coupon_description");
            coupon.terms = jsonObject.optString("terms");
            coupons.add(coupon);

        }
        return coupons;
    }
}
