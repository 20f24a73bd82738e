/*
 * Tests of the home hub screen. With area "102" set, the "new on app" section must show two
 * restaurants, and the "Order Food" tile must open the restaurant delivery home. A deal tile must
 * bind the image URL from its own data. On a first start with no delivery area, the location
 * picker sheet must open, and the hub must load that area once onLocationSaved is called.
 */
package com.lorrovia.androidapp.ui.homenew.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.address.picker.LocationSheetFragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.grocery.GroceryBannerData;
import com.lorrovia.androidapp.ui.homenew.HomeDealsViewManager;
import com.lorrovia.androidapp.ui.homenew.HomeNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeActivityTest extends AppTestBase {

    @Test
    public void hubShowsTheAreasNewRestaurantsAndTheFoodTileOpensTheDeliveryHome() throws Exception {
        logIn("0500000101");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        View newOnApp = home.findViewById(R.id.include_second);
        RecyclerView newest = newOnApp.findViewById(R.id.items_list);
        // The section is filled after setup returns, so the test polls for both its visibility and
        // its two items.
        waitFor(() -> newOnApp.getVisibility() == View.VISIBLE && newest.getAdapter().getItemCount() == 2);

        RecyclerView tiles = home.findViewById(R.id.list_second);
        // The tile click is polled because clickInRow returns false until the "Order Food" tile
        // exists in the list.
        waitFor(() -> RestaurantHomeActivityTest.clickInRow(tiles, tiles.getAdapter().getItemViewType(0), "Order Food"));
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(RestaurantHomeActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void aDealTileLoadsItsOwnImage() {
        // buildActivity(...).get() returns the activity without running its lifecycle, so here it
        // serves only as the Context the view manager inflates with.
        HomeNewActivity hub = Robolectric.buildActivity(HomeNewActivity.class).get();
        HomeDealsViewManager deals = new HomeDealsViewManager();
        View tile = deals.createView(hub, null);
        String image = "https://cdn.example/deals/2.png";
        // Gson's fromJson reads leniently, so the unquoted key and single quotes parse, and
        // image_path is the only field set. The tile is bound as position 1.
        deals.bindData(tile, new Gson().fromJson("{image_path:'" + image + "'}", GroceryBannerData.class), 1, hub, null, null);
        // The Fresco view's controller string must contain the URL, which shows this tile
        // requested its own image.
        assertTrue(String.valueOf(((SimpleDraweeView) tile.findViewById(R.id.imv_banner)).getController()).contains(image));
    }

    @Test
    public void aFirstStartWithNoDeliveryAreaOpensThePickerAndLoadsTheAreaPicked() throws Exception {
        logIn("0500000102");
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        // Draining pending work once lets the hub add the picker sheet before the fragment check.
        waitFor(() -> true);
        assertTrue(home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LocationSheetFragment));

        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        // The area is saved only after the hub has started, and onLocationSaved is what makes the
        // hub load the new-restaurant section for it.
        home.onLocationSaved();
        View newOnApp = home.findViewById(R.id.include_second);
        RecyclerView newest = newOnApp.findViewById(R.id.items_list);
        waitFor(() -> newOnApp.getVisibility() == View.VISIBLE && newest.getAdapter().getItemCount() == 2);
    }
}
