/*
 * Signs in, sets a current delivery location, and saves one address on the server for location
 * 101. It then opens the home screen's location sheet from its title view and waits for the sheet
 * to list that single address and to expand. After tapping the address row, it checks that the
 * session's delivery location became 101 and that the sheet removed itself from the fragment
 * manager.
 */
package app.address.picker;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import api.ApiService;
import app.api.ApiClient;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.lorrovia.androidapp.App;
import com.lorrovia.androidapp.AppTestBase;
import com.lorrovia.androidapp.R;
import com.lorrovia.androidapp.models.User;
import com.lorrovia.androidapp.ui.homenew.home.HomeActivity;
import com.lorrovia.androidapp.ui.restauranthome.RestaurantHomeActivityTest;

import java.util.HashMap;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

public class LocationSheetFragmentTest extends AppTestBase {

    @Test
    public void theHomesLocationSheetListsTheSavedAddressesAndATapDeliversThere() throws Exception {
        User user = logIn("0500000052");
        // Starting at 102 makes the later switch to 101 observable; had it started at 101, the
        // final check would pass without the tap doing anything.
        RestaurantHomeActivityTest.deliverTo("102", "Al Malaz");
        ApiService service = ApiClient.getRetrofit(RuntimeEnvironment.getApplication()).create(ApiService.class);
        HashMap<String, Object> address = new HashMap<>();
        address.put("api_id", user.apiId);
        address.put("location_id", "101");
        address.put("address_title", "Office");
        address.put("building", "7");
        // blockingFirst waits for the save to finish, so the sheet's later fetch already sees the
        // address.
        service.saveAddress(address).blockingFirst();

        // The location name on the home opens the sheet.
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        home.findViewById(R.id.title_text_7).performClick();
        // The sheet is added asynchronously after the click, so the test waits for it before
        // looking it up.
        waitFor(() -> home.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof LocationSheetFragment));
        LocationSheetFragment sheet = (LocationSheetFragment) home.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof LocationSheetFragment).findFirst().get();
        RecyclerView addresses = sheet.getView().findViewById(R.id.recycler_view_7);
        waitFor(() -> addresses.getAdapter() != null && addresses.getAdapter().getItemCount() == 1);
        // The sheet opens fully once the addresses are in.
        waitFor(() -> BottomSheetBehavior.from((View) sheet.getDialog().findViewById(R.id.design_bottom_sheet)).getState()
                == BottomSheetBehavior.STATE_EXPANDED);
        // Measuring and laying out the list by hand at 1080 by 1920 makes the RecyclerView bind
        // its row, so findViewHolderForAdapterPosition(0) returns a holder instead of null.
        addresses.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
        addresses.layout(0, 0, 1080, 1920);
        addresses.findViewHolderForAdapterPosition(0).itemView.performClick();

        assertEquals("101", App.getApiManager().getDeliveryLocation().value);
        // The sheet is removed through the fragment manager, so it is gone only after the looper
        // has run; the next line then checks that none remains.
        waitFor(() -> !sheet.isAdded());
        assertTrue(home.getSupportFragmentManager().getFragments().stream().noneMatch(f -> f instanceof LocationSheetFragment));
    }
}
