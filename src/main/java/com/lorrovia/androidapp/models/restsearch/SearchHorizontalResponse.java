/*
 * Maps a search landing response into three sections, each a title string paired with a list of
 * SearchData: top offers, top brands and cuisines, plus an error code and a message. Each list
 * defaults to empty, so a missing section gives an empty list rather than null.
 */
package com.lorrovia.androidapp.models.restsearch;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SearchHorizontalResponse {

    @Expose
    @SerializedName("error")
    private Integer error;
    /**
     * message is mapped from JSON but has no getter or setter, so other classes cannot read it
     * through this model.
     */
    @Expose
    @SerializedName("message")
    private String message;
    @Expose
    @SerializedName("top_offers_title")
    private String topOffersTitle;
    /**
     * topOffers pairs with topOffersTitle, topBrands with topBrandsTitle, and cuisines with
     * cuisinesTitle; the titles are independent fields, so a title can be null while its list
     * holds items, or the reverse.
     */
    @Expose
    @SerializedName("top_offers")
    private List<SearchData> topOffers = new ArrayList<>();
    @Expose
    @SerializedName("top_brands_title")
    private String topBrandsTitle;
    @Expose
    @SerializedName("top_brands")
    private List<SearchData> topBrands = new ArrayList<>();
    @Expose
    @SerializedName("cuisines_title")
    private String cuisinesTitle;
    /**
     * Here "cuisines" is a list of SearchData, while inside SearchData the same key maps to a
     * single String.
     */
    @Expose
    @SerializedName("cuisines")
    private List<SearchData> cuisines = new ArrayList<>();

    public List<SearchData> getCuisines() {
        return cuisines;
    }

    public String getCuisinesTitle() {
        return cuisinesTitle;
    }

    public Integer getError() {
        return error;
    }

    public List<SearchData> getTopBrands() {
        return topBrands;
    }

    public String getTopBrandsTitle() {
        return topBrandsTitle;
    }

    public List<SearchData> getTopOffers() {
        return topOffers;
    }

    public String getTopOffersTitle() {
        return topOffersTitle;
    }

    public void setCuisines(List<SearchData> cuisines) {
        this.cuisines = cuisines;
    }

    public void setCuisinesTitle(String cuisinesTitle) {
        this.cuisinesTitle = cuisinesTitle;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setTopBrands(List<SearchData> topBrands) {
        this.topBrands = topBrands;
    }

    public void setTopBrandsTitle(String topBrandsTitle) {
        this.topBrandsTitle = topBrandsTitle;
    }

    public void setTopOffers(List<SearchData> topOffers) {
        this.topOffers = topOffers;
    }

    public void setTopOffersTitle(String topOffersTitle) {
        this.topOffersTitle = topOffersTitle;
    }
}
