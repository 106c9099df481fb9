/*
 * Drives the main screen: each menu click is forwarded to the matching view method, drawer and
 * help menu data come from the interactor, and logout runs only when a connection is present. A
 * date title built from today's date and the stage name is cached in currentDateTitle. onResume,
 * dateTitleReceived and onDashboardClick share that cache, and a dashboard click builds the title
 * on demand while it is still empty.
 */
package com.teltezo.claimit.presentation.main;

import android.content.res.Resources;
import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.Listener;

import org.joda.time.LocalDate;

public class MainPresenterImpl implements MainContract.Presenter {

    private final MainContract.Interactor interactor;
    private final MainContract.View view;
    /**
     * Starts empty; onDashboardClick treats empty as "not built yet" and builds it before showing
     * it.
     */
    private String currentDateTitle = "";

    public MainPresenterImpl(MainContract.View view, MainContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onDashboardClick() {
        view.showDashboard();
        // With no cached title, onResume(0, "") builds one with an empty dateTitle, so with an
        // empty stage name the result is the date followed by "- " and nothing after it.
        if (TextUtils.isEmpty(currentDateTitle)) {
            onResume(0, "");
        }
        view.setTitleDate(currentDateTitle);
    }

    @Override
    public void onCreate() {
        view.setDrawer(interactor.getName(), interactor.getEmail());
    }

    @Override
    public int getTrialId() {
        return interactor.getTrialID();
    }

    @Override
    public void onResume(int position, String title) {
        // Only position 0 refreshes the cached title; any other position leaves the previous title
        // in place.
        if (position == 0)
            currentDateTitle = formatDateTitle(title);
    }

    @Override
    public void onPendingTasksClick() {
        view.showPendingTasks();
    }

    @Override
    public void onProfileClick() {
        view.showProfile();
    }

    @Override
    public void onStudyContentClick() {
        view.showStudyContent();
    }

    @Override
    public void onSignedeCRFClick() {
        view.showSignedDocScreen();
    }

    @Override
    public void initMenu() {
        // The help menu's visibility is the inverse of disableHelpButton; its items are set
        // separately and only when isHelpDeskAvailable, so the menu can be shown without items.
        boolean hasHelpdesk = !interactor.disableHelpButton();
        view.showHelpMenu(hasHelpdesk);
        if (interactor.isHelpDeskAvailable()) {
            view.setHelpDeskItems(interactor.getHelpDeskItems());
        }
    }

    @Override
    public void onWithdrawConsentClick() {
        view.navigateToWithdrawConsentActivity();
    }

    @Override
    public void changeLocale() {
        if (interactor.getToken() != null) {
            view.setLocale(interactor.getToken());
        }
    }

    @Override
    public void onChatWithStudyClick(String s) {
        view.navigateToChatActivity(s);
    }

    @Override
    public void onChatWithITDeskClick(String s) {
        view.navigateToChatActivity(s);
    }

    @Override
    public void onSettingClick() {
        view.showSettings();
    }

    @Override
    public void onLogoutClick() {
        // The connection is checked before the progress indicator appears, so an offline tap never
        // leaves a spinner showing.
        if (!interactor.isConnected()) {
            view.showConnectionError();
        } else {
            view.showProgress();
            // Both callbacks hide progress first, then either open the login screen or show the
            // error's message.
            interactor.logout(new Listener<String>() {
                @Override
                public void onNext(String responseCode) {
                    super.onNext(responseCode);
                    view.hideProgress();
                    view.navigateToLoginScreen();

                }

                @Override
                public void onError(Throwable error) {
                    super.onError(error);
                    view.hideProgress();
                    view.showError(error.getMessage());
                }
            });
        }
    }

    @Override
    public void dateTitleReceived(LocalDate date, String dateTitle) {
        // The formatted title is stored as well as shown, so a later dashboard click reuses it
        // without reformatting.
        String result = formatDateTitle(dateTitle);
        view.setTitleDate(result);
        currentDateTitle = result;
    }

    private String formatDateTitle(String dateTitle) {
        String stage = interactor.getStageName();
        // A non-empty stage name wins over dateTitle: stage "Week 2" gives "- Week 2", while an
        // empty stage with dateTitle "Day 3" gives "- Day 3".
        stage = "- " + (stage.isEmpty() ? dateTitle : interactor.getStageName());

        // Trial 11 gets a numeric year-month-day date; every other trial takes the branch below.
        if (interactor.getTrialID() == 11) {
            String date = LocalDate.now().toString("YYYY-MM-dd");
            return String.format("%s %s", date, stage);
        } else { //Default behaviour
            // Day, short month name and year in the system locale, uppercased so the month reads
            // like "OCT".
            String date = LocalDate.now().toString("dd MMM yyyy", Resources.getSystem().getConfiguration().locale).toUpperCase();
            if (date.contains(".")) {  //Remover any "." from month, for example: `OCT.` is converted into `OCT` and So on.
                date = date.replace(".", "");
            }

            return String.format("%s %s", date, stage);
        }
    }
}
