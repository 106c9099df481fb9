/*
 * Holds one dynamic variable for upload: a tag name and question ID with no setters, plus a value
 * and task ID that can be changed. Upload carries a list of these under "dynamic_variables", and
 * with no annotations Gson writes each field under its own name.
 */
package com.teltezo.claimit.framework.api.entity.request;

public class DynamicTagModel {

    private String dynamicTag;

    private long questionID;

    private String value;

    private long taskID;

    /**
     * The arguments run tag, value, task, question, which is not the field order, so positional
     * callers must follow this signature.
     */
    public DynamicTagModel(String dynamicTag, String value, long taskID, long questionID) {
        this.dynamicTag = dynamicTag;
        this.value = value;
        this.taskID = taskID;
        this.questionID = questionID;
    }

    public String getDynamicTag() {
        return dynamicTag;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public long getQuestionID() {
        return questionID;
    }
}
