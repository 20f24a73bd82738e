/*
 * Holds the restaurant data that Gson reads from the restaurant_details object of a menu result:
 * identity, address and location, cost and rating texts, payment options, a coupon summary,
 * sharing text and several status flags. Nearly every value is a String copied verbatim from JSON,
 * so callers must parse distances, costs and ratings themselves. A few flags use other types, and
 * whether a type is primitive or boxed decides what a missing key becomes: 0 or false for
 * primitives, null for boxed ones. The class implements Serializable, so a whole instance can pass
 * through Java serialization.
 */
package com.lorrovia.androidapp.models.restaurantmenu;

import java.io.Serializable;

import com.google.gson.annotations.SerializedName;
import com.google.gson.annotations.Expose;

public class RestaurantDetails implements Serializable {

    /**
     * average_cost and the ratings below look numeric but are kept as strings; parse them with a
     * fallback, since a missing key yields null and the class performs no conversion.
     */
    @SerializedName("average_cost")
    @Expose
    private String averageCost;

    /**
     * branch_distance holds the raw value and branch_distance_text a separate display string, and
     * neither is derived from the other here; SelectedDeliveryLocation reads its own
     * branch_distance key independently.
     */
    @SerializedName("branch_distance")
    @Expose
    private String branchDistance;

    @SerializedName("branch_distance_text")
    @Expose
    private String branchDistanceText;

    @SerializedName("call")
    @Expose
    private String call;

    /**
     * The three payment keys card_on_delivery, card_online and cash_on_delivery are kept as
     * strings rather than booleans, so a check must compare the received text, and a missing key
     * gives null.
     */
    @SerializedName("card_on_delivery")
    @Expose
    private String cardOnDelivery;

    @SerializedName("card_online")
    @Expose
    private String cardOnline;

    @SerializedName("cash_on_delivery")
    @Expose
    private String cashOnDelivery;

    @SerializedName("closed_message")
    @Expose
    private String closedMessage;

    /**
     * These coupon fields share key names with DiscountCoupon, except that the type here comes
     * from coupon_type and the field couponDiscount reads coupon_discount_desc. Renaming a Java
     * field is harmless, but changing an annotation string stops Gson from filling that field.
     */
    @SerializedName("coupon_code")
    @Expose
    private String couponCode;

    @SerializedName("coupon_description")
    @Expose
    private String couponDescription;

    @SerializedName("coupon_discount_desc")
    @Expose
    private String couponDiscount;

    @SerializedName("coupon_offer")
    @Expose
    private String couponOffer;

    @SerializedName("coupon_type")
    @Expose
    private String couponType;

    @SerializedName("cuisine")
    @Expose
    private String cuisine;

    /**
     * Primitive int: when drive_thru is absent or null in the JSON, Gson leaves the default 0, so
     * callers cannot tell a missing value from an explicit 0.
     */
    @SerializedName("drive_thru")
    @Expose
    private int driveThru;

    @SerializedName("easy_points")
    @Expose
    private String easyPoints;

    @SerializedName("id")
    @Expose
    private String id;

    /**
     * Primitive boolean read through isLiveTracking; a missing or null live_tracking key reads as
     * false.
     */
    @SerializedName("live_tracking")
    @Expose
    private boolean liveTracking;

    @SerializedName("location")
    @Expose
    private String location;

    @SerializedName("menu_id")
    @Expose
    private String menuId;

    @SerializedName("name")
    @Expose
    private String name;

    /**
     * Boxed Boolean, so getOstatus returns null when the key is missing; unboxing it directly, as
     * in if (getOstatus()), then throws NullPointerException.
     */
    @SerializedName("ostatus")
    @Expose
    private Boolean ostatus;

    @SerializedName("payment_text")
    @Expose
    private String paymentText;

    @SerializedName("profile_pic")
    @Expose
    private String profilePic;

    @SerializedName("ratings")
    @Expose
    private String ratings;

    @SerializedName("rest_address")
    @Expose
    private String restAddress;

    @SerializedName("rest_offer")
    @Expose
    private String restOffer;

    /**
     * Boxed Integer like saved below; == between two Integer objects compares references for
     * values outside the small cached range, so use equals or unbox after a null check.
     */
    @SerializedName("rest_order_active")
    @Expose
    private Integer restOrderActive;

    /**
     * Read from the review_total key although the field and accessors say reviewCount; the value
     * is text, not a number.
     */
    @SerializedName("review_total")
    @Expose
    private String reviewCount;

    /**
     * A missing saved key leaves null here; unboxing into an int, for example int s = getSaved(),
     * then throws NullPointerException.
     */
    @SerializedName("saved")
    @Expose
    private Integer saved;

    @SerializedName("sharing_text")
    @Expose
    private String sharingText;

    /**
     * sharing_text and sharing_url are stored exactly as given; nothing here joins them or checks
     * the URL format.
     */
    @SerializedName("sharing_url")
    @Expose
    private String sharingUrl;

    public String getAverageCost() {
        return averageCost;
    }

    public String getBranchDistance() {
        return branchDistance;
    }

    public String getBranchDistanceText() {
        return branchDistanceText;
    }

    public String getCall() {
        return call;
    }

    public String getCardOnDelivery() {
        return cardOnDelivery;
    }

    public String getCardOnline() {
        return cardOnline;
    }

    public String getCashOnDelivery() {
        return cashOnDelivery;
    }

    public String getClosedMessage() {
        return closedMessage;
    }

    public String getCouponCode() {
        return couponCode;
    }

    public String getCouponDescription() {
        return couponDescription;
    }

    public String getCouponDiscount() {
        return couponDiscount;
    }

    public String getCouponOffer() {
        return couponOffer;
    }

    public String getCouponType() {
        return couponType;
    }

    public String getCuisine() {
        return cuisine;
    }

    public int getDriveThru() {
        return driveThru;
    }

    public String getEasyPoints() {
        return easyPoints;
    }

    public String getId() {
        return id;
    }

    public String getLocation() {
        return location;
    }

    public String getMenuId() {
        return menuId;
    }

    public String getName() {
        return name;
    }

    public Boolean getOstatus() {
        return ostatus;
    }

    public String getPaymentText() {
        return paymentText;
    }

    public String getProfilePic() {
        return profilePic;
    }

    public String getRatings() {
        return ratings;
    }

    public String getRestAddress() {
        return restAddress;
    }

    public String getRestOffer() {
        return restOffer;
    }

    public Integer getRestOrderActive() {
        return restOrderActive;
    }

    public String getReviewCount() {
        return reviewCount;
    }

    public Integer getSaved() {
        return saved;
    }

    public String getSharingText() {
        return sharingText;
    }

    public String getSharingUrl() {
        return sharingUrl;
    }

    public boolean isLiveTracking() {
        return liveTracking;
    }

    public void setAverageCost(String averageCost) {
        this.averageCost = averageCost;
    }

    public void setBranchDistance(String branchDistance) {
        this.branchDistance = branchDistance;
    }

    public void setBranchDistanceText(String branchDistanceText) {
        this.branchDistanceText = branchDistanceText;
    }

    public void setCall(String call) {
        this.call = call;
    }

    public void setCardOnDelivery(String cardOnDelivery) {
        this.cardOnDelivery = cardOnDelivery;
    }

    public void setCardOnline(String cardOnline) {
        this.cardOnline = cardOnline;
    }

    public void setCashOnDelivery(String cashOnDelivery) {
        this.cashOnDelivery = cashOnDelivery;
    }

    public void setClosedMessage(String closedMessage) {
        this.closedMessage = closedMessage;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponDescription(String couponDescription) {
        this.couponDescription = couponDescription;
    }

    public void setCouponDiscount(String couponDiscount) {
        this.couponDiscount = couponDiscount;
    }

    public void setCouponOffer(String couponOffer) {
        this.couponOffer = couponOffer;
    }

    public void setCouponType(String couponType) {
        this.couponType = couponType;
    }

    public void setCuisine(String cuisine) {
        this.cuisine = cuisine;
    }

    public void setDriveThru(int driveThru) {
        this.driveThru = driveThru;
    }

    public void setEasyPoints(String easyPoints) {
        this.easyPoints = easyPoints;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLiveTracking(boolean liveTracking) {
        this.liveTracking = liveTracking;
    }

    public void setLocation(String location) {
        this.location = location;
    }

    public void setMenuId(String menuId) {
        this.menuId = menuId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOstatus(Boolean ostatus) {
        this.ostatus = ostatus;
    }

    public void setPaymentText(String paymentText) {
        this.paymentText = paymentText;
    }

    public void setProfilePic(String profilePic) {
        this.profilePic = profilePic;
    }

    public void setRatings(String ratings) {
        this.ratings = ratings;
    }

    public void setRestAddress(String restAddress) {
        this.restAddress = restAddress;
    }

    public void setRestOffer(String restOffer) {
        this.restOffer = restOffer;
    }

    public void setRestOrderActive(Integer restOrderActive) {
        this.restOrderActive = restOrderActive;
    }

    public void setReviewCount(String reviewCount) {
        this.reviewCount = reviewCount;
    }

    public void setSaved(Integer saved) {
        this.saved = saved;
    }

    public void setSharingText(String sharingText) {
        this.sharingText = sharingText;
    }

    public void setSharingUrl(String sharingUrl) {
        this.sharingUrl = sharingUrl;
    }

}
