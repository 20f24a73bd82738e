/*
 * Gson model of one grocery store listing: name, image, pricing and coupon text, open and close
 * times, delivery times and services. Most values are raw Strings; openstatus is a boolean and
 * type is an int. Only services and type have setters, so code can replace them after parsing.
 */
package com.lorrovia.androidapp.models.grocerylist;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryData implements Serializable {

    @Expose
    @SerializedName("minimum_price")
    private String minimumPrice;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("offer")
    private String offer;

    /**
     * The key is "openstatus" as one word, unlike open_status in GroceryCartMultipleData, and a
     * missing key leaves false. The getter is getOpenstatus, not isOpenstatus.
     */
    @Expose
    @SerializedName("openstatus")
    private boolean openstatus;

    @Expose
    @SerializedName("delivery_charge")
    private String deliveryCharge;

    @Expose
    @SerializedName("image")
    private String image;

    /**
     * Open and close times are kept as Strings; no parsing or time-zone handling happens in this
     * class.
     */
    @Expose
    @SerializedName("close_time")
    private String closeTime;

    @Expose
    @SerializedName("coupon_offer")
    private String couponOffer;

    @Expose
    @SerializedName("coupon_text")
    private String couponText;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("managed_delivery_time")
    private String managedDeliveryTime;

    @Expose
    @SerializedName("managed_delivery_time_small")
    private String managedDeliveryTimeSmall;

    @Expose
    @SerializedName("open_time")
    private String openTime;

    /**
     * service is a single String and services is a list of Service objects. They are separate
     * keys, and neither is built from the other.
     */
    @Expose
    @SerializedName("service")
    private String service;

    @Expose
    @SerializedName("services")
    private List<Service> services;

    /**
     * Primitive int that reads 0 when the key is missing; setType lets code overwrite it.
     */
    @Expose
    @SerializedName("type")
    private int type;

    @Expose
    @SerializedName("max_delivery_time")
    private String maxDeliveryTime;

    public String getMinimumPrice() {
        return minimumPrice;
    }

    public String getName() {
        return name;
    }

    public String getOffer() {
        return offer;
    }

    public boolean getOpenstatus() {
        return openstatus;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getImage() {
        return image;
    }

    public String getCloseTime() {
        return closeTime;
    }

    public String getCouponOffer() {
        return couponOffer;
    }

    public String getCouponText() {
        return couponText;
    }

    public String getId() {
        return id;
    }

    public String getManagedDeliveryTime() {
        return managedDeliveryTime;
    }

    public String getManagedDeliveryTimeSmall() {
        return managedDeliveryTimeSmall;
    }

    public String getOpenTime() {
        return openTime;
    }

    public String getService() {
        return service;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getMaxDeliveryTime() {
        return maxDeliveryTime;
    }
}
