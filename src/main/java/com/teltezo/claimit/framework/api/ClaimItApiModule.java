/*
 * Builds the network stack as a chain of singletons. The OkHttpClient, with the token interceptor
 * and timeouts, feeds the Retrofit instance, which in turn creates the IClaimITApi proxy.
 */
package com.teltezo.claimit.framework.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;

import dagger.Module;
import dagger.Provides;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

@SuppressWarnings("unused")
@Module
public class ClaimItApiModule {

    @Provides
    @Singleton
    public OkHttpClient provideHttpClient() {
        HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
        loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.NONE);

        // The interceptor injects its own settings in its constructor, so the app component must
        // exist before this provider runs.
        ClaimItApiInteractor apiInteractor = new ClaimItApiInteractor();
        OkHttpClient.Builder builder = new OkHttpClient.Builder();

        builder.addInterceptor(apiInteractor);
        // Connect and read timeouts are 60 seconds each, and the configured builder passes through
        // RetrofitUrlManager before build.
        return RetrofitUrlManager.getInstance().with(builder
                .retryOnConnectionFailure(true)
                .connectTimeout(60000L, TimeUnit.MILLISECONDS)
                .readTimeout(60000L, TimeUnit.MILLISECONDS))
                .build();
    }

    @Provides
    @Singleton
    public Retrofit provideRestAdapter(OkHttpClient httpClient) {
        Gson gson = new GsonBuilder().setDateFormat("yyyy-MM-dd HH:mm:ss").create();
        // Converters are tried in order. Scalars comes first and returns String responses as raw
        // text, which the interceptor and StageLogService parse themselves; all other types fall
        // through to Gson with the given date pattern.
        return new Retrofit.Builder().
                addConverterFactory(ScalarsConverterFactory.create()).
                addCallAdapterFactory(RxJava2CallAdapterFactory.create()).
                addConverterFactory(GsonConverterFactory.create(gson)).
                baseUrl(System.getProperty("claimit.server.url", "https://v1.api.example/") + "api/").
                client(httpClient).
                build();
    }

    @Provides
    @Singleton
    public IClaimITApi provideClaimItApi(Retrofit adapter) {
        return adapter.create(IClaimITApi.class);
    }
}
