/*
 * Wraps a car-list reply: an "error" code, a "title" string and the "results" array, read into a
 * list of CarList entries.
 */
package com.lorrovia.androidapp.models.drivethru;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CarListResponse {
    /**
     * There is no initializer, so cars is null when "results" is missing and must be checked
     * before use.
     */
    @Expose
    @SerializedName("results")
    private List<CarList> cars;
    /**
     * A boxed Integer that is null when absent, so comparing it with an int literal unboxes it and
     * can throw NullPointerException.
     */
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("title")
    private String title;

    public List<CarList> getCars() {
        return cars;
    }

    public Integer getError() {
        return error;
    }

    public String getTitle() {
        return title;
    }

    public void setCars(List<CarList> cars) {
        this.cars = cars;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
