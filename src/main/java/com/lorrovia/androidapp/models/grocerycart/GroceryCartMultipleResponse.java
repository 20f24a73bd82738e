/*
 * Decodes a reply with an integer "error", a "results" list of GroceryCartMultipleData, and two
 * maps from string keys to DelLocation lists: one holds the delivery locations and the other the
 * selected ones.
 */
package com.lorrovia.androidapp.models.grocerycart;

import java.util.HashMap;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GroceryCartMultipleResponse {

    @Expose
    @SerializedName(value = "error")
    private Integer error;

    @Expose
    @SerializedName(value = "results")
    private List<GroceryCartMultipleData> groceryCartMultipleData;

    @Expose
    @SerializedName(value = "delivery_location")
    private HashMap<String, List<DelLocation>> delLocationMap;

    @Expose
    @SerializedName(value = "selected_delivery_location")
    private HashMap<String, List<DelLocation>> selectedDelLocationMap;

    public HashMap<String, List<DelLocation>> getDelLocationMap() {
        return delLocationMap;
    }

    public Integer getError() {
        return error;
    }

    public List<GroceryCartMultipleData> getGroceryCartMultipleData() {
        return groceryCartMultipleData;
    }

    public HashMap<String, List<DelLocation>> getSelectedDelLocationMap() {
        return selectedDelLocationMap;
    }

    public void setDelLocationMap(HashMap<String, List<DelLocation>> delLocationMap) {
        this.delLocationMap = delLocationMap;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setGroceryCartMultipleData(List<GroceryCartMultipleData> groceryCartMultipleData) {
        this.groceryCartMultipleData = groceryCartMultipleData;
    }

    public void setSelectedDelLocationMap(HashMap<String, List<DelLocation>> selectedDelLocationMap) {
        this.selectedDelLocationMap = selectedDelLocationMap;
    }
}
