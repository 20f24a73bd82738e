/*
 * Holds one quick-link entry as nine strings bound from the JSON keys in each annotation. The
 * class only stores them: it does not check how the values relate, such as main type and value, or
 * folder name and image.
 */
package com.lorrovia.androidapp.models.customize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickLinkData {
    @Expose
    @SerializedName("branch_id")
    private String branchId;
    @Expose
    @SerializedName("folder_name")
    private String folderName;
    @Expose
    @SerializedName("image")
    private String image;
    @Expose
    @SerializedName("label")
    private String label;
    /**
     * Two separate keys, "located_in" and "location_id", feed these fields; both are kept as given
     * and nothing here checks that they agree.
     */
    @Expose
    @SerializedName("located_in")
    private String locatedIn;
    @Expose
    @SerializedName("location_id")
    private String locationId;
    @Expose
    @SerializedName("main_type")
    private String mainType;
    /**
     * Like every field here, a JSON number under this key is stored as its text, so 12 becomes
     * "12".
     */
    @Expose
    @SerializedName("restaurant_code")
    private String restaurantCode;
    /**
     * Read from the generic "value" key; it is a plain string with no type or format checked here.
     */
    @Expose
    @SerializedName("value")
    private String value;

    public String getBranchId() {
        return branchId;
    }

    public String getFolderName() {
        return folderName;
    }

    public String getImage() {
        return image;
    }

    public String getLabel() {
        return label;
    }

    public String getLocatedIn() {
        return locatedIn;
    }

    public String getLocationId() {
        return locationId;
    }

    public String getMainType() {
        return mainType;
    }

    public String getRestaurantCode() {
        return restaurantCode;
    }

    public String getValue() {
        return value;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setLocatedIn(String locatedIn) {
        this.locatedIn = locatedIn;
    }

    public void setLocationId(String locationId) {
        this.locationId = locationId;
    }

    public void setMainType(String mainType) {
        this.mainType = mainType;
    }

    public void setRestaurantCode(String restaurantCode) {
        this.restaurantCode = restaurantCode;
    }

    public void setValue(String value) {
        this.value = value;
    }
}
