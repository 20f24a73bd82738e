/*
 * Holds the header of a single order that Gson parses from the order_master object: totals,
 * discounts, addresses, coordinates, timing and status text. Almost all of these stay as the raw
 * Strings the server sends. Beyond plain accessors, three methods derive display values.
 * getColor(Context) and getStatus(Context) switch on the order_status string, and
 * getPaymentMethod(Context) switches on payment_type. Unlike the list model, unknown codes in the
 * latter two throw IllegalStateException. The color is returned from DialogUtils instead of as a
 * bare resource id.
 */
package com.lorrovia.androidapp.models.restaurantorderhistory;

import android.content.Context;

import com.lorrovia.androidapp.core.DialogUtils;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Serializable, so the header can travel through Java serialization along with the response that
 * holds it. Its fields are Strings, a boxed Integer, or primitives.
 */
public class OrderMaster implements Serializable {

    /**
     * Amount fields such as adjusted_amount, coupon_discount, sub_total and total_amount are
     * Strings. Any sum or comparison needs parsing first, and Double.parseDouble throws
     * NumberFormatException on empty or non-numeric text.
     */
    @Expose
    @SerializedName("adjusted_amount")
    private String adjustedAmount;

    @Expose
    @SerializedName("coupon_discount")
    private String couponDiscount;

    /**
     * couponDiscountPerc has a getter but no setter, and so does groceryName. Gson can still fill
     * both, because it writes fields by reflection rather than through setters.
     */
    @Expose
    @SerializedName("coupon_discount_perc")
    private String couponDiscountPerc;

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
    @SerializedName("delivery_region")
    private String deliveryRegion;

    @Expose
    @SerializedName("discount")
    private String discount;

    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;

    @Expose
    @SerializedName("donation_amount")
    private String donationAmount;

    /**
     * An Integer, unlike the int fields otherOrder and pickupNearRest. A missing donation_enabled
     * stays null, while those int fields default to 0.
     */
    @Expose
    @SerializedName("donation_enabled")
    private Integer donationEnabled;

    /**
     * The Java name easyPointsUsed is bound to total_easy_points_used. Renaming the field keeps
     * parsing intact, but changing the annotation's key would stop the value from being read.
     */
    @Expose
    @SerializedName("total_easy_points_used")
    private String easyPointsUsed;

    @Expose
    @SerializedName("estimate_time")
    private String estimateTime;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("instruction_list")
    private String instructionList;

    /**
     * A primitive boolean bound to the key spelled recived_flag. A missing or null value leaves it
     * false, and it is read through isReceived and set through setReceived.
     */
    @Expose
    @SerializedName("recived_flag")
    private boolean isReceived;

    /**
     * Also a primitive boolean, unlike the Boolean that OrderHistory binds to the same key. If the
     * key is absent, it reads as false here but as null there.
     */
    @Expose
    @SerializedName("order_live_track")
    private boolean liveTrack;

    @Expose
    @SerializedName("max_delivery_time")
    private String maxDeliveryTime;

    @Expose
    @SerializedName("order_max_delivery_time")
    private String orderMaxDeliveryTime;

    /**
     * The maximum delivery time and its _ampm part arrive as two separate strings. Nothing in this
     * class joins them.
     */
    @Expose
    @SerializedName("order_max_delivery_time_ampm")
    private String orderMaxDeliveryTimeAmPm;

    @Expose
    @SerializedName("order_number")
    private String orderNumber;

    /**
     * The field is named status but is bound to order_status. Both getColor(Context) and
     * getStatus(Context) switch on it, so it must be non-null before either is called, or the
     * switch throws NullPointerException.
     */
    @Expose
    @SerializedName("order_status")
    private String status;

    @Expose
    @SerializedName("order_time")
    private String orderTime;

    @Expose
    @SerializedName("order_type")
    private String orderType;

    @Expose
    @SerializedName("other_order")
    private int otherOrder;

    @Expose
    @SerializedName("payment_type")
    private String paymentType;

    @Expose
    @SerializedName("pickup_near_rest")
    private int pickupNearRest;

    @Expose
    @SerializedName("recipient_name")
    private String recipientName;

    @Expose
    @SerializedName("recipient_number")
    private String recipientNumber;

    /**
     * restContactNo reads restaurant_contact_number. The Java name is not the JSON key, so search
     * by the annotation when tracing a key.
     */
    @Expose
    @SerializedName("restaurant_contact_number")
    private String restContactNo;

    @Expose
    @SerializedName("restaurant_address")
    private String restaurantAddress;

    @Expose
    @SerializedName("restaurant_comments")
    private String restaurantComments;

    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;

    @Expose
    @SerializedName("rest_lat")
    private String restLat;

    @Expose
    @SerializedName("rest_location")
    private String restLocation;

    /**
     * rest_lat and rest_lng, like user_latitude and user_longitude, are Strings. Map or distance
     * use needs each one parsed to a double first, and parsing an empty value throws.
     */
    @Expose
    @SerializedName("rest_lng")
    private String restLong;

    @Expose
    @SerializedName("rest_name")
    private String restName;

    /**
     * The names cross over here: status_desc lands in statusDescriptionPickup, while
     * status_desc_html lands in statusDescription.
     */
    @Expose
    @SerializedName("status_desc")
    private String statusDescriptionPickup;

    @Expose
    @SerializedName("status_desc_html")
    private String statusDescription;

    @Expose
    @SerializedName("status_title")
    private String statusTitle;

    @Expose
    @SerializedName("sub_total")
    private String subTotal;

    @Expose
    @SerializedName("tip_amount")
    private String tipAmount;

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    @Expose
    @SerializedName("total_redeem_amount")
    private String totalRedeemAmount;

    /**
     * cust_address and cust_address_title are read into userAddress and userAddressTitle. The Java
     * prefix differs from the JSON key.
     */
    @Expose
    @SerializedName("cust_address")
    private String userAddress;

    @Expose
    @SerializedName("cust_address_title")
    private String userAddressTitle;

    @Expose
    @SerializedName("user_latitude")
    private String userLat;

    @Expose
    @SerializedName("user_longitude")
    private String userLong;

    @Expose
    @SerializedName("user_mobile")
    private String userMobile;

    public String getAdjustedAmount() {
        return adjustedAmount;
    }

    // Resolves the color resource for the order status
    public int getColor(Context context) {
        // Each branch passes a resource id and the Context to DialogUtils.getColor and returns its
        // result. "0", "1" and "2" each have their own id. Every other value, including "3" to
        // "5", shares the default id.
        switch (status) {
            case "0":
                return DialogUtils.getColor(context, 2131099825);
            case "1":
                return DialogUtils.getColor(context, 2131099766);
            case "2":
                return DialogUtils.getColor(context, 2131099722);
            default:
                return DialogUtils.getColor(context, 2131100882);
        }


    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getCouponDiscountPerc() {
        return couponDiscountPerc;
    }

    public String getGroceryName() {
        return groceryName;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDeliveryRegion() {
        return deliveryRegion;
    }

    public String getDiscount() {
        return discount;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getDonationAmount() {
        return donationAmount;
    }

    public Integer getDonationEnabled() {
        return donationEnabled;
    }

    public String getEasyPointsUsed() {
        return easyPointsUsed;
    }

    public String getEstimateTime() {
        return estimateTime;
    }

    public String getId() {
        return id;
    }

    public String getInstructionList() {
        return instructionList;
    }

    public boolean isLiveTrack() {
        return liveTrack;
    }

    public String getMaxDeliveryTime() {
        return maxDeliveryTime;
    }

    public String getOrderMaxDeliveryTime() {
        return orderMaxDeliveryTime;
    }

    public String getOrderMaxDeliveryTimeAmPm() {
        return orderMaxDeliveryTimeAmPm;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getOrderTime() {
        return orderTime;
    }

    public String getOrderType() {
        return orderType;
    }

    public int getOtherOrder() {
        return otherOrder;
    }

    public String getPaymentMethod(Context context) {
        // Upper-casing lets lowercase codes such as "ccd" match. A null paymentType throws
        // NullPointerException at this call.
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
                // Unlike OrderHistory.getPaymentMethod, an unmatched code throws
                // IllegalStateException here. A payment type not listed above therefore reaches
                // the caller as an exception, not as text.
                throw new IllegalStateException("Invalid status code.");
        }
    }

    public String getPaymentType() {
        return paymentType;
    }

    public int getPickupNearRest() {
        return pickupNearRest;
    }

    public boolean isReceived() {
        return isReceived;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientNumber() {
        return recipientNumber;
    }

    public String getRestContactNo() {
        return restContactNo;
    }

    public String getRestLat() {
        return restLat;
    }

    public String getRestLocation() {
        return restLocation;
    }

    public String getRestLong() {
        return restLong;
    }

    public String getRestName() {
        return restName;
    }

    public String getRestaurantAddress() {
        return restaurantAddress;
    }

    public String getRestaurantComments() {
        return restaurantComments;
    }


    public String getRestaurantId() {
        return restaurantId;
    }

    /**
     * Returns the raw code. The overload that takes a Context returns display text for the same
     * value.
     */
    public String getStatus() {
        return status;
    }

    public String getStatus(Context context) {
        // Codes "0" to "2" come from string resources, but "3" to "5" return fixed English
        // literals, so only the first three follow the app's language. order_type is not checked
        // here, unlike in OrderHistory.getStatus.
        switch (status){
            case "0":
                return context.getString(2131951645);
            case "1":
                return context.getString(2131951868);
            case "2":
                return context.getString(2131952412);
            case "3":
                return "Food is being prepared";
            case "4":
                return "Order is on the way";
            case "5":
                return "Delivered";
            default:
                // Any other code, such as "6" or an empty string, throws IllegalStateException
                // with the same message the payment method uses.
                throw new IllegalStateException("Invalid status code.");
        }
    }

    public String getStatusDescription() {
        return statusDescription;
    }

    public String getStatusDescriptionPickup() {
        return statusDescriptionPickup;
    }

    public String getStatusTitle() {
        return statusTitle;
    }

    public String getSubTotal() {
        return subTotal;
    }

    public String getTipAmount() {
        return tipAmount;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalRedeemAmount() {
        return totalRedeemAmount;
    }

    public String getUserAddress() {
        return userAddress;
    }

    public String getUserAddressTitle() {
        return userAddressTitle;
    }

    public String getUserLat() {
        return userLat;
    }

    public String getUserLong() {
        return userLong;
    }

    public String getUserMobile() {
        return userMobile;
    }

    public void setAdjustedAmount(String adjustedAmount) {
        this.adjustedAmount = adjustedAmount;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDeliveryRegion(String deliveryRegion) {
        this.deliveryRegion = deliveryRegion;
    }

    public void setDiscount(String discount) {
        this.discount = discount;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setDonationAmount(String donationAmount) {
        this.donationAmount = donationAmount;
    }

    public void setDonationEnabled(Integer donationEnabled) {
        this.donationEnabled = donationEnabled;
    }

    public void setEasyPointsUsed(String easyPointsUsed) {
        this.easyPointsUsed = easyPointsUsed;
    }

    public void setEstimateTime(String estimateTime) {
        this.estimateTime = estimateTime;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setInstructionList(String instructionList) {
        this.instructionList = instructionList;
    }

    public void setLiveTrack(boolean liveTrack) {
        this.liveTrack = liveTrack;
    }

    public void setMaxDeliveryTime(String maxDeliveryTime) {
        this.maxDeliveryTime = maxDeliveryTime;
    }

    public void setOrderMaxDeliveryTime(String orderMaxDeliveryTime) {
        this.orderMaxDeliveryTime = orderMaxDeliveryTime;
    }

    public void setOrderMaxDeliveryTimeAmPm(String orderMaxDeliveryTimeAmPm) {
        this.orderMaxDeliveryTimeAmPm = orderMaxDeliveryTimeAmPm;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setOrderTime(String orderTime) {
        this.orderTime = orderTime;
    }

    public void setOrderType(String orderType) {
        this.orderType = orderType;
    }

    public void setOtherOrder(int otherOrder) {
        this.otherOrder = otherOrder;
    }

    public void setPaymentType(String paymentType) {
        this.paymentType = paymentType;
    }

    public void setPickupNearRest(int pickupNearRest) {
        this.pickupNearRest = pickupNearRest;
    }

    public void setReceived(boolean received) {
        isReceived = received;
    }

    public void setRecipientName(String recipientName) {
        this.recipientName = recipientName;
    }

    public void setRecipientNumber(String recipientNumber) {
        this.recipientNumber = recipientNumber;
    }

    public void setRestContactNo(String restContactNo) {
        this.restContactNo = restContactNo;
    }

    public void setRestLat(String restLat) {
        this.restLat = restLat;
    }

    public void setRestLocation(String restLocation) {
        this.restLocation = restLocation;
    }

    public void setRestLong(String restLong) {
        this.restLong = restLong;
    }

    public void setRestName(String restName) {
        this.restName = restName;
    }

    public void setRestaurantAddress(String restaurantAddress) {
        this.restaurantAddress = restaurantAddress;
    }

    public void setRestaurantComments(String restaurantComments) {
        this.restaurantComments = restaurantComments;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    /**
     * Setting status changes what getColor(Context) and getStatus(Context) return on their next
     * call, because neither caches a result.
     */
    public void setStatus(String status) {
        this.status = status;
    }

    public void setStatusDescription(String statusDescription) {
        this.statusDescription = statusDescription;
    }

    public void setStatusDescriptionPickup(String statusDescriptionPickup) {
        this.statusDescriptionPickup = statusDescriptionPickup;
    }

    public void setStatusTitle(String statusTitle) {
        this.statusTitle = statusTitle;
    }

    public void setSubTotal(String subTotal) {
        this.subTotal = subTotal;
    }

    public void setTipAmount(String tipAmount) {
        this.tipAmount = tipAmount;
    }

    /**
     * Stores the text exactly as given, with no format check, so a value like "" is kept and only
     * fails later when it is parsed.
     */
    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalRedeemAmount(String totalRedeemAmount) {
        this.totalRedeemAmount = totalRedeemAmount;
    }

    public void setUserAddress(String userAddress) {
        this.userAddress = userAddress;
    }

    public void setUserAddressTitle(String userAddressTitle) {
        this.userAddressTitle = userAddressTitle;
    }

    public void setUserLat(String userLat) {
        this.userLat = userLat;
    }

    public void setUserLong(String userLong) {
        this.userLong = userLong;
    }

    public void setUserMobile(String userMobile) {
        this.userMobile = userMobile;
    }

}
