package com.lorrovia.androidapp.models.savedcard;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * savedCardData is null until set, so a response with no cards may give null rather than an empty
 * list.
 */
public class SavedCardResponse {

    /**
     * error is a boxed Integer; a missing value is null, not 0.
     */
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("results")
    private List<SavedCardData> savedCardData = null;

    public Integer getError() {
        return error;
    }

    public List<SavedCardData> getSavedCardData() {
        return savedCardData;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setSavedCardData(List<SavedCardData> savedCardData) {
        this.savedCardData = savedCardData;
    }
}
