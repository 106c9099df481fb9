/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/**
 * One column condition: equals a value, IS NULL or IS NOT NULL.
 */
public class Operator<T> implements SQLOperator {

    private final String column;
    private final String operation;
    private final Object value;
    private final boolean hasValue;

    private Operator(String column, String operation, Object value, boolean hasValue) {
        this.column = column;
        this.operation = operation;
        this.value = value;
        this.hasValue = hasValue;
    }

    /**
     * Equality with a bound value; a null value becomes IS NULL, as SQL's = never matches NULL.
     */
    public static <T> Operator<T> eq(String column, Object value) {
        if (value == null) {
            return isNull(column);
        }
        return new Operator<>(column, "=", value, true);
    }

    public static <T> Operator<T> isNull(String column) {
        return new Operator<>(column, " IS NULL", null, false);
    }

    public static <T> Operator<T> isNotNull(String column) {
        return new Operator<>(column, " IS NOT NULL", null, false);
    }

    @Override
    public void appendConditionToQuery(StringBuilder query, List<String> args) {
        query.append(column).append(operation);
        if (hasValue) {
            query.append('?');
            args.add(toArg(value));
        }
    }

    private static String toArg(Object value) {
        if (value instanceof Boolean) {
            return (Boolean) value ? "1" : "0";
        }
        return String.valueOf(value);
    }
}
