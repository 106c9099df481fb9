/*
 * DBFlow model for one stored dynamic variable: its name and value, the task and question it came
 * from, and a timestamp. BaseRXModel gives it RX-style save and load, and DatabaseHelper looks
 * rows up by dynamicVariable.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.Column;
import com.raizlabs.android.dbflow.annotation.PrimaryKey;
import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

import org.joda.time.DateTime;

public class DynamicTags extends BaseRXModel {

    /**
     * Assigned by the database on insert; stays 0 on a model not yet saved.
     */
    @PrimaryKey(autoincrement = true)
    public int id;

    @Column
    public DateTime timestamp;

    @Column
    public long taskID;

    @Column
    public long questionID;

    /**
     * Lookup key for DatabaseHelper.getDynamicTags. It is not declared unique, so several rows may
     * share a name.
     */
    @Column
    public String dynamicVariable;

    @Column
    public String value;

    public DateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }

    public String getDynamicVariable() {
        return dynamicVariable;
    }

    public void setDynamicVariable(String dynamicVariable) {
        this.dynamicVariable = dynamicVariable;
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

    public void setQuestionID(long questionID) {
        this.questionID = questionID;
    }
}
