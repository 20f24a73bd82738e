/*
 * Describes one restaurant as Gson reads it from JSON, each annotated field taking the value of
 * the key named in its @SerializedName. It also has fields with no JSON key that callers fill
 * through setters: section payloads such as banners, sponsored offers, trending brands, filters,
 * recent orders and favourites, plus the display values type, isShowLoader and showCount. Every
 * method is a plain getter or setter, so no method checks or converts a value, and the class links
 * no type value to which fields are filled.
 */
package com.lorrovia.androidapp.models.restaurantlist;

import com.lorrovia.androidapp.models.easymeals.SmartMealCheck;
import com.lorrovia.androidapp.models.recentorder.RecentOrderResponse;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RestaurantData {

    /**
     * The id and most figures below (minimum order, delivery fee, maximum time, distance, ratings)
     * are typed String, so a caller must parse them before any arithmetic and handle text that is
     * not a number.
     */
    @Expose @SerializedName("id")
    private String id;
    @Expose @SerializedName("name")
    private String name;
    @Expose @SerializedName("min_order")
    private String minOrder;
    @Expose @SerializedName("located")
    private String located;
    @Expose @SerializedName("cuisine")
    private String cuisine;
    @Expose @SerializedName("delivery_fee")
    private String deliveryFee;
    @Expose @SerializedName("offer")
    private String offer;
    @Expose @SerializedName("deals")
    private String deals;
    @Expose @SerializedName("max_time")
    private String maxTime;
    @Expose @SerializedName("logo")
    private String logo;
    @Expose @SerializedName("distance")
    private String distance;
    @Expose @SerializedName("ratings")
    private String ratings;
    @Expose @SerializedName("table_booking")
    private String tableBooking;
    @Expose @SerializedName("payment_text")
    private String paymentText;
    private SmartMealCheck smartMealCheck;

    @Expose @SerializedName("deals_text")
    private String dealsText;

    /**
     * A primitive boolean, so a missing key leaves false rather than null.
     */
    @Expose @SerializedName("show_open_close_text")
    private boolean showOpenCloseText;

    @Expose @SerializedName("open_close_text")
    private String openCloseText;

    @Expose @SerializedName("coupon_offer")
    private String couponOffer;

    @Expose @SerializedName("coupon_text")
    private String couponText;

    @Expose @SerializedName("offer_text")
    private String offerText;

    /**
     * have_video, take_away and drive_thru are primitive ints, so each is 0 when its key is
     * absent, and nothing in this class limits the values they may hold.
     */
    @Expose @SerializedName("have_video")
    private int haveVideo;

    @Expose @SerializedName("video")
    private String video;

    @Expose @SerializedName("logo_small")
    private String logoSmall;

    /**
     * coupon_codes_ar fills couponCodes with plain strings while coupon_desc_ar fills
     * couponCodeList with CouponList items; the two lists are parsed independently and nothing
     * here keeps their sizes or order in step.
     */
    @Expose @SerializedName("coupon_codes_ar")
    private List<String> couponCodes;

    @Expose @SerializedName("take_away")
    private int takeAway;

    @Expose @SerializedName("drive_thru")
    private int driveThru;

    @Expose @SerializedName("coupon_desc_ar")
    private List<CouponList> couponCodeList;

    @Expose @SerializedName("coupon_code")
    private String couponCode;

    /**
     * live_track is primitive and defaults to false; its accessors are isLiveTrack and
     * setLiveTrack, with no "is" prefix on the setter.
     */
    @Expose @SerializedName("live_track")
    private boolean isLiveTrack;

    /**
     * Unlike the primitive flags, ostatus is a boxed Boolean and stays null when the key is
     * absent, so a caller that unboxes getOstatus() in a condition gets a NullPointerException in
     * that case.
     */
    @Expose @SerializedName("ostatus")
    private Boolean ostatus;

    @Expose @SerializedName("profile_images")
    private List<String> profileImages;


    private FavouriteChoiceResponse favChoices;
    private List<TopBannerData> restTopBanners;
    private OffersResponse sponsored;
    private BrandsResponse trendingBrands;
    private List<FilterListData> filterListData;
    private RecentOrderResponse recentOrders;
    private EveryOneFavoriteResponse everyOneFavoriteResponse;



    /**
     * Client-side flag with no JSON key, starting false until setShowLoader changes it.
     */
    private boolean isShowLoader = false;

    public boolean isShowLoader() {
        return isShowLoader;
    }

    public void setShowLoader(boolean showLoader) {
        isShowLoader = showLoader;
    }

    /**
     * Starts at 3 when the object is constructed and changes only through setType or by-name
     * parsing; no code in this class reads it.
     */
    private int type = 3;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public RecentOrderResponse getRecentOrders() {
        return recentOrders;
    }

    /**
     * Takes the same List<TopBannerData> type that TopBannerResponse parses, and returns the
     * stored list itself, so changes made through the returned list show up in this object.
     */
    public List<TopBannerData> getRestTopBanners() {
        return restTopBanners;
    }

    public void setRestTopBanners(List<TopBannerData> restTopBanners) {
        this.restTopBanners = restTopBanners;
    }

    public OffersResponse getSponsored() {
        return sponsored;
    }

    public void setSponsored(OffersResponse sponsored) {
        this.sponsored = sponsored;
    }

    public BrandsResponse getTrendingBrands() {
        return trendingBrands;
    }

    public void setTrendingBrands(BrandsResponse trendingBrands) {
        this.trendingBrands = trendingBrands;
    }

    public void setFilterListData(List<FilterListData> filterListData) {
        this.filterListData = filterListData;
    }

    public void setRecentOrders(RecentOrderResponse recentOrders) {
        this.recentOrders = recentOrders;
    }

    public void setEveryOneFavoriteResponse(EveryOneFavoriteResponse everyOneFavoriteResponse) {
        this.everyOneFavoriteResponse = everyOneFavoriteResponse;
    }

    public FavouriteChoiceResponse getFavChoices() {
        return favChoices;
    }

    public void setFavChoices(FavouriteChoiceResponse favChoices) {
        this.favChoices = favChoices;
    }

    public EveryOneFavoriteResponse getEveryOneFavoriteResponse() {
        return everyOneFavoriteResponse;
    }


    /**
     * Returns null until setFilterListData runs, since the field has no initializer.
     */
    public List<FilterListData> getFilterListData() {
        return filterListData;
    }


    public String getCouponCode() {
        return couponCode;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public String getPaymentText() {
        return paymentText;
    }

    public void setPaymentText(String paymentText) {
        this.paymentText = paymentText;
    }

    public Boolean getOstatus() {
        return ostatus;
    }

    public void setOstatus(Boolean ostatus) {
        this.ostatus = ostatus;
    }

    public List<CouponList> getCouponCodeList() {
        return couponCodeList;
    }

    public void setCouponCodeList(List<CouponList> couponCodeList) {
        this.couponCodeList = couponCodeList;
    }

    public String getOpenCloseText() {
        return openCloseText;
    }

    public void setOpenCloseText(String openCloseText) {
        this.openCloseText = openCloseText;
    }

    public String getCouponOffer() {
        return couponOffer;
    }

    public void setCouponOffer(String couponOffer) {
        this.couponOffer = couponOffer;
    }

    public String getCouponText() {
        return couponText;
    }

    public void setCouponText(String couponText) {
        this.couponText = couponText;
    }

    public String getOfferText() {
        return offerText;
    }

    public void setOfferText(String offerText) {
        this.offerText = offerText;
    }

    public int getHaveVideo() {
        return haveVideo;
    }

    public void setHaveVideo(int haveVideo) {
        this.haveVideo = haveVideo;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getLogoSmall() {
        return logoSmall;
    }

    public void setLogoSmall(String logoSmall) {
        this.logoSmall = logoSmall;
    }

    public List<String> getCouponCodes() {
        return couponCodes;
    }

    public void setCouponCodes(List<String> couponCodes) {
        this.couponCodes = couponCodes;
    }

    public int getTakeAway() {
        return takeAway;
    }

    public void setTakeAway(int takeAway) {
        this.takeAway = takeAway;
    }

    public int getDriveThru() {
        return driveThru;
    }

    public void setDriveThru(int driveThru) {
        this.driveThru = driveThru;
    }

    /**
     * Returns null unless setSmartMealCheck has run or a parser filled the field by name.
     */
    public SmartMealCheck getSmartMealCheck() {
        return smartMealCheck;
    }


    public boolean isShowOpenCloseText() {
        return showOpenCloseText;
    }

    public void setShowOpenCloseText(boolean showOpenCloseText) {
        this.showOpenCloseText = showOpenCloseText;
    }

    public String getDealsText() {
        return dealsText;
    }

    public void setDealsText(String dealsText) {
        this.dealsText = dealsText;
    }

    public boolean isLiveTrack() {
        return isLiveTrack;
    }

    public void setLiveTrack(boolean liveTrack) {
        isLiveTrack = liveTrack;
    }

    public void setSmartMealCheck(SmartMealCheck smartMealCheck) {
        this.smartMealCheck = smartMealCheck;
    }


    public String getTableBooking() {
        return tableBooking;
    }

    public void setTableBooking(String tableBooking) {
        this.tableBooking = tableBooking;
    }

    public String getRatings() {
        return ratings;
    }

    /**
     * Declared between accessors, but like isShowLoader it is a flag with no JSON key that
     * defaults to false.
     */
    private boolean showCount = false;

    public boolean isShowCount() {
        return showCount;
    }

    public void setShowCount(boolean showCount) {
        this.showCount = showCount;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getMinOrder() {
        return minOrder;
    }

    public void setMinOrder(String minOrder) {
        this.minOrder = minOrder;
    }

    public String getLocated() {
        return located;
    }

    public void setLocated(String located) {
        this.located = located;
    }

    public String getCuisine() {
        return cuisine;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public String getDeliveryFee() {
        return deliveryFee;
    }

    public void setDeliveryFee(String deliveryFee) {
        this.deliveryFee = deliveryFee;
    }

    public String getOffer() {
        return offer;
    }

    public void setOffer(String offer) {
        this.offer = offer;
    }

    public String getDeals() {
        return deals;
    }

    public void setDeals(String deals) {
        this.deals = deals;
    }

    public String getMaxTime() {
        return maxTime;
    }

    public void setMaxTime(String maxTime) {
        this.maxTime = maxTime;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public String getCcd() {
        return ccd;
    }

    public void setCcd(String ccd) {
        this.ccd = ccd;
    }

    public String getCco() {
        return cco;
    }

    public void setCco(String cco) {
        this.cco = cco;
    }

    public String getEpp() {
        return epp;
    }

    public void setEpp(String epp) {
        this.epp = epp;
    }

    public String getCash() {
        return cash;
    }

    public void setCash(String cash) {
        this.cash = cash;
    }

    /**
     * Each of these four is a String read from its own key and, like the other string fields,
     * stays null when that key is missing.
     */
    @Expose @SerializedName("ccd")
    private String ccd;

    @Expose @SerializedName("cco")
    private String cco;

    @Expose @SerializedName("epp")
    private String epp;

    @Expose @SerializedName("cash")
    private String cash;

    /**
     * Returns the stored profile_images list, or null if the key was absent, since the field has
     * no empty-list default.
     */
    public List<String> getProfileImages() {
        return profileImages;
    }

    public void setProfileImages(List<String> profileImages) {
        this.profileImages = profileImages;
    }
}
