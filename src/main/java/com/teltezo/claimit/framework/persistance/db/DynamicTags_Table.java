/*
 * Maps the DynamicTags model to the `DynamicTags` SQLite table for DBFlow. Static Property objects
 * name the six columns for query building. The bind methods copy model fields into statement slots
 * or ContentValues in the column order of the matching SQL string, and loadFromCursor copies a row
 * back into a model. `id` is the autoincrementing key: the plain insert path leaves it out so
 * SQLite assigns it, and updateAutoIncrement writes the new value back. The Timestamp column
 * passes through the adapter's DateTimeConverter both ways, and inserts and updates resolve
 * conflicts with REPLACE.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.OperatorGroup;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.property.IProperty;
import com.raizlabs.android.dbflow.sql.language.property.Property;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;
import com.raizlabs.android.dbflow.sql.saveable.AutoIncrementModelSaver;
import com.raizlabs.android.dbflow.sql.saveable.ModelSaver;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.teltezo.claimit.framework.persistance.db.converters.DateTimeConverter;

import org.joda.time.DateTime;

public final class DynamicTags_Table extends ModelAdapter<DynamicTags> {
  /**
   * The converter getter runs lazily. It fetches the adapter FlowManager holds for the model class
   * and uses that adapter's converter, so the static field works only once the database and its
   * adapters are registered.
   */
  public static final TypeConvertedProperty<Long, DateTime> Timestamp =
      new TypeConvertedProperty<Long, DateTime>(DynamicTags.class, "Timestamp", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((DynamicTags_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
      }
    });

  public static final Property<String> dynamicVariable = new Property<String>(DynamicTags.class, "dynamicVariable");

  public static final Property<Integer> id = new Property<Integer>(DynamicTags.class, "id");

  public static final Property<String> value = new Property<String>(DynamicTags.class, "value");

  public static final Property<Long> taskID = new Property<Long>(DynamicTags.class, "taskID");

  public static final Property<Long> questionID = new Property<Long>(DynamicTags.class, "questionID");

  /**
   * This order is the table's column order in the creation and compiled insert queries; keep them
   * in step when adding a column.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{Timestamp,dynamicVariable,id,value,taskID,questionID};

  /**
   * This single converter serves every bind and load here, and the static Timestamp property
   * reaches it as well.
   */
  private final DateTimeConverter typeConverterDateTimeConverter = new DateTimeConverter();

  public DynamicTags_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<DynamicTags> getModelClass() {
    return DynamicTags.class;
  }

  @Override
  public final DynamicTags newInstance() {
    return new DynamicTags();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    // With REPLACE, a row that clashes on a constraint is deleted and the new values are written
    // in its place.
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // Because `dynamicVariable` is unique, inserting a second model with the same variable removes
    // the older row instead of failing.
    return ConflictAction.REPLACE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded adds backticks when they are missing, so "value" and "`value`" reach the same
    // case. Matching is case-sensitive, so an unknown or differently cased name such as "Value"
    // throws.
    final String quoted = QueryBuilder.quoteIfNeeded(name);
    switch (quoted) {
      case "`Timestamp`": {
        return Timestamp;
      }
      case "`dynamicVariable`": {
        return dynamicVariable;
      }
      case "`id`": {
        return id;
      }
      case "`value`": {
        return value;
      }
      case "`taskID`": {
        return taskID;
      }
      case "`questionID`": {
        return questionID;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(DynamicTags model, Number id) {
    // Receives the row id SQLite returned after an insert, narrowed with intValue because the
    // field is an int.
    model.id = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(DynamicTags model) {
    return model.id;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "id";
  }

  @Override
  public final ModelSaver<DynamicTags> createSingleModelSaver() {
    // The saver relies on the three auto-increment methods above to read the key before saving and
    // to store the new key afterwards.
    return new AutoIncrementModelSaver<DynamicTags>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, DynamicTags model) {
    // A null timestamp is stored as NULL without calling the converter. `id` is left out so the
    // database picks it.
    values.put("`Timestamp`", model.timestamp != null ? typeConverterDateTimeConverter.getDBValue(model.timestamp) : null);
    values.put("`dynamicVariable`", model.dynamicVariable != null ? model.dynamicVariable : null);
    values.put("`value`", model.value != null ? model.value : null);
    values.put("`taskID`", model.taskID);
    values.put("`questionID`", model.questionID);
  }

  @Override
  public final void bindToContentValues(ContentValues values, DynamicTags model) {
    values.put("`id`", model.id);
    // Puts `id` first and then reuses the insert values, so this map holds all six columns.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, DynamicTags model, int start) {
    // Slots follow getInsertStatementQuery: with start 0, Timestamp is slot 1 and questionID slot
    // 5. A non-zero start shifts every slot when a caller binds leading slots first.
    statement.bindNumberOrNull(1 + start, model.timestamp != null ? typeConverterDateTimeConverter.getDBValue(model.timestamp) : null);
    statement.bindStringOrNull(2 + start, model.dynamicVariable != null ? model.dynamicVariable : null);
    statement.bindStringOrNull(3 + start, model.value != null ? model.value : null);
    statement.bindLong(4 + start, model.taskID);
    statement.bindLong(5 + start, model.questionID);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, DynamicTags model) {
    // Slots follow the compiled query's column order, with `id` in slot 3.
    statement.bindNumberOrNull(1, model.timestamp != null ? typeConverterDateTimeConverter.getDBValue(model.timestamp) : null);
    statement.bindStringOrNull(2, model.dynamicVariable != null ? model.dynamicVariable : null);
    statement.bindLong(3, model.id);
    statement.bindStringOrNull(4, model.value != null ? model.value : null);
    statement.bindLong(5, model.taskID);
    statement.bindLong(6, model.questionID);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, DynamicTags model) {
    // Slots 1 to 6 are the SET list in the update query's order and slot 7 is the WHERE `id`.
    // Slots 3 and 7 both take model.id, so the key never changes on update, and OR REPLACE removes
    // any other row whose `dynamicVariable` clashes.
    statement.bindNumberOrNull(1, model.timestamp != null ? typeConverterDateTimeConverter.getDBValue(model.timestamp) : null);
    statement.bindStringOrNull(2, model.dynamicVariable != null ? model.dynamicVariable : null);
    statement.bindLong(3, model.id);
    statement.bindStringOrNull(4, model.value != null ? model.value : null);
    statement.bindLong(5, model.taskID);
    statement.bindLong(6, model.questionID);
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, DynamicTags model) {
    // Binds the single placeholder of the delete query.
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, DynamicTags model) {
    // getColumnIndex returns -1 when the cursor lacks the column. Both that case and SQL NULL hand
    // null to the converter, and its result becomes the timestamp.
    int index_Timestamp = cursor.getColumnIndex("Timestamp");
    if(index_Timestamp != -1 && !cursor.isNull(index_Timestamp)) {
      model.timestamp = typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_Timestamp));
    } else {
      model.timestamp = typeConverterDateTimeConverter.getModelValue(null);
    }
    // The OrDefault reads fall back to the cursor default (null for strings, 0 for numbers) when a
    // column is missing or NULL, so partial projections load without throwing.
    model.dynamicVariable = cursor.getStringOrDefault("dynamicVariable");
    model.id = cursor.getIntOrDefault("id");
    model.value = cursor.getStringOrDefault("value");
    model.taskID = cursor.getLongOrDefault("taskID");
    model.questionID = cursor.getLongOrDefault("questionID");
  }

  @Override
  public final boolean exists(DynamicTags model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never saved, so the count query is skipped and false
    // is returned at once.
    return model.id > 0 && SQLite.selectCountOf()
    .from(DynamicTags.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  @Override
  public final OperatorGroup getPrimaryConditionClause(DynamicTags model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is `id` alone, so this clause matches at most one row.
    clause.and(id.eq(model.id));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // UNIQUE ON CONFLICT REPLACE keeps at most one row per non-NULL `dynamicVariable`; under
    // SQLite's UNIQUE rules, NULL values never clash.
    return "CREATE TABLE IF NOT EXISTS `DynamicTags`(`Timestamp` TEXT, `dynamicVariable` TEXT UNIQUE ON CONFLICT REPLACE, `id` INTEGER PRIMARY KEY AUTOINCREMENT, `value` TEXT, `taskID` INTEGER, `questionID` INTEGER)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has five placeholders without `id`; bindToInsertStatement fills them.
    return "INSERT OR REPLACE INTO `DynamicTags`(`Timestamp`,`dynamicVariable`,`value`,`taskID`,`questionID`) VALUES (?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has six placeholders including `id`; bindToStatement fills them when saving a model that
    // already carries a key.
    return "INSERT OR REPLACE INTO `DynamicTags`(`Timestamp`,`dynamicVariable`,`id`,`value`,`taskID`,`questionID`) VALUES (?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `DynamicTags` SET `Timestamp`=?,`dynamicVariable`=?,`id`=?,`value`=?,`taskID`=?,`questionID`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `DynamicTags` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`DynamicTags`";
  }
}
