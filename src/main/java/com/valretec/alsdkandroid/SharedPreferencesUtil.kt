/*
 * Wraps the private "ALSDK" preferences file to store, read, remove and clear integer values,
 * committing each edit asynchronously with apply.
 */
package com.valretec.alsdkandroid

import android.content.Context
import android.content.SharedPreferences

class SharedPreferencesUtil internal constructor(context: Context) {

    private val prefsName = "ALSDK"

    private val sharedPref: SharedPreferences

    init {
        sharedPref = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE)
    }

    fun save(keyName: String, value: Int?) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        // A null value leaves the key unchanged, though apply still runs.
        if (value != null) {
            editor.putInt(keyName, value)
        }
        editor.apply()
    }

    fun getValueInt(keyName: String): Int? {
        // A missing key reads as 0, so the result is never null.
        return sharedPref.getInt(keyName, 0)
    }

    fun removeKey(keyName: String) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.remove(keyName)
        editor.apply()
    }

    fun clearPreferences() {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.clear()
        editor.apply()
    }
}
