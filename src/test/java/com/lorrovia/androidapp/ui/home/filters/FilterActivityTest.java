/*
 * Tests the restaurant filters. Choices made in FilterActivity's checkboxes and in
 * RestaurantFilterActivity's expandable list narrow the restaurants shown by
 * FavouriteChoiceActivity. FilterActivity is also checked across recreation and after a reset
 * tapped before its data loads. FilterExpandableAdapter is driven row by row to see how a payment
 * pick treats recycled and never-built rows. Waits call laidOut() to force measure and layout so
 * lists attach their children. find(), row() and names() then locate checkboxes, filter rows and
 * restaurant names.
 */
package com.lorrovia.androidapp.ui.home.filters;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.Filter;
import com.lorrovia.androidapp.models.restaurantlist.RestaurantData;
import com.lorrovia.androidapp.ui.home.FavouriteChoiceActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import adapters.RestaurantAdapter;
import app.filter.FilterRegistry;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class FilterActivityTest extends AppTestBase {

    @Test
    public void choosingACuisineNarrowsTheRestaurantsToThatCuisine() throws Exception {
        logIn("0500000073");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        // As the home's filter button starts it: with no filter chosen yet.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("key_filter", new ArrayList<>());
        FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, start).setup().get();
        // laidOut always returns true. It is evaluated first, so each poll lays the window out
        // before searching for the Pizza box.
        waitFor(() -> laidOut(filters) && find(filters.getWindow().getDecorView(), "Pizza") != null);
        // No Arabic box may appear anywhere in the window.
        assertEquals(null, find(filters.getWindow().getDecorView(), "Arabic"));
        find(filters.getWindow().getDecorView(), "Pizza").performClick();
        // tabTitleView applies the chosen filter.
        filters.findViewById(R.id.tabTitleView).performClick();

        // Read without waiting: the apply tap must already have started FavouriteChoiceActivity.
        Intent narrowed = shadowOf(filters).getNextStartedActivity();
        assertEquals(FavouriteChoiceActivity.class.getName(), narrowed.getComponent().getClassName());
        FavouriteChoiceActivity list = Robolectric.buildActivity(FavouriteChoiceActivity.class, narrowed).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_two);
        // Only Malaz Pizza may remain, compared as the exact list of names in the adapter.
        waitFor(() -> names(rows).equals(List.of("Malaz Pizza")));
    }

    @Test
    public void turningTheDeviceWithTheFiltersOpenRebuildsTheScreenWithItsFilters() throws Exception {
        logIn("0500000079");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("key_filter", new ArrayList<>());
        org.robolectric.android.controller.ActivityController<FilterActivity> screen = Robolectric.buildActivity(FilterActivity.class, start).setup();
        waitFor(() -> laidOut(screen.get()) && find(screen.get().getWindow().getDecorView(), "Pizza") != null);
        // recreate() destroys and rebuilds the activity through the same controller, and the
        // filters must load again.
        screen.recreate();
        waitFor(() -> laidOut(screen.get()) && find(screen.get().getWindow().getDecorView(), "Pizza") != null);
    }

    @Test
    public void tappingResetBeforeTheFiltersArriveKeepsTheScreenAndTheyShowWhenTheyArrive() throws Exception {
        logIn("0500000078");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        TestScheduler slowNetwork = new TestScheduler();
        // Every computation scheduler is replaced by the TestScheduler, so work scheduled there
        // stays queued until triggerActions runs it.
        RxJavaPlugins.setComputationSchedulerHandler(given -> slowNetwork);
        try {
            Intent start = new Intent(RuntimeEnvironment.getApplication(), FilterActivity.class).putExtra("key_filter", new ArrayList<>());
            FilterActivity filters = Robolectric.buildActivity(FilterActivity.class, start).setup().get();
            // Reset (tabSubtitleView) is tapped while the filter data is still held back.
            filters.findViewById(R.id.tabSubtitleView).performClick();
            slowNetwork.triggerActions();
            waitFor(() -> laidOut(filters) && find(filters.getWindow().getDecorView(), "Pizza") != null);
        } finally {
            // A null handler restores the default computation scheduler for other tests.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }

    @Test
    public void theRestaurantFilterListsTheFoodTypesAndOneNarrowsTheRestaurants() throws Exception {
        logIn("0500000074");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        // As the list's filter button starts it: with no filter chosen yet.
        FilterRegistry.selectedFilters = new ArrayList<>();
        // Built with no intent. Its starting selection is the empty FilterRegistry list set above.
        RestaurantFilterActivity filters = Robolectric.buildActivity(RestaurantFilterActivity.class).setup().get();
        ExpandableListView groups = filters.findViewById(R.id.expandable_list);
        waitFor(() -> groups.getExpandableListAdapter() != null && groups.getExpandableListAdapter().getGroupCount() > 0);
        // The last group is expanded, and its Vegetarian row is then searched for among the
        // attached children.
        groups.expandGroup(groups.getExpandableListAdapter().getGroupCount() - 1);
        waitFor(() -> laidOut(filters) && row(groups, "Vegetarian") != null);
        row(groups, "Vegetarian").performClick();
        filters.findViewById(R.id.filter_apply_button).performClick();

        FavouriteChoiceActivity list = Robolectric.buildActivity(FavouriteChoiceActivity.class, shadowOf(filters).getNextStartedActivity()).setup().get();
        RecyclerView rows = list.findViewById(R.id.recycler_two);
        waitFor(() -> names(rows).equals(List.of("Malaz Pizza")));
    }

    @Test
    public void aPaymentPickLeavesTheCheckedRowThatReusedTheOldPaymentRowsViewChecked() {
        // Pizza starts selected in Cuisines, and neither payment is selected.
        Filter pizza = new Filter(), cash = new Filter(), online = new Filter();
        pizza.isSelected = true;
        HashMap<String, List<Filter>> children = new HashMap<>();
        children.put("Cuisines", List.of(pizza));
        children.put("Payment type", List.of(cash, online));
        ExpandableListView list = new ExpandableListView(RuntimeEnvironment.getApplication());
        FilterExpandableAdapter adapter = adapter(children, list);
        // With no convertView, a fresh view is built for group 1 child 0 (cash), and the tap
        // selects cash.
        View row = adapter.getChildView(1, 0, false, null, list);
        row.performClick();
        // The list scrolls the cash row away and shows the chosen pizza in its view.
        adapter.getChildView(0, 0, true, row, list);
        adapter.getChildView(1, 1, true, null, list).performClick();
        // The reused view now shows pizza, and its checkbox must stay checked after the online
        // pick.
        assertTrue(((CheckBox) row.findViewById(R.id.itemCheckBox)).isChecked());
    }

    @Test
    public void aPaymentPickDropsTheEarlierPaymentWhoseRowWasNeverShown() {
        Filter cash = new Filter(), online = new Filter();
        cash.isSelected = true;
        HashMap<String, List<Filter>> children = new HashMap<>();
        children.put("Cuisines", List.of());
        children.put("Payment type", List.of(cash, online));
        ExpandableListView list = new ExpandableListView(RuntimeEnvironment.getApplication());
        // Cash starts selected but never had a row built. Picking online must still clear it.
        adapter(children, list).getChildView(1, 1, true, null, list).performClick();
        assertFalse(cash.isSelected);
    }

    private static FilterExpandableAdapter adapter(HashMap<String, List<Filter>> children, ExpandableListView list) {
        // Groups are indexed in list order: 0 is Cuisines and 1 is Payment type. The listener
        // ignores every event.
        return new FilterExpandableAdapter(RuntimeEnvironment.getApplication(), List.of("Cuisines", "Payment type"), children,
                new FilterExpandableAdapter.FilterSelectionListener() {
                    public void onFilterDeselected(Filter filter) {}
                    public void onFilterSelected(Filter filter) {}
                }, list);
    }

    private static boolean laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        // An exact 1080 by 1920 measure, then layout at the same size, so views get sizes and
        // lists attach rows.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        return true;
    }

    /** The filter row of the list that shows this text, or null while it is not on screen. */
    private static View row(ExpandableListView list, String text) {
        // Only children the list has attached are checked. A child without itemTextView is
        // skipped.
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView name = list.getChildAt(i).findViewById(R.id.itemTextView);
            if (name != null && text.contentEquals(name.getText())) return list.getChildAt(i);
        }
        return null;
    }

    private static CheckBox find(View v, String text) {
        // Depth-first, like the grocery test's text helper, but only a CheckBox whose own text
        // matches counts.
        if (v instanceof CheckBox && text.contentEquals(((CheckBox) v).getText())) return (CheckBox) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                CheckBox found = find(((ViewGroup) v).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static List<String> names(RecyclerView rows) {
        List<String> names = new ArrayList<>();
        // Reads the differ's current list, the data handed to the adapter rather than the bound
        // views. Entries with a null name are skipped.
        for (Object item : ((RestaurantAdapter) rows.getAdapter()).differ.getCurrentList()) {
            if (((RestaurantData) item).getName() != null) names.add(((RestaurantData) item).getName());
        }
        return names;
    }
}
