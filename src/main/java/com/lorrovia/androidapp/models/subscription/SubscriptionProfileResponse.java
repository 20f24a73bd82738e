/*
 * Maps a subscription profile response: an error code, a message, a free delivery orders value and
 * the current subscription text. The keys here are camelCase, such as "freeDelOrders", rather than
 * the snake_case used in SubscriptionOrderData.
 */
package com.lorrovia.androidapp.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionProfileResponse {
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("message")
    private String message;
    /**
     * Held as a String, like freeDeliveryOrders in CancelBenefits but under a different key, so a
     * numeric use needs a null check and parsing.
     */
    @Expose
    @SerializedName("freeDelOrders")
    private String freeDelOrders;
    @Expose
    @SerializedName("currentSubscriptionText")
    private String currentSubscriptionText;

    public String getCurrentSubscriptionText() {
        return currentSubscriptionText;
    }

    public Integer getError() {
        return error;
    }

    public String getFreeDelOrders() {
        return freeDelOrders;
    }

    public String getMessage() {
        return message;
    }

    public void setCurrentSubscriptionText(String currentSubscriptionText) {
        this.currentSubscriptionText = currentSubscriptionText;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setFreeDelOrders(String freeDelOrders) {
        this.freeDelOrders = freeDelOrders;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
