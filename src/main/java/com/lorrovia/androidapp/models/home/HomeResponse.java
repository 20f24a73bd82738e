/*
 * Gson model for a response whose results key holds a Results object, which getResults returns
 * read-only.
 */
package com.lorrovia.androidapp.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class HomeResponse {

    @Expose
    @SerializedName("results")
    private Results results;

    public Results getResults() {
        return results;
    }
}
