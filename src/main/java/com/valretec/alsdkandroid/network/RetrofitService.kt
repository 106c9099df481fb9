package com.valretec.alsdkandroid.network

import com.fenvovo.pluto.PlutoInterceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit services of the ALSDK server.
 */
object RetrofitService {

    private const val BASE_URL = "https://v1.alsdk.example/"

    // The system property "claimit.server.url", when set, points the client at another server.
    private val baseUrl = System.getProperty("claimit.server.url", BASE_URL) + "api/"

    /**
     * All services share this one client, so every request passes through PlutoInterceptor.
     */
    private val client = OkHttpClient.Builder()
        .addInterceptor(PlutoInterceptor())
        .build()

    /**
     * Retrofit requires the base URL to end in a slash. A value set through the property needs its
     * own trailing slash before "api/".
     */
    private val retrofit = Retrofit.Builder()
        .baseUrl(baseUrl)
        .client(client)
        .addConverterFactory(GsonConverterFactory.create())
        .build()

    fun <T> buildService(service: Class<T>): T = retrofit.create(service)
}
