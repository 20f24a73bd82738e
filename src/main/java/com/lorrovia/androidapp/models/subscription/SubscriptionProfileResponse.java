package com.lorrovia.androidapp.models.subscription;

import k8.a_2;
import k8.c_2;

/**
 * freeDelOrders is a String, not a number, and every field may be null; error is a boxed Integer.
 */
public class SubscriptionProfileResponse {
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("message")
    private String message;
    @a_2
    @c_2("freeDelOrders")
    private String freeDelOrders;
    @a_2
    @c_2("currentSubscriptionText")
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
