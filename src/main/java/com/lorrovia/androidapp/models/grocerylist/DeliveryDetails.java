/*
 * Read-only location pair parsed from location_id and location_name. It is not Serializable,
 * unlike most models here, so it cannot be written with Java serialization.
 */
package com.lorrovia.androidapp.models.grocerylist;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryDetails {

    @Expose
    @SerializedName("location_id")
    private String locationId;

    @Expose
    @SerializedName("location_name")
    private String locationName;

    public String getLocationId() {
        return locationId;
    }

    public String getLocationName() {
        return locationName;
    }
}
