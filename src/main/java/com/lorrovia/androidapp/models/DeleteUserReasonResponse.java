/*
 * Gson-mapped reply carrying an error code, a message and a list of reason strings.
 */
package com.lorrovia.androidapp.models;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class DeleteUserReasonResponse {
    @com.google.gson.annotations.Expose
    @SerializedName("error")
    private Integer error;
    @com.google.gson.annotations.Expose
    @SerializedName("message")
    private String message;
    /**
     * The JSON key "results" maps to reasons, so renaming the field does not change the key.
     */
    @com.google.gson.annotations.Expose
    @SerializedName("results")
    private List<String> reasons;

    /**
     * Gson uses this no-argument constructor to create instances before setting fields.
     */
    public DeleteUserReasonResponse(){
    }

    /**
     * An Integer, so it is null when the reply has no "error" key.
     */
    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }


}
