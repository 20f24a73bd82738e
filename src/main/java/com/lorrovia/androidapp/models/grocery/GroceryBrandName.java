/*
 * Wraps the single "name" key of a brand entry; implementing Serializable lets instances be
 * written with Java object serialization.
 */
package com.lorrovia.androidapp.models.grocery;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryBrandName implements Serializable {
    @Expose
    @SerializedName(value = "name")
    private String brandName = null;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }
}
