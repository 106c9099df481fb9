/*
 * Reads the task row id from the intent and asks the presenter to set up the screen texts. When an
 * identifier extra is present, it also asks the presenter to load that entry for editing. The
 * submit button checks the note text, then either updates the loaded entry or creates a new one,
 * always through the presenter. Whether healthCompliantModel is set is what separates edit from
 * add. navigateToHealthCompliantList then starts the upload and waits for an UploadEvent, or
 * closes at once.
 */
package com.teltezo.claimit.presentation.healthcompliant.addhealthcompliant;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ActivityDiaryEntryBinding;
import com.teltezo.claimit.framework.api.entity.event.UploadEvent;
import com.teltezo.claimit.framework.persistance.db.HealthCompliantModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.DateTime;

/**
 * Adds a health complaint entry to a task, or edits one when an "identifier" extra names it. It
 * uses the diary entry layout: the content text, the note field and the submit button.
 */
public class HealthCompliantAddActivity extends BaseActivity implements HealthCompliantAddContract.View, View.OnClickListener {

    /**
     * Set by HealthCompliantAddActivity_MembersInjector when injectView runs; left package-visible
     * so that injector can assign it.
     */
    @Inject
    HealthCompliantAddContract.Presenter presenter;

    private ActivityDiaryEntryBinding binding;
    /**
     * Row id of the health complaint task; every entry stores it as its mID.
     */
    private long mID;
    /**
     * String key for the empty-note message, set by setupData; when it is null or empty, the
     * snackbar shows an empty text.
     */
    private String validationMessage;
    /**
     * Null until setHealthCompliantData runs; once it is set, submit updates this object instead
     * of inserting a new entry.
     */
    private HealthCompliantModel healthCompliantModel;

    /**
     * The id extra is the task row id read back in onCreate; millis is added only when dateTime is
     * not null.
     */
    public static Intent getCallingIntent(Context context, long id, DateTime dateTime) {
        Intent intent = new Intent(context, HealthCompliantAddActivity.class);
        intent.putExtra("id", id);
        if (dateTime != null) {
            intent.putExtra("millis", dateTime.getMillis());
        }
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActivityDiaryEntryBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        setSupportActionBar(binding.toolbar.toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);

        // Reusing the diary layout means hiding every control this screen has no use for; a
        // diary-only view added to that layout must be listed here to stay hidden.
        View[] diaryOnly = {binding.radioGroup, binding.radioGroupQuestion, binding.questionTwo,
                binding.tvStartTime, binding.tvEndTime, binding.textStartTime, binding.textEndTime,
                binding.pastEntries, binding.diariesRV, binding.imageView3, binding.separator,
                binding.radioQuestionTwoYes, binding.radioQuestionTwoNo};
        for (View view : diaryOnly) {
            view.setVisibility(View.GONE);
        }
        // The button starts labelled save; setHealthCompliantData relabels it update when an entry
        // is loaded.
        binding.submitBTN.setText(Utils.getStringKeyValue(this, getString(R.string.save)));
        binding.submitBTN.setOnClickListener(this);

        // Falls back to 0 when the extra is missing, and the presenter is still called with that
        // value.
        mID = getIntent().getLongExtra("id", 0);
        presenter.onCreate(mID);
        // onCreate is called first, so the texts and validation key are requested before any
        // existing entry is loaded.
        if (getIntent().hasExtra("identifier")) {
            presenter.onEdit(getIntent().getLongExtra("identifier", 0));
        }
    }

    @Override
    protected void injectView() {
        // Builds a subcomponent from the app component with a module bound to this activity, then
        // injects the presenter field.
        App.getAppComponent().plus(new HealthCompliantAddModule(this)).inject(this);
    }

    @Override
    public void setupData(String title, String compliantContent, String validationMessage) {
        setTitle(Utils.getStringKeyValue(this, title));
        this.validationMessage = validationMessage;
        // An empty content key leaves the layout's own text in place; a non-empty key is looked up
        // and rendered as HTML.
        if (!TextUtils.isEmpty(compliantContent)) {
            binding.questionOne.setText(Html.fromHtml(Utils.getStringKeyValue(this, compliantContent)));
        }
    }

    @Override
    public void setHealthCompliantData(HealthCompliantModel healthCompliantModel) {
        // Keeps the loaded model so onClick edits this same object instead of building a new one.
        this.healthCompliantModel = healthCompliantModel;
        binding.noteET.setText(healthCompliantModel.getComplaintDescription());
        binding.submitBTN.setText(Utils.getStringKeyValue(this, getString(R.string.update)));
    }

    @Override
    public void showError(String message) {
        Utils.showSnackBar(binding.rootCL, message, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * As the other entry screens: online the sync uploads the task's entries and the screen closes
     * once the upload succeeds; offline it closes at once and the entries wait for the next sync.
     * The list screen reloads its entries when it resumes.
     */
    @Override
    public void navigateToHealthCompliantList() {
        if (NetworkUtil.isNetworkConnected(this)) {
            startService();
        } else {
            finish();
        }
    }

    @Override
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(UploadEvent event) {
        // Progress is hidden for both outcomes; on failure the error is shown as a toast and the
        // screen stays open.
        hideProgress();
        if (!event.success) {
            Utils.showToast(this, event.error);
        } else {
            finish();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home only finishes the activity, so any unsaved note text is dropped.
        if (item.getItemId() == android.R.id.home) {
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onClick(View v) {
        // The submit button is the only view given this listener, so v is never checked.
        String text = Utils.getText(binding.noteET);
        if (TextUtils.isEmpty(text)) {
            showError(TextUtils.isEmpty(validationMessage) ? "" : Utils.getStringKeyValue(this, validationMessage));
        } else if (healthCompliantModel != null) {
            // The loaded model is changed in place, and its update time is set to now before it
            // goes to the presenter with the task row id.
            healthCompliantModel.setComplaintDescription(text);
            healthCompliantModel.setUpdatedOn(new DateTime());
            presenter.onUpdate(mID, healthCompliantModel);
        } else {
            // One DateTime supplies both the millis value and the date value, so the two always
            // agree.
            DateTime now = new DateTime();
            // The task id is filled in from the task when the entry is saved.
            presenter.onSubmit(mID, new HealthCompliantModel(mID, 0, now.getMillis(), text, now, null));
        }
    }
}
