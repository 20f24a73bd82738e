/*
 * Holds one grocery store's details as Gson decodes them from JSON. Each annotated field is bound
 * to the snake_case key in its @SerializedName, and the getters and setters only read and write
 * those fields, with no checks or conversion. The two list fields, opening timings and payment
 * methods, carry no Gson annotations and are filled as noted on them. Implementing Serializable
 * lets an instance be written with Java serialization, for example into an Android Bundle.
 */
package com.lorrovia.androidapp.models.grocerycart;

import com.lorrovia.androidapp.models.PayMethod;
import com.lorrovia.androidapp.models.RestaurantTiming;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Java serialization of an instance also writes the lists it references, so the element types in
 * those lists must be serializable too, or writing fails with NotSerializableException.
 */
public class GroceryDetails implements Serializable {

    /**
     * The four payment-option values (cardOnDelivery, cardOnline, cashOnDelivery,
     * easyPointsPayment) stay as raw strings exactly as received, so any comparison against server
     * values is left to the caller.
     */
    @Expose
    @SerializedName("card_on_delivery")
    private String cardOnDelivery;
    @Expose
    @SerializedName("card_online")
    private String cardOnline;
    /**
     * Money-like values such as this one, deliveryCharge and minimumPrice are strings. A caller
     * that needs a number must parse them and must handle null, which is what a field holds when
     * its key is missing from the JSON.
     */
    @Expose
    @SerializedName("card_online_charge")
    private String cardOnlineCharge;
    @Expose
    @SerializedName("cash_on_delivery")
    private String cashOnDelivery;
    @Expose
    @SerializedName("deals_text")
    private String dealsText;
    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;
    @Expose
    @SerializedName("delivery_time")
    private String deliveryTime;
    @Expose
    @SerializedName("easy_points_payment")
    private String easyPointsPayment;
    private List<RestaurantTiming> groceryTimings;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("located_in")
    private String locatedIn;
    @Expose
    @SerializedName("located_in_id")
    private String locatedInId;
    @Expose
    @SerializedName("logo")
    private String logo;
    @Expose
    @SerializedName("managed_delivery_time")
    private String managedDeliveryTime;
    @Expose
    @SerializedName("max_delivery_time")
    private String maxDeliveryTime;
    @Expose
    @SerializedName("menu_id")
    private String menuId;
    @Expose
    @SerializedName("minimum_price")
    private String minimumPrice;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("next_opentime")
    private String nextOpentime;
    @Expose
    @SerializedName("offer")
    private String offer;
    /**
     * Boxed Boolean, so it is null when the key is absent, and unboxing it directly in an if
     * condition would then throw NullPointerException.
     */
    @Expose
    @SerializedName("ostatus")
    private Boolean ostatus;
    @Expose
    @SerializedName("parent_id")
    private String parentId;
    @Expose
    @SerializedName("restaurant_code")
    private String restaurantCode;
    @Expose
    @SerializedName("warning")
    private String warning;


    private List<PayMethod> mPayMethods = new ArrayList<>();

    public String getCardOnDelivery() {
        return cardOnDelivery;
    }

    public String getCardOnline() {
        return cardOnline;
    }

    public String getCardOnlineCharge() {
        return cardOnlineCharge;
    }

    public String getCashOnDelivery() {
        return cashOnDelivery;
    }

    public String getDealsText() {
        return dealsText;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDeliveryTime() {
        return deliveryTime;
    }

    public String getEasyPointsPayment() {
        return easyPointsPayment;
    }

    /**
     * Returns the stored reference, which can be null (see the field).
     */
    public List<RestaurantTiming> getGroceryTimings() {
        return groceryTimings;
    }

    public String getId() {
        return id;
    }

    public String getLocatedIn() {
        return locatedIn;
    }

    public String getLocatedInId() {
        return locatedInId;
    }

    public String getLogo() {
        return logo;
    }

    public String getManagedDeliveryTime() {
        return managedDeliveryTime;
    }

    public String getMaxDeliveryTime() {
        return maxDeliveryTime;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public String getName() {
        return name;
    }

    public String getNextOpentime() {
        return nextOpentime;
    }

    public String getOffer() {
        return offer;
    }

    public Boolean getOstatus() {
        return ostatus;
    }

    public String getParentId() {
        return parentId;
    }

    public String getRestaurantCode() {
        return restaurantCode;
    }

    public String getWarning() {
        return warning;
    }

    /**
     * There is no setter, so callers add payment methods by changing the list returned here, and
     * those changes modify this object directly.
     */
    public List<PayMethod> getmPayMethods() {
        return mPayMethods;
    }

    public void setCardOnDelivery(String cardOnDelivery) {
        this.cardOnDelivery = cardOnDelivery;
    }

    public void setCardOnline(String cardOnline) {
        this.cardOnline = cardOnline;
    }

    public void setCardOnlineCharge(String cardOnlineCharge) {
        this.cardOnlineCharge = cardOnlineCharge;
    }

    public void setCashOnDelivery(String cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    public void setDealsText(String dealsText) {
        this.dealsText = dealsText;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDeliveryTime(String deliveryTime) {
        this.deliveryTime = deliveryTime;
    }

    public void setEasyPointsPayment(String easyPointsPayment) {
        this.easyPointsPayment = easyPointsPayment;
    }

    /**
     * Stores the given reference as is, without copying, so later changes to the caller's list
     * show through the getter.
     */
    public void setGroceryTimings(List<RestaurantTiming> groceryTimings) {
        this.groceryTimings = groceryTimings;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocatedIn(String locatedIn) {
        this.locatedIn = locatedIn;
    }

    public void setLocatedInId(String locatedInId) {
        this.locatedInId = locatedInId;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public void setManagedDeliveryTime(String managedDeliveryTime) {
        this.managedDeliveryTime = managedDeliveryTime;
    }

    public void setMaxDeliveryTime(String maxDeliveryTime) {
        this.maxDeliveryTime = maxDeliveryTime;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setMinimumPrice(String minimumPrice) {
        this.minimumPrice = minimumPrice;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNextOpentime(String nextOpentime) {
        this.nextOpentime = nextOpentime;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setOstatus(Boolean ostatus) {
        this.ostatus = ostatus;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public void setRestaurantCode(String restaurantCode) {
        this.restaurantCode = restaurantCode;
    }

    public void setWarning(String warning) {
        this.warning = warning;
    }
}
