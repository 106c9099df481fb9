/*
 * Supplies the screen's presenter and view to Dagger from one activity instance. The view binding
 * returns that activity, and the presenter is built around the same activity and an injected
 * interactor, so both bindings share it.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import dagger.Module;
import dagger.Provides;

@Module
public class PendingDocumentModule {

    private PendingDocumentActivity activity;

    public PendingDocumentModule(PendingDocumentActivity activity) {
        this.activity = activity;
    }

    @Provides
    public PendingDocumentContract.Presenter providesPresenter(PendingDocumentInteractor pendingDocumentInteractor) {
        return new PendingDocumentPresenterImpl(activity, pendingDocumentInteractor);
    }

    @Provides
    public PendingDocumentContract.View providesView() {
        return activity;
    }


}
