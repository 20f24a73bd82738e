/*
 * Holds a grocery listing reply: delivery details, an error code, the grocery entries under
 * "results" and a list of services. It differs from GroceryResponse only in having services and in
 * starting both lists empty rather than null.
 */
package com.lorrovia.androidapp.models.grocerylist;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryListResponse {

    @Expose
    @SerializedName("delivery_details")
    private DeliveryDetails deliveryDetails;
    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * Starts empty, and because Gson builds this class through its implicit no-argument
     * constructor, a reply without "results" still yields an empty list instead of null. An
     * explicit JSON null would still set it to null.
     */
    @Expose
    @SerializedName("results")
    private List<GroceryData> groceryData = new ArrayList<>();
    /**
     * Same empty-list default as groceryData, for a reply that omits "services".
     */
    @Expose
    @SerializedName("services")
    private List<Service> services = new ArrayList<>();

    public DeliveryDetails getDeliveryDetails() {
        return deliveryDetails;
    }

    public Integer getError() {
        return error;
    }

    public List<GroceryData> getGroceryData() {
        return groceryData;
    }

    public List<Service> getServices() {
        return services;
    }

    public void setDeliveryDetails(DeliveryDetails deliveryDetails) {
        this.deliveryDetails = deliveryDetails;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    /**
     * Replaces the list reference, so passing null here removes the empty-list default.
     */
    public void setGroceryData(List<GroceryData> groceryData) {
        this.groceryData = groceryData;
    }

    public void setServices(List<Service> services) {
        this.services = services;
    }
}
