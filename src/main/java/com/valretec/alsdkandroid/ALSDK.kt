package com.valretec.alsdkandroid

import android.content.Context
import com.valretec.alsdkandroid.database.model.Language
import kotlinx.coroutines.runBlocking

class ALSDK {

    companion object {

        private var sharedPreferencesUtil: SharedPreferencesUtil? = null
        private val dataManager: DataManager = DataManager()

        // Retrieves the strings from the server and saves them to the local database.

        @JvmStatic
        fun getStrings(
            context: Context,
            trialId: Int,
            time: Int,
            language: String
        ): List<Language>? {

            // Blocks the calling thread until the network call and database write finish, so this
            // must not be called on the main thread.
            return runBlocking {
                dataManager.fetchAndSaveData(context, trialId, time, language)
            }
        }

        // Retrieves the string associated with the given key from the local database.

        @JvmStatic
        fun getStringForKey(key: String, context: Context): Language? {

            // Blocks the caller until the database lookup returns; null when no row matches the
            // key.
            return runBlocking {
                dataManager.getData(key, context)
            }
        }

        // Retrieves the "tc" value from the stored preferences.

        @JvmStatic
        fun getTc(context: Context): Int? {
            // A new preferences wrapper is made on each call over the same "ALSDK" file, so the
            // stored value is shared.
            sharedPreferencesUtil = SharedPreferencesUtil(context)
            // Returns 0, not null, when "tc" was never saved.
            return sharedPreferencesUtil?.getValueInt("tc")
        }

        /**
         * Returns before the tables are cleared, since the work is launched in the background.
         */
        @JvmStatic
        fun clearDatabase(context: Context) {
            dataManager.clearDatabase(context)

        }

        @JvmStatic
        fun clearPreferences(context: Context) {
            dataManager.clearPreferences(context)

        }

        // Sets the "tc" value in the stored preferences.
        @JvmStatic
        fun setTc(context: Context, time: Int) {

            sharedPreferencesUtil = SharedPreferencesUtil(context)
            sharedPreferencesUtil?.save("tc", time)
        }
    }
}
