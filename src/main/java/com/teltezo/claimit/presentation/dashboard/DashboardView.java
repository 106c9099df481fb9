/*
 * Hosts the dashboard screen as a vertical layout: a month calendar in a collapsible panel, a week
 * strip shown while the panel is folded, a task timeline and a message area for empty, retry,
 * trial and non-active-day states. The injected presenter drives the view through
 * DashboardContract.View calls, and the view passes calendar day clicks, month scrolls and
 * week-strip date changes back to the presenter. Each time the view becomes shown it syncs and
 * starts a repeating refresh timer, which it cancels again once the view is hidden. While attached
 * it receives EventBus events that trigger a sync or navigation. The isSyncAPIRunning flag is
 * shared by onSync, fetchNextTasks and the retry methods.
 */
package com.teltezo.claimit.presentation.dashboard;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.text.util.Linkify;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.core.text.HtmlCompat;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.github.sundeepk.compactcalendarview.domain.Event;
import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.WebActivity;
import com.teltezo.claimit.databinding.ViewDashboardBinding;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.event.EICDocEvent;
import com.teltezo.claimit.framework.api.entity.event.EventTypeNotification;
import com.teltezo.claimit.framework.api.entity.stagetask.SectionModel;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.FontCache;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.timeline.TimelineView;
import com.teltezo.claimit.presentation.views.ExpandablePanel;
import com.teltezo.claimit.presentation.week.WeekView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.Timer;
import java.util.TimerTask;

import javax.inject.Inject;

import me.saket.bettermovementmethod.BetterLinkMovementMethod;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.joda.time.LocalDate;

public class DashboardView extends LinearLayout implements DashboardContract.View, ExpandablePanel.ExpandableEventListener, WeekView.DateChangedListener, TimelineView.TimelineViewListener, View.OnClickListener {

    /**
     * Set by init through the dashboard module before any other method runs; every presenter call
     * below depends on it.
     */
    @Inject
    DashboardContract.Presenter presenter;

    private ViewDashboardBinding binding;
    private TimerTask timerTask;
    /**
     * Host callbacks; fetchNextTasks, onMessageEvent(EICDocEvent) and onClick use it, and the
     * first two call it without a null check.
     */
    private DashboardViewListener listener;
    private ProgressDialog progressDialog;
    private ExpandablePanel expandablePanel;
    /**
     * Set by onSync and cleared by fetchNextTasks, hideRetryView and showRetryView, so a new sync
     * can start once tasks load or the retry state changes.
     */
    private boolean isSyncAPIRunning;
    /**
     * Dates that setEvents has reported, used to choose the highlight style of a clicked day;
     * setEvents only appends, so repeated or overlapping lists keep duplicates.
     */
    List<Date> events = new ArrayList<>();

    public DashboardView(Context context) {
        super(context);
        init();
    }

    public DashboardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DashboardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public void init() {
        // Injection comes first because setExpandableLayout and the click handling below rely on
        // the presenter being present.
        App.getAppComponent().plus(new DashboardModule(this)).inject(this);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true adds the layout's children directly to this
        // LinearLayout.
        binding = ViewDashboardBinding.inflate(inflater, this, true);
        setExpandableLayout();

        binding.tvEndTrialMsg.setOnClickListener(this);
        binding.tvEndTrialMsg.setMovementMethod(BetterLinkMovementMethod.newInstance());

    }

    private void refreshView() {
        // Refresh every 5 minutes while the view is shown
        timerTask = new TimerTask() {
            @Override
            public void run() {
                ((MainActivity) getContext()).runOnUiThread(() -> {
                    if (isShown()) {
                        presenter.refreshAdapter();
                    }
                });
            }
        };
        Timer timer = new Timer();
        // Both the first run and each later run wait 300000 ms, so no refresh happens immediately
        // when the view is shown.
        timer.schedule(timerTask, 300000L, 300000L);
    }

    private void cancelTimerTask() {
        if (timerTask != null) {
            timerTask.cancel();
            timerTask = null;
        }
    }

    public void onSync() {
        // A call made while a sync is flagged as running only clears the flag and returns, so the
        // call after it starts a new sync.
        if (isSyncAPIRunning) {
            isSyncAPIRunning = false;
            return;
        }
        isSyncAPIRunning = true;
        presenter.onSync();
        // After asking the presenter to sync, the calendar is redrawn and jumped back to today,
        // with today's cell in the primary colour and white text.
        binding.compactCalendarView.invalidate();
        binding.compactCalendarView.setCurrentSelectedDayTextColor(Color.WHITE);
        binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
        binding.compactCalendarView.setCurrentDate(new Date());
        binding.compactCalendarView.setLocale(TimeZone.getDefault(), App.getCurrentLocale());
    }


    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (isShown()) {
            onSync();
            // Cancelling first means a repeated "shown" notification replaces the running refresh
            // task instead of adding a second one.
            if (timerTask != null) {
                cancelTimerTask();
            }
            refreshView();
        } else {
            cancelTimerTask();
        }
    }

    @Override
    public void setExpandableLayout() {
        // The null check makes this idempotent, so the panel and the week-strip listener are
        // created only once, even if the presenter calls it again.
        if (expandablePanel == null) {
            expandablePanel = new ExpandablePanel(binding.expandableLayout, (LinearLayout.LayoutParams)
                    binding.expandableLayout.getLayoutParams(), getContext(), this);
            expandablePanel.init();
            binding.calendarOverview.setListener(this);
        }
    }

    /**
     * The folded calendar is previewed by the week strip, which is labelled with the month.
     */
    @Override
    public void setCalendarPreview(String monthTitle) {
        binding.calendarOverview.setContentDescription(monthTitle);
    }

    @Override
    public void setCurrentMonthTitle(String title) {
        binding.currentMonth.setText(title);
    }

    @Override
    public void setCalendarListeners() {
        binding.compactCalendarView.setListener(new CompactCalendarView.CompactCalendarViewListener() {
            @Override
            public void onDayClick(Date dateClicked) {
                // The events list is reparsed only when the current locale's string form is "fr";
                // a ParseException stops the loop and leaves the remaining entries unchanged.
                if (String.valueOf(App.getCurrentLocale()).equalsIgnoreCase("fr")) {
                    try {
                        changeDateFormatEvents();
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }
                SimpleDateFormat formatDate = new SimpleDateFormat("MMM dd, yyyy", Locale.ENGLISH);
                // Both dates are formatted to the day, such as "Mar 05, 2024", so any time on
                // today's date counts as today.
                if (formatDate.format(dateClicked).equals(formatDate.format(new Date()))) {
                    binding.compactCalendarView.setCurrentSelectedDayTextColor(Color.WHITE);
                    binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorPrimary));
                } else if (events.contains(dateClicked)) {
                    binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(ContextCompat.getColor(getContext(), R.color.window_bg));
                    binding.compactCalendarView.setCurrentSelectedDayTextColor(Color.BLACK);
                } else {
                    binding.compactCalendarView.setCurrentSelectedDayTextColor(Color.BLACK);
                    binding.compactCalendarView.setCurrentSelectedDayBackgroundColor(Color.TRANSPARENT);

                }
            }

            @Override
            public void onMonthScroll(Date firstDayOfNewMonth) {
                presenter.monthChanged(firstDayOfNewMonth);
            }
        });
    }

    private void changeDateFormatEvents() throws ParseException {
        // The pattern follows Date.toString's English layout, with 00:00:00 as literal text, so
        // only dates whose time part prints as midnight parse; any other time throws
        // ParseException.
        SimpleDateFormat inputFormat = new SimpleDateFormat("EEE MMM dd 00:00:00 z yyyy", Locale.ENGLISH);
        if (events != null) {
            for (int i = 0; i < events.size(); i++) {
                Date mEventDate = inputFormat.parse(String.valueOf(events.get(i)));
                events.set(i, mEventDate);
            }

        }
    }

    @Override
    public void shouldSelectFirstDayOfMonthOnScroll(boolean select) {
        binding.compactCalendarView.shouldSelectFirstDayOfMonthOnScroll(select);

    }

    @Override
    public CompactCalendarView getCalendar() {
        return binding.compactCalendarView;
    }

    @Override
    public void setListener(DashboardViewListener listener) {
        this.listener = listener;
    }

    @Override
    public void changeMainTitle(LocalDate date) {
        if (listener != null) {
            listener.dateChanged(date);
        }
    }

    @Override
    public void setEvents(List<Date> events, CurrentTaskModel currentTaskModel) {
        // The member list grows with each call, while the calendar dots below come only from this
        // call's dates.
        this.events.addAll(events);
        List<Event> evenList = new ArrayList<>();
        for (Date event : events) {
            // The highlight flag is the same for every date, so either every date gets a window_bg
            // dot or none does; currentTaskModel must be non-null whenever the list is not empty.
            if (currentTaskModel.isHighlight()) {
                Event mEvent = new Event(ContextCompat.getColor(getContext(), R.color.window_bg), event.getTime());
                evenList.add(mEvent);
            }
        }
        // The week strip receives every date, even when no calendar dots are added.
        binding.calendarOverview.reinit(events);
        binding.compactCalendarView.addEvents(evenList);
    }

    // ShowProgressDialog
    @Override
    public void showProgress() {
        try {
            // Nothing is shown while the view is hidden, and any existing dialog is closed first,
            // so at most one loading dialog is referenced at a time.
            if (isShown()) {
                hideProgress();
                progressDialog = Utils.showLoadingDialog(getContext());
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // Hide ProgressDialog
    @Override
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            try {
                progressDialog.cancel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    @Override
    public void showError(String errorMessage) {
        Snackbar.make(this, errorMessage, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void fetchNextTasks() {
        // Clearing the flag here lets the next onSync start a fresh sync once this load begins.
        isSyncAPIRunning = false;
        showProgress();
        listener.refreshDrawer();
        hideRetryView();
        binding.timelineView.setUpDashboardListener(this);
        // The timeline is loaded for today; on success the presenter is started for the month the
        // calendar currently shows, then told that listeners are set, in that order.
        binding.timelineView.init(LocalDate.now(), new Listener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                hideProgress();
                presenter.onCreate(binding.compactCalendarView.getFirstDayOfCurrentMonth());
                presenter.listenerSet();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                hideProgress();
                // On failure the loading dialog is closed and the throwable's message is shown in
                // a snackbar.
                showError(e.getMessage());
            }
        });
    }

    private void showEmptyHeaderWithMsg(boolean show) {
        // Showing makes the header and the message visible as well, but hiding changes only
        // linearNoMessage.
        if (show) {
            binding.linearNoMessage.setVisibility(VISIBLE);
            binding.itemTaskHeader.sectionRootView.setVisibility(VISIBLE);
            binding.tvEndTrialMsg.setVisibility(VISIBLE);
        } else {
            binding.linearNoMessage.setVisibility(GONE);
        }
    }

    private void hideRetryView() {
        isSyncAPIRunning = false;
        // Clears the message and restores the normal text colour that showRetryView replaced with
        // red.
        binding.tvEndTrialMsg.setText("");
        showEmptyHeaderWithMsg(false);
        presenter.showRetryError(false);
        binding.tvEndTrialMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.text_primary));
        if (listener != null) {
            listener.hideRetryView();
        }
    }

    @Override
    public void showRetryView(Throwable throwable) {
        isSyncAPIRunning = false;
        // Outside a shown, attached MainActivity only the flag is cleared and the retry UI stays
        // untouched.
        if (isShown() && isAttachedToWindow() && getContext() instanceof MainActivity) {
            binding.timelineView.clearData();
            presenter.showRetryError(true);
            binding.tvEndTrialMsg.setText(String.format("%s", Utils.getStringKeyValue(getContext(), getContext().getString(R.string.retry_api))));
            showEmptyHeaderWithMsg(true);
            binding.tvEndTrialMsg.setTextColor(ContextCompat.getColor(getContext(), R.color.light_red));
            if (listener != null) {
                listener.showRetryView();
            }
        }
    }

    @Override
    public void setUpSectionStage(SectionModel sectionModel) {
        if (sectionModel != null) {
            Typeface tf = FontCache.get("fonts/fa-regular-400.ttf", getContext());
            binding.itemTaskHeader.tvSectionIcon.setTypeface(tf);
            // Hyphens in the icon name become underscores before lookup, so "file-alt" is looked
            // up as "file_alt".
            binding.itemTaskHeader.tvSectionIcon.setText(Utils.byIdName(getContext(), sectionModel.getSectionIcon().replace("-", "_")));
            // Color.parseColor accepts forms such as "#1E88E5" and throws IllegalArgumentException
            // for a string it cannot parse.
            binding.itemTaskHeader.tvSectionIcon.setTextColor(Color.parseColor(sectionModel.getColor()));
            binding.itemTaskHeader.tvSectionTitle.setText(Utils.getStringKeyValue(getContext(), sectionModel.getSectionHeader()));
            binding.itemTaskHeader.tvDescription.setText(Utils.getStringKeyValue(getContext(), sectionModel.getSectionDescription()));
        }
    }

    @Override
    public void closed() {
        // ExpandablePanel callback: when folded, the week strip is shown in place of the calendar
        // and the arrow points down.
        binding.calendarOverview.setVisibility(VISIBLE);
        binding.bottomArrow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_down));
    }

    @Override
    public void opened() {
        // INVISIBLE rather than GONE keeps the strip's space in the layout while the full calendar
        // is open.
        binding.calendarOverview.setVisibility(INVISIBLE);
        binding.bottomArrow.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.ic_arrow_up));
    }

    @Override
    public void dateChanged(Date date) {
        presenter.daySelected(date);
    }

    @Override
    public void getTasksByDate(Date date) {

    }

    @Override
    public void showTaskWaitingMsg(boolean isEnableDateEnable, String msg) {
        if (isEnableDateEnable) {
            showEmptyHeaderWithMsg(true);
            if (!TextUtils.isEmpty(msg)) {
                // A non-empty message is treated as a string key, and its value is rendered as
                // HTML; an empty one falls back to the task_complete text.
                binding.tvEndTrialMsg.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getContext(), msg), HtmlCompat.FROM_HTML_MODE_LEGACY));
            } else {
                binding.tvEndTrialMsg.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.task_complete)));
            }
        } else {
            showEmptyHeaderWithMsg(false);
        }
    }

    @Override
    public void showEndTrialMsg(String endTrialMsg) {
        showEmptyHeaderWithMsg(true);
        if (!TextUtils.isEmpty(endTrialMsg)) {
            binding.tvEndTrialMsg.setLinkTextColor(Color.BLUE);
            // Links are added, the HTML text is set and links are found again through the movement
            // method, so the final text ends up with clickable phone numbers and web addresses.
            Linkify.addLinks(binding.tvEndTrialMsg, Linkify.PHONE_NUMBERS | Linkify.WEB_URLS);
            binding.tvEndTrialMsg.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getContext(), endTrialMsg), HtmlCompat.FROM_HTML_MODE_LEGACY));

            BetterLinkMovementMethod method = BetterLinkMovementMethod.linkify(Linkify.ALL, binding.tvEndTrialMsg);
            method.setOnLinkClickListener((textView, url) -> {
                // Web links open inside WebActivity with the url and an open flag, and returning
                // true marks the click as handled.
                if (url.startsWith("https://") || url.startsWith("http://")) {
                    getContext().startActivity(new Intent(getContext(), WebActivity.class).putExtra("url", url).putExtra("open", true));
                    return true;
                }
                // Returning false hands other links, such as phone numbers, back to the movement
                // method's default handling.
                return false;
            });
        } else {
            binding.tvEndTrialMsg.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.end_trial_msg)));
        }
    }

    @Override
    public void showAPIError(Throwable throwable) {

    }

    @Override
    public void showNonActiveDayMsg(String nonActiveDayMsg) {
        showEmptyHeaderWithMsg(true);
        if (!TextUtils.isEmpty(nonActiveDayMsg)) {
            binding.tvEndTrialMsg.setText(HtmlCompat.fromHtml(Utils.getStringKeyValue(getContext(), nonActiveDayMsg), HtmlCompat.FROM_HTML_MODE_LEGACY));
        } else {
            // With no message from the server, the built-in non_active_task_day text is used after
            // formatting.
            binding.tvEndTrialMsg.setText(Utils.getFormattedString(getContext(), getResources().getString(R.string.non_active_task_day)));
        }
    }

    @Override
    public void showTrialOnHoldMsg(String message) {

    }

    @Override
    public void hideTextView() {
        showEmptyHeaderWithMsg(false);
    }

    @Override
    public void showErrorSomethingWentWrong() {
        Snackbar.make(this, Utils.getStringKeyValue(getContext(),   getContext().getString(R.string.error_something_went_wrong)),
                Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorCheckNetwork() {
        Snackbar.make(this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.offline)),
                Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showErrorUnauthorized() {
        Snackbar.make(this, Utils.getStringKeyValue(getContext(), getContext().getString(R.string.error_wrong_password)),
                Snackbar.LENGTH_SHORT).show();
    }

    public void updateList() {
        binding.timelineView.updateList();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is tied to attachment, so both subscribers below receive events only while
        // the view is in a window.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        EventBus.getDefault().unregister(this);
        super.onDetachedFromWindow();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EventTypeNotification event) {
        hideProgress();
        // Chat notifications are ignored; any other type syncs in place if the view is shown, or
        // else restarts MainActivity as a new task that clears the existing back stack.
        if (!event.mNotificationType.equalsIgnoreCase("chat")) {
            if (isShown()) {
                onSync();
            } else {
                Intent learnIntent = new Intent(getContext(), MainActivity.class);
                learnIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                getContext().startActivity(learnIntent);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EICDocEvent event) {
        // Posted with true by EIcDocumentMessageActivity when its update button is pressed, and
        // handled only while this view is attached.
        if (event.navigate) {
            listener.navigateToSignedDocument();
        }
    }

    /**
     * Callbacks the host uses to follow the date shown, refresh its drawer, mirror the retry state
     * and open the signed document.
     */
    public interface DashboardViewListener {
        void dateChanged(LocalDate date);

        void refreshDrawer();

        void showRetryView();

        void hideRetryView();

        void navigateToSignedDocument();
    }


    @Override
    public void checkForAutoRefresh() {
        presenter.checkForAutoRefresh();
    }

    @Override
    public void syncAgain() {
        onSync();
    }

    @Override
    public void onClick(View v) {
        // Tapping the message opens the document message screen only when the presenter reports a
        // document redirect and a host listener is present to handle the later navigation event.
        if (presenter.isDocumentRedirect() && listener != null) {
            Intent intent = new Intent(getContext(), EIcDocumentMessageActivity.class);
            getContext().startActivity(intent);
        }
    }

}
