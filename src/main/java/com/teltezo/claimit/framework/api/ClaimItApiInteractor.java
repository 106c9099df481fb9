/*
 * Refreshes an expired session token before each HTTP call, adds JSON content headers to the
 * request, and checks every response body for the server's invalid-token error. The body is read
 * into a string once, checked by isTokenValid, then rebuilt into a new response because reading
 * consumes the original stream. When the invalid-token message appears, restartApp clears the
 * stored session flags and opens the login screen, but the response is still returned to the
 * caller. Token refresh goes through saveToken, and a refresh reply that is not valid JSON
 * surfaces as NoConnectivityException.
 */
package com.teltezo.claimit.framework.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.login.LoginActivity;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.List;

import javax.inject.Inject;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.json.JSONException;
import org.json.JSONObject;

@SuppressWarnings("unused")
public class ClaimItApiInteractor implements Interceptor {

    private final Context context;
    @Inject
    ISettingsRepository appSettings;

    /**
     * Requires App to be initialised, because both the context and the injected settings come from
     * it; appSettings stays null until inject runs.
     */
    public ClaimItApiInteractor() {
        this.context = App.getAppContext();
        App.getAppComponent().inject(this);
    }

    /**
     * Resets the session, consent and login flags and the saved timeout, stops the sync service,
     * then starts the login screen. NEW_TASK plus CLEAR_TASK open it in a fresh task with the
     * previous screens removed.
     */
    private void restartApp() {
        appSettings.setSessionTimeOut(false);
        appSettings.setConsentGiven(false);
        appSettings.setLoggedIn(false);
        appSettings.saveTimeout(0L);
        App.stopSyncService();
        Intent intent = new Intent(context, LoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        context.startActivity(intent);
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        Token token = appSettings.getToken();
        // Refresh is tried only for a logged-in user with a stored token, and it does not change
        // the outgoing request.
        if (token != null && appSettings.isLoggedIn()) {
            saveToken(token);
        }
        Request request = chain.request();
        Request newRequest = request.newBuilder()
                .addHeader("Content-Type", "application/json")
                .addHeader("Accept", "application/json")
                .build();

        Response response = chain.proceed(newRequest);

        ResponseBody responseBody = response.body();
        String content = null;
        if (responseBody != null) {
            // string() reads and closes the body, so it can be read only once; the response must
            // be rebuilt below.
            content = responseBody.string();
        }

        // Short-circuits: empty or missing content skips the token check entirely.
        if (TextUtils.isEmpty(content) || isTokenValid(content)) {
            if (responseBody != null) {
                // Wraps the buffered text in a new body with the original content type so Retrofit
                // can still read it.
                return response.newBuilder().body(ResponseBody.create(content, responseBody.contentType())).build();
            }
            return response;
        } else {
            // After an invalid-token restart the response is still returned with a fresh copy of
            // its body.
            return response.newBuilder().body(ResponseBody.create(content, responseBody.contentType())).build();
        }
    }

    /**
     * Returns false only on the invalid-token message; a body that cannot be parsed, such as an
     * array, counts as valid.
     */
    private boolean isTokenValid(String content) {
        try {
            JSONObject responseObj = new JSONObject(content);
            // optBoolean gives false for a missing or non-boolean value, so a status of "ok" also
            // enters this branch. Example: {"status":false,"errors":[{"message":"Access token
            // provided is not valid."}]} disables offline login, restarts the app and returns
            // false.
            if (responseObj.has("status") && !responseObj.optBoolean("status")) {
                Type listType = new TypeToken<List<ErrorObj>>() {
                }.getType();
                // If errors is missing or is not an array, getJSONArray throws and the catch
                // treats the body as valid.
                List<ErrorObj> errorsResponse = new Gson().fromJson(responseObj.getJSONArray("errors").toString(), listType);
                for (ErrorObj errorObj : errorsResponse) {
                    // Matching ignores case, and the first matching entry ends the loop.
                    if (errorObj.getMessage().equalsIgnoreCase("Access token provided is not valid.")) {
                        appSettings.setAllowOfflineLogin(false);
                        restartApp();
                        return false;
                    }
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            return true;
        }
        return true;
    }

    private void saveToken(Token token) throws IOException {
        String expString = token.getExpiration();
        // Expiration is read as UTC in yyyy-MM-dd HH:mm:ss form and compared with the current UTC
        // time; refresh runs only once that time has passed.
        DateTime dateTime = DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss").withZoneUTC().parseDateTime(expString);
        DateTime now = new DateTime().toDateTime(DateTimeZone.UTC);
        if (now.isAfter(dateTime)) {
            TokenRequest tokenRequest;
            tokenRequest = new TokenRequest(token, appSettings);
            // The refresh reply is raw JSON text; an empty reply leaves the stored token
            // unchanged.
            String content = tokenRequest.getRefreshToken();
            if (!TextUtils.isEmpty(content)) {
                JSONObject responseObj;
                try {
                    responseObj = new JSONObject(content);
                    // Only the expiration is copied from data before saving; a false status keeps
                    // the old token.
                    if (responseObj.optBoolean("status")) {
                        token.setExpiration(responseObj.getJSONObject("data").getString("expiration"));
                        appSettings.saveToken(token);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // Wrapping the parse error in an IOException lets it leave intercept, so
                    // OkHttp fails the call and ClaimItErrorHandler would classify it as NETWORK.
                    throw new NoConnectivityException(e);
                }
            }
        }
    }

    /**
     * IOException carrying the JSON parse failure; its message is the parser's message, or a
     * connectivity hint when no cause was given.
     */
    public static class NoConnectivityException extends IOException {
        private final JSONException e;

        NoConnectivityException(JSONException e) {
            this.e = e;
        }

        @Override
        public String getMessage() {
            if (e != null)
                return e.getMessage();
            else
                return "Please check your connection.";
        }
    }

}
