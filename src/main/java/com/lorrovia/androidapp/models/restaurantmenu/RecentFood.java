package com.lorrovia.androidapp.models.restaurantmenu;

import k8.JsonKey;
import k8.OverlayHost;

/**
 * Unlike DiscountCoupon and RestaurantDetails, this class is not Serializable, so as it stands it
 * cannot go into a Bundle or Intent as a Serializable extra.
 */
public class RecentFood {

    /**
     * Prices and discount percentages are Strings, so any arithmetic needs parsing first. A null
     * or non-numeric value fails at that parse, not here.
     */
    @JsonKey("actual_price")
    @OverlayHost
    private String actualPrice;

    @JsonKey("big_image")
    @OverlayHost
    private String bigImage;

    @JsonKey("discount_perc")
    @OverlayHost
    private String discountPerc;

    @JsonKey("discount_perc_total")
    @OverlayHost
    private String discountPercTotal;

    @JsonKey("food_name")
    @OverlayHost
    private String foodName;

    /**
     * Both id and restFoodId are carried. They come from separate keys, and nothing here ties one
     * to the other.
     */
    @JsonKey("id")
    @OverlayHost
    private String id;

    @JsonKey("image")
    @OverlayHost
    private String image;

    /**
     * imageExist is a String, not a boolean, so a check on it must compare text.
     */
    @JsonKey("image_exist")
    @OverlayHost
    private String imageExist;

    @JsonKey("offer")
    @OverlayHost
    private String offer;

    @JsonKey("price")
    @OverlayHost
    private String price;

    @JsonKey("rest_food_id")
    @OverlayHost
    private String restFoodId;

    @JsonKey("veg_only")
    @OverlayHost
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
