/*
 * Wraps the JSON object under the "results" key as an EasyCartResult. The getter returns null when
 * the key is absent.
 */
package com.lorrovia.androidapp.models.easymealscart;

import java.io.Serializable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class EasyCartResponse implements Serializable {

    @Expose
    @SerializedName("results")
    private EasyCartResult easyCartResult;

    public EasyCartResult getEasyCartResult() {
        return easyCartResult;
    }
}
