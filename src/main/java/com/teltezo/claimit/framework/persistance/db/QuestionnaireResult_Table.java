/*
 * Maps QuestionnaireResult objects to the QuestionnaireResult SQLite table for DBFlow. It supplies
 * the column properties used in queries and the SQL text for create, insert, update and delete. It
 * also binds model fields to those statements and reads them back from a cursor. Dates pass
 * through LocalDateConverter as text, and the Boolean sync flag goes through the BooleanConverter
 * registered with the database holder, so both converters must be set in the constructor before
 * any bind or load. Rows are keyed by the auto-increment id, which the insert path leaves to
 * SQLite and then writes back into the model.
 */
package com.teltezo.claimit.framework.persistance.db;

import android.content.ContentValues;

import com.raizlabs.android.dbflow.annotation.ConflictAction;
import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.BooleanConverter;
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
import com.teltezo.claimit.framework.persistance.db.converters.LocalDateConverter;

import org.joda.time.LocalDate;

public final class QuestionnaireResult_Table extends ModelAdapter<QuestionnaireResult> {
  /**
   * Column handles for typed queries; the columns Date, Type and Responses are capitalised, unlike
   * the model fields, so raw SQL must use these names.
   */
  public static final Property<Integer> id = new Property<Integer>(QuestionnaireResult.class, "id");

  /**
   * Typed as String in the database and LocalDate in the model; the getter finds this table's
   * adapter through FlowManager when called, because a static field cannot reach the instance
   * converter directly.
   */
  public static final TypeConvertedProperty<String, LocalDate> Date = new TypeConvertedProperty<String, LocalDate>(QuestionnaireResult.class, "Date",
      true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          QuestionnaireResult_Table adapter = (QuestionnaireResult_Table)
              FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterLocalDateConverter;
        }
      });

  public static final Property<String> Type = new Property<String>(QuestionnaireResult.class, "Type");

  public static final Property<Long> taskID = new Property<Long>(QuestionnaireResult.class, "taskID");

  public static final Property<String> Responses = new Property<String>(QuestionnaireResult.class, "Responses");

  /**
   * Stored as an integer and read as Boolean through the holder's shared Boolean converter,
   * fetched the same way as for Date.
   */
  public static final TypeConvertedProperty<Integer, Boolean> Synced = new TypeConvertedProperty<Integer, Boolean>(QuestionnaireResult.class, "Synced",
      true, new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(Class<?> modelClass) {
          QuestionnaireResult_Table adapter = (QuestionnaireResult_Table)
              FlowManager.getInstanceAdapter(modelClass);
          return adapter.global_typeConverterBooleanConverter;
        }
      });

  /**
   * Order matches the column order of the creation query and the compiled insert.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,Date,Type,taskID,Responses,Synced};

  /**
   * Own instance, created in the constructor rather than taken from the holder.
   */
  private final LocalDateConverter typeConverterLocalDateConverter;

  private final BooleanConverter global_typeConverterBooleanConverter;

  public QuestionnaireResult_Table(DatabaseHolder holder, DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
    typeConverterLocalDateConverter = new LocalDateConverter();
    // Taken from the holder's registry for Boolean, so tables sharing that holder share the
    // converter; the cast throws if a different converter type is registered there.
    global_typeConverterBooleanConverter = (BooleanConverter) holder.getTypeConverterForClass(Boolean.class);
  }

  @Override
  public final Class<QuestionnaireResult> getModelClass() {
    return QuestionnaireResult.class;
  }

  @Override
  public final QuestionnaireResult newInstance() {
    return new QuestionnaireResult();
  }

  /**
   * On update, a constraint clash replaces the clashing row; on insert (next method), a clash
   * keeps the existing row and inserts nothing.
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
    // Wraps the name in backticks when not already quoted, so both Date and `Date` match below;
    // matching stays case-sensitive, and an unknown name throws.
    String quoted = QueryBuilder.quoteIfNeeded(columnName);
    switch (quoted) {
      case "`id`": {
        return id;
      }
      case "`Date`": {
        return Date;
      }
      case "`Type`": {
        return Type;
      }
      case "`taskID`": {
        return taskID;
      }
      case "`Responses`": {
        return Responses;
      }
      case "`Synced`": {
        return Synced;
      }
      default:
      throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
    }
  }

  /**
   * Called after an insert to copy the row id SQLite assigned back into the model, so later
   * updates and deletes find the row.
   */
  @Override
  public final void updateAutoIncrement(QuestionnaireResult model, Number id) {
    model.id = id.intValue(); 
  }

  @Override
  public final Number getAutoIncrementingId(QuestionnaireResult model) {
    return model.id;
  }

  /**
   * Saver that inserts without an id and then records the new id through updateAutoIncrement.
   */
  @Override
  public final ModelSaver<QuestionnaireResult> createSingleModelSaver() {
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
    return "CREATE TABLE IF NOT EXISTS `QuestionnaireResult`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `Date` TEXT, `Type` TEXT, `taskID` INTEGER, `Responses` TEXT, `Synced` INTEGER)";
  }

  /**
   * Leaves out id so SQLite assigns it; bindToInsertStatement with start 0 fills placeholders 1 to
   * 5.
   */
  @Override
  public final String getInsertStatementQuery() {
    return "INSERT OR IGNORE INTO `QuestionnaireResult`(`Date`,`Type`,`taskID`,`Responses`,`Synced`) VALUES (?,?,?,?,?)";
  }

  /**
   * Includes id; filled by bindToStatement, which binds id at 1 and the other five values at 2 to
   * 6.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `QuestionnaireResult`(`id`,`Date`,`Type`,`taskID`,`Responses`,`Synced`) VALUES (?,?,?,?,?,?)";
  }

  /**
   * Seven placeholders: id is bound both as the new value at 1 and in the WHERE at 7, so the row
   * keeps its id.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `QuestionnaireResult` SET `id`=?,`Date`=?,`Type`=?,`taskID`=?,`Responses`=?,`Synced`=? WHERE `id`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `QuestionnaireResult` WHERE `id`=?";
  }

  @Override
  public final String getTableName() {
    return "`QuestionnaireResult`";
  }

  @Override
  public final void bindToInsertValues(ContentValues contentValues,
      QuestionnaireResult model) {
    // A null date becomes a null column rather than going through the converter.
    contentValues.put("`Date`", model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    contentValues.put("`Type`", model.type);
    contentValues.put("`taskID`", model.taskID);
    contentValues.put("`Responses`", model.responses);
    // A null sync flag is written as 0, so after a reload a null and a false flag look alike.
    Integer synced = model.synced != null ? global_typeConverterBooleanConverter.getDBValue(model.synced) : null;
    contentValues.put("`Synced`", synced != null ? synced : 0);
  }

  @Override
  public final void bindToContentValues(ContentValues values, QuestionnaireResult model) {
    values.put("`id`", model.id);
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement,
      QuestionnaireResult model, int start) {
    // start shifts every index: with start 0, date goes to 1 and synced to 5; with start 1 (from
    // bindToStatement), date goes to 2 and synced to 6.
    statement.bindStringOrNull(1 + start, model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    statement.bindStringOrNull(2 + start, model.type);
    statement.bindLong(3 + start, model.taskID);
    statement.bindStringOrNull(4 + start, model.responses);
    Integer synced;
    if (model.synced != null) {
      synced = global_typeConverterBooleanConverter.getDBValue(model.synced);
    } else {
      synced = null;
    }
    // Same rule as bindToInsertValues: a missing flag is bound as 0, not NULL.
    if (synced != null) {
      statement.bindNumber(5 + start, synced);
    } else {
      statement.bindLong(5 + start, 0);
    }
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, QuestionnaireResult model) {
    statement.bindLong(1, model.id);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement,
      QuestionnaireResult model) {
    // Index 1 sets id, indexes 2 to 6 the data, and index 7 the WHERE key; keep this in step with
    // getUpdateStatementQuery.
    statement.bindLong(1, model.id);
    statement.bindStringOrNull(2, model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    statement.bindStringOrNull(3, model.type);
    statement.bindLong(4, model.taskID);
    statement.bindStringOrNull(5, model.responses);
    Integer synced;
    if (model.synced != null) {
      synced = global_typeConverterBooleanConverter.getDBValue(model.synced);
    } else {
      synced = null;
    }
    if (synced != null) {
      statement.bindNumber(6, synced);
    } else {
      statement.bindLong(6, 0);
    }
    statement.bindLong(7, model.id);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, QuestionnaireResult model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, QuestionnaireResult model) {
    // Columns missing from the cursor get the cursor's default instead of failing, so partial
    // projections still load.
    model.id = cursor.getIntOrDefault("id");
    int index_Date = cursor.getColumnIndex("Date");
    if (index_Date != -1 && !cursor.isNull(index_Date)) {
      model.date = typeConverterLocalDateConverter.getModelValue(cursor.getString(index_Date));
    } else {
      // A missing or NULL date is still passed to the converter, so its result for null decides
      // the model value.
      model.date = typeConverterLocalDateConverter.getModelValue(null);
    }
    model.type = cursor.getStringOrDefault("Type");
    model.taskID = cursor.getLongOrDefault("taskID");
    model.responses = cursor.getStringOrDefault("Responses");
    int index_Synced = cursor.getColumnIndex("Synced");
    if (index_Synced != -1 && !cursor.isNull(index_Synced)) {
      model.synced = global_typeConverterBooleanConverter.getModelValue(cursor.getInt(index_Synced));
    } else {
      // A missing or NULL Synced column is read as the converter's value for 0, the same as a
      // stored 0.
      model.synced = global_typeConverterBooleanConverter.getModelValue(0);
    }
  }

  @Override
  public final boolean exists(QuestionnaireResult model, DatabaseWrapper wrapper) {
    // An id of 0 or less means the model was never saved, so the count query is skipped and false
    // is returned.
    return model.id > 0 && SQLite.selectCountOf()
    .from(QuestionnaireResult.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(QuestionnaireResult model) {
    // Primary-key match on id alone; exists uses it.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }
}
