/*
 * Holds one food entry from the arrFoods list of RecentFoodResponse, as Gson fills it from JSON.
 * Every field is kept as a String, including prices, discount percentages and flags such as
 * image_exist and veg_only. Callers therefore convert and compare values themselves, and must
 * handle null for any key the JSON omits.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RecentFood {

    /**
     * Prices and discount percentages are stored as received text; nothing here derives one from
     * another or checks that actual_price, price, discount_perc and discount_perc_total agree, so
     * a value such as "10" must be parsed before any arithmetic.
     */
    @SerializedName("actual_price")
    @Expose
    private String actualPrice;

    @SerializedName("big_image")
    @Expose
    private String bigImage;

    @SerializedName("discount_perc")
    @Expose
    private String discountPerc;

    @SerializedName("discount_perc_total")
    @Expose
    private String discountPercTotal;

    @SerializedName("food_name")
    @Expose
    private String foodName;

    /**
     * id and rest_food_id are two distinct keys kept side by side; the class never links one to
     * the other, so callers must pick the one their lookup expects.
     */
    @SerializedName("id")
    @Expose
    private String id;

    @SerializedName("image")
    @Expose
    private String image;

    /**
     * image_exist and veg_only are flags kept as raw strings, so callers compare the text rather
     * than testing a boolean.
     */
    @SerializedName("image_exist")
    @Expose
    private String imageExist;

    @SerializedName("offer")
    @Expose
    private String offer;

    @SerializedName("price")
    @Expose
    private String price;

    @SerializedName("rest_food_id")
    @Expose
    private String restFoodId;

    @SerializedName("veg_only")
    @Expose
    private String vegOnly;

    public String getActualPrice() {
        return actualPrice;
    }

    public String getBigImage() {
        return bigImage;
    }

    public String getDiscountPerc() {
        return discountPerc;
    }

    public String getDiscountPercTotal() {
        return discountPercTotal;
    }

    public String getFoodName() {
        return foodName;
    }

    public String getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getImageExist() {
        return imageExist;
    }

    public String getOffer() {
        return offer;
    }

    public String getPrice() {
        return price;
    }

    public String getRestFoodId() {
        return restFoodId;
    }

    public String getVegOnly() {
        return vegOnly;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public void setDiscountPerc(String discountPerc) {
        this.discountPerc = discountPerc;
    }

    public void setDiscountPercTotal(String discountPercTotal) {
        this.discountPercTotal = discountPercTotal;
    }

    public void setFoodName(String foodName) {
        this.foodName = foodName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setImageExist(String imageExist) {
        this.imageExist = imageExist;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRestFoodId(String restFoodId) {
        this.restFoodId = restFoodId;
    }

    public void setVegOnly(String vegOnly) {
        this.vegOnly = vegOnly;
    }

}
