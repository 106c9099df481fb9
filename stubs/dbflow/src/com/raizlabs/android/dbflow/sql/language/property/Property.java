/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

/**
 * A typed column of a table; builds the conditions of a query.
 */
public class Property<T> implements IProperty {

    private final Class<?> table;
    private final String columnName;

    public Property(Class<?> table, String columnName) {
        this.table = table;
        this.columnName = columnName;
    }

    Class<?> getTable() {
        return table;
    }

    private String getQuotedName() {
        return QueryBuilder.quoteIfNeeded(columnName);
    }

    /**
     * Column equals the value; the value is bound as a parameter (booleans as 1/0).
     */
    public Operator<T> eq(T value) {
        return Operator.eq(getQuotedName(), toDBValue(value));
    }

    public Operator<T> isNull() {
        return Operator.isNull(getQuotedName());
    }

    public Operator<T> isNotNull() {
        return Operator.isNotNull(getQuotedName());
    }

    /**
     * The value as stored in the database; subclasses convert it first.
     */
    protected Object toDBValue(T value) {
        return value;
    }
}
