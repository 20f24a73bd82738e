/*
 * Gson response that reads the JSON "results" object into an AddCardData.
 */
package com.lorrovia.androidapp.models.card;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AddCardResponse {

    @Expose
    @SerializedName("results")
    private AddCardData addCardData;

    public AddCardData getAddCardData() {
        return addCardData;
    }
}
