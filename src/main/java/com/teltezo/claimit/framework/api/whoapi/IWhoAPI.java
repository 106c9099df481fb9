/*
 * Declares three Retrofit GET calls on the drug API. Each emits the parsed MedicationResponse as
 * an RxJava Observable, and its argument fills the {drugID} path segment or the "q" query
 * parameter.
 */
package com.teltezo.claimit.framework.api.whoapi;

import com.teltezo.claimit.framework.api.entity.response.MedicationResponse;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface IWhoAPI {
    @GET("drug/{drugID}")
    io.reactivex.Observable<MedicationResponse> getDrugByID(@Path("drugID") String drugID);

    @GET("autocomplete")
    io.reactivex.Observable<MedicationResponse> getSearchResults(@Query("q") String q);

    @GET("search")
    io.reactivex.Observable<MedicationResponse> getMedication(@Query("q") String value);

}
