/*
 * Answers whether the device is online, either statically for any Context or through an instance
 * that keeps the Context it was built with. The instance method only forwards to the static one,
 * so both always give the same answer. internetCheck builds the settings for the reactive internet
 * check and depends on the claimit.server.url system property alone.
 */
package com.teltezo.claimit.presentation.common.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.github.pwittchen.reactivenetwork.library.rx2.internet.observing.InternetObservingSettings;

import java.net.URI;

/**
 * Tells whether the device has an active network connection; the instance form asks with the
 * context it was built with.
 */
public class NetworkUtil {

    private final Context context;

    public NetworkUtil(Context context) {
        this.context = context;
    }

    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager counts as offline instead of throwing; the device is
        // online only when an active network exists and reports itself connected.
        NetworkInfo activeNetwork = cm == null ? null : cm.getActiveNetworkInfo();
        return activeNetwork != null && activeNetwork.isConnected();
    }

    public boolean isNetworkConnected() {
        return isNetworkConnected(context);
    }

    /**
     * The internet check's settings: the library's own host, unless the "claimit.server.url"
     * property points the app at another server, which then answers the check.
     */
    public static InternetObservingSettings internetCheck() {
        String server = System.getProperty("claimit.server.url");
        if (server == null) {
            return InternetObservingSettings.create();
        }
        URI uri = URI.create(server);
        // The URI's own port wins. Otherwise the scheme decides, so an https URL with no port
        // gives 443 and any other scheme gives 80.
        int port = uri.getPort() != -1 ? uri.getPort() : ("https".equalsIgnoreCase(uri.getScheme()) ? 443 : 80);
        return InternetObservingSettings.builder()
                .host(server + "generate_204")
                .port(port)
                .build();
    }
}
