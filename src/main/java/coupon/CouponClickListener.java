package coupon;

import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponData;

/**
 * Implemented by a screen that lists coupons; told which coupon the user chose to apply.
 */
public interface CouponClickListener {

    void onCouponClick(RestaurantCouponData couponData);
}
