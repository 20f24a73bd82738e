/*
 * Serializable Gson model for one brand: name, id, restaurant_id and image_path strings, read-only
 * after parsing.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so changing the fields changes the derived value, and older
 * serialized copies no longer load.
 */
public class BrandData implements Serializable {

    @Expose
    @SerializedName("image_path")
    private String imagePath;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;

    @Expose
    @SerializedName("id")
    private String id;

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getRestaurantId() {
        return restaurantId;
    }

    public String getId() {
        return id;
    }
}
