/*
 * Models the referral details reply: headings and titles, a coupon code with its flag, share
 * texts, and two lists of ReferralTerm entries, plus force-update and error codes. Gson fills each
 * field from its JSON key, and the getters hand back exactly those values with no defaults or
 * checks.
 */
package com.lorrovia.androidapp.models.referral;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ReferralDetailsResponse {

    @Expose
    @SerializedName("main_heading")
    private String mainHeading;

    @Expose
    @SerializedName("coupon_code")
    private String couponCode;

    @Expose
    @SerializedName("main_title")
    private String mainTitle;

    /**
     * The Integer fields here stay null when their key is missing, so couponFlag, forceUpdate and
     * error need a null check before unboxing. Comparing two Integer objects with == compares
     * references, so use equals or intValue.
     */
    @Expose
    @SerializedName("coupon_flag")
    private Integer couponFlag;

    /**
     * Both lists use ReferralTerm: this one comes from "icon_array" and termsCondition from
     * "termncond_array", so one entry shape serves two arrays. Either list is null when its key is
     * absent, and getReferralTerms returns the list object itself.
     */
    @Expose
    @SerializedName("icon_array")
    private List<ReferralTerm> referralTerms;

    @Expose
    @SerializedName("share_text")
    private String shareText;

    /**
     * The Java name and the JSON key differ: this field is read from "share_text_share", so
     * renaming the field is harmless as long as the annotation string stays.
     */
    @Expose
    @SerializedName("share_text_share")
    private String shareTextWhatsApp;

    @Expose
    @SerializedName("sub_title")
    private String subTitle;

    @Expose
    @SerializedName("termncond_array")
    private List<ReferralTerm> termsCondition;

    @Expose
    @SerializedName("force_update")
    private Integer forceUpdate;

    @Expose
    @SerializedName("error")
    private Integer error;

    public String getCouponCode() {
        return couponCode;
    }

    public Integer getCouponFlag() {
        return couponFlag;
    }

    public Integer getError() {
        return error;
    }

    public Integer getForceUpdate() {
        return forceUpdate;
    }

    public String getMainHeading() {
        return mainHeading;
    }

    public String getMainTitle() {
        return mainTitle;
    }

    public List<ReferralTerm> getReferralTerms() {
        return referralTerms;
    }

    public String getShareText() {
        return shareText;
    }

    public String getShareTextWhatsApp() {
        return shareTextWhatsApp;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public List<ReferralTerm> getTermsCondition() {
        return termsCondition;
    }

    public void setCouponCode(String couponCode) {
        this.couponCode = couponCode;
    }

    public void setCouponFlag(Integer couponFlag) {
        this.couponFlag = couponFlag;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setForceUpdate(Integer forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

    public void setMainHeading(String mainHeading) {
        this.mainHeading = mainHeading;
    }

    public void setMainTitle(String mainTitle) {
        this.mainTitle = mainTitle;
    }

    public void setReferralTerms(List<ReferralTerm> referralTerms) {
        this.referralTerms = referralTerms;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }

    public void setShareTextWhatsApp(String shareTextWhatsApp) {
        this.shareTextWhatsApp = shareTextWhatsApp;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public void setTermsCondition(List<ReferralTerm> termsCondition) {
        this.termsCondition = termsCondition;
    }
}
