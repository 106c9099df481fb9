/*
 * A horizontal strip of day cells that drives its presenter and is driven by it. Construction
 * injects the presenter through a WeekModule built around this view; presenter.init() then calls
 * back into showWeek to build one cell per day and into markDays to colour them. The cells and
 * days lists stay index-aligned so markDays can pair each cell with its date. A tap goes to the
 * presenter, which updates the selection and calls notifyDateChanged.
 */
package com.teltezo.claimit.presentation.week;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.WeekDayBinding;
import com.teltezo.claimit.presentation.App;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.joda.time.LocalDate;

/**
 * One-week strip shown while the month calendar is folded: a cell per day, task days marked, and
 * a tap on a day reported to the listener.
 */
public class WeekView extends LinearLayout implements WeekContract.View {

    @Inject
    WeekContract.Presenter presenter;

    private DateChangedListener listener;
    private final List<WeekDayBinding> cells = new ArrayList<>();
    private final List<LocalDate> days = new ArrayList<>();

    public WeekView(Context context) {
        super(context);
        init();
    }

    public WeekView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public WeekView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection has to come first, because presenter is null until then and presenter.init()
        // calls straight back into showWeek and markDays.
        App.getAppComponent().plus(new WeekModule(this)).inject(this);
        setOrientation(HORIZONTAL);
        presenter.init();
    }

    public void setListener(DateChangedListener listener) {
        this.listener = listener;
    }

    /**
     * Marks the given task days that fall in the shown week.
     */
    public void reinit(List<Date> eventDates) {
        presenter.setEvents(eventDates);
    }

    @Override
    public void showWeek(List<LocalDate> days) {
        // The views and both lists are cleared together so that a second call leaves no stale
        // cells out of step with days.
        removeAllViews();
        cells.clear();
        this.days.clear();
        this.days.addAll(days);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (LocalDate day : days) {
            WeekDayBinding cell = WeekDayBinding.inflate(inflater, this, false);
            // "EEE" gives the short weekday name in the app's current locale, and the second line
            // shows only the day of the month.
            cell.day.setText(day.toString("EEE", App.getCurrentLocale()));
            cell.date.setText(String.valueOf(day.getDayOfMonth()));
            // Each click listener captures its own cell's date.
            cell.root.setOnClickListener(v -> presenter.daySelected(day));
            // A width of zero with a weight of 1 splits the strip's width equally among the cells.
            addView(cell.getRoot(), new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
            cells.add(cell);
        }
    }

    /**
     * The selected day is drawn in the primary colour, task days on the event background.
     */
    @Override
    public void markDays(List<LocalDate> eventDays, LocalDate selectedDay) {
        for (int i = 0; i < cells.size(); i++) {
            WeekDayBinding cell = cells.get(i);
            LocalDate day = days.get(i);
            // Selection wins over the task mark, so a selected task day gets the primary colour.
            // Days that are neither selected nor task days stay transparent.
            boolean selected = day.equals(selectedDay);
            int background = selected ? ContextCompat.getColor(getContext(), R.color.colorPrimary)
                    : eventDays.contains(day) ? ContextCompat.getColor(getContext(), R.color.window_bg) : Color.TRANSPARENT;
            int text = ContextCompat.getColor(getContext(), selected ? R.color.white : R.color.text_primary);
            cell.root.setBackgroundColor(background);
            cell.day.setTextColor(text);
            cell.date.setTextColor(text);
        }
    }

    @Override
    public void notifyDateChanged(LocalDate day) {
        // With no listener set, a tap only updates the marks.
        if (listener != null) {
            // toDate gives midnight of that day in the default time zone.
            listener.dateChanged(day.toDate());
        }
    }

    /**
     * Told the day the participant taps.
     */
    public interface DateChangedListener {
        void dateChanged(Date date);
    }
}
