/*
 * Converts a Joda DateTime to and from epoch milliseconds, passing null through both ways; the
 * zone is dropped, so values read back in the default zone.
 */
package com.teltezo.claimit.framework.persistance.db.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.joda.time.DateTime;

public final class DateTimeConverter extends TypeConverter<Long, DateTime> {

    @Override
    public Long getDBValue(DateTime model) {
        return model != null ? model.getMillis(): null;
    }

    @Override
    public DateTime getModelValue(Long data) {
        return data!=null ? new DateTime(data): null;
    }
}
