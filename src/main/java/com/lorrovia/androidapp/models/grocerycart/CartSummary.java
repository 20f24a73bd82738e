/*
 * Holds the cart totals block of a cart reply as twenty String fields, one per JSON key: cart and
 * sub totals, coupon details, the "epp_" entries, grocery discounts, item count, points, redeem
 * amount and savings. GroceryCartData carries it under the "CartSummary" key. No value is parsed
 * or checked here, so callers convert the text themselves before any arithmetic or comparison.
 */
package com.lorrovia.androidapp.models.grocerycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartSummary {

    @Expose
    @SerializedName(value = "cart_total")
    private String cartTotal;

    @Expose
    @SerializedName(value = "coupon_description")
    private String couponDescription;

    @Expose
    @SerializedName(value = "coupon_discount")
    private String couponDiscount;

    @Expose
    @SerializedName(value = "coupon_discount_amount")
    private String couponDiscountAmount;

    @Expose
    @SerializedName(value = "coupon_id")
    private String couponId;

    @Expose
    @SerializedName(value = "coupon_message")
    private String couponMessage;

    @Expose
    @SerializedName(value = "coupon_name")
    private String couponName;

    @Expose
    @SerializedName(value = "coupon_sponsored")
    private String couponSponsored;

    @Expose
    @SerializedName(value = "coupon_terms")
    private String couponTerms;

    @Expose
    @SerializedName(value = "delivery_charges")
    private String deliveryCharges;

    @Expose
    @SerializedName(value = "epp_description")
    private String eppDescription;

    @Expose
    @SerializedName(value = "epp_title")
    private String eppTitle;

    @Expose
    @SerializedName(value = "epp_transaction_id")
    private String eppTransactionId;

    @Expose
    @SerializedName(value = "groc_discount")
    private String grocDiscount;

    @Expose
    @SerializedName(value = "groc_discount_price")
    private String grocDiscountPrice;

    @Expose
    @SerializedName(value = "sub_total")
    private String subTotal;

    @Expose
    @SerializedName(value = "total_items")
    private String totalItems;

    @Expose
    @SerializedName(value = "total_points_used")
    private String totalPointsUsed;

    @Expose
    @SerializedName(value = "total_redeem_amount")
    private String totalRedeemAmount;

    @Expose
    @SerializedName(value = "total_savings")
    private String totalSavings;

    /**
     * @return The cartTotal
     */
    public String getCartTotal() {
        return cartTotal;
    }

    /**
     * @param cartTotal The cart_total
     */
    public void setCartTotal(String cartTotal) {
        this.cartTotal = cartTotal;
    }

    /**
     * @return The couponDescription
     */
    public String getCouponDescription() {
        return couponDescription;
    }

    /**
     * @param couponDescription The coupon_description
     */
    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    /**
     * @return The couponDiscount
     */
    public String getCouponDiscount() {
        return couponDiscount;
    }

    /**
     * @param couponDiscount The coupon_discount
     */
    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    /**
     * @return The couponDiscountAmount
     */
    public String getCouponDiscountAmount() {
        return couponDiscountAmount;
    }

    /**
     * @param couponDiscountAmount The coupon_discount_amount
     */
    public void setCouponDiscountAmount(String couponDiscountAmount) {
        this.couponDiscountAmount = couponDiscountAmount;
    }

    /**
     * @return The couponId
     */
    public String getCouponId() {
        return couponId;
    }

    /**
     * @param couponId The coupon_id
     */
    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    /**
     * @return The couponMessage
     */
    public String getCouponMessage() {
        return couponMessage;
    }

    /**
     * @param couponMessage The coupon_message
     */
    public void setCouponMessage(String couponMessage) {
        this.couponMessage = couponMessage;
    }

    /**
     * @return The couponName
     */
    public String getCouponName() {
        return couponName;
    }

    /**
     * @param couponName The coupon_name
     */
    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    /**
     * @return The couponSponsored
     */
    public String getCouponSponsored() {
        return couponSponsored;
    }

    /**
     * @param couponSponsored The coupon_sponsored
     */
    public void setCouponSponsored(String couponSponsored) {
        this.couponSponsored = couponSponsored;
    }

    /**
     * @return The couponTerms
     */
    public String getCouponTerms() {
        return couponTerms;
    }

    /**
     * @param couponTerms The coupon_terms
     */
    public void setCouponTerms(String couponTerms) {
        this.couponTerms = couponTerms;
    }

    /**
     * @return The deliveryCharges
     */
    public String getDeliveryCharges() {
        return deliveryCharges;
    }

    /**
     * @param deliveryCharges The delivery_charges
     */
    public void setDeliveryCharges(String deliveryCharges) {
        this.deliveryCharges = deliveryCharges;
    }

    /**
     * @return The eppDescription
     */
    public String getEppDescription() {
        return eppDescription;
    }

    /**
     * @param eppDescription The epp_description
     */
    public void setEppDescription(String eppDescription) {
        this.eppDescription = eppDescription;
    }

    /**
     * @return The eppTitle
     */
    public String getEppTitle() {
        return eppTitle;
    }

    /**
     * @param eppTitle The epp_title
     */
    public void setEppTitle(String eppTitle) {
        this.eppTitle = eppTitle;
    }

    /**
     * @return The eppTransactionId
     */
    public String getEppTransactionId() {
        return eppTransactionId;
    }

    /**
     * @param eppTransactionId The epp_transaction_id
     */
    public void setEppTransactionId(String eppTransactionId) {
        this.eppTransactionId = eppTransactionId;
    }

    /**
     * @return The grocDiscount
     */
    public String getGrocDiscount() {
        return grocDiscount;
    }

    /**
     * @param grocDiscount The groc_discount
     */
    public void setGrocDiscount(String grocDiscount) {
        this.grocDiscount = grocDiscount;
    }

    /**
     * @return The grocDiscountPrice
     */
    public String getGrocDiscountPrice() {
        return grocDiscountPrice;
    }

    /**
     * @param grocDiscountPrice The groc_discount_price
     */
    public void setGrocDiscountPrice(String grocDiscountPrice) {
        this.grocDiscountPrice = grocDiscountPrice;
    }

    /**
     * @return The subTotal
     */
    public String getSubTotal() {
        return subTotal;
    }

    /**
     * @param subTotal The sub_total
     */
    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    /**
     * @return The totalItems
     */
    public String getTotalItems() {
        return totalItems;
    }

    /**
     * @param totalItems The total_items
     */
    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

    /**
     * @return The totalPointsUsed
     */
    public String getTotalPointsUsed() {
        return totalPointsUsed;
    }

    /**
     * @param totalPointsUsed The total_points_used
     */
    public void setTotalPointsUsed(String totalPointsUsed) {
        this.totalPointsUsed = totalPointsUsed;
    }

    /**
     * @return The totalRedeemAmount
     */
    public String getTotalRedeemAmount() {
        return totalRedeemAmount;
    }

    /**
     * @param totalRedeemAmount The total_redeem_amount
     */
    public void setTotalRedeemAmount(String totalRedeemAmount) {
        this.totalRedeemAmount = totalRedeemAmount;
    }

    /**
     * @return The totalSavings
     */
    public String getTotalSavings() {
        return totalSavings;
    }

    /**
     * @param totalSavings The total_savings
     */
    public void setTotalSavings(String totalSavings) {
        this.totalSavings = totalSavings;
    }
}
