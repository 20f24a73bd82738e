package com.lorrovia.androidapp.models.codesorder;

import java.io.Serializable;

import serialization.JsonField;
import serialization.OverlayHost;

/**
 * Implements Serializable, so writing it also serializes codesOrderDetails. A non-null
 * CodesOrderDetails that is not Serializable makes the write throw NotSerializableException.
 */
public class CodesOrderPlacedResponse implements Serializable {

    @JsonField("error")
    @OverlayHost
    private Integer error;
    @JsonField("success_message")
    @OverlayHost
    private String successMessage;
    /**
     * Stays null until set, so check getCodesOrderDetails() before reading details.
     */
    @JsonField("order_details")
    @OverlayHost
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
