/*
 * Small local replacement for the DBFlow library (com.raizlabs.android.dbflow), written from this
 * project's calls only; it works over android.database.sqlite.
 */
package com.raizlabs.android.dbflow.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the primary key field (the committed adapters carry the resulting SQL).
 */
@Retention(RetentionPolicy.SOURCE)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
    /**
     * DBFlow's annotation also has rowID and quickCheckAutoIncrement; only autoincrement is kept.
     */
    boolean autoincrement() default false;
}
