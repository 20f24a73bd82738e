package restaurant.list;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.codeshome.CodeFilter;
import com.lorrovia.androidapp.ui.codehome.CodeFilterViewManager;
import com.lorrovia.androidapp.ui.codehome.HomeClickInterface;

/**
 * One CodeFilter chip in the filters grid of the restaurant list, bound by CodeFilterViewManager;
 * a tap hands the filter to the list's RestaurantListener.
 */
public class FilterItemDelegate extends ItemViewManagerDelegate<CodeFilter, View, HomeClickInterface> {

    public FilterItemDelegate() {
        super(new CodeFilterViewManager());
    }

    @Override
    protected HomeClickInterface state(Object payload) {
        return new ListenerClicks((RestaurantListener) payload);
    }
}
