/*
 * A screen listing the health complaint entries of one task, whose id arrives as the "id" extra,
 * with an optional "millis" extra for a date. The presenter is injected in injectView and told the
 * id in onCreate. On every onResume it is asked to fetchLog, and showLog installs the result in a
 * new adapter, while setData supplies the screen texts. Row actions are handed to the presenter,
 * and showDialog, onEditHealthCompliant and onHealthCompliantRemoved are the matching View
 * outcomes it can invoke. Confirming a removal calls presenter.onDelete, and updateList then drops
 * the entry from the shared list and re-checks whether the list is empty.
 */
package com.teltezo.claimit.presentation.healthcompliant;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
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
import com.teltezo.claimit.databinding.ActivityHealthCompliantListBinding;
import com.teltezo.claimit.databinding.RowHealthCompliantItemBinding;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant.HealthCompliantAddActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONObject;

public class HealthCompliantListActivity extends BaseActivity implements HealthCompliantListContract.View, View.OnClickListener {

    private ActivityHealthCompliantListBinding binding;

    @Inject
    HealthCompliantListContract.Presenter presenter;

    /**
     * Null until the first showLog, so updateList depends on showLog having run before it.
     */
    HealthCompliantAdapter compliantAdapter;

    /**
     * Task id from the intent; 0 when the extra is missing.
     */
    private long mID;
    /**
     * Stays null when no "millis" extra is present or its value is 0; it is passed on to the edit
     * screen when set.
     */
    private DateTime dateTime;
    /**
     * A format template key for the per-entry heading, used both in rows and in the detail dialog
     * title.
     */
    private String entryTitle;

    /**
     * Replaced as a whole by showLog. The adapter holds this same list object, so a removal here
     * is seen by the adapter.
     */
    List<HealthCompliantModel> healthCompliantModelList = new ArrayList<>();

    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {

        Intent intent = new Intent(context, HealthCompliantListActivity.class);
        intent.putExtra("id", id);

        // The extra is added only for a non-null date, so the receiving screen can tell a missing
        // date by the absent key.
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }

        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = ActivityHealthCompliantListBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        this.mID = getIntent().getLongExtra("id", 0);

        presenter.onCreate(mID);

        if (getIntent().hasExtra("millis")) {
            long time = getIntent().getLongExtra("millis", 0);

            // A value of 0 is treated as no date, so the epoch instant itself can never be passed
            // this way.
            if (time != 0) {
                dateTime = new DateTime(time);
            }
        }

        binding.btnAddEntry.setOnClickListener(this);
    }

    @Override
    protected void injectView() {
        App.getAppComponent().plus(new HealthCompliantListModule(this)).inject(this);
    }

    @Override
    public void showError(String errorMessage) {
        Utils.showSnackBar(findViewById(android.R.id.content), errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void setData(String title, JSONObject screenSection) {
        setTitle(Utils.getStringKeyValue(this, title));
        JSONObject data = screenSection;

        // optString returns an empty string for a missing key, which makes the empty checks below
        // fall back to the built-in compliant_number text.
        this.entryTitle = data.optString("entryTitle");

        binding.tvDescriptionMessage.setText(Html.fromHtml(Utils.getStringKeyValue(this, data.optString("descriptionText"))));
        binding.tvDescriptionTitle.setText(Utils.getStringKeyValue(this, data.optString("descriptionTitle")));
        binding.btnAddEntry.setText(Utils.getStringKeyValue(this, data.optString("addButtonTitle")));
    }

    @Override
    public void onEditHealthCompliant(HealthCompliantModel healthCompliantModel) {
        // The edit screen gets the entry identifier, the task id and, when one is set, the date.
        Intent intent = new Intent(this, HealthCompliantAddActivity.class);
        intent.putExtra("identifier", healthCompliantModel.getIdentifier());
        intent.putExtra("id", mID);

        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }

        startActivity(intent);
    }

    @Override
    public void onHealthCompliantRemoved(HealthCompliantModel healthCompliantModel) {
        // Yes hands the entry to presenter.onDelete; No only closes the dialog.
        AlertDialogUtils.showMultiButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.yes)),
                Utils.getStringKeyValue(this, getString(R.string.no)),
                Utils.getStringKeyValue(this, getString(R.string.confirmation)),
                Utils.getStringKeyValue(this, getString(R.string.remove_message)),
                (dialog, which) -> presenter.onDelete(healthCompliantModel),
                (dialog, which) -> {
                    dialog.dismiss();
                }
        ).show();
    }

    @Override
    public void updateList(HealthCompliantModel healthCompliantModel) {
        // Removal relies on the model's equals, and it shows up in the adapter because both share
        // the list. The empty check is posted 200 ms later on the main looper rather than run at
        // once.
        healthCompliantModelList.remove(healthCompliantModel);
        compliantAdapter.notifyDataSetChanged();

        new Handler(getMainLooper()).postDelayed(() -> checkEmpty(), 200);
    }

    @Override
    public void showDialog(HealthCompliantModel healthCompliantModel) {

        // The number shown is 1-based: the third entry gets 3. An entry not found in the list gets
        // -1 + 1 = 0.
        int index = healthCompliantModelList.indexOf(healthCompliantModel) + 1;

        String title;

        if (!TextUtils.isEmpty(this.entryTitle)) {
            // entryTitle is used as a format template with the number; without it the built-in
            // compliant_number text is used the same way.
            title = String.format(Utils.getStringKeyValue(originalContext, entryTitle), index);
        } else {
            title = String.format(Utils.getStringKeyValue(originalContext, getString(R.string.compliant_number)), index);
        }

        String message = healthCompliantModel.getComplaintDescription();
        AlertDialogUtils.showSingleButtonAlertDialog(this,
                Utils.getStringKeyValue(this, getString(R.string.ok_uppercase)),
                title,
                message,
                (dialog, which) -> {
                    dialog.dismiss();
                }
        ).show();
    }

    /**
     * Shows the "zero entries" text and hides the divider when the list is empty, and does the
     * opposite otherwise.
     */
    private void checkEmpty() {
        if (healthCompliantModelList.isEmpty()) {
            binding.tvCount.setText(Utils.getStringKeyValue(this, getString(R.string.entered_zero_entry)));
            binding.tvCount.setVisibility(View.VISIBLE);
            binding.viewDivider.setVisibility(View.GONE);
        } else {
            binding.tvCount.setVisibility(View.GONE);
            binding.viewDivider.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetching on every resume refreshes the list after the user returns from the add or
        // edit screen.
        presenter.fetchLog(mID);
    }

    @Override
    public void showLog(List<HealthCompliantModel> list) {
        healthCompliantModelList = list;

        // Each call builds a new layout manager and adapter, so the list is fully redrawn instead
        // of diffed.
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        compliantAdapter = new HealthCompliantAdapter(list);

        binding.recyclerView.setAdapter(compliantAdapter);

        checkEmpty();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Only the add button registers this listener. It opens the add screen for the same task id
     * with no date.
     */
    @Override
    public void onClick(View v) {
        startActivity(HealthCompliantAddActivity.getCallingIntent(
                this, getIntent().getLongExtra("id", 0), null));
    }

    class HealthCompliantAdapter extends RecyclerView.Adapter<HealthCompliantAdapter.ViewHolder> {

        List<HealthCompliantModel> healthCompliantModelList;

        HealthCompliantAdapter(List<HealthCompliantModel> healthCompliantModelList){
            this.healthCompliantModelList = healthCompliantModelList;
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new HealthCompliantAdapter.ViewHolder(RowHealthCompliantItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull HealthCompliantAdapter.ViewHolder holder, int position) {
            HealthCompliantModel healthCompliantModel = healthCompliantModelList.get(position);

            holder.rowHealthCompliantItemBinding.txtViewDetails.setText(Utils.getStringKeyValue(originalContext, getString(R.string.tap_to_view_details)));
            // The underline flag is OR'd into the existing paint flags so other flags are kept.
            holder.rowHealthCompliantItemBinding.txtViewDetails.setPaintFlags(holder.rowHealthCompliantItemBinding.txtViewDetails.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

            holder.rowHealthCompliantItemBinding.txtViewDetails.setOnClickListener(view -> {
                presenter.onTapDetails(healthCompliantModel);
            });

            // Rows are numbered position + 1 using the same template rule as showDialog, so the
            // row heading and the dialog title match.
            if (!TextUtils.isEmpty(entryTitle)) {
                holder.rowHealthCompliantItemBinding.txtCompliant.setText(String.format(Utils.getStringKeyValue(originalContext, entryTitle), (position + 1)));
            } else {
                holder.rowHealthCompliantItemBinding.txtCompliant.setText(String.format(Utils.getStringKeyValue(originalContext, getString(R.string.compliant_number)), (position + 1)));
            }

            // The submitted date is shown with the pattern month abbreviation, day, year, inside
            // the reported_date template.
            holder.rowHealthCompliantItemBinding.txtReportDate.setText(String.format(Utils.getStringKeyValue(originalContext, getString(R.string.reported_date)), healthCompliantModel.getSubmittedOn().toString("MMM dd, yyyy")));

            // The last-updated line appears only when an update time exists and is hidden
            // otherwise, so recycled rows drop it.
            if (healthCompliantModel.getUpdatedOn() != null) {
                holder.rowHealthCompliantItemBinding.tvUpdatedOn.setVisibility(View.VISIBLE);
                holder.rowHealthCompliantItemBinding.tvUpdatedOn.setText(getString(R.string.last_updated_on).concat(" : ").concat(healthCompliantModel.getUpdatedOn().toString("MMM dd, yyyy hh:mm a")));
            } else {
                holder.rowHealthCompliantItemBinding.tvUpdatedOn.setVisibility(View.GONE);
            }

            // Edit and remove look the entry up again by the position captured at bind time,
            // whereas tap-details uses the model captured directly.
            holder.rowHealthCompliantItemBinding.ivEdit.setOnClickListener(view -> {
                presenter.onEdit(healthCompliantModelList.get(position));
            });

            holder.rowHealthCompliantItemBinding.ivRemove.setOnClickListener(view -> {
                presenter.onRemove(healthCompliantModelList.get(position));
            });
        }

        @Override
        public int getItemCount() {
            return healthCompliantModelList.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {

            RowHealthCompliantItemBinding rowHealthCompliantItemBinding;

            public ViewHolder(RowHealthCompliantItemBinding rowHealthCompliantItemBinding) {
                super(rowHealthCompliantItemBinding.getRoot());
                this.rowHealthCompliantItemBinding = rowHealthCompliantItemBinding;
            }
        }
    }
}
