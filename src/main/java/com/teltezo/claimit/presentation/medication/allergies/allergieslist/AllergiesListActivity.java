/*
 * Shows a task's allergy entries in a list that reuses the medication list row, with the
 * medication-only fields hidden, and reloads them from the presenter on every resume. Row taps for
 * comment, edit and remove are forwarded to the presenter, while the view methods showDialog,
 * onEditMedication and onRemoved open the matching dialog or screen. Submit stays disabled until
 * the confirmation box is ticked. It then asks the presenter for a confirmation alert whose yes
 * completes the task. After completion the screen closes at once when offline, or on a successful
 * UploadEvent when online.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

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
import com.teltezo.claimit.framework.persistance.db.Allergies;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.medication.allergies.AllergiesActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lists the allergies entered for an allergy list task, opens the entry screen to add or edit one,
 * and submits the list once the participant confirms it. It shares the medication list layout.
 */
public class AllergiesListActivity extends BaseActivity implements AllergiesListContract.View, View.OnClickListener {

    /**
     * Set when injectView runs, and read by onResume and by every row tap, so it must be in place
     * before the first resume.
     */
    @Inject
    AllergiesListContract.Presenter presenter;

    private ActivityMedicationListBinding binding;
    private long taskId;
    /**
     * Raw string key from setUpMessage, kept so the submit alert shows the same text as the
     * checkbox; before setUpMessage runs it is null, which localized turns into an empty string.
     */
    private String confirmCheckboxText;
    /**
     * Backing list for the adapter, which reads it directly, so it is only ever changed in place
     * and never reassigned.
     */
    private final List<Allergies> allergies = new ArrayList<>();
    private AllergiesAdapter adapter;

    /**
     * taskId is the server task id of the allergy list task.
     */
    public static Intent getCallingIntent(Context context, long taskId) {
        Intent intent = new Intent(context, AllergiesListActivity.class);
        // onCreate reads the task id back under this same "id" key.
        intent.putExtra("id", taskId);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityMedicationListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // A missing extra yields 0, which is passed on to the presenter unchanged as the task id.
        taskId = getIntent().getLongExtra("id", 0);

        adapter = new AllergiesAdapter();
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        // The allergy list has no intro screen.
        binding.viewSwitcher.setDisplayedChild(1);

        binding.btnAdd.setOnClickListener(this);
        binding.btnSubmit.setOnClickListener(this);
        // Starts disabled, and the listener below mirrors the checkbox, so unticking disables it
        // again.
        binding.btnSubmit.setEnabled(false);
        binding.confirmationCheck.setOnCheckedChangeListener((buttonView, isChecked) -> binding.btnSubmit.setEnabled(isChecked));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloaded on every resume, so entries saved on the entry screen show up on return.
        presenter.onCreate(taskId);
    }

    @Override
    protected void injectView() {
        // Builds the list subcomponent with this activity as the view and fills the presenter
        // field.
        App.getAppComponent().plus(new AllergiesListModule(this)).inject(this);
    }

    /**
     * Null or empty keys become an empty string instead of being looked up, so every text setter
     * below tolerates missing keys.
     */
    private String localized(String key) {
        return TextUtils.isEmpty(key) ? "" : Utils.getStringKeyValue(this, key);
    }

    @Override
    public void showDialog(Allergies item) {
        // Shows the entry's free-text comment in a single-button dialog that only dismisses.
        AlertDialogUtils.showSingleButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                Utils.getStringKeyValue(this, getString(R.string.comment)),
                item.getComment(),
                (dialog, which) -> dialog.dismiss()).show();
    }

    /**
     * position counts only the entries shown, the same list the update replaces the entry in.
     */
    @Override
    public void onEditMedication(Allergies item, int position) {
        // Unlike the add path in onClick, this intent also carries the entry and its position.
        startActivity(AllergiesActivity.getCallingIntent(this, taskId, item, position));
    }

    @Override
    public void onRemoved(Allergies item) {
        // Deletion happens only on yes, through presenter.onDelete; no just closes the dialog.
        AlertDialogUtils.showMultiButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.yes)),
                Utils.getStringKeyValue(this, getString(R.string.no)),
                Utils.getStringKeyValue(this, getString(R.string.confirmation)),
                Utils.getStringKeyValue(this, getString(R.string.remove_message)),
                (dialog, which) -> presenter.onDelete(item, taskId),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public void setUpTitle(String title) {
        setTitle(localized(title));
    }

    @Override
    public void setUpMessage(String descriptionTitle, String descriptionText, String confirmCheckboxText,
                             String addButtonTitle, String checkboxTitle, String confirmButtonTitle,
                             String footerDescription) {
        this.confirmCheckboxText = confirmCheckboxText;
        binding.tvDescriptionTitle.setText(localized(descriptionTitle));
        binding.tvMedicationDescription.setText(Html.fromHtml(localized(descriptionText)));
        binding.confirmationCheck.setText(localized(confirmCheckboxText));
        binding.btnAdd.setText(localized(addButtonTitle));
        // checkboxTitle feeds the empty-state message, not the checkbox, whose text comes from
        // confirmCheckboxText.
        binding.tvEmptyConfirmMsg.setText(localized(checkboxTitle));
        binding.btnSubmit.setText(localized(confirmButtonTitle));
        binding.tvFooterDescription.setText(Html.fromHtml(localized(footerDescription)));
    }

    @Override
    public void showList(List<Allergies> data) {
        // Cleared and refilled rather than replaced, because the adapter holds no list of its own.
        allergies.clear();
        allergies.addAll(data);
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    private void checkEmpty() {
        // With no entries the empty message and a zero-entries count appear; otherwise both are
        // hidden, so the count line only ever shows zero.
        if (allergies.isEmpty()) {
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
    public void updateList(Allergies item) {
        // Removes the first element equal to item by equals, without reloading from storage; if
        // none is equal, nothing is removed but the adapter is still refreshed.
        allergies.remove(item);
        adapter.notifyDataSetChanged();
        checkEmpty();
    }

    /**
     * Online the sync starts and the screen closes once the upload succeeds; offline the task is
     * marked for a later sync and the screen closes at once.
     */
    @Override
    public void taskCompletedNavigateHome() {
        if (NetworkUtil.isNetworkConnected(this)) {
            // The screen stays open here, and onEvent closes it once the upload reports success.
            startService();
        } else {
            presenter.needToSync(true);
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        // Progress is hidden in both outcomes, and a failed upload leaves the screen open with a
        // toast of the error.
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        } else {
            finish();
        }
    }

    @Override
    public void showSubmitAlert() {
        // Yes completes the task through presenter.onCompleted; the message is the localized
        // checkbox confirmation text.
        AlertDialogUtils.showMultiButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.yes)),
                Utils.getStringKeyValue(this, getString(R.string.no)),
                Utils.getStringKeyValue(this, getString(R.string.confirmation)),
                localized(confirmCheckboxText),
                (dialog, which) -> presenter.onCompleted(taskId),
                (dialog, which) -> dialog.dismiss()).show();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The up arrow closes the screen, and the call still goes on to the superclass.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View view) {
        // Add opens the entry screen with the task id only, so no existing entry is passed.
        if (view.equals(binding.btnAdd)) {
            startActivity(AllergiesActivity.getCallingIntent(this, taskId));
        } else if (view.equals(binding.btnSubmit)) {
            // The alert is not shown here; the presenter is asked, and this view's showSubmitAlert
            // draws it.
            presenter.showSubmitAlert();
        }
    }

    /**
     * Binds the allergies list to medication rows, hiding the quantity, times-per-day and notify
     * fields on every row.
     */
    class AllergiesAdapter extends RecyclerView.Adapter<AllergiesAdapter.ViewHolder> {

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(ItemMedicationBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            Allergies item = allergies.get(position);
            ItemMedicationBinding row = holder.binding;
            row.tvMedicineName.setText(item.getMedicineName());
            row.tvMedicineQuantity.setVisibility(View.GONE);
            row.tvTimePerDay.setVisibility(View.GONE);
            row.tvNotify.setVisibility(View.GONE);
            // Dates are built from the stored parts, for example a start of "March" and "2019"
            // shows as the label, then ": March, 2019".
            row.tvStartDate.setText(Utils.getStringKeyValue(originalContext, getString(R.string.start_date))
                    + ": " + item.getStartMonth() + ", " + item.getStartYear());
            // The end date shows only when isDiagnosisResolved equals 1; any other value hides it,
            // which also clears it from a recycled row.
            if (item.isDiagnosisResolved() == 1) {
                row.tvEndDate.setVisibility(View.VISIBLE);
                row.tvEndDate.setText(Utils.getStringKeyValue(originalContext, getString(R.string.end_date))
                        + ": " + item.getEndMonth() + ", " + item.getEndYear());
            } else {
                row.tvEndDate.setVisibility(View.GONE);
            }
            // The reason field is reused as an underlined link to the entry's comment; OR-ing the
            // flag keeps the existing paint flags.
            row.tvReason.setText(Utils.getStringKeyValue(originalContext, getString(R.string.comment)));
            row.tvReason.setPaintFlags(row.tvReason.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
            // The divider is hidden under the last row only: with 3 entries, only the row at
            // position 2 lacks it.
            row.viewDivider.setVisibility(position == allergies.size() - 1 ? View.GONE : View.VISIBLE);

            row.tvReason.setOnClickListener(v -> presenter.onTapComment(item));
            // getAdapterPosition is read at tap time, not bind time, so it follows rows removed
            // above; it is RecyclerView.NO_POSITION (-1) while a layout is pending.
            row.ivEdit.setOnClickListener(v -> presenter.onEdit(item, holder.getAdapterPosition()));
            row.ivRemove.setOnClickListener(v -> presenter.onRemove(item));
        }

        @Override
        public int getItemCount() {
            return allergies.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            final ItemMedicationBinding binding;

            ViewHolder(ItemMedicationBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }
}
