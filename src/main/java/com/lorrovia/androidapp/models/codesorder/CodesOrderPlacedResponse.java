/*
 * Carries the result of placing an order: an error code, a success message and the order details
 * from "order_details". It implements Serializable, but Java serialization of an instance only
 * succeeds if the CodesOrderDetails object it holds is itself serializable. Each field is null
 * when its key is missing.
 */
package com.lorrovia.androidapp.models.codesorder;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CodesOrderPlacedResponse implements Serializable {

    @SerializedName("error")
    @Expose
    private Integer error;
    @SerializedName("success_message")
    @Expose
    private String successMessage;
    @SerializedName("order_details")
    @Expose
    private CodesOrderDetails codesOrderDetails;

    public CodesOrderDetails getCodesOrderDetails() {
        return codesOrderDetails;
    }

    public Integer getError() {
        return error;
    }

    public String getSuccessMessage() {
        return successMessage;
    }

    public void setCodesOrderDetails(CodesOrderDetails codesOrderDetails) {
        this.codesOrderDetails = codesOrderDetails;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setSuccessMessage(String successMessage) {
        this.successMessage = successMessage;
    }

}
