/*
 * Gson request body with seven final fields, each written under the JSON key in its
 * SerializedName, so renaming a Java field leaves the wire format unchanged.
 */
package com.teltezo.claimit.framework.api;

import com.google.gson.annotations.SerializedName;
import com.teltezo.claimit.framework.api.entity.request.Diagnostics;

/**
 * JSON body of setPassword: the participant's credentials, device and time-zone details.
 */
public class LoginRequest {

    @SerializedName("participantID")
    private final String participantID;
    @SerializedName("password")
    private final String password;
    @SerializedName("device_token")
    private final String deviceToken;
    @SerializedName("type")
    private final String type;
    @SerializedName("timezone")
    private final String timezone;
    /**
     * Sent under "last_login" even though the Java name differs; the key is what the server sees.
     */
    @SerializedName("last_login")
    private final String lastLoginForInactivity;
    @SerializedName("diagnostics")
    private final Diagnostics diagnostics;

    /**
     * Values are stored as given; under Gson's default settings, null ones are left out of the
     * JSON.
     */
    public LoginRequest(String participantID, String password, String deviceToken, String type,
                        String timezone, String lastLoginForInactivity, Diagnostics diagnostics) {
        this.participantID = participantID;
        this.password = password;
        this.deviceToken = deviceToken;
        this.type = type;
        this.timezone = timezone;
        this.lastLoginForInactivity = lastLoginForInactivity;
        this.diagnostics = diagnostics;
    }
}
