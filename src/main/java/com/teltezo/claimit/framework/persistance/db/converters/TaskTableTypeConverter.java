/*
 * Writes each TaskType as name() and reads it with valueOf, so the stored text is the constant
 * name, case included; a null type or text matching no constant throws.
 */
package com.teltezo.claimit.framework.persistance.db.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

public class TaskTableTypeConverter extends TypeConverter<String, TaskTable.TaskType> {

    @Override
    public String getDBValue(TaskTable.TaskType taskTable) {
        return taskTable.name();
    }

    @Override
    public TaskTable.TaskType getModelValue(String value) {
        return TaskTable.TaskType.valueOf(value);
    }
}
