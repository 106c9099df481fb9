/*
 * Fetches texts for a trial, language and time from the API, stores them in the local database and
 * keeps the largest tc in preferences, so entries can later be read back by key. Fetch and lookup
 * run on Dispatchers.IO, while clearDatabase launches on the class's own IO scope without waiting.
 */
package com.valretec.alsdkandroid

import android.content.Context
import com.valretec.alsdkandroid.database.LanguageDatabase
import com.valretec.alsdkandroid.database.model.Language
import com.valretec.alsdkandroid.network.ApiInterface
import com.valretec.alsdkandroid.network.ResponseStatus
import com.valretec.alsdkandroid.network.RetrofitService
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DataManager {

    private var preferencesUtil: SharedPreferencesUtil? = null
    private val apiInterface =
        RetrofitService.buildService(ApiInterface::class.java)
    private val parentJob = Job()
    private val scope = CoroutineScope(Dispatchers.IO + parentJob)

    suspend fun fetchAndSaveData(
        context: Context,
        trialId: Int,
        time: Int,
        language: String
    ): List<Language>? {
        return withContext(Dispatchers.IO) {
            val result = apiInterface.getAllTexts(trialId, language, time)

            ResponseStatus.success(result).run {
                if (status == ResponseStatus.Status.SUCCESS) {
                    preferencesUtil = SharedPreferencesUtil(context)
                    if (data!!.isNotEmpty()) {
                        // Sorting by tc descending puts the largest first; for tc values 3, 9 and
                        // 5 the saved value is 9.
                        val sorted = data.sortedByDescending { it.tc }
                        // When trialId is 15 no tc is saved, but the data is still inserted.
                        if (sorted[0].tc.toString().isNotEmpty() && trialId != 15) {
                            sorted.let {
                                preferencesUtil?.save("tc", it[0].tc)
                            }

                        }
                        LanguageDatabase.getDatabase(context).languageDao.insertData(data)
                    }
                }
                // The response data is returned in every case, even when the status check fails or
                // nothing was stored.
                data
            }


        }
    }

    suspend fun getData(key: String, context: Context): Language? =
        withContext(Dispatchers.IO) {
            return@withContext LanguageDatabase.getDatabase(context).languageDao.getTrial(key)

        }

    fun clearPreferences(context: Context) {
        preferencesUtil = SharedPreferencesUtil(context)
        preferencesUtil?.clearPreferences()
    }

    fun clearDatabase(context: Context) {
        // Runs asynchronously, so tables may still hold rows right after this returns.
        scope.launch {
            LanguageDatabase.getDatabase(context).clearAllTables()
        }

    }

}
