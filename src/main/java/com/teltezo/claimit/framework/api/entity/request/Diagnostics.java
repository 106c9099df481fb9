/*
 * Immutable Gson payload of four device strings, each written under the snake_case key in its
 * SerializedName.
 */
package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * Device details sent with the login and every upload.
 */
public class Diagnostics {

    @SerializedName("app_version")
    private final String appVersion;
    @SerializedName("os_version")
    private final String osVersion;
    @SerializedName("device_model")
    private final String deviceModel;
    @SerializedName("timezone")
    private final String timezone;

    /**
     * Arguments are stored unchanged; this timezone is separate from any timezone field of a
     * request that contains the object.
     */
    public Diagnostics(String appVersion, String osVersion, String deviceModel, String timezone) {
        this.appVersion = appVersion;
        this.osVersion = osVersion;
        this.deviceModel = deviceModel;
        this.timezone = timezone;
    }
}
