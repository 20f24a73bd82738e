/*
 * Robolectric tests of the pickup menu of restaurant 11: the favourite heart, the menu search,
 * retry and the restaurant details screen. Each test logs in its own number first. openMenu then
 * sets area 101 and waits until the Burgers category shows, so each test starts from a loaded
 * menu.
 */
package com.lorrovia.androidapp.ui.pickup.pickupmenu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.core.LoaderLayout;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.restaurant.RestDetailActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * The tall window keeps more menu rows laid out for the text searches.
 */
@Config(qualifiers = "w400dp-h2400dp")
public class PickupMenuActivityTest extends AppTestBase {

    /** Opens the pickup menu of restaurant 11 in Al Olaya and waits for its categories. */
    private static PickupMenuActivity openMenu() throws Exception {
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        PickupMenuActivity menu = Robolectric.buildActivity(PickupMenuActivity.class,
                new Intent().putExtra("restaurant_id", "11")).setup().get();
        // The wait ends once the menu's list has drawn the Burgers category.
        waitFor(() -> textView(menu.findViewById(R.id.menu_recycler), "Burgers") != null);
        return menu;
    }

    @Test
    public void theHeartAddsAndRemovesThePickupFavourite() throws Exception {
        User user = logIn("0500000393");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        PickupMenuActivity menu = openMenu();
        // The empty-menu text is absent once items have loaded.
        assertNull(textView(menu.getWindow().getDecorView(), "No items found"));

        LoaderLayout loader = menu.findViewById(R.id.screen_loader);
        menu.findViewById(R.id.favorite_button).performClick();
        // Waiting for the loader to stop lets the favourite request finish before the server is
        // read.
        waitFor(() -> !loader.isLoading());
        // Area 101's pickup favourites hold one restaurant after the first tap.
        assertEquals(1, service.getPickupFavoriteRestaurants("101", user.apiId).blockingFirst().getRestaurantData().size());
        menu.findViewById(R.id.favorite_button).performClick();
        waitFor(() -> !loader.isLoading());
        // A second tap removes it, leaving none.
        assertEquals(0, service.getPickupFavoriteRestaurants("101", user.apiId).blockingFirst().getRestaurantData().size());
    }

    @Test
    public void theSearchOpensOverTheMenuFindsADishAndBackClosesIt() throws Exception {
        logIn("0500000394");
        PickupMenuActivity menu = openMenu();

        touch(textView(menu.findViewById(R.id.screen_loader), "Search the menu"));
        // The search input does not exist in the hierarchy until the search opens.
        waitFor(() -> menu.findViewById(R.id.search_input_4) != null);
        ((EditText) menu.findViewById(R.id.search_input_4)).setText("fries");
        RecyclerView found = menu.findViewById(R.id.recycler_view_14);
        // Fries matches Cheese Fries but not Classic Burger, so both halves of the wait must hold.
        waitFor(() -> textView(found, "Cheese Fries") != null && textView(found, "Classic Burger") == null);

        // Touching this icon closes the search.
        touch(menu.findViewById(R.id.icon_image_5));
        // Null means the search views were removed, not only hidden.
        waitFor(() -> menu.findViewById(R.id.search_input_4) == null);
        assertNotNull(textView(menu.findViewById(R.id.menu_recycler), "Burgers"));
    }

    @Test
    public void retryReloadsTheMenuAndItsControlsComeBack() throws Exception {
        logIn("0500000396");
        PickupMenuActivity menu = openMenu();
        // onRetry is called directly on a menu that has already loaded.
        menu.onRetry();
        // The header and menu button must be shown again after the reload.
        waitFor(() -> menu.findViewById(R.id.header_content).isShown() && menu.findViewById(R.id.menu_button).isShown());
        assertNotNull(textView(menu.findViewById(R.id.menu_recycler), "Burgers"));
    }

    @Test
    public void restaurantDetailsShowsThePickupRestaurantsAddressCuisineAndHours() throws Exception {
        logIn("0500000395");
        PickupMenuActivity menu = openMenu();
        touch(textView(menu.findViewById(R.id.header), "Restaurant details"));
        // The restaurant details touch starts RestDetailActivity.
        Intent info = shadowOf(menu).getNextStartedActivity();
        assertEquals(RestDetailActivity.class.getName(), info.getComponent().getClassName());

        RestDetailActivity details = Robolectric.buildActivity(RestDetailActivity.class, info).setup().get();
        // The details load from the server, so the name is awaited before the other fields are
        // checked.
        waitFor(() -> textView(details.getWindow().getDecorView(), "Olaya Burger House") != null);
        // Address, cuisine, a weekday and its hours must each appear as text.
        assertNotNull(textView(details.getWindow().getDecorView(), "Olaya St, Riyadh"));
        assertNotNull(textView(details.getWindow().getDecorView(), "Burgers"));
        assertNotNull(textView(details.getWindow().getDecorView(), "Monday"));
        assertNotNull(textView(details.getWindow().getDecorView(), "11:00 - 23:59"));
    }
}
