package com.lorrovia.androidapp.models.subscription;

import java.util.List;

import k8.c_2;

/**
 * error is a primitive int, unlike the Integer used in the other responses. An unset value reads
 * as 0 and cannot be told apart from an explicit 0.
 */
public class CancelBenefitsResponse {
    @c_2(value = "error")
    private int error;
    @c_2(value = "message")
    private String message;
    /**
     * The string is "cancelation_reasons" with one l, while the field name has two; keep the
     * string exactly as written.
     */
    @c_2(value = "cancelation_reasons")
    private List<String> cancellationReasons;
    /**
     * cancellationReasons and cancelBenefits have no initializers and are null until set.
     */
    @c_2(value = "benefits")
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
