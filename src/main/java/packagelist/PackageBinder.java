package packagelist;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.charity.CharityPackage;
import com.lorrovia.androidapp.ui.charity.CharityHomeActivity;
import com.lorrovia.androidapp.ui.charity.CharityItemViewManager;

/**
 * Card for one charity package, bound by CharityItemViewManager. Every click is routed to
 * CharityHomeActivity.
 */
public class PackageBinder extends ItemViewManagerDelegate<CharityPackage, View, CharityHomeActivity> {

    public PackageBinder() {
        super(new CharityItemViewManager());
    }
}
