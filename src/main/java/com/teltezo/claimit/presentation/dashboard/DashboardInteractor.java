/*
 * Implements the dashboard interactor over the settings repository, the API and the local task and
 * tag tables. getDays and onSync run through applyFiltersAndSubscribe with the injected
 * SubscriptionBag, which AppModule builds from the worker and result threads, and deliver to the
 * caller's Listener. The other methods read or write stored values directly on the calling thread.
 * After a sync, the stage's JSON details are parsed again with Gson to build the placeholder
 * timeline rows and the current task model. The synced dynamic tags replace the whole DynamicTags
 * table.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.raizlabs.android.dbflow.sql.language.Delete;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.request.DynamicTagModel;
import com.teltezo.claimit.framework.api.entity.response.StageResponse;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.framework.api.entity.stagetask.StageDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.DateTime;

/**
 * Runs the dashboard's sync call and keeps what the sync brings in the settings and the local
 * tables.
 */
public class DashboardInteractor extends BaseInteractor implements DashboardContract.Interactor {
    /**
     * Row kinds and the section tag the timeline lists use (TimelinePresenterImpl).
     */
    private static final int TASK_HEADER = 1;
    private static final int TASK_EMPTY_ITEM = 2;
    /**
     * Matched with equalsIgnoreCase, so a tag written as To-Do also selects the section.
     */
    private static final String SECTION_TO_DO_TAG = "to-do";

    private final ISettingsRepository repository;
    private final IAssetsRepository assetsRepository;
    private final NetworkUtil networkUtil;

    @Inject
    public DashboardInteractor(ILogger logger,
                               IClaimITApi claimITApi,
                               SubscriptionBag subscriptionBag,
                               ISettingsRepository repository,
                               IAssetsRepository assetsRepository,
                               NetworkUtil networkUtil) {
        // The base class keeps the logger, API and bag; onSync reaches the API through the
        // inherited claimITApi.
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
        this.assetsRepository = assetsRepository;
        this.networkUtil = networkUtil;
    }

    @Override
    public CurrentTaskModel getCurrentTaskModel() {
        return repository.getCurrentTaskModel();
    }

    /**
     * The days on which the local tasks become active.
     */
    @Override
    public void getDays(Listener<List<Date>> listener) {
        // fromCallable defers the table read until subscription, so the query runs on whatever
        // thread applyFiltersAndSubscribe subscribes on, not on the caller's.
        applyFiltersAndSubscribe(Observable.fromCallable(() -> {
            List<Date> days = new ArrayList<>();
            for (TaskTable task : DatabaseHelper.getTaskFromTaskTable()) {
                DateTime start = task.getActiveStartTime();
                if (start != null) {
                    // toLocalDate drops the time of day. Tasks starting at 09:00 and at 17:30 on
                    // the same day therefore both give the same midnight Date.
                    Date day = start.toLocalDate().toDate();
                    // Duplicates are dropped by Date equality. The list keeps the order in which
                    // days first appear in the table rows.
                    if (!days.contains(day)) {
                        days.add(day);
                    }
                }
            }
            return days;
        }), listener);
    }

    /**
     * The section of the stage's header rows, or null without one.
     */
    @Override
    public SectionModel getSectionModel() {
        // Scans the stored static rows in order and returns the first section found. An empty list
        // gives null.
        for (TaskTable row : repository.getTaskSectionStaticList()) {
            if (row.getSectionModel() != null) {
                return row.getSectionModel();
            }
        }
        return null;
    }

    @Override
    public boolean isNetworkAvailable() {
        return networkUtil.isNetworkConnected();
    }

    @Override
    public void onSync(Listener<String> listener) {
        // Sends the access token, the stored sync version and the current time as converted by
        // Utils.convertDateTimeToTimeZone. The version passes in the request only; this method
        // stores nothing.
        applyFiltersAndSubscribe(claimITApi.onSync(repository.getToken().getAccessToken(), repository.getSyncVersion(),
                Utils.convertDateTimeToTimeZone(new DateTime())), listener);
    }

    @Override
    public void setUnreadChatCount(int count) {
        repository.setUnreadChatCount(count);
    }

    @Override
    public void setUnreadTaskCount(int count) {
        repository.setUnreadTaskUnreadCount(count);
    }

    @Override
    public void setUnreadItHelpChatCount(int count) {
        repository.setUnreadITHelpDeskCount(count);
    }

    @Override
    public void setTrialOnHold(boolean onHold, String message) {
        // Both values are written together, so the on-hold flag and its message always come from
        // the same sync.
        repository.setTrialOnHold(onHold);
        repository.setTrialOnHoldMessage(message);
    }

    @Override
    public int getVersion() {
        return repository.getSyncVersion();
    }

    @Override
    public void setHasActiveTask(boolean hasActiveTask) {
        repository.setHasActiveTask(hasActiveTask);
    }

    @Override
    public void isAllStageCompleted(boolean completed) {
        repository.setStageCompleted(completed);
    }

    @Override
    public void saveActiveStageName(String name) {
        repository.saveActiveStageName(name);
    }

    /**
     * Stores the rows the timeline shows when the stage has no task: a section header (the to-do
     * section, else the stage's first one) and the stage's completion message.
     */
    @Override
    public void setSectionHeaderDetails(StageResponse stageResponse) {
        List<TaskTable> rows = new ArrayList<>();
        // stageDetails is itself a JSON string inside the sync reply, so it needs a second parse.
        // Gson returns null for a null or empty string, which the check below covers.
        StageDetails stageDetails = new Gson().fromJson(stageResponse.getStageDetails(), StageDetails.class);
        if (stageDetails != null && stageDetails.getSectionModel() != null && !stageDetails.getSectionModel().isEmpty()) {
            // Defaults to the first section, and the loop then switches to any section tagged
            // to-do. If several are tagged, the last one wins: tags [done, to-do, to-do] select
            // the third section.
            SectionModel section = stageDetails.getSectionModel().get(0);
            for (SectionModel sectionModel : stageDetails.getSectionModel()) {
                if (SECTION_TO_DO_TAG.equalsIgnoreCase(sectionModel.getSectionTag())) {
                    section = sectionModel;
                }
            }
            TaskTable header = new TaskTable();
            header.setSectionModel(section);
            header.setHeaderType(TASK_HEADER);
            rows.add(header);
            TaskTable emptyItem = new TaskTable();
            // An empty completion message is not stored, so the empty row keeps TaskTable's
            // default message.
            if (!TextUtils.isEmpty(stageDetails.getCompletionMessage())) {
                emptyItem.setEmptyMessage(stageDetails.getCompletionMessage());
            }
            emptyItem.setHeaderType(TASK_EMPTY_ITEM);
            rows.add(emptyItem);
        }
        // Also runs when the details have no section, and then saves an empty list.
        repository.saveTaskSectionStaticList(rows);
    }

    /**
     * The stage's highlight flag decides whether the calendar marks task days.
     */
    @Override
    public void setCurrentTaskModelWhenNoTask(StageResponse stageResponse) {
        StageDetails stageDetails = new Gson().fromJson(stageResponse.getStageDetails(), StageDetails.class);
        CurrentTaskModel currentTaskModel = new CurrentTaskModel();
        // Null or empty details give false. A new model is stored each time, so no value from the
        // earlier stored model carries over.
        currentTaskModel.setHighlight(stageDetails != null && stageDetails.isHighlight());
        repository.storeCurrentTask(currentTaskModel);
    }

    @Override
    public void storeVersion(int version) {
        repository.setSyncVersion(version);
    }

    @Override
    public void setIsDocumentRedirect(boolean isRedirect) {
        repository.setIsDocumentRedirect(isRedirect);
    }

    @Override
    public void setTrialCompletionMessage(String message) {
        repository.saveTrialCompletionMessage(message);
    }

    @Override
    public void setEICDocumentMessage(String message) {
        repository.setEICDocumentMessage(message);
    }

    /**
     * The tags come in the form they are uploaded in (SyncAPIService).
     */
    @Override
    public void setQuestionnaireData(String dynamicVariables) {
        // Returns before the delete, so a sync that sends no tags leaves the stored tags in place.
        if (TextUtils.isEmpty(dynamicVariables)) {
            return;
        }
        // The anonymous TypeToken subclass keeps the List element type, which Gson needs to build
        // DynamicTagModel objects instead of maps.
        List<DynamicTagModel> tags = new Gson().fromJson(dynamicVariables, new TypeToken<List<DynamicTagModel>>() {
        }.getType());
        // Clears the whole table before inserting, so any tag missing from this sync is dropped.
        Delete.tables(DynamicTags.class);
        for (DynamicTagModel tag : tags) {
            DynamicTags dynamicTags = new DynamicTags();
            dynamicTags.setDynamicVariable(tag.getDynamicTag());
            dynamicTags.setValue(tag.getValue());
            dynamicTags.setTaskID(tag.getTaskID());
            dynamicTags.setQuestionID(tag.getQuestionID());
            // Each row gets the local insert time, not a time from the server.
            dynamicTags.setTimestamp(new DateTime());
            // blockingGet waits for each insert, so the method returns only after every row is
            // written. A failed insert throws here and leaves any later tags unwritten.
            dynamicTags.insert().blockingGet();
        }
    }

    @Override
    public void setStudyContentVisibility(boolean visible) {
        repository.setStudyContentVisibility(visible);
    }

    @Override
    public void storeVariableData(String json) {
        repository.setVariableData(json);
    }

    @Override
    public void setWithdrawTabVisibility(boolean visible) {
        repository.setWithdrawTabVisibility(visible);
    }

    @Override
    public boolean isDocumentRedirect() {
        return repository.isDocumentRedirect();
    }

    @Override
    public int getTrialID() {
        return repository.getTrialID();
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return repository.isAutoRefreshEnable();
    }

    @Override
    public void showRetryError(boolean show) {
        repository.showRetryError(show);
    }
}
