package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * One stage from the sync response; stageDetails is a JSON-encoded StageDetails string.
 */
public class StageResponse {

    /**
     * A flag sent as a number.
     */
    @SerializedName("active")
    private int active;
    @SerializedName("name")
    private String name;
    /**
     * Holds JSON as a string, so it needs a second parse into StageDetails.
     */
    @SerializedName("stageDetails")
    private String stageDetails;

    public int getActive() {
        return active;
    }

    public String getName() {
        return name;
    }

    public String getStageDetails() {
        return stageDetails;
    }
}
