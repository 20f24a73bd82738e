/*
 * Describes one customizable icon entry as thirteen strings bound from the JSON keys named in
 * their annotations. It also has two unannotated boolean flags, for dragging and selection, that
 * start false. Getters and setters only read and write single fields, with no checks or
 * conversions.
 */
package com.lorrovia.androidapp.models.customize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CustomizeIcon {

    @Expose
    @SerializedName("branch_id")
    private String branchId;
    /**
     * Both colors are raw strings; no format is checked here.
     */
    @Expose
    @SerializedName("color_dark")
    private String colorDark;
    @Expose
    @SerializedName("color_light")
    private String colorLight;
    @Expose
    @SerializedName("created_date")
    private String createdDate;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("image_name")
    private String imageName;
    private boolean isDraggable;
    /**
     * Follows the same annotation rule as the draggable flag: under a default Gson its key would
     * be "isSelected", and a parsed object without that key keeps false.
     */
    private boolean isSelected;
    @Expose
    @SerializedName("module")
    private String module;
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("parameter")
    private String parameter;
    /**
     * Paired with "parameter" through separate keys; the class stores both as given and never
     * checks that one is present when the other is.
     */
    @Expose
    @SerializedName("parameter_value")
    private String parameterValue;
    /**
     * Rank arrives as text, so order icons by its parsed number: compared as strings, "10" sorts
     * before "9".
     */
    @Expose
    @SerializedName("rank")
    private String rank;
    @Expose
    @SerializedName("status")
    private String status;
    @Expose
    @SerializedName("user_id")
    private String userId;

    public String getBranchId() {
        return branchId;
    }

    public String getColorDark() {
        return colorDark;
    }

    public String getColorLight() {
        return colorLight;
    }

    public String getCreatedDate() {
        return createdDate;
    }

    /**
     * Returns the unannotated draggable flag, which is false unless it has been set.
     */
    public boolean getDraggable() {
        return isDraggable;
    }

    public String getId() {
        return id;
    }

    public String getImageName() {
        return imageName;
    }

    public String getModule() {
        return module;
    }

    public String getName() {
        return name;
    }

    public String getParameter() {
        return parameter;
    }

    public String getParameterValue() {
        return parameterValue;
    }

    public String getRank() {
        return rank;
    }

    public String getStatus() {
        return status;
    }

    public String getUserId() {
        return userId;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setBranchId(String branchId) {
        this.branchId = branchId;
    }

    public void setColorDark(String colorDark) {
        this.colorDark = colorDark;
    }

    public void setColorLight(String colorLight) {
        this.colorLight = colorLight;
    }

    public void setCreatedDate(String createdDate) {
        this.createdDate = createdDate;
    }

    public void setDraggable(boolean draggable) {
        isDraggable = draggable;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setModule(String module) {
        this.module = module;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setParameter(String parameter) {
        this.parameter = parameter;
    }

    public void setParameterValue(String parameterValue) {
        this.parameterValue = parameterValue;
    }

    public void setRank(String rank) {
        this.rank = rank;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
