package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One section of an e-consent document (see Eic).
 */
public class EicDetail implements Serializable {

    /**
     * The class is Serializable, so any field added must be Serializable or transient.
     */
    @SerializedName("title")
    private String title;

    public void setTitle(String title) {
        this.title = title;
    }
}
