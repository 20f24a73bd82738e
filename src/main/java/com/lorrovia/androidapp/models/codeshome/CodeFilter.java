/*
 * Holds one filter label from the text key, together with a selected flag.
 */
package com.lorrovia.androidapp.models.codeshome;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeFilter {

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Has no annotations, starts false, and no method here changes it.
     */
    private boolean selected;

    public String getText() {
        return text;
    }

    public boolean isSelected() {
        return selected;
    }
}
