package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a response's "errors" array.
 */
public class ErrorObj {

    @SerializedName("message")
    private String message;

    public String getMessage() {
        // Null when the entry has no "message" key.
        return message;
    }
}
