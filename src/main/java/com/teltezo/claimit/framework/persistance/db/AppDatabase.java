/*
 * Declares the DBFlow database and the schema migrations that bring older installs up to VERSION.
 * On upgrade DBFlow runs each annotated migration whose version lies above the installed version
 * and at or below the new one, in version order. So an install at version 4 runs the version 5, 8
 * and 9 classes. Each migration only adds columns with ALTER TABLE, and existing rows hold NULL in
 * them.
 */
package com.teltezo.claimit.framework.persistance.db;

import com.raizlabs.android.dbflow.annotation.Database;
import com.raizlabs.android.dbflow.annotation.Migration;
import com.raizlabs.android.dbflow.sql.migration.BaseMigration;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;

@Database(version = AppDatabase.VERSION)
public class AppDatabase {

    /**
     * Raising this number is what triggers migrations on installed databases. A new migration
     * class needs a version above the previous value and no higher than this.
     */
    static final int VERSION = 10;

    private AppDatabase() {
    }

    /*
     * Migrations to database versions
     */
    @Migration(version = 3, priority = 1)
    public static class Migration3 extends BaseMigration {

        /**
         * SQLite rejects ADD COLUMN for a column that already exists, so these statements rely on
         * running once, when an upgrade crosses version 3.
         */
        @Override
        public void migrate(DatabaseWrapper database) {
            String column0 = "ALTER TABLE Task ADD COLUMN activeStartTime TEXT";
            String column1 = "ALTER TABLE Task ADD COLUMN activeEndTime TEXT";
            String column2 = "ALTER TABLE Task ADD COLUMN updateTime TEXT";

            database.execSQL(column0);
            database.execSQL(column1);
            database.execSQL(column2);
        }
    }

    @Migration(version = 4, priority = 1)
    public static class Migration4 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {

            // On Medication, endDate and currentlyTaking are added as TEXT and taskID as INTEGER;
            // the same migration also changes StageTask and Task.
            String endDate = "ALTER TABLE Medication ADD COLUMN endDate TEXT";
            String currentlyTaking = "ALTER TABLE Medication ADD COLUMN currentlyTaking TEXT";
            String taskID = "ALTER TABLE Medication ADD COLUMN taskID INTEGER";
            String stageCompleted = "ALTER TABLE StageTask ADD COLUMN stageCompleted INTEGER";

            database.execSQL(endDate);
            database.execSQL(currentlyTaking);
            database.execSQL(taskID);
            database.execSQL(stageCompleted);

            String timeTaskDetails = "ALTER TABLE Task ADD COLUMN timeTaskDetails TEXT";
            database.execSQL(timeTaskDetails);
        }
    }

    @Migration(version = 5, priority = 1)
    public static class Migration5 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {

            // StageTask and Task each receive the same INTEGER groupID and dependencyGroupID pair.
            String groupID = "ALTER TABLE StageTask ADD COLUMN groupID INTEGER";
            String dependencyGroupID = "ALTER TABLE StageTask ADD COLUMN dependencyGroupID INTEGER";

            database.execSQL(groupID);
            database.execSQL(dependencyGroupID);

            String groupIDTask = "ALTER TABLE Task ADD COLUMN groupID INTEGER";
            String dependencyGroupIDTask = "ALTER TABLE Task ADD COLUMN dependencyGroupID INTEGER";

            database.execSQL(groupIDTask);
            database.execSQL(dependencyGroupIDTask);

        }
    }

    @Migration(version = 8, priority = 1)
    public static class Migration8 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {

            String serverIdStage = "ALTER TABLE StageTask ADD COLUMN serverID INTEGER";
            String serverId = "ALTER TABLE Task ADD COLUMN serverID INTEGER";

            database.execSQL(serverIdStage);
            database.execSQL(serverId);

            // isUploaded and expired are INTEGER columns, NULL in rows written before this
            // upgrade.
            String taskUploaded = "ALTER TABLE Task ADD COLUMN isUploaded INTEGER";
            String stageTasks = "ALTER TABLE StageTask ADD COLUMN isUploaded INTEGER";
            String stageExpired = "ALTER TABLE StageTask ADD COLUMN expired INTEGER";

            database.execSQL(taskUploaded);
            database.execSQL(stageTasks);
            database.execSQL(stageExpired);

        }
    }

    @Migration(version = 9, priority = 1)
    public static class Migration9 extends BaseMigration {

        @Override
        public void migrate(DatabaseWrapper database) {
            // Allergies.endDate is INTEGER, unlike Medication.endDate, which version 4 adds as
            // TEXT.
            String allergyEndDate = "ALTER TABLE Allergies ADD COLUMN endDate INTEGER";
            database.execSQL(allergyEndDate);
        }
    }
}
