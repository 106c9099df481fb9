/*
 * Module tied to one activity instance: the presenter it provides wraps that activity as its view
 * together with the injected interactor, and the view it provides is that same activity.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import dagger.Module;
import dagger.Provides;

@Module
public class PdfViewerModule {

    private PdfViewerActivity activity;

    public PdfViewerModule(PdfViewerActivity activity) {this.activity = activity;}

    @Provides
    public PdfViewerContract.Presenter providesPresenter(PdfViewerInteractor interactor) {
        return new PdfViewerPresenterImpl(activity, interactor);
    }

    @Provides
    public PdfViewerContract.View providesView() {
        return activity;
    }
}
