package charitycart;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.charity.CharityCartItem;
import com.lorrovia.androidapp.ui.charity.CharityCartActivity;
import com.lorrovia.androidapp.ui.charity.CharityCartItemViewManager;

/**
 * One charity cart line, bound by CharityCartItemViewManager: package name, quantity times unit
 * price, and line total, both amounts in AED.
 */
public class CharityCartItemBinder extends ItemViewManagerDelegate<CharityCartItem, View, CharityCartActivity> {

    public CharityCartItemBinder() {
        super(new CharityCartItemViewManager());
    }
}
