/*
 * Describes one entry in a list of carts: the store's ids, name and location, plus the cart's
 * total amount and item count, all kept as strings and read from JSON by Gson. It implements
 * Serializable so a whole entry can be handed on through Java serialization.
 */
package com.lorrovia.androidapp.models.cart;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartListAllData implements Serializable {

    @Expose
    @SerializedName("branch_id")
    private String branchId;

    @Expose
    @SerializedName("located_in")
    private String locatedIn;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Gson fills restId from either "rest_id" or "grocery_id", so one class parses replies that
     * use either key; if both appear, the one later in the JSON wins, and serializing writes
     * "rest_id".
     */
    @Expose
    @SerializedName(value = "rest_id", alternate = "grocery_id")
    private String restId;

    /**
     * Amount and item count are text as received; parse them before summing or comparing, since as
     * strings "10" sorts before "9".
     */
    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    @Expose
    @SerializedName("total_items")
    private String totalItems;

    public String getBranchId() {
        return branchId;
    }

    public String getLocatedIn() {
        return locatedIn;
    }

    public String getName() {
        return name;
    }

    public String getRestId() {
        return restId;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getTotalItems() {
        return totalItems;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setLocatedIn(String locatedIn) {
        this.locatedIn = locatedIn;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRestId(String restId) {
        this.restId = restId;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalItems(String totalItems) {
        this.totalItems = totalItems;
    }
}
