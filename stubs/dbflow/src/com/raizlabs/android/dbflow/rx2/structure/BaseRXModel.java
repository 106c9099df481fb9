/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.rx2.structure;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;

import io.reactivex.Single;

/**
 * Base of the table models: insert and update as RxJava 2 Singles that run on subscribe, on the
 * subscribing thread. Holds no state, so Gson sees only the model's own fields.
 */
public abstract class BaseRXModel {

    /**
     * The new row id, or -1 when the insert conflict clause skipped the row.
     */
    public Single<Long> insert() {
        return Single.fromCallable(() -> adapter().getModelSaver().insert(this));
    }

    /**
     * True when a row with this model's key was changed.
     */
    public Single<Boolean> update() {
        return Single.fromCallable(() -> adapter().getModelSaver().update(this));
    }

    @SuppressWarnings("unchecked")
    private ModelAdapter<BaseRXModel> adapter() {
        return (ModelAdapter<BaseRXModel>) FlowManager.getModelAdapter(getClass());
    }
}
