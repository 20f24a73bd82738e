/*
 * Binds CodeBranch rows through BranchesViewManager and gives it a click target built from the
 * adapter payload.
 */
package branches;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.ui.codehome.BranchClickInterface;
import com.lorrovia.androidapp.ui.codehome.BranchesViewManager;

/**
 * One CodeBranch row, bound by BranchesViewManager; a tap reaches the screen's
 * RestaurantListListener.onBranchClick.
 */
public class BranchBinder extends ItemViewManagerDelegate<CodeBranch, View, BranchClickInterface> {

    public BranchBinder() {
        super(new BranchesViewManager());
    }

    @Override
    protected BranchClickInterface state(Object payload) {
        // A new wrapper is made on each call, and the cast fails if the payload is not a
        // RestaurantListListener.
        return new RestaurantListClicks((RestaurantListListener) payload);
    }
}
