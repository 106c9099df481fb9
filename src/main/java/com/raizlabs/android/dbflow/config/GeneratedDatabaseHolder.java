package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;

/**
 * Holder FlowManager.init loads by name: the global type converters, then every database.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
  public GeneratedDatabaseHolder() {
    // The converter is registered before the database so that the adapters built in its
    // constructor can find it.
    typeConverters.put(Boolean.class, new BooleanConverter());
    new AppDatabase_Database(this);
  }
}
