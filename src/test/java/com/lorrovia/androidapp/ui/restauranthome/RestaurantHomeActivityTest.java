/*
 * Drives the restaurant home screen under Robolectric against a live test server. Most tests sign
 * in, save a city and area through deliverTo, build the home and deny the location permission so
 * it loads for the saved area. They then poll the restaurant list through later, which advances
 * the main looper between checks. clickInRow and referralEntry scroll to a row by its view type,
 * force a measure and layout, and act on the bound holder. recentOrderCard instead creates and
 * binds holders itself. Other checks cover a city-picker result, reordering into the cart, a
 * device location the server cannot look up, and the back-press hint.
 */
package com.lorrovia.androidapp.ui.restauranthome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.list.ReferralBottomSheet;
import app.list.RestaurantListAdapter;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.DialogUtils;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.models.useraddress.UserAddress;
import com.lorrovia.androidapp.ui.cart.RestaurantCartActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class RestaurantHomeActivityTest extends AppTestBase {

    /** A new process: the home has not asked for location updates yet, so it asks for the permission. */
    @Before
    public void newProcess() {
        // locationStarted is static and survives between tests in one process, so it is reset
        // before each one.
        DialogUtils.locationStarted = false;
    }

    @Test
    public void homeListsTheAreasRestaurantsAndSortsThemByTheChosenFilter() throws Exception {
        logIn("0500000071");
        deliverTo("102", "Al Malaz");
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        // The user turns down the location permission: the home loads for the chosen area.
        home.onRequestPermissionsResult(200, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView list = home.findViewById(R.id.restaurant_list);
        waitFor(() -> later(restaurantNames(list).size() == 2));
        // Before any sort the rows come in the server's order.
        assertEquals(List.of("Olaya Burger House", "Malaz Pizza"), restaurantNames(list));

        // The user scrolls to the filter row and taps the "Name" sort chip.
        waitFor(() -> later(clickInRow(list, 2, "Name")));
        // Sorting by name puts "Malaz Pizza" ahead of "Olaya Burger House".
        waitFor(() -> later(restaurantNames(list).equals(List.of("Malaz Pizza", "Olaya Burger House"))));
    }

    @Test
    public void anAddressAddedFromTheCityPickerReloadsTheHomeForItsArea() throws Exception {
        logIn("0500000179");
        deliverTo("102", "Al Malaz");
        ActivityController<RestaurantHomeActivity> controller = Robolectric.buildActivity(RestaurantHomeActivity.class).setup();
        RestaurantHomeActivity home = controller.get();
        home.onRequestPermissionsResult(200, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView list = home.findViewById(R.id.restaurant_list);
        waitFor(() -> later(restaurantNames(list).size() == 2));

        // The user adds an address in Al Olaya from the city picker and comes back to the home.
        home.openCityPicker();
        // Pausing and stopping mimics the home going behind the picker before its result arrives.
        controller.pause().stop();
        UserAddress address = new UserAddress();
        address.setAddressId("1");
        address.setLocationId("101");
        address.setLocationName("Al Olaya");
        address.setLocCityId("1");
        address.setCityName("Riyadh");
        // The result is delivered against the intent the picker was started with, carrying an
        // address in area 101.
        shadowOf(home).receiveResult(shadowOf(home).getNextStartedActivity(), Activity.RESULT_OK, new Intent().putExtra("address", address));
        // Coming back to the foreground is what makes the home reload, and area 101 lists only one
        // restaurant.
        controller.restart().start().resume();
        waitFor(() -> later(restaurantNames(list).equals(List.of("Olaya Burger House"))));
    }

    @Test
    public void tappingARestaurantInTheListOpensItsMenu() throws Exception {
        logIn("0500000072");
        deliverTo("102", "Al Malaz");
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        home.onRequestPermissionsResult(200, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView list = home.findViewById(R.id.restaurant_list);
        waitFor(() -> later(restaurantNames(list).size() == 2));
        int row = 0;
        while (!"Olaya Burger House".equals(((RestaurantListAdapter) list.getAdapter()).getItem(row).getName())) row++;
        int rowType = list.getAdapter().getItemViewType(row);
        waitFor(() -> later(clickInRow(list, rowType, "Olaya Burger House")));

        Intent menu = shadowOf(home).getNextStartedActivity();
        assertEquals(RestaurantMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("11", menu.getStringExtra("restaurant_id"));
        // Only the path suffix is compared, so the image host may vary.
        assertTrue(menu.getStringExtra("restaurant_image_url").endsWith("/media/restaurants/olaya-burger-house.png"));
    }

    @Test
    public void signedInUserFindsTheReferFriendsEntryAboveTheBanners() throws Exception {
        logIn("0500000074");
        deliverTo("102", "Al Malaz");
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        home.onRequestPermissionsResult(200, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView list = home.findViewById(R.id.restaurant_list);
        waitFor(() -> later(restaurantNames(list).size() == 2));
        // referralEntry lays the list out on every call, so each poll sees fresh holders.
        waitFor(() -> later(referralEntry(list) != null && referralEntry(list).getVisibility() == View.VISIBLE));
        referralEntry(list).performClick();
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof ReferralBottomSheet));
    }

    @Test
    public void aRecentOrderTappedOnTheHomeIsOrderedAgainIntoTheCart() throws Exception {
        CancelOrderActivityTest.placeOrder(logIn("0500000075"));
        deliverTo("101", "Al Olaya");
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        home.onRequestPermissionsResult(200, new String[] {Manifest.permission.ACCESS_FINE_LOCATION},
                new int[] {PackageManager.PERMISSION_DENIED});
        RecyclerView list = home.findViewById(R.id.restaurant_list);
        // Area 101 lists one restaurant, the one the order was placed with.
        waitFor(() -> later(restaurantNames(list).size() == 1));
        // the home asks for the recent orders a second after the rest; the user taps the order's card
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View[] card = new View[1];
        // recentOrderCard binds its own holders, so the card can be found without scrolling to it.
        waitFor(() -> later((card[0] = recentOrderCard(list, "Classic Burger")) != null));
        card[0].performClick();
        Intent[] cart = new Intent[1];
        // Each poll pops the next started intent, so other intents started by the home are skipped
        // until the cart appears.
        waitFor(() -> (cart[0] = shadowOf(home).getNextStartedActivity()) != null
                && cart[0].getComponent() != null && RestaurantCartActivity.class.getName().equals(cart[0].getComponent().getClassName()));

        RestaurantCartActivity reordered = Robolectric.buildActivity(RestaurantCartActivity.class, cart[0]).setup().get();
        RecyclerView lines = reordered.findViewById(R.id.list_4);
        waitFor(() -> lines.getChildCount() == 1 && CancelOrderActivityTest.hasText(lines, "Classic Burger"));
    }

    @Test
    public void aDeviceFixWhoseAreaTheServerCannotLookUpStillLoadsTheChosenArea() throws Exception {
        logIn("0500000176");
        deliverTo("102", "Al Malaz");
        // With the permission already granted the home listens for location updates instead of
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        // The device reports a fix; the stand-in server answers the reverse-geocode lookup with an error.
        android.location.Location fix = new android.location.Location(LocationManager.GPS_PROVIDER);
        fix.setLatitude(24.69);
        fix.setLongitude(46.72);
        // simulateLocation hands the reading to the listeners registered with the location
        // service.
        shadowOf((LocationManager) home.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(fix);
        RecyclerView list = home.findViewById(R.id.restaurant_list);
        // Even when the area lookup fails, the home must still list the two restaurants of the
        // saved area.
        waitFor(() -> later(restaurantNames(list).size() == 2));
    }

    @Test
    public void aFirstBackPressOnTheHomeOnlyShowsTheHint() throws Exception {
        logIn("0500000177");
        deliverTo("102", "Al Malaz");
        RestaurantHomeActivity home = Robolectric.buildActivity(RestaurantHomeActivity.class).setup().get();
        // A single back press must leave the home open and only show the exit hint as a toast.
        home.onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.press_again_to_exit), ShadowToast.getTextOfLatestToast());
    }

    /** The banner row's refer-a-friend image, once the row is laid out. */
    private static View referralEntry(RecyclerView list) {
        int row = 0;
        while (row < list.getAdapter().getItemCount() && list.getAdapter().getItemViewType(row) != 0) row++;
        list.scrollToPosition(row);
        // Measuring and laying out at a fixed 1080 by 1920 pixels binds the holders right away
        // rather than waiting for a frame.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        return holder == null ? null : holder.itemView.findViewById(R.id.avatar_image);
    }

    /** The condition, after letting the screen's delayed steps (list updates post 400 ms later) run. */
    public static boolean later(boolean condition) {
        // Java evaluates the argument before this runs, so each poll tests the state from before
        // its own 100 ms advance; the advance only helps the next poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        return condition;
    }

    /** The delivery area as SelectLocationActivity leaves it in the session. */
    public static void deliverTo(String locationId, String name) {
        City city = new City();
        city.id = "1";
        city.name = "Riyadh";
        Location location = new Location();
        location.value = locationId;
        location.name = name;
        location.city = city;
        // Both city and location are saved, with false passed as is to each.
        App.getApiManager().saveCity(city, false);
        App.getApiManager().saveLocation(location, false);
    }

    /** The card of the home list's "order again" row that shows these items, bound as the list binds it; null before it loads. */
    public static View recentOrderCard(RecyclerView list, String items) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            // Row type 1 is the order-again row; fresh holders are created and bound here, so the
            // row need not be on screen.
            if (list.getAdapter().getItemViewType(i) != 1) continue;
            RecyclerView.ViewHolder row = list.getAdapter().createViewHolder(list, 1);
            list.getAdapter().bindViewHolder(row, i);
            RecyclerView orders = row.itemView.findViewById(R.id.list_3);
            for (int j = 0; j < orders.getAdapter().getItemCount(); j++) {
                // The nested list's own view type is passed so each order card is built from its
                // matching layout.
                RecyclerView.ViewHolder order = orders.getAdapter().createViewHolder(orders, orders.getAdapter().getItemViewType(j));
                orders.getAdapter().bindViewHolder(order, j);
                if (find(order.itemView, items) != null) return order.itemView;
            }
        }
        return null;
    }

    /** The names of the restaurant rows the home list holds, top to bottom. */
    static List<String> restaurantNames(RecyclerView list) {
        RestaurantListAdapter adapter = (RestaurantListAdapter) list.getAdapter();
        List<String> names = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RestaurantData item = adapter.getItem(i);
            // Items or names that are null are left out, so the list counts only named restaurant
            // rows.
            if (item != null && item.getName() != null) names.add(item.getName());
        }
        return names;
    }

    /**
     * Scrolls to the first row of this view type, lays the list out and clicks the view in that
     * row showing the text; false if it does not show yet.
     */
    public static boolean clickInRow(RecyclerView list, int rowType, String text) {
        int row = 0;
        while (row < list.getAdapter().getItemCount() && list.getAdapter().getItemViewType(row) != rowType) row++;
        list.scrollToPosition(row);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(row);
        View v = holder == null ? null : find(holder.itemView, text);
        if (v == null) return false;
        while (!v.isClickable() && v.getParent() instanceof View) v = (View) v.getParent();
        return v.performClick();
    }

    private static View find(View v, String text) {
        // Same depth-first, exact-text search as textView in RestaurantMenuActivityTest, but
        // returns a plain View.
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
