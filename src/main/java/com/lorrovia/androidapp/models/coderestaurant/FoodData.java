/*
 * Describes one food item as Gson reads it: name, current and actual price, a discount label with
 * a show flag, a description, diet markers, a popularity flag, an image path and a category name.
 * The same type is used by menu sections, popular food lists and CodesDetails. Prices stay as
 * text, so any discount calculation must parse them first.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class FoodData {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("actual_price")
    private String actualPrice;

    @Expose
    @SerializedName("disc_perc_text")
    private String discountPercent;

    /**
     * discPriceShow and mostPopular are primitive ints, so a missing or null key leaves them at 0,
     * while a non-numeric value makes Gson throw during parsing.
     */
    @Expose
    @SerializedName("disc_perc_show")
    private int discPriceShow;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * vegan is read from "veg_only" and includeEgg from "include_egg", both as strings rather than
     * booleans, so callers compare the text values that the server sends.
     */
    @Expose
    @SerializedName("veg_only")
    private String vegan;

    @Expose
    @SerializedName("include_egg")
    private String includeEgg;

    @Expose
    @SerializedName("most_popular")
    private int mostPopular;

    @Expose
    @SerializedName("img_path")
    private String imgPath;

    /**
     * The value form with no alternates behaves exactly like a plain name, so only "cat_name" is
     * read and written.
     */
    @Expose
    @SerializedName(value = "cat_name")
    private String catName;

    public String getCatName() {
        return catName;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public String getDescription() {
        return description;
    }

    public String getDiscountPercent() {
        return discountPercent;
    }

    public int getDiscPriceShow() {
        return discPriceShow;
    }

    public String getImgPath() {
        return imgPath;
    }

    public String getIncludeEgg() {
        return includeEgg;
    }

    public int getMostPopular() {
        return mostPopular;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getVegan() {
        return vegan;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setDiscPriceShow(int discPriceShow) {
        this.discPriceShow = discPriceShow;
    }

    public void setDiscountPercent(String discountPercent) {
        this.discountPercent = discountPercent;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public void setIncludeEgg(String includeEgg) {
        this.includeEgg = includeEgg;
    }

    public void setMostPopular(int mostPopular) {
        this.mostPopular = mostPopular;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setVegan(String vegan) {
        this.vegan = vegan;
    }
}
