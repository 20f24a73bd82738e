/*
 * Converts JSON responses from the server into app model objects through independent static
 * methods, one for each response shape. Only the user parsers touch shared state: they also copy
 * the parsed api id into the static DialogUtils.apiId field. Required fields are read with get*
 * calls, so a missing or wrongly typed key throws JSONException to the caller. Optional fields use
 * opt* calls, which fall back to empty strings, 0 or NaN. parseCart works in two passes: first the
 * restaurants from cart_summary, then the delivery locations matched to them by restaurant id.
 */
package app.api;

import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.AppLink;
import com.lorrovia.androidapp.models.Cart;
import com.lorrovia.androidapp.models.CartItem;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Country;
import com.lorrovia.androidapp.models.Cuisine;
import com.lorrovia.androidapp.models.DeliveryLocation;
import com.lorrovia.androidapp.models.FoodChoice;
import com.lorrovia.androidapp.models.FoodChoiceItem;
import com.lorrovia.androidapp.models.FoodType;
import com.lorrovia.androidapp.models.ItemList;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.MenuCartDetails;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.SavedCard;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.models.restaurantmenu.MenuItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract and holding only static methods, so it is used without creating an instance.
 */
public abstract class ApiParser {

    /**
     * Reads the nested user_details object. id, api_id, full_name and email are required and throw
     * JSONException when absent, while mobile and the current city and location fields become
     * empty strings. isGuest is true only when is_guest equals 1, so a missing flag and a value of
     * 2 both give false.
     */
    public static User parseUser(JSONObject response) throws JSONException {
        User user;
        JSONObject userInfo = response.getJSONObject("user_details");
        user = new User();
        user.id = userInfo.getString("id");
        user.apiId = userInfo.getString("api_id");
        user.name = userInfo.getString("full_name");
        user.phone = userInfo.optString("mobile");
        user.email = userInfo.getString("email");
        user.currentCity = userInfo.optString("current_city");
        user.currentCityId = userInfo.optString("current_city_id");
        user.currentLocationId = userInfo.optString("current_location_id");
        user.currentLocation = userInfo.optString("current_location");
        user.isGuest = userInfo.optInt("is_guest") == 1;

        // Publishes the api id through a static field as a side effect, so each successful call
        // replaces the value set by any earlier user parse.
        DialogUtils.apiId = user.apiId;

        return user;
    }

    /**
     * Reads the same fields from user_details as parseUser and has the same side effect, except
     * that is_guest is not read, so isGuest keeps whatever a new User starts with.
     */
    public static User parseUserDetails(JSONObject response) throws JSONException {
        User user;
        JSONObject userInfo = response.getJSONObject("user_details");
        user = new User();
        user.id = userInfo.getString("id");
        user.apiId = userInfo.getString("api_id");
        user.name = userInfo.getString("full_name");
        user.phone = userInfo.optString("mobile");
        user.email = userInfo.getString("email");
        user.currentCity = userInfo.optString("current_city");
        user.currentCityId = userInfo.optString("current_city_id");
        user.currentLocationId = userInfo.optString("current_location_id");
        user.currentLocation = userInfo.optString("current_location");

        DialogUtils.apiId = user.apiId;

        return user;
    }


    /**
     * Matches parseUser field for field but reads the user_data object instead of user_details, so
     * a response carrying only user_details throws JSONException here.
     */
    public static User parseUserData(JSONObject response) throws JSONException {
        User user;
        JSONObject userInfo = response.getJSONObject("user_data");
        user = new User();
        user.id = userInfo.getString("id");
        user.apiId = userInfo.getString("api_id");
        user.name = userInfo.getString("full_name");
        user.phone = userInfo.optString("mobile");
        user.email = userInfo.getString("email");
        user.currentCity = userInfo.optString("current_city");
        user.currentCityId = userInfo.optString("current_city_id");
        user.currentLocationId = userInfo.optString("current_location_id");
        user.currentLocation = userInfo.optString("current_location");
        user.isGuest = userInfo.optInt("is_guest") == 1;

        DialogUtils.apiId = user.apiId;

        return user;
    }

    /**
     * Treats every top-level key whose value is a JSON object as a country and appends the entries
     * of its city array to one flat list. Cities of all countries therefore come back together, in
     * the order the keys iterator yields them. Keys with non-object values and countries without a
     * city array add nothing, and a null argument gives an empty list.
     */
    public static List parseCityList(JSONObject object) throws JSONException {
        List cities = new ArrayList();
        Map<Country, List<City>> map = new HashMap<Country, List<City>>();
        if (object != null) {
            Iterator<String> it = object.keys();
            while (it.hasNext()) {
                String item = it.next();
                JSONObject country = object.optJSONObject(item);
                if (country != null) {
                    map.put(parseCountry(item, country), cities);

                    JSONArray arr = country.optJSONArray("city");
                    if (arr != null) {
                        cities.addAll(parseCities(arr));
                    }
                }
            }
        }
        return cities;
    }

    /**
     * The country key serves as both id and name, and flag falls back to an empty string when
     * missing.
     */
    public static Country parseCountry(String id, JSONObject countryJson) {
        Country country = new Country();
        country.id = id;
        country.name = id;
        country.flagImageUrl = countryJson.optString("flag");
        return country;
    }

    /**
     * Each element must be a JSON object, otherwise getJSONObject throws and no list is returned
     * at all.
     */
    public static List parseCities(JSONArray array) throws JSONException {
        List list = new ArrayList();
        for (int i = 0; i < array.length(); i++) {
            JSONObject object = array.getJSONObject(i);
            // getJSONObject throws rather than returning null, so parseCity's null branch is never
            // taken from this loop.
            list.add(parseCity(object));
        }
        return list;
    }

    /**
     * Returns null only for null input. id is required, while name defaults to an empty string.
     */
    public static City parseCity(JSONObject json) throws JSONException {
        City city = null;
        if (json != null) {
            city = new City();
            city.id = json.getString("id");
            city.name = json.optString("name");
        }
        return city;
    }

    /**
     * Expects result.food_choice to map keys to arrays, where each non-empty array is one choice
     * group. Group-level settings come from the first element only, and every element, including
     * that first one, also becomes a FoodChoiceItem, so an array of three rows yields one
     * FoodChoice with three items. Empty arrays are skipped, and a missing required key in any row
     * aborts the whole parse.
     */
    public static List parseFoodChoices(JSONObject jsonObject) throws JSONException {
        List choices = new ArrayList();
        JSONObject results = jsonObject.getJSONObject("result");

        JSONObject jSonChoices = results.getJSONObject("food_choice");
        Iterator<String> keys = jSonChoices.keys();
        while (keys.hasNext()) {
            // Every value under food_choice must be an array, or getJSONArray throws.
            JSONArray jSonChoiceArr = jSonChoices.getJSONArray(keys.next());
            if (jSonChoiceArr.length() > 0) {
                FoodChoice choice = new FoodChoice();

                choice.choiceItems = new ArrayList<FoodChoiceItem>();

                JSONObject jSonChoiceItem = jSonChoiceArr.getJSONObject(0);
                // choice_id is read twice, as text and as an int. getInt accepts a numeric string
                // such as "12" but throws for a non-numeric one.
                choice.id = jSonChoiceItem.getString("choice_id");
                choice.choiceId = jSonChoiceItem.getInt("choice_id");
                choice.name = jSonChoiceItem.getString("choice_name");
                choice.multiple = jSonChoiceItem.getInt("multiple") == 1;
                choice.mandatory = jSonChoiceItem.getInt("mandatory") == 1;
                choice.maxChoice = jSonChoiceItem.getInt("max_choice");
                choice.minChoice = jSonChoiceItem.getInt("min_choice");
                choice.rank = jSonChoiceItem.getInt("rank");
                choice.includeAll = jSonChoiceItem.getInt("include_all") == 1;
                choice.excludeAll = jSonChoiceItem.getInt("exclude_all") == 1;

                // parent_ref_id and flag_quantity are optional and become 0 when absent.
                choice.nested = jSonChoiceItem.optLong("parent_ref_id");
                choice.flagQuantity = jSonChoiceItem.optInt("flag_quantity");

                for (int i = 0; i < jSonChoiceArr.length(); i++) {
                    JSONObject jSonItem = jSonChoiceArr.getJSONObject(i);

                    FoodChoiceItem item = new FoodChoiceItem();
                    item.id = jSonItem.getString("id");
                    item.name = jSonItem.getString("name");
                    item.price = jSonItem.getDouble("price");
                    item.actualPrice = jSonItem.getDouble("actual_price");
                    // disc_price is optional, and optDouble yields NaN when it is missing, so
                    // comparisons against it must allow for NaN.
                    item.discPrice = jSonItem.optDouble("disc_price");
                    item.mapId = jSonItem.getString("map_id");
                    item.maxChoice = jSonItem.getInt("max_choice");
                    item.minChoice = jSonItem.getInt("min_choice");
                    item.includeAll = jSonItem.getInt("include_all") == 1;
                    item.excludeAll = jSonItem.getInt("exclude_all") == 1;
                    // Like the other flags here, default counts as set only when its value is
                    // exactly 1, and absent means false.
                    item.isDefault = jSonItem.optInt("default") == 1;
                    item.nested = jSonItem.optLong("parent_ref_id");
                    item.flagQuantity = jSonItem.optInt("flag_quantity");
                    item.choiceId = jSonItem.getInt("choice_id");
                    // child_flag is required on every row, unlike default and parent_ref_id.
                    item.hasChild = jSonItem.getInt("child_flag") == 1;
                    choice.choiceItems.add(item);
                }

                choices.add(choice);
            }
        }

        return choices;
    }

    /**
     * Groups rows the same way as parseFoodChoices, but from result.item_choice and with fewer
     * fields. On the group, choiceId, minChoice, nested and flagQuantity are left unset. On items,
     * the actual and discount prices, minChoice, default, nesting, choice id and child fields are
     * left unset.
     */
    public static List parseItemChoices(JSONObject jsonObject) throws JSONException {
        List choices = new ArrayList();
        JSONObject results = jsonObject.getJSONObject("result");

        JSONObject jSonChoices = results.getJSONObject("item_choice");
        Iterator<String> keys = jSonChoices.keys();
        while (keys.hasNext()) {
            JSONArray jSonChoiceArr = jSonChoices.getJSONArray(keys.next());
            if (jSonChoiceArr.length() > 0) {
                FoodChoice choice = new FoodChoice();

                choice.choiceItems = new ArrayList<FoodChoiceItem>();

                JSONObject jSonChoiceItem = jSonChoiceArr.getJSONObject(0);
                choice.id = jSonChoiceItem.getString("choice_id");
                choice.name = jSonChoiceItem.getString("choice_name");
                choice.multiple = jSonChoiceItem.getInt("multiple") == 1;
                choice.mandatory = jSonChoiceItem.getInt("mandatory") == 1;
                choice.maxChoice = jSonChoiceItem.getInt("max_choice");
                choice.rank = jSonChoiceItem.getInt("rank");
                choice.includeAll = jSonChoiceItem.getInt("include_all") == 1;
                choice.excludeAll = jSonChoiceItem.getInt("exclude_all") == 1;

                for (int i = 0; i < jSonChoiceArr.length(); i++) {
                    JSONObject jSonItem = jSonChoiceArr.getJSONObject(i);

                    FoodChoiceItem item = new FoodChoiceItem();
                    item.id = jSonItem.getString("id");
                    item.name = jSonItem.getString("name");
                    item.price = jSonItem.getDouble("price");
                    item.mapId = jSonItem.getString("map_id");
                    item.maxChoice = jSonItem.getInt("max_choice");
                    item.includeAll = jSonItem.getInt("include_all") == 1;
                    item.excludeAll = jSonItem.getInt("exclude_all") == 1;
                    choice.choiceItems.add(item);

                }

                choices.add(choice);
            }
        }

        return choices;
    }

    /**
     * Reads results.similar_items, with the key results here rather than result as in the choice
     * parsers. Every item field is optional: missing strings become empty and the new, spicy and
     * available_now flags become 0. Only a missing results object or similar_items array, or a
     * non-object element, throws.
     */
    public static List parseSimilarItems(JSONObject jsonObject) throws JSONException {
        List items = new ArrayList();
        JSONObject results = jsonObject.getJSONObject("results");
        JSONArray jsonMenuItems = results.getJSONArray("similar_items");

        for (int i = 0; i < jsonMenuItems.length(); i++) {
            JSONObject jSon = jsonMenuItems.getJSONObject(i);
            MenuItem item = new MenuItem();
            item.setName(jSon.optString("name"));
            item.setMostPopular(jSon.optString("most_popular"));
            item.setDescription(jSon.optString("description"));
            item.setActualPrice(jSon.optString("actual_price"));
            item.setPrice(jSon.optString("price"));
            item.setIncludeEgg(jSon.optString("include_egg"));
            item.setVegOnly(jSon.optString("veg_only"));
            item.setType(jSon.optString("type"));
            item.setTypeName(jSon.optString("type_name"));
            item.setDeals(jSon.optString("deals"));
            item.setDiscountPercTotal(jSon.optString("discount_perc_total"));
            item.setDiscountPerc(jSon.optString("discount_perc"));
            item.setDealsText(jSon.optString("deals_text"));
            item.setNew(jSon.optInt("new"));
            item.setSpicy(jSon.optInt("spicy"));
            item.setAvailableNow(jSon.optInt("available_now"));
            item.setCuisine(jSon.optString("cuisine"));
            item.setId(jSon.optString("id"));
            item.setImage(jSon.optString("image"));
            item.setBigImage(jSon.optString("big_image"));
            items.add(item);
        }

        return items;
    }

    /**
     * Returns an empty list when results is absent or holds a string, which the check treats as
     * having no cards. Any other non-array value makes getJSONArray throw.
     */
    public static List parseSavedCards(JSONObject jsonObject) throws JSONException {
        List cards = new ArrayList();
        if (jsonObject.has("results")) {
            if (!(jsonObject.get("results") instanceof String)) {
                JSONArray jSonCardArr = jsonObject.getJSONArray("results");
                for (int i = 0; i < jSonCardArr.length(); i++) {
                    JSONObject jSonCard = jSonCardArr.getJSONObject(i);
                    SavedCard card = new SavedCard();
                    card.id = jSonCard.getString("id");
                    card.cardNumber = jSonCard.getString("card_number");
                    card.cardName = jSonCard.getString("card_name");
                    card.cardType = jSonCard.getString("card_type");
                    card.expiryDate = jSonCard.getString("expiry_date");
                    // Only a default value of 1 marks the card as default, and a missing key means
                    // false.
                    card.isDefault = jSonCard.optInt("default") == 1;
                    cards.add(card);
                }
            }
        }

        return cards;
    }

    /**
     * Every field is read with optString, so missing keys give empty strings and numbers arrive as
     * their text form; for example, a quantity of 2 becomes "2".
     */
    public static List parseMenuCartDetails(JSONArray jSon) throws JSONException {
        List detailsList = new ArrayList();
        for (int i = 0; i < jSon.length(); i++) {
            JSONObject json = jSon.getJSONObject(i);
            MenuCartDetails details = new MenuCartDetails();
            details.id = json.optString("id");
            details.foodName = json.optString("food_name");
            details.actualPrice = json.optString("actual_price");
            details.price = json.optString("price");
            details.discPrice = json.optString("disc_price");
            details.qty = json.optString("quantity");
            details.totalPrice = json.optString("total_price");
            details.foodChoices = json.optString("food_choices");
            details.foodChoiceName = json.optString("food_choice_name");
            detailsList.add(details);
        }
        return detailsList;
    }

    /**
     * Builds the cart in two passes: first one CartItem per cart_summary row, then the delivery
     * locations that results keys by rest_id. The second pass runs only if at least one row
     * exists. A missing cart_summary gives an empty cart whose delivery keys are never read.
     */
    public static Cart parseCart(JSONObject jsonObject) throws JSONException {
        Cart cart = new Cart();
        cart.cartItems = new ArrayList<CartItem>();
        JSONObject results = jsonObject.getJSONObject("results");

        JSONArray jSonCartItems = results.optJSONArray("cart_summary");
        if (jSonCartItems != null) {
            for (int i = 0; i < jSonCartItems.length(); i++) {
                JSONObject cartItemJson = jSonCartItems.getJSONObject(i);
                CartItem item = new CartItem();
                item.restaurantName = cartItemJson.getString("rest_name");
                item.restaurantId = cartItemJson.getString("rest_id");
                item.restaurantImageUrl = cartItemJson.optString("logo");
                // ostatus must be a JSON boolean or the string true or false, and anything else
                // throws.
                item.open = cartItemJson.getBoolean("ostatus");
                // Payment methods are added in a fixed order: cash, then card on delivery, then
                // online. Each is added only for a flag of exactly 1, so cash_on_delivery=1 with
                // card_online=1 gives [CASH, ONLINE].
                item.payMethods = new ArrayList<PayMethod>();
                if (cartItemJson.optInt("cash_on_delivery") == 1) {
                    item.payMethods.add(PayMethod.CASH);
                }
                if (cartItemJson.optInt("card_on_delivery") == 1) {
                    item.payMethods.add(PayMethod.CREDIT_CARD);
                }
                if (cartItemJson.optInt("card_online") == 1) {
                    item.payMethods.add(PayMethod.ONLINE);
                }
                item.totalItems = cartItemJson.getInt("total_items");
                item.price = cartItemJson.getDouble("total_price");
                // offer defaults to 0 and next_opentime to an empty string when absent.
                item.offer = cartItemJson.optInt("offer");
                item.nextOpenTime = cartItemJson.optString("next_opentime");


                // itemList is only assigned when item_list exists; otherwise the field is left
                // untouched.
                JSONArray itemList = cartItemJson.optJSONArray("item_list");
                if (itemList != null) {
                    item.itemList = new ArrayList<ItemList>();
                    for (int j = 0; j < itemList.length(); j++) {
                        JSONObject itemListJSon = itemList.getJSONObject(j);
                        ItemList listItem = new ItemList();
                        listItem.name = itemListJSon.optString("name");
                        listItem.price = itemListJSon.optString("price");
                        listItem.qty = itemListJSon.optString("qty");
                        listItem.choice = itemListJSon.optString("choice");

                        item.itemList.add(listItem);
                    }
                }

                cart.cartItems.add(item);
            }
        }

        // delivery_location is required via getJSONObject, but only once at least one cart row
        // exists.
        if (!cart.cartItems.isEmpty()) {
            JSONObject deliveryLocations = results.getJSONObject("delivery_location");

            for (CartItem item : cart.cartItems) {
                // Locations are looked up by the restaurant id string, so a restaurant with no
                // matching key keeps its deliveryLocations untouched.
                JSONArray delLoc = deliveryLocations.optJSONArray(item.restaurantId);
                if (delLoc != null) {
                    item.deliveryLocations = new ArrayList<DeliveryLocation>();
                    for (int i = 0; i < delLoc.length(); i++) {
                        JSONObject jSonLoc = delLoc.getJSONObject(i);
                        DeliveryLocation loc = new DeliveryLocation();

                        loc.id = jSonLoc.getString("id");
                        loc.name = jSonLoc.getString("name");
                        loc.nameAr = jSonLoc.getString("ar_name");
                        // min_amount and max_delivery_time default to 0 and delivery_charge to NaN
                        // when absent, whereas the id, name and city fields are required.
                        loc.minOrderValue = jSonLoc.optInt("min_amount");
                        loc.maxDeliveryTime = jSonLoc.optInt("max_delivery_time");
                        loc.deliveryCharge = jSonLoc.optDouble("delivery_charge");

                        loc.cityId = jSonLoc.getString("city_id");
                        loc.cityName = jSonLoc.getString("city_name");
                        loc.cityNameAr = jSonLoc.getString("ar_city_name");
                        item.deliveryLocations.add(loc);
                    }
                }
            }

            // The selected location is optional both as a whole and per restaurant. When an array
            // holds several entries, only the first is used, and an empty array leaves
            // selectedLocation untouched.
            JSONObject selectedDeliveryLocation = results.optJSONObject("selected_delivery_location");
            if (selectedDeliveryLocation != null) {
                for (CartItem item : cart.cartItems) {
                    JSONArray delLocArr = selectedDeliveryLocation.optJSONArray(item.restaurantId);
                    if (delLocArr != null && delLocArr.length() > 0) {
                        JSONObject delLocJSon = delLocArr.getJSONObject(0);
                        item.selectedLocation = new DeliveryLocation();
                        item.selectedLocation.id = delLocJSon.getString("id");
                        item.selectedLocation.name = delLocJSon.getString("name");
                        item.selectedLocation.nameAr = delLocJSon.getString("ar_name");

                        item.selectedLocation.cityId = delLocJSon.getString("city_id");
                        item.selectedLocation.cityName = delLocJSon.getString("city_name");
                        item.selectedLocation.cityNameAr = delLocJSon.getString("ar_city_name");

                        item.selectedLocation.minOrderValue = delLocJSon.optInt("min_amount");
                        item.selectedLocation.maxDeliveryTime = delLocJSon.optInt("max_delivery_time");
                        item.selectedLocation.deliveryCharge = delLocJSon.optDouble("delivery_charge");
                    }
                }
            }
        }
        return cart;
    }

    /**
     * Picks the link class from type, compared ignoring case, and returns it as a plain Object, so
     * callers must check its runtime class. An unrecognised type yields null.
     */
    public static Object parseAppLink(JSONObject jsonObject) throws JSONException {
        Object value = null;
        String type = jsonObject.optString("type");

        if (type == null) value = null;
        else if ("grocery".equalsIgnoreCase(type)) {
            // grocery and restaurant links both require id, while nav is optional and becomes an
            // empty string.
            AppLink.LinkGrocery groceryLink = new AppLink.LinkGrocery();
            groceryLink.groceryId = jsonObject.getString("id");
            groceryLink.nav = jsonObject.optString("nav");
            value = groceryLink;
        } else if ("restaurant".equalsIgnoreCase(type)) {
            AppLink.LinkRestaurant restLink = new AppLink.LinkRestaurant();
            restLink.restId = jsonObject.getString("id");
            restLink.nav = jsonObject.optString("nav");
            value = restLink;
        } else if ("restaurant_list".equalsIgnoreCase(type)) {
            AppLink.LinkRestaurantList restListLink = new AppLink.LinkRestaurantList();
            // location and filter are each optional. Without filter, both filter lists stay unset.
            // With filter present, both lists are created even when cuisines or food_type is
            // missing, so those cases give empty lists.
            JSONObject location = jsonObject.optJSONObject("location");
            if (location != null) {
                restListLink.location = new Location();
                restListLink.location.value = location.getString("id");
                restListLink.location.name = location.getString("name");
            }
            JSONObject filter = jsonObject.optJSONObject("filter");
            if (filter != null) {
                restListLink.filterCuisines = new ArrayList<Cuisine>();

                JSONArray cuisines = filter.optJSONArray("cuisines");
                if (cuisines != null) {
                    for (int i = 0; i < cuisines.length(); i++) {
                        JSONObject cuisineJSon = cuisines.getJSONObject(i);
                        Cuisine cuisine = new Cuisine();
                        cuisine.id = cuisineJSon.getString("id");
                        cuisine.name = cuisineJSon.getString("name");
                        restListLink.filterCuisines.add(cuisine);
                    }
                }


                restListLink.filterFoodTypes = new ArrayList<FoodType>();
                JSONArray foodTypes = filter.optJSONArray("food_type");
                if (foodTypes != null) {
                    for (int i = 0; i < foodTypes.length(); i++) {
                        JSONObject foodJSon = foodTypes.getJSONObject(i);
                        FoodType foodType = new FoodType();
                        foodType.id = foodJSon.getString("id");
                        foodType.name = foodJSon.getString("name");
                        restListLink.filterFoodTypes.add(foodType);
                    }
                }
            }
            value = restListLink;
        }

        return value;
    }

}
