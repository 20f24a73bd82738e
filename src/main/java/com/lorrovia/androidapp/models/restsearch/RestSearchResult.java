package com.lorrovia.androidapp.models.restsearch;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import k8.a_2;
import k8.c_2;

/**
 * restaurants starts empty, so an instance that was never filled yields an empty list, not null.
 */
public class RestSearchResult implements Serializable{

    @a_2
    @c_2("results")
    private List<SearchData> restaurants = new ArrayList<>();

    public List<SearchData> getRestaurants() {
        return restaurants;
    }

    /**
     * This replaces the default list outright; passing null brings back the null case the
     * initializer avoids.
     */
    public void setRestaurants(List<SearchData> restaurants) {
        this.restaurants = restaurants;
    }
}
