/*
 * Screen contract for the dashboard. The presenter drives the screen through View, and the
 * interactor runs the sync and stores its results. View extends IBaseApIView, so a failed API call
 * ends in one of its error callbacks. Interactor methods that take a Listener deliver their result
 * to that listener. The other interactor methods return or accept values directly.
 */
package com.teltezo.claimit.presentation.dashboard;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.response.StageResponse;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Screen contract of the dashboard: the sync, the calendar and the day's task list.
 */
public interface DashboardContract {

    interface View extends IBaseApIView {
        void setCalendarPreview(String monthTitle);

        void setCurrentMonthTitle(String title);

        void shouldSelectFirstDayOfMonthOnScroll(boolean select);

        void setCalendarListeners();

        /**
         * Receives the days to mark together with the current task model, whose highlight flag the
         * interactor stores when a stage has no task.
         */
        void setEvents(List<Date> events, CurrentTaskModel currentTaskModel);

        void getTasksByDate(Date date);

        void changeMainTitle(LocalDate date);

        void setUpSectionStage(SectionModel sectionModel);

        void showRetryView(Throwable throwable);

        void showProgress();

        void hideProgress();

        void fetchNextTasks();

        void setExpandableLayout();

        /**
         * Gives the presenter direct access to the calendar widget itself, not just to values
         * taken from it.
         */
        CompactCalendarView getCalendar();

        void setListener(DashboardView.DashboardViewListener listener);

        void showError(String message);
    }

    interface Presenter extends IBasePresenter {
        /**
         * Takes the first day of the shown month, the same form of date that monthChanged
         * receives.
         */
        void onCreate(Date firstDayOfMonth);

        void monthChanged(Date firstDayOfNewMonth);

        void daySelected(Date date);

        void listenerSet();

        void onSync();

        boolean isDocumentRedirect();

        void refreshAdapter();

        void checkForAutoRefresh();

        void showRetryError(boolean status);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Reads the stored model; setCurrentTaskModelWhenNoTask replaces it with a new one.
         */
        CurrentTaskModel getCurrentTaskModel();

        /**
         * Delivers the days that have tasks, each at midnight.
         */
        void getDays(Listener<List<Date>> listener);

        /**
         * Returns null when no stored static row carries a section.
         */
        SectionModel getSectionModel();

        boolean isNetworkAvailable();

        /**
         * Delivers the raw sync reply.
         */
        void onSync(Listener<String> listener);

        void setUnreadChatCount(int count);

        void setUnreadTaskCount(int count);

        void setUnreadItHelpChatCount(int count);

        void setTrialOnHold(boolean onHold, String message);

        /**
         * The sync version last written by storeVersion, which onSync sends with the next request.
         */
        int getVersion();

        void setHasActiveTask(boolean hasActiveTask);

        /**
         * Stores whether every stage is completed.
         */
        void isAllStageCompleted(boolean completed);

        void saveActiveStageName(String name);

        /**
         * Parses the stage's JSON details into the header and empty-message rows that the timeline
         * shows when the stage has no task.
         */
        void setSectionHeaderDetails(StageResponse stageResponse);

        void setCurrentTaskModelWhenNoTask(StageResponse stageResponse);

        void storeVersion(int version);

        /**
         * Persists the flag, so it is still set after the screen is recreated; isDocumentRedirect
         * reads it back.
         */
        void setIsDocumentRedirect(boolean isRedirect);

        void setTrialCompletionMessage(String message);

        void setEICDocumentMessage(String message);

        /**
         * Replaces the stored dynamic tags with those of the sync (a JSON array).
         */
        void setQuestionnaireData(String dynamicVariables);

        void setStudyContentVisibility(boolean visible);

        /**
         * Stores the JSON text as given, with no parsing here.
         */
        void storeVariableData(String json);

        void setWithdrawTabVisibility(boolean visible);

        /**
         * Reads back the value last stored by setIsDocumentRedirect.
         */
        boolean isDocumentRedirect();

        int getTrialID();

        boolean isAutoRefreshEnable();

        void showRetryError(boolean show);
    }
}
