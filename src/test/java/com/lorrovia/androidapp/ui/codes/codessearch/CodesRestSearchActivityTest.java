/*
 * Robolectric tests that drive the codes search flow and check which restaurants its results
 * screen lists. home() logs a user in, sets the city and delivery location, builds the codes home
 * screen and waits for a known restaurant to show. Each test then reaches a results screen, by a
 * typed search or a favourite choice, and results() builds that screen from the started intent.
 * The last test sets only a city and passes a location filter, and checks that both results
 * screens show an error text.
 */
package com.lorrovia.androidapp.ui.codes.codessearch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.City;
import com.lorrovia.androidapp.models.Location;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.ui.codes.codeshome.CodesHomeActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

@Config(qualifiers = "w400dp-h2400dp")
public class CodesRestSearchActivityTest extends AppTestBase {

    private static CodesHomeActivity home() throws Exception {
        // The city and delivery location are set through the API manager before the activity is
        // built, so its first load sees them. The method returns only once "Malaz Sushi Bar" is
        // shown, so callers can click at once.
        logIn("0500001813");
        City riyadh = new City();
        riyadh.id = "1";
        riyadh.name = "Riyadh";
        App.getApiManager().setSelectedCity(riyadh, false);
        Location olaya = new Location();
        olaya.value = "101";
        olaya.name = "Al Olaya";
        App.getApiManager().setDeliveryLocation(olaya, false);
        CodesHomeActivity home = Robolectric.buildActivity(CodesHomeActivity.class).setup().get();
        waitFor(() -> textView(home.findViewById(R.id.card_recycler_view), "Malaz Sushi Bar") != null);
        return home;
    }

    /** The restaurants the results screen lists once its call is answered. */
    private static RecyclerView results(Intent intent) throws Exception {
        // This fails with a clear message if the click opened another screen, before any activity
        // is built from the intent.
        assertEquals(CodeRestaurantActivity.class.getName(), intent.getComponent().getClassName());
        CodeRestaurantActivity found = Robolectric.buildActivity(CodeRestaurantActivity.class, intent).setup().get();
        RecyclerView list = found.findViewById(R.id.list);
        // The adapter is empty until the call is answered. Waiting for a first row keeps the
        // callers' count assertions from reading an unfilled list.
        waitFor(() -> list.getAdapter().getItemCount() > 0);
        return list;
    }

    @Test
    public void aSearchFindsACodeRestaurantByNameAndListsIt() throws Exception {
        CodesHomeActivity home = home();
        home.findViewById(R.id.search_input).performClick();
        // Robolectric does not launch started activities itself. The search screen is built from
        // the intent taken from the home activity's shadow.
        Intent searchIntent = shadowOf(home).getNextStartedActivity();
        CodesRestSearchActivity search = Robolectric.buildActivity(CodesRestSearchActivity.class, searchIntent).setup().get();
        ((EditText) search.findViewById(R.id.searchInput)).setText("sushi");
        Thread.sleep(1100); // the screen searches a second after the last key
        // The sleep lets the delayed search fire, and the wait then covers the call's answer.
        waitFor(() -> textView(search.getWindow().getDecorView(), "Malaz Sushi Bar") != null);
        View row = textView(search.getWindow().getDecorView(), "Malaz Sushi Bar");
        // A second restaurant name must not show, which proves the rows are filtered by the typed
        // text and are not the whole list.
        assertNull(textView(search.getWindow().getDecorView(), "Olaya Grill House"));
        row.performClick();

        RecyclerView list = results(shadowOf(search).getNextStartedActivity());
        // Clicking a search result narrows the results screen to exactly that one restaurant.
        assertEquals(1, list.getAdapter().getItemCount());
        assertNotNull(textView(list, "Malaz Sushi Bar"));

        // The search is remembered and offered the next time.
        CodesRestSearchActivity again = Robolectric.buildActivity(CodesRestSearchActivity.class).setup().get();
        // No intent is passed here, so "sushi" can only come from what the first search stored.
        waitFor(() -> textView(again.getWindow().getDecorView(), "sushi") != null);
    }

    @Test
    public void aFavouriteChoiceListsTheCitysCodeRestaurantsAndASuggestionNarrowsThem() throws Exception {
        CodesHomeActivity home = home();
        RecyclerView choices = home.findViewById(R.id.itemListView);
        // The first favourite choice opens the results for the whole city, which has two rows
        // before any filter.
        choices.getChildAt(0).performClick();
        RecyclerView list = results(shadowOf(home).getNextStartedActivity());
        assertEquals(2, list.getAdapter().getItemCount());

        // Typing offers the city's matching restaurant; tapping it narrows the list to it.
        CodeRestaurantActivity found = (CodeRestaurantActivity) list.getContext();
        found.findViewById(R.id.filterButton).performClick();
        // The filter button reveals the search input, which is focused before it gets text so that
        // it asks for suggestions.
        ClearableAutoCompleteTextView input = found.findViewById(R.id.searchInput);
        input.requestFocus();
        input.setText("sush");
        // Suggestions arrive asynchronously. The adapter must hold rows before the dropdown is
        // opened, or the popup would have nothing to list.
        waitFor(() -> input.getAdapter().getCount() > 0);
        input.showDropDown(); // on a phone the focused window opens it; a Robolectric window has no focus
        // The popup list is read through reflection from the widget's mPopup field, because
        // AutoCompleteTextView gives no public access to it.
        ListView suggestions = ((ListPopupWindow) ReflectionHelpers.getField(input, "mPopup")).getListView();
        waitFor(() -> textView(suggestions, "Malaz Sushi Bar") != null);
        textView(suggestions, "Malaz Sushi Bar").performClick();
        // Picking a suggestion reloads the list, and the wait ends once only the picked restaurant
        // remains.
        waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertNotNull(textView(list, "Malaz Sushi Bar"));
    }

    /** A guest's results screens, opened with a location filter, say why they list nothing instead of staying blank. */
    @Test
    public void aResultsScreenThatCannotAskShowsAnErrorNotABlankList() throws Exception {
        // Unlike home(), there is no logIn and no delivery location here; only the city is set.
        City riyadh = new City();
        riyadh.id = "1";
        riyadh.name = "Riyadh";
        App.getApiManager().setSelectedCity(riyadh, false);
        // The search data carries a location_id filter of "101" and travels in the intent under
        // KEY_SEARCH_DATA.
        SearchList olaya = new SearchList();
        olaya.setParameter("location_id");
        olaya.setId("101");
        // Two classes named CodeRestaurantActivity are used. The listing one is written out in
        // full, and the one in this test's package is unqualified.
        Intent intent = new Intent(org.robolectric.RuntimeEnvironment.getApplication(),
                com.lorrovia.androidapp.ui.coderestaruantlisting.CodeRestaurantActivity.class);
        intent.putExtra(com.lorrovia.androidapp.ui.coderestaruantlisting.CodeRestaurantActivity.KEY_SEARCH_DATA, olaya);
        View listing = Robolectric.buildActivity(com.lorrovia.androidapp.ui.coderestaruantlisting.CodeRestaurantActivity.class, intent)
                .setup().get().findViewById(R.id.ldl_code_restaurant);
        // That screen's loader view must show the err_data_fail text rather than an empty list.
        assertNotNull(textView(listing, listing.getContext().getString(R.string.err_data_fail)));

        // The same intent, extras and all, is retargeted to this package's results screen, which
        // is expected to show something_wend_wrong in its resultLoader.
        intent.setClass(org.robolectric.RuntimeEnvironment.getApplication(), CodeRestaurantActivity.class);
        View results = Robolectric.buildActivity(CodeRestaurantActivity.class, intent).setup().get().findViewById(R.id.resultLoader);
        assertNotNull(textView(results, results.getContext().getString(R.string.something_wend_wrong)));
    }
}
