package couponlist;

/**
 * The coupon row of coupon.CouponViewBinder for the apply-coupon screens, whose Apply tap reaches
 * the screen's CouponClickListener.applyCoupon.
 */
public class CouponViewBinder extends coupon.CouponViewBinder {

    @Override
    protected com.lorrovia.androidapp.ui.applycoupon.CouponClickListener state(Object payload) {
        return ((CouponClickListener) payload)::applyCoupon;
    }
}
