/*
 * Sits between the login presenter and the settings repository, the API and the local config
 * database. loginUser is the one write-heavy path: it records the timezone and sends the login
 * request. On a successful reply, a doOnNext step copies the token's contents into the repository
 * and the help desk list into the stored config. Most other methods read or reset repository
 * values. The exceptions are checkVersion, a second API call, and getHelpDeskModel, which parses
 * the stored config back.
 */
package com.teltezo.claimit.presentation.login;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.LoginRequest;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Logs a known participant in with the stored participant ID and a password, and answers the
 * start screen's questions about the saved session.
 */
public class LoginInteractor extends BaseInteractor implements LoginContract.Interactor {
    /**
     * The version this build reports to the version check; the presenter forces an update above it.
     */
    private static final int APP_VERSION = 3;

    private final IAssetsRepository assetsRepository;
    private final ISettingsRepository repository;

    @Inject
    NetworkUtil networkUtil;

    @Inject
    public LoginInteractor(ILogger logger,
                           IClaimITApi claimITApi,
                           SubscriptionBag subscriptionBag,
                           IAssetsRepository assetsRepository,
                           ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.assetsRepository = assetsRepository;
        this.repository = repository;
    }

    @Override
    public void loginUser(String password, Listener<Response<Token>> listener) {
        // The timezone is saved locally before the request, so it is kept even if the login later
        // fails.
        String timezone = Utils.getTimezone();
        repository.saveTimezone(timezone);
        // Time of the attempt, in the device's default zone, formatted as yyyy-MM-dd HH:mm:ss and
        // sent as the last login.
        String lastLoginForInactivity = new DateTime().toString("yyyy-MM-dd HH:mm:ss");
        // The server gets the unformatted participant ID, together with the device token, the
        // platform name, the timezone and diagnostics.
        LoginRequest request = new LoginRequest(repository.getParticipantIDNoFormat(), password, repository.getDeviceToken(), "Android", timezone, lastLoginForInactivity, Utils.getDiagnostics(App.getAppContext(), repository));
        // The side effects run in doOnNext on the emitting thread, so they run before the listener
        // is handed the reply.
        applyFiltersAndSubscribe(claimITApi.setPassword(request).doOnNext(tokenResponse -> {
            // A false status stores nothing, but the reply still reaches the listener.
            if (tokenResponse.isStatus()) {
                Token token = tokenResponse.getData();
                // The user is read first and written back last, so if anything throws before
                // setUser, the stored user stays as it was.
                User user = repository.getUser();
                // The entered password is kept on the user, along with the first and last names
                // from the token.
                user.setPassword(password);
                user.setFirstName(token.getFirstName());
                user.setLastName(token.getLastName());
                repository.saveToken(token);
                repository.saveLocation(token.getmLocations());
                repository.setDrugAPI(token.getDrugAPI());
                repository.saveSiteInfo(token.getSite());
                repository.saveLanguage(token.getLanguage());
                // Help desks are stored only when the list is present; an empty or absent list
                // leaves the previous config untouched.
                if (token.getmHelpDeskModel() != null && !token.getmHelpDeskModel().isEmpty()) {
                    // Blocking read and write of the config row, done on whichever thread emits
                    // the reply.
                    ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
                    // Stored as a JSON array, so getHelpDeskModel can parse it back with the same
                    // list type.
                    configModel.setHelp(new Gson().toJson(token.getmHelpDeskModel(), new TypeToken<List<HelpDeskModel>>() {
                    }.getType()));
                    configModel.update().blockingGet();
                }
                repository.setUser(user);
            }
        }), listener);
    }

    @Override
    public void saveTimeout() {
        // Saves the current time in epoch milliseconds.
        repository.saveTimeout(System.currentTimeMillis());
    }

    @Override
    public boolean isUserFirstTime() {
        return repository.isUserFirstTime();
    }

    @Override
    public boolean isUserLoggedIn() {
        return repository.isLoggedIn();
    }

    @Override
    public Token getToken() {
        return repository.getToken();
    }

    @Override
    public long getTimeout() {
        return repository.getTimeout();
    }

    /**
     * The session length comes with the login token ("timeOut").
     */
    @Override
    public long getTimeoutOffset() {
        Token token = repository.getToken();
        // A saved token's timeout wins; with no token, the repository's own offset is used.
        return token != null ? token.getTimeout() : repository.getTimeoutOffset();
    }

    @Override
    public boolean isSessionTimeOut() {
        return repository.isSessionTimeOut();
    }

    /**
     * Ends the local session only; the login form follows.
     */
    @Override
    public void logout() {
        repository.setLoggedIn(false);
        repository.setSessionTimeOut(false);
        // Zero clears the saved session time.
        repository.saveTimeout(0L);
    }

    @Override
    public String getParticipantID() {
        // Returns the formatted PIN, whereas loginUser sends the unformatted ID.
        return repository.getParticipatePin();
    }

    @Override
    public boolean isEnableFingerPrintAuth() {
        return repository.isFingerPrintLoginEnable();
    }

    @Override
    public User getUser() {
        return repository.getUser();
    }

    /**
     * Looks the help desk up by its ID among those stored at login; null when there is none.
     */
    @Override
    public HelpDeskModel getHelpDeskModel(String clientId) {
        ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
        // With no config row or an empty help field, this returns null without parsing.
        if (configModel == null || TextUtils.isEmpty(configModel.getHelp())) {
            return null;
        }
        List<HelpDeskModel> helpDeskModels = new Gson().fromJson(configModel.getHelp(), new TypeToken<List<HelpDeskModel>>() {
        }.getType());
        for (HelpDeskModel helpDeskModel : helpDeskModels) {
            // IDs are compared as strings, so a client ID of "07" does not match help desk 7.
            if (String.valueOf(helpDeskModel.getHelpDeskID()).equals(clientId)) {
                return helpDeskModel;
            }
        }
        return null;
    }

    @Override
    public void checkVersion(Listener<String> listener) {
        // Requires a saved token, because its language is sent. While nobody has logged in,
        // getToken returns null and this call fails before any request is made.
        applyFiltersAndSubscribe(claimITApi.getAppVersion("Android", APP_VERSION, repository.getToken().getLanguage()), listener);
    }
}
