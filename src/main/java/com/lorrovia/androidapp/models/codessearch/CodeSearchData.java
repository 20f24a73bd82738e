/*
 * Holds one titled group of search entries read from JSON, mapping the key "list" onto a list of
 * SearchList items and "title" onto its heading.
 */
package com.lorrovia.androidapp.models.codessearch;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeSearchData {
    /**
     * No default is assigned, so the list is null when the JSON has no "list" key.
     */
    @Expose
    @SerializedName("list")
    private List<SearchList> searchList;
    @Expose
    @SerializedName("title")
    private String title;

    public List<SearchList> getSearchList() {
        return searchList;
    }

    public String getTitle() {
        return title;
    }

    public void setSearchList(List<SearchList> searchList) {
        this.searchList = searchList;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
