package diningadapter;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.CartItem;
import com.lorrovia.androidapp.ui.cart.dining.DiningCartActivity;
import com.lorrovia.androidapp.ui.cart.dining.DiningCartViewManager;

/**
 * One restaurant row of the dining cart, bound by DiningCartViewManager; the activity receives
 * every click from the row.
 */
public class CartItemBinder extends ItemViewManagerDelegate<CartItem, View, DiningCartActivity> {

    public CartItemBinder() {
        super(new DiningCartViewManager());
    }
}
