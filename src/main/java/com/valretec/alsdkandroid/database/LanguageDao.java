package com.valretec.alsdkandroid.database;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.valretec.alsdkandroid.database.model.Language;

import java.util.List;

/**
 * Room access to the ALSDK string table.
 */
@Dao
public interface LanguageDao {

    /**
     * REPLACE overwrites a row whose key already exists, so texts fetched again update in place.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void insertData(List<Language> list);

    /** Returns the row for the key, or null when there is none. */
    @Query("SELECT * FROM language WHERE `key` = :key LIMIT 1")
    Language getTrial(String key);
}
