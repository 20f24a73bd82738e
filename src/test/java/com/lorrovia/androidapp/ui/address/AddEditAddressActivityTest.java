/*
 * Exercises the add-address form together with the map screen it opens for a result. Helpers
 * either run the real map activity or feed the form a map result directly. Each test then checks
 * the region field, which fills in asynchronously, and whether saving is blocked. Saved addresses
 * are counted through the same Retrofit API the app calls. A Robolectric Geocoder shadow,
 * installed only for the map test, answers lookups for one fixed place.
 */
package com.lorrovia.androidapp.ui.address;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Geocoder;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Address;
import com.lorrovia.androidapp.models.User;

import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivity;

import productflavor.MapsActivity;

public class AddEditAddressActivityTest extends AppTestBase {

    /** Opens the add form and returns from the map with the pin at lat/lng. */
    private static AddEditAddressActivity pinAt(double lat, double lng) {
        // The form starts the map for a result as soon as it is created. The next line takes that
        // request so it can be answered.
        AddEditAddressActivity form = Robolectric.buildActivity(AddEditAddressActivity.class).setup().get();
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        Address pinned = new Address();
        pinned.building = "Tower 7";
        // This returns as the map would, with the pin's coordinates and an Address whose building
        // is "Tower 7".
        shadowOf(form).receiveResult(toMap.intent, Activity.RESULT_OK,
                new Intent().putExtra("lat", lat).putExtra("long", lng).putExtra("address", pinned));
        return form;
    }

    private static int savedAddresses(User user) {
        // blockingFirst waits for the first emission of the address list, so the count reflects
        // what the server has stored.
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        return service.getUserAddresses(user.apiId).blockingFirst().getUserAddressData().getAddressList().size();
    }

    /**
     * The device's geocoder as the map screen's place search meets it: it knows one place (the
     * app limits its search to the UAE; the stand-in server's delivery areas lie in Riyadh).
     */
    @Implements(Geocoder.class)
    public static class OnePlaceGeocoder {
        private static android.location.Address olayaTower() {
            android.location.Address a = new android.location.Address(Locale.ENGLISH);
            a.setFeatureName("Olaya Tower");
            a.setCountryCode("AE");
            a.setLatitude(24.6937);
            a.setLongitude(46.6847);
            a.setPremises("Tower 7");
            a.setSubLocality("Olaya Street");
            return a;
        }

        @Implementation
        protected static boolean isPresent() {
            return true;
        }

        @Implementation
        protected List<android.location.Address> getFromLocationName(String name, int max) {
            // Matching ignores case, so "Olaya tower" becomes "olaya tower" and returns the one
            // place. Any other text returns an empty list.
            return name.toLowerCase(Locale.ROOT).contains("olaya") ? List.of(olayaTower()) : List.of();
        }

        @Implementation
        protected List<android.location.Address> getFromLocation(double lat, double lng, int max) {
            // Reverse lookup answers only within 0.01 degrees of the fixed point on both axes.
            // 24.6937,46.6847 matches, while 25.2048,55.2708 returns an empty list.
            return Math.abs(lat - 24.6937) < 0.01 && Math.abs(lng - 46.6847) < 0.01 ? List.of(olayaTower()) : List.of();
        }
    }

    /**
     * The shadow applies to this test alone, so the other tests get Robolectric's default
     * geocoder.
     */
    @Test
    @Config(shadows = OnePlaceGeocoder.class)
    public void placeFoundOnTheMapScreenFillsTheForm() throws Exception {
        logIn("0500000064");
        AddEditAddressActivity form = Robolectric.buildActivity(AddEditAddressActivity.class).setup().get();
        ShadowActivity.IntentForResult toMap = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(MapsActivity.class.getName(), toMap.intent.getComponent().getClassName());
        ActivityController<MapsActivity> controller = Robolectric.buildActivity(MapsActivity.class, toMap.intent);
        // The calling activity is set before setup() so that it is already in place while the map
        // activity is being created.
        shadowOf(controller.get()).setCallingActivity(new ComponentName(form, AddEditAddressActivity.class));
        MapsActivity map = controller.setup().get();

        EditText search = map.findViewById(R.id.places_autocomplete_search_input);
        search.setText("Olaya tower");
        // Sending IME_ACTION_SEARCH does what the keyboard's search key would and starts the place
        // lookup.
        search.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // address_text turns visible once a place has been found, so its visibility marks the end
        // of the search.
        waitFor(() -> map.findViewById(R.id.address_text).getVisibility() == View.VISIBLE);
        map.findViewById(R.id.map_confirm).performClick();
        // Confirming finishes the map asynchronously, so the test waits before reading its result.
        waitFor(map::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(map).getResultCode());
        // The map's own result intent is passed back to the form, as the system would on return.
        shadowOf(form).receiveResult(toMap.intent, Activity.RESULT_OK, shadowOf(map).getResultIntent());
        EditText region = form.findViewById(R.id.input_region);
        // The region fills in asynchronously after the result arrives. Building "Tower 7" matches
        // the geocoder's premises value.
        waitFor(() -> region.getText().toString().equals("Al Olaya"));
        assertEquals("Tower 7", ((EditText) form.findViewById(R.id.input_building)).getText().toString());
    }

    @Test
    public void missingRoomNumberIsFlaggedAndNothingIsSaved() throws Exception {
        User user = logIn("0500000062");
        // The pin sits on the fixed point, and the room field is left empty.
        AddEditAddressActivity form = pinAt(24.6937, 46.6847);
        EditText region = form.findViewById(R.id.input_region);
        waitFor(() -> region.getText().toString().equals("Al Olaya"));
        // Home is chosen before saving, so the empty room is what stops the save.
        form.findViewById(R.id.btn_home).performClick();
        form.findViewById(R.id.btn_add_update).performClick();

        // The room field shows an error, the form stays open, and the server holds no address for
        // this user.
        assertNotNull(((EditText) form.findViewById(R.id.input_room)).getError());
        assertFalse(form.isFinishing());
        assertEquals(0, savedAddresses(user));
    }

    @Test
    public void pinOutsideEveryDeliveryAreaLeavesNoRegionAndBlocksSaving() throws Exception {
        User user = logIn("0500000063");
        // This pin lies well away from the fixed point used in the other tests.
        AddEditAddressActivity form = pinAt(25.2048, 55.2708);
        EditText region = form.findViewById(R.id.input_region);
        // Hand-typed region text is cleared again once the pin is processed, so the test waits for
        // an empty field.
        region.setText("typed by hand");
        waitFor(() -> region.getText().toString().isEmpty());
        ((EditText) form.findViewById(R.id.input_room)).setText("14");
        form.findViewById(R.id.btn_home).performClick();
        form.findViewById(R.id.btn_add_update).performClick();

        assertNotNull(region.getError());
        assertFalse(form.isFinishing());
        assertEquals(0, savedAddresses(user));
    }
}
