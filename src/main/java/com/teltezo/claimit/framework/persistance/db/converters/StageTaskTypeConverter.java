/*
 * Stores a TaskType by its Java constant name, such as dm rather than its Gson text, and reads it
 * back with valueOf; a null type or an unknown name throws.
 */
package com.teltezo.claimit.framework.persistance.db.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

public class StageTaskTypeConverter extends TypeConverter<String, TaskTable.TaskType> {

    @Override
    public String getDBValue(TaskTable.TaskType taskTable) {
        return taskTable.name();
    }

    @Override
    public TaskTable.TaskType getModelValue(String value) {
        return TaskTable.TaskType.valueOf(value);
    }
}
