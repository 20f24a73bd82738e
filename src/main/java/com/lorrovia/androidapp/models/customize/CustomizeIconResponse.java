package com.lorrovia.androidapp.models.customize;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Icons come under "results" and text under "msg". The list is null, not empty, when "results" is
 * missing, and error is null when "error" is missing.
 */
public class CustomizeIconResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("msg")
    private String msg;
    @Expose
    @SerializedName("results")
    private List<CustomizeIcon> customizeIconList = null;

    public List<CustomizeIcon> getCustomizeIconList() {
        return customizeIconList;
    }

    public Integer getError() {
        return error;
    }

    public String getMsg() {
        return msg;
    }

    public void setCustomizeIconList(List<CustomizeIcon> customizeIconList) {
        this.customizeIconList = customizeIconList;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
