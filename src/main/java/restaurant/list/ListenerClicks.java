package restaurant.list;

import com.google.android.gms.maps.model.LatLng;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeFilter;
import com.lorrovia.androidapp.models.codeshome.CodesBanner;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.ui.codehome.HomeClickInterface;

import java.util.List;

/**
 * The restaurant list's RestaurantListener as the HomeClickInterface that the codes home's banner,
 * brand and filter cards report to: the cards call the codes home's names, the list answers under
 * its own. The cards make none of the interface's other calls.
 */
class ListenerClicks implements HomeClickInterface {

    private final RestaurantListener listener;

    ListenerClicks(RestaurantListener listener) {
        this.listener = listener;
    }

    @Override
    public void displayBranches(List<CodeBranch> branches) {
        listener.onBranchesSelected(branches);
    }

    @Override
    public void onCodeRestaurantClick(CodeBranch codeBranch) {
        listener.onBranchSelected(codeBranch);
    }

    @Override
    public void onFilterClick(CodeFilter codeFilter) {
        listener.onFilterSelected(codeFilter);
    }

    @Override
    public Double getDistance(LatLng latLng) {
        return null;
    }

    @Override
    public void onBannerClick(CodesBanner banner) {
    }

    @Override
    public void onBrandClicked(CodesBrand brand) {
    }

    @Override
    public void onChoiceClicked(FavouriteChoiceData choiceData) {
    }

    @Override
    public void onCuisineClick() {
    }
}
