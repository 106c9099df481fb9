/*
 * A custom ConstraintLayout that shows the patient's task list and passes user actions to an
 * injected presenter. The presenter answers through the TasksContract.View methods: it fills the
 * list, sets the pending count, shows on-hold or retry text, or opens the screen for a task. Every
 * constructor runs init, which inflates the layout, wires the listeners and injects the presenter
 * before any callback can arrive. Each time the view becomes visible, the completed-tasks checkbox
 * is reset and the presenter reloads. The inner TasksAdapter draws TaskTable rows and sends each
 * Start tap back to presenter.onStart.
 */
package com.teltezo.claimit.presentation.tasks;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ItemTaskBinding;
import com.teltezo.claimit.databinding.ViewTasksBinding;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListActivity;
import com.teltezo.claimit.presentation.ihealth.IHealthActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;

import java.util.List;

import javax.inject.Inject;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.joda.time.DateTime;

public class TasksView extends ConstraintLayout implements TasksContract.View, View.OnClickListener, CompoundButton.OnCheckedChangeListener {

    /**
     * Set in init, so it is usable from every method once construction has finished.
     */
    private ViewTasksBinding binding;

    /**
     * Null until injection in init has run, so nothing may call into the presenter before init
     * completes.
     */
    @Inject
    TasksContract.Presenter presenter;
    /**
     * Optional callback; showRetryView checks it for null because setListener may never be called.
     */
    TaskViewListener taskViewListener;

    public TasksView(Context context) {
        super(context);
        init();
    }

    public TasksView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TasksView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Shared by all three constructors. Listeners are attached after inflation because the
     * binding's child views exist only from that point.
     */
    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewTasksBinding.inflate(inflater, this, true);
        binding.tvEndTrialMsg.setOnClickListener(this);
        binding.showCompletedTasksCB.setOnCheckedChangeListener(this);
        // Builds a sub-component around a TasksModule that holds this view, then fills the
        // presenter field.
        App.getAppComponent()
                .plus(new TasksModule(this))
                .inject(this);
        setViewText();
    }

    private void setViewText() {
        // Labels go through Utils.getStringKeyValue with the resource string as the key, not
        // straight from resources.
        binding.showCompletedTasksCB.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.show_completed_tasks)));
        binding.txtDay.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.today)));
    }

    public void setListener(TaskViewListener taskViewListener) {
        this.taskViewListener=taskViewListener;
    }

    /**
     * Android also calls this when an ancestor's visibility changes. On each change to VISIBLE,
     * the checkbox is re-enabled and unchecked before presenter.init(), so every reload starts in
     * pending-only mode.
     */
    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (visibility == View.VISIBLE) {
            setCompletedTaskCB(true);
            presenter.init();
        }
    }

    @Override
    public void displayTasks(List<TaskTable> list, boolean isShowCompletedTasks) {
        // A fresh adapter is built on every call. The flag applies to every row: true shows the
        // completed state for all rows and false shows the Start state.
        binding.tvEndTrialMsg.setVisibility(GONE);
        binding.tasksRV.setVisibility(VISIBLE);
        binding.tasksRV.setAdapter(new TasksAdapter(list, isShowCompletedTasks));
        binding.tasksRV.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    /**
     * setChecked(false) fires onCheckedChanged only when the box was checked. In that case
     * presenter.showCompletedTasks(false) runs before the caller's next step.
     */
    private void setCompletedTaskCB(boolean isClickable) {
        binding.showCompletedTasksCB.setClickable(isClickable);
        binding.showCompletedTasksCB.setChecked(false);
    }

    @Override
    public void showPendingTasks(int itemCount) {
        // itemCount is both the quantity and the format argument; for example, 3 picks the plural
        // form for 3 and inserts "3".
        binding.pendingTasksTV.setText(getContext().getResources().getQuantityString(R.plurals.num_pending_tasks, itemCount, itemCount));
    }

    @Override
    public void navigateToDocumentSignScreen(long stageId, DateTime resultDate, long userId) {
        // resultDate is not forwarded; the screen gets only the stage and user ids.
        Intent intent = DocumentSignActivity.getCallingIntent(getContext(), stageId, userId);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToQuestionnaireScreen(long stageId, DateTime resultDate) {
        Intent intent = QuestionnaireActivity.getCallingIntent(getContext(), stageId, resultDate);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToMedicineScreen(long stageId, DateTime resultDate) {
        Intent intent = MedicationListActivity.getCallingIntent(getContext(), stageId, resultDate);
        getContext().startActivity(intent);
    }

    @Override
    public void showTrialOnHoldMessage(String trialOnHoldMsg) {
        // The message is rendered from HTML and linkified. Web links open inside WebActivity, and
        // other link types fall back to the movement method's default handling.
        Linkify.addLinks(binding.tvEndTrialMsg, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
        binding.tasksRV.setVisibility(GONE);
        binding.tvEndTrialMsg.setText(Html.fromHtml(trialOnHoldMsg));
        binding.tvEndTrialMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        binding.tvEndTrialMsg.setVisibility(VISIBLE);
        BetterLinkMovementMethod.linkify(Linkify.ALL, binding.tvEndTrialMsg)
                .setOnLinkClickListener(((textView, url) -> {
                    // Only http and https links are handled here. A phone link, for example,
                    // returns false and is left to the default handling.
                    if (url.startsWith("https://") || url.startsWith("http://")) {
                        getContext().startActivity(new Intent(getContext(), WebActivity.class)
                                .putExtra("url", url)
                                .putExtra("open", true));
                        return true;
                    } else {
                        return false;
                    }
                }));
    }

    @Override
    public void showError(String s) {
        // The snackbar is anchored on the host activity's content view, found from the root view.
        Utils.showSnackBar(getRootView().findViewById(android.R.id.content), s, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showRetryView(Throwable throwable) {
        // Runs only while the view is shown, attached to a window and hosted directly by
        // MainActivity; in any other case the failure is not displayed.
        if (isShown() && isAttachedToWindow() && getContext() instanceof MainActivity) {
            presenter.showRetryError(true);
            // false makes the checkbox unclickable as well as unchecked, so the filter cannot be
            // toggled while the retry prompt is up.
            setCompletedTaskCB(false);
            binding.tasksRV.setVisibility(GONE);
            // The "%s" format returns the looked-up retry text unchanged.
            binding.tvEndTrialMsg.setText(String.format("%s", Utils.getStringKeyValue(getContext(), getContext().getString(R.string.retry_api))));

            binding.tvEndTrialMsg.setVisibility(VISIBLE);
            binding.tvEndTrialMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.light_red));
            if (taskViewListener!=null){
                taskViewListener.showRetryView();
            }
        }

    }

    @Override
    public void navigateToDisplayScreen(Bundle bundle) {
        Intent intent = DisplayMessageActivity.getCallingIntent(getContext(), bundle);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToAllergyScreen(long stageId, DateTime resultDate) {
        // Here and in the iHealth and PDF screens, only stageId is passed; resultDate is ignored.
        Intent intent = AllergiesListActivity.getCallingIntent(getContext(), stageId);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToIHealth(long stageId, DateTime resultDate) {
        Intent intent = IHealthActivity.getCallingIntent(getContext(), stageId);
        getContext().startActivity(intent);

    }

    @Override
    public void navigateToParticipateTraining(long stageId, DateTime resultDate) {
        Intent intent = TrainingMediaListActivity.getCallingIntent(getContext(), stageId, resultDate);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToHealthCompliant(long stageId, DateTime resultDate) {
        Intent intent = HealthCompliantListActivity.getCallingIntent(getContext(), stageId, resultDate);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToPDFScreen(long stageId, DateTime resultDate) {
        Intent intent = PdfViewerActivity.getCallingIntent(getContext(), stageId);
        getContext().startActivity(intent);
    }

    /**
     * The message view is always clickable, but a tap acts only when the presenter reports a
     * document redirect; otherwise nothing happens.
     */
    @Override
    public void onClick(View view) {
        if (view.equals(binding.tvEndTrialMsg)) {
            if (presenter.isDocumentRedirect()) {
                Intent intent = new Intent(getContext(), EIcDocumentMessageActivity.class);
                getContext().startActivity(intent);
                return;
            }
        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The id check limits the handling to the completed-tasks checkbox.
        int id = buttonView.getId();
        if (id == R.id.showCompletedTasksCB) {
            presenter.showCompletedTasks(isChecked);
        }
    }

    /**
     * Keeps the list reference it is given and reads it on every bind and click.
     */
    public class TasksAdapter extends RecyclerView.Adapter<TasksAdapter.ViewHolderTask> {

        private boolean isShowCompletedTasks;
        private List<TaskTable> items;

        public TasksAdapter(List<TaskTable> items, boolean isShowCompletedTasks) {
            this.items = items;
            this.isShowCompletedTasks = isShowCompletedTasks;
        }

        @Override
        public ViewHolderTask onCreateViewHolder(ViewGroup parent, int viewType) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            ItemTaskBinding itemTaskBinding = ItemTaskBinding.inflate(inflater, parent, false);
            return new ViewHolderTask(itemTaskBinding);
        }

        @Override
        public void onBindViewHolder(ViewHolderTask holder, int position) {
            TaskTable taskTable = items.get(position);
            holder.itemTaskBinding.startBTN.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.start)));
            holder.itemTaskBinding.completedTV.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.completed)));
            // Color.parseColor throws IllegalArgumentException if a task's colour string cannot be
            // parsed.
            holder.itemTaskBinding.titleTV.setTextColor(Color.parseColor(taskTable.getColor()));
            holder.itemTaskBinding.titleTV.setText(taskTable.getTaskTitle());
            // Both flipper labels are set before the child is chosen, so whichever child is
            // displayed already has its text.
            if (isShowCompletedTasks) {
                holder.itemTaskBinding.flipperVF.setDisplayedChild(1);
            } else {
                holder.itemTaskBinding.flipperVF.setDisplayedChild(0);
            }
        }

        @Override
        public int getItemCount() {
            return items.size();
        }


        /**
         * The Start listener is attached once, when the holder is created, so recycled rows do not
         * register it again.
         */
        public class ViewHolderTask extends RecyclerView.ViewHolder implements View.OnClickListener {
            ItemTaskBinding itemTaskBinding;

            public ViewHolderTask(ItemTaskBinding itemTaskBinding) {
                super(itemTaskBinding.getRoot());

                this.itemTaskBinding = itemTaskBinding;
                itemTaskBinding.startBTN.setOnClickListener(this);
            }


            @Override
            public void onClick(View view) {
                // The position is read at click time, so the task matches the row's current place
                // in the list.
                TaskTable taskTable = items.get(getAdapterPosition());
                presenter.onStart(taskTable);
            }
        }
    }

    /**
     * Lets the host react when the retry prompt replaces the task list.
     */
    public interface TaskViewListener {
        void showRetryView();
    }
}
