/*
 * Describes what the app can share after an order: display and share texts, a link, a media type
 * and URL, and a flag saying whether sharing applies. It is Serializable like its parent response,
 * so it travels inside that object.
 */
package com.lorrovia.androidapp.models.restaurantconfirmorder;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Share implements Serializable {

    @Expose
    @SerializedName("display_text")
    private String displayText;
    /**
     * Boxed Boolean read from is_share; an absent key gives null, so checks must handle true,
     * false and null.
     */
    @Expose
    @SerializedName("is_share")
    private Boolean isShare;
    @Expose
    @SerializedName("link")
    private String link;
    @Expose
    @SerializedName("media_type")
    private String mediaType;
    @Expose
    @SerializedName("media_url")
    private String mediaUrl;
    @Expose
    @SerializedName("share_text")
    private String shareText;

    public String getDisplayText() {
        return displayText;
    }

    public String getLink() {
        return link;
    }

    public String getMediaType() {
        return mediaType;
    }

    public String getMediaUrl() {
        return mediaUrl;
    }

    /**
     * Returns the is_share flag, not a Share object; the nested Share object itself is reached
     * through ConfirmOrderResponse.getShare.
     */
    public Boolean getShare() {
        return isShare;
    }

    public String getShareText() {
        return shareText;
    }

    public void setDisplayText(String displayText) {
        this.displayText = displayText;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public void setMediaType(String mediaType) {
        this.mediaType = mediaType;
    }

    public void setMediaUrl(String mediaUrl) {
        this.mediaUrl = mediaUrl;
    }

    public void setShare(Boolean share) {
        isShare = share;
    }

    public void setShareText(String shareText) {
        this.shareText = shareText;
    }
}
