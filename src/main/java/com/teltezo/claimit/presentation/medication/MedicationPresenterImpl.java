package com.teltezo.claimit.presentation.medication;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.MedicationModel;
import com.teltezo.claimit.framework.api.entity.response.MedicationDrugDetails;
import com.teltezo.claimit.framework.api.entity.response.MedicationResponse;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.Medication;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

/**
 * Fills the medication form from the task, runs the drug search and saves or updates an entry in
 * the task's stored answers.
 */
public class MedicationPresenterImpl implements MedicationContract.Presenter {

    private final MedicationContract.View view;
    private final MedicationContract.Interactor interactor;
    /**
     * Set in onCreate; while true, onSearch does nothing.
     */
    private boolean disableWHOAPI;
    /**
     * The listener of the latest search; it is disposed when a newer search starts, so only one
     * subscription to the search pipeline stays alive.
     */
    private Listener<MedicationResponse> searchListener;

    public MedicationPresenterImpl(MedicationContract.View view, MedicationContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long taskId, boolean disableWHOAPI) {
        this.disableWHOAPI = disableWHOAPI;
        view.setUpTitle(interactor.getTaskDetails(taskId).getTaskTitle());
        MedicationModel model = interactor.getMedicationModel(taskId);
        // Without a model the unit list is empty, and neither the frequencies nor the month limit
        // are set.
        List<String> units = new ArrayList<>();
        if (model != null) {
            // Frequencies must be in place before setMonthSpinner builds the frequency adapter.
            view.setDailyFrequencies(model.getDailyFrequency());
            units = model.getUnits();
            view.setNoOfMonths(model.getNoOfPastMonthsAllowed());
        }
        view.setUnits(units);
        view.setUnitSpinner(units);
        view.setMonthSpinner(interactor.getMonths());
        view.setYearSpinner(interactor.getYears());
        view.setDoseView(interactor.getTrialID());
    }

    @Override
    public void getDrugById(int drugId) {
        interactor.getDrugById(drugId, new Listener<MedicationResponse>() {
            @Override
            public void onNext(MedicationResponse response) {
                super.onNext(response);
                view.setUpDrugDetail(response.getmDrugDetails());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Without the drug details the stored dose is shown on its own.
                view.setUpDrugDetail(null);
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void onSubmit(long taskId, Medication medication) {
        // Checked against the task's stored entries; a duplicate returns before anything is saved.
        if (isDuplicate(medication, DatabaseHelper.getMedicationList(taskId))) {
            view.showDuplicateError();
            return;
        }
        interactor.saveMedication(medication, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean saved) {
                super.onNext(saved);
                view.navigateToList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        });
    }

    /**
     * Start and end arrive as "Mon, YYYY"; an "Unknown" month compares by year only. While the
     * medication is still taken only the start is checked, and it must lie in the past.
     * Otherwise the end must not be before the start nor in the future.
     */
    @Override
    public boolean isDateValid(boolean currentlyTaking, String startDate, String endDate) {
        // Example: while currently taking, a start of "Mar, 2023" passes once that month has
        // begun, as the start parses to its first day.
        DateTime start = parseDate(startDate);
        if (currentlyTaking) {
            return start.isBeforeNow();
        }
        DateTime end = parseDate(endDate);
        // An end in the future fails before the order is checked.
        if (end.isAfterNow()) {
            return false;
        }
        if (startDate.contains("Unknown") || endDate.contains("Unknown")) {
            // Year-only parses land on 1 January, so only the years are compared: start "Unknown,
            // 2023" with end "Mar, 2023" passes.
            return start.getYear() <= end.getYear();
        }
        // Equal months pass: "Mar, 2023" to "Mar, 2023" is valid.
        return !start.isAfter(end);
    }

    private DateTime parseDate(String date) {
        if (date.contains("Unknown")) {
            // Takes the text after the comma, so the input must contain one; "Unknown, 2023"
            // becomes the start of 2023.
            return DateTime.parse(date.split(",")[1].trim(), DateTimeFormat.forPattern("YYYY"));
        }
        // English month names, whatever the device locale.
        return DateTime.parse(date, DateTimeFormat.forPattern("MMM, YYYY").withLocale(Locale.ENGLISH));
    }

    @Override
    public void onSearch(String query) {
        // Free-text mode has no drug catalogue to search.
        if (disableWHOAPI) {
            return;
        }
        if (searchListener != null) {
            searchListener.dispose();
        }
        // Shown before the call and hidden on both outcomes.
        view.showProgressBar();
        searchListener = new Listener<MedicationResponse>() {
            @Override
            public void onNext(MedicationResponse response) {
                super.onNext(response);
                view.hideProgressBar();
                List<MedicationDrugDetails> drugs = response.getmMedicationDrugDetails();
                // A null drug list becomes an empty one for the adapter.
                view.notifyAutoCompleteData(drugs != null ? drugs : new ArrayList<>());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressBar();
                view.showError(e.getMessage());
            }
        };
        interactor.getMedicationObject(query, searchListener);
    }

    /**
     * The list screen numbers only the entries that are not deleted, while the stored array keeps
     * deleted ones too, so the entry is located in the stored array by its identifier.
     */
    @Override
    public void onUpdate(Medication medication, long taskId, int medicationIndex) {
        List<Medication> stored = DatabaseHelper.getMedicationList(taskId);
        if (isDuplicate(medication, stored)) {
            view.showDuplicateError();
            return;
        }
        // Falls back to the screen's index when no stored entry has the identifier. Example:
        // stored [A deleted, B, C]; the list shows C at 1, and the loop finds it at 2.
        int index = medicationIndex;
        for (int i = 0; i < stored.size(); i++) {
            if (stored.get(i).getIdentifier() == medication.getIdentifier()) {
                index = i;
                break;
            }
        }
        interactor.updateMedication(medication, stored, taskId, index, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean updated) {
                super.onNext(updated);
                view.navigateToList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
            }
        });
    }

    /**
     * A medication is a duplicate when another entry that is not deleted has the same name.
     */
    private boolean isDuplicate(Medication medication, List<Medication> stored) {
        for (Medication entry : stored) {
            // The entry with the same identifier is skipped, so saving an unchanged name is no
            // duplicate. Deleted entries and entries without a name never match; case is ignored,
            // so "Ibuprofen" clashes with "ibuprofen".
            if (entry.getDeletedAt() == null && entry.getIdentifier() != medication.getIdentifier()
                    && entry.getName() != null && entry.getName().equalsIgnoreCase(medication.getName())) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setTitleAndButtonText(long taskId) {
        view.setUpTitle(interactor.getTaskDetails(taskId).getTaskTitle());
    }
}
