/*
 * Maps ConfigModel objects to the `ConfigModel` SQLite table for DBFlow. It names each column as a
 * typed Property, supplies the SQL for create, insert, update and delete, and binds model fields
 * into those statements or reads them back from a cursor. The id column is an autoincrement
 * primary key, so inserts can leave it out and the adapter copies the generated key back into the
 * model. Statement text and bind methods must keep the same column order, because parameters are
 * bound by position.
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

public final class ConfigModel_Table extends ModelAdapter<ConfigModel> {
  /**
   * Column handles used to build typed queries. getPrimaryConditionClause uses id, and
   * ALL_COLUMN_PROPERTIES lists all five in table order.
   */
  public static final Property<Integer> id = new Property<>(ConfigModel.class, "id");

  public static final Property<String> firstName = new Property<>(ConfigModel.class, "firstName");

  public static final Property<String> lastName = new Property<>(ConfigModel.class, "lastName");

  public static final Property<String> UUID = new Property<>(ConfigModel.class, "UUID");

  public static final Property<String> help = new Property<>(ConfigModel.class, "help");

  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,firstName,lastName,UUID,help};

  public ConfigModel_Table(DatabaseDefinition holder) {
    super(holder);
  }

  @Override
  public final Class<ConfigModel> getModelClass() {
    return ConfigModel.class;
  }

  @Override
  public final ConfigModel newInstance() {
    return new ConfigModel();
  }

  /**
   * REPLACE matches the UPDATE OR REPLACE text below, and IGNORE matches INSERT OR IGNORE. A
   * conflicting insert therefore leaves the existing row untouched instead of failing.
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
  public final Property getProperty(String name) {
    // The name is first put into backtick-quoted form, so the cases compare against quoted names.
    // Any other name throws IllegalArgumentException.
    final String prop = QueryBuilder.quoteIfNeeded(name);
    switch(prop) {
      case "`id`": {
        return id;
      }
      case "`firstName`": {
        return firstName;
      }
      case "`lastName`": {
        return lastName;
      }
      case "`UUID`": {
        return UUID;
      }
      case "`help`": {
        return help;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(ConfigModel model, Number id) {
    // Stores the key the database generated. intValue narrows it to the int field, so only keys up
    // to Integer.MAX_VALUE survive unchanged.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(ConfigModel model) {
    return model.id;
  }

  @Override
  public final ModelSaver<ConfigModel> createSingleModelSaver() {
    return new AutoIncrementModelSaver<ConfigModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, ConfigModel model) {
    // Leaves out id so the database assigns it. bindToContentValues puts id in front for writes
    // that carry the key.
    values.put("`firstName`", model.firstName);
    values.put("`lastName`", model.lastName);
    values.put("`UUID`", model.UUID);
    values.put("`help`", model.help);
  }

  @Override
  public final void bindToContentValues(ContentValues values, ConfigModel model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, ConfigModel model,
      int start) {
    // Positions are offset by start. With start 0 they fill the four placeholders of
    // getInsertStatementQuery. With start 1, as bindToStatement passes, they fill positions 2 to
    // 5, after id at position 1 in getCompiledStatementQuery.
    statement.bindStringOrNull(1 + start, model.firstName);
    statement.bindStringOrNull(2 + start, model.lastName);
    statement.bindStringOrNull(3 + start, model.UUID);
    statement.bindStringOrNull(4 + start, model.help);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, ConfigModel model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, ConfigModel model) {
    // The update text has six placeholders: positions 1 to 5 are the SET list and position 6 is
    // the WHERE key, so id is bound twice with the same value.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.firstName);
    statement.bindStringOrNull(3, model.lastName);
    statement.bindStringOrNull(4, model.UUID);
    statement.bindStringOrNull(5, model.help);
    statement.bindLong(6, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, ConfigModel model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, ConfigModel model) {
    // Columns are read by name, so their order does not matter here. A missing or null column
    // leaves a default value in the field.
    model.id = cursor.getIntOrDefault("id");
    model.firstName = cursor.getStringOrDefault("firstName");
    model.lastName = cursor.getStringOrDefault("lastName");
    model.UUID = cursor.getStringOrDefault("UUID");
    model.help = cursor.getStringOrDefault("help");
  }

  @Override
  public final boolean exists(ConfigModel model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never saved, so the count query is skipped and false
    // is returned without touching the database.
    return model.id > 0 && SQLite.selectCountOf()
    .from(ConfigModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(ConfigModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `ConfigModel`(`id`,`firstName`,`lastName`,`UUID`,`help`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `ConfigModel`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `firstName` TEXT, `lastName` TEXT, `UUID` TEXT, `help` TEXT)";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `ConfigModel` WHERE `id`=?";
  }

  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `ConfigModel`(`firstName`,`lastName`,`UUID`,`help`) VALUES (?,?,?,?)";
  }

  @Override
  public final String getTableName() {
    return "`ConfigModel`";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `ConfigModel` SET `id`=?,`firstName`=?,`lastName`=?,`UUID`=?,`help`=? WHERE `id`=?";
  }
}
