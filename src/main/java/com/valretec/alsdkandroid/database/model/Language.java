package com.valretec.alsdkandroid.database.model;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One row of the ALSDK string table: the text for a key, as fetched from the server
 * (also the Gson form of one element of the texts response).
 */
@Entity(tableName = "language")
public class Language {

    /** Lookup key; a newer row for the same key replaces the old one. */
    @PrimaryKey
    @NonNull
    public String key = "";

    /** The text shown for the key. */
    public String value;

    /** Change counter of the row; the largest one fetched is kept as the "tc" preference. */
    public int tc;
}
