package com.lorrovia.androidapp.models.restaurantmenu;

import java.io.Serializable;
import java.util.List;

import k8.JsonKey;
import k8.OverlayHost;

/**
 * Serializable with no serialVersionUID, so adding, removing or retyping a field changes the
 * computed id, and instances serialized earlier no longer read back.
 */
public class DiscountCoupon implements Serializable {

    @JsonKey("coupon_code")
    @OverlayHost
    private String couponCode;

    @JsonKey("coupon_description")
    @OverlayHost
    private String couponDescription;

    @JsonKey("coupon_discount_desc")
    @OverlayHost
    private String couponDiscountDesc;

    @JsonKey("coupon_offer")
    @OverlayHost
    private String couponOffer;

    /**
     * Held under the key "coupon_conditions" though named terms. Because this class is
     * Serializable, the List assigned here must itself be serializable, or writing the object
     * throws NotSerializableException.
     */
    @JsonKey("coupon_conditions")
    @OverlayHost
    private List<String> terms;

    @JsonKey("type")
    @OverlayHost
    private String type;

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getCouponDiscountDesc() {
        return couponDiscountDesc;
    }

    public String getCouponOffer() {
        return couponOffer;
    }

    public List<String> getTerms() {
        return terms;
    }

    public String getType() {
        return type;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public void setCouponDiscountDesc(String couponDiscountDesc) {
        this.couponDiscountDesc = couponDiscountDesc;
    }

    public void setCouponOffer(String couponOffer) {
        this.couponOffer = couponOffer;
    }

    public void setTerms(List<String> terms) {
        this.terms = terms;
    }

    public void setType(String type) {
        this.type = type;
    }

}
