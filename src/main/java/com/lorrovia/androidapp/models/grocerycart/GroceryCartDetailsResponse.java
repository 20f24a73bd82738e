/*
 * Decodes a cart details reply into an integer "error" and a "results" object held as
 * GroceryCartData, whose entry list and summary are read only if the Gson setup honours them.
 */
package com.lorrovia.androidapp.models.grocerycart;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryCartDetailsResponse {

    @Expose
    @SerializedName(value = "error")
    private Integer error;

    @Expose
    @SerializedName(value = "results")
    private GroceryCartData groceryCartData;

    /**
     * @return The error
     */
    public Integer getError() {
        return error;
    }

    /**
     * @param error The error
     */
    public void setError(Integer error) {
        this.error = error;
    }

    /**
     * @return The GroceryCartData
     */
    public GroceryCartData getGroceryCartData() {
        return groceryCartData;
    }

    /**
     * @param groceryCartData The results
     */
    public void setGroceryCartData(GroceryCartData groceryCartData) {
        this.groceryCartData = groceryCartData;
    }

}
