/*
 * Read-only model that Gson fills from the consent-document JSON. Fields without @SerializedName
 * take their JSON key from the field name. There are no setters, so an instance's values come only
 * from deserialization.
 */
package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.annotations.SerializedName;

/**
 * One signed or pending consent document from getIcfFile.
 */
public class DocumentContainer {

    private String label;
    private String content;
    private String name;
    /**
     * A primitive, so a missing key leaves 0 rather than null; the same holds for the id and
     * taskID fields.
     */
    private int version;
    @SerializedName("trial_documents_versions_id")
    private int trialDocumentsVersionsId;
    private String file;
    /**
     * Mapped through the lowercase names on Status. A value that matches none of them leaves this
     * field null, so check for null before switching on it.
     */
    private Status status;
    @SerializedName("signed_date")
    private String signedDate;
    @SerializedName("updated_date")
    private String updatedDate;
    /**
     * Annotated with the field's own name, so a rename of the field in Java keeps the camel-case
     * JSON key.
     */
    @SerializedName("taskID")
    private long taskID;
    @SerializedName("taskDetails")
    private String taskDetails;

    public String getLabel() {
        return label;
    }

    public String getContent() {
        return content;
    }

    public String getName() {
        return name;
    }

    public int getVersion() {
        return version;
    }

    public int getTrialDocumentsVersionsId() {
        return trialDocumentsVersionsId;
    }

    public String getFile() {
        return file;
    }

    public Status getStatus() {
        return status;
    }

    public String getSignedDate() {
        return signedDate;
    }

    public String getUpdatedDate() {
        return updatedDate;
    }

    public long getTaskID() {
        return taskID;
    }

    public String getTaskDetails() {
        return taskDetails;
    }

    /**
     * Document state; JSON uses the lowercase names.
     */
    public enum Status {
        @SerializedName("incomplete")
        INCOMPLETE,
        @SerializedName("complete")
        COMPLETE,
        @SerializedName("rejected")
        REJECTED,
        @SerializedName("expired")
        EXPIRED
    }
}
