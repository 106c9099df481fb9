/*
 * Fills the networkUtil field of an existing LoginInteractor. injectMembers draws a value from the
 * held provider. The static injectNetworkUtil assigns a given value, and LoginInteractor_Factory
 * calls it right after construction.
 */
package com.teltezo.claimit.presentation.login;

import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginInteractor_MembersInjector implements MembersInjector<LoginInteractor> {
    private final Provider<NetworkUtil> networkUtilProvider;

    public LoginInteractor_MembersInjector(Provider<NetworkUtil> provider) {
        this.networkUtilProvider = provider;
    }
    public static MembersInjector<LoginInteractor> create(Provider<NetworkUtil> networkUtilProvider) {
        return new LoginInteractor_MembersInjector(networkUtilProvider);
    }
    public void injectMembers(LoginInteractor instance) {
        injectNetworkUtil(instance, networkUtilProvider.get());
    }
    public static void injectNetworkUtil(LoginInteractor instance, NetworkUtil networkUtil) {
        // Writes the field directly, so that field must stay visible within this package.
        instance.networkUtil = networkUtil;
    }
}
