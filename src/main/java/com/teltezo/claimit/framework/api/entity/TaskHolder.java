/*
 * Mutable pairing of a task ID with a Joda DateTime timestamp; both are set in the constructor,
 * can be replaced through setters, and are stored as given.
 */
package com.teltezo.claimit.framework.api.entity;

import org.joda.time.DateTime;

public class TaskHolder {
    private long taskID;
    private DateTime timestamp;

    public TaskHolder(long taskID, DateTime timestamp) {
        this.taskID = taskID;
        this.timestamp = timestamp;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public DateTime getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(DateTime timestamp) {
        this.timestamp = timestamp;
    }
}
