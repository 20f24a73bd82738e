/*
 * Checks ApiManager's city fetch and ApiParser's handling of JSON. The first test reads the cities
 * the server returns. The second feeds hand-written JSON to parseUser, parseCart and parseAppLink
 * and checks which fields may be left out, which are required, and how numeric flags become a list
 * of pay methods. A required field that is missing makes the parser throw JSONException.
 */
package app.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.AppLink;
import com.lorrovia.androidapp.models.Cart;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.User;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;

public class ApiParserTest extends AppTestBase {

    @Test
    public void theCityListComesFromTheServerThroughRetrofitIntoCities() throws Exception {
        List<String> names = new ArrayList<>();
        // fetchCityList returns untyped items, so each one is cast to City.
        for (Object city : App.getApiManager().fetchCityList()) {
            names.add(((City) city).id + " " + ((City) city).name);
        }
        assertEquals(List.of("1 Riyadh", "2 Jeddah"), names);
    }

    @Test
    public void parsersTakeWhatIsThereAndFailOnAMissingRequiredField() throws Exception {
        User user = ApiParser.parseUser(new JSONObject(
                "{\"user_details\":{\"id\":\"7\",\"api_id\":\"k7\",\"full_name\":\"Sara\",\"email\":\"\",\"is_guest\":1}}"));
        assertTrue(user.isGuest);
        // Parsing a user also sets DialogUtils.apiId, and this check holds it to the parsed
        // api_id.
        assertEquals("k7", DialogUtils.apiId);
        // Without email and is_guest the parse throws, so at least one of those two keys is
        // required.
        assertThrows(JSONException.class, () -> ApiParser.parseUser(new JSONObject(
                "{\"user_details\":{\"id\":\"7\",\"api_id\":\"k8\",\"full_name\":\"Sara\"}}")));

        String restaurant = "{\"rest_name\":\"Olaya Burger House\",\"rest_id\":\"11\",\"ostatus\":true,"
                + "\"cash_on_delivery\":1,\"card_on_delivery\":0,\"card_online\":1,\"total_items\":2,\"total_price\":31.5}";
        Cart cart = ApiParser.parseCart(new JSONObject("{\"results\":{\"cart_summary\":[" + restaurant + "],"
                + "\"delivery_location\":{\"11\":[{\"id\":\"101\",\"name\":\"Al Olaya\",\"ar_name\":\"a\",\"min_amount\":20,"
                + "\"city_id\":\"1\",\"city_name\":\"Riyadh\",\"ar_city_name\":\"r\"}]}}}"));
        // Only flags equal to 1 become pay methods: cash_on_delivery and card_online give CASH and
        // ONLINE in that order, and card_on_delivery at 0 is left out.
        assertEquals(List.of(PayMethod.CASH, PayMethod.ONLINE), cart.cartItems.get(0).payMethods);
        assertEquals(31.5, cart.cartItems.get(0).price, 0);
        assertEquals(20, cart.cartItems.get(0).deliveryLocations.get(0).minOrderValue);
        // A summary with no item list leaves itemList null rather than empty.
        assertNull(cart.cartItems.get(0).itemList);
        // A missing cart_summary gives an empty cart. delivery_location is keyed by rest_id
        // ("11"), and a summary without that object throws.
        assertTrue(ApiParser.parseCart(new JSONObject("{\"results\":{}}")).cartItems.isEmpty());
        assertThrows(JSONException.class, () -> ApiParser.parseCart(new JSONObject(
                "{\"results\":{\"cart_summary\":[" + restaurant + "]}}")));

        AppLink.LinkRestaurantList list = (AppLink.LinkRestaurantList) ApiParser.parseAppLink(new JSONObject(
                "{\"type\":\"Restaurant_List\",\"filter\":{\"cuisines\":[{\"id\":\"3\",\"name\":\"Burgers\"}]}}"));
        // An absent location stays null, while an absent food type filter becomes an empty list.
        assertNull(list.location);
        assertEquals("Burgers", list.filterCuisines.get(0).name);
        assertTrue(list.filterFoodTypes.isEmpty());
        // A link type the parser does not handle gives null instead of an exception.
        assertNull(ApiParser.parseAppLink(new JSONObject("{\"type\":\"voucher\",\"id\":\"1\"}")));
    }
}
