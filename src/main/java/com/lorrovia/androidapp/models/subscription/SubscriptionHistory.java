package com.lorrovia.androidapp.models.subscription;

import k8.a_2;
import k8.c_2;

/**
 * All fields are Strings, including price and the dates. Date or amount logic must parse them
 * first and handle text that does not parse.
 */
public class SubscriptionHistory {

    @a_2
    @c_2("price")
    private String price;
    @a_2
    @c_2("title")
    private String title;
    /**
     * The string is plural, "subscription_dates", while the field and its accessors are singular.
     */
    @a_2
    @c_2("subscription_dates")
    private String subscriptionDate;
    @a_2
    @c_2("next_payment_date")
    private String nextPaymentDate;
    @a_2
    @c_2("status")
    private String status;
    @a_2
    @c_2("payment_method")
    private String paymentMethod;
    @a_2
    @c_2("pay_by")
    private String payBy;
    @a_2
    @c_2("reference_id_text")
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
