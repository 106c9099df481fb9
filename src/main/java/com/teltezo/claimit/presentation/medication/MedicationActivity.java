/*
 * Runs the screen for adding or editing one medication entry of a task. onCreate reads the intent,
 * labels the form and picks one of two input modes from disableWHOAPI: a free-text name with a
 * dose number and unit spinner, or a drug-name search whose choice fills a strength spinner. The
 * View-contract setters build the month, year, frequency and unit spinners, and the edit path in
 * setMedicationData reads those adapters, so the setters must run before it. On submit, onClick
 * checks the fields in a fixed order, shows the first error it finds, and otherwise fills a
 * Medication and passes it to presenter.onSubmit or presenter.onUpdate. A successful UploadEvent
 * then closes the screen.
 */
package com.teltezo.claimit.presentation.medication;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintSet;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityMedicationBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.api.entity.response.MedicationDrugDetails;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;
import org.joda.time.Months;
import org.joda.time.Years;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

/**
 * Acts as the presenter's view and also handles clicks on the two "currently taking" radio buttons
 * and on the submit button.
 */
public class MedicationActivity extends BaseActivity implements MedicationContract.View, View.OnClickListener{

    /**
     * Filled by the Dagger subcomponent in injectView, together with repository.
     */
    @Inject
    MedicationContract.Presenter presenter;
    @Inject
    ISettingsRepository repository;

    private ActivityMedicationBinding binding;

    /**
     * monthAdapter and monthEndAdapter wrap the same list, as do yearAdapter and yearEndAdapter.
     * doseUnitAdapter backs the frequency spinner (doseTimeSpinner), not the dose spinner.
     */
    private ArrayAdapter<String> monthAdapter, monthEndAdapter, yearAdapter, yearEndAdapter, doseUnitAdapter;
    /**
     * Joda pattern for the "month, year" strings that onClick builds from the spinners, such as
     * "Mar, 2021". It is used with an English locale so that short month names parse.
     */
    private static final String FORMAT_MONTH = "MMM, YYYY";
    private static final String FORMAT_YEAR = "YYYY";
    /**
     * Month limit used by isMonthDifferenceValid. A value of 0 turns that check off.
     */
    private int noOfMonths;

    /**
     * Read from the "id" extra and set to 0 when the extra is missing. It is stamped on new
     * records and passed to every presenter save call.
     */
    private long taskID;
    /**
     * When true, the form takes a typed name with a dose number and unit. When false, the name is
     * searched and the dose is picked from the drug's strengths.
     */
    private boolean disableWHOAPI;
    private final List<String> mUnitArray = new ArrayList<>();
    /**
     * Index 0 holds the frequency prompt and the last index is the free-text choice that reveals
     * etFrequency. Both the selection listener and onClick rely on these positions.
     */
    private final List<String> mDailyFrequency = new ArrayList<>();
    /**
     * Most recent search results. The adapter is built on this same list, and item clicks index
     * into it.
     */
    private List<MedicationDrugDetails> autoCompleteList = new ArrayList<>();
    /**
     * Id of the drug picked from the search. Any edit to the name text resets it to 0, and it is
     * saved as a string through setDoze.
     */
    private int drugNumber;
    /**
     * strengths is the list currently shown in the dose spinner, including the prompt and "Other".
     * unitList is the unit spinner's list, starting with its prompt.
     */
    private List<String> strengths,unitList;
    String taskTitle;

    /**
     * isEdit is true only when the launching intent carries an "identifier" extra.
     */
    private boolean isEdit;
    private int editIndex;
    /**
     * The record being edited. It stays null in add mode until a successful submit creates one.
     */
    private Medication medication;

    /**
     * Builds an add-mode launch intent. It never puts "identifier", so the edit branch in onCreate
     * is not entered for intents made here. "millis" is added only when learnedDate is non-null.
     */
    public static Intent getCallingIntent(Context context, long taskID, DateTime learnedDate, boolean disableWHOAPI) {
        Intent intent = new Intent(context, MedicationActivity.class);
        intent.putExtra("id", taskID);
        intent.putExtra("disable_who_api", disableWHOAPI);
        if (learnedDate != null) {
            intent.putExtra("millis", learnedDate.getMillis());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicationBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // The mode flag is read before setUpViewText and manageViewVisibility, because both branch
        // on it.
        taskID= getIntent().getLongExtra("id", 0L);
        disableWHOAPI= getIntent().getBooleanExtra("disable_who_api", false);
        setUpViewText(disableWHOAPI);
        // The edit branch below calls setMedicationData, which dereferences monthAdapter,
        // yearAdapter, doseUnitAdapter and unitList. Those are assigned only in the View setters,
        // so they must already have been called by this point.
        presenter.onCreate(taskID,disableWHOAPI);
        // Registers the search listeners and sends the first empty query.
        setUpAutoComplete();
        manageViewVisibility(disableWHOAPI);
        if (getIntent().hasExtra("identifier")) {
            isEdit = true;
            // Position of the entry in the caller's list. It is later passed to
            // presenter.onUpdate.
            editIndex = getIntent().getIntExtra("index", 0);
            disableWHOAPI = getIntent().getBooleanExtra("disable_who_api", false);
            // The edited record travels as a Serializable extra. setMedicationData reassigns the
            // same field with it.
            medication = (Medication) getIntent().getSerializableExtra("medication_model");
            presenter.setTitleAndButtonText(taskID);
            setMedicationData(medication);
            presenter.setTitleAndButtonText(taskID);
        }
    }

    /**
     * Sets localized labels and hints for whichever input set the mode shows, then wires the click
     * listener. Ends with "currently taking" = Yes as the default.
     */
    private void setUpViewText(boolean disableWHOAPI) {
        if(disableWHOAPI){
            binding.tvDose.setText(Utils.getStringKeyValue(this,getString(R.string.dose)));
            binding.tvUnit.setText(Utils.getStringKeyValue(this, getString(R.string.unit)));
            binding.etMedicineName.setHint(Utils.getStringKeyValue(this, getString(R.string.name_of_the_medicine_vaccine)));
            binding.etUnit.setHint(Utils.getStringKeyValue(this, getString(R.string.please_specify)));
        } else{
            binding.tvDose.setText(Utils.getStringKeyValue(this,getString(R.string.dose_unit)));
            binding.atvMedicineName.setHint(Utils.getStringKeyValue(this, getString(R.string.name_of_the_medicine_vaccine)));
            binding.etDoseUnit.setHint(Utils.getStringKeyValue(this, getString(R.string.please_specify)));
        }
        binding.tvMedicationMsg.setText(Utils.getStringKeyValue(this, getString(R.string.medication_name)));
        binding.tvStartDate.setText(Utils.getStringKeyValue(this, getString(R.string.start_date)));
        binding.tvDiagnosisResolve.setText(Utils.getStringKeyValue(this, getString(R.string.currently_taking)));
        binding.tvEndDate.setText(Utils.getStringKeyValue(this, getString(R.string.end_date)));
        binding.radioDiagnosisYes.setText(Utils.getStringKeyValue(this, getString(R.string.yes)));
        binding.radioDiagnosisNo.setText(Utils.getStringKeyValue(this, getString(R.string.no)));
        binding.tvFrequncy.setText(Utils.getStringKeyValue(this, getString(R.string.frequency_lable)));
        binding.tvRoute.setText(Utils.getStringKeyValue(this, getString(R.string.route)));
        binding.etFrequency.setHint(Utils.getStringKeyValue(this, getString(R.string.please_specify)));
        binding.etRoute.setHint(Utils.getStringKeyValue(this, getString(R.string.please_specify)));
        binding.tvReason.setText(Utils.getStringKeyValue(this, getString(R.string.hint_reason_for_treatment)));
        binding.etReasonTreatment.setHint(Utils.getStringKeyValue(this, getString(R.string.type_reason)));
        binding.btnSubmit.setText(Utils.getStringKeyValue(this, getString(R.string.save)));

        binding.radioDiagnosisYes.setOnClickListener(this);
        binding.radioDiagnosisNo.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);


        binding.radioDiagnosisYes.setChecked(true);
        // A checked RadioButton stays checked when clicked. This call only routes into onClick,
        // which hides the end-date label and spinners for the default Yes state.
        binding.radioDiagnosisYes.performClick();
    }

    /**
     * Shows one input set and hides the other. It then rewires the dose row's constraints so the
     * visible widgets sit next to the frequency spinner.
     */
    private void manageViewVisibility(boolean disableWHOAPI) {
        if(disableWHOAPI){
            binding.atvMedicineName.setVisibility(View.GONE);
            binding.etMedicineName.setVisibility(View.VISIBLE);
            binding.tvUnit.setVisibility(View.VISIBLE);
            binding.unitSpinner.setVisibility(View.VISIBLE);
            binding.doseUnitSpinner.setVisibility(View.GONE);
            binding.etDoseNumber.setVisibility(View.VISIBLE);
            binding.etDoseUnit.setVisibility(View.GONE);
            binding.etUnit.setVisibility(View.VISIBLE);

            ConstraintSet constraintSet = new ConstraintSet();
            // Starts from the layout's current constraints so only the connections listed below
            // change. The margins passed to connect are in pixels.
            constraintSet.clone(binding.doseView);
            // Manual mode: the row reads dose number, then unit spinner (30 px gap), then
            // frequency spinner, all aligned to the dose number field.
            constraintSet.connect(binding.etDoseNumber.getId(), ConstraintSet.END, binding.unitSpinner.getId(), ConstraintSet.START, 0);
            constraintSet.connect(binding.unitSpinner.getId(), ConstraintSet.START, binding.etDoseNumber.getId(), ConstraintSet.END, 30);
            constraintSet.connect(binding.unitSpinner.getId(), ConstraintSet.TOP, binding.etDoseNumber.getId(), ConstraintSet.TOP, 0);
            constraintSet.connect(binding.unitSpinner.getId(), ConstraintSet.BOTTOM, binding.etDoseNumber.getId(), ConstraintSet.BOTTOM, 0);
            constraintSet.connect(binding.doseTimeSpinner.getId(), ConstraintSet.START, binding.unitSpinner.getId(), ConstraintSet.END, 0);
            constraintSet.connect(binding.doseTimeSpinner.getId(), ConstraintSet.BOTTOM, binding.etDoseNumber.getId(), ConstraintSet.BOTTOM, 0);

            constraintSet.applyTo(binding.doseView);

        } else{
            binding.atvMedicineName.setVisibility(View.VISIBLE);
            binding.etMedicineName.setVisibility(View.GONE);
            binding.tvUnit.setVisibility(View.GONE);
            binding.unitSpinner.setVisibility(View.GONE);
            binding.doseUnitSpinner.setVisibility(View.VISIBLE);
            binding.etDoseNumber.setVisibility(View.GONE);
            binding.etDoseUnit.setVisibility(View.VISIBLE);
            binding.etUnit.setVisibility(View.GONE);

            ConstraintSet constraintSet = new ConstraintSet();
            constraintSet.clone(binding.doseView);
            // Search mode: the row reads strength spinner, then frequency spinner, with a 15 px
            // gap.
            constraintSet.connect(binding.doseUnitSpinner.getId(), ConstraintSet.END, binding.doseTimeSpinner.getId(), ConstraintSet.START, 0);
            constraintSet.connect(binding.doseTimeSpinner.getId(), ConstraintSet.START, binding.doseUnitSpinner.getId(), ConstraintSet.END, 15);
            constraintSet.connect(binding.doseTimeSpinner.getId(), ConstraintSet.BOTTOM, binding.doseUnitSpinner.getId(), ConstraintSet.BOTTOM, 0);

            constraintSet.applyTo(binding.doseView);
        }
    }

    /**
     * Wires the drug-name search field: typing sends queries to the presenter, and picking a
     * suggestion fills the strength spinner.
     */
    private void setUpAutoComplete() {
        // A threshold of 1 lets the suggestion list filter after a single typed character.
        binding.atvMedicineName.setThreshold(1);

        binding.atvMedicineName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any text change drops the chosen drug id. The record then saves "0" unless a
                // suggestion is picked again.
                if (drugNumber != 0) {
                    drugNumber = 0;
                }
                // Resets the strength spinner to its two-entry form, prompt plus "Other", unless
                // it is already that size. For example, after a drug with three strengths gives
                // five entries, one keystroke brings it back to two.
                if(binding.doseUnitSpinner.getAdapter() != null && binding.doseUnitSpinner.getAdapter().getCount() != 2) {
                    populateDoseSpinner(null);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Skips empty text. It also skips text set by choosing a suggestion, so that a
                // selection does not start a new search.
                if (!TextUtils.isEmpty(editable.toString()) && !binding.atvMedicineName.isPerformingCompletion()) {
                    presenter.onSearch(editable.toString());
                }

            }
        });

        // The only place an empty query is sent, because the watcher above ignores empty text.
        presenter.onSearch("");
        // The adapter is built on autoCompleteList, and its filter edits that list in place
        // through clear and add. So position i matches the suggestion shown at that row.
        binding.atvMedicineName.setOnItemClickListener((adapterView, view, i, l) -> {
            Utils.hideKeyboard(MedicationActivity.this, binding.etMedicineName);
            MedicationDrugDetails details = autoCompleteList.get(i);
            List<MedicationDrugDetails> drugDetailsList = new ArrayList<>();
            drugDetailsList.add(details);
            binding.atvMedicineName.dismissDropDown();
            // Wraps the single pick so that setupData sets drugNumber and loads that drug's
            // strengths.
            setupData(drugDetailsList);
        });
    }

    /**
     * Builds the dose list as prompt, optional strength, then "Other". For example, "10 mg" gives
     * [Select dose, 10 mg, Other], which is why callers select index 1. A null or empty strength
     * gives the two-entry list checked by the text watcher.
     */
    private void populateDoseSpinner(String strength) {
        List<String> list = new ArrayList<>();
        list.add(Utils.getStringKeyValue(this, getString(R.string.select_dose)));
        if (!TextUtils.isEmpty(strength)) {
            list.add(strength);
        }
        list.add(Utils.getStringKeyValue(this, getString(R.string.other)));
        setupDoseUnitSpinner(list);
    }

    @Override
    protected void injectView() {
        // Builds the screen's subcomponent around this view and fills the @Inject fields.
        App.getAppComponent().plus(new MedicationModule(this)).inject(this);
    }

    /**
     * Formats the title string with the translated task title. In edit mode it uses the edit title
     * and changes the button to "update".
     */
    @Override
    public void setUpTitle(String title) {
        taskTitle = title;
        if (isEdit) {
            binding.btnSubmit.setText(Utils.getStringKeyValue(this, getString(R.string.update)));
            binding.toolbar.toolbar.setTitle((String.format(Utils.getStringKeyValue(this, getString(R.string.edit_medication)), Utils.getStringKeyValue(this, title))));
        } else {
            binding.toolbar.toolbar.setTitle((String.format(Utils.getStringKeyValue(this, getString(R.string.add_medication)), Utils.getStringKeyValue(this, title))));
        }
        setSupportActionBar(binding.toolbar.toolbar);
        // getSupportActionBar is non-null here because the toolbar was just set as the action bar.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
    }

    @Override
    public void setDoseView(int visibility) {
        // Only ever reveals the dose row. Passing GONE leaves its current visibility unchanged.
        if(visibility != View.GONE) {
            binding.doseView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Enables or disables only the free-text medicine name field.
     */
    @Override
    public void setSaveButton(boolean isSave) {
        binding.etMedicineName.setEnabled(isSave);
    }

    /**
     * Returns true when the submit should show the future-date error. The dates are compared only
     * when currentlyTaking is true; otherwise it falls through to false.
     */
    @Override
    public boolean checkFutureDate(boolean currentlyTaking, String startDate, String endDate) {
        DateTimeFormatter monthDateFormatter = DateTimeFormat.forPattern(FORMAT_MONTH).withLocale(Locale.ENGLISH);
        if (currentlyTaking) {
            // Both months known: true when the end is before the start and the start is not after
            // now. For example, start "Mar, 2022" and end "Jan, 2022" returns true.
            if (!startDate.contains("Unknown") && !endDate.contains("Unknown")) {
                DateTime start = DateTime.parse(startDate, monthDateFormatter);
                DateTime end = DateTime.parse(endDate, monthDateFormatter);
                return start != null && end != null && end.isBefore(start) && !start.isAfterNow();
            } else if (startDate.contains("Unknown") && endDate.contains("Unknown")) {
                // Both months unknown: only the year after the comma is compared. For example,
                // "Unknown, 2023" against "Unknown, 2021" gives 2023 > 2021, which is true.
                DateTime start = DateTime.parse(startDate.split(",")[1].trim(), DateTimeFormat.forPattern(FORMAT_YEAR));
                DateTime end = DateTime.parse(endDate.split(",")[1].trim(), DateTimeFormat.forPattern(FORMAT_YEAR));
                return start.getYear() > end.getYear();
            } else if (startDate.contains("Unknown") || endDate.contains("Unknown")) {
                // Exactly one side is unknown. The start year is always taken from the text after
                // the comma, which works for both "Mar, 2022" and "Unknown, 2022".
                DateTime start = DateTime.parse(startDate.split(",")[1].trim(), DateTimeFormat.forPattern(FORMAT_YEAR));
                if (endDate.contains("Unknown") && !startDate.contains("Unknown")) {
                    DateTime end = DateTime.parse(endDate.split(",")[1].trim(), DateTimeFormat.forPattern(FORMAT_YEAR));
                    return start.getYear() > end.getYear();
                } else if (!endDate.contains("Unknown") && startDate.contains("Unknown")) {
                    // A known end month is parsed as a full month and year, but only its year is
                    // compared.
                    DateTime end = DateTime.parse(endDate, DateTimeFormat.forPattern(FORMAT_MONTH).withLocale(Locale.ENGLISH));
                    return start.getYear() > end.getYear();
                }
            }
        }

        return false;
    }

    @Override
    public void setNoOfMonths(int noOfMonths) {
        this.noOfMonths = noOfMonths;
    }

    /**
     * Returns false when the span from start to end exceeds noOfMonths. It passes straight away
     * when currently taking or when noOfMonths is 0.
     */
    public boolean isMonthDifferenceValid(boolean currentlyTaking, String startDate, String endDate) {
        if (currentlyTaking) {
            return true;
        }
        if (noOfMonths == 0) {
            return true;
        }
        boolean isStartUnknown = startDate.contains("Unknown");
        boolean isEndUnknown = endDate.contains("Unknown");
        // Both year parts are parsed first. The strings must have a comma, which holds for the
        // "month, year" strings built in onClick.
        DateTime start = DateTime.parse(startDate.split(",")[1].trim(), DateTimeFormat.forPattern(FORMAT_YEAR));
        DateTime end = DateTime.parse(endDate.split(",")[1].trim(), DateTimeFormat.forPattern(FORMAT_YEAR));
        if (isStartUnknown || isEndUnknown) {
            // If either month is unknown, the span counts in whole years. It passes when under two
            // years apart and either in the same year or the current month of year is at most
            // noOfMonths. For example, noOfMonths 6 with 2022 to 2023 passes only from January to
            // June.
            int years = Years.yearsBetween(start, end).getYears();
            boolean underTwoYears = years < 2;
            DateTime currentDateTime = new DateTime();
            return underTwoYears && (years == 0 || currentDateTime.getMonthOfYear() <= noOfMonths);
        }

        DateTime firstDate = DateTime.parse(startDate, DateTimeFormat.forPattern(FORMAT_MONTH).withLocale(Locale.ENGLISH));
        DateTime lastDate = DateTime.parse(endDate, DateTimeFormat.forPattern(FORMAT_MONTH).withLocale(Locale.ENGLISH));

        // Otherwise it counts whole months between the first days of the two months. For example,
        // "Jan, 2023" to "Aug, 2023" is 7, which fails for noOfMonths 6. An end before the start
        // gives a negative count and passes.
        Months months = Months.monthsBetween(firstDate, lastDate);
        return months.getMonths() <= noOfMonths;
    }

    @Override
    public void setMonthSpinner(List<String> monthList) {
        monthList.add(Utils.getStringKeyValue(this, getString(R.string.unknown)));
        monthAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, monthList);
        monthAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.monthSpinner.setAdapter(monthAdapter);

        monthEndAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, monthList);
        monthEndAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.monthEndSpinner.setAdapter(monthEndAdapter);

        // In edit mode the strength spinner is left for setMedicationData or setUpDrugDetail to
        // build, so that the stored dose can be selected.
        if(!isEdit) {
            populateDoseSpinner(null);
        }

        // The frequency spinner shows mDailyFrequency as filled by setDailyFrequencies.
        doseUnitAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, mDailyFrequency);
        doseUnitAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.doseTimeSpinner.setAdapter(doseUnitAdapter);
        binding.doseTimeSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // For example, with four frequencies the list has five entries, and index 4 is the
                // free-text choice. Any other choice clears and hides the typed frequency.
                if (i == mDailyFrequency.size() - 1) {
                    binding.etFrequency.setVisibility(View.VISIBLE);
                } else {
                    binding.etFrequency.setText("");
                    binding.etFrequency.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public void setYearSpinner(List<String> yearList) {
        yearAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearList);
        yearAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.yearSpinner.setAdapter(yearAdapter);

        yearEndAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, yearList);
        yearEndAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.yearEndSpinner.setAdapter(yearEndAdapter);
    }

    @Override
    public void showError(String s) {
        // s is a key that is translated through getStringKeyValue before it is shown.
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(originalContext, s), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToList() {
        startService();

    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        hideProgress();
        if(!event.success) {
            Utils.showToast(this, event.error);
        }else {
            finish();
        }
    }

    @Override
    public void showDateError() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, this.getString(R.string.error_valid_date)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDateErrorFuture() {
        Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(this, this.getString(R.string.end_date_validation)), Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showDuplicateError() {
        AlertDialogUtils.showSingleButtonAlertDialog(MedicationActivity.this,
                Utils.getStringKeyValue(MedicationActivity.this,getString(R.string.ok_uppercase)),
                Utils.getStringKeyValue(MedicationActivity.this,getString(R.string.alert)),
                Utils.getStringKeyValue(MedicationActivity.this,getString(R.string.medication_vald_msg)
                ),(dialog1, which) -> dialog1.dismiss()).show();
    }

    @Override
    public void notifyAutoCompleteData(List<MedicationDrugDetails> data) {
        // Replaces the results and builds a fresh adapter on them. The drop-down opens only when
        // there are results.
        autoCompleteList = data;
        CustomFilterAdapter adapter = new CustomFilterAdapter(this, android.R.layout.simple_dropdown_item_1line, autoCompleteList);
        binding.atvMedicineName.setAdapter(adapter);

        if (autoCompleteList.isEmpty()) {
            binding.atvMedicineName.dismissDropDown();
        } else {
            binding.atvMedicineName.showDropDown();
        }
    }

    @Override
    public void setupData(List<MedicationDrugDetails> autoCompleteList) {
        List<String> list = new ArrayList<>();
        list.add(Utils.getStringKeyValue(this, getString(R.string.select_dose)));
        if (!autoCompleteList.isEmpty()) {
            MedicationDrugDetails medicationDrugDetails = autoCompleteList.get(0);
            drugNumber = medicationDrugDetails.getId();
            list.addAll(medicationDrugDetails.getStrength());
        } else {
            drugNumber = 0;
        }
        list.add(Utils.getStringKeyValue(this, getString(R.string.other)));
        setupDoseUnitSpinner(list);
    }

    @Override
    public void setUpDrugDetail(MedicationDrugDetails medicationDrugDetails) {
        if(medicationDrugDetails != null) {
            List<MedicationDrugDetails> drugDetailsList = new ArrayList<>();
            drugDetailsList.add(medicationDrugDetails);
            setupData(drugDetailsList);

            // strengths is the list setupData just built. A stored dose not in it, such as "20 mg"
            // against [Select dose, 5 mg, 10 mg, Other], selects the last entry ("Other") and puts
            // the text in etDoseUnit.
            if (medication != null && isEdit && strengths != null) {
                String doze = medication.getDozeUnit();
                if (strengths.contains(doze)) {
                    int indexOfDose = strengths.indexOf(doze);
                    binding.doseUnitSpinner.setSelection(indexOfDose);
                } else {
                    binding.doseUnitSpinner.setSelection(strengths.size() - 1);
                    binding.etDoseUnit.setVisibility(View.VISIBLE);
                    binding.etDoseUnit.setText(doze);
                }
            }
        } else {
            if (medication != null && isEdit) {
                populateDoseSpinner(medication.getDozeUnit());
                // Index 1 is the stored dose that populateDoseSpinner inserted. If the stored dose
                // is empty, index 1 is "Other" instead.
                binding.doseUnitSpinner.setSelection(1);
            } else {
                populateDoseSpinner(null);
            }
        }
    }

    /**
     * Installs a new strength list and records it in strengths. Picking "Other" reveals
     * etDoseUnit; any other pick clears and hides it.
     */
    private void setupDoseUnitSpinner(List<String> list) {
        strengths = list;
        ArrayAdapter<String> dataAdapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, list);
        dataAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.doseUnitSpinner.setAdapter(dataAdapter);
        binding.doseUnitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                // "Other" is recognised by its translated text, not by position, so the lists must
                // use the same translation.
                if (list.get(i).equalsIgnoreCase(Utils.getStringKeyValue(originalContext, getString(R.string.other)))) {
                    binding.etDoseUnit.setVisibility(View.VISIBLE);
                } else {
                    binding.etDoseUnit.setText("");
                    binding.etDoseUnit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    /**
     * Copies an existing record into the form. It reads the adapters and lists that the View
     * setters built, so those must already exist.
     */
    public void setMedicationData(Medication data) {
        medication = data;
        if (disableWHOAPI) {
            binding.etMedicineName.setText(medication.getName());
            String doze = medication.getDozeUnit();
            // Manual mode stores the dose as "number unit" and splits it at the first space. For
            // example, "2 tablets" gives "2" and "tablets". The value must contain a space, or
            // split[1] throws.
            String[] split = doze.split(" ", 2);
            binding.etDoseNumber.setText(split[0]);
            String unit = split[1];
            if (unitList.contains(unit)) {
                int indexOfUnit = unitList.indexOf(unit);
                binding.unitSpinner.setSelection(indexOfUnit);
            } else {
                // A unit not in the list selects the last unit entry and puts the stored text in
                // etUnit.
                binding.unitSpinner.setSelection(unitList.size() - 1);
                binding.etUnit.setVisibility(View.VISIBLE);
                binding.etUnit.setText(unit);
            }
        } else {
            // false stops the field from filtering. The text watcher still runs and resets
            // drugNumber, which is why drugNumber is restored further down, after this call.
            binding.atvMedicineName.setText(medication.getName(), false);
        }
        binding.etReasonTreatment.setText(medication.getReason());
        // 1 means currently taking; any other value means it has ended.
        int isCurrentlyTaking = medication.isCurrentlyTaking();
        if (isCurrentlyTaking == 1) {
            binding.radioDiagnosisYes.setChecked(true);
            binding.radioDiagnosisNo.setChecked(false);
            binding.monthEndSpinner.setEnabled(false);
            binding.yearEndSpinner.setEnabled(false);
        } else {
            binding.radioDiagnosisYes.setChecked(false);
            binding.radioDiagnosisNo.setChecked(true);
            binding.monthEndSpinner.setEnabled(true);
            binding.yearEndSpinner.setEnabled(true);
        }
        // Shows the end-date views only when No is checked. With Yes checked nothing changes, and
        // the views stay hidden from setUpViewText.
        onClick(binding.radioDiagnosisNo);
        if (!disableWHOAPI) {
            // getDoze holds the drug id as a decimal string, written from drugNumber on save. A
            // non-zero id asks the presenter to load the drug, which leads to setUpDrugDetail.
            if (Integer.parseInt(medication.getDoze()) != 0) {
                drugNumber = Integer.parseInt(medication.getDoze());
                presenter.getDrugById(drugNumber);
            } else {
                populateDoseSpinner(medication.getDozeUnit());
                binding.doseUnitSpinner.setSelection(1);
            }
        }

        String quantity = medication.getQuantity();
        // A stored frequency not in the list selects the last, free-text entry and shows the
        // stored text there.
        if (mDailyFrequency.contains(quantity)) {
            int indexOfFrequency = doseUnitAdapter.getPosition(quantity);
            binding.doseTimeSpinner.setSelection(indexOfFrequency);
        } else {
            binding.doseTimeSpinner.setSelection(mDailyFrequency.size() - 1);
            binding.etFrequency.setVisibility(View.VISIBLE);
            binding.etFrequency.setText(quantity);
        }

        String startMonth = medication.getStartMonth();
        String startYear = medication.getStartYear();
        // Spinner positions are found by exact string match against the shared month and year
        // lists.
        int monthPosition = monthAdapter.getPosition(startMonth);
        int yearPosition = yearAdapter.getPosition(startYear);
        binding.monthSpinner.setSelection(monthPosition);
        binding.yearSpinner.setSelection(yearPosition);

        // End month and year are restored only for records that are not currently taking.
        if (isCurrentlyTaking != 1) {
            String endMonth = medication.getEndMonth();
            String endYear = medication.getEndYear();
            int monthEndPosition = monthEndAdapter.getPosition(endMonth);
            int yearEndPosition = yearEndAdapter.getPosition(endYear);
            binding.monthEndSpinner.setSelection(monthEndPosition);
            binding.yearEndSpinner.setSelection(yearEndPosition);
        }
    }

    @Override
    public void showQuantityError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.select_frequency)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void setUnits(List<String> units) {
        mUnitArray.addAll(units);
    }

    @Override
    public void setDailyFrequencies(List<String> frequencies) {
        mDailyFrequency.add(Utils.getStringKeyValue(this, getString(R.string.frequency_lable)));
        mDailyFrequency.addAll(frequencies);
    }

    @Override
    public void showMedicineNameError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_medicine_name)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showDoseQuantityError() {
        Snackbar.make(binding.rootCL,  Utils.getStringKeyValue(this, getString(R.string.error_dose_name)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showReasonError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_reason)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void showProgressBar() {
        binding.progressPB.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.progressPB.setVisibility(View.INVISIBLE);
    }

    @Override
    public void setUnitSpinner(List<String> units) {
        unitList=new ArrayList<>();
        unitList.add(Utils.getStringKeyValue(this,getString(R.string.select_unit)));
        if (!units.isEmpty()) {
            unitList.addAll(units);
        }
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, unitList);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        binding.unitSpinner.setAdapter(adapter);
        binding.unitSpinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
                if (unitList.get(i).equalsIgnoreCase(Utils.getStringKeyValue(originalContext, getString(R.string.other)))) {
                    binding.etUnit.setVisibility(View.VISIBLE);
                } else {
                    binding.etUnit.setText("");
                    binding.etUnit.setVisibility(View.GONE);
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow closes the screen.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    private void showRouteError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.select_route)), Snackbar.LENGTH_LONG).show();
    }

    private void showUnitError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_unit)), Snackbar.LENGTH_LONG).show();
    }

    private void showDoseNumberError() {
        Snackbar.make(binding.rootCL, Utils.getStringKeyValue(this, getString(R.string.error_dose)), Snackbar.LENGTH_LONG).show();
    }

    @Override
    public void onClick(View view) {
        if (view.equals(binding.btnSubmit)) {
            String startMonth = (String) binding.monthSpinner.getSelectedItem();
            String endMonth = (String) binding.monthEndSpinner.getSelectedItem();
            String startYear = (String) binding.yearSpinner.getSelectedItem();
            String endYear = (String) binding.yearEndSpinner.getSelectedItem();
            // Builds the "month, year" strings, such as "Mar, 2021" or "Unknown, 2021", that the
            // date checks parse.
            String startDate = startMonth + ", " + startYear;
            String endDate = endMonth + ", " + endYear;
            boolean currentlyTaking = binding.radioDiagnosisYes.isChecked();
            String quantity = (String) binding.doseTimeSpinner.getSelectedItem();
            String route = (String) binding.routeSpinner.getSelectedItem();

            String name = "";
            String doseNumber = "";
            String doseUnit = "";
            String unit="";
            if (disableWHOAPI) {
                doseNumber = Utils.getText(binding.etDoseNumber);
                name = Utils.getText(binding.etMedicineName);
                unit = binding.unitSpinner.getSelectedItem().toString();
            } else {
                name = Utils.getText(binding.atvMedicineName);
                doseUnit = binding.doseUnitSpinner.getSelectedItem().toString();

            }
            String reason = Utils.getText(binding.etReasonTreatment);
            String otherQuantity = Utils.getText(binding.etFrequency);
            boolean isOtherQuantityShown = binding.doseTimeSpinner.getSelectedItemPosition() == mDailyFrequency.size() - 1;
            String customDozeUnit = Utils.getText(binding.etDoseUnit);
            String customUnit = Utils.getText(binding.etUnit);
            // Checks run in this order and only the first failure is shown. The dose and unit
            // checks apply only to widgets currently visible, as set by manageViewVisibility.
            if (TextUtils.isEmpty(name)) {
                showMedicineNameError();
            } else if (binding.etDoseNumber.isShown() && TextUtils.isEmpty(doseNumber)) {
                showDoseNumberError();
            } else if (binding.doseUnitSpinner.isShown() && doseUnit.equalsIgnoreCase(Utils.getStringKeyValue(this, getString(R.string.select_dose)))) {
                showDoseQuantityError();
            } else if (binding.doseUnitSpinner.isShown() && doseUnit.equalsIgnoreCase(Utils.getStringKeyValue(this, getString(R.string.other))) && TextUtils.isEmpty(customDozeUnit)) {
                showDoseQuantityError();
            }else if (binding.unitSpinner.isShown() && unit.equalsIgnoreCase(Utils.getStringKeyValue(this, getString(R.string.select_unit)))) {
                showUnitError();
            } else if (binding.unitSpinner.isShown() && unit.equalsIgnoreCase(Utils.getStringKeyValue(this, getString(R.string.other))) && TextUtils.isEmpty(customUnit)) {
                showUnitError();
            }
            else if (checkFutureDate(currentlyTaking, startDate, endDate)) {
                showDateErrorFuture();
            } else if (!presenter.isDateValid(currentlyTaking, startDate, endDate)) {
                showDateError();
            } else if (quantity.equalsIgnoreCase(Utils.getStringKeyValue(MedicationActivity.this, getString(R.string.frequency_lable))) || isOtherQuantityShown && TextUtils.isEmpty(otherQuantity)) {
                showQuantityError();
            } else if (!isMonthDifferenceValid(currentlyTaking, startDate, endDate)) {
                showBeforeDateError();
            } else if (TextUtils.isEmpty(reason)) {
                showReasonError();
            } else {
                // Replaces an "Other" unit, dose or frequency with the user's typed text before
                // saving.
                if (unit.equalsIgnoreCase(Utils.getStringKeyValue(this, getString(R.string.other))) && !TextUtils.isEmpty(customUnit)) {
                    unit = customUnit;
                }
                if (doseUnit.equalsIgnoreCase(Utils.getStringKeyValue(this, getString(R.string.other))) && !TextUtils.isEmpty(customDozeUnit)) {
                    doseUnit = customDozeUnit;
                }
                if (isOtherQuantityShown && !TextUtils.isEmpty(otherQuantity)) {
                    quantity = otherQuantity;
                }
                boolean isNew = false;
                // With no record yet this is add mode, and a new Medication is created here.
                if (medication == null) {
                    isNew = true;
                    medication = new Medication();
                }
                medication.setName(name);
                medication.setStartMonth(startMonth);
                medication.setStartYear(startYear);
                medication.setEndMonth(endMonth);
                medication.setEndYear(endYear);
                medication.setCurrentlyTaking(currentlyTaking ? 1 : 0);
                if(disableWHOAPI) {
                    // Manual mode saves "number unit", such as "2 tablets", the format
                    // setMedicationData splits. drugNumber stays 0 in this mode.
                    medication.setDozeUnit(doseNumber + " " + unit);
                }else{
                    medication.setDozeUnit(doseUnit);
                }
                medication.setQuantity(quantity);
                medication.setDoze(String.valueOf(drugNumber));
                medication.setReason(reason);
                if (isEdit && !isNew) {
                    medication.setIdentifier(medication.getIdentifier());
                    medication.setTimestamp(medication.getTimestamp());
                    // Updates keep the identifier and creation timestamp and only refresh the
                    // last-updated time.
                    medication.setLastUpdatedOn(Utils.convertDateTimeToTimeZone(new DateTime()));
                    presenter.onUpdate(medication, taskID, editIndex);
                } else {
                    // New records get the task id, a creation timestamp, and an identifier taken
                    // from the current time in milliseconds.
                    medication.setTaskID(taskID);
                    DateTime now = new DateTime();
                    medication.setTimestamp(Utils.convertDateTimeToTimeZone(new DateTime()));
                    medication.setIdentifier(now.getMillis());
                    presenter.onSubmit(taskID, medication);
                }
            }

        } else if (view.equals(binding.radioDiagnosisYes)) {
            // Yes hides the end-date label and spinners; No shows them. Either handler acts only
            // when its button is checked.
            if (binding.radioDiagnosisYes.isChecked()) {
                binding.tvEndDate.setVisibility(View.GONE);
                binding.monthEndSpinner.setVisibility(View.GONE);
                binding.yearEndSpinner.setVisibility(View.GONE);
            }

        } else if (view.equals(binding.radioDiagnosisNo)) {
            if (binding.radioDiagnosisNo.isChecked()) {
                binding.tvEndDate.setVisibility(View.VISIBLE);
                binding.monthEndSpinner.setVisibility(View.VISIBLE);
                binding.yearEndSpinner.setVisibility(View.VISIBLE);
            }
        }

    }

    private void showBeforeDateError() {
        Snackbar.make(binding.rootCL,Utils.getStringKeyValue(this, getString(R.string.month_validation)) , Snackbar.LENGTH_LONG).show();
    }

    /**
     * Suggestion adapter that shows drug names. Its filter matches against a snapshot taken at
     * construction and rewrites the displayed list in place.
     */
    private static class CustomFilterAdapter extends ArrayAdapter<MedicationDrugDetails> {
        Context mContext;
        int itemLayout;
        /**
         * items is the caller's list itself and is changed by clear and add. tempItems is a copy
         * the filter searches. suggestions is a buffer reused by each filter pass.
         */
        private final List<MedicationDrugDetails> items, tempItems, suggestions;

        CustomFilterAdapter(Context context, int resource, List<MedicationDrugDetails> objects) {
            super(context, resource, objects);

            mContext = context;
            itemLayout = resource;
            items = objects;
            tempItems = new ArrayList<>(objects);
            suggestions = new ArrayList<>();
        }

        @Override
        public int getCount() {
            // Counts the possibly filtered items list, not the snapshot.
            return items.size();
        }

        @Override
        public @NonNull
        MedicationDrugDetails getItem(int index) {
            return items.get(index);
        }

        @Override
        public @NonNull
        View getView(int position, View convertView, @NonNull ViewGroup parent) {

            View view = convertView;
            if (view == null) {
                LayoutInflater layoutInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                view = layoutInflater.inflate(itemLayout, parent, false);
            }
            MedicationDrugDetails detail = items.get(position);
            if (detail != null) {
                TextView text = view.findViewById(android.R.id.text1);

                if (text != null) {
                    text.setText(detail.getName());
                }

            }
            return view;
        }

        @NonNull
        @Override
        public Filter getFilter() {
            return nameFilter;
        }

        Filter nameFilter = new Filter() {

            @Override
            public CharSequence convertResultToString(Object resultValue) {
                return ((MedicationDrugDetails) resultValue).getName();
            }

            @Override
            protected Filter.FilterResults performFiltering(CharSequence constraint) {

                // Case-insensitive substring match. For example, "AS" against Aspirin and
                // Paracetamol keeps only Aspirin. A null constraint returns empty results with
                // count 0.
                if (constraint != null) {
                    suggestions.clear();
                    for (MedicationDrugDetails details : tempItems) {
                        if (details.getName().toLowerCase().contains(constraint.toString().toLowerCase())) {
                            suggestions.add(details);
                        }
                    }

                    FilterResults filterResults = new FilterResults();
                    filterResults.values = suggestions;
                    filterResults.count = suggestions.size();
                    return filterResults;
                } else {
                    return new FilterResults();
                }
            }

            @Override
            protected void publishResults(CharSequence constraint, FilterResults results) {
                List<MedicationDrugDetails> filterList = (ArrayList<MedicationDrugDetails>) results.values;
                // With zero matches the list shown before is kept. Otherwise the contents are
                // replaced by the matches, which also changes the list the activity indexes on
                // item click.
                if (results.count > 0) {
                    clear();
                    for (MedicationDrugDetails details : filterList) {
                        add(details);
                        notifyDataSetChanged();
                    }
                }
            }
        };
    }
}
