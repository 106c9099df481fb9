/*
 * Holds one stored questionnaire answer set: its date, a type string, the owning task id, the
 * responses as a single string, an integer id the table assigns on insert, and a nullable sync
 * flag. QuestionnaireResult_Table reads and writes these public fields directly, not through the
 * accessors.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

import org.joda.time.LocalDate;

public class QuestionnaireResult extends BaseRXModel {

    public int id;

    public LocalDate date;
    public String type;
    public long taskID;
    public String responses;

    public Boolean synced;

    public QuestionnaireResult() {
    }

    /**
     * Leaves id at 0 and synced null; a null synced is saved as 0.
     */
    public QuestionnaireResult(LocalDate date, String type, String responses, long taskID) {
        this.date = date;
        this.type = type;
        this.taskID = taskID;
        this.responses = responses;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public LocalDate getDate() {
        return date;
    }

    public String getType() {
        return type;
    }

    public String getResponses() {
        return responses;
    }

    public void setResponses(String responses) {
        this.responses = responses;
    }

    public void setSynced(Boolean synced) {
        this.synced = synced;
    }

    public Boolean isSynced() {
        return synced;
    }
}
