/*
 * Reads the logged-in participant's details, trial, token and help-desk list from local storage
 * for the main screen, and runs the server logout. Most calls go straight to the settings
 * repository. The help-desk list is parsed from JSON kept in the database config row, and
 * isHelpDeskAvailable reuses that parse. Logout is the only network call and the only one that
 * reports through a Listener.
 */
package com.teltezo.claimit.presentation.main;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Serves the main screen from the stored login, and logs the participant out on the server and on
 * the device.
 */
public class MainInteractor extends BaseInteractor implements MainContract.Interactor {
    private final ISettingsRepository repository;
    private final NetworkUtil networkUtil;

    @Inject
    public MainInteractor(ILogger logger,
                          IClaimITApi claimITApi,
                          SubscriptionBag subscriptionBag,
                          ISettingsRepository repository,
                          NetworkUtil networkUtil) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
        this.networkUtil = networkUtil;
    }

    @Override
    public String getName() {
        User user = repository.getUser();
        // Joins first and last name with one space: "A" and "B" give "A B".
        return user.getFirstName() + " " + user.getLastName();
    }

    @Override
    public String getEmail() {
        return repository.getUser().getEmail();
    }

    @Override
    public int getTrialID() {
        return repository.getTrialID();
    }

    @Override
    public boolean disableHelpButton() {
        // The token stored at login decides whether help is switched off.
        return repository.getToken().isDisableHelpButton();
    }

    @Override
    public boolean isHelpDeskAvailable() {
        // Reads and parses the stored list again on every call.
        return !getHelpDeskItems().isEmpty();
    }

    /**
     * The help desks stored at login.
     */
    @Override
    public List<HelpDeskModel> getHelpDeskItems() {
        // blockingGet holds the calling thread until the database answers.
        ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
        // A missing config row or an empty help field yields a new empty list, never null, so
        // callers can iterate the result at once.
        if (configModel == null || TextUtils.isEmpty(configModel.getHelp())) {
            return new ArrayList<>();
        }
        // The TypeToken keeps the element type, so Gson builds HelpDeskModel objects rather than
        // maps.
        return new Gson().fromJson(configModel.getHelp(), new TypeToken<List<HelpDeskModel>>() {
        }.getType());
    }

    @Override
    public Token getToken() {
        return repository.getToken();
    }

    @Override
    public boolean isConnected() {
        return networkUtil.isNetworkConnected();
    }

    /**
     * Once the server has ended the session, the upload service stops and every local trace of the
     * participant is wiped.
     */
    @Override
    public void logout(Listener<String> listener) {
        // doOnNext runs the cleanup on each server response before the listener hears of it. If
        // the call fails, no cleanup runs and local data stays. The sync service is stopped before
        // the application data is cleared.
        applyFiltersAndSubscribe(claimITApi.logout(repository.getToken().getAccessToken()).doOnNext(response -> {
            App.stopSyncService();
            ((App) App.getAppContext()).clearApplicationData();
        }), listener);
    }

    @Override
    public String getStageName() {
        // Passes on the repository's active stage name.
        return repository.getActiveStageName();
    }
}
