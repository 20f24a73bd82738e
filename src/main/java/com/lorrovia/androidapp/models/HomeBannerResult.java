/*
 * Holds one home banner entry as parsed by Gson. The first seven fields map to snake_case JSON
 * keys through SerializedName.
 */
package com.lorrovia.androidapp.models;

import com.google.gson.annotations.SerializedName;

class HomeBannerResult {

    @SerializedName("module")
    public String module;

    @SerializedName("id")
    public String id;

    @SerializedName("image_path")
    public String imagePath;

    @SerializedName("parameter_name")
    public String parameterName;

    @SerializedName("parameter_value")
    public String parameterValue;

    @SerializedName("title")
    public String title;

    @SerializedName("description")
    public String description;

    /**
     * These fields have no SerializedName, so Gson matches them by their Java field names unless
     * the Gson instance sets another naming policy.
     */
    public String restaurantId;
    public String restaurantName;
    public String cityId;
    public String startDate;
    public String endDate;
    public String position;
    public String restCode;
    public String branchId;
}
