package com.lorrovia.androidapp.models;

import java.util.List;

import k8.c_2;

/**
 * Response wrapper with an error code, a message and a list of reason strings.
 */
public class DeleteUserReasonResponse {
    @k8.a_2
    @c_2("error")
    private Integer error;
    @k8.a_2
    @c_2("message")
    private String message;
    /**
     * The field is named reasons but its annotation value is "results".
     */
    @k8.a_2
    @c_2("results")
    private List<String> reasons;

    public DeleteUserReasonResponse(){
    }

    public Integer getError() {
        return error;
    }

    public void setError(Integer error) {
        this.error = error;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<String> getReasons() {
        return reasons;
    }

    public void setReasons(List<String> reasons) {
        this.reasons = reasons;
    }


}
