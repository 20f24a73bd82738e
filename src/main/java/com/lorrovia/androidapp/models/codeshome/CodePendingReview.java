/*
 * Describes one review still to be written: its id, the order and restaurant it concerns, and a
 * review text with a subtext. All values are strings read by Gson, with getters only.
 */
package com.lorrovia.androidapp.models.codeshome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodePendingReview {

    /**
     * id, order_id and rest_id are three separate keys, and none of them is derived from another
     * here.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("order_id")
    private String orderId;

    @Expose
    @SerializedName("rest_id")
    private String restId;

    @Expose
    @SerializedName("review_sub_text")
    private String reviewSubText;

    @Expose
    @SerializedName("review_text")
    private String reviewText;

    public String getId() {
        return id;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getRestId() {
        return restId;
    }

    public String getReviewSubText() {
        return reviewSubText;
    }

    public String getReviewText() {
        return reviewText;
    }
}
