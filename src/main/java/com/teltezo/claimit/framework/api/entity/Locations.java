/*
 * Gson model for one location: location_title and location_address come from snake_case keys,
 * while id maps by its field name and can also be assigned later through setId.
 */
package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

public class Locations {
    @SerializedName("location_title")
    private String locationTitle;
    @SerializedName("location_address")
    private String locationAddress;
    private String id;

    public Locations() {

    }

    public String getId() {
        return id;
    }

    public String getLocationTitle() {
        return locationTitle;
    }

    public String getLocationAddress() {
        return locationAddress;
    }

    public void setId(String id) {
        this.id = id;
    }
}
