/*
 * Maps the "results" array to a List of GiftCardHistory entries. The list is null, not empty, when
 * the key is absent.
 */
package com.lorrovia.androidapp.models.giftcard;

import java.io.Serializable;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GiftCardHistoryResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private List<GiftCardHistory> giftCardHistoryList;

    public List<GiftCardHistory> getGiftCardHistoryList() {
        return giftCardHistoryList;
    }
}
