/*
 * Unwraps a reply whose results key holds one CodeProductDetails object. A JSON array there makes
 * Gson fail, and a missing key gives null.
 */
package com.lorrovia.androidapp.models.codeproductdetails;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeProductDetailsResponse {

    @Expose
    @SerializedName("results")
    private CodeProductDetails codeProductDetails;

    public CodeProductDetails getCodeProductDetails() {
        return codeProductDetails;
    }
}
