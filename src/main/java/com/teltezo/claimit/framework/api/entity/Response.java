/*
 * Generic Gson envelope. T is fixed by the caller's declared type, and status, data and errors are
 * filled only from the matching JSON keys.
 */
package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Server envelope {"status", "data", "errors"} with a typed data part.
 */
public class Response<T> {

    @SerializedName("status")
    private boolean status;
    @SerializedName("data")
    private T data;
    @SerializedName("errors")
    private List<ErrorObj> errors;

    /**
     * False when the key is absent, since the primitive keeps its default.
     */
    public boolean isStatus() {
        return status;
    }

    public T getData() {
        return data;
    }

    public List<ErrorObj> getErrors() {
        return errors;
    }
}
