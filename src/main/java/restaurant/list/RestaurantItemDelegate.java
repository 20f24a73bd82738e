package restaurant.list;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.ui.codehome.CodesBannerViewManager;
import com.lorrovia.androidapp.ui.codehome.HomeClickInterface;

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
        return new ListenerClicks((RestaurantListener) payload);
    }
}
