/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.List;

/**
 * A query over all rows of one table.
 */
public class From<T> implements ModelQueriable<T> {

    private final Class<T> table;
    private final boolean count;

    From(Class<T> table, boolean count) {
        this.table = table;
        this.count = count;
    }

    public Where<T> where(SQLOperator... conditions) {
        Where<T> where = new Where<>(table, count);
        for (SQLOperator condition : conditions) {
            where.and(condition);
        }
        return where;
    }

    public Where<T> limit(int limit) {
        return new Where<T>(table, count).limit(limit);
    }

    @Override
    public Class<T> getTable() {
        return table;
    }

    @Override
    public T querySingle() {
        return new Where<>(table, count).querySingle();
    }

    @Override
    public List<T> queryList() {
        return new Where<>(table, count).queryList();
    }
}
