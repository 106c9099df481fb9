/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.sql.language.property;

/**
 * A column of a table, as listed in an adapter's ALL_COLUMN_PROPERTIES.
 */
public interface IProperty {
}
