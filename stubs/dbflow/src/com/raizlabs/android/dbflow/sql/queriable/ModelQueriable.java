/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.queriable;

import java.util.List;

/**
 * A query that returns rows of one model class.
 */
public interface ModelQueriable<T> {

    Class<T> getTable();

    /**
     * The first row, or null when there is none.
     */
    T querySingle();

    /**
     * All rows; empty when there are none.
     */
    List<T> queryList();
}
