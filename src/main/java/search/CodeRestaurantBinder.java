package search;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.ui.coderestaruantlisting.CodeRestaurantItemViewManager;
import com.lorrovia.androidapp.ui.coderestaruantlisting.RestaurantClickListener;

/**
 * One CodeRestaurant row of the codes search results, bound by CodeRestaurantItemViewManager; a
 * tap lists the branches (CodeRestaurantListener) or opens the single one (SelectionListener).
 */
public class CodeRestaurantBinder extends ItemViewManagerDelegate<CodeRestaurant, View, RestaurantClickListener> {

    public CodeRestaurantBinder() {
        super(new CodeRestaurantItemViewManager());
    }

    @Override
    protected RestaurantClickListener state(Object payload) {
        return new CodeSearchClicks(payload);
    }
}
