/*
 * Holds the reply to a completed subscription purchase, mapped by Gson from the JSON key on each
 * field. It carries the order number, date, amount, transaction id, validity end, an error code
 * and a message. All values except the error code stay as strings, and each accessor only reads or
 * writes its field.
 */
package com.lorrovia.androidapp.models.subscription;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionSuccessResponse implements Serializable {
    /**
     * Boxed, so an absent key gives null rather than 0, and the value must be checked for null
     * before it is unboxed.
     */
    @Expose
    @SerializedName("error")
    private Integer error;

    /**
     * The field is named message but is filled from the "error_message" key, unlike
     * SubscriptionResponse, which reads "message". Renaming the field keeps this mapping, while
     * changing the annotation changes which key is read.
     */
    @Expose
    @SerializedName("error_message")
    private String message;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("online_transid")
    private String onlineTransid;

    @Expose
    @SerializedName("order_date")
    private String orderDate;

    @Expose
    @SerializedName("order_number")
    private String orderNumber;

    @Expose
    @SerializedName("total_amount")
    private String totalAmount;

    @Expose
    @SerializedName("valid_till")
    private String validTill;

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public String getName() {
        return name;
    }

    public String getOnlineTransid() {
        return onlineTransid;
    }

    public String getOrderDate() {
        return orderDate;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getTotalAmount() {
        return totalAmount;
    }

    public String getValidTill() {
        return validTill;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOnlineTransid(String onlineTransid) {
        this.onlineTransid = onlineTransid;
    }

    public void setOrderDate(String orderDate) {
        this.orderDate = orderDate;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setTotalAmount(String totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setValidTill(String validTill) {
        this.validTill = validTill;
    }
}
