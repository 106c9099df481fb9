/*
 * Shows one day's tasks as a scrolling list and turns presenter callbacks into list updates, host
 * messages and screen launches. Construction injects the presenter and attaches an adapter that
 * shares the outer task list, so initStageAdapter refills that list and then notifies. The host
 * must call setUpDashboardListener and init(date, listener) before the presenter reports back,
 * because the message callbacks and the load listener are used without null checks, except in
 * syncAgain. Rows come in three kinds, chosen by each task's header type. Task rows open their
 * screen through the presenter when tapped, or on their first bind when their details ask to pop
 * up.
 */
package com.teltezo.claimit.presentation.timeline;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ItemEmptyMsgBinding;
import com.teltezo.claimit.databinding.ItemTaskHeaderBinding;
import com.teltezo.claimit.databinding.ItemTimelineTaskBinding;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.FontCache;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.dashboard.EIcDocumentMessageActivity;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.documentsign.DocumentSignActivity;
import com.teltezo.claimit.presentation.healthcompliant.HealthCompliantListActivity;
import com.teltezo.claimit.presentation.ihealth.IHealthActivity;
import com.teltezo.claimit.presentation.medication.allergies.allergieslist.AllergiesListActivity;
import com.teltezo.claimit.presentation.medication.medicationlist.MedicationListActivity;
import com.teltezo.claimit.presentation.participatetrainingmodule.TrainingMediaListActivity;
import com.teltezo.claimit.presentation.pdfviewer.PdfViewerActivity;
import com.teltezo.claimit.presentation.questionnaire.QuestionnaireActivity;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Inject;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.json.JSONException;
import org.json.JSONObject;

public class TimelineView extends RecyclerView implements TimelineContract.View {

    /**
     * Filled by the injection in init(). Every other method relies on it being set, so it must
     * happen before any other call.
     */
    @Inject
    TimelineContract.Presenter presenter;

    /**
     * Backing list shared by reference with the adapter. It is replaced in place (clear, then
     * addAll) so the adapter sees the new contents, and each change is followed by a notify.
     */
    private final List<TaskTable> mStageTaskItems = new ArrayList<>();
    /**
     * Tasks whose popup screen was already started from binding. Membership follows TaskTable
     * equality, and entries are never removed here. A task counted once stays counted for the life
     * of this view, even across clearData and reloads.
     */
    private final Set<TaskTable> launchedPopupTasks = new HashSet<>();
    private TimelineAdapter adapter;
    private TimelineViewListener timelineViewListener;
    /**
     * Load listener from init(date, listener). It receives true once loading has settled, whether
     * tasks arrived, the day is empty or the trial is on hold.
     */
    private Listener<Boolean> listener;

    public TimelineView(Context context) {
        super(context);
        init();
    }

    public TimelineView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimelineView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Runs from every constructor. The injection comes first so the presenter exists before
     * anything else, then a vertical linear layout and the adapter over the shared list are set
     * up.
     */
    private void init() {
        App.getAppComponent().plus(new TimelineModule(this)).inject(this);
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color_beige));
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new TimelineAdapter(mStageTaskItems);
        setAdapter(adapter);
    }

    /**
     * Stores the load listener before asking the presenter to load, because the presenter's answer
     * (initStageAdapter, setNoActiveTaskMessage or showTrialOnHold) calls it.
     */
    public void init(LocalDate startDate, Listener<Boolean> listener) {
        this.listener = listener;
        presenter.loadItemsForDate(startDate);
    }

    @Override
    public void initStageAdapter(List<TaskTable> tasks) {
        // Replaces the contents in place rather than reassigning the field, because the adapter
        // holds this same list instance.
        mStageTaskItems.clear();
        mStageTaskItems.addAll(tasks);
        // For an empty list the listener is told true twice: once inside setNoActiveTaskMessage
        // and again after the notify below.
        if (!tasks.isEmpty())
            timelineViewListener.hideTextView();
        else
            setNoActiveTaskMessage();
        // Rebinds every row. The bind step is where popup tasks start their screens.
        notifyAdapter();
        listener.onNext(true);

    }

    @Override
    public void navigateToDocumentSignScreen(long stageId, DateTime dateTime, long stagetaskId) {
        // The dateTime argument is not passed on; the screen receives only the stage id and stage
        // task id.
        Intent intent = DocumentSignActivity.getCallingIntent(getContext(), stageId, stagetaskId);
        getContext().startActivity(intent);
    }

    @Override
    public void showNextTaskMsg(boolean visible, String msg) {
        timelineViewListener.showTaskWaitingMsg(visible, msg);
    }

    @Override
    public void showNonActiveDayMsg(String msg) {
        timelineViewListener.showNonActiveDayMsg(msg);
    }

    @Override
    public void setUpDashboardListener(TimelineViewListener timelineViewListener) {
        this.timelineViewListener = timelineViewListener;
    }

    @Override
    public void navigateToQuestionnaireScreen(long stageId, DateTime dateTime) {
        Intent intent = QuestionnaireActivity.getCallingIntent(getContext(), stageId, dateTime);
        getContext().startActivity(intent);
    }

    @Override
    public void showEndTrialMsg(String msg) {
        // Unlike the other message callbacks, this one resolves msg through
        // Utils.getStringKeyValue before handing it to the host.
        timelineViewListener.showEndTrialMsg(Utils.getStringKeyValue(getContext(), msg));
    }

    @Override
    public void navigateToDisplayScreen(Bundle data) {
        Intent intent = DisplayMessageActivity.getCallingIntent(getContext(), data);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToMedicineScreen(long stageId, DateTime dateTime) {
        Intent intent = MedicationListActivity.getCallingIntent(getContext(), stageId, dateTime);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToAllergyScreen(long stageId, DateTime dateTime) {
        // Only the stage id goes to the allergy screen; dateTime is not used here, as in the PDF
        // and iHealth navigations.
        Intent intent = AllergiesListActivity.getCallingIntent(getContext(), stageId);
        getContext().startActivity(intent);
    }

    @Override
    public void showTrialOnHold(String msg) {
        // Reports loading as finished before showing the hold message, so the listener hears true
        // even though no list is bound.
        listener.onNext(true);
        timelineViewListener.showTrialOnHoldMsg(msg);
    }

    @Override
    public void setNoActiveTaskMessage() {
        listener.onNext(true);
        // Fixed English text, passed to the host without going through Utils.getStringKeyValue.
        timelineViewListener.showNonActiveDayMsg("There is no task in your to-do list.");

    }

    @Override
    public void navigateToPDFScreen(long stageId, DateTime dateTime) {
        Intent intent = PdfViewerActivity.getCallingIntent(getContext(), stageId);
        getContext().startActivity(intent);
    }

    @Override
    public void showError(String message) {
        Snackbar.make(this, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void navigateToIHealth(long stageId, DateTime dateTime) {
        Intent intent = IHealthActivity.getCallingIntent(getContext(), stageId);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToParticipateTraining(long stageId, DateTime dateTime) {
        Intent intent = TrainingMediaListActivity.getCallingIntent(getContext(), stageId, dateTime);
        getContext().startActivity(intent);
    }

    @Override
    public void navigateToHealthCompliant(long stageId, DateTime dateTime) {
        Intent intent = HealthCompliantListActivity.getCallingIntent(getContext(), stageId, dateTime);
        getContext().startActivity(intent);
    }

    @Override
    public void syncAgain() {
        // The only host callback guarded against a missing listener, so it does nothing before
        // setUpDashboardListener has run.
        if (timelineViewListener != null)
            timelineViewListener.syncAgain();
    }

    public void updateList() {
        // With auto refresh on, the host is asked to refresh and the list is left as it is.
        // Otherwise the current items are only rebound, which also re-enables any row disabled by
        // an earlier tap.
        if (presenter.isAutoRefreshEnable()) {
            Utils.showToast(getContext(), Utils.getStringKeyValue(getContext(), getContext().getString(R.string.fetching_data)));
            timelineViewListener.checkForAutoRefresh();
        } else {
            notifyAdapter();
        }
    }

    public void clearData() {
        // Empties the shared list and redraws it. launchedPopupTasks is kept, so tasks equal to
        // ones already popped up are not started again after a reload.
        if (adapter != null) {
            mStageTaskItems.clear();
            adapter.notifyDataSetChanged();
        }
    }

    private void notifyAdapter() {
        // Runs the popup scan over the current items before the adapter is told to rebind.
        checkForAnyPopup();
        if (adapter != null) adapter.notifyDataSetChanged();
    }

    private void checkForAnyPopup() {
        // Walks the items in order and stops at the first one whose details mark it as a popup. No
        // screen is started here; that happens in onBindViewHolder.
        for (TaskTable taskTable : this.mStageTaskItems) {
            if (isPopupScreen(taskTable.getTaskDetails()))
                break;
        }
    }

    /**
     * Adapter that reads the outer class's item list. Its constants map each task's header type to
     * a view type.
     */
    class TimelineAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * Header-type values as stored on TaskTable (1 and 2) sit beside view types returned by
         * getItemViewType (1, 2 and 3). TASK_EMPTY_ITEM and TYPE_ITEM share the value 2 but are
         * never compared with each other: header type 2 becomes view type 3.
         */
        private static final int TASK_HEADER = 1;
        private static final int TASK_EMPTY_ITEM = 2;
        private static final int TYPE_ITEM = 2;
        private static final int TYPE_EMPTY = 3;
        private final List<TaskTable> mStageTaskItems;

        TimelineAdapter(List<TaskTable> stageTaskItems) {
            mStageTaskItems = stageTaskItems;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // View types 1 and 3 get their own layouts; any other value, including TYPE_ITEM,
            // builds a task row.
            if (viewType == TASK_HEADER) {
                return new TaskHeaderViewHolder(ItemTaskHeaderBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
            } else if (viewType == TYPE_EMPTY) {
                return new EmptyTaskViewHolder(ItemEmptyMsgBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
            } else {
                return new TimelineViewHolder(ItemTimelineTaskBinding.inflate(LayoutInflater.from(parent.getContext()),
                        parent, false));
            }
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // The icon font is fetched on each bind and applied to both header and task icons.
            // Their text is a glyph resolved by Utils.byIdName.
            Typeface typeface = FontCache.get("fonts/fa-regular-400.ttf", getContext());
            if (holder instanceof TaskHeaderViewHolder) {
                SectionModel sectionModel = getItem(position).getSectionModel();
                TaskHeaderViewHolder taskHeaderViewHolder = (TaskHeaderViewHolder) holder;
                taskHeaderViewHolder.itemTaskHeaderBinding.tvSectionIcon.setTypeface(typeface);
                // Hyphens are swapped for underscores before the name lookup, so for example
                // "file-alt" is looked up as "file_alt".
                taskHeaderViewHolder.itemTaskHeaderBinding.tvSectionIcon.setText(Utils.byIdName(getContext(), sectionModel.getSectionIcon().replaceAll("-", "_")));
                // Color.parseColor accepts forms such as "#RRGGBB" or "#AARRGGBB" and throws
                // IllegalArgumentException for text it cannot parse.
                taskHeaderViewHolder.itemTaskHeaderBinding.tvSectionIcon.setTextColor(Color.parseColor(sectionModel.getColor()));
                taskHeaderViewHolder.itemTaskHeaderBinding.tvSectionTitle.setText(Utils.getStringKeyValue(getContext(), sectionModel.getSectionHeader()));
                taskHeaderViewHolder.itemTaskHeaderBinding.tvDescription.setText(Utils.getStringKeyValue(getContext(), sectionModel.getSectionDescription()));
            }
            if (holder instanceof EmptyTaskViewHolder) {
                EmptyTaskViewHolder emptyTaskViewHolder = (EmptyTaskViewHolder) holder;
                TaskTable taskTable = getItem(position);
                String emptyMessage = taskTable.getEmptyMessage();
                /*Making web links and phone numbers clickable*/
                Linkify.addLinks(emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle, Linkify.WEB_URLS | Linkify.PHONE_NUMBERS);
                // A null or empty message falls back to the default to-do text. Otherwise the
                // message is resolved as a key and rendered as legacy HTML.
                if (TextUtils.isEmpty(emptyMessage))
                    emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.empty_to_do_message)));
                else {
                    emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getContext(), taskTable.getEmptyMessage()), HtmlCompat.FROM_HTML_MODE_LEGACY));
                }
                // Re-links the final text with every link kind and installs the movement method
                // that routes link taps to the listener below.
                BetterLinkMovementMethod linkMovementMethod = BetterLinkMovementMethod.linkify(Linkify.ALL, emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle);
                linkMovementMethod.setOnLinkClickListener((textView, url) -> {
                    // Web links open in WebActivity with the url and an "open" flag of true.
                    // Returning false for tel, mailto and other links leaves them to the default
                    // handling.
                    if (url.startsWith("https://") || url.startsWith("http://")) {
                        getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", url).putExtra("open",true));
                        return true;
                    } else {
                        return false;
                    }
                });
                // Recycled holders keep their old listeners, so the else branch clears the
                // listener explicitly when redirection is off.
                if (presenter.getDocumentRedirectStatus()) {
                    emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle.setOnClickListener(view -> {
                        Intent intent = new Intent(getContext(), EIcDocumentMessageActivity.class);
                        getContext().startActivity(intent);
                    });
                } else {
                    emptyTaskViewHolder.itemEmptyMsgBinding.tvTitle.setOnClickListener(null);
                }
            }
            if (holder instanceof TimelineViewHolder) {
                TimelineViewHolder timelineViewHolder = (TimelineViewHolder) holder;
                TaskTable taskTable = getItem(position);
                // Hides the description when there is no text, so the row takes no space for it.
                if (TextUtils.isEmpty(taskTable.getTaskDescAL()))
                    timelineViewHolder.itemTimelineTaskBinding.tvDescription.setVisibility(View.GONE);
                else timelineViewHolder.itemTimelineTaskBinding.tvDescription.setVisibility(View.VISIBLE);
                // A task flagged as a popup starts its screen straight from binding, only on the
                // first bind of that task; later rebinds of the row do not start it again.
                if (isPopupScreen(taskTable.getTaskDetails()) && launchedPopupTasks.add(taskTable)) {
                    // display_message tasks go through startDisplayMessage; every other popup type
                    // takes the same path as a tap.
                    if (taskTable.getTaskType().equals(TaskTable.TaskType.display_message)) {
                        presenter.startDisplayMessage(taskTable);
                    } else
                        presenter.stageTaskItemClick(taskTable);
                }
                // Each bind re-enables the row, undoing the disable from an earlier tap, because
                // the holder may now show a different task.
                timelineViewHolder.itemTimelineTaskBinding.rootCL.setOnClickListener(view -> onItemSelected(timelineViewHolder, taskTable));
                timelineViewHolder.itemTimelineTaskBinding.rootCL.setEnabled(true);
                timelineViewHolder.itemTimelineTaskBinding.tvIcon.setTypeface(typeface);
                timelineViewHolder.itemTimelineTaskBinding.tvIcon.setText(Utils.byIdName(getContext(), taskTable.getTaskIcon().replaceAll("-", "_")));
                timelineViewHolder.itemTimelineTaskBinding.tvIcon.setTextColor(Color.parseColor(taskTable.getColor()));
                timelineViewHolder.itemTimelineTaskBinding.tvTitle.setText(taskTable.getTaskTitleAL());
                timelineViewHolder.itemTimelineTaskBinding.tvDescription.setText(taskTable.getTaskDescAL());
            }
        }

        private void onItemSelected(TimelineViewHolder holder, TaskTable taskTable) {
            // Disabling the row after handing the task to the presenter blocks repeat taps until
            // the row is bound again.
            presenter.stageTaskItemClick(taskTable);
            holder.itemTimelineTaskBinding.rootCL.setEnabled(false);
        }

        @Override
        public int getItemViewType(int position) {
            // Header type 1 maps to a section header, header type 2 maps to the empty-message row,
            // and every other value (including 0) falls through to a task row.
            return getItem(position).getHeaderType() == TASK_HEADER ? TASK_HEADER :
                    getItem(position).getHeaderType() == TASK_EMPTY_ITEM ? TYPE_EMPTY : TYPE_ITEM;
        }

        private TaskTable getItem(int position) {
            return mStageTaskItems.get(position);
        }

        @Override
        public int getItemCount() {
            return mStageTaskItems.size();
        }

        class TaskHeaderViewHolder extends RecyclerView.ViewHolder {
            ItemTaskHeaderBinding itemTaskHeaderBinding;

            TaskHeaderViewHolder(ItemTaskHeaderBinding itemTaskHeaderBinding) {
                super(itemTaskHeaderBinding.getRoot());
                this.itemTaskHeaderBinding = itemTaskHeaderBinding;
            }
        }

        class EmptyTaskViewHolder extends RecyclerView.ViewHolder {
            ItemEmptyMsgBinding itemEmptyMsgBinding;

            EmptyTaskViewHolder(ItemEmptyMsgBinding itemEmptyMsgBinding) {
                super(itemEmptyMsgBinding.getRoot());
                this.itemEmptyMsgBinding = itemEmptyMsgBinding;
            }
        }

        class TimelineViewHolder extends RecyclerView.ViewHolder {
            ItemTimelineTaskBinding itemTimelineTaskBinding;

            TimelineViewHolder(ItemTimelineTaskBinding itemTimelineTaskBinding) {
                super(itemTimelineTaskBinding.getRoot());
                this.itemTimelineTaskBinding = itemTimelineTaskBinding;
            }
        }

    }

    /**
     * Parses the details as JSON and reads showAsPopUp. A true value, or the string "true" that
     * optBoolean also accepts, gives true. An absent key, empty details or text that is not a JSON
     * object gives false; the last case prints the stack trace first.
     */
    private boolean isPopupScreen(String details) {
        if (TextUtils.isEmpty(details)) return false;
        try {
            JSONObject jsonObject = new JSONObject(details);
            if (jsonObject.has("showAsPopUp"))
                return jsonObject.optBoolean("showAsPopUp");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Callbacks to the host, which shows messages around the list and drives syncing. The host
     * registers it through setUpDashboardListener.
     */
    public interface TimelineViewListener {
        void showNonActiveDayMsg(String msg);

        void showTaskWaitingMsg(boolean waitingMsg, String msg);

        void showEndTrialMsg(String msg);

        void showTrialOnHoldMsg(String msg);

        /**
         * Called from updateList when the presenter reports auto refresh as enabled.
         */
        void checkForAutoRefresh();

        /**
         * Called when a non-empty task list arrives, before the rows are rebound.
         */
        void hideTextView();

        void syncAgain();
    }

}
