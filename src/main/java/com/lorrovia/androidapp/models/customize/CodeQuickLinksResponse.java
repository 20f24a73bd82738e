/*
 * Wraps a quick-link reply: the "results" object parses into one CodeQuickLinkResult, alongside an
 * "error" number and a "message" string.
 */
package com.lorrovia.androidapp.models.customize;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CodeQuickLinksResponse {

    @Expose
    @SerializedName("results")
    private CodeQuickLinkResult codeQuickLinkResult;
    /**
     * A boxed Integer that is null when the key is absent, so unboxing it into an int throws a
     * NullPointerException; check for null first.
     */
    @Expose
    @SerializedName("error")
    private Integer error;
    @Expose
    @SerializedName("message")
    private String message;

    public CodeQuickLinkResult getCodeQuickLinkResult() {
        return codeQuickLinkResult;
    }

    public Integer getError() {
        return error;
    }

    public String getMessage() {
        return message;
    }

    public void setCodeQuickLinkResult(CodeQuickLinkResult codeQuickLinkResult) {
        this.codeQuickLinkResult = codeQuickLinkResult;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
