/*
 * Callback a coupon row uses to report which coupon's apply action was tapped.
 */
package com.lorrovia.androidapp.ui.applycoupon;

import com.lorrovia.androidapp.models.restaurantcoupon.RestaurantCouponData;

public interface CouponClickListener {

    void onApplyClick(RestaurantCouponData coupon);
}
