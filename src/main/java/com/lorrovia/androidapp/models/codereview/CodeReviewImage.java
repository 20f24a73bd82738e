/*
 * Holds one review image path from the image_path key. The class is Serializable and has a getter
 * only.
 */
package com.lorrovia.androidapp.models.codereview;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeReviewImage implements Serializable {

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    public String getImagePath() {
        return imagePath;
    }
}
