/*
 * Holds an address reply that Gson maps: an error code and one UserAddressData object read from
 * the "results" key. Unlike the subscription and restaurant classes, it does not implement
 * Serializable.
 */
package com.lorrovia.androidapp.models.useraddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddressResponse {
    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("results")
    private UserAddressData userAddressData;

    public Integer getError() {
        return error;
    }

    public UserAddressData getUserAddressData() {
        return userAddressData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setUserAddressData(UserAddressData userAddressData) {
        this.userAddressData = userAddressData;
    }
}
