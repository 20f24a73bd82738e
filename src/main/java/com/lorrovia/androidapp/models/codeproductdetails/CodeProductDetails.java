/*
 * Holds one code product's name, savings text, terms, id, product type and restaurant id as
 * strings read by Gson. It does not implement Serializable, so it cannot be put in an Android
 * Bundle with putSerializable.
 */
package com.lorrovia.androidapp.models.codeproductdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeProductDetails {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("save_text")
    private String saveText;

    @Expose
    @SerializedName("terms")
    private String terms;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("product_type")
    private String productType;

    /**
     * Links the product to a restaurant only by an id string; no nested restaurant object is read.
     */
    @Expose
    @SerializedName("restaurant_id")
    private String restaurantId;

    public String getName() {
        return name;
    }

    public String getSaveText() {
        return saveText;
    }

    public String getTerms() {
        return terms;
    }

    public String getId() {
        return id;
    }

    public String getProductType() {
        return productType;
    }

    public String getRestaurantId() {
        return restaurantId;
    }
}
