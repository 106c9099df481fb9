/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import android.database.Cursor;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

/**
 * A query with conditions and an optional limit; values are bound as parameters.
 */
public class Where<T> implements ModelQueriable<T> {

    private final Class<T> table;
    private final boolean count;
    private final OperatorGroup conditions = OperatorGroup.clause();
    private int limit = -1;

    Where(Class<T> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    public Where<T> and(SQLOperator condition) {
        conditions.and(condition);
        return this;
    }

    public Where<T> or(SQLOperator condition) {
        conditions.or(condition);
        return this;
    }

    Where<T> limit(int limit) {
        this.limit = limit;
        return this;
    }

    /**
     * True when a count query counts more than zero rows, or another query returns a row.
     */
    public boolean hasData(DatabaseWrapper wrapper) {
        List<String> args = new ArrayList<>();
        try (Cursor cursor = wrapper.rawQuery(toSql(args, limit), args.toArray(new String[0]))) {
            if (!cursor.moveToFirst()) {
                return false;
            }
            return !count || cursor.getLong(0) > 0;
        }
    }

    @Override
    public Class<T> getTable() {
        return table;
    }

    /**
     * The first matching row, or null when none matches.
     */
    @Override
    public T querySingle() {
        List<T> rows = query(1);
        return rows.isEmpty() ? null : rows.get(0);
    }

    @Override
    public List<T> queryList() {
        return query(limit);
    }

    private List<T> query(int rowLimit) {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(table);
        List<String> args = new ArrayList<>();
        String sql = toSql(args, rowLimit);
        List<T> rows = new ArrayList<>();
        DatabaseWrapper wrapper = FlowManager.getWritableDatabaseForTable(table);
        try (FlowCursor cursor = new FlowCursor(wrapper.rawQuery(sql, args.toArray(new String[0])))) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                rows.add(model);
            }
        }
        return rows;
    }

    private String toSql(List<String> args, int rowLimit) {
        StringBuilder sql = new StringBuilder(count ? "SELECT COUNT(*) FROM " : "SELECT * FROM ")
                .append(FlowManager.getModelAdapter(table).getTableName());
        if (!conditions.isEmpty()) {
            sql.append(" WHERE ");
            // Values go into the SQL as ? placeholders and are collected in args for binding,
            // unlike DBFlow, which writes each value into the query text as an escaped literal.
            conditions.appendConditionToQuery(sql, args);
        }
        if (rowLimit >= 0) {
            sql.append(" LIMIT ").append(rowLimit);
        }
        return sql.toString();
    }
}
