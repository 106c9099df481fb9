/*
 * Stores a Joda LocalDate as ISO yyyy-MM-dd text and parses it back through the LocalDate string
 * constructor; null passes through, and malformed text throws IllegalArgumentException.
 */
package com.teltezo.claimit.framework.persistance.db.converters;

import com.raizlabs.android.dbflow.converter.TypeConverter;

import org.joda.time.LocalDate;

public class LocalDateConverter extends TypeConverter<String, LocalDate> {

    @Override
    public String getDBValue(LocalDate model) {
        return model != null ? model.toString(): null;
    }

    @Override
    public LocalDate getModelValue(String data) {
        return data != null ? new LocalDate(data) : null;
    }
}
