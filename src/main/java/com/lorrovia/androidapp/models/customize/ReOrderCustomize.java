/*
 * Pairs an "id" with an "order_value" as boxed Integers that Gson reads and writes. A fractional
 * number such as 2.5 under either key fails parsing, and an absent key leaves null.
 */
package com.lorrovia.androidapp.models.customize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReOrderCustomize {

    @Expose
    @SerializedName("id")
    private Integer id;
    @Expose
    @SerializedName("order_value")
    private Integer orderVal;

    public Integer getId() {
        return id;
    }

    public Integer getOrderVal() {
        return orderVal;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setOrderVal(Integer orderVal) {
        this.orderVal = orderVal;
    }
}
