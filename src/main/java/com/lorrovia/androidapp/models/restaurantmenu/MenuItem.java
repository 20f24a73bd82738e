/*
 * Gson model for one restaurant menu item. It holds text, image, price and nutrition fields, int
 * fields such as available_now, new and spicy, and a nested list of similar items of the same
 * type. Most fields have both getters and setters, so code can edit a parsed item in place, such
 * as its price or cart state; a few fields have setters only. Implementing Serializable lets an
 * item and its similar items go through Java serialization, and thumbVisible is a flag set from
 * code rather than read from a listed JSON key.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * No serialVersionUID is declared, so adding, removing or retyping a field changes the derived
 * value, and older serialized items then fail to load with InvalidClassException.
 */
public class MenuItem implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("description")
    private String description;

    /**
     * Primitive int, so a missing available_now key reads as 0, the same as an explicit 0.
     */
    @Expose
    @SerializedName("available_now")
    private int availableNow;

    /**
     * item_count is an int, while price and the other amounts are strings. setItemCount stores the
     * value without any bounds check, so negative counts are kept.
     */
    @Expose
    @SerializedName("item_count")
    private int itemCount;

    @Expose
    @SerializedName("most_popular")
    private String mostPopular;

    /**
     * price and actual_price are strings, so parse them with Double.parseDouble before comparing;
     * as text, "100" sorts before "99".
     */
    @Expose
    @SerializedName("price")
    private String price;

    @Expose
    @SerializedName("cuisine")
    private String cuisine;

    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("image")
    private String image;

    @Expose
    @SerializedName("include_egg")
    private String includeEgg;

    @Expose
    @SerializedName("veg_only")
    private String vegOnly;

    /**
     * choice_exist has a getter but no setter, so it keeps its parsed value, and a missing key
     * leaves it false.
     */
    @Expose
    @SerializedName("choice_exist")
    private boolean choiceExist;

    /**
     * Read through getAddedToCart rather than an is-prefixed getter; setAddedToCart lets code
     * change it after parsing.
     */
    @Expose
    @SerializedName("added_to_cart")
    private boolean addedToCart;

    @Expose
    @SerializedName("discount_perc")
    private String discountPerc;

    /**
     * must_try is a primitive int read through getMustTry and has no setter, so it keeps its
     * parsed value, or 0 when the key is absent.
     */
    @Expose
    @SerializedName("must_try")
    private int mustTry;

    @Expose
    @SerializedName("actual_price")
    private String actualPrice;

    @Expose
    @SerializedName("big_image")
    private String bigImage;

    /**
     * carbohydrates, fat, kcal and protein are read-only strings, so parse them before summing;
     * for example, "12.5" becomes 12.5.
     */
    @Expose
    @SerializedName("carbohydrates")
    private String carbohydrates;

    @Expose
    @SerializedName("fat")
    private String fat;

    @Expose
    @SerializedName("kcal")
    private String kcal;

    @Expose
    @SerializedName("protein")
    private String protein;

    @Expose
    @SerializedName("discount_perc_total")
    private String discountPercTotal;

    @Expose
    @SerializedName("instruction")
    private String instruction;

    /**
     * Each element is itself a MenuItem and may carry its own similar_menu_items, so the data
     * nests as deep as the JSON goes. Code that walks it recursively must stop at a null or empty
     * list.
     */
    @Expose
    @SerializedName("similar_menu_items")
    private List<MenuItem> similarMenuItems;

    private boolean thumbVisible;

    @Expose
    @SerializedName("deals")
    private String deals;

    @Expose
    @SerializedName("deals_text")
    private String dealsText;

    @Expose
    @SerializedName("new")
    private int isNew;

    /**
     * spicy, like isNew, deals, dealsText, type and typeName, has a setter but no getter in this
     * class.
     */
    @Expose
    @SerializedName("spicy")
    private int spicy;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("type_name")
    private String typeName;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getAvailableNow() {
        return availableNow;
    }

    public void setAvailableNow(int availableNow) {
        this.availableNow = availableNow;
    }

    public int getItemCount() {
        return itemCount;
    }

    public void setItemCount(int itemCount) {
        this.itemCount = itemCount;
    }

    public String getMostPopular() {
        return mostPopular;
    }

    public void setMostPopular(String mostPopular) {
        this.mostPopular = mostPopular;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getIncludeEgg() {
        return includeEgg;
    }

    public void setIncludeEgg(String includeEgg) {
        this.includeEgg = includeEgg;
    }

    public String getVegOnly() {
        return vegOnly;
    }

    public void setVegOnly(String vegOnly) {
        this.vegOnly = vegOnly;
    }

    public boolean isChoiceExist() {
        return choiceExist;
    }

    public boolean getAddedToCart() {
        return addedToCart;
    }

    public void setAddedToCart(boolean addedToCart) {
        this.addedToCart = addedToCart;
    }

    public String getDiscountPerc() {
        return discountPerc;
    }

    public void setDiscountPerc(String discountPerc) {
        this.discountPerc = discountPerc;
    }

    public int getMustTry() {
        return mustTry;
    }

    public String getActualPrice() {
        return actualPrice;
    }

    public void setActualPrice(String actualPrice) {
        this.actualPrice = actualPrice;
    }

    public String getBigImage() {
        return bigImage;
    }

    public void setBigImage(String bigImage) {
        this.bigImage = bigImage;
    }

    public String getCarbohydrates() {
        return carbohydrates;
    }

    public String getFat() {
        return fat;
    }

    public String getKcal() {
        return kcal;
    }

    public String getProtein() {
        return protein;
    }

    public String getDiscountPercTotal() {
        return discountPercTotal;
    }

    public void setDiscountPercTotal(String discountPercTotal) {
        this.discountPercTotal = discountPercTotal;
    }

    public String getInstruction() {
        return instruction;
    }

    public void setInstruction(String instruction) {
        this.instruction = instruction;
    }

    public List<MenuItem> getSimilarMenuItems() {
        return similarMenuItems;
    }

    /**
     * Stores the given list reference as is, so later changes to that list show through
     * getSimilarMenuItems.
     */
    public void setSimilarMenuItems(List<MenuItem> similarMenuItems) {
        this.similarMenuItems = similarMenuItems;
    }

    public boolean isThumbVisible() {
        return thumbVisible;
    }

    public void setThumbVisible(boolean thumbVisible) {
        this.thumbVisible = thumbVisible;
    }

    public void setDeals(String deals) {
        this.deals = deals;
    }

    public void setDealsText(String dealsText) {
        this.dealsText = dealsText;
    }

    public void setNew(int isNew) {
        this.isNew = isNew;
    }

    public void setSpicy(int spicy) {
        this.spicy = spicy;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }
}
