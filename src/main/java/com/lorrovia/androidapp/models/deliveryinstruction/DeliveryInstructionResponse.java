/*
 * Reads the "result" array of a delivery-instruction reply into a list of DeliveryInstructionData.
 */
package com.lorrovia.androidapp.models.deliveryinstruction;

import java.util.ArrayList;
import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DeliveryInstructionResponse {
    /**
     * Gson builds this class through its no-argument constructor, so a reply without a "result"
     * key leaves an empty, non-null list. An explicit JSON null still replaces it with null.
     */
    @Expose
    @SerializedName("result")
    private List<DeliveryInstructionData> deliveryInstructionData = new ArrayList<>();

    public List<DeliveryInstructionData> getDeliveryInstructionData() {
        return deliveryInstructionData;
    }

    public void setDeliveryInstructionData(List<DeliveryInstructionData> deliveryInstructionData) {
        this.deliveryInstructionData = deliveryInstructionData;
    }
}
