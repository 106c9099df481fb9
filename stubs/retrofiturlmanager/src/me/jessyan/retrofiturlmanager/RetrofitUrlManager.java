// A small local replacement for the RetrofitUrlManager library, written from this project's calls
// (ClaimItApiModule.provideHttpClient, App.setupBaseURL/setGlobalAPIURL,
// LoginPassCodeInteractor.pinValidation): getInstance(), with(OkHttpClient.Builder) and
// setGlobalDomain(String).
package me.jessyan.retrofiturlmanager;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Swaps the host of every request made by a client built through {@link #with} for the global
 * domain once one is set: scheme, host and port come from the domain, its path (if any) is put in
 * front of the request's path, and the query stays.
 */
public class RetrofitUrlManager {

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private volatile HttpUrl globalDomain;

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /** Adds the interceptor that redirects the builder's requests to the global domain. */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(chain -> chain.proceed(redirect(chain.request())));
    }

    /** e.g. "http://127.0.0.1:40123/"; applies to every later request. */
    public void setGlobalDomain(String globalDomain) {
        this.globalDomain = HttpUrl.get(globalDomain);
    }

    private Request redirect(Request request) {
        // Only the global domain is used. The library also redirects single requests by their
        // Domain-Name header, which is ignored here.
        HttpUrl domain = globalDomain;
        if (domain == null) return request;
        HttpUrl.Builder url = request.url().newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port())
                .encodedPath("/");
        for (String segment : domain.encodedPathSegments()) {
            if (!segment.isEmpty()) url.addEncodedPathSegment(segment);
        }
        for (String segment : request.url().encodedPathSegments()) {
            url.addEncodedPathSegment(segment);
        }
        return request.newBuilder().url(url.build()).build();
    }
}
