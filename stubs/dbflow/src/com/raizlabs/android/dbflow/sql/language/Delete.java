/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Deletes every row of tables.
 */
public class Delete {

    private Delete() {
    }

    public static void tables(Class<?>... tables) {
        for (Class<?> table : tables) {
            FlowManager.getWritableDatabaseForTable(table)
                    .execSQL("DELETE FROM " + FlowManager.getModelAdapter(table).getTableName());
        }
    }
}
