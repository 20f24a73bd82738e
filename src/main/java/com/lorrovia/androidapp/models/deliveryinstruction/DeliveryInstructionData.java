/*
 * Holds one delivery instruction as a heading and a description, which Gson reads from the heading
 * and desc keys.
 */
package com.lorrovia.androidapp.models.deliveryinstruction;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryInstructionData {

    @Expose
    @SerializedName("heading")
    private String heading;

    @Expose
    @SerializedName("desc")
    private String desc;

    public String getHeading() {
        return heading;
    }

    public String getDesc() {
        return desc;
    }
}
