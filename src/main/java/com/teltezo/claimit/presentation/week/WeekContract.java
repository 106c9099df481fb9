package com.teltezo.claimit.presentation.week;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.Date;
import java.util.List;

import org.joda.time.LocalDate;

/**
 * Screen contract of the week strip under the dashboard's month calendar.
 */
public interface WeekContract {

    interface View extends IBaseView {
        void showWeek(List<LocalDate> days);

        /**
         * This is called again whenever the events or the selection change, and each call repaints
         * the whole week.
         */
        void markDays(List<LocalDate> eventDays, LocalDate selectedDay);

        /**
         * The day is reported only after its selection has been marked.
         */
        void notifyDateChanged(LocalDate day);
    }

    interface Presenter extends IBasePresenter {
        void init();

        /**
         * The dates are reduced to calendar days, so any time of day on the same date marks the
         * same cell.
         */
        void setEvents(List<Date> events);

        void daySelected(LocalDate day);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Whether the current stage marks its task days.
         */
        boolean isHighlight();
    }
}
