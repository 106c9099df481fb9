/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.annotation;

/**
 * Conflict clause an adapter declares for its inserts and updates.
 */
public enum ConflictAction {
    /**
     * Two actions only; DBFlow also has NONE, ROLLBACK, ABORT and FAIL.
     */
    REPLACE, IGNORE
}
