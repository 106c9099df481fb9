/*
 * Defines the three roles of the medication screen: a view that shows spinners, drug details and
 * validation errors, a presenter that reacts to create, search, submit and update, and an
 * interactor that reads and writes a task's medication answers and queries drugs. The presenter
 * calls the interactor, whose Listener callbacks return results that the presenter pushes to the
 * view.
 */
package com.teltezo.claimit.presentation.medication;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.MedicationModel;
import com.teltezo.claimit.framework.api.entity.response.MedicationDrugDetails;
import com.teltezo.claimit.framework.api.entity.response.MedicationResponse;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

public interface MedicationContract {
    interface View extends IBaseView {

        void setMonthSpinner(List<String> mData);

        void setYearSpinner(List<String> mData);

        void showQuantityError();

        void showDateError();

        void showDateErrorFuture();

        void showError(String error);

        void setUpTitle(String title);

        void setUpDrugDetail(MedicationDrugDetails data);

        void showMedicineNameError();

        void showReasonError();

        void showDoseQuantityError();

        void setUnitSpinner(List<String> data);

        void navigateToList();

        /**
         * isClick and the month and day strings are passed through from the presenter's
         * isDateValid; the boolean result reports the future-date check.
         */
        boolean checkFutureDate(boolean isClick, String month, String day);

        void setSaveButton(boolean isSave);

        void showDuplicateError();

        void setDailyFrequencies(List<String> dailyFrequencies);

        /**
         * Receives a month count for the form.
         */
        void setNoOfMonths(int noOfMonths);

        /**
         * Lets the dose section change its layout by trial ID.
         */
        void setDoseView(int trialID);

        void notifyAutoCompleteData(List<MedicationDrugDetails> drugDetails);

        void setupData(List<MedicationDrugDetails> drugDetails);

        void showProgressBar();

        void hideProgressBar();

        void setUnits(List<String> units);
    }

    interface Presenter extends IBasePresenter {

        /**
         * isViewOnly opens an existing task for display rather than entry.
         */
        void onCreate(long taskId, boolean isViewOnly);

        void getDrugById(int drugId);

        void onSubmit(long taskId, Medication medication);

        boolean isDateValid(boolean isClick, String month, String day);

        void onSearch(String query);

        /**
         * medicationIndex picks which stored entry the edited medication replaces.
         */
        void onUpdate(Medication medication, long taskId, int medicationIndex);

        void setTitleAndButtonText(long taskId);
    }

    interface Interactor extends IBaseInteractor {
        List<String> getMonths();

        List<String> getYears();

        void saveMedication(Medication medication, Listener<Boolean> listener);

        TaskTable getTaskDetails(long taskId);

        /**
         * In MedicationInteractor the list is changed in place: the element at medicationIndex is
         * replaced and the whole list is saved as the task's answers.
         */
        void updateMedication(Medication medication, List<Medication> listAfterRemoved, long taskId, int medicationIndex, Listener<Boolean> listener);

        /**
         * In MedicationInteractor this is -1 when no token is stored.
         */
        int getTrialID();

        /**
         * In MedicationInteractor this is null when the task details lack a "medication" object or
         * are not valid JSON.
         */
        MedicationModel getMedicationModel(long taskId);

        void getMedicationObject(String query, Listener<MedicationResponse> listener);

        void getDrugById(int drugId, Listener<MedicationResponse> listener);
    }
}
