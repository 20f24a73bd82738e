/*
 * Holds a default-address reply with an error code, a Boolean "address" flag and a single
 * UserAddress read from "results". Each accessor only reads or writes its field.
 */
package com.lorrovia.androidapp.models.useraddress;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserDefaultAddressResponse {
    /**
     * Boxed Boolean, so a missing key gives null, and unboxing that null in a condition throws
     * NullPointerException.
     */
    @Expose
    @SerializedName("address")
    private Boolean address;

    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("results")
    private UserAddress userAddress;

    public Boolean getAddress() {
        return address;
    }

    public Integer getError() {
        return error;
    }

    public UserAddress getUserAddress() {
        return userAddress;
    }

    public void setAddress(Boolean address) {
        this.address = address;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setUserAddress(UserAddress userAddress) {
        this.userAddress = userAddress;
    }
}
