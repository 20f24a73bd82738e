package binders;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.home.HomeBannerData;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryBannerViewManager;
import com.lorrovia.androidapp.ui.grocerylisting.services.GroceryServicesActivity;

/**
 * One banner of the GroceryServicesActivity banner row, bound by its GroceryBannerViewManager. A
 * tap opens the grocery the banner points to. The adapter's payload must be the
 * GroceryServicesActivity.
 */
public class BannerItemBinder extends ItemViewManagerDelegate<HomeBannerData, View, GroceryServicesActivity> {

    public BannerItemBinder() {
        super(new GroceryBannerViewManager());
    }
}
