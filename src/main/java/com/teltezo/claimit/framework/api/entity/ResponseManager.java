/*
 * Immutable pair of strings, a sync value and a lab response, set once in the constructor and only
 * read afterwards.
 */
package com.teltezo.claimit.framework.api.entity;

public class ResponseManager {
    private final String sync;
    private final String labResponse;

    public ResponseManager(String sync, String labResponse) {
        this.sync = sync;
        this.labResponse = labResponse;
    }

    public String getSync() {
        return sync;
    }

    public String getLabResponse() {
        return labResponse;
    }

}
