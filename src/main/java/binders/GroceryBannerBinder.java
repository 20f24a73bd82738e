package binders;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.grocery.GroceryBannerData;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryBannerViewManager;
import com.lorrovia.androidapp.ui.grocerylisting.grocerypage.grocerycategories.GroceryCategoriesActivity;

/**
 * A single banner image of the grocery's categories screen, bound by its GroceryBannerViewManager.
 * A click passes the banner data to the activity.
 */
public class GroceryBannerBinder extends ItemViewManagerDelegate<GroceryBannerData, View, GroceryCategoriesActivity> {

    public GroceryBannerBinder() {
        super(new GroceryBannerViewManager());
    }
}
