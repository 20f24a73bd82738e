package com.lorrovia.androidapp.models.drivethru;

import java.util.List;

import k8.OverlayHost;
import k8.ApiField;

public class CarListResponse {
    @OverlayHost
    @ApiField("results")
    private List<CarList> cars;
    @OverlayHost
    @ApiField("error")
    private Integer error;
    @OverlayHost
    @ApiField("title")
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
