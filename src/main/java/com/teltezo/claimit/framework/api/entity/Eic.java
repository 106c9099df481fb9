/*
 * Serializable container for eight document sections, which Gson fills from keys such as
 * "Overview" and "DataUse". Each getter passes a fixed display label to its section's setTitle
 * before returning it, so the label comes from this class rather than from the JSON.
 */
package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Eic implements Serializable {
    @SerializedName("Overview")
    public EicDetail overview;
    @SerializedName("DataGathering")
    public EicDetail dataGathering;
    @SerializedName("Privacy")
    public EicDetail privacy;
    @SerializedName("DataUse")
    public EicDetail dataUse;
    @SerializedName("TimeCommitment")
    public EicDetail timeCommitment;
    @SerializedName("StudySurvey")
    public EicDetail studySurvey;
    @SerializedName("StudyTasks")
    public EicDetail studyTasks;
    @SerializedName("Withdrawing")
    public EicDetail withdrawing;

    public Eic() {

    }

    /**
     * The section must be present in the parsed data: a missing key leaves the field null, and the
     * setTitle call then throws a NullPointerException. The same holds for every getter below.
     */
    public EicDetail getOverview() {
        overview.setTitle("Overview");
        return overview;
    }

    public EicDetail getDataGathering() {
        dataGathering.setTitle("Data Gathering");
        return dataGathering;
    }

    public EicDetail getPrivacy() {
        privacy.setTitle("Privacy");
        return privacy;
    }

    public EicDetail getDataUse() {
        dataUse.setTitle("Data Use");
        return dataUse;
    }


    public EicDetail getTimeCommitment() {
        timeCommitment.setTitle("Time Commitment");
        return timeCommitment;
    }

    public EicDetail getStudySurvey() {
        studySurvey.setTitle("Study Survey");
        return studySurvey;
    }

    public EicDetail getStudyTasks() {
        studyTasks.setTitle("Study Tasks");
        return studyTasks;
    }

    public EicDetail getWithdrawing() {
        withdrawing.setTitle("Withdrawing");
        return withdrawing;
    }

}
