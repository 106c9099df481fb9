/*
 * Declares the three roles of the profile screen: the view displays text, the presenter pulls data
 * from the interactor and pushes it to the view, and the interactor reads stored settings and
 * copies the database.
 */
package com.teltezo.claimit.presentation.profile;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.io.File;

public interface ProfileContract {

    interface View extends IBaseView {
        void showParticipantID(String pin);

        void showName(String name);

        void showTrialName(String trialName);

        /**
         * Receives the export result: true after both files were written, false when the copy
         * failed.
         */
        void showMessage(Boolean message);

    }

    interface Presenter extends IBasePresenter {
        void init();

        void exportDB(File file);

        boolean isStudyCoordinator();
    }

    interface Interactor extends IBaseInteractor {
        String getParticipantID();

        String getName();

        String getTrialName();

        int getTrialID();

        void exportDB(File file,
                      Listener<Boolean> listener);

        boolean isStudyCoordinatorVisible();
    }
}
