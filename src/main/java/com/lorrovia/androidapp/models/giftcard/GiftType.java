/*
 * Read-only pair of a gift type's id and gift_type_name. GiftOccasion carries a gift_type_id
 * String of the same kind.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftType implements Serializable {

    @Expose
    @SerializedName("gift_type_name")
    private String giftTypeName;

    @Expose
    @SerializedName("id")
    private String id;

    public String getGiftTypeName() {
        return giftTypeName;
    }

    public String getId() {
        return id;
    }
}
