/*
 * Dagger module built from the running Application. Each @Singleton method runs at most once per
 * component, so every consumer shares that instance. provideInteractorSubscription has no scope,
 * so it runs again for each injection. Each run pairs the shared worker and result threads in a
 * fresh SubscriptionBag.
 */
package com.teltezo.claimit.presentation.common.di.modules;

import android.app.Application;

import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.IResultThread;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.abstraction.IWorkerThread;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.AssetsRepository;
import com.teltezo.claimit.framework.persistance.SettingsRepository;
import com.teltezo.claimit.presentation.common.bus.RxBus;
import com.teltezo.claimit.presentation.common.executor.IOThread;
import com.teltezo.claimit.presentation.common.executor.UIThread;
import com.teltezo.claimit.presentation.common.utils.AppLogger;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;

import javax.inject.Singleton;

import dagger.Module;
import dagger.Provides;

/**
 * Application-wide bindings: the Application, settings and assets stores, logger, the worker and
 * result threads, a new SubscriptionBag for each interactor, NetworkUtil and the RxBus.
 */
@Module
public class AppModule {

    /**
     * Passed in at construction because Dagger cannot create an Application itself. Every provider
     * that needs the Application receives this same object.
     */
    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Application getApplication() {
        return application;
    }

    @Provides
    @Singleton
    ISettingsRepository provideSettingsRepository(Application app) {
        // Gets the Application through getApplication's binding, so the store is built on the
        // application context rather than on an activity.
        return SettingsRepository.instance(app);
    }

    @Provides
    @Singleton
    IAssetsRepository provideAssetsRepository(Application app) {
        // Only the AssetManager is handed on, not the Application itself.
        return AssetsRepository.instance(app.getAssets());
    }

    @Provides
    @Singleton
    ILogger provideLogger() {
        return new AppLogger();
    }

    @Provides
    @Singleton
    IWorkerThread provideWorkerThread() {
        return new IOThread();
    }

    @Provides
    @Singleton
    IResultThread provideResultThread() {
        return new UIThread();
    }

    /**
     * Unscoped, so each dependent gets its own bag. One interactor's subscriptions therefore sit
     * in a different bag from another's.
     */
    @Provides
    SubscriptionBag provideInteractorSubscription(IWorkerThread workerThread, IResultThread resultThread) {
        return new SubscriptionBag(workerThread, resultThread);
    }

    @Provides
    @Singleton
    NetworkUtil provideNetworkUtil() {
        // Uses the field directly rather than an injected parameter; both refer to the same
        // Application.
        return new NetworkUtil(application);
    }

    @Provides
    @Singleton
    RxBus provideRxBus() {
        return new RxBus();
    }
}
