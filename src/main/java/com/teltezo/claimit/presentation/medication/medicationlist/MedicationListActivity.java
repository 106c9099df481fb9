/*
 * Shows a medicine list task on two screens held in a view switcher, an intro screen and the list,
 * and sends every user action to the injected presenter, which answers through the View methods.
 * onCreate reads the task id and optional date from the intent and asks the presenter whether the
 * intro applies, while onResume reloads the entries each time. The medications field is the one
 * list the adapter draws, and only showList and updateList change it. Submitting goes through a
 * confirmation dialog to presenter.onComplete, and callUpdateAPI together with the upload event
 * decides when the screen closes.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityMedicationListBinding;
import com.teltezo.claimit.databinding.ItemMedicationBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.medication.MedicationActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Lists the medications entered for a medicine list task, opens the entry screen to add or edit
 * one, and submits the list once the participant confirms it.
 */
public class MedicationListActivity extends BaseActivity implements MedicationListContract.View, View.OnClickListener {

    /**
     * Set in injectView through the MedicationListModule subcomponent; onCreate, onResume and
     * every click path call it.
     */
    @Inject
    MedicationListContract.Presenter presenter;

    private ActivityMedicationListBinding binding;
    /**
     * 0 when the intent carries no id, since getLongExtra falls back to that value.
     */
    private long taskId;
    /**
     * Null unless the intent carried millis; the submit dialog then completes the task with the
     * current time instead.
     */
    private DateTime dateTime;
    private int trialId;
    /**
     * Kept from setUpMessage and passed on to the entry screen each time it is opened for adding
     * or editing.
     */
    private boolean disableWHOAPI;
    /**
     * A string key, kept so the submit dialog shows the same text as the confirmation check box.
     */
    private String confirmCheckboxText;
    /**
     * Backing list of the adapter; every change here is followed by notifyDataSetChanged, as in
     * showList and updateList, or the rows drift from the data.
     */
    private final List<Medication> medications = new ArrayList<>();
    private MedicationAdapter adapter;

    /**
     * taskId is the server task id of the medicine list task; the date is passed as epoch
     * milliseconds only when it is non-null.
     */
    public static Intent getCallingIntent(Context context, long taskId, DateTime dateTime) {
        Intent intent = new Intent(context, MedicationListActivity.class);
        // onCreate reads back the keys "id" and "millis", so the two sides must stay in step.
        intent.putExtra("id", taskId);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        taskId = getIntent().getLongExtra("id", 0);
        // hasExtra tells an absent date from a stored 0, which would otherwise be read as the
        // epoch start.
        if (getIntent().hasExtra("millis")) {
            dateTime = new DateTime(getIntent().getLongExtra("millis", 0));
        }

        adapter = new MedicationAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);

        binding.btnAdd.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        binding.btnYes.setOnClickListener(this);
        binding.btnNo.setOnClickListener(this);
        binding.btnContinue.setOnClickListener(this);
        binding.btnYes.setText(Utils.getStringKeyValue(this, getString(R.string.yes)));
        binding.btnNo.setText(Utils.getStringKeyValue(this, getString(R.string.no)));
        binding.btnContinue.setText(Utils.getStringKeyValue(this, getString(R.string.continue_label)));
        // The list can be submitted only after the participant ticks the confirmation.
        binding.btnSubmit.setEnabled(false);
        binding.confirmationCheck.setOnCheckedChangeListener((buttonView, isChecked) -> binding.btnSubmit.setEnabled(isChecked));

        // Decides only the intro screen; the entries themselves are loaded in onResume.
        presenter.checkIntroScreen(taskId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so entries saved on the entry screen show up on return.
        presenter.onCreate(taskId);
    }

    @Override
    protected void injectView() {
        // Builds the subcomponent with this activity as the view and fills the presenter field.
        App.getAppComponent().plus(new MedicationListModule(this)).inject(this);
    }

    private String localized(String key) {
        // An empty or null key gives an empty string and is not looked up, so a missing text from
        // the presenter leaves the view blank.
        return TextUtils.isEmpty(key) ? "" : Utils.getStringKeyValue(this, key);
    }

    @Override
    public void setUpTitle(String title) {
        setTitle(localized(title));
    }

    @Override
    public void setTrialId(int trialId) {
        this.trialId = trialId;
    }

    @Override
    public void setUpMessage(String descriptionTitle, String descriptionText, String confirmCheckboxText,
                             String addButtonTitle, String checkboxTitle, String confirmButtonTitle,
                             String footerDescription, boolean disableWHOAPI) {
        // Both values are needed after this call: disableWHOAPI when the entry screen is opened,
        // and the check box text in the submit dialog.
        this.disableWHOAPI = disableWHOAPI;
        this.confirmCheckboxText = confirmCheckboxText;
        binding.tvDescriptionTitle.setText(localized(descriptionTitle));
        binding.tvMedicationDescription.setText(Html.fromHtml(localized(descriptionText)));
        binding.confirmationCheck.setText(localized(confirmCheckboxText));
        binding.btnAdd.setText(localized(addButtonTitle));
        binding.tvEmptyConfirmMsg.setText(localized(checkboxTitle));
        binding.btnSubmit.setText(localized(confirmButtonTitle));
        binding.tvFooterDescription.setText(Html.fromHtml(localized(footerDescription)));
    }

    @Override
    public void showList(List<Medication> list) {
        // Replaces the whole list instead of merging, since onResume reloads every entry on each
        // return.
        medications.clear();
        medications.addAll(list);
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    /**
     * With no entries, the empty message and the zero-entries line show; otherwise both hide. The
     * count line is only ever set to the zero text.
     */
    private void checkEmpty() {
        if (medications.isEmpty()) {
            binding.linearEmptyMessage.setVisibility(View.VISIBLE);
            binding.tvNumberOfEntries.setVisibility(View.VISIBLE);
            binding.tvNumberOfEntries.setText(Utils.getStringKeyValue(this, getString(R.string.entered_zero_entry)));
        } else {
            binding.linearEmptyMessage.setVisibility(View.GONE);
            binding.tvNumberOfEntries.setVisibility(View.GONE);
        }
    }

    @Override
    public void showError(String message) {
        Utils.showSnackBar(binding.getRoot(), message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void onError(String message) {
        // Errors from the presenter take the same snackbar path as showError.
        showError(message);
    }

    @Override
    public void showDialog(Medication medication) {
        // The message of the dialog is the entry's reason for treatment, and its single OK button
        // only dismisses it.
        AlertDialogUtils.showSingleButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                Utils.getStringKeyValue(this, getString(R.string.hint_reason_for_treatment)),
                medication.getReason(),
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * position counts only the entries shown, that is the ones not deleted.
     */
    @Override
    public void onEditMedication(Medication medication, int position) {
        Intent intent = MedicationActivity.getCallingIntent(this, taskId, dateTime, disableWHOAPI);
        // The identifier, the shown position and the whole entry go along, so the entry screen
        // opens on this entry instead of a blank one.
        intent.putExtra("identifier", medication.getIdentifier());
        intent.putExtra("index", position);
        intent.putExtra("medication_model", medication);
        startActivity(intent);
    }

    @Override
    public void onRemoved(Medication medication) {
        // Yes hands the entry and the task to presenter.onDelete, and No only dismisses; the row
        // leaves the screen only when updateList is called.
        AlertDialogUtils.showMultiButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.yes)),
                Utils.getStringKeyValue(this, getString(R.string.no)),
                Utils.getStringKeyValue(this, getString(R.string.confirmation)),
                Utils.getStringKeyValue(this, getString(R.string.remove_message)),
                (dialog, which) -> presenter.onDelete(medication, taskId),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void updateList(Medication medication) {
        // Removes the first entry equal to the given one by Medication.equals; if none matches,
        // the list stays as it is but the empty check still runs.
        medications.remove(medication);
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    @Override
    public void showSubmitAlert() {
        // Yes completes the task at the intent's date, or at the current time when none was
        // passed; No only dismisses.
        AlertDialogUtils.showMultiButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.yes)),
                Utils.getStringKeyValue(this, getString(R.string.no)),
                Utils.getStringKeyValue(this, getString(R.string.confirmation)),
                localized(confirmCheckboxText),
                (dialog, which) -> presenter.onComplete(taskId, dateTime != null ? dateTime : new DateTime()),
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * Online the sync starts and the screen closes once the upload succeeds; offline the task is
     * marked for a later sync and the screen closes at once.
     */
    @Override
    public void callUpdateAPI() {
        if (NetworkUtil.isNetworkConnected(this)) {
            // The screen stays open here; onEvent closes it once the upload reports success.
            startService();
        } else {
            presenter.needToSync(true);
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        // The progress indicator is hidden on either outcome; on failure the screen stays open
        // with the error shown as a toast.
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        } else {
            finish();
        }
    }

    @Override
    public void navigateToView(int index) {
        binding.viewSwitcher.setDisplayedChild(index);
    }

    @Override
    public void setContent(String content) {
        binding.tvHeader.setText(Html.fromHtml(localized(content)));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The home arrow closes the screen without submitting; the super call still runs for every
        // item.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Views are compared with the bound buttons; btnYes, btnNo and btnContinue all reach the
        // last branch.
        if (view.equals(binding.btnAdd)) {
            startActivity(MedicationActivity.getCallingIntent(this, taskId, dateTime, disableWHOAPI));
        } else if (view.equals(binding.btnSubmit)) {
            presenter.showSubmitAlert();
        } else {
            // Any answer on the intro screen moves on to the list.
            navigateToView(1);
        }
    }

    class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemMedicationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            // The row shows whatever sits at this position of the medications list when it is
            // bound.
            Medication medication = medications.get(position);
            ItemMedicationBinding row = holder.binding;
            row.tvMedicineName.setText(medication.getName());
            row.tvMedicineQuantity.setText(medication.getDozeUnit());
            row.tvTimePerDay.setText(medication.getQuantity());
            // The label is resolved as a string key and joined with the stored values as "label:
            // month, year".
            row.tvStartDate.setText(Utils.getStringKeyValue(originalContext, getString(R.string.start_date))
                    + ": " + medication.getStartMonth() + ", " + medication.getStartYear());
            // Only the value 1 counts as currently taking; any other value shows the end month and
            // year.
            if (medication.isCurrentlyTaking() == 1) {
                row.tvEndDate.setText(Utils.getStringKeyValue(originalContext, getString(R.string.currently_taking))
                        + ": " + Utils.getStringKeyValue(originalContext, getString(R.string.yes)));
            } else {
                row.tvEndDate.setText(Utils.getStringKeyValue(originalContext, getString(R.string.end_date))
                        + ": " + medication.getEndMonth() + ", " + medication.getEndYear());
            }
            row.tvReason.setText(Utils.getStringKeyValue(originalContext, getString(R.string.hint_reason_for_treatment)));
            // ORs in the underline flag so the reason link keeps the view's other paint flags.
            row.tvReason.setPaintFlags(row.tvReason.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            row.tvNotify.setVisibility(View.GONE);
            // The divider hides on the last row only; with three entries, rows 0 and 1 show it and
            // row 2 does not.
            row.viewDivider.setVisibility(position == medications.size() - 1 ? View.GONE : View.VISIBLE);

            row.tvReason.setOnClickListener(v -> presenter.onTapReason(medication));
            // getAdapterPosition is read at tap time, so it stays correct after rows above are
            // removed; it is RecyclerView.NO_POSITION (-1) while the row is detached.
            row.ivEdit.setOnClickListener(v -> presenter.onEdit(medication, holder.getAdapterPosition()));
            row.ivRemove.setOnClickListener(v -> presenter.onRemove(medication));
        }

        @Override
        public int getItemCount() {
            return medications.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            /**
             * Kept so onBindViewHolder reaches the row's views without looking them up.
             */
            final ItemMedicationBinding binding;

            ViewHolder(ItemMedicationBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
