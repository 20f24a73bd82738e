/*
 * Holds one subscription-status reply that Gson maps from JSON using the key in each
 * @SerializedName. It nests two objects, under "order_data" and "results", and keeps a list of
 * strings under "result_desc". The class only stores values: each getter returns its field as Gson
 * or a setter left it, and nothing is checked or derived. Flags such as "error", "expired",
 * "subs_already" and "trail_status" are boxed Integers, so a key missing from the reply leaves
 * null. Comparing one of those nulls with an int unboxes it and throws NullPointerException.
 */
package com.lorrovia.androidapp.models.subscription;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionResponse implements Serializable {
    @Expose
    @SerializedName("cancel_date")
    private String cancelDate;

    @Expose
    @SerializedName("cancel_text")
    private String cancelText;

    @Expose
    @SerializedName("error")
    private Integer error;

    @Expose
    @SerializedName("expired")
    private Integer expired;

    @Expose
    @SerializedName("expired_date")
    private String expiredDate;

    @Expose
    @SerializedName("message")
    private String message;

    /**
     * Gson builds this list from a JSON array. A missing key leaves it null rather than empty,
     * because the field has no initializer, unlike the list in TopRestaurantResponse.
     */
    @Expose
    @SerializedName("result_desc")
    private List<String> resultDesc;

    /**
     * Kept as the raw string from the reply, so any amount formatting or arithmetic is left to the
     * caller.
     */
    @Expose
    @SerializedName("saved_sum")
    private String savedSum;

    @Expose
    @SerializedName("subs_already")
    private Integer subsAlready;

    @Expose
    @SerializedName("subs_last_text")
    private String subsLastText;

    /**
     * Nested object read from "order_data"; it is null when the reply has no such key.
     */
    @Expose
    @SerializedName("order_data")
    private SubscriptionOrderData subscriptionOrderData;

    /**
     * Although the key is "results", this holds a single object and not a list, so a JSON array
     * under that key makes Gson fail with a parse error.
     */
    @Expose
    @SerializedName("results")
    private SubscriptionResult subscriptionResult;

    @Expose
    @SerializedName("trail_status")
    private Integer trailStatus;

    @Expose
    @SerializedName("what_you_get_heading")
    private String whatYouGetHeading;

    public String getCancelDate() {
        return cancelDate;
    }

    public String getCancelText() {
        return cancelText;
    }

    public Integer getError() {
        return error;
    }

    public Integer getExpired() {
        return expired;
    }

    public String getExpiredDate() {
        return expiredDate;
    }

    public String getMessage() {
        return message;
    }

    /**
     * Returns the stored list itself, so any change a caller makes to it shows up in this object.
     */
    public List<String> getResultDesc() {
        return resultDesc;
    }

    public String getSavedSum() {
        return savedSum;
    }

    public Integer getSubsAlready() {
        return subsAlready;
    }

    public String getSubsLastText() {
        return subsLastText;
    }

    public SubscriptionOrderData getSubscriptionOrderData() {
        return subscriptionOrderData;
    }

    public SubscriptionResult getSubscriptionResult() {
        return subscriptionResult;
    }

    public Integer getTrailStatus() {
        return trailStatus;
    }

    public String getWhatYouGetHeading() {
        return whatYouGetHeading;
    }

    public void setCancelDate(String cancelDate) {
        this.cancelDate = cancelDate;
    }

    public void setCancelText(String cancelText) {
        this.cancelText = cancelText;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setExpired(Integer expired) {
        this.expired = expired;
    }

    public void setExpiredDate(String expiredDate) {
        this.expiredDate = expiredDate;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setResultDesc(List<String> resultDesc) {
        this.resultDesc = resultDesc;
    }

    public void setSavedSum(String savedSum) {
        this.savedSum = savedSum;
    }

    public void setSubsAlready(Integer subsAlready) {
        this.subsAlready = subsAlready;
    }

    public void setSubsLastText(String subsLastText) {
        this.subsLastText = subsLastText;
    }

    public void setSubscriptionOrderData(SubscriptionOrderData subscriptionOrderData) {
        this.subscriptionOrderData = subscriptionOrderData;
    }

    public void setSubscriptionResult(SubscriptionResult subscriptionResult) {
        this.subscriptionResult = subscriptionResult;
    }

    public void setTrailStatus(Integer trailStatus) {
        this.trailStatus = trailStatus;
    }

    public void setWhatYouGetHeading(String whatYouGetHeading) {
        this.whatYouGetHeading = whatYouGetHeading;
    }
}
