/*
 * Holds the delivery terms for the chosen location as Gson reads them from
 * selected_delivery_location: distance, delivery charge, maximum delivery time, minimum order, a
 * location id and an error code of its own. Charges, times and the minimum order are strings, so
 * totals or comparisons against a cart need parsing first, and any missing key leaves null.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class SelectedDeliveryLocation {

    @SerializedName("branch_distance")
    @Expose
    private String branchDistance;

    @SerializedName("delivery_charge")
    @Expose
    private String deliveryCharge;

    @SerializedName("dlocation_id")
    @Expose
    private String dlocationId;

    /**
     * This nested error is read separately from the top-level error in RestaurantMenuResponse, and
     * the two can differ; it is a boxed Integer, null when the key is absent.
     */
    @SerializedName("error")
    @Expose
    private Integer error;

    @SerializedName("max_delivery_time")
    @Expose
    private String maxDeliveryTime;

    @SerializedName("min_order")
    @Expose
    private String minOrder;

    public String getBranchDistance() {
        return branchDistance;
    }

    public String getDeliveryCharge() {
        return deliveryCharge;
    }

    public String getDlocationId() {
        return dlocationId;
    }

    public Integer getError() {
        return error;
    }

    public String getMaxDeliveryTime() {
        return maxDeliveryTime;
    }

    public String getMinOrder() {
        return minOrder;
    }

    public void setBranchDistance(String branchDistance) {
        this.branchDistance = branchDistance;
    }

    public void setDeliveryCharge(String deliveryCharge) {
        this.deliveryCharge = deliveryCharge;
    }

    public void setDlocationId(String dlocationId) {
        this.dlocationId = dlocationId;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMaxDeliveryTime(String maxDeliveryTime) {
        this.maxDeliveryTime = maxDeliveryTime;
    }

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }

}
