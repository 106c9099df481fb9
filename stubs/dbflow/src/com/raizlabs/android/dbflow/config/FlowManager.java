/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.InstanceAdapter;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

/**
 * Starts the databases and finds the database and adapter of a table. The databases come from
 * the project's com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder.
 */
public final class FlowManager {

    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";

    private static FlowConfig config;
    private static DatabaseHolder holder;

    private FlowManager() {
    }

    /**
     * Loads the database holder and applies each database's settings; a second call (a new
     * Application) closes the databases of the first and starts again.
     */
    public static synchronized void init(FlowConfig flowConfig) {
        if (holder != null) {
            for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
                database.close();
            }
        }
        config = flowConfig;
        try {
            holder = (DatabaseHolder) Class.forName(HOLDER_CLASS).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot load " + HOLDER_CLASS, e);
        }
        for (DatabaseDefinition database : holder.getDatabaseDefinitions()) {
            database.setDatabaseConfig(flowConfig.getDatabaseConfig(database.getAssociatedDatabaseClassFile()));
        }
    }

    public static Context getContext() {
        if (config == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return config.getContext();
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = getHolder().getDatabase(databaseClass);
        // DBFlow throws InvalidDBConfiguration here; this stub throws IllegalArgumentException.
        if (database == null) {
            throw new IllegalArgumentException("No database " + databaseClass.getName());
        }
        return database;
    }

    public static <T> InstanceAdapter<T> getInstanceAdapter(Class<T> modelClass) {
        return getModelAdapter(modelClass);
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> modelClass) {
        return getDatabaseForTable(modelClass).getModelAdapterForTable(modelClass);
    }

    public static DatabaseWrapper getWritableDatabaseForTable(Class<?> table) {
        return getDatabaseForTable(table).getWritableDatabase();
    }

    private static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = getHolder().getDatabaseForTable(table);
        // Here too IllegalArgumentException, where DBFlow throws InvalidDBConfiguration.
        if (database == null) {
            throw new IllegalArgumentException("No table registered for " + table.getName());
        }
        return database;
    }

    private static synchronized DatabaseHolder getHolder() {
        if (holder == null) {
            throw new IllegalStateException("FlowManager.init was not called");
        }
        return holder;
    }
}
