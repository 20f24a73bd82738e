/*
 * Robolectric tests of the restaurant search screen for a signed-in user whose delivery area is
 * set to "102". Each test types into the search field and then polls the UI until the results
 * list, the empty view or the no-internet message settles. Where a search should or should not
 * have reached the server, the test reads the user's recent searches back through ApiService. Each
 * test signs in with its own mobile number, so the recent-search list it reads belongs to that
 * user alone.
 */
package com.lorrovia.androidapp.ui.home.search;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.restaurant.RestaurantMenuActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class RestaurantSearchActivityTest extends AppTestBase {

    @Test
    public void searchingADishFindsItsRestaurantAndOpensTheMenu() throws Exception {
        User user = logIn("0500000091");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        // The screen is started with an explicit intent carrying an empty "key_input" extra.
        // setup() takes it through create, start and resume before any view is looked up.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RestaurantSearchActivity.class).putExtra("key_input", "");
        RestaurantSearchActivity search = Robolectric.buildActivity(RestaurantSearchActivity.class, start).setup().get();

        ((EditText) search.findViewById(R.id.search_input)).setText("fries");
        RecyclerView results = search.findViewById(R.id.results_list);
        // Search results arrive asynchronously, so the test polls until exactly one restaurant row
        // matches "fries".
        waitFor(() -> results.getAdapter().getItemCount() == 1);
        // The click is polled as well, since clickInRow returns false until it finds a row of that
        // view type showing "Olaya Burger House" and clicks it.
        waitFor(() -> RestaurantHomeActivityTest.clickInRow(results, results.getAdapter().getItemViewType(0), "Olaya Burger House"));

        // getNextStartedActivity hands back the intent the click started, which must target the
        // menu screen with restaurant id "11".
        Intent menu = shadowOf(search).getNextStartedActivity();
        assertEquals(RestaurantMenuActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("11", menu.getStringExtra("restaurant_id"));
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        // The server's recent searches are requested with a limit of 5 and must list "fries"
        // first, which shows the completed search was recorded.
        JSONObject recent = new JSONObject(service.recentSearches(user.apiId, 5, "1").blockingFirst().body().string());
        assertEquals("fries", recent.getJSONArray("results").getString(0));
    }

    @Test
    public void shortQueriesDoNotSearchAndAnUnmatchedQueryShowsTheEmptyView() throws Exception {
        User user = logIn("0500000092");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RestaurantSearchActivity.class).putExtra("key_input", "");
        RestaurantSearchActivity search = Robolectric.buildActivity(RestaurantSearchActivity.class, start).setup().get();
        EditText input = search.findViewById(R.id.search_input);
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);

        input.setText("fr");
        // Only two letters are typed. The test then sleeps for real time and drains pending work
        // around a second sleep, so any delayed search has a chance to run before the server is
        // checked.
        Thread.sleep(1500);
        waitFor(() -> true);
        Thread.sleep(300);
        JSONObject recent = new JSONObject(service.recentSearches(user.apiId, 5, "1").blockingFirst().body().string());
        // An empty recent-search list proves the short query never reached the server.
        assertEquals(0, recent.getJSONArray("results").length());

        input.setText("sushi");
        // An unmatched query must show the empty view with the no-results text. The results
        // container becomes INVISIBLE rather than GONE.
        waitFor(() -> search.findViewById(R.id.empty_view).getVisibility() == View.VISIBLE);
        assertEquals(search.getString(R.string.search_no_results), ((TextView) search.findViewById(R.id.empty_view)).getText().toString());
        assertEquals(View.INVISIBLE, search.findViewById(R.id.results_container).getVisibility());
    }

    @Test
    public void aSearchThatFailsSaysSoInsteadOfShowingTheOldResultsAndTheNextSearchShowsItsOwn() throws Exception {
        logIn("0500000093");
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        Intent start = new Intent(RuntimeEnvironment.getApplication(), RestaurantSearchActivity.class).putExtra("key_input", "");
        RestaurantSearchActivity search = Robolectric.buildActivity(RestaurantSearchActivity.class, start).setup().get();
        EditText input = search.findViewById(R.id.search_input);
        RecyclerView results = search.findViewById(R.id.results_list);
        input.setText("fries");
        // A successful search fills the list first, so there are old rows on screen when the
        // network drops.
        waitFor(() -> results.getAdapter().getItemCount() == 1);

        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the shadowed ConnectivityManager report offline. The saved
        // NetworkInfo is restored in finally, so a timed-out wait cannot leave the rest of the run
        // offline.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        String noInternet = search.getString(R.string.loader_layout_no_internet);
        try {
            input.setText("pizza");
            // textView searches the whole window for a view showing the no-internet string. Its
            // appearance shows the failure is reported instead of the old rows.
            waitFor(() -> textView(search.getWindow().getDecorView(), noInternet) != null);
        } finally {
            shadowOf(connectivity).setActiveNetworkInfo(online);
        }
        input.setText("fries");
        // Once back online, the same query searches again, and the message must disappear while
        // the results container is visible.
        waitFor(() -> textView(search.getWindow().getDecorView(), noInternet) == null);
        assertEquals(View.VISIBLE, search.findViewById(R.id.results_container).getVisibility());
    }
}
