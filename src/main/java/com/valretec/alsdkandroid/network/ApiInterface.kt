package com.valretec.alsdkandroid.network

import com.valretec.alsdkandroid.database.model.Language
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The ALSDK server's texts endpoint.
 */
interface ApiInterface {

    // The trial's texts in the language that changed after the given tc (0 = all of them).
    @GET("texts")
    suspend fun getAllTexts(
        @Query("trial_id") trialId: Int,
        @Query("language") language: String,
        @Query("tc") time: Int
    ): List<Language>
}
