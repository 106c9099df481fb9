/*
 * Maps HealthCompliantModel to the `HealthCompliantModel` SQLite table for DBFlow. Static Property
 * objects name the eight columns, the bind methods copy fields into statement slots or
 * ContentValues in each SQL string's column order, and loadFromCursor fills a model from a row.
 * autoID is the autoincrementing key: the plain insert path omits it, and updateAutoIncrement
 * stores the value SQLite assigns. The three DateTime columns share one DateTimeConverter, which
 * the static properties reach through the adapter FlowManager has registered. Inserts use IGNORE
 * on conflict, while updates use REPLACE.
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

public final class HealthCompliantModel_Table extends ModelAdapter<HealthCompliantModel> {
  public static final Property<Integer> autoID = new Property<Integer>(HealthCompliantModel.class, "autoID");

  public static final Property<Long> mID = new Property<Long>(HealthCompliantModel.class, "mID");

  public static final Property<Long> identifier = new Property<Long>(HealthCompliantModel.class, "identifier");

  public static final Property<String> complaintDescription = new Property<String>(HealthCompliantModel.class, "complaintDescription");

  public static final Property<Long> taskID = new Property<Long>(HealthCompliantModel.class, "taskID");

  /**
   * Each of the three DateTime properties fetches the registered adapter's converter when first
   * needed, so they resolve only after FlowManager has set up this database.
   */
  public static final TypeConvertedProperty<Long, DateTime> submittedOn =
      new TypeConvertedProperty<Long, DateTime>(HealthCompliantModel.class, "submittedOn", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((HealthCompliantModel_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
      }
    });

  public static final TypeConvertedProperty<Long, DateTime> updatedOn =
      new TypeConvertedProperty<Long, DateTime>(HealthCompliantModel.class, "updatedOn", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((HealthCompliantModel_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
      }
    });

  public static final TypeConvertedProperty<Long, DateTime> deletedAt =
      new TypeConvertedProperty<Long, DateTime>(HealthCompliantModel.class, "deletedAt", true,
      new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(Class<?> modelClass) {
        return ((HealthCompliantModel_Table)FlowManager.getInstanceAdapter(modelClass)).typeConverterDateTimeConverter;
      }
    });

  /**
   * Uses the same order as the creation and compiled insert queries, and bindToStatement and
   * bindToUpdateStatement depend on that order.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{autoID,mID,identifier,complaintDescription,taskID,submittedOn,updatedOn,deletedAt};

  /**
   * This single converter serves all three DateTime columns on binding, loading and property
   * lookup.
   */
  private final DateTimeConverter typeConverterDateTimeConverter = new DateTimeConverter();

  public HealthCompliantModel_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<HealthCompliantModel> getModelClass() {
    return HealthCompliantModel.class;
  }

  @Override
  public final HealthCompliantModel newInstance() {
    return new HealthCompliantModel();
  }

  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  @Override
  public final ConflictAction getInsertOnConflictAction() {
    // With IGNORE, an insert that breaks a constraint is dropped without error. The creation
    // query's only constraint is the autoID key, so this happens when a model is inserted with an
    // autoID already in use, and the existing row is kept.
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String name) {
    // quoteIfNeeded backticks bare names, so "mID" and "`mID`" match the same case. An unknown or
    // differently cased name throws.
    final String quoted = QueryBuilder. quoteIfNeeded(name);
    switch (quoted) {
      case "`autoID`": {
        return autoID;
      }
      case "`mID`": {
        return mID;
      }
      case "`identifier`": {
        return identifier;
      }
      case "`complaintDescription`": {
        return complaintDescription;
      }
      case "`taskID`": {
        return taskID;
      }
      case "`submittedOn`": {
        return submittedOn;
      }
      case "`updatedOn`": {
        return updatedOn;
      }
      case "`deletedAt`": {
        return deletedAt;
      }
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  @Override
  public final void updateAutoIncrement(HealthCompliantModel model, Number id) {
    // Stores the key SQLite assigned after an insert, narrowed to int to fit the field.
    model.autoID = id.intValue();
  }

  @Override
  public final Number getAutoIncrementingId(HealthCompliantModel model) {
    return model.autoID;
  }

  @Override
  public final String getAutoIncrementingColumnName() {
    return "autoID";
  }


  @Override
  public final ModelSaver<HealthCompliantModel> createSingleModelSaver() {
    // The saver uses getAutoIncrementingId and updateAutoIncrement to choose between the two
    // insert queries and to record the new key.
    return new AutoIncrementModelSaver<HealthCompliantModel>();
  }

  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, HealthCompliantModel model) {
    // autoID is left out so the database assigns it. Each DateTime field is converted only when
    // non-null and is otherwise stored as NULL.
    values.put("`mID`", model.mID);
    values.put("`identifier`", model.identifier);
    values.put("`complaintDescription`", model.complaintDescription);
    values.put("`taskID`", model.taskID);
    values.put("`submittedOn`", model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
    values.put("`updatedOn`", model.updatedOn != null ? typeConverterDateTimeConverter.getDBValue(model.updatedOn) : null);
    values.put("`deletedAt`", model.deletedAt != null ? typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null);
  }

  @Override
  public final void bindToContentValues(ContentValues values, HealthCompliantModel model) {
    values.put("`autoID`", model.autoID);
    // Adds autoID before the other seven columns, giving a full eight-column map.
    bindToInsertValues(values, model);
  }

  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, HealthCompliantModel model, int start) {
    // With start 0, slots 1 to 7 match getInsertStatementQuery; bindToStatement passes start 1 to
    // shift them to slots 2 to 8.
    statement.bindLong(1 + start, model.mID);
    statement.bindLong(2 + start, model.identifier);
    statement.bindStringOrNull(3 + start, model.complaintDescription != null ? model.complaintDescription : null);
    statement.bindLong(4 + start, model.taskID);
    statement.bindNumberOrNull(5 + start, model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
    statement.bindNumberOrNull(6 + start, model.updatedOn != null ? typeConverterDateTimeConverter.getDBValue(model.updatedOn) : null);
    statement.bindNumberOrNull(7 + start, model.deletedAt != null ? typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null);
  }

  @Override
  public final void bindToStatement(DatabaseStatement statement, HealthCompliantModel model) {
    // Slot 1 is autoID, as in getCompiledStatementQuery. The offset of 1 then puts mID in slot 2
    // and deletedAt in slot 8.
    statement.bindLong(1 , model.autoID);
    bindToInsertStatement(statement, model, 1);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, HealthCompliantModel model) {
    // Slots 1 to 8 follow the SET list and slot 9 is the WHERE. Binding autoID to both slot 1 and
    // slot 9 keeps the key unchanged, so a model with autoID 12 rewrites row 12 in place.
    statement.bindLong(1, model.autoID);
    statement.bindLong(2, model.mID);
    statement.bindLong(3, model.identifier);
    statement.bindStringOrNull(4, model.complaintDescription != null ? model.complaintDescription : null);
    statement.bindLong(5, model.taskID);
    statement.bindNumberOrNull(6, model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
    statement.bindNumberOrNull(7, model.updatedOn != null ? typeConverterDateTimeConverter.getDBValue(model.updatedOn) : null);
    statement.bindNumberOrNull(8, model.deletedAt != null ? typeConverterDateTimeConverter.getDBValue(model.deletedAt) : null);
    statement.bindLong(9, model.autoID);
  }

  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, HealthCompliantModel model) {
    statement.bindLong(1, model.autoID);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, HealthCompliantModel model) {
    // Missing or NULL columns fall back to the cursor default (0 or null). A projection without
    // autoID therefore yields a model that looks unsaved.
    model.autoID = cursor.getIntOrDefault("autoID");
    model.mID = cursor.getLongOrDefault("mID");
    model.identifier = cursor.getLongOrDefault("identifier");
    model.complaintDescription = cursor.getStringOrDefault("complaintDescription");
    model.taskID = cursor.getLongOrDefault("taskID");
    // Index -1 means the column is absent from the cursor. Both that case and SQL NULL pass null
    // to the converter, whose result is stored; updatedOn and deletedAt below follow the same
    // pattern.
    int index_submittedOn = cursor.getColumnIndex("submittedOn");
    if(index_submittedOn != -1 && !cursor.isNull(index_submittedOn)) {
      model.submittedOn = typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_submittedOn));
    } else {
      model.submittedOn = typeConverterDateTimeConverter.getModelValue(null);
    }
    int index_updatedOn = cursor.getColumnIndex("updatedOn");
    if(index_updatedOn != -1 && !cursor.isNull(index_updatedOn)) {
      model.updatedOn = typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_updatedOn));
    } else {
      model.updatedOn = typeConverterDateTimeConverter.getModelValue(null);
    }
    int index_deletedAt = cursor.getColumnIndex("deletedAt");
    if(index_deletedAt != -1 && !cursor.isNull(index_deletedAt)) {
      model.deletedAt = typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_deletedAt));
    } else {
      model.deletedAt = typeConverterDateTimeConverter.getModelValue(null);
    }
  }

  @Override
  public final boolean exists(HealthCompliantModel model, DatabaseWrapper wrapper) {
    // A non-positive autoID short-circuits to false without a query, since such a model has no row
    // yet.
    return model.autoID > 0 && SQLite.selectCountOf()
    .from(HealthCompliantModel.class).where(getPrimaryConditionClause(model)).hasData(wrapper);}

  @Override
  public final OperatorGroup getPrimaryConditionClause(HealthCompliantModel model) {
    OperatorGroup clause = OperatorGroup.clause();
    // The key is autoID alone, so this clause matches at most one row.
    clause.and(autoID.eq(model.autoID));
    return clause;
  }

  @Override
  public final String getCreationQuery() {
    // Only autoID carries a constraint, so rows with equal mID, identifier or taskID can coexist.
    return "CREATE TABLE IF NOT EXISTS `HealthCompliantModel`(`autoID` INTEGER PRIMARY KEY AUTOINCREMENT, `mID` INTEGER, `identifier` INTEGER, `complaintDescription` TEXT, `taskID` INTEGER, `submittedOn` TEXT, `updatedOn` TEXT, `deletedAt` TEXT)";
  }

  @Override
  public final String getInsertStatementQuery() {
    // Has seven placeholders with no autoID, for models the database should number.
    return "INSERT OR IGNORE INTO `HealthCompliantModel`(`mID`,`identifier`,`complaintDescription`,`taskID`,`submittedOn`,`updatedOn`,`deletedAt`) VALUES (?,?,?,?,?,?,?)";
  }

  @Override
  public final String getCompiledStatementQuery() {
    // Has eight placeholders including autoID. With OR IGNORE, an autoID already in the table
    // leaves the stored row as it was.
    return "INSERT OR IGNORE INTO `HealthCompliantModel`(`autoID`,`mID`,`identifier`,`complaintDescription`,`taskID`,`submittedOn`,`updatedOn`,`deletedAt`) VALUES (?,?,?,?,?,?,?,?)";
  }

  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `HealthCompliantModel` SET `autoID`=?,`mID`=?,`identifier`=?,`complaintDescription`=?,`taskID`=?,`submittedOn`=?,`updatedOn`=?,`deletedAt`=? WHERE `autoID`=?";
  }

  @Override
  public final String getDeleteStatementQuery() {
    // bindToDeleteStatement binds the single placeholder with the model's autoID.
    return "DELETE FROM `HealthCompliantModel` WHERE `autoID`=?";
  }

  @Override
  public final String getTableName() {
    return "`HealthCompliantModel`";
  }
}
