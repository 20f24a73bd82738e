package com.lorrovia.androidapp.models.restsearch;

import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * Neither field has an initializer, so getError() and getRecentSearch() return null until they are
 * set.
 */
public class RestRecentlySearchResponse {

    /**
     * error is a boxed Integer and may be null; comparing it with == or unboxing it into an int
     * throws NullPointerException when it is absent.
     */
    @a_2
    @c_2("error")
    private Integer error;
    @a_2
    @c_2("results")
    private List<String> recentSearch;

    public Integer getError() {
        return error;
    }

    public List<String> getRecentSearch() {
        return recentSearch;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setRecentSearch(List<String> recentSearch) {
        this.recentSearch = recentSearch;
    }
}
