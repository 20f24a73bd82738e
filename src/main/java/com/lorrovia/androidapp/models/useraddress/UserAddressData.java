/*
 * Wraps the "address_list" array of saved addresses; getAddressList returns the decoded list
 * itself, or null when the key is absent.
 */
package com.lorrovia.androidapp.models.useraddress;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UserAddressData implements Serializable {

    @Expose
    @SerializedName("address_list")
    private List<UserAddress> addressList;

    public List<UserAddress> getAddressList() {
        return addressList;
    }
}
