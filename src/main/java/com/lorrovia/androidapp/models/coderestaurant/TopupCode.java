/*
 * Holds one top-up code option inside CodesAvailable: name, savings text, terms, id and a discount
 * price string. Gson fills it, and nothing here changes it afterwards. Like its parent, it is
 * Serializable.
 */
package com.lorrovia.androidapp.models.coderestaurant;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TopupCode implements Serializable {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("save_text")
    private String saveText;

    @Expose
    @SerializedName("terms")
    private String terms;

    /**
     * The price is a String, so parse it, for example with Double.parseDouble, before any sum.
     */
    @Expose
    @SerializedName("codes_discount_price")
    private String codesDiscountPrice;

    @Expose
    @SerializedName("id")
    private String id;

    public String getName() {
        return name;
    }

    public String getSaveText() {
        return saveText;
    }

    public String getTerms() {
        return terms;
    }

    public String getCodesDiscountPrice() {
        return codesDiscountPrice;
    }

    public String getId() {
        return id;
    }
}
