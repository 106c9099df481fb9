/*
 * Writes a Joda DateTime as yyyy-MM-dd HH:mm:ss text and parses it back, with null passing
 * through. Milliseconds and zone are dropped, so a time at 500 ms reads back as the whole second.
 */
package com.teltezo.claimit.framework.persistance.db.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class DateTimeStringConverter extends TypeConverter<String, DateTime> {

    @Override
    public String getDBValue(DateTime model) {
        return model != null ? model.toString("yyyy-MM-dd HH:mm:ss"): null;
    }

    @Override
    public DateTime getModelValue(String data) {
        try {
            return data != null ? DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").parseDateTime(data) : null;
        }catch (IllegalArgumentException e){
            if (data != null){
                // Text holding only yyyy-MM-dd becomes the start of that day; text fitting neither
                // pattern throws from this second parse.
                return DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(data).withTimeAtStartOfDay();
            }
            return null;
        }
    }
}
