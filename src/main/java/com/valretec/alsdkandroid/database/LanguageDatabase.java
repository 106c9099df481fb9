/*
 * Holds one Room database named "language_database" for the whole process. It is built on the
 * first call to getDatabase and reused after that, and callers reach the string table through
 * getLanguageDao.
 */
package com.valretec.alsdkandroid.database;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.valretec.alsdkandroid.database.model.Language;

/**
 * Room database of the ALSDK string table, one instance for the process.
 */
@Database(entities = {Language.class}, version = 1, exportSchema = false)
public abstract class LanguageDatabase extends RoomDatabase {

    private static volatile LanguageDatabase instance;

    public abstract LanguageDao getLanguageDao();

    public static LanguageDatabase getDatabase(Context context) {
        // Because the field is volatile, this unlocked check can skip the lock once the database
        // exists. The second check inside the lock stops two racing threads from each building
        // one.
        if (instance == null) {
            synchronized (LanguageDatabase.class) {
                if (instance == null) {
                    // The application context keeps the shared instance from holding on to
                    // whichever component asked first.
                    instance = Room.databaseBuilder(context.getApplicationContext(),
                            LanguageDatabase.class, "language_database").build();
                }
            }
        }
        return instance;
    }
}
