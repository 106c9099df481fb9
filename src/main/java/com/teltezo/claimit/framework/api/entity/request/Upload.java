/*
 * Top-level body of a sync upload: Gson turns it into one JSON object carrying the token, client
 * time, data version, diagnostics, stages, tasks and dynamic variables. With only a constructor
 * and no accessors, its contents are fixed at creation and read solely through serialization.
 */
package com.teltezo.claimit.framework.api.entity.request;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Upload {

    /**
     * The field dateVersion is written under the key "data_version".
     */
    @SerializedName("data_version")
    private int dateVersion;

    @SerializedName("access_token")
    private String accessToken;

    @SerializedName("current_time")
    private String currentTime;

    @SerializedName("diagnostics")
    private Diagnostics mDiagnostics;

    @SerializedName("tasks")
    private List<TaskRequest> mTaskRequestList;

    @SerializedName("stages")
    private List<StageRequest> mStageRequestList;

    @SerializedName("dynamic_variables")
    private List<DynamicTagModel> mDynamicVariables;

    @SerializedName("request_from")
    private String requestFrom;

    /**
     * Parameters run time, token, version, stages, tasks, diagnostics, variables, source, which
     * differs from the field order, so positional callers must follow this list.
     */
    public Upload(String currentTime, String accessToken, int dateVersion, List<StageRequest> mStageRequestList, List<TaskRequest> mTaskRequestList, Diagnostics mDiagnostics, List<DynamicTagModel> mDynamicVariables, String requestFrom) {
        this.currentTime = currentTime;
        this.accessToken = accessToken;
        this.dateVersion = dateVersion;
        this.mStageRequestList = mStageRequestList;
        this.mTaskRequestList = mTaskRequestList;
        this.mDiagnostics = mDiagnostics;
        this.mDynamicVariables = mDynamicVariables;
        this.requestFrom = requestFrom;
    }
}
