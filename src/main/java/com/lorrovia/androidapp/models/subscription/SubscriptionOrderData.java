/*
 * Represents one subscription order as Gson reads it: identifiers, price, start and end dates,
 * renewal data and status codes. Identifiers, prices and dates are Strings, and the three status
 * fields are boxed Integers. It implements Serializable, so an instance can be written and
 * restored with Java serialization along with all twelve field values.
 */
package com.lorrovia.androidapp.models.subscription;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionOrderData implements Serializable{
    /**
     * id, userId and subsId are separate strings, and nothing here checks any link between them.
     */
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("order_number")
    private String orderNumber;
    @Expose
    @SerializedName("user_id")
    private String userId;
    @Expose
    @SerializedName("subs_id")
    private String subsId;
    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("start_date")
    private String startDate;
    @Expose
    @SerializedName("end_date")
    private String endDate;
    /**
     * trailStatus, renewalStatus and status are Integer, so a missing key gives null; unboxing
     * that null, as in getStatus() == 1, throws NullPointerException, while
     * Integer.valueOf(1).equals(getStatus()) returns false instead.
     */
    @Expose
    @SerializedName("trail_status")
    private Integer trailStatus;
    @Expose
    @SerializedName("renewal_status")
    private Integer renewalStatus;
    /**
     * renewalPrice sits beside price as a separate string; nothing here derives one from the
     * other.
     */
    @Expose
    @SerializedName("renewal_price")
    private String renewalPrice;
    @Expose
    @SerializedName("status")
    private Integer status;
    /**
     * renewedDate, startDate and endDate are unparsed strings, so any date comparison needs
     * parsing by the caller.
     */
    @Expose
    @SerializedName("renewed_date")
    private String renewedDate;

    public String getEndDate() {
        return endDate;
    }

    public String getId() {
        return id;
    }

    public String getOrderNumber() {
        return orderNumber;
    }

    public String getPrice() {
        return price;
    }

    public String getRenewalPrice() {
        return renewalPrice;
    }

    public Integer getRenewalStatus() {
        return renewalStatus;
    }

    public String getRenewedDate() {
        return renewedDate;
    }

    public String getStartDate() {
        return startDate;
    }

    public Integer getStatus() {
        return status;
    }

    public String getSubsId() {
        return subsId;
    }

    public Integer getTrailStatus() {
        return trailStatus;
    }

    public String getUserId() {
        return userId;
    }

    public void setEndDate(String endDate) {
        this.endDate = endDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setOrderNumber(String orderNumber) {
        this.orderNumber = orderNumber;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRenewalPrice(String renewalPrice) {
        this.renewalPrice = renewalPrice;
    }

    public void setRenewalStatus(Integer renewalStatus) {
        this.renewalStatus = renewalStatus;
    }

    public void setRenewedDate(String renewedDate) {
        this.renewedDate = renewedDate;
    }

    public void setStartDate(String startDate) {
        this.startDate = startDate;
    }

    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setSubsId(String subsId) {
        this.subsId = subsId;
    }

    public void setTrailStatus(Integer trailStatus) {
        this.trailStatus = trailStatus;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
