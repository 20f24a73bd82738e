/*
 * Describes one restaurant entry, filled by Gson from keys such as "id", "name", "rating" and
 * "branches". It can also carry banner, brand, filter and favourite-choice lists that are stored
 * through setters. An int type, 3 unless changed, is kept beside the JSON data. Getters hand back
 * the stored objects and setters replace them, with no copying or checks.
 */
package com.lorrovia.androidapp.models.codeshome;

import com.lorrovia.androidapp.models.coderestaurant.CodeBranch;
import com.lorrovia.androidapp.models.restaurantlist.FavouriteChoiceData;
import com.lorrovia.androidapp.models.restaurantlist.FilterListData;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class CodeRestaurant {
    /**
     * This field has neither SerializedName nor Expose. A Gson built to require Expose skips it,
     * so it stays 3 until setType runs. A plain Gson reads it from a JSON key named "type".
     */
    private int type = 3;
    /**
     * These four lists carry no SerializedName, so only their setters fill them. They start empty,
     * never null, unless a setter stores null.
     */
    private List<CodeRestaurant> codesBanners = new ArrayList<>();
    private List<CodesBrand> codesBrands = new ArrayList<>();
    private List<CodeFilter> codeFilters = new ArrayList<>();
    private List<FavouriteChoiceData> codeChoices = new ArrayList<>();

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("image_path")
    @Expose
    private String imagePath;
    @SerializedName("cuisine")
    @Expose
    private String cuisine;
    /**
     * Text fields stay null when their key is missing. Rating, average cost and available balance
     * arrive as text, so a value such as "4.5" must be parsed before any numeric comparison.
     */
    @SerializedName("rating")
    @Expose
    private String rating;
    @SerializedName("avg_cost_for_2")
    @Expose
    private String avgCost;
    /**
     * branchCount, productBuyOneGetOne, productDiscount and productCodes are boxed Integers, so a
     * missing key yields null. Unboxing that null, as in branchCount > 1, throws
     * NullPointerException.
     */
    @SerializedName("branch_count")
    @Expose
    private Integer branchCount;
    @SerializedName("offer")
    @Expose
    private String offer;
    @SerializedName("title")
    @Expose
    private String title;
    @SerializedName("product_buy_one_get_one")
    @Expose
    private Integer productBuyOneGetOne;
    @SerializedName("product_discount")
    @Expose
    private Integer productDiscount;
    @SerializedName("product_codes")
    @Expose
    private Integer productCodes;
    @SerializedName("product_discount_text")
    @Expose
    private String discountText;
    /**
     * Unlike the boxed counts, this int cannot be null. A missing key, or a JSON null, leaves it
     * at 0.
     */
    @SerializedName("product_discount_show")
    @Expose
    private int discountShow;
    @SerializedName("service_name")
    @Expose
    private String serviceName;



//    Filter Model
    private List<FilterListData> filterListData;

    /**
     * Starts null, so a reply without "branches" makes getCodeBranches return null rather than an
     * empty list.
     */
    @SerializedName("branches")
    @Expose
    private List<CodeBranch> codeBranches = null;
    @SerializedName("available_balance")
    @Expose
    private String availableBalance;

    @SerializedName("small_image")
    @Expose
    private String smallImagePath;

    public String getAvailableBalance() {
        return availableBalance;
    }

    public String getAvgCost() {
        return avgCost;
    }

    public Integer getBranchCount() {
        return branchCount;
    }

    public List<CodeBranch> getCodeBranches() {
        return codeBranches;
    }

    public List<FavouriteChoiceData> getCodeChoices() {
        return codeChoices;
    }

    public List<CodeFilter> getCodeFilters() {
        return codeFilters;
    }

    /**
     * Returns the stored list itself, so adding to it from outside changes this object. The other
     * list getters behave the same way.
     */
    public List<CodeRestaurant> getCodesBanners() {
        return codesBanners;
    }

    public List<CodesBrand> getCodesBrands() {
        return codesBrands;
    }

    public String getCuisine() {
        return cuisine;
    }

    public int getDiscountShow() {
        return discountShow;
    }

    public String getDiscountText() {
        return discountText;
    }

    /**
     * The field has no initializer, so this returns null unless a list has been stored.
     */
    public List<FilterListData> getFilterListData() {
        return filterListData;
    }

    public String getId() {
        return id;
    }

    public String getImagePath() {
        return imagePath;
    }

    public String getName() {
        return name;
    }

    public String getOffer() {
        return offer;
    }

    public Integer getProductBuyOneGetOne() {
        return productBuyOneGetOne;
    }

    public Integer getProductCodes() {
        return productCodes;
    }

    public Integer getProductDiscount() {
        return productDiscount;
    }

    public String getRating() {
        return rating;
    }

    public String getServiceName() {
        return serviceName;
    }

    public String getSmallImagePath() {
        return smallImagePath;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setAvailableBalance(String availableBalance) {
        this.availableBalance = availableBalance;
    }

    public void setAvgCost(String avgCost) {
        this.avgCost = avgCost;
    }

    public void setBranchCount(Integer branchCount) {
        this.branchCount = branchCount;
    }

    public void setCodeBranches(List<CodeBranch> codeBranches) {
        this.codeBranches = codeBranches;
    }

    public void setCodeChoices(List<FavouriteChoiceData> codeChoices) {
        this.codeChoices = codeChoices;
    }

    public void setCodeFilters(List<CodeFilter> codeFilters) {
        this.codeFilters = codeFilters;
    }

    /**
     * Stores the given reference as is, so the caller and this object then share one list.
     */
    public void setCodesBanners(List<CodeRestaurant> codesBanners) {
        this.codesBanners = codesBanners;
    }

    public void setCodesBrands(List<CodesBrand> codesBrands) {
        this.codesBrands = codesBrands;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public void setDiscountShow(int discountShow) {
        this.discountShow = discountShow;
    }

    public void setDiscountText(String discountText) {
        this.discountText = discountText;
    }

    public void setFilterListData(List<FilterListData> filterListData) {
        this.filterListData = filterListData;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public void setProductBuyOneGetOne(Integer productBuyOneGetOne) {
        this.productBuyOneGetOne = productBuyOneGetOne;
    }

    public void setProductCodes(Integer productCodes) {
        this.productCodes = productCodes;
    }

    public void setProductDiscount(Integer productDiscount) {
        this.productDiscount = productDiscount;
    }

    public void setRating(String rating) {
        this.rating = rating;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setSmallImagePath(String smallImagePath) {
        this.smallImagePath = smallImagePath;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Any int is accepted; nothing here limits it to particular values.
     */
    public void setType(int type) {
        this.type = type;
    }
}
