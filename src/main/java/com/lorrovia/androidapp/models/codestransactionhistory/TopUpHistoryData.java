/*
 * Holds one top-up history row as eight strings bound from the JSON keys in each annotation, and
 * Gson leaves a field null whose key is missing. No amount is computed or checked here, so the
 * paid, used and discount amounts stay exactly as the server sent them.
 */
package com.lorrovia.androidapp.models.codestransactionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopUpHistoryData {

    @Expose
    @SerializedName("created_date")
    private String createdDate;
    /**
     * A JSON number like 500 is stored as "500". Parse it before comparing with the used amount,
     * since text comparison puts "90" after "500".
     */
    @Expose
    @SerializedName("credit_value")
    private String creditValue;
    @Expose
    @SerializedName("discount_amount")
    private String discountAmount;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("paid_amount")
    private String paidAmount;
    /**
     * An id kept as text, so a numeric id from the JSON such as 7 becomes "7" and must be matched
     * as a string.
     */
    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;
    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;
    @Expose
    @SerializedName("used_amount")
    private String usedAmount;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getCreditValue() {
        return creditValue;
    }

    public String getDiscountAmount() {
        return discountAmount;
    }

    public String getId() {
        return id;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getUsedAmount() {
        return usedAmount;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setCreditValue(String creditValue) {
        this.creditValue = creditValue;
    }

    public void setDiscountAmount(String discountAmount) {
        this.discountAmount = discountAmount;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setRestaurantId(String restaurantId) {
        this.restaurantId = restaurantId;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setUsedAmount(String usedAmount) {
        this.usedAmount = usedAmount;
    }
}
