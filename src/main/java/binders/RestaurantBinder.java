package binders;

import android.view.View;

import branches.RestaurantListClicks;
import branches.RestaurantListListener;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.codeshome.CodeRestaurant;
import com.lorrovia.androidapp.ui.coderestaruantlisting.CodeRestaurantItemViewManager;
import com.lorrovia.androidapp.ui.coderestaruantlisting.RestaurantClickListener;

/**
 * One CodeRestaurant row, bound by CodeRestaurantItemViewManager; a tap lists the branches or
 * opens the single one through the screen's RestaurantListListener.
 */
public class RestaurantBinder extends ItemViewManagerDelegate<CodeRestaurant, View, RestaurantClickListener> {

    public RestaurantBinder() {
        super(new CodeRestaurantItemViewManager());
    }

    @Override
    protected RestaurantClickListener state(Object payload) {
        return new RestaurantListClicks((RestaurantListListener) payload);
    }
}
