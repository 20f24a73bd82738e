package branches;

import com.google.android.gms.maps.model.LatLng;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.ui.codehome.BranchClickInterface;
import com.lorrovia.androidapp.ui.coderestaruantlisting.RestaurantClickListener;

/**
 * A codes list screen's RestaurantListListener as the listeners the tree's restaurant and branch
 * rows (CodeRestaurantItemViewManager, BranchesViewManager) report to: the rows call the tree's
 * names, the screen answers under its own. Those rows never hide a keyboard, size a dropdown or
 * ask for a distance, which such a screen does not have.
 */
public class RestaurantListClicks implements RestaurantClickListener, BranchClickInterface {

    private final RestaurantListListener screen;

    public RestaurantListClicks(RestaurantListListener screen) {
        this.screen = screen;
    }

    @Override
    public void displayBranches(CodeRestaurant codeRestaurant) {
        screen.showBranches(codeRestaurant);
    }

    @Override
    public void onCodeRestaurantClick(CodeBranch branch) {
        screen.onBranchClick(branch);
    }

    @Override
    public void onFilterClicked(SearchList data) {
        screen.onSearchList(data);
    }

    @Override
    public void hideKeyBoard() {
    }

    @Override
    public void setDropDownHeight() {
    }

    @Override
    public Double getDistance(LatLng location) {
        return null;
    }
}
