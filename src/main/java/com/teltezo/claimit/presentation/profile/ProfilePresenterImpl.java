/*
 * Moves profile data from the interactor to the view: init pushes the pin, name and trial name in
 * that order, exportDB forwards a file and shows the Boolean result, and isStudyCoordinator passes
 * the interactor's answer through.
 */
package com.teltezo.claimit.presentation.profile;

import android.util.Log;

import com.teltezo.claimit.domain.interactor.Listener;

import java.io.File;

public class ProfilePresenterImpl implements ProfileContract.Presenter {

    private ProfileContract.View view;
    private ProfileContract.Interactor interactor;


    /**
     * Stored as contract interfaces, so only contract methods are used after construction.
     */
    public ProfilePresenterImpl(ProfileView view, ProfileInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void init() {
        view.showParticipantID(interactor.getParticipantID());
        view.showName(interactor.getName());
        view.showTrialName(interactor.getTrialName());
    }

    @Override
    public void exportDB(File file) {
        interactor.exportDB(file, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // Runs on the main thread because the interactor observes there, so the view can
                // show a snackbar directly.
                view.showMessage(aBoolean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.getStackTraceString(e);
            }
        });
    }

    @Override
    public boolean isStudyCoordinator() {
        return interactor.isStudyCoordinatorVisible();
    }
}
