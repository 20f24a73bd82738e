/*
 * Tests of the delivery-location picker. A saved address in area "102" is created on the server
 * and appears as the single row of the address list. Clicking it must set the delivery location,
 * start the redirect intent, record "102" as the user's recent location, and let the splash screen
 * go straight to the restaurant home on the next start. A retry must leave each address listed
 * once. recentLocation reads the recent locations back from the server for polling.
 */
package com.lorrovia.androidapp.ui.location;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.splash.SplashActivity;

import java.time.Duration;

import java.util.HashMap;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class SelectLocationActivityTest extends AppTestBase {

    @Test
    public void pickingASavedAddressMakesItsAreaTheDeliveryLocation() throws Exception {
        User user = logIn("0500000051");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        HashMap<String, Object> address = new HashMap<>();
        address.put("api_id", user.apiId);
        address.put("location_id", "102");
        address.put("address_title", "Home");
        address.put("building", "12");
        // blockingFirst waits for the save, so the address exists before the activity requests its
        // list.
        service.saveAddress(address).blockingFirst();

        Intent start = new Intent(RuntimeEnvironment.getApplication(), SelectLocationActivity.class)
                .putExtra("intent_key_redirect", new Intent(RuntimeEnvironment.getApplication(), RestaurantHomeActivity.class));
        SelectLocationActivity activity = Robolectric.buildActivity(SelectLocationActivity.class, start).setup().get();
        RecyclerView addresses = activity.findViewById(R.id.list_second_2);
        waitFor(() -> addresses.getAdapter().getItemCount() == 1);
        // Measuring and laying out the list makes the RecyclerView create its view holders;
        // without this, findViewHolderForAdapterPosition would return null.
        addresses.measure(0, 0);
        addresses.layout(0, 0, 1080, 1920);
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();

        // The delivery location's value is the area id of the picked address, here "102".
        assertEquals("102", App.getApiManager().getDeliveryLocation().value);
        assertEquals(RestaurantHomeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The recent location is recorded on the server asynchronously, so the test polls it. An
        // empty list reads as "" and keeps the poll going.
        waitFor(() -> recentLocation(service, user).equals("102"));

        // The next start goes straight to the home.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // idleFor moves the main looper clock forward 3000 ms, so work the splash screen posted
        // with a delay runs before its finish is awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        waitFor(splash::isFinishing);
        assertEquals(RestaurantHomeActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aRetryListsEachSavedAddressOnce() throws Exception {
        User user = logIn("0500000052");
        HashMap<String, Object> address = new HashMap<>();
        address.put("api_id", user.apiId);
        address.put("location_id", "102");
        address.put("address_title", "Home");
        ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class).saveAddress(address).blockingFirst();

        SelectLocationActivity activity = Robolectric.buildActivity(SelectLocationActivity.class).setup().get();
        RecyclerView addresses = activity.findViewById(R.id.list_second_2);
        waitFor(() -> addresses.getAdapter().getItemCount() == 1);
        // The retry reloads the addresses. After one drain, the count must still be 1, so rows are
        // replaced rather than appended.
        activity.onRetry();
        waitFor(() -> true);
        assertEquals(1, addresses.getAdapter().getItemCount());
    }

    /** The first of the user's recent locations in Riyadh, as the server holds them. */
    private static String recentLocation(ApiService service, User user) {
        try {
            JSONObject o = new JSONObject(service.getRecentLocations(user.apiId, "1").blockingFirst().body().string());
            // An empty list returns "" instead of throwing, which lets a caller keep polling until
            // the server has the entry.
            return o.getJSONArray("recent_location_list").length() == 0 ? ""
                    : o.getJSONArray("recent_location_list").getJSONObject(0).getString("value");
        } catch (Exception e) {
            // Checked exceptions are rethrown as AssertionError, so the method can run inside a
            // waitFor lambda and a failed read ends the test.
            throw new AssertionError(e);
        }
    }
}
