/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;

/**
 * One SQLite database: its tables' adapters, its migrations and the open connection. The file is
 * named after the configured name (default: the database class's simple name) plus ".db".
 */
public abstract class DatabaseDefinition {

    private final Map<Class<?>, ModelAdapter<?>> modelAdapters = new LinkedHashMap<>();
    private final Map<Integer, List<BaseMigration>> migrations = new TreeMap<>();
    private DatabaseConfig databaseConfig;
    private SQLiteOpenHelper openHelper;

    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        modelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    protected void addMigration(int version, BaseMigration migration) {
        List<BaseMigration> list = migrations.get(version);
        if (list == null) {
            list = new ArrayList<>();
            migrations.put(version, list);
        }
        list.add(migration);
    }

    @SuppressWarnings("unchecked")
    <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) modelAdapters.get(table);
    }

    void setDatabaseConfig(DatabaseConfig databaseConfig) {
        this.databaseConfig = databaseConfig;
    }

    private String getDatabaseFileName() {
        String name = databaseConfig != null && databaseConfig.getDatabaseName() != null
                ? databaseConfig.getDatabaseName() : getAssociatedDatabaseClassFile().getSimpleName();
        return name + ".db";
    }

    public synchronized DatabaseWrapper getWritableDatabase() {
        if (openHelper == null) {
            openHelper = new OpenHelper();
        }
        return new DatabaseWrapper(openHelper.getWritableDatabase());
    }

    /**
     * Deletes the database file and opens a new, empty one with every table created.
     */
    public synchronized void reset() {
        close();
        FlowManager.getContext().deleteDatabase(getDatabaseFileName());
        getWritableDatabase();
    }

    synchronized void close() {
        if (openHelper != null) {
            openHelper.close();
            openHelper = null;
        }
    }

    private void createTables(DatabaseWrapper database) {
        for (ModelAdapter<?> adapter : modelAdapters.values()) {
            database.execSQL(adapter.getCreationQuery());
        }
    }

    /**
     * Runs the migrations of each version v with fromVersion &lt; v &lt;= toVersion, ascending.
     */
    private void migrate(DatabaseWrapper database, int fromVersion, int toVersion) {
        for (Map.Entry<Integer, List<BaseMigration>> entry : migrations.entrySet()) {
            if (entry.getKey() > fromVersion && entry.getKey() <= toVersion) {
                for (BaseMigration migration : entry.getValue()) {
                    // Only migrate is called; DBFlow also calls onPreMigrate before it and
                    // onPostMigrate after.
                    migration.migrate(database);
                }
            }
        }
    }

    /**
     * Creates the tables on a new file; on an upgrade adds missing tables and runs the
     * migrations between the two versions.
     */
    private final class OpenHelper extends SQLiteOpenHelper {

        OpenHelper() {
            super(FlowManager.getContext(), getDatabaseFileName(), null, getDatabaseVersion());
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            createTables(database);
            migrate(database, -1, 0);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            DatabaseWrapper database = new DatabaseWrapper(db);
            createTables(database);
            migrate(database, oldVersion, newVersion);
        }
    }
}
