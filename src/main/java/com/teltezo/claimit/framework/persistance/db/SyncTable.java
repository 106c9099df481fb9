/*
 * Holds one queued sync record: the task id it belongs to, the post body as a string, whether it
 * has been sent, and an integer id assigned on insert. SyncTable_Table reads and writes these
 * public fields directly.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.rx2.structure.BaseRXModel;

public class SyncTable extends BaseRXModel{

    public int id;
    public long taskID;
    public String postData;
    /**
     * Stored as 1 or 0; false unless set.
     */
    public boolean isSync;

    public SyncTable() {
    }

    public SyncTable(long taskID, String postData, boolean isSync) {
        this.taskID = taskID;
        this.postData = postData;
        this.isSync = isSync;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public long getTaskID() {
        return taskID;
    }

    public void setTaskID(int taskID) {
        this.taskID = taskID;
    }

    public String getPostData() {
        return postData;
    }

    public void setPostData(String postData) {
        this.postData = postData;
    }

    public boolean isSync() {
        return isSync;
    }

    public void setSync(boolean sync) {
        isSync = sync;
    }
}
