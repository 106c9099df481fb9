/*
 * Defines the three roles of the medication list screen: the View draws and asks, the Presenter
 * receives user actions, and the Interactor reads and writes entries and task data. Interactor
 * calls that take a Listener report through it, while getTrialID and getTaskDetails return
 * directly.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

/**
 * MVP contract for the list of medications entered for a medicine list task.
 */
public interface MedicationListContract {

    interface View extends IBaseView {

        void setUpTitle(String title);

        void setTrialId(int trialId);

        /**
         * The activity resolves each text argument as a string key and hands disableWHOAPI on to
         * the entry screen.
         */
        void setUpMessage(String descriptionTitle, String descriptionText, String confirmCheckboxText,
                          String addButtonTitle, String checkboxTitle, String confirmButtonTitle,
                          String footerDescription, boolean disableWHOAPI);

        void showProgress();

        void hideProgress();

        void showList(List<Medication> medications);

        void showError(String message);

        void showDialog(Medication medication);

        /**
         * position is the row's adapter position at the time of the tap.
         */
        void onEditMedication(Medication medication, int position);

        void onRemoved(Medication medication);

        void callUpdateAPI();

        void showSubmitAlert();

        void updateList(Medication medication);

        void onError(String message);

        /**
         * 0 shows the intro screen, 1 the list.
         */
        void navigateToView(int index);

        /**
         * The activity resolves content as a string key and shows it as HTML in the intro header.
         */
        void setContent(String content);
    }

    interface Presenter extends IBasePresenter {

        void onCreate(long taskID);

        void onTapReason(Medication medication);

        /**
         * The activity passes the row's adapter position, read when the edit icon is tapped.
         */
        void onEdit(Medication medication, int position);

        void onRemove(Medication medication);

        /**
         * The activity passes its task id here, with the intent's date or the current time.
         */
        void onComplete(long adHocID, DateTime completionDate);

        void showSubmitAlert();

        /**
         * Reached only from the Yes button of the remove dialog.
         */
        void onDelete(Medication medication, long taskID);

        /**
         * The activity passes true when it closes offline without uploading.
         */
        void needToSync(boolean isNeedToSync);

        void checkIntroScreen(long taskId);
    }

    interface Interactor extends IBaseInteractor {

        int getTrialID();

        void getMedicationList(long taskId, Listener<List<Medication>> medicationListener);

        void onRemoveMedication(Medication medication, long taskId, Listener<Boolean> booleanListener);

        /**
         * Returns at once, with no Listener.
         */
        TaskTable getTaskDetails(long taskID);

        void onComplete(long taskId, DateTime completionDateTime, Listener<Boolean> listener);

        void cancelNextUpdateAPICall(boolean cancel);

        void needToSync(boolean needToSync);
    }
}
