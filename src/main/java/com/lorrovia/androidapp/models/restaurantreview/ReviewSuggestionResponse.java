/*
 * Wraps the "results" array of suggested review messages; getMessages returns it as decoded, or
 * null when absent.
 */
package com.lorrovia.androidapp.models.restaurantreview;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReviewSuggestionResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<Message> messages;

    public List<Message> getMessages() {
        return messages;
    }
}
