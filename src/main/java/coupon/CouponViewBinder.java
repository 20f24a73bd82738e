/*
 * Binds each coupon row through ApplyCouponViewManager and adapts the screen's
 * coupon.CouponClickListener to the manager's listener type.
 */
package coupon;

import android.view.View;

import com.lorrovia.androidapp.core.ItemViewManagerDelegate;
import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponData;
import com.lorrovia.androidapp.ui.applycoupon.ApplyCouponViewManager;

/**
 * One coupon row, bound by ApplyCouponViewManager; its Apply tap reaches the screen's
 * CouponClickListener.onCouponClick.
 */
public class CouponViewBinder extends ItemViewManagerDelegate<RestaurantCouponData, View, com.lorrovia.androidapp.ui.applycoupon.CouponClickListener> {

    public CouponViewBinder() {
        super(new ApplyCouponViewManager());
    }

    @Override
    protected com.lorrovia.androidapp.ui.applycoupon.CouponClickListener state(Object payload) {
        // The payload must be a coupon.CouponClickListener or the cast throws; the method
        // reference forwards each tapped coupon to onCouponClick.
        return ((CouponClickListener) payload)::onCouponClick;
    }
}
