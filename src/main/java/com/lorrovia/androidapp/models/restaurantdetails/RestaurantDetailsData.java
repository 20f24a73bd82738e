/*
 * Gathers the contents of a restaurant details reply: core details, extra details, the selected
 * delivery location, and lists of branches, delivery locations and images.
 * RestaurantDetailsResponse holds one instance under "results", and each list entry is mapped by
 * its own model class. RestDetails here resolves to the type in this same package, because no
 * other RestDetails is imported.
 */
package com.lorrovia.androidapp.models.restaurantdetails;

import com.lorrovia.androidapp.models.restaurantmenu.SelectedDeliveryLocation;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantDetailsData {

    @Expose
    @SerializedName("rest_details")
    private RestDetails restDetails;
    @Expose
    @SerializedName("rest_more")
    private RestMore restMore;
    @Expose
    @SerializedName("selected_delivery_location")
    private SelectedDeliveryLocation selectedDeliveryLocation;
    /**
     * The explicit null matches the default, so a missing key leaves each of these lists null and
     * callers check before size() or iteration. Getters and setters pass the same list reference,
     * so a change made through one holder is seen by all.
     */
    @Expose
    @SerializedName("branches")
    private List<Branch> branches = null;
    @Expose
    @SerializedName("del_location")
    private List<DelLocation> delLocation = null;
    @Expose
    @SerializedName("images")
    private List<Image> images = null;

    public List<Branch> getBranches() {
        return branches;
    }

    public List<DelLocation> getDelLocation() {
        return delLocation;
    }

    public List<Image> getImages() {
        return images;
    }

    public RestDetails getRestDetails() {
        return restDetails;
    }

    public RestMore getRestMore() {
        return restMore;
    }

    public SelectedDeliveryLocation getSelectedDeliveryLocation() {
        return selectedDeliveryLocation;
    }

    public void setBranches(List<Branch> branches) {
        this.branches = branches;
    }

    public void setDelLocation(List<DelLocation> delLocation) {
        this.delLocation = delLocation;
    }

    public void setImages(List<Image> images) {
        this.images = images;
    }

    public void setRestDetails(RestDetails restDetails) {
        this.restDetails = restDetails;
    }

    public void setRestMore(RestMore restMore) {
        this.restMore = restMore;
    }

    public void setSelectedDeliveryLocation(SelectedDeliveryLocation selectedDeliveryLocation) {
        this.selectedDeliveryLocation = selectedDeliveryLocation;
    }
}
