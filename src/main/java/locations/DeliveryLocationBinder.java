/*
 * Ties the DeliveryLocation model, a plain View and DeliveryLocationsActivity as view state
 * together through the generic superclass, which receives the view manager.
 */
package locations;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.DeliveryLocation;
import com.lorrovia.androidapp.ui.restaurant.info.DeliveryLocationViewManager;
import com.lorrovia.androidapp.ui.restaurant.info.DeliveryLocationsActivity;

/**
 * Row for one delivery location, bound by DeliveryLocationViewManager.
 */
public class DeliveryLocationBinder extends ItemViewManagerDelegate<DeliveryLocation, View, DeliveryLocationsActivity> {

    public DeliveryLocationBinder() {
        // Each binder builds its own manager instance.
        super(new DeliveryLocationViewManager());
    }
}
