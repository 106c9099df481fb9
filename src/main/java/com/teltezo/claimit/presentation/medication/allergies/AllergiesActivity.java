/*
 * Screen for adding or editing one allergy entry for a task. The intent carries the task id and,
 * when editing, the entry as JSON plus its index. onCreate sets the texts, lets the presenter fill
 * the month and year spinners, then fills the fields for an edit. Save builds the entry from the
 * form and hands it to the presenter, which answers through the View methods with errors or
 * navigateToList. Online the screen closes only when an UploadEvent reports success.
 */
package com.teltezo.claimit.presentation.medication.allergies;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityMedicationBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Adds or edits one allergy entry: the medicine name, start and, once resolved, end month and
 * year, and a comment. It shares the medication entry layout and hides the dose, frequency and
 * route rows.
 */
public class AllergiesActivity extends BaseActivity implements AllergiesContract.View, View.OnClickListener {

    /**
     * Injected by injectView through the allergies module.
     */
    @Inject
    AllergiesContract.Presenter presenter;

    private ActivityMedicationBinding binding;
    /**
     * Null until the presenter calls setMonthSpinner and setYearSpinner; each adapter serves both
     * its start and end spinner.
     */
    private ArrayAdapter<String> monthAdapter, yearAdapter;
    /**
     * The "id" extra, 0 when the intent has none.
     */
    private long taskId;
    private boolean isEdit;
    private int editIndex;
    /**
     * Null for a new entry. When editing it holds the copy decoded from the intent, so submit
     * updates that object.
     */
    private Allergies allergies;

    public static Intent getCallingIntent(Context context, long taskId) {
        Intent intent = new Intent(context, AllergiesActivity.class);
        // The extra keys here must match those onCreate reads.
        intent.putExtra("id", taskId);
        return intent;
    }

    /**
     * Opens an existing entry for editing; index is its position among the entries not deleted.
     */
    public static Intent getCallingIntent(Context context, long taskId, Allergies allergies, int index) {
        Intent intent = getCallingIntent(context, taskId);
        intent.putExtra("index", index);
        // The entry travels as a JSON copy, so edits never touch the caller's object until the
        // presenter saves them.
        intent.putExtra("allergies_model", new Gson().toJson(allergies));
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        taskId = getIntent().getLongExtra("id", 0);
        setUpViewText();
        // The presenter fills the spinners here, so the edit branch, which selects spinner items,
        // has to come after this call.
        presenter.onCreate(taskId);
        if (getIntent().hasExtra("allergies_model")) {
            isEdit = true;
            editIndex = getIntent().getIntExtra("index", 0);
            allergies = new Gson().fromJson(getIntent().getStringExtra("allergies_model"), Allergies.class);
            // setUpTitle reads isEdit, which is set just above, to show the update label.
            presenter.setTitleAndButtonText(taskId);
            setAllergiesData(allergies);
        }
    }

    private void setUpViewText() {
        // The medication-only rows, its name field and the progress bar are hidden; the plain name
        // field remains for the allergy.
        View[] medicationOnly = {binding.atvMedicineName, binding.doseView, binding.tvDose, binding.tvUnit,
                binding.unitSpinner, binding.etUnit, binding.etDoseNumber, binding.etDoseUnit, binding.doseUnitSpinner,
                binding.tvFrequncy, binding.doseTimeSpinner, binding.etFrequency, binding.tvRoute,
                binding.routeSpinner, binding.etRoute, binding.progressPB};
        for (View view : medicationOnly) {
            view.setVisibility(View.GONE);
        }
        binding.tvMedicationMsg.setText(Utils.getStringKeyValue(this, getString(R.string.medication_name)));
        binding.etMedicineName.setHint(Utils.getStringKeyValue(this, getString(R.string.name_of_the_medicine_vaccine)));
        binding.tvStartDate.setText(Utils.getStringKeyValue(this, getString(R.string.start_date)));
        binding.tvEndDate.setText(Utils.getStringKeyValue(this, getString(R.string.end_date)));
        binding.tvDiagnosisResolve.setText(Utils.getStringKeyValue(this, getString(R.string.diagnosis_resolved)));
        binding.radioDiagnosisYes.setText(Utils.getStringKeyValue(this, getString(R.string.yes)));
        binding.radioDiagnosisNo.setText(Utils.getStringKeyValue(this, getString(R.string.no)));
        binding.tvReason.setText(Utils.getStringKeyValue(this, getString(R.string.comment)));
        binding.btnSubmit.setText(Utils.getStringKeyValue(this, getString(R.string.save)));

        binding.radioDiagnosisYes.setOnClickListener(this);
        binding.radioDiagnosisNo.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);

        // Not resolved until the participant says so, so the end date starts hidden.
        binding.radioDiagnosisNo.setChecked(true);
        showEndDate(false);
    }

    private void showEndDate(boolean show) {
        int visibility = show ? View.VISIBLE : View.GONE;
        binding.tvEndDate.setVisibility(visibility);
        binding.monthEndSpinner.setVisibility(visibility);
        binding.yearEndSpinner.setVisibility(visibility);
    }

    /**
     * Needs the month and year adapters, so presenter.onCreate must have run.
     */
    private void setAllergiesData(Allergies data) {
        binding.etMedicineName.setText(data.getMedicineName());
        binding.etReasonTreatment.setText(data.getComment());
        // getPosition is matched by string equality against the spinner lists, so stored month and
        // year texts must match the list entries exactly.
        binding.monthSpinner.setSelection(monthAdapter.getPosition(data.getStartMonth()));
        binding.yearSpinner.setSelection(yearAdapter.getPosition(data.getStartYear()));
        // Resolution is stored as an int, 1 meaning resolved.
        boolean resolved = data.isDiagnosisResolved() == 1;
        binding.radioDiagnosisYes.setChecked(resolved);
        binding.radioDiagnosisNo.setChecked(!resolved);
        showEndDate(resolved);
        if (resolved) {
            // End values are restored only for a resolved entry; otherwise the end spinners keep
            // their default selection.
            binding.monthEndSpinner.setSelection(monthAdapter.getPosition(data.getEndMonth()));
            binding.yearEndSpinner.setSelection(yearAdapter.getPosition(data.getEndYear()));
        }
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new AllergiesModule(this)).inject(this);
    }

    @Override
    public void setUpTitle(String title) {
        binding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(this, title));
        if (isEdit) {
            // The Save label set in setUpViewText is replaced by Update when editing.
            binding.btnSubmit.setText(Utils.getStringKeyValue(this, getString(R.string.update)));
        }
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    /**
     * Appends "Unknown" to the months; both month spinners share the list.
     */
    @Override
    public void setMonthSpinner(List<String> months) {
        // The list passed in gains the extra item, so 12 months become 13 entries with "Unknown"
        // at index 12.
        months.add(Utils.getStringKeyValue(this, getString(R.string.unknown)));
        monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, months);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.monthSpinner.setAdapter(monthAdapter);
        binding.monthEndSpinner.setAdapter(monthAdapter);
    }

    @Override
    public void setYearSpinner(List<String> years) {
        yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, years);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.yearSpinner.setAdapter(yearAdapter);
        binding.yearEndSpinner.setAdapter(yearAdapter);
    }

    @Override
    public void showAllergiesNameError() {
        showError(getString(R.string.error_medicine_name));
    }

    @Override
    public void showDateErrorFuture() {
        showError(getString(R.string.end_date_validation));
    }

    @Override
    public void showDateError() {
        showError(getString(R.string.error_valid_date));
    }

    @Override
    public void showAfterDateError() {
        showError(getString(R.string.month_validation));
    }

    @Override
    public void showDuplicateError() {
        AlertDialogUtils.showSingleButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                Utils.getStringKeyValue(this, getString(R.string.alert)),
                Utils.getStringKeyValue(this, getString(R.string.medication_vald_msg)),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void setSaveButton(boolean enabled) {
        binding.btnSubmit.setEnabled(enabled);
    }

    /**
     * Online the sync starts and the screen closes once the upload succeeds; offline it closes at
     * once and the entry waits for the next sync.
     */
    @Override
    public void navigateToList() {
        if (NetworkUtil.isNetworkConnected(this)) {
            startService();
        } else {
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        // The progress is hidden for both results.
        hideProgress();
        if (!event.success) {
            // On failure the screen stays open; an empty error shows no toast.
            Utils.showToast(this, event.error);
        } else {
            finish();
        }
    }

    @Override
    public void showError(String message) {
        // Re-enables Save, so the participant can correct the entry and resubmit.
        setSaveButton(true);
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, message), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // Home finishes the screen without saving; the item still goes on to the superclass.
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.radioDiagnosisYes)) {
            showEndDate(true);
        } else if (view.equals(binding.radioDiagnosisNo)) {
            showEndDate(false);
        } else if (view.equals(binding.btnSubmit)) {
            submit();
        }
    }

    private void submit() {
        // allergies is set only on the edit path, so this matches isEdit.
        boolean isNew = allergies == null;
        Allergies entry = isNew ? new Allergies() : allergies;
        entry.setMedicineName(Utils.getText(binding.etMedicineName));
        entry.setStartMonth((String) binding.monthSpinner.getSelectedItem());
        entry.setStartYear((String) binding.yearSpinner.getSelectedItem());
        // End month and year are always read from the spinners, even when the entry is not
        // resolved.
        entry.setEndMonth((String) binding.monthEndSpinner.getSelectedItem());
        entry.setEndYear((String) binding.yearEndSpinner.getSelectedItem());
        entry.setDiagnosisResolved(binding.radioDiagnosisYes.isChecked() ? 1 : 0);
        entry.setComment(Utils.getText(binding.etReasonTreatment));
        // An allergy that is not resolved has no end date to check.
        boolean isFuture = !binding.radioDiagnosisYes.isChecked();
        if (isNew) {
            presenter.onSubmit(taskId, entry, isFuture);
        } else {
            // An edit is saved through its index among the entries not deleted, which came in with
            // the intent.
            presenter.onUpdate(entry, taskId, editIndex, isFuture);
        }
    }
}
