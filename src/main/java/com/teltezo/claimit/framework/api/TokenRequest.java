/*
 * Makes a single blocking token-refresh request. It builds its own OkHttp client and Retrofit
 * instance, takes the base URL from the user's subdomain or from a system-property default, and
 * sends the stored refresh token with the current UTC time. Any error gives an empty string
 * instead of an exception.
 */
package com.teltezo.claimit.framework.api;

import android.text.TextUtils;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class TokenRequest {

    /**
     * Supplies the refresh token that is sent.
     */
    private final Token token;
    /**
     * Read only for the stored user, whose subdomain picks the base URL.
     */
    private ISettingsRepository appSettings;

    public TokenRequest(Token token, ISettingsRepository appSettings) {
        this.token = token;
        this.appSettings = appSettings;
    }

    public String getRefreshToken() {
        Interceptor interceptor;
        // Adds JSON Content-Type and Accept headers to every request made by this client.
        interceptor = new Interceptor() {
            @Override
            public Response intercept(Interceptor.Chain chain) throws IOException {
                Request newRequest = chain.request().newBuilder()
                        .addHeader("Content-Type", "application/json")
                        .addHeader("Accept", "application/json")
                        .build();
                return chain.proceed(newRequest);
            }
        };
        OkHttpClient okHttpClient = new OkHttpClient().newBuilder().addInterceptor(interceptor).build();
        User user = appSettings.getUser();
        // The property default, or else the built-in URL, gets "api/" appended. A non-empty
        // subdomain replaces it and is used as given with "api/" appended, so it needs its own
        // trailing slash.
        String baseUrl = System.getProperty("claimit.server.url", "https://v1.backend.example/") + "api/";
        if (user != null && !TextUtils.isEmpty(user.getSubDomain())) {
            baseUrl = user.getSubDomain() + "api/";
        }
        // The scalars converter returns the raw response body as a String.
        Retrofit retrofit = new Retrofit.Builder()
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .baseUrl(baseUrl)
                .client(okHttpClient)
                .build();

        IClaimITApi iClaimITApi = retrofit.create(IClaimITApi.class);
        // Timestamp in yyyy-MM-dd HH:mm:ss taken in UTC, with no offset suffix.
        DateTimeFormatter format = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC();
        DateTime dateTimeUtc = new DateTime().toDateTime(DateTimeZone.UTC);
        format.print(dateTimeUtc);
        String outcome = format.print(dateTimeUtc);
        Observable<String> refreshToken = iClaimITApi.getRefreshToken(token.getRefreshToken(), outcome);
        // blockingSingle holds the calling thread until the request finishes, and
        // onErrorReturnItem turns any failure into "".
        return refreshToken.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .onErrorReturnItem("")
                .blockingSingle();
    }
}
