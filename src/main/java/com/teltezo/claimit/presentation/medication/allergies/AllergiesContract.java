package com.teltezo.claimit.presentation.medication.allergies;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

/**
 * MVP contract for adding or editing one allergy entry of an allergy list task.
 */
public interface AllergiesContract {

    interface View extends IBaseView {

        void setUpTitle(String title);

        /**
         * The activity appends an item to this list, so pass a list that can be modified.
         */
        void setMonthSpinner(List<String> months);

        void setYearSpinner(List<String> years);

        void showAllergiesNameError();

        void showDateErrorFuture();

        void showDateError();

        void showAfterDateError();

        void showDuplicateError();

        void setSaveButton(boolean enabled);

        void navigateToList();

        void showError(String message);
    }

    interface Presenter extends IBasePresenter {

        /**
         * The activity expects the month and year lists to be supplied from here before it fills
         * an existing entry.
         */
        void onCreate(long taskId);

        void setTitleAndButtonText(long taskId);

        /**
         * isFuture is true while the allergy is not resolved, so no end date applies.
         */
        void onSubmit(long taskId, Allergies allergie, boolean isFuture);

        /**
         * The index is the entry's position among the entries that are not deleted, as received
         * from the list screen.
         */
        void onUpdate(Allergies allergies, long taskId, int index, boolean isFuture);
    }

    interface Interactor extends IBaseInteractor {

        List<String> getMonths();

        List<String> getYears();

        /**
         * The callback receives whether the save succeeded.
         */
        void saveAllergie(Allergies allergies, long taskId, Listener<Boolean> callback);

        TaskTable getTaskTable(long taskId);

        /**
         * allergiesList must already hold an element at index; that element is replaced.
         */
        void updateAllergy(Allergies allergies, List<Allergies> allergiesList, int index, long taskId, Listener<Boolean> callback);
    }
}
