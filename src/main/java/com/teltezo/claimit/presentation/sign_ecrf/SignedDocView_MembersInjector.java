/*
 * Gives SignedDocView its presenter: it keeps a Provider, and injectMembers takes an instance from
 * it and assigns it straight to the view's package-visible presenter field.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignedDocView_MembersInjector implements MembersInjector<SignedDocView> {
    private final Provider<SignedDocContract.Presenter> presenterProvider;

    public SignedDocView_MembersInjector(Provider<SignedDocContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignedDocView> create(
            Provider<SignedDocContract.Presenter> presenterProvider) {
        return new SignedDocView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(SignedDocView instance) {
        // Calls get() once for each view injected, so every view receives whatever instance the
        // provider supplies at that moment.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(SignedDocView instance,
                                       SignedDocContract.Presenter presenter) {
        instance.presenter = presenter;
    }
}
