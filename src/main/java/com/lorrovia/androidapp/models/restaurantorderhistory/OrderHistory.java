/*
 * Describes one order in a history list as Gson maps it from JSON, using the same getter and
 * setter pattern as the line-item model. Three methods turn raw codes into display values.
 * getColor and getStatus both switch on the new_order_status string, and getStatus also checks
 * order_type for codes "4" and "5". getPaymentMethod switches on payment_type after upper-casing
 * it. Text comes from Android string resources through the supplied Context, so those methods need
 * a usable Context and non-null codes.
 */
package com.lorrovia.androidapp.models.restaurantorderhistory;

import android.content.Context;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderHistory implements Serializable {

    /**
     * This uses the Boolean wrapper, as do followupFlag and isLiveTrack. An absent key leaves
     * null, and unboxing the getter's result into a boolean would then throw NullPointerException.
     */
    @Expose
    @SerializedName("delivery_boy_status")
    private Boolean deliveryBoyStatus;

    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;

    /**
     * Set on grocery orders, which share this model with restaurant orders.
     */
    @Expose
    @SerializedName("grocery_name")
    private String groceryName;

    @Expose
    @SerializedName("delivery_status")
    private String deliveryStatus;

    @Expose
    @SerializedName("delivery_time")
    private String deliveryTime;

    @Expose
    @SerializedName("discount")
    private String discount;

    @Expose
    @SerializedName("followup_flag")
    private Boolean followupFlag;

    /**
     * The field is named isLiveTrack but its accessors are getLiveTrack and setLiveTrack. Gson
     * binds by the annotation, so the key order_live_track is what decides the value.
     */
    @Expose
    @SerializedName("order_live_track")
    private Boolean isLiveTrack;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("order_number")
    private String orderNumber;

    /**
     * This is bound to new_order_status, not order_status as on OrderMaster. getColor and
     * getStatus both match this field against the strings "0" to "5".
     */
    @Expose
    @SerializedName("new_order_status")
    private String orderStatus;

    @Expose
    @SerializedName("order_time")
    private String orderTime;

    @Expose
    @SerializedName("order_type")
    private String orderType;

    @Expose
    @SerializedName("payment_type")
    private String paymentType;

    @Expose
    @SerializedName("rest_logo")
    private String restLogo;

    @Expose
    @SerializedName("rest_name")
    private String restName;

    /**
     * A Double, the only amount in this model not kept as text. A JSON number or numeric string
     * parses into it, and an absent key gives null, which getTotalAmount returns unchanged.
     */
    @Expose
    @SerializedName("total_amount")
    private Double totalAmount;

    @Expose
    @SerializedName("total_items")
    private String totalItems;

    // Returns a color resource id for the order status
    public int getColor() {
        // A switch on a String calls hashCode on it, so a null orderStatus throws
        // NullPointerException. "5" and "2" each get their own id. Every other value, including
        // unknown codes like "9", returns the default id.
        switch (orderStatus) {
            case "5":
                return 2131099766;
            case "2":
                return 2131099722;
            default:
                return 2131099729;
        }
    }

    public Boolean getDeliveryBoyStatus() {
        return deliveryBoyStatus;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getDiscount() {
        return discount;
    }

    public Boolean getFollowupFlag() {
        return followupFlag;
    }

    public Boolean getLiveTrack() {
        return isLiveTrack;
    }

    public String getGroceryName() {
        return groceryName;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderStatus() {
        return orderStatus;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public String getPaymentMethod(Context context) {
        // Upper-casing first means "cod" and "COD" both match the same case. A null paymentType
        // throws NullPointerException before the switch runs.
        switch (paymentType.toUpperCase()) {
            case "EPP":
                return context.getString(2131951954);
            case "CCD":
                return context.getString(2131951881);
            case "CCO":
                return context.getString(2131952290);
            case "COD":
                return context.getString(2131951788);
            default:
                // An unmatched code returns this fixed English text instead of a resource string.
                // OrderMaster.getPaymentMethod throws in the same case, so the two models differ
                // for unknown codes.
                return "Invalid status code.";
        }
    }

    public String getPaymentType() {
        return paymentType;
    }

    public String getRestLogo() {
        return restLogo;
    }

    public String getRestName() {
        return restName;
    }

    public String getStatus(Context context) {
        // Codes "0" to "3" map straight to one resource each. For example, "2" always gives the
        // same string whatever the order type is.
        switch (orderStatus){
            case "0":
                return context.getString(2131951645);
            case "1":
                return context.getString(2131951868);
            case "2":
                return context.getString(2131952412);
            case "3":
                return context.getString(2131952025);
            case "4":
                // For codes "4" and "5", orderType must be non-null, because equalsIgnoreCase is
                // called on it. "ta" in any case, such as "TA" or "Ta", picks the first resource
                // and any other type picks the second. For example, status "4" with type "Ta"
                // takes the first branch.
                if(getOrderType().equalsIgnoreCase("ta")){
                    return context.getString(2131952395);
                } else {
                    return context.getString(2131952306);
                }
            case "5":
                if(getOrderType().equalsIgnoreCase("ta")){
                    return context.getString(2131952350);
                } else {
                    return context.getString(2131951903);
                }
            default:
                // Any unknown code, such as "6" or an empty string, returns this English text
                // instead of throwing. This differs from OrderMaster.getStatus(Context).
                return "Invalid status code.";
        }
    }

    public Double getTotalAmount() {
        return totalAmount;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setDeliveryBoyStatus(Boolean deliveryBoyStatus) {
        this.deliveryBoyStatus = deliveryBoyStatus;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setFollowupFlag(Boolean followupFlag) {
        this.followupFlag = followupFlag;
    }

    public void setLiveTrack(Boolean liveTrack) {
        isLiveTrack = liveTrack;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderStatus(String orderStatus) {
        this.orderStatus = orderStatus;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setRestLogo(String restLogo) {
        this.restLogo = restLogo;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    /**
     * Passing null is accepted, and getTotalAmount then returns null. Callers that unbox it to
     * double must check for null first.
     */
    public void setTotalAmount(Double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }

}
