package restaurant.list;

import android.view.View;

import com.google.android.gms.maps.model.LatLng;
import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.codeshome.CodeFilter;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.models.codeshome.CodesBanner;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.ui.codehome.CodesBannerViewManager;
import com.lorrovia.androidapp.ui.codehome.HomeClickInterface;

import java.util.List;

/**
 * One CodeRestaurant banner card in the banners row of the restaurant list, bound by
 * CodesBannerViewManager. A tap opens the branch list when the restaurant has more than one
 * branch, otherwise its first branch, through the list's RestaurantListener.
 */
public class RestaurantItemDelegate extends ItemViewManagerDelegate<CodeRestaurant, View, HomeClickInterface> {

    public RestaurantItemDelegate() {
        super(new CodesBannerViewManager());
    }

    @Override
    protected HomeClickInterface state(Object payload) {
        return new BannerClicks((RestaurantListener) payload);
    }

    /**
     * The list's RestaurantListener as the HomeClickInterface the banner card reports to: the card
     * calls the codes home's names, the list answers under its own. The card makes no other call.
     */
    private static class BannerClicks implements HomeClickInterface {

        private final RestaurantListener listener;

        BannerClicks(RestaurantListener listener) {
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
        public Double getDistance(LatLng latLng) {
            return null;
        }

        @Override
        public void onFilterClick(CodeFilter codeFilter) {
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
}
