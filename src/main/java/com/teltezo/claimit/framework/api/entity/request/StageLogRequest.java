package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

/**
 * One queued stage-activity log, sent to storeActivity with the current access token: the
 * completed task, its stage and when it was completed.
 */
public class StageLogRequest {

    /**
     * Not set by the constructor. It stays null, and is left out of the JSON by default, until
     * setAccessToken is called.
     */
    @SerializedName("access_token")
    private String accessToken;

    /**
     * No annotation, so the JSON keys are the field names taskID and stageID. Renaming either
     * field changes what is sent.
     */
    private long taskID;

    private int stageID;

    @SerializedName("completed_date")
    private String completedDate;

    public StageLogRequest(long taskID, int stageID, String completedDate) {
        this.taskID = taskID;
        this.stageID = stageID;
        this.completedDate = completedDate;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }
}
