/*
 * Builds LoginInteractor instances for the Dagger object graph from six providers. get() passes a
 * logger, API client, subscription bag, assets repository and settings repository to the
 * constructor. It then sets the network utility through LoginInteractor_MembersInjector, so a
 * returned object already has that field filled. create wraps the providers in a factory, while
 * newLoginInteractor builds directly from given values.
 */
package com.teltezo.claimit.presentation.login;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginInteractor_Factory implements Factory<LoginInteractor> {
    private final Provider<ILogger> loggerProvider;
    private final Provider<IClaimITApi> claimITApiProvider;
    private final Provider<SubscriptionBag> subscriptionBagProvider;
    private final Provider<IAssetsRepository> assetsProvider;
    private final Provider<ISettingsRepository> settingsRepositoryProvider;
    /**
     * Not used by the constructor; it is read only by the field-injection step in get().
     */
    private final Provider<NetworkUtil> networkUtilProvider;

    public LoginInteractor_Factory(Provider<ILogger> loggerProvider,Provider<IClaimITApi> claimITApiProvider,Provider<SubscriptionBag> subscriptionBagProvider,Provider<IAssetsRepository> assetsProvider,Provider<ISettingsRepository> settingsRepositoryProvider,Provider<NetworkUtil> provider) {
        this.loggerProvider = loggerProvider;this.claimITApiProvider = claimITApiProvider;this.subscriptionBagProvider = subscriptionBagProvider;this.assetsProvider = assetsProvider;this.settingsRepositoryProvider = settingsRepositoryProvider;this.networkUtilProvider = provider;
    }
    public LoginInteractor get() {
        // Each call makes a new LoginInteractor and asks every provider once; whether the
        // dependencies are shared depends on each provider's own scoping.
        LoginInteractor instance = new LoginInteractor(loggerProvider.get(),claimITApiProvider.get(),subscriptionBagProvider.get(),assetsProvider.get(),settingsRepositoryProvider.get());
        // The field is set after the constructor returns, because NetworkUtil is not a constructor
        // parameter.
        LoginInteractor_MembersInjector.injectNetworkUtil(instance,networkUtilProvider.get());
        return instance;
    }
    public static LoginInteractor_Factory create(Provider<ILogger> loggerProvider,Provider<IClaimITApi> claimITApiProvider,Provider<SubscriptionBag> subscriptionBagProvider,Provider<IAssetsRepository> assetsProvider,Provider<ISettingsRepository> settingsRepositoryProvider,Provider<NetworkUtil> networkUtilProvider) {
        return new LoginInteractor_Factory(loggerProvider, claimITApiProvider, subscriptionBagProvider, assetsProvider, settingsRepositoryProvider, networkUtilProvider);
    }
    /**
     * Takes no NetworkUtil, so the result's networkUtil field stays unset until injectNetworkUtil
     * is called on it.
     */
    public static LoginInteractor newLoginInteractor(ILogger logger, IClaimITApi claimITApi,SubscriptionBag subscriptionBag,IAssetsRepository assetsRepository, ISettingsRepository settingsRepository) {
        return new LoginInteractor(logger, claimITApi, subscriptionBag,assetsRepository,settingsRepository);
    }
}
