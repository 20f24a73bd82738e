/*
 * The reply to a subscription cancel: an error code and a message; error is an Integer, so it is
 * null when the key is missing.
 */
package com.lorrovia.androidapp.models.subscription;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelSubscriptionResponse implements Serializable {

    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("message")
    private String message;

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }
}
