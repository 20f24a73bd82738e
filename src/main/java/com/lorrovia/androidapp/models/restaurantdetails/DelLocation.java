/*
 * Describes one delivery area of a restaurant, as listed under del_location in
 * RestaurantDetailsData: its id, name, delivery charge and minimum order. Unlike the confirm-order
 * models it does not implement Serializable. Charge and minimum order are Strings, so they need
 * parsing before they can be compared with a cart total.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DelLocation {


    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;
    @Expose
    @SerializedName("dlocation_id")
    private String dlocationId;
    @Expose
    @SerializedName("loc_name")
    private String locName;
    @Expose
    @SerializedName("min_order")
    private String minOrder;


    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDlocationId() {
        return dlocationId;
    }

    public String getLocName() {
        return locName;
    }

    public String getMinOrder() {
        return minOrder;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDlocationId(String dlocationId) {
        this.dlocationId = dlocationId;
    }

    public void setLocName(String locName) {
        this.locName = locName;
    }

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }
}
