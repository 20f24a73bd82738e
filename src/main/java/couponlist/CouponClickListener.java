package couponlist;

import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponData;

/**
 * Implemented by an apply-coupon screen; receives the coupon whose Apply action was tapped.
 */
public interface CouponClickListener {

    void applyCoupon(RestaurantCouponData couponData);
}
