/*
 * Defines the calls between the allergy list screen, its presenter and its interactor. The view
 * renders the list, the texts, the dialogs and the completion step, and the presenter receives the
 * user's actions. The interactor reads the stored entries, soft-deletes one, completes the task
 * and records the sync flag.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

/**
 * MVP contract for the list of allergies entered for an allergy list task.
 */
public interface AllergiesListContract {

    interface View extends IBaseView {

        void showDialog(Allergies allergies);

        /**
         * position is the adapter position read when the edit icon is tapped.
         */
        void onEditMedication(Allergies allergies, int position);

        void onRemoved(Allergies allergies);

        void setUpTitle(String title);

        void setUpMessage(String descriptionTitle, String descriptionText, String confirmCheckboxText,
                          String addButtonTitle, String checkboxTitle, String confirmButtonTitle,
                          String footerDescription);

        void showProgress();

        void hideProgress();

        void showList(List<Allergies> data);

        void showError(String message);

        /**
         * Drops one entry from what is shown, without reloading the list.
         */
        void updateList(Allergies item);

        void taskCompletedNavigateHome();

        void showSubmitAlert();
    }

    interface Presenter extends IBasePresenter {

        void onTapComment(Allergies allergies);

        void onEdit(Allergies allergies, int position);

        void onRemove(Allergies allergies);

        void onCreate(long taskId);

        /**
         * id is the task id; the list activity passes its taskId here.
         */
        void onDelete(Allergies item, long id);

        void onCompleted(long taskId);

        void showSubmitAlert();

        /**
         * The list activity passes true when it has no network, so the task is synced later.
         */
        void needToSync(boolean isConnected);
    }

    interface Interactor extends IBaseInteractor {

        /**
         * Returns the task row directly rather than through a listener.
         */
        TaskTable getTaskDetails(long taskId);

        /**
         * The list holds only the entries that are not soft-deleted.
         */
        void getAllergiesList(long taskId, Listener<List<Allergies>> listener);

        /**
         * id is the task id whose stored answers hold the entry.
         */
        void onRemove(Allergies item, long id, Listener<Boolean> listener);

        void onComplete(long taskId, Listener<Boolean> listener);

        void needToSync(boolean needToSync);
    }
}
