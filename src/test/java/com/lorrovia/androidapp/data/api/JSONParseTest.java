/*
 * Feeds JSONParse small server-shaped objects and checks which fields it requires, which it treats
 * as optional, and how it converts values. One test goes through the data manager's live country
 * call instead of a literal.
 */
package com.lorrovia.androidapp.data.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Country;
import com.lorrovia.androidapp.models.Discount;
import com.lorrovia.androidapp.models.GroceryCart;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.Restaurant;

import java.io.ByteArrayOutputStream;
import java.io.ObjectOutputStream;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class JSONParseTest extends AppTestBase {

    @Test
    public void countriesFromTheServerGroupTheirCitiesAndSkipOtherFields() throws Exception {
        // The live call yields exactly one country, whose cities keep the order they arrive in.
        Map<Country, List<City>> countries = App.getDataManager().getCountryCities();
        assertEquals(1, countries.size());
        Map.Entry<Country, List<City>> saudi = countries.entrySet().iterator().next();
        assertEquals("Saudi Arabia", saudi.getKey().name);
        assertEquals("flags/sa.png", saudi.getKey().flagImageUrl);
        // Index 1 is the country's second city.
        assertEquals("Jeddah", saudi.getValue().get(1).name);

        // The top-level "error" key is not read as a country. A country with only a flag still
        // gets an entry, with an empty city list.
        Map<Country, List<City>> noCities = JSONParse.parseCountryCities(new JSONObject("{\"error\":0,\"Oman\":{\"flag\":\"om.png\"}}"));
        assertTrue(noCities.values().iterator().next().isEmpty());
    }

    @Test
    public void restaurantsAndLocationsTakeOptionalFieldsAndFailOnRequiredOnes() throws Exception {
        Restaurant r = JSONParse.parseRestaurant(new JSONObject(
                "{\"id\":\"11\",\"name\":\"Olaya Burger House\",\"cash\":1,\"ccd\":0,\"cco\":1,\"epp\":2,\"ostatus\":true}"));
        // Each pay flag equal to 1 adds a method: cash 1 adds CASH, ccd 0 adds nothing, cco 1 adds
        // ONLINE. epp 2 adds nothing, giving [CASH, ONLINE].
        assertEquals(List.of(PayMethod.CASH, PayMethod.ONLINE), r.mPayMethods);
        assertTrue(r.open);
        // A missing rating becomes NaN rather than 0, so callers can tell "no rating" from a zero
        // rating.
        assertTrue(Double.isNaN(r.rating));
        // One entry holding only an id makes the whole array fail with a JSONException rather than
        // being skipped.
        assertThrows(JSONException.class, () -> JSONParse.parseRestaurants(new JSONArray("[{\"id\":\"12\"}]")));

        // Here loc_name is absent and parsing succeeds. In the next call city_id is absent and
        // parsing fails, so city_id is required and loc_name is optional.
        assertEquals("Riyadh", JSONParse.parseLocationsGeoLookup(new JSONArray(
                "[{\"id\":\"101\",\"city_id\":\"1\",\"city_name\":\"Riyadh\"}]")).get(0).city.name);
        assertThrows(JSONException.class, () -> JSONParse.parseLocationsGeoLookup(new JSONArray(
                "[{\"id\":\"101\",\"loc_name\":\"Al Olaya\",\"city_name\":\"Riyadh\"}]")));
    }

    @Test
    public void anOrderInTheHistoryKeepsTheFractionOfItsTotal() throws Exception {
        // The total arrives as the string "42.50" and is parsed to exactly 42.5, with zero delta
        // allowed.
        assertEquals(42.5, JSONParse.parseOrderHistoryItem(new JSONObject(
                "{\"order_id\":\"7\",\"order_status\":4,\"total_amount\":\"42.50\"}")).totalAmount, 0);
    }

    @Test
    public void aGroceryCartKeepsTheStoresDeliveryHours() throws Exception {
        // delivery_time is a JSON object encoded inside a string, so its quotes are escaped once
        // for the outer JSON and once for Java. The parser must decode it a second time.
        GroceryCart cart = JSONParse.parseGroceryCart(new JSONObject("{\"results\":{\"GroceryDetails\":"
                + "{\"delivery_time\":\"{\\\"Sun\\\":{\\\"open\\\":[\\\"09:00\\\"],\\\"close\\\":[\\\"22:00\\\"]}}\"}}}"));
        assertEquals("Sun", cart.groceryTimings.get(0).dayName);
        assertEquals(List.of("22:00"), cart.groceryTimings.get(0).closeTime);
    }

    @Test
    public void discountsWithRestaurantsCanBeSerialized() throws Exception {
        Discount discount = JSONParse.parseDiscounts(new JSONObject(
                "{\"title\":\"Deals\",\"results\":[{\"restaurant_id\":\"11\",\"restaurant_name\":\"Olaya Burger House\"}]}"));
        // Writing the object throws NotSerializableException if any object it reaches is not
        // Serializable. The test passes simply by not throwing.
        new ObjectOutputStream(new ByteArrayOutputStream()).writeObject(discount);
    }
}
