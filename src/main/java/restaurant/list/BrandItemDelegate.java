package restaurant.list;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.codeshome.CodesBrand;
import com.lorrovia.androidapp.ui.codehome.CodesBrandViewManager;
import com.lorrovia.androidapp.ui.codehome.HomeClickInterface;

/**
 * One CodesBrand logo in the brands row of the restaurant list, bound by CodesBrandViewManager. A
 * tap opens the branch list when the brand has more than one branch, otherwise its first branch,
 * through the list's RestaurantListener.
 */
public class BrandItemDelegate extends ItemViewManagerDelegate<CodesBrand, View, HomeClickInterface> {

    public BrandItemDelegate() {
        super(new CodesBrandViewManager());
    }

    @Override
    protected HomeClickInterface state(Object payload) {
        return new ListenerClicks((RestaurantListener) payload);
    }
}
