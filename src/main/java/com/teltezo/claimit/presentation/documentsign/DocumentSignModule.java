/*
 * Binds the screen's View and Presenter to one activity: the activity itself is provided as the
 * View, and each presenter is built around that same activity plus an injected interactor.
 */
package com.teltezo.claimit.presentation.documentsign;

import dagger.Module;
import dagger.Provides;

@Module
public class DocumentSignModule {

    private DocumentSignActivity activity;

    public DocumentSignModule(DocumentSignActivity documentSignActivity) {
        activity = documentSignActivity;
    }

    @Provides
    public DocumentSignContract.Presenter providesPresenter(DocumentSignInteractor interactor) {
        return new DocumentSignPresenterImpl(activity, interactor);
    }

    @Provides
    public DocumentSignContract.View providesView() {
        return activity;
    }

}
