package search;

import app.restaurant.ui2.SelectionListener;
import codes.CodeRestaurantListener;
import filters.FilterListener;

import com.google.android.gms.maps.model.LatLng;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codessearch.SearchList;
import com.lorrovia.androidapp.ui.coderestaruantlisting.RestaurantClickListener;

/**
 * The codes search screen as the RestaurantClickListener that the tree's search rows and
 * suggestion dropdown (CodeRestaurantItemViewManager, SearchListAdapter) report to: the rows call
 * the tree's names, the screen answers as a CodeRestaurantListener, SelectionListener and
 * FilterListener. Each call reaches the one of these that answers it, so a dropdown given only a
 * FilterListener works as long as it reports only filter calls. No row asks for a distance.
 */
public class CodeSearchClicks implements RestaurantClickListener {

    private final Object screen;

    public CodeSearchClicks(Object screen) {
        this.screen = screen;
    }

    @Override
    public void displayBranches(CodeRestaurant codeRestaurant) {
        ((CodeRestaurantListener) screen).onRestaurantClicked(codeRestaurant);
    }

    @Override
    public void onCodeRestaurantClick(CodeBranch branch) {
        ((SelectionListener) screen).onBranchSelected(branch);
    }

    @Override
    public void onFilterClicked(SearchList data) {
        ((FilterListener) screen).onFilterAdded(data);
    }

    @Override
    public void hideKeyBoard() {
        ((FilterListener) screen).dismissDialogs();
    }

    @Override
    public void setDropDownHeight() {
        ((FilterListener) screen).adjustDropDown();
    }

    @Override
    public Double getDistance(LatLng location) {
        return null;
    }
}
