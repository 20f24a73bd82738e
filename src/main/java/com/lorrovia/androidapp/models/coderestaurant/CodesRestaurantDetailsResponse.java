/*
 * Unwraps a reply whose results key holds one CodesRestaurantDetailsData object and returns null
 * when the key is absent. The wrapper itself is Serializable.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesRestaurantDetailsResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private CodesRestaurantDetailsData codesRestaurantDetailsData;

    public CodesRestaurantDetailsData getCodesRestaurantDetailsData() {
        return codesRestaurantDetailsData;
    }
}
