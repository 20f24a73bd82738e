/*
 * Holds a grocery reply with delivery details, an error code and the "results" entries. It shares
 * the GroceryData and DeliveryDetails types with GroceryListResponse.
 */
package com.lorrovia.androidapp.models.grocerylist;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryResponse {

    @Expose
    @SerializedName("delivery_details")
    private DeliveryDetails deliveryDetails;
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * Starts as null, unlike the same field in GroceryListResponse, so a reply without "results"
     * leaves it null and callers must check before iterating.
     */
    @Expose
    @SerializedName("results")
    private List<GroceryData> groceryData = null;

    public DeliveryDetails getDeliveryDetails() {
        return deliveryDetails;
    }

    public Integer getError() {
        return error;
    }

    public List<GroceryData> getGroceryData() {
        return groceryData;
    }

    public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGroceryData(List<GroceryData> groceryData) {
        this.groceryData = groceryData;
    }

}
