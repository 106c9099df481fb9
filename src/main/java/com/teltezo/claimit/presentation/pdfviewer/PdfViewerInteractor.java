/*
 * Gives the presenter its data access: getTaskFromTaskTable looks up a task row by primary id
 * through DatabaseHelper.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import javax.inject.Inject;

public class PdfViewerInteractor extends BaseInteractor implements PdfViewerContract.Interactor {

    private final ISettingsRepository repository;

    @Inject public PdfViewerInteractor(ILogger logger, IClaimITApi api, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        super(logger, api, subscriptionBag);
        this.repository = repository;
    }

    @Override
    public TaskTable getTaskFromTaskTable(long ID) {
        // blockingGet waits on the calling thread; an error from the source is thrown here to the
        // presenter.
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(ID).blockingGet();
    }
}
