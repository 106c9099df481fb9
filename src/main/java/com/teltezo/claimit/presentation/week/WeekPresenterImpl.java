/*
 * Builds the current Monday-to-Sunday week and keeps the task days and the selected day, pushing
 * both to the view after every change. init() has the view build its cells through showWeek before
 * markDays colours them. setEvents replaces the task days, leaving them empty unless the
 * interactor reports highlighting on. daySelected also reports the new day outward through the
 * view.
 */
package com.teltezo.claimit.presentation.week;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.joda.time.DateTimeConstants;
import org.joda.time.LocalDate;

/**
 * Shows the current week, Monday to Sunday, with today selected; task days are marked when the
 * stage highlights them, as on the month calendar.
 */
public class WeekPresenterImpl implements WeekContract.Presenter {
    private static final int DAYS_IN_WEEK = 7;

    private final WeekContract.View view;
    private final WeekContract.Interactor interactor;
    private List<LocalDate> eventDays = new ArrayList<>();
    private LocalDate selectedDay = LocalDate.now();

    public WeekPresenterImpl(WeekContract.View view, WeekContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void init() {
        List<LocalDate> days = new ArrayList<>();
        // withDayOfWeek stays inside the same ISO week. On Wednesday the 10th this gives Monday
        // the 8th, and so does Sunday the 14th, so the loop adds the 8th to the 14th.
        LocalDate monday = LocalDate.now().withDayOfWeek(DateTimeConstants.MONDAY);
        for (int i = 0; i < DAYS_IN_WEEK; i++) {
            days.add(monday.plusDays(i));
        }
        view.showWeek(days);
        view.markDays(eventDays, selectedDay);
    }

    @Override
    public void setEvents(List<Date> events) {
        // A fresh list is made on every call, so earlier events are dropped, and with highlighting
        // off the marks are cleared.
        eventDays = new ArrayList<>();
        if (interactor.isHighlight()) {
            for (Date event : events) {
                // Only the calendar date is kept. Several events on one day give duplicate
                // entries, which contains() in the view treats as one.
                eventDays.add(LocalDate.fromDateFields(event));
            }
        }
        view.markDays(eventDays, selectedDay);
    }

    @Override
    public void daySelected(LocalDate day) {
        selectedDay = day;
        view.markDays(eventDays, selectedDay);
        view.notifyDateChanged(day);
    }
}
