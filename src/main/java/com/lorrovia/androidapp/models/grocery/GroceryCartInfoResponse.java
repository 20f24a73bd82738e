/*
 * Decodes a cart-info reply: "results" becomes a GroceryCartInfoData, next to an integer "error"
 * and a text "error_message"; Gson or the setters fill the fields, and the getters return them as
 * stored.
 */
package com.lorrovia.androidapp.models.grocery;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryCartInfoResponse {
    @Expose
    @SerializedName(value = "results")
    private GroceryCartInfoData cartInfoData;

    @Expose
    @SerializedName(value = "error_message")
    private String errorMessage;

    @Expose
    @SerializedName(value = "error")
    private Integer error;

    public GroceryCartInfoData getCartInfoData() {
        return cartInfoData;
    }

    public Integer getError() {
        return error;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setCartInfoData(GroceryCartInfoData cartInfoData) {
        this.cartInfoData = cartInfoData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
