/*
 * Gathers several sections of one JSON response. Gson fills each field from its key, and each
 * section type parses its own contents. Several keys share a type, so the same parsing and getters
 * serve different sections: "bestfood" and "bestproduct" both become BestFood, three restaurant
 * keys become FeaturedRestaurant, and both banner keys become Homebanners. No field has a default,
 * so any section key missing from the response leaves its getter returning null.
 */
package com.lorrovia.androidapp.models.home;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Results {

    @Expose
    @SerializedName("bestfood")
    private BestFood bestFood;

    /**
     * Parsed as BestFood, so its items also accept the item_id and name alternates that
     * BestFoodItem defines.
     */
    @Expose
    @SerializedName("bestproduct")
    private BestFood bestProduct;

    @Expose
    @SerializedName("discountrestaurant")
    private DiscountRestaurant discountrestaurant;

    /**
     * "favouriterestaurant", "featuredrestaurant" and "newrestaurants" all map to
     * FeaturedRestaurant. Only the key tells the three apart, so mixing up their getters gives
     * valid but wrong data.
     */
    @Expose
    @SerializedName("favouriterestaurant")
    private FeaturedRestaurant favouriteRestaurant;

    @Expose
    @SerializedName("featuredrestaurant")
    private FeaturedRestaurant featuredrestaurant;

    @Expose
    @SerializedName("groc_promo")
    private GroceryPromo groceryPromo;

    /**
     * The field homeBannersSmall reads the "homebanners_two" key. Renaming the field keeps this
     * binding, but changing the SerializedName moves it.
     */
    @Expose
    @SerializedName("homebanners_two")
    private Homebanners homeBannersSmall;

    @Expose
    @SerializedName("homebanners")
    private Homebanners homebanners;

    @Expose
    @SerializedName("newrestaurants")
    private FeaturedRestaurant newRestaurants;

    @Expose
    @SerializedName("recentorders")
    private RecentOrders recentorders;

    public BestFood getBestFood() {
        return bestFood;
    }

    public BestFood getBestProduct() {
        return bestProduct;
    }

    public DiscountRestaurant getDiscountrestaurant() {
        return discountrestaurant;
    }

    public FeaturedRestaurant getFavouriteRestaurant() {
        return favouriteRestaurant;
    }

    public FeaturedRestaurant getFeaturedrestaurant() {
        return featuredrestaurant;
    }

    public GroceryPromo getGroceryPromo() {
        return groceryPromo;
    }

    public Homebanners getHomeBannersSmall() {
        return homeBannersSmall;
    }

    public Homebanners getHomebanners() {
        return homebanners;
    }

    public FeaturedRestaurant getNewRestaurants() {
        return newRestaurants;
    }

    public RecentOrders getRecentorders() {
        return recentorders;
    }

    public void setBestFood(BestFood bestFood) {
        this.bestFood = bestFood;
    }

    public void setBestProduct(BestFood bestProduct) {
        this.bestProduct = bestProduct;
    }

    public void setDiscountrestaurant(DiscountRestaurant discountrestaurant) {
        this.discountrestaurant = discountrestaurant;
    }

    public void setFavouriteRestaurant(FeaturedRestaurant favouriteRestaurant) {
        this.favouriteRestaurant = favouriteRestaurant;
    }

    public void setFeaturedrestaurant(FeaturedRestaurant featuredrestaurant) {
        this.featuredrestaurant = featuredrestaurant;
    }

    public void setGroceryPromo(GroceryPromo groceryPromo) {
        this.groceryPromo = groceryPromo;
    }

    public void setHomeBannersSmall(Homebanners homeBannersSmall) {
        this.homeBannersSmall = homeBannersSmall;
    }

    public void setHomebanners(Homebanners homebanners) {
        this.homebanners = homebanners;
    }

    public void setNewRestaurants(FeaturedRestaurant newRestaurants) {
        this.newRestaurants = newRestaurants;
    }

    public void setRecentorders(RecentOrders recentorders) {
        this.recentorders = recentorders;
    }
}
