/*
 * Holds one transaction-history row as eleven strings bound from the JSON keys in each annotation.
 * Gson sets the fields by reflection, so parsing fills them without calling the setters. Any key
 * missing from a row leaves its field null.
 */
package com.lorrovia.androidapp.models.codestransactionhistory;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodesTransactionHistory {

    /**
     * The date is kept exactly as the server text; no parsing or time-zone handling happens here.
     */
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    /**
     * Bound to "product_discount_percent", not to a key named like the field, so search for the
     * JSON key when tracing this value.
     */
    @Expose
    @SerializedName("product_discount_percent")
    private String discountPercent;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("location_name")
    private String locationName;
    /**
     * Amounts stay strings: a JSON number 150.5 arrives as "150.5". Callers must parse before
     * arithmetic and guard against null when the key is absent.
     */
    @Expose
    @SerializedName("paid_amount")
    private String paidAmount;
    @Expose
    @SerializedName("product_amount")
    private String productAmount;
    /**
     * Like the other amounts, a string; nothing here checks that the product amount minus this
     * discount equals the paid amount.
     */
    @Expose
    @SerializedName("product_discount_amount")
    private String productDiscountAmount;
    @Expose
    @SerializedName("product_name")
    private String productName;
    @Expose
    @SerializedName("product_type")
    private String productType;
    @Expose
    @SerializedName("restaurant_name")
    private String restaurantName;
    /**
     * Read from a separate key than "id"; both are plain strings and nothing here ties one to the
     * other.
     */
    @Expose
    @SerializedName("transaction_id")
    private String transactionId;

    public String getCreatedDate() {
        return createdDate;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public String getId() {
        return id;
    }

    public String getLocationName() {
        return locationName;
    }

    public String getPaidAmount() {
        return paidAmount;
    }

    public String getProductAmount() {
        return productAmount;
    }

    public String getProductDiscountAmount() {
        return productDiscountAmount;
    }

    public String getProductName() {
        return productName;
    }

    public String getProductType() {
        return productType;
    }

    public String getRestaurantName() {
        return restaurantName;
    }

    public String getTransactionId() {
        return transactionId;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLocationName(String locationName) {
        this.locationName = locationName;
    }

    public void setPaidAmount(String paidAmount) {
        this.paidAmount = paidAmount;
    }

    public void setProductAmount(String productAmount) {
        this.productAmount = productAmount;
    }

    public void setProductDiscountAmount(String productDiscountAmount) {
        this.productDiscountAmount = productDiscountAmount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setRestaurantName(String restaurantName) {
        this.restaurantName = restaurantName;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }
}
