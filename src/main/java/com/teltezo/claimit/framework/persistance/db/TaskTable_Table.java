/*
 * Maps TaskTable model objects to and from a 42-column SQLite table through DBFlow's ModelAdapter
 * contract. Static Property objects name each column for query building. getProperty resolves a
 * column name to one of them, and ALL_COLUMN_PROPERTIES lists them in the same order as the insert
 * statement's placeholders. Writes go through bindToInsertValues, bindToInsertStatement or
 * bindToUpdateStatement, and reads go through loadFromCursor. Along the way, the adapter's three
 * converter instances turn the task type, DateTime and LocalDate fields into column values and
 * back. Booleans are stored as 1 or 0, and the id column alone is the primary key for update,
 * delete and existence checks.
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
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseStatement;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;
import com.teltezo.claimit.framework.persistance.db.converters.DateTimeConverter;
import com.teltezo.claimit.framework.persistance.db.converters.LocalDateConverter;
import com.teltezo.claimit.framework.persistance.db.converters.TaskTableTypeConverter;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Adapter that FlowManager hands out for TaskTable. The Property objects are static and shared,
 * but the converter objects are fields of the adapter instance. So each type-converted property
 * fetches the registered adapter at conversion time to reach them. Any new column must be added in
 * the same position to the property array, getProperty, all three bind methods, loadFromCursor and
 * the four SQL strings.
 */
public final  class TaskTable_Table extends ModelAdapter<TaskTable> {
  /**
   * Primary key column. getPrimaryConditionClause, the delete statement and the update's WHERE
   * clause all match rows by this property alone.
   */
  public static final Property<Long> id = new Property<Long>(TaskTable.class, "id");

  public static final Property<Long> taskId = new Property<Long>(TaskTable.class, "taskId");

  public static final Property<Long> dependencyTaskId = new Property<Long>(TaskTable.class, "dependencyTaskId");

  public static final Property<Integer> stageId = new Property<Integer>(TaskTable.class, "stageId");

  public static final Property<Integer> timesCompleted = new Property<Integer>(TaskTable.class, "timesCompleted");

  public static final Property<String> label = new Property<String>(TaskTable.class, "label");

  public static final Property<String> participantId = new Property<String>(TaskTable.class, "participantId");

  public static final Property<String> taskTitle = new Property<String>(TaskTable.class, "taskTitle");

  /**
   * The getter runs when a query needs the conversion, not at class load. It asks FlowManager for
   * the adapter registered for the model class and casts it to this type, so FlowManager must
   * already know this database. The value is stored as a String produced by
   * TaskTableTypeConverter.
   */
  public static final TypeConvertedProperty<String, TaskTable.TaskType> taskType =  new TypeConvertedProperty<String, TaskTable.TaskType>(
      TaskTable.class, "taskType", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          TaskTable_Table adapter = (TaskTable_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterTaskTableTypeConverter;
        }
      });

  /**
   * Stored as a Long produced by DateTimeConverter, reached through the same adapter lookup as the
   * other converted properties.
   */
  public static final TypeConvertedProperty<Long, DateTime> activeEndTime =  new TypeConvertedProperty<Long, DateTime>(
      TaskTable.class, "activeEndTime", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          TaskTable_Table adapter = (TaskTable_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterDateTimeConverter;
        }
      });

  /**
   * Shares the single DateTimeConverter instance of the adapter with activeEndTime and
   * completed_date, so a change to that converter affects all three columns.
   */
  public static final TypeConvertedProperty<Long, DateTime> activeStartTime =  new TypeConvertedProperty<Long, DateTime>(
      TaskTable.class, "activeStartTime", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          TaskTable_Table adapter = (TaskTable_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterDateTimeConverter;
        }
      });

  /**
   * Plain Boolean column; every write path stores it as 1 or 0, and a missing or NULL value reads
   * back as false.
   */
  public static final Property<Boolean> taskDate = new Property<Boolean>(TaskTable.class, "taskDate");

  public static final Property<Boolean> active = new Property<Boolean>(TaskTable.class, "active");

  public static final Property<Boolean> completed = new Property<Boolean>(TaskTable.class, "completed");

  public static final Property<Boolean> mustComplete = new Property<Boolean>(TaskTable.class, "mustComplete");

  public static final Property<Boolean> stageCompletion = new Property<Boolean>(TaskTable.class, "stageCompletion");

  public static final Property<String> taskIcon = new Property<String>(TaskTable.class, "taskIcon");

  public static final Property<String> color = new Property<String>(TaskTable.class, "color");

  public static final Property<Boolean> timeDependent = new Property<Boolean>(TaskTable.class, "timeDependent");

  public static final Property<String> createdAt = new Property<String>(TaskTable.class, "createdAt");

  public static final Property<String> updatedAt = new Property<String>(TaskTable.class, "updatedAt");

  public static final Property<String> popups = new Property<String>(TaskTable.class, "popups");

  public static final Property<String> taskDetails = new Property<String>(TaskTable.class, "taskDetails");

  public static final Property<String> taskFields = new Property<String>(TaskTable.class, "taskFields");

  public static final Property<String> answers = new Property<String>(TaskTable.class, "answers");

  public static final Property<String> completionButtonTitle = new Property<String>(TaskTable.class, "completionButtonTitle");

  public static final Property<String> completionMessage = new Property<String>(TaskTable.class, "completionMessage");

  public static final Property<Boolean> approvalRequired = new Property<Boolean>(TaskTable.class, "approvalRequired");

  public static final Property<Boolean> approved = new Property<Boolean>(TaskTable.class, "approved");

  public static final Property<Boolean> isRejected = new Property<Boolean>(TaskTable.class, "isRejected");

  /**
   * The column name differs from the model field it fills, completedDate. Both the bind methods
   * and loadFromCursor translate between the two by hand.
   */
  public static final TypeConvertedProperty<Long, DateTime> completed_date =  new TypeConvertedProperty<Long, DateTime>(
      TaskTable.class, "completed_date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          TaskTable_Table adapter = (TaskTable_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterDateTimeConverter;
        }
      });

  public static final Property<String> rejectReason = new Property<String>(TaskTable.class, "rejectReason");

  public static final Property<Integer> groupId = new Property<Integer>(TaskTable.class, "groupId");

  public static final Property<Integer> dependencyGroupId = new Property<Integer>(TaskTable.class, "dependencyGroupId");

  public static final Property<Boolean> isExpired = new Property<Boolean>(TaskTable.class, "isExpired");

  public static final Property<Boolean> isArchived = new Property<Boolean>(TaskTable.class, "isArchived");

  public static final Property<String> documentContent = new Property<String>(TaskTable.class, "documentContent");

  public static final Property<String> stageDetails = new Property<String>(TaskTable.class, "stageDetails");

  public static final Property<String> path = new Property<String>(TaskTable.class, "path");

  public static final Property<String> stageName = new Property<String>(TaskTable.class, "stageName");

  /**
   * The column is named with a capital letter, while the model field is date. getProperty matches
   * names case-sensitively, so passing "date" throws instead of returning this property. Values
   * are stored as Strings produced by LocalDateConverter.
   */
  public static final TypeConvertedProperty<String, LocalDate> Date =  new TypeConvertedProperty<String, LocalDate>(
      TaskTable.class, "Date", true,
      new TypeConvertedProperty.TypeConverterGetter() {
        @Override
        public TypeConverter getTypeConverter(
            Class<?> modelClass) {
          TaskTable_Table adapter = (TaskTable_Table) FlowManager.getInstanceAdapter(modelClass);
          return adapter.typeConverterLocalDateConverter;
        }
      });

  public static final Property<String> submittedAt = new Property<String>(TaskTable.class, "submittedAt");

  /**
   * Order matters: position n here is placeholder n in getCompiledStatementQuery and index n in
   * bindToInsertStatement and bindToUpdateStatement, from id at 1 to submittedAt at 42.
   */
  public static final IProperty[] ALL_COLUMN_PROPERTIES = new IProperty[]{id,taskId,dependencyTaskId,stageId,timesCompleted,label,participantId,taskTitle,taskType,activeEndTime,activeStartTime,taskDate,active,completed,mustComplete,stageCompletion,taskIcon,color,timeDependent,createdAt,updatedAt,popups,taskDetails,taskFields,answers,completionButtonTitle,completionMessage,approvalRequired,approved,isRejected,completed_date,rejectReason,groupId,dependencyGroupId,isExpired,isArchived,documentContent,stageDetails,path,stageName,Date,submittedAt};

  /**
   * Instance fields rather than static ones, which is why the static type-converted properties
   * above reach them through FlowManager.getInstanceAdapter.
   */
  private final TaskTableTypeConverter typeConverterTaskTableTypeConverter = new TaskTableTypeConverter();

  private final LocalDateConverter typeConverterLocalDateConverter = new LocalDateConverter();

  private final DateTimeConverter typeConverterDateTimeConverter = new DateTimeConverter();

  /**
   * The database definition is handed straight to the ModelAdapter base class, which ties this
   * adapter to that database.
   */
  public TaskTable_Table(DatabaseDefinition databaseDefinition) {
    super(databaseDefinition);
  }

  @Override
  public final Class<TaskTable> getModelClass() {
    return TaskTable.class;
  }

  @Override
  public final TaskTable newInstance() {
    return new TaskTable();
  }

  /**
   * Must agree with the OR REPLACE in getUpdateStatementQuery. If an update makes a row collide on
   * a constraint, the conflicting row is replaced rather than the update failing.
   */
  @Override
  public final ConflictAction getUpdateOnConflictAction() {
    return ConflictAction.REPLACE;
  }

  /**
   * Must agree with the OR IGNORE in getCompiledStatementQuery. Inserting a model whose id already
   * exists is skipped silently and leaves the stored row unchanged.
   */
  @Override
  public final ConflictAction getInsertOnConflictAction() {
    return ConflictAction.IGNORE;
  }

  @Override
  public final Property getProperty(String columnName) {
    // Normalises the name to the backtick-quoted form used by the case labels. For example, both
    // "taskId" and "`taskId`" reach the taskId case, while the unquoted lowercase "date" becomes
    // "`date`" and falls through to the exception.
    columnName = QueryBuilder.quoteIfNeeded(columnName);
    switch (columnName) {
      case "`id`": {
        return id;
      }
      case "`taskId`": {
        return taskId;
      }
      case "`dependencyTaskId`": {
        return dependencyTaskId;
      }
      case "`stageId`": {
        return stageId;
      }
      case "`timesCompleted`": {
        return timesCompleted;
      }
      case "`label`": {
        return label;
      }
      case "`participantId`": {
        return participantId;
      }
      case "`taskTitle`": {
        return taskTitle;
      }
      case "`taskType`": {
        return taskType;
      }
      case "`activeEndTime`": {
        return activeEndTime;
      }
      case "`activeStartTime`": {
        return activeStartTime;
      }
      case "`taskDate`": {
        return taskDate;
      }
      case "`active`": {
        return active;
      }
      case "`completed`": {
        return completed;
      }
      case "`mustComplete`": {
        return mustComplete;
      }
      case "`stageCompletion`": {
        return stageCompletion;
      }
      case "`taskIcon`": {
        return taskIcon;
      }
      case "`color`": {
        return color;
      }
      case "`timeDependent`": {
        return timeDependent;
      }
      case "`createdAt`": {
        return createdAt;
      }
      case "`updatedAt`": {
        return updatedAt;
      }
      case "`popups`": {
        return popups;
      }
      case "`taskDetails`": {
        return taskDetails;
      }
      case "`taskFields`": {
        return taskFields;
      }
      case "`answers`": {
        return answers;
      }
      case "`completionButtonTitle`": {
        return completionButtonTitle;
      }
      case "`completionMessage`": {
        return completionMessage;
      }
      case "`approvalRequired`": {
        return approvalRequired;
      }
      case "`approved`": {
        return approved;
      }
      case "`isRejected`": {
        return isRejected;
      }
      case "`completed_date`": {
        return completed_date;
      }
      case "`rejectReason`": {
        return rejectReason;
      }
      case "`groupId`": {
        return groupId;
      }
      case "`dependencyGroupId`": {
        return dependencyGroupId;
      }
      case "`isExpired`": {
        return isExpired;
      }
      case "`isArchived`": {
        return isArchived;
      }
      case "`documentContent`": {
        return documentContent;
      }
      case "`stageDetails`": {
        return stageDetails;
      }
      case "`path`": {
        return path;
      }
      case "`stageName`": {
        return stageName;
      }
      case "`Date`": {
        return Date;
      }
      case "`submittedAt`": {
        return submittedAt;
      }
      // Any name that is not one of the 42 columns of this table ends here, including columns of
      // other tables and case mismatches.
      default: {
        throw new IllegalArgumentException("Invalid column name passed. Ensure you are calling the correct table's column");
      }
    }
  }

  /**
   * Returns the shared static array itself, so a caller that writes into it changes the column
   * list for every later caller.
   */
  @Override
  public final IProperty[] getAllColumnProperties() {
    return ALL_COLUMN_PROPERTIES;
  }

  @Override
  public final void bindToInsertValues(ContentValues values, TaskTable model) {
    // Keys carry backticks, matching the quoted column names in the SQL strings. Values are taken
    // from model fields with no conversion except for the typed and boolean columns below.
    values.put("`id`", model.id);
    values.put("`taskId`", model.taskId);
    values.put("`dependencyTaskId`", model.dependencyTaskId);
    values.put("`stageId`", model.stageId);
    values.put("`timesCompleted`", model.timesCompleted);
    values.put("`label`", model.label);
    values.put("`participantId`", model.participantId);
    values.put("`taskTitle`", model.taskTitle);
    // The converter runs only on a non-null field; a null field is written as SQL NULL without
    // ever reaching TaskTableTypeConverter.
    values.put("`taskType`", model.taskType != null ? typeConverterTaskTableTypeConverter.getDBValue(model.taskType) : null);
    values.put("`activeEndTime`", model.activeEndTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeEndTime) : null);
    values.put("`activeStartTime`", model.activeStartTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeStartTime) : null);
    // Booleans become the integers 1 or 0, so a stored true is 1 and reads back as true through
    // cursor.getBoolean in loadFromCursor.
    values.put("`taskDate`", model.taskDate ? 1 : 0);
    values.put("`active`", model.active ? 1 : 0);
    values.put("`completed`", model.completed ? 1 : 0);
    values.put("`mustComplete`", model.mustComplete ? 1 : 0);
    values.put("`stageCompletion`", model.stageCompletion ? 1 : 0);
    values.put("`taskIcon`", model.taskIcon);
    values.put("`color`", model.color);
    values.put("`timeDependent`", model.timeDependent ? 1 : 0);
    values.put("`createdAt`", model.createdAt);
    values.put("`updatedAt`", model.updatedAt);
    values.put("`popups`", model.popups);
    values.put("`taskDetails`", model.taskDetails);
    values.put("`taskFields`", model.taskFields);
    values.put("`answers`", model.answers);
    values.put("`completionButtonTitle`", model.completionButtonTitle);
    values.put("`completionMessage`", model.completionMessage);
    values.put("`approvalRequired`", model.approvalRequired ? 1 : 0);
    values.put("`approved`", model.approved ? 1 : 0);
    values.put("`isRejected`", model.isRejected ? 1 : 0);
    // Written under the completed_date column name from the completedDate field; a null date
    // becomes NULL rather than a converted value.
    values.put("`completed_date`", model.completedDate != null ? typeConverterDateTimeConverter.getDBValue(model.completedDate) : null);
    values.put("`rejectReason`", model.rejectReason);
    values.put("`groupId`", model.groupId);
    values.put("`dependencyGroupId`", model.dependencyGroupId);
    values.put("`isExpired`", model.isExpired ? 1 : 0);
    values.put("`isArchived`", model.isArchived ? 1 : 0);
    values.put("`documentContent`", model.documentContent);
    values.put("`stageDetails`", model.stageDetails);
    values.put("`path`", model.path);
    values.put("`stageName`", model.stageName);
    // Written under the capitalised Date column from the lowercase date field, converted only when
    // non-null.
    values.put("`Date`", model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    values.put("`submittedAt`", model.submittedAt);
  }

  /**
   * start shifts every index so these 42 values can follow parameters already bound by the caller.
   * With start 0, id goes to index 1 and submittedAt to 42; with start 3, they go to 4 and 45.
   */
  @Override
  public final void bindToInsertStatement(DatabaseStatement statement, TaskTable model, int start) {
    // id and the other numeric fields are bound with bindLong directly, so unlike the string and
    // converted columns they have no null branch here.
    statement.bindLong(1 + start, model.id);
    statement.bindLong(2 + start, model.taskId);
    statement.bindLong(3 + start, model.dependencyTaskId);
    statement.bindLong(4 + start, model.stageId);
    statement.bindLong(5 + start, model.timesCompleted);
    statement.bindStringOrNull(6 + start, model.label);
    statement.bindStringOrNull(7 + start, model.participantId);
    statement.bindStringOrNull(8 + start, model.taskTitle);
    // Converted values go through the OrNull binders so that a null field, which skips the
    // converter, still binds SQL NULL at its slot instead of shifting later indices.
    statement.bindStringOrNull(9 + start, model.taskType != null ? typeConverterTaskTableTypeConverter.getDBValue(model.taskType) : null);
    // The DateTime conversion yields a number, so it is bound with bindNumberOrNull; the same
    // holds at slots 11 and 31.
    statement.bindNumberOrNull(10 + start, model.activeEndTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeEndTime) : null);
    statement.bindNumberOrNull(11 + start, model.activeStartTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeStartTime) : null);
    // Booleans are bound as 1L or 0L, the same values bindToInsertValues puts for these columns.
    statement.bindLong(12 + start, model.taskDate ? 1L : 0L);
    statement.bindLong(13 + start, model.active ? 1L : 0L);
    statement.bindLong(14 + start, model.completed ? 1L : 0L);
    statement.bindLong(15 + start, model.mustComplete ? 1L : 0L);
    statement.bindLong(16 + start, model.stageCompletion ? 1L : 0L);
    statement.bindStringOrNull(17 + start, model.taskIcon);
    statement.bindStringOrNull(18 + start, model.color);
    statement.bindLong(19 + start, model.timeDependent ? 1L : 0L);
    statement.bindStringOrNull(20 + start, model.createdAt);
    statement.bindStringOrNull(21 + start, model.updatedAt);
    statement.bindStringOrNull(22 + start, model.popups);
    statement.bindStringOrNull(23 + start, model.taskDetails);
    statement.bindStringOrNull(24 + start, model.taskFields);
    statement.bindStringOrNull(25 + start, model.answers);
    statement.bindStringOrNull(26 + start, model.completionButtonTitle);
    statement.bindStringOrNull(27 + start, model.completionMessage);
    statement.bindLong(28 + start, model.approvalRequired ? 1L : 0L);
    statement.bindLong(29 + start, model.approved ? 1L : 0L);
    statement.bindLong(30 + start, model.isRejected ? 1L : 0L);
    statement.bindNumberOrNull(31 + start, model.completedDate != null ? typeConverterDateTimeConverter.getDBValue(model.completedDate) : null);
    statement.bindStringOrNull(32 + start, model.rejectReason);
    statement.bindLong(33 + start, model.groupId);
    statement.bindLong(34 + start, model.dependencyGroupId);
    statement.bindLong(35 + start, model.isExpired ? 1L : 0L);
    statement.bindLong(36 + start, model.isArchived ? 1L : 0L);
    statement.bindStringOrNull(37 + start, model.documentContent);
    statement.bindStringOrNull(38 + start, model.stageDetails);
    statement.bindStringOrNull(39 + start, model.path);
    statement.bindStringOrNull(40 + start, model.stageName);
    statement.bindStringOrNull(41 + start, model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    statement.bindStringOrNull(42 + start, model.submittedAt);
  }

  @Override
  public final void bindToUpdateStatement(DatabaseStatement statement, TaskTable model) {
    // Binds the same 42 values in the same order as the insert, but with fixed indices starting at
    // 1, because the update statement has its own SET list of 42 placeholders.
    statement.bindLong(1, model.id);
    statement.bindLong(2, model.taskId);
    statement.bindLong(3, model.dependencyTaskId);
    statement.bindLong(4, model.stageId);
    statement.bindLong(5, model.timesCompleted);
    statement.bindStringOrNull(6, model.label);
    statement.bindStringOrNull(7, model.participantId);
    statement.bindStringOrNull(8, model.taskTitle);
    statement.bindStringOrNull(9, model.taskType != null ? typeConverterTaskTableTypeConverter.getDBValue(model.taskType) : null);
    statement.bindNumberOrNull(10, model.activeEndTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeEndTime) : null);
    statement.bindNumberOrNull(11, model.activeStartTime != null ? typeConverterDateTimeConverter.getDBValue(model.activeStartTime) : null);
    statement.bindLong(12, model.taskDate ? 1L : 0L);
    statement.bindLong(13, model.active ? 1L : 0L);
    statement.bindLong(14, model.completed ? 1L : 0L);
    statement.bindLong(15, model.mustComplete ? 1L : 0L);
    statement.bindLong(16, model.stageCompletion ? 1L : 0L);
    statement.bindStringOrNull(17, model.taskIcon);
    statement.bindStringOrNull(18, model.color);
    statement.bindLong(19, model.timeDependent ? 1L : 0L);
    statement.bindStringOrNull(20, model.createdAt);
    statement.bindStringOrNull(21, model.updatedAt);
    statement.bindStringOrNull(22, model.popups);
    statement.bindStringOrNull(23, model.taskDetails);
    statement.bindStringOrNull(24, model.taskFields);
    statement.bindStringOrNull(25, model.answers);
    statement.bindStringOrNull(26, model.completionButtonTitle);
    statement.bindStringOrNull(27, model.completionMessage);
    statement.bindLong(28, model.approvalRequired ? 1L : 0L);
    statement.bindLong(29, model.approved ? 1L : 0L);
    statement.bindLong(30, model.isRejected ? 1L : 0L);
    statement.bindNumberOrNull(31, model.completedDate != null ? typeConverterDateTimeConverter.getDBValue(model.completedDate) : null);
    statement.bindStringOrNull(32, model.rejectReason);
    statement.bindLong(33, model.groupId);
    statement.bindLong(34, model.dependencyGroupId);
    statement.bindLong(35, model.isExpired ? 1L : 0L);
    statement.bindLong(36, model.isArchived ? 1L : 0L);
    statement.bindStringOrNull(37, model.documentContent);
    statement.bindStringOrNull(38, model.stageDetails);
    statement.bindStringOrNull(39, model.path);
    statement.bindStringOrNull(40, model.stageName);
    statement.bindStringOrNull(41, model.date != null ? typeConverterLocalDateConverter.getDBValue(model.date) : null);
    statement.bindStringOrNull(42, model.submittedAt);
    // The 43rd placeholder is the WHERE id. Both SET id and WHERE id take model.id, so this update
    // can only rewrite the row that already has the model's id and can never move a row to a new
    // id.
    statement.bindLong(43, model.id);
  }

  /**
   * The delete statement has a single placeholder, the id in its WHERE clause.
   */
  @Override
  public final void bindToDeleteStatement(DatabaseStatement statement, TaskTable model) {
    statement.bindLong(1, model.id);
  }

  @Override
  public final void loadFromCursor(FlowCursor cursor, TaskTable model) {
    // The OrDefault readers of DBFlow look the column up by name and fall back to a default, such
    // as 0 for numbers or null for strings, when the column is absent from the cursor or NULL.
    model.id = cursor.getLongOrDefault("id");
    model.taskId = cursor.getLongOrDefault("taskId");
    model.dependencyTaskId = cursor.getLongOrDefault("dependencyTaskId");
    model.stageId = cursor.getIntOrDefault("stageId");
    model.timesCompleted = cursor.getIntOrDefault("timesCompleted");
    model.label = cursor.getStringOrDefault("label");
    model.participantId = cursor.getStringOrDefault("participantId");
    model.taskTitle = cursor.getStringOrDefault("taskTitle");
    // getColumnIndex returns -1 when the query did not select this column. In that case, or when
    // the value is NULL, the converter is called with null and decides the field's value itself.
    int index_taskType = cursor.getColumnIndex("taskType");
    if(index_taskType != -1 && !cursor.isNull(index_taskType)) {
      model.taskType = typeConverterTaskTableTypeConverter.getModelValue(cursor.getString(index_taskType));
    } else {
      model.taskType = typeConverterTaskTableTypeConverter.getModelValue(null);
    }
    int index_activeEndTime = cursor.getColumnIndex("activeEndTime");
    if(index_activeEndTime != -1 && !cursor.isNull(index_activeEndTime)) {
      // The column is read with getLong, matching the number that the bind methods store for this
      // DateTime field.
      model.activeEndTime = typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_activeEndTime));
    } else {
      model.activeEndTime = typeConverterDateTimeConverter.getModelValue(null);
    }
    int index_activeStartTime = cursor.getColumnIndex("activeStartTime");
    if(index_activeStartTime != -1 && !cursor.isNull(index_activeStartTime)) {
      model.activeStartTime = typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_activeStartTime));
    } else {
      model.activeStartTime = typeConverterDateTimeConverter.getModelValue(null);
    }
    // Booleans get the same two-step check, and both a missing column and a NULL value leave the
    // field false rather than keeping its earlier value.
    int index_taskDate = cursor.getColumnIndex("taskDate");
    if(index_taskDate != -1 && !cursor.isNull(index_taskDate)) {
      model.taskDate = cursor.getBoolean(index_taskDate);
    } else {
      model.taskDate = false;
    }
    int index_active = cursor.getColumnIndex("active");
    if(index_active != -1 && !cursor.isNull(index_active)) {
      model.active = cursor.getBoolean(index_active);
    } else {
      model.active = false;
    }
    int index_completed = cursor.getColumnIndex("completed");
    if(index_completed != -1 && !cursor.isNull(index_completed)) {
      model.completed = cursor.getBoolean(index_completed);
    } else {
      model.completed = false;
    }
    int index_mustComplete = cursor.getColumnIndex("mustComplete");
    if(index_mustComplete != -1 && !cursor.isNull(index_mustComplete)) {
      model.mustComplete = cursor.getBoolean(index_mustComplete);
    } else {
      model.mustComplete = false;
    }
    int index_stageCompletion = cursor.getColumnIndex("stageCompletion");
    if(index_stageCompletion != -1 && !cursor.isNull(index_stageCompletion)) {
      model.stageCompletion = cursor.getBoolean(index_stageCompletion);
    } else {
      model.stageCompletion = false;
    }
    model.taskIcon = cursor.getStringOrDefault("taskIcon");
    model.color = cursor.getStringOrDefault("color");
    int index_timeDependent = cursor.getColumnIndex("timeDependent");
    if(index_timeDependent != -1 && !cursor.isNull(index_timeDependent)) {
      model.timeDependent = cursor.getBoolean(index_timeDependent);
    } else {
      model.timeDependent = false;
    }
    model.createdAt = cursor.getStringOrDefault("createdAt");
    model.updatedAt = cursor.getStringOrDefault("updatedAt");
    model.popups = cursor.getStringOrDefault("popups");
    model.taskDetails = cursor.getStringOrDefault("taskDetails");
    model.taskFields = cursor.getStringOrDefault("taskFields");
    model.answers = cursor.getStringOrDefault("answers");
    model.completionButtonTitle = cursor.getStringOrDefault("completionButtonTitle");
    model.completionMessage = cursor.getStringOrDefault("completionMessage");
    int index_approvalRequired = cursor.getColumnIndex("approvalRequired");
    if(index_approvalRequired != -1 && !cursor.isNull(index_approvalRequired)) {
      model.approvalRequired = cursor.getBoolean(index_approvalRequired);
    } else {
      model.approvalRequired = false;
    }
    int index_approved = cursor.getColumnIndex("approved");
    if(index_approved != -1 && !cursor.isNull(index_approved)) {
      model.approved = cursor.getBoolean(index_approved);
    } else {
      model.approved = false;
    }
    int index_isRejected = cursor.getColumnIndex("isRejected");
    if(index_isRejected != -1 && !cursor.isNull(index_isRejected)) {
      model.isRejected = cursor.getBoolean(index_isRejected);
    } else {
      model.isRejected = false;
    }
    // The cursor is read by the column name completed_date, not by the model field name.
    int index_completedDate = cursor.getColumnIndex("completed_date");
    if(index_completedDate != -1 && !cursor.isNull(index_completedDate)) {
      model.completedDate = typeConverterDateTimeConverter.getModelValue(cursor.getLong(index_completedDate));
    } else {
      model.completedDate = typeConverterDateTimeConverter.getModelValue(null);
    }
    model.rejectReason = cursor.getStringOrDefault("rejectReason");
    model.groupId = cursor.getIntOrDefault("groupId");
    model.dependencyGroupId = cursor.getIntOrDefault("dependencyGroupId");
    int index_isExpired = cursor.getColumnIndex("isExpired");
    if(index_isExpired != -1 && !cursor.isNull(index_isExpired)) {
      model.isExpired = cursor.getBoolean(index_isExpired);
    } else {
      model.isExpired = false;
    }
    int index_isArchived = cursor.getColumnIndex("isArchived");
    if(index_isArchived != -1 && !cursor.isNull(index_isArchived)) {
      model.isArchived = cursor.getBoolean(index_isArchived);
    } else {
      model.isArchived = false;
    }
    model.documentContent = cursor.getStringOrDefault("documentContent");
    model.stageDetails = cursor.getStringOrDefault("stageDetails");
    model.path = cursor.getStringOrDefault("path");
    model.stageName = cursor.getStringOrDefault("stageName");
    // Read by the capitalised column name, as a String, because LocalDateConverter wrote a String
    // here.
    int index_date = cursor.getColumnIndex("Date");
    if(index_date != -1 && !cursor.isNull(index_date)) {
      model.date = typeConverterLocalDateConverter.getModelValue(cursor.getString(index_date));
    } else {
      model.date = typeConverterLocalDateConverter.getModelValue(null);
    }
    model.submittedAt = cursor.getStringOrDefault("submittedAt");
  }

  /**
   * Runs a count query on the id clause from getPrimaryConditionClause. It reports whether a row
   * with the model's id is present, so two models with equal ids count as the same row whatever
   * their other fields hold.
   */
  @Override
  public final boolean exists(TaskTable model, DatabaseWrapper wrapper) {
    return SQLite.selectCountOf()
    .from(TaskTable.class).where(getPrimaryConditionClause(model)).hasData(wrapper);
  }

  @Override
  public final OperatorGroup getPrimaryConditionClause(TaskTable model) {
    // Only id is part of the clause, because id is the sole primary key column in
    // getCreationQuery.
    OperatorGroup clause = OperatorGroup.clause();
    clause.and(id.eq(model.id));
    return clause;
  }

  /**
   * Column order and the 42 placeholders must line up with ALL_COLUMN_PROPERTIES and with the
   * indices in bindToInsertStatement. OR IGNORE matches getInsertOnConflictAction.
   */
  @Override
  public final String getCompiledStatementQuery() {
    return "INSERT OR IGNORE INTO `TaskTable`(`id`,`taskId`,`dependencyTaskId`,`stageId`,`timesCompleted`,`label`,`participantId`,`taskTitle`,`taskType`,`activeEndTime`,`activeStartTime`,`taskDate`,`active`,`completed`,`mustComplete`,`stageCompletion`,`taskIcon`,`color`,`timeDependent`,`createdAt`,`updatedAt`,`popups`,`taskDetails`,`taskFields`,`answers`,`completionButtonTitle`,`completionMessage`,`approvalRequired`,`approved`,`isRejected`,`completed_date`,`rejectReason`,`groupId`,`dependencyGroupId`,`isExpired`,`isArchived`,`documentContent`,`stageDetails`,`path`,`stageName`,`Date`,`submittedAt`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
  }

  /**
   * Because of IF NOT EXISTS, a database that already has this table keeps its old schema. So
   * editing this string alone does not add or change columns on installed databases. id is
   * declared as the table's only primary key.
   */
  @Override
  public final String getCreationQuery() {
    return "CREATE TABLE IF NOT EXISTS `TaskTable`(`id` INTEGER, `taskId` INTEGER, `dependencyTaskId` INTEGER, `stageId` INTEGER, `timesCompleted` INTEGER, `label` TEXT, `participantId` TEXT, `taskTitle` TEXT, `taskType` TEXT, `activeEndTime` TEXT, `activeStartTime` TEXT, `taskDate` INTEGER, `active` INTEGER, `completed` INTEGER, `mustComplete` INTEGER, `stageCompletion` INTEGER, `taskIcon` TEXT, `color` TEXT, `timeDependent` INTEGER, `createdAt` TEXT, `updatedAt` TEXT, `popups` TEXT, `taskDetails` TEXT, `taskFields` TEXT, `answers` TEXT, `completionButtonTitle` TEXT, `completionMessage` TEXT, `approvalRequired` INTEGER, `approved` INTEGER, `isRejected` INTEGER, `completed_date` TEXT, `rejectReason` TEXT, `groupId` INTEGER, `dependencyGroupId` INTEGER, `isExpired` INTEGER, `isArchived` INTEGER, `documentContent` TEXT, `stageDetails` TEXT, `path` TEXT, `stageName` TEXT, `Date` TEXT, `submittedAt` TEXT, PRIMARY KEY(`id`))";
  }

  /**
   * Its one placeholder is filled by bindToDeleteStatement with model.id.
   */
  @Override
  public final String getDeleteStatementQuery() {
    return "DELETE FROM `TaskTable` WHERE `id`=?";
  }

  /**
   * Returned already quoted with backticks, the same form used inside the SQL strings of this
   * adapter.
   */
  @Override
  public final String getTableName() {
    return "`TaskTable`";
  }

  /**
   * 42 SET placeholders followed by the WHERE id placeholder, 43 in all, filled in that order by
   * bindToUpdateStatement. OR REPLACE matches getUpdateOnConflictAction.
   */
  @Override
  public final String getUpdateStatementQuery() {
    return "UPDATE OR REPLACE `TaskTable` SET `id`=?,`taskId`=?,`dependencyTaskId`=?,`stageId`=?,`timesCompleted`=?,`label`=?,`participantId`=?,`taskTitle`=?,`taskType`=?,`activeEndTime`=?,`activeStartTime`=?,`taskDate`=?,`active`=?,`completed`=?,`mustComplete`=?,`stageCompletion`=?,`taskIcon`=?,`color`=?,`timeDependent`=?,`createdAt`=?,`updatedAt`=?,`popups`=?,`taskDetails`=?,`taskFields`=?,`answers`=?,`completionButtonTitle`=?,`completionMessage`=?,`approvalRequired`=?,`approved`=?,`isRejected`=?,`completed_date`=?,`rejectReason`=?,`groupId`=?,`dependencyGroupId`=?,`isExpired`=?,`isArchived`=?,`documentContent`=?,`stageDetails`=?,`path`=?,`stageName`=?,`Date`=?,`submittedAt`=? WHERE `id`=?";
  }
}
