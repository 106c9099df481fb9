/*
 * Registers the app database's seven table adapters and its migration steps, each adapter added
 * with the holder passed in, and reports the class the database belongs to and its schema version.
 * The question-result adapter alone also receives the holder in its constructor.
 */
package com.raizlabs.android.dbflow.config;

import com.teltezo.claimit.framework.persistance.db.AppDatabase;
import com.teltezo.claimit.framework.persistance.db.ChangeInMedicationLog_Table;
import com.teltezo.claimit.framework.persistance.db.ConfigModel_Table;
import com.teltezo.claimit.framework.persistance.db.DynamicTags_Table;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel_Table;
import com.teltezo.claimit.framework.persistance.db.QuestionnaireResult_Table;
import com.teltezo.claimit.framework.persistance.db.SyncTable_Table;
import com.teltezo.claimit.framework.persistance.db.TaskTable_Table;

/**
 * Definition of {@link AppDatabase}: its table adapters and its migrations by version.
 */
public final class AppDatabase_Database extends DatabaseDefinition {
  public AppDatabase_Database(DatabaseHolder holder) {
    addModelAdapter(new TaskTable_Table(this), holder);
    addModelAdapter(new DynamicTags_Table(this), holder);
    addModelAdapter(new HealthCompliantModel_Table(this), holder);
    addModelAdapter(new QuestionnaireResult_Table(holder, this), holder);
    addModelAdapter(new SyncTable_Table(this), holder);
    addModelAdapter(new ConfigModel_Table(this), holder);
    addModelAdapter(new ChangeInMedicationLog_Table(this), holder);
    // Migrations are registered under versions 3, 4, 5, 8 and 9 only; no step is registered under
    // 6, 7 or 10.
    addMigration(3, new AppDatabase.Migration3());
    addMigration(4, new AppDatabase.Migration4());
    addMigration(5, new AppDatabase.Migration5());
    addMigration(8, new AppDatabase.Migration8());
    addMigration(9, new AppDatabase.Migration9());
  }

  @Override
  public final Class<?> getAssociatedDatabaseClassFile() {
    return AppDatabase.class;
  }

  @Override
  public final int getDatabaseVersion() {
    // Current schema version, 10, one above the highest version that has a migration registered
    // (9).
    return 10;
  }
}
