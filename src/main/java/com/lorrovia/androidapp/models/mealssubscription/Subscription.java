/*
 * Gson model for one subscription plan with an id, a title and two price strings.
 */
package com.lorrovia.androidapp.models.mealssubscription;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Subscription {

    /**
     * actual_price and price are both text, so parse each before comparing; as strings, "120"
     * sorts before "99".
     */
    @Expose
    @SerializedName("actual_price")
    private String actualPrice;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("id")
    private String id;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getPrice() {
        return price;
    }

    public String getTitle() {
        return title;
    }

    public String getId() {
        return id;
    }
}
