/*
 * Describes one entry of a subscription transaction history, read by Gson into eight String
 * fields: price, title, two dates, status, payment method, payer and a reference text. Nothing is
 * parsed or validated, so dates and prices stay in whatever text form the response uses.
 */
package com.lorrovia.androidapp.models.subscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SubscriptionHistory {

    @Expose
    @SerializedName("price")
    private String price;
    @Expose
    @SerializedName("title")
    private String title;
    /**
     * The key is the plural "subscription_dates" while the field and its accessors are singular;
     * Gson matches the annotation string.
     */
    @Expose
    @SerializedName("subscription_dates")
    private String subscriptionDate;
    @Expose
    @SerializedName("next_payment_date")
    private String nextPaymentDate;
    /**
     * status is a String here, whereas SubscriptionOrderData keeps its status as an Integer, so
     * the two need converting before they can be compared.
     */
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("payment_method")
    private String paymentMethod;
    @Expose
    @SerializedName("pay_by")
    private String payBy;
    @Expose
    @SerializedName("reference_id_text")
    private String referenceIdText;

    public String getNextPaymentDate() {
        return nextPaymentDate;
    }

    public String getPayBy() {
        return payBy;
    }

    public String getPaymentMethod() {
        return paymentMethod;
    }

    public String getPrice() {
        return price;
    }

    public String getReferenceIdText() {
        return referenceIdText;
    }

    public String getStatus() {
        return status;
    }

    public String getSubscriptionDate() {
        return subscriptionDate;
    }

    public String getTitle() {
        return title;
    }

    public void setNextPaymentDate(String nextPaymentDate) {
        this.nextPaymentDate = nextPaymentDate;
    }

    public void setPayBy(String payBy) {
        this.payBy = payBy;
    }

    public void setPaymentMethod(String paymentMethod) {
        this.paymentMethod = paymentMethod;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setReferenceIdText(String referenceIdText) {
        this.referenceIdText = referenceIdText;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSubscriptionDate(String subscriptionDate) {
        this.subscriptionDate = subscriptionDate;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
