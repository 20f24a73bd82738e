/*
 * Robolectric tests for the hub's quick links. A logged-in user removes and reorders links on the
 * customize screen and saves them, and a freshly built hub must then show them in that order in
 * its icon grid. Other tests add a grocery store and a cuisine through the screens opened from the
 * hub's "Customize" tile. They pick a colour in the sheet that follows and check the new tile on a
 * rebuilt hub, including where that tile leads. row() binds a fresh view holder from a list's
 * adapter, so rows that are not laid out can still be read and clicked.
 */
package com.lorrovia.androidapp.ui.customize;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.EditText;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.customize.CustomizeIcon;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.ui.home.FavouriteChoiceActivity;
import com.lorrovia.androidapp.ui.homenew.CategoryIconsAdapter;
import com.lorrovia.androidapp.ui.homenew.HomeNewActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import adapters.RestaurantAdapter;

import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

@Config(qualifiers = "w400dp-h2400dp")
public class CustomizeActivityTest extends AppTestBase {

    /** The row at the position, bound by the list's own adapter. */
    private static View row(RecyclerView list, int position) {
        // A holder created and bound outside the RecyclerView gives the row's views for any
        // position, even one not laid out yet. Its clicks reach the listeners the adapter sets
        // while binding. It is a separate view from the one on screen, so a change made to it is
        // not seen in the laid-out list.
        RecyclerView.Adapter adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(position));
        adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    @Test
    public void removedAndReorderedQuickLinksAreSavedAndTheHubShowsThem() throws Exception {
        logIn("0500000251");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        RecyclerView links = screen.findViewById(R.id.reIcons);
        // Three links load in the order Pizza, Grocery, Dine-in. Removing Pizza leaves Grocery,
        // Dine-in, and onItemMove(1, 0) on the adapter, used in place of a touch drag, gives
        // Dine-in, Grocery.
        waitFor(() -> links.getAdapter().getItemCount() == 3);

        // remove "Pizza", then drag "Dine-in" before "Grocery" and save
        links.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_selection).performClick();
        waitFor(() -> links.getAdapter().getItemCount() == 2);
        ((CustomizeIconAdapter) links.getAdapter()).onItemMove(1, 0);
        screen.findViewById(R.id.customizeSetButton).performClick();
        // The hub is built only after the customize screen finishes, so it reads the saved links.
        waitFor(screen::isFinishing);

        HomeNewActivity hub = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView icons = hub.findViewById(R.id.rcv_category_icons_fixed);
        // seven fixed tiles, the user's links, then the "Customize" tile
        waitFor(() -> icons.getAdapter().getItemCount() == 10);
        // Positions 0 to 6 are the fixed tiles, so the user's two links sit at 7 and 8 in the
        // saved order.
        assertEquals("Dine-in", ((TextView) row(icons, 7).findViewById(R.id.txv_title)).getText().toString());
        assertEquals("Grocery", ((TextView) row(icons, 8).findViewById(R.id.txv_title)).getText().toString());
        // the hub's featured tab lists the restaurants delivering to the location
        RecyclerView featured = hub.findViewById(R.id.rcv_rest_list);
        // The featured list's adapter can still be unset when the hub opens, hence the null check
        // before counting.
        waitFor(() -> featured.getAdapter() != null && featured.getAdapter().getItemCount() == 2);

        // the "Customize" tile offers the quick-link screens: a grocery store found by search is added
        row(icons, 9).findViewById(R.id.layout_content).performClick();
        // The Customize tile opens a dialog whose grocery option starts GroceryQuickLinkActivity,
        // taken from the hub's shadow.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_customize_grocery).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(GroceryQuickLinkActivity.class.getName(), next.getComponent().getClassName());
        GroceryQuickLinkActivity grocery = Robolectric.buildActivity(GroceryQuickLinkActivity.class, next).setup().get();
        ((EditText) grocery.findViewById(R.id.editText_search)).setText("green");
        RecyclerView found = grocery.findViewById(R.id.recylerview);
        // Typing drives the store search, and exactly one store matches "green".
        waitFor(() -> found.getAdapter().getItemCount() == 1);
        View store = row(found, 0);
        assertEquals("Green Basket Market", ((TextView) store.findViewById(R.id.search_restaurant_name)).getText().toString());
        // picked, then unpicked by a second tap, which hides the colour button; then picked again
        store.performClick();
        // store is a detached row from row(), so its clicks reach the adapter's toggle without it
        // being on screen.
        store.performClick();
        assertEquals(View.GONE, grocery.findViewById(R.id.button_save).getVisibility());
        // The third tap picks the store again, so that the save button is visible and opens the
        // colour sheet.
        store.performClick();
        grocery.findViewById(R.id.button_save).performClick();
        // the colour sheet's first swatch, chosen at the start, carries its mark on it
        RecyclerView swatches = ShadowDialog.getLatestDialog().findViewById(R.id.item_list);
        // The swatches are read from laid-out children rather than row(), because the tick's
        // position is checked and only laid-out views have real bounds.
        waitFor(() -> swatches.getChildCount() == 6);
        View swatch = swatches.getChildAt(0);
        View mark = swatch.findViewById(R.id.tick_icon), colour = swatch.findViewById(R.id.name_icon);
        // The tick must be shown and lie between the top and bottom of the colour circle.
        assertTrue(mark.isShown() && mark.getTop() >= colour.getTop() && mark.getBottom() <= colour.getBottom());
        ShadowDialog.getLatestDialog().findViewById(R.id.button_save).performClick();
        waitFor(grocery::isFinishing);

        HomeNewActivity back = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView now = back.findViewById(R.id.rcv_category_icons_fixed);
        // There is one tile more than before: 7 fixed, 3 links and Customize make 11. The new
        // store sits at 9, after Dine-in and Grocery.
        waitFor(() -> now.getAdapter().getItemCount() == 11);
        assertEquals("Green Basket Market", ((TextView) row(now, 9).findViewById(R.id.txv_title)).getText().toString());
    }

    @Test
    public void theButtonOfAnIconDraggedToTheFrontRemovesThatIcon() throws Exception {
        logIn("0500000253");
        CustomizeActivity screen = Robolectric.buildActivity(CustomizeActivity.class).setup().get();
        RecyclerView links = screen.findViewById(R.id.reIcons);
        // Starting from Pizza, Grocery, Dine-in, the move below gives Dine-in, Pizza, Grocery.
        waitFor(() -> links.getAdapter().getItemCount() == 3);
        ((CustomizeIconAdapter) links.getAdapter()).onItemMove(2, 0);
        // The holder at position 0 may not be laid out right after the move, and waiting for it
        // makes the click land on the moved icon's button.
        waitFor(() -> links.findViewHolderForAdapterPosition(0) != null);
        links.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.button_selection).performClick();
        // The removed icon must be Dine-in, so Pizza then Grocery remain. This shows the button
        // acts on the icon now in its row, not on the one first bound there.
        waitFor(() -> links.getAdapter().getItemCount() == 2);
        assertEquals("Pizza", ((TextView) row(links, 0).findViewById(R.id.textView_name)).getText().toString());
        assertEquals("Grocery", ((TextView) row(links, 1).findViewById(R.id.textView_name)).getText().toString());
    }

    @Test
    public void theHubsIconGridClearedAndRefilledShowsTheNewIcons() throws Exception {
        logIn("0500000254");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        HomeNewActivity hub = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView icons = hub.findViewById(R.id.rcv_category_icons_fixed);
        // Both the adapter count and the laid-out children must reach 11, so the grid is fully
        // drawn before it is cleared.
        waitFor(() -> icons.getAdapter().getItemCount() == 11 && icons.getChildCount() == 11);
        CategoryIconsAdapter grid = (CategoryIconsAdapter) icons.getAdapter();
        // After clear and addAll with two blank icons, the children on screen must drop to two, so
        // the adapter's data change has to reach the RecyclerView.
        grid.clear();
        grid.addAll(Arrays.asList(new CustomizeIcon(), new CustomizeIcon()));
        waitFor(() -> icons.getChildCount() == 2);
    }

    @Test
    public void aCuisinePickedAsADeliveryQuickLinkShowsOnTheHubAndOpensItsRestaurants() throws Exception {
        logIn("0500000252");
        RestaurantHomeActivityTest.deliverTo("101", "Al Olaya");
        HomeNewActivity hub = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView icons = hub.findViewById(R.id.rcv_category_icons_fixed);
        // This user has 11 tiles, and the last one, at position 10, is the Customize tile.
        waitFor(() -> icons.getAdapter().getItemCount() == 11);
        row(icons, 10).findViewById(R.id.layout_content).performClick();
        // The dialog's delivery option starts DeliveryQuickLinkActivity.
        ShadowDialog.getLatestDialog().findViewById(R.id.layout_customize_delivery).performClick();
        Intent next = shadowOf(hub).getNextStartedActivity();
        assertEquals(DeliveryQuickLinkActivity.class.getName(), next.getComponent().getClassName());

        // "burger" finds Olaya Burger House and the Burgers cuisine; the user picks the cuisine and saves it
        DeliveryQuickLinkActivity delivery = Robolectric.buildActivity(DeliveryQuickLinkActivity.class, next).setup().get();
        ((EditText) delivery.findViewById(R.id.deliverySearchField)).setText("burger");
        ((com.google.android.material.tabs.TabLayout) delivery.findViewById(R.id.delivery_tabs)).getTabAt(1).select();
        // A one-element array lets the lambda keep the fragment it finds, since a lambda cannot
        // assign a local variable.
        QuickLinkListFragment[] cuisines = new QuickLinkListFragment[1];
        // The wanted fragment is visible and has loaded results, and its first result has the main
        // type "cuisines". The wait ends once such a fragment exists.
        waitFor(() -> (cuisines[0] = delivery.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof QuickLinkListFragment && f.isVisible() && ((QuickLinkListFragment) f).mSearchDataList != null
                        && !((QuickLinkListFragment) f).mSearchDataList.isEmpty()
                        && "cuisines".equals(((QuickLinkListFragment) f).mSearchDataList.get(0).getMainType()))
                .map(f -> (QuickLinkListFragment) f).findFirst().orElse(null)) != null);
        View list = cuisines[0].getView();
        View burgers = row(list.findViewById(R.id.rcv_rest_list), 0);
        assertEquals("Burgers", ((TextView) burgers.findViewById(R.id.txv_res_name)).getText().toString());
        // Clicking the row picks the cuisine, and submit then opens the colour sheet.
        burgers.performClick();
        list.findViewById(R.id.txv_submit).performClick();
        // the colour sheet marks the swatch the user picks, and the tile is saved in that colour
        RecyclerView colours = ShadowDialog.getLatestDialog().findViewById(R.id.rcv_color);
        // The third swatch is picked through a bound row.
        row(colours, 2).findViewById(R.id.imv_banner).performClick();
        // Binding position 2 again with a new holder reads what the adapter now shows for it, not
        // a view the click itself changed.
        View picked = row(colours, 2).findViewById(R.id.imv_checked);
        assertTrue(picked.getVisibility() == View.VISIBLE && ((ImageView) picked).getDrawable() != null);
        // The first swatch, which was not picked, must show no tick.
        assertEquals(View.GONE, row(colours, 0).findViewById(R.id.imv_checked).getVisibility());
        ShadowDialog.getLatestDialog().findViewById(R.id.txv_submit).performClick();
        waitFor(delivery::isFinishing);

        HomeNewActivity back = Robolectric.buildActivity(HomeNewActivity.class).setup().get();
        RecyclerView now = back.findViewById(R.id.rcv_category_icons_fixed);
        // Twelve tiles now, and the new link at position 10 sits just before the Customize tile.
        waitFor(() -> now.getAdapter().getItemCount() == 12);
        View link = row(now, 10);
        assertEquals("Burgers", ((TextView) link.findViewById(R.id.txv_title)).getText().toString());
        ImageView tile = link.findViewById(R.id.imv_banner);
        // The tile has no image. Its colour is a gradient background whose first colour must be
        // the one picked at swatch 2, #00ADEE.
        assertNull(tile.getDrawable());
        assertEquals(Color.parseColor("#00ADEE"), ((GradientDrawable) tile.getBackground()).getColors()[0]);
        // Tapping the saved tile starts FavouriteChoiceActivity for the cuisine.
        link.findViewById(R.id.layout_content).performClick();
        Intent open = shadowOf(back).getNextStartedActivity();
        assertEquals(FavouriteChoiceActivity.class.getName(), open.getComponent().getClassName());
        FavouriteChoiceActivity choice = Robolectric.buildActivity(FavouriteChoiceActivity.class, open).setup().get();
        RestaurantAdapter found = (RestaurantAdapter) ((RecyclerView) choice.findViewById(R.id.recycler_two)).getAdapter();
        // The restaurants are read from the adapter's differ, whose current list fills only after
        // the asynchronous diff. The wait ends once Olaya Burger House is listed.
        waitFor(() -> found.differ.getCurrentList().stream().map(RestaurantData::getName)
                .anyMatch("Olaya Burger House"::equals));
    }
}
