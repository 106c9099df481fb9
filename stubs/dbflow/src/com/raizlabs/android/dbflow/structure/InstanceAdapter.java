/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.structure;

/**
 * Creates empty model objects.
 */
public abstract class InstanceAdapter<T> {

    public abstract T newInstance();
}
