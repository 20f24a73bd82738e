/*
 * Describes one saved car for a user: its colour, model, plate, creation date, owner id and a
 * default flag, all read from JSON. It implements Serializable, and its fields are only String or
 * int, so an instance can be written with Java serialization as it is.
 */
package com.lorrovia.androidapp.models.drivethru;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarList implements Serializable {
    @Expose
    @SerializedName("color")
    private String color;
    /**
     * The date is kept as the raw text received, and no parsing or time-zone handling happens in
     * this class.
     */
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("id")
    private String id;
    /**
     * The JSON key is the Java keyword default, so the field needs a different name. As a
     * primitive int it reads as 0 when the key is missing, which makes an absent flag look the
     * same as an explicit 0.
     */
    @Expose
    @SerializedName("default")
    private int isDefault;
    @Expose
    @SerializedName("model")
    private String model;
    @Expose
    @SerializedName("plate_nos")
    private String plateNos;
    @Expose
    @SerializedName("user_id")
    private String userId;

    public String getColor() {
        return color;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    public String getId() {
        return id;
    }

    public int getIsDefault() {
        return isDefault;
    }

    public String getModel() {
        return model;
    }

    public String getPlateNos() {
        return plateNos;
    }

    public String getUserId() {
        return userId;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIsDefault(int isDefault) {
        this.isDefault = isDefault;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public void setPlateNos(String plateNos) {
        this.plateNos = plateNos;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
