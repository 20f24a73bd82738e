package com.lorrovia.androidapp.models.drivethru;

import java.io.Serializable;

import k8.OverlayHost;
import k8.ApiField;

/**
 * Serializable, so every field must stay serializable for this object to be written out with Java
 * serialization.
 */
public class CarList implements Serializable {
    @OverlayHost
    @ApiField("color")
    private String color;
    /**
     * The created date is kept as the raw string. Nothing here parses or checks its format.
     */
    @OverlayHost
    @ApiField("created_date")
    private String createdDate;
    @OverlayHost
    @ApiField("id")
    private String id;
    /**
     * "default" is a Java keyword and cannot be a field name, hence isDefault. Being a primitive
     * int, it reads 0 when never set.
     */
    @OverlayHost
    @ApiField("default")
    private int isDefault;
    @OverlayHost
    @ApiField("model")
    private String model;
    /**
     * Stored as one string under the key "plate_nos". Nothing here splits it into separate plates.
     */
    @OverlayHost
    @ApiField("plate_nos")
    private String plateNos;
    @OverlayHost
    @ApiField("user_id")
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
