/*
 * Dagger members injector for TimelineView. Each injectMembers call takes one presenter from the
 * provider and writes it straight into the view's package-private presenter field, which works
 * because both share a package.
 */
package com.teltezo.claimit.presentation.timeline;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TimelineView_MembersInjector implements MembersInjector<TimelineView> {

    private final Provider<TimelineContract.Presenter> presenterProvider;

    public TimelineView_MembersInjector(
            Provider<TimelineContract.Presenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<TimelineView> create(
            Provider<TimelineContract.Presenter> presenterProvider) {
        return new TimelineView_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(TimelineView instance) {
        // Calls get() anew on each injection, so the provider's scoping decides whether views
        // share a presenter.
        injectPresenter(instance, presenterProvider.get());
    }

    public static void injectPresenter(TimelineView instance, TimelineContract.Presenter presenter) {
        instance.presenter = presenter;
    }

}
