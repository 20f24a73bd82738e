/*
 * Maps a reply's JSON "error" number and "results" array of image entries onto fields by their
 * serialized key names.
 */
package com.lorrovia.androidapp.models.codesrestotherinfo;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeRestMenuResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("results")
    private List<Photo> photoList = null;

    public Integer getError() {
        return error;
    }

    public List<Photo> getPhotoList() {
        return photoList;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setPhotoList(List<Photo> photoList) {
        this.photoList = photoList;
    }
}
