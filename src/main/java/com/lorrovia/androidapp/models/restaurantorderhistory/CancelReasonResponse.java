/*
 * Wraps the server's "results" array of cancel reasons; the list is null if the response carries
 * no such key.
 */
package com.lorrovia.androidapp.models.restaurantorderhistory;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CancelReasonResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<CancelReasonData> cancelReasonData;

    public List<CancelReasonData> getCancelReasonData() {
        return cancelReasonData;
    }
}
