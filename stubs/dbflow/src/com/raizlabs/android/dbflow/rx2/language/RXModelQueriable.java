/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.rx2.language;

import com.raizlabs.android.dbflow.sql.queriable.ModelQueriable;

import java.util.List;

import io.reactivex.Maybe;
import io.reactivex.Single;

/**
 * A query as RxJava 2 sources that run on subscribe, on the subscribing thread.
 */
public class RXModelQueriable<T> {

    private final ModelQueriable<T> queriable;

    RXModelQueriable(ModelQueriable<T> queriable) {
        this.queriable = queriable;
    }

    /**
     * The first row; completes empty (blockingGet gives null) when there is none.
     */
    public Maybe<T> querySingle() {
        return Maybe.fromCallable(queriable::querySingle);
    }

    /**
     * All rows; an empty list when there are none.
     */
    public Single<List<T>> queryList() {
        return Single.fromCallable(queriable::queryList);
    }
}
