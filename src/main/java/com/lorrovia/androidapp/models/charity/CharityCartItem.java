/*
 * Holds one charity cart line that Gson reads from snake_case keys: package name, unit price,
 * quantity and line total, all as strings with getters only.
 */
package com.lorrovia.androidapp.models.charity;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CharityCartItem implements Serializable {

    @Expose
    @SerializedName("package_name")
    private String packageName;

    @Expose
    @SerializedName("price")
    private String price;

    /**
     * A JSON number such as 2 arrives here as the string "2", so parse it before any arithmetic.
     */
    @Expose
    @SerializedName("qty")
    private String qty;

    @Expose
    @SerializedName("total_price")
    private String totalPrice;

    public String getPackageName() {
        return packageName;
    }

    public String getPrice() {
        return price;
    }

    public String getQty() {
        return qty;
    }

    public String getTotalPrice() {
        return totalPrice;
    }
}
