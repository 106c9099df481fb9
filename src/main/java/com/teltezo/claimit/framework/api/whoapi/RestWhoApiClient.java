/*
 * Builds one Retrofit implementation of IWhoAPI and hands it out through a lazily created
 * singleton. The constructor first asks the app's Dagger component to inject the settings
 * repository, because the base URL is read from it. It then configures OkHttp with connection
 * retry and 60-second connect and read timeouts.
 */
package com.teltezo.claimit.framework.api.whoapi;

import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.presentation.App;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class RestWhoApiClient {
    private static RestWhoApiClient instance;
    @Inject
    ISettingsRepository repository;
    private IWhoAPI whoApiInterface;

    private RestWhoApiClient() {
        // Must run before the Retrofit builder, which reads repository.getDrugAPI(); before
        // injection the field is still null.
        App.getAppComponent().inject(this);
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BODY);

        OkHttpClient.Builder httpClient = new OkHttpClient.Builder();
        httpClient.retryOnConnectionFailure(true);
        httpClient.connectTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        httpClient.readTimeout(60 * 1000, TimeUnit.MILLISECONDS);
        OkHttpClient client = httpClient.build();

        // Retrofit tries converters in the order they were added, so the scalars converter takes
        // String bodies and Gson takes the rest, such as MedicationResponse.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(repository.getDrugAPI())
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(client)
                .build();

        whoApiInterface = retrofit.create(IWhoAPI.class);
    }

    public static RestWhoApiClient getInstance() {
        // The first call builds the client and every later call returns that same object.
        if (instance == null)
            instance = new RestWhoApiClient();

        return instance;
    }

    public IWhoAPI getWhoApiInterface() {
        return whoApiInterface;
    }


}
