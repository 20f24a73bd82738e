package adapters;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.easymealscart.EasyCartDetail;
import com.lorrovia.androidapp.ui.easymeals.EasyMealCartViewManager;
import com.lorrovia.androidapp.ui.easymeals.EasyMealsCartActivity;

/**
 * The easy-meals cart row, bound by EasyMealCartViewManager; the hosting EasyMealsCartActivity
 * applies every cart change.
 */
public class CartItemBinder extends ItemViewManagerDelegate<EasyCartDetail, View, EasyMealsCartActivity> {

    public CartItemBinder() {
        super(new EasyMealCartViewManager());
    }
}
