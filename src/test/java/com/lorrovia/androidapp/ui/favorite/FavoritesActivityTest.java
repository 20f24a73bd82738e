/*
 * Checks the favourites list against the current delivery area, and checks the name filter. Each
 * test saves restaurants for the user directly through ApiService.saveRestaurant, some under the
 * delivery area and some under location "201". It then expects only the area's favourites to be
 * listed. Row clicks and scrolling checks go through helpers on RestaurantHomeActivityTest, and
 * the last test reaches the list from the pickup home's action button.
 */
package com.lorrovia.androidapp.ui.favorite;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.pickup.pickuphome.PickupHomeActivity;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;
import com.lorrovia.androidapp.ui.trackorder.CancelOrderActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FavoritesActivityTest extends AppTestBase {

    @Test
    public void favouriteDeliveringToTheAreaIsListedAndOpensItsMenu() throws Exception {
        User user = logIn("0500000081");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // saveRestaurant takes the restaurant id, the user's apiId and a location id. Restaurant
        // "21" is saved under "201", outside Al Malaz, so a count of 1 means it is left out.
        service.saveRestaurant("12", user.apiId, "102").blockingFirst();
        service.saveRestaurant("21", user.apiId, "201").blockingFirst();

        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.resultList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // The result of clickInRow is the waitFor condition, so clicking the "Malaz Pizza" row in
        // position 0 is retried as the waitFor condition.
        waitFor(() -> RestaurantHomeActivityTest.clickInRow(list, list.getAdapter().getItemViewType(0), "Malaz Pizza"));

        Intent menu = shadowOf(favourites).getNextStartedActivity();
        assertEquals(RestaurantMenuActivity.class.getName(), menu.getComponent().getClassName());
        // The menu is opened for restaurant "12", the one saved under location "102".
        assertEquals("12", menu.getStringExtra("restaurant_id"));
    }

    @Test
    public void typingNarrowsTheFavouritesByName() throws Exception {
        User user = logIn("0500000082");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        service.saveRestaurant("11", user.apiId, "102").blockingFirst();
        service.saveRestaurant("12", user.apiId, "102").blockingFirst();

        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).setup().get();
        RecyclerView list = favourites.findViewById(R.id.resultList);
        waitFor(() -> list.getAdapter().getItemCount() == 2);
        ((EditText) favourites.findViewById(R.id.nameText)).setText("PIZZA");
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        ((EditText) favourites.findViewById(R.id.nameText)).setText("");
        waitFor(() -> list.getAdapter().getItemCount() == 2);
    }

    @Test
    public void typingBeforeTheFavouritesArriveStillListsThemWhenTheyDo() throws Exception {
        User user = logIn("0500000084");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class)
                .saveRestaurant("12", user.apiId, "102").blockingFirst();

        // Unlike setup(), this chain stops before the activity is made visible. The filter text is
        // then typed before the favourites have loaded, so the filter must also apply to results
        // that arrive later.
        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class).create().start().resume().get();
        ((EditText) favourites.findViewById(R.id.nameText)).setText("PIZZA");
        RecyclerView list = favourites.findViewById(R.id.resultList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
    }

    @Test
    public void thePickupHomesFavouritesButtonListsTheFavouritesOfTheArea() throws Exception {
        User user = logIn("0500000083");
        // Placing an order gives the pickup home a recent-order card for "Classic Burger". The
        // scrolling below depends on that card.
        CancelOrderActivityTest.placeOrder(user);
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        service.saveRestaurant("11", user.apiId, "101").blockingFirst();
        service.saveRestaurant("21", user.apiId, "201").blockingFirst();

        PickupHomeActivity home = Robolectric.buildActivity(PickupHomeActivity.class).setup().get();
        RecyclerView rows = home.findViewById(R.id.restaurant_list);
        TextView action = home.findViewById(R.id.action_button);
        // scrolling down the list the user passes the recent order; the action button turns to search
        waitFor(() -> RestaurantHomeActivityTest.later(RestaurantHomeActivityTest.recentOrderCard(rows, "Classic Burger") != null));
        // Each pass scrolls down 60 pixels until the "Order again" text is found, which takes the
        // list past the recent order. The action button must then read "Search".
        waitFor(() -> {
            rows.scrollBy(0, 60);
            return RestaurantHomeActivityTest.later(textView(rows, "Order again") != null);
        });
        assertEquals("Search", action.getText().toString());
        // back at the top of the list it is the favourites button
        waitFor(() -> {
            rows.scrollBy(0, -600);
            return RestaurantHomeActivityTest.later("Favourites".contentEquals(action.getText()));
        });
        action.performClick();
        Intent open = shadowOf(home).getNextStartedActivity();
        assertEquals(FavoritesActivity.class.getName(), open.getComponent().getClassName());

        FavoritesActivity favourites = Robolectric.buildActivity(FavoritesActivity.class, open).setup().get();
        RecyclerView list = favourites.findViewById(R.id.resultList);
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        // Only "Olaya Burger House" is listed, since restaurant "21" was saved under "201" rather
        // than "101".
        waitFor(() -> RestaurantHomeActivityTest.clickInRow(list, list.getAdapter().getItemViewType(0), "Olaya Burger House"));
    }
}
