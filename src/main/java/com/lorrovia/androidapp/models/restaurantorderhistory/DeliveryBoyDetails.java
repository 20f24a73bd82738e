/*
 * Driver details attached to an order, read from JSON: the driver's mobile number and name and a
 * quiqup_id, all kept as strings and exposed through getters only.
 */
package com.lorrovia.androidapp.models.restaurantorderhistory;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryBoyDetails implements Serializable {

    @Expose
    @SerializedName("driver_mobile")
    private String driverMobile;

    @Expose
    @SerializedName("driver_name")
    private String driverName;

    @Expose
    @SerializedName("quiqup_id")
    private String quiqupId;

    public String getDriverMobile() {
        return driverMobile;
    }

    public String getDriverName() {
        return driverName;
    }

    public String getQuiqupId() {
        return quiqupId;
    }
}
