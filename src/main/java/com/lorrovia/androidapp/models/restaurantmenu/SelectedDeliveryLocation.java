package com.lorrovia.androidapp.models.restaurantmenu;

import k8.JsonKey;
import k8.OverlayHost;

public class SelectedDeliveryLocation {

    /**
     * Uses the same key as RestaurantDetails.branchDistance, and nothing here keeps the two equal.
     */
    @JsonKey("branch_distance")
    @OverlayHost
    private String branchDistance;

    /**
     * Charge, minimum order and delivery time are Strings, so parse them before any arithmetic.
     */
    @JsonKey("delivery_charge")
    @OverlayHost
    private String deliveryCharge;

    @JsonKey("dlocation_id")
    @OverlayHost
    private String dlocationId;

    /**
     * Carries its own error code, separate from the error in RestaurantMenuResponse. It is boxed,
     * so it may be null.
     */
    @JsonKey("error")
    @OverlayHost
    private Integer error;

    @JsonKey("max_delivery_time")
    @OverlayHost
    private String maxDeliveryTime;

    @JsonKey("min_order")
    @OverlayHost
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
