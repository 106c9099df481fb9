/*
 * Maps ChangeInMedicationLog models to the ChangeInMedicationLog SQLite table for DBFlow. Static
 * properties name the columns for queries. The adapter builds SQL text, binds model fields to
 * statement placeholders, reads cursor rows back into models and tracks the auto-increment mID
 * key. The two DateTime columns pass through one DateTimeConverter that turns them into Long
 * database values. Insert and update share binding code, so the placeholder order in each query
 * string must match the bind calls.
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

/**
 * This is generated code. Please do not modify
 */
public final class ChangeInMedicationLog_Table extends ModelAdapter<ChangeInMedicationLog> {
    /**
     * Primary Key
     */
    public static final Property<Integer> mID = new Property<>(ChangeInMedicationLog.class, "mID");

    /**
     * Column properties used to build typed where clauses such as taskID.eq(id); each string must
     * equal the column name in the creation query.
     */
    public static final Property<Long> autoID = new Property<Long>(ChangeInMedicationLog.class, "autoID");

    public static final Property<Long> taskID = new Property<Long>(ChangeInMedicationLog.class, "taskID");

    public static final Property<String> title = new Property<String>(ChangeInMedicationLog.class, "title");

    public static final Property<String> description = new Property<String>(ChangeInMedicationLog.class, "description");

    /**
     * The getter looks up this table's registered adapter through FlowManager and reuses its
     * converter field, so queries convert DateTime exactly as the bind and load methods do.
     */
    public static final TypeConvertedProperty<Long, DateTime> submittedOn = new TypeConvertedProperty<Long, DateTime>(ChangeInMedicationLog.class, "submittedOn", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> table) {
        return ((ChangeInMedicationLog_Table)FlowManager.getInstanceAdapter(table)).typeConverterDateTimeConverter;
      }
    });

    public static final TypeConvertedProperty<Long, DateTime> submittedFor = new TypeConvertedProperty<Long, DateTime>(ChangeInMedicationLog.class, "submittedFor", true,
    new TypeConvertedProperty.TypeConverterGetter() {
      @Override
      public TypeConverter getTypeConverter(
          Class<?> table) {
        return ((ChangeInMedicationLog_Table)FlowManager.getInstanceAdapter(table)).typeConverterDateTimeConverter;
      }
    });

    /**
     * Same order as the columns in getCreationQuery.
     */
    public static final IProperty[] ALL_COLUMN_PROPERTIES = {mID,autoID,taskID,title,description,submittedOn,submittedFor};

    /**
     * A single converter instance serves both DateTime columns on write and read.
     */
    private final DateTimeConverter typeConverterDateTimeConverter = new DateTimeConverter();

    @Override
    public final Class<ChangeInMedicationLog> getModelClass() {
        return ChangeInMedicationLog.class;
    }

    @Override
    public final IProperty[] getAllColumnProperties() {
        return ALL_COLUMN_PROPERTIES;
    }

    @Override
    public final String getTableName() {
        // Backticks quote the name so SQL keywords or odd characters cannot break the statements.
        return "`ChangeInMedicationLog`";
    }

    @Override
    public final Property getProperty(String name) {
        // quoteIfNeeded adds backticks when absent, so "mID" and "`mID`" both match the first
        // case; any other name throws.
        final String nameRemoved = QueryBuilder.quoteIfNeeded(name);
        switch (nameRemoved) {
            case "`mID`":
                return mID;
            case "`autoID`":
                return autoID;
            case "`taskID`":
                return taskID;
            case "`title`":
                return title;
            case "`description`":
                return description;
            case "`submittedOn`":
                return submittedOn;
            case "`submittedFor`":
                return submittedFor;
            default:
                throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
        }
    }

    public ChangeInMedicationLog_Table(DatabaseDefinition databaseDefinition) {
        super(databaseDefinition);
    }

    @Override
    public final void updateAutoIncrement(ChangeInMedicationLog model, Number id) {
        // Receives the row ID SQLite assigned after an insert, narrowed to int to fit mID.
        model.mID = id.intValue();
    }

    @Override
    public final Number getAutoIncrementingId(ChangeInMedicationLog model) {
        return model.mID;
    }

    @Override
    public final String getAutoIncrementingColumnName() {
        return "mID";
    }

    @Override
    public final String getCreationQuery() {
        // mID is the only key and takes its value from AUTOINCREMENT; the two date columns are
        // declared TEXT.
        return "CREATE TABLE IF NOT EXISTS `ChangeInMedicationLog`(`mID` INTEGER PRIMARY KEY AUTOINCREMENT, `autoID` INTEGER, `taskID` INTEGER, `title` TEXT, `description` TEXT, `submittedOn` TEXT, `submittedFor` TEXT)";
    }

    @Override
    public final ModelSaver<ChangeInMedicationLog> createSingleModelSaver() {
        // With this saver, inserting a model whose mID is unset lets SQLite choose the key, which
        // is then written back through updateAutoIncrement.
        return new AutoIncrementModelSaver<>();
    }

    @Override
    public final ConflictAction getUpdateOnConflictAction() {
        // An update that collides with a unique constraint replaces the other row.
        return ConflictAction.REPLACE;
    }

    @Override
    public final ConflictAction getInsertOnConflictAction() {
        // An insert that hits an existing key is dropped without raising an error.
        return ConflictAction.IGNORE;
    }

    @Override
    public final void bindToInsertValues(android.content.ContentValues values,
        ChangeInMedicationLog model) {
        // mID is left out so SQLite assigns it; bindToContentValues adds it for writes that carry
        // the key.
        values.put("`autoID`", model.autoID);
        values.put("`taskID`", model.taskID);
        values.put("`title`", model.title);
        values.put("`description`", model.description);
        // A null DateTime is stored as NULL without calling the converter.
        values.put("`submittedOn`", model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
        values.put("`submittedFor`", model.submittedFor != null ? typeConverterDateTimeConverter.getDBValue(model.submittedFor) : null);
    }

    @Override
    public final void bindToContentValues(android.content.ContentValues values,
        ChangeInMedicationLog model) {
        values.put("`mID`", model.mID);
        bindToInsertValues(values, model);
    }

    @Override
    public final void bindToInsertStatement(
        com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
        ChangeInMedicationLog model, int start) {
        // Placeholders are offset by start. The insert query is bound from 0, filling 1 to 6.
        // bindToStatement puts mID at 1 and passes 1, so autoID lands at 2 of the seven-column
        // compiled query.
        statement.bindLong(start + 1, model.autoID);
        statement.bindLong(start + 2, model.taskID);
        statement.bindStringOrNull(start + 3, model.title);
        statement.bindStringOrNull(start + 4, model.description);
        statement.bindNumberOrNull(start + 5, model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
        statement.bindNumberOrNull(start + 6, model.submittedFor != null ? typeConverterDateTimeConverter.getDBValue(model.submittedFor) : null);
    }

    @Override
    public final void bindToStatement(
        com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
        ChangeInMedicationLog model) {
        statement.bindLong(1, model.mID);
        bindToInsertStatement(statement, model, 1);
    }

    @Override
    public final void bindToUpdateStatement(
        com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
        ChangeInMedicationLog model) {
        // Eight placeholders: seven SET values, then mID again at 8 for the WHERE clause.
        statement.bindLong(1, model.mID);
        statement.bindLong(2, model.autoID);
        statement.bindLong(3, model.taskID);
        statement.bindStringOrNull(4, model.title);
        statement.bindStringOrNull(5, model.description);
        statement.bindNumberOrNull(6, model.submittedOn != null ? typeConverterDateTimeConverter.getDBValue(model.submittedOn) : null);
        statement.bindNumberOrNull(7, model.submittedFor != null ? typeConverterDateTimeConverter.getDBValue(model.submittedFor) : null);
        statement.bindLong(8, model.mID);
    }

    @Override
    public final void bindToDeleteStatement(
        com.raizlabs.android.dbflow.structure.database.DatabaseStatement statement,
        ChangeInMedicationLog model) {
        // Deletion matches on the primary key alone.
        statement.bindLong(1, model.mID);
    }

    @Override
    public final boolean exists(ChangeInMedicationLog model,
        DatabaseWrapper wrapper) {
        // An mID of 0 or less short-circuits to false without a query, so an unsaved model never
        // counts as existing.
        return model.mID > 0 && SQLite.selectCountOf()
        .from(ChangeInMedicationLog.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
    }

    @Override
    public final OperatorGroup getPrimaryConditionClause(
        ChangeInMedicationLog model) {
        OperatorGroup clause = OperatorGroup.clause();
        // The primary key clause is only mID equality, the same match the update and delete
        // queries use in their WHERE clause.
        clause.and(mID.eq(model.mID));
        return clause;
    }

    @Override
    public final void loadFromCursor(FlowCursor cursor, ChangeInMedicationLog model) {
        // The OrDefault getters return the type's default when the column is missing or NULL, such
        // as 0 for mID or null for title.
        model.mID = cursor.getIntOrDefault("mID");
        model.autoID = cursor.getLongOrDefault("autoID");
        model.taskID = cursor.getLongOrDefault("taskID");
        model.title = cursor.getStringOrDefault("title");
        model.description = cursor.getStringOrDefault("description");
        // Index -1 means the cursor lacks this column. Both that and a NULL value go to
        // getModelValue(null), which leaves the result to the converter.
        int index_submittedOn = cursor.getColumnIndex("submittedOn");
        if(index_submittedOn != -1 && !cursor.isNull(index_submittedOn)) {
          model.submittedOn = typeConverterDateTimeConverter.getModelValue((Long) cursor.getLong(index_submittedOn));
        } else {
          model.submittedOn = typeConverterDateTimeConverter.getModelValue(null);
        }
        int index_submittedFor = cursor.getColumnIndex("submittedFor");
        if(index_submittedFor != -1 && !cursor.isNull(index_submittedFor)) {
          model.submittedFor = typeConverterDateTimeConverter.getModelValue((Long) cursor.getLong(index_submittedFor));
        } else {
          model.submittedFor = typeConverterDateTimeConverter.getModelValue(null);
        }
    }

    @Override
    public final String getUpdateStatementQuery() {
        // OR REPLACE matches getUpdateOnConflictAction; mID is set to itself and also selects the
        // row.
        return "UPDATE OR REPLACE `ChangeInMedicationLog` SET `mID`=?,`autoID`=?,`taskID`=?,`title`=?,`description`=?,`submittedOn`=?,`submittedFor`=? WHERE `mID`=?";
    }

    @Override
    public final String getInsertStatementQuery() {
        // Omits mID so SQLite picks the next auto-increment value; OR IGNORE matches the insert
        // conflict action.
        return "INSERT OR IGNORE INTO `ChangeInMedicationLog`(`autoID`,`taskID`,`title`,`description`,`submittedOn`,`submittedFor`) VALUES (?,?,?,?,?,?)";
    }

    @Override
    public final String getCompiledStatementQuery() {
        // The same insert with mID included, for models that already carry a key.
        return "INSERT OR IGNORE INTO `ChangeInMedicationLog`(`mID`,`autoID`,`taskID`,`title`,`description`,`submittedOn`,`submittedFor`) VALUES (?,?,?,?,?,?,?)";
    }

    @Override
    public final String getDeleteStatementQuery() {
        return "DELETE FROM `ChangeInMedicationLog` WHERE `mID`=?";
    }
}
