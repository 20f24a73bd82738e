/*
 * Wraps the cancellation screen data: an error code, a message, a list of reason strings and a
 * nested CancelBenefits object.
 */
package com.lorrovia.androidapp.models.subscription;

import java.util.List;

import com.google.gson.annotations.SerializedName;

public class CancelBenefitsResponse {
    /**
     * Primitive int, unlike the Integer error in the other responses, so a missing "error" key
     * reads as 0 rather than null.
     */
    @SerializedName(value = "error")
    private int error;
    @SerializedName(value = "message")
    private String message;
    /**
     * The JSON key is spelled "cancelation_reasons" while the field is cancellationReasons; only
     * the annotation string has to match the response.
     */
    @SerializedName(value = "cancelation_reasons")
    private List<String> cancellationReasons;
    @SerializedName(value = "benefits")
    private CancelBenefits cancelBenefits;

    public CancelBenefits getCancelBenefits() {
        return cancelBenefits;
    }

    public List<String> getCancellationReasons() {
        return cancellationReasons;
    }

    public int getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setCancelBenefits(CancelBenefits cancelBenefits) {
        this.cancelBenefits = cancelBenefits;
    }

    public void setCancellationReasons(List<String> cancellationReasons) {
        this.cancellationReasons = cancellationReasons;
    }

    public void setError(int error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
