/*
 * Holds a subscription status int from the status key, which reads as 0 when the key is missing.
 */
package com.lorrovia.androidapp.models.easymeals;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class QuickMenuSubscription {

    @Expose
    @SerializedName("status")
    private int status;

    public int getStatus() {
        return status;
    }
}
