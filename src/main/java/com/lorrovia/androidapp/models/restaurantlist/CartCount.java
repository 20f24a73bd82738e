/*
 * Serializable Gson model holding the total_items count as a string, which must be parsed before
 * any arithmetic.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CartCount implements Serializable {

    @Expose
    @SerializedName("total_items")
    private String totalItems;

    public String getTotalItems() {
        return totalItems;
    }
}
