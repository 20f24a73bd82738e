/*
 * Opens the city picker sheet twice on one host screen. The first time there is no active network,
 * and the sheet must show the no-internet text in its loader layout. The second time the network
 * is back, and the sheet must list the two cities the server returns. The tapped city must then
 * reach both the host's listener and the session kept by ApiManager. The open helper shows a fresh
 * sheet each time, and text reads the first visible text under a view.
 */
package app.address.picker;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.City;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class CityPickerSheetTest extends AppTestBase {

    /** A screen that hosts the sheet, as CodesHomeActivity does. */
    public static class Host extends AppCompatActivity implements CityPickerSheet.CityListener {
        /**
         * Set by onCitySelected; stays null until the sheet reports a pick.
         */
        City picked;

        @Override
        public void onCitySelected(City city) {
            picked = city;
        }
    }

    @Test
    public void offlineTheSheetShowsNoInternetOnlineItListsTheCitiesAndStoresThePick() throws Exception {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Saved before it is cleared so that the second half can restore the same connection.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        // A null active network makes the device look offline to the sheet.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        Host host = Robolectric.buildActivity(Host.class).setup().get();
        View offline = open(host);
        String noInternet = host.getString(R.string.loader_layout_no_internet);
        // waitFor keeps running the main looper, so the sheet's asynchronous load has time to post
        // its state before the text is read.
        waitFor(() -> noInternet.equals(text(offline.findViewById(R.id.loader_layout))));

        // A second sheet is opened after the network is restored, so its load runs online from the
        // start.
        shadowOf(connectivity).setActiveNetworkInfo(online);
        View sheet = open(host);
        RecyclerView cities = sheet.findViewById(R.id.recycler_view);
        // Both counts are checked because the adapter can hold both cities before the RecyclerView
        // has laid out both rows, and getChildAt(1) below needs the second row.
        waitFor(() -> cities.getAdapter().getItemCount() == 2 && cities.getChildCount() == 2);
        assertEquals("Riyadh", text(cities.getChildAt(0)));
        cities.getChildAt(1).performClick();
        // The pick reaches the host as Jeddah and the session as id 2, the id the server pairs
        // with Jeddah in ApiParserTest's city list.
        assertEquals("Jeddah", host.picked.name);
        assertEquals("2", App.getApiManager().getCodeCity().id);
    }

    private static View open(Host host) {
        CityPickerSheet sheet = new CityPickerSheet();
        sheet.show(host.getSupportFragmentManager(), null);
        // show only schedules the transaction; running it here creates the view, so requireView
        // does not throw.
        host.getSupportFragmentManager().executePendingTransactions();
        return sheet.requireView();
    }

    /** The first text shown under the view. */
    private static String text(View view) {
        // Depth first; a hidden view and its whole subtree are skipped, so a hidden label that
        // comes earlier is never returned.
        if (view instanceof TextView && view.getVisibility() == View.VISIBLE) {
            return ((TextView) view).getText().toString();
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                String found = text(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        // Null when no visible TextView lies under the view.
        return null;
    }
}
