/*
 * Home banner with text and an image, target restaurant, city and branch, a parameter name/value
 * pair, start and end date strings and a position.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class HomeBanner {
    public String id;
    public String title;
    public String description;
    public String imagePath;
    public String restaurantId;
    public String restCode;
    public String cityId;
    public String branchId;
    public String parameterName;
    public String parameterValue;
    public String startDate;
    public String endDate;
    public String position;
    public String restaurantName;
    public String module;
    /**
     * Gson reads the JSON "results" key into this list; with the Object element type, items come
     * back as Gson's generic maps, lists and primitives.
     */
    @SerializedName("results")
    public List<Object>homeBannerResult;

}
