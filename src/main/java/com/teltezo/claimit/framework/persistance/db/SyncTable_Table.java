/*
 * Maps SyncTable objects to the SyncTable SQLite table for DBFlow. It gives the query column
 * properties, the SQL for create, insert, update and delete, and the code that binds fields to
 * statements and reads them back from a cursor. No type converters are involved: the boolean
 * isSync is written directly as 1 or 0. Rows are keyed by the auto-increment id, which SQLite
 * assigns on insert and updateAutoIncrement copies back into the model.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

public final class SyncTable_Table extends ModelAdapter<SyncTable> {
  public static final Property<Integer> id = new Property<Integer>(SyncTable.class, "id");

  public static final Property<Long> taskID = new Property<Long>(SyncTable.class, "taskID");

  public static final Property<String> postData = new Property<String>(SyncTable.class, "postData");

  /**
   * Typed Boolean for queries, though the column holds the integers 1 and 0.
   */
  public static final Property<Boolean> isSync = new Property<Boolean>(SyncTable.class, "isSync");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,taskID,postData,isSync};

  public SyncTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<SyncTable> getModelClass() {
    return SyncTable.class;
  }

  @Override
  public final SyncTable newInstance() {
    return new SyncTable();
  }

  /**
   * Update clashes replace the clashing row; insert clashes (next method) are dropped, keeping the
   * existing row.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  @SuppressWarnings({"unchecked", "DuplicateBranchesInSwitch"})
  public final Property getProperty(String columnName) {
    // Both isSync and `isSync` match after quoting; names are case-sensitive, and unknown ones
    // throw.
    String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`taskID`": {
        return taskID;
      }
      case "`postData`": {
        return postData;
      }
      case "`isSync`": {
        return isSync;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Copies the id SQLite assigned after an insert into the model so later updates and deletes
   * target that row.
   */
  @Override
  public final void updateAutoIncrement(SyncTable model, Number id) {
    model.id = id.intValue(); 
  }

  @Override
  public final Number getAutoIncrementingId(SyncTable model) {
    return model.id;
  }

  @Override
  public final ModelSaver<SyncTable> createSingleModelSaver() {
    return new AutoIncrementModelSaver<>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `SyncTable`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `taskID` INTEGER, `postData` TEXT, `isSync` INTEGER)";
  }

  /**
   * No id column, so SQLite assigns it; bindToInsertStatement with start 0 fills placeholders 1 to
   * 3.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `SyncTable`(`taskID`,`postData`,`isSync`) VALUES (?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `SyncTable`(`id`,`taskID`,`postData`,`isSync`) VALUES (?,?,?,?)";
  }

  /**
   * id is bound at 1 as the new value and at 5 in the WHERE, so the row keeps its id.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `SyncTable` SET `id`=?,`taskID`=?,`postData`=?,`isSync`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `SyncTable` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`SyncTable`";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues, SyncTable model) {
    contentValues.put("`taskID`", model.taskID);
    contentValues.put("`postData`", model.postData);
    contentValues.put("`isSync`", model.isSync ? 1 : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, SyncTable model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, SyncTable model,
      int start) {
    statement.bindLong(1 + start, model.taskID);
    statement.bindStringOrNull(2 + start, model.postData);
    // start shifts indices: 0 puts taskID at 1 and isSync at 3; bindToStatement passes 1, so they
    // land at 2 to 4 after id.
    statement.bindLong(3 + start, model.isSync ? 1 : 0);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, SyncTable model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, SyncTable model) {
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.taskID);
    statement.bindStringOrNull(3, model.postData);
    statement.bindLong(4, model.isSync ? 1 : 0);
    statement.bindLong(5, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, SyncTable model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, SyncTable model) {
    // Missing columns fall back to the cursor's defaults, and a missing or NULL isSync reads as
    // false.
    model.id = cursor.getIntOrDefault("id");
    model.taskID = cursor.getLongOrDefault("taskID");
    model.postData = cursor.getStringOrDefault("postData");
    int index_isSync = cursor.getColumnIndex("isSync");
    if (index_isSync != -1 && !cursor.isNull(index_isSync)) {
      model.isSync = cursor.getBoolean(index_isSync);
    } else {
      model.isSync = false;
    }
  }

  @Override
  public final boolean exists(SyncTable model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never saved, so no query is run.
    return model.id > 0 && SQLite.selectCountOf()
    .from(SyncTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(SyncTable model) {
    // Matches on id only; exists uses it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
