/*
 * Declares the main screen's view, presenter and interactor. The activity implements the view and
 * forwards drawer clicks and lifecycle calls to the presenter. The presenter can read the
 * participant's name, email, trial, token and help desks from the interactor, and the view's
 * methods are the answers it can give. Only logout reports back through a Listener. The other
 * interactor calls return their value directly.
 */
package com.teltezo.claimit.presentation.main;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.LocalDate;

/**
 * Screen contract of the main screen: the drawer and the screen it shows.
 */
public interface MainContract {

    /**
     * The show methods switch the visible screen, while the navigate methods leave it for another
     * activity.
     */
    interface View extends IBaseView {
        void showDashboard();

        void setTitleDate(String title);

        void setDrawer(String name, String email);

        void showPendingTasks();

        void showProfile();

        void showStudyContent();

        void showSignedDocScreen();

        void showHelpMenu(boolean visible);

        void setHelpDeskItems(List<HelpDeskModel> items);

        void navigateToWithdrawConsentActivity();

        void setLocale(Token token);

        /**
         * @param coordinatorType the chat's help-desk ID as text
         */
        void navigateToChatActivity(String coordinatorType);

        void showSettings();

        void showConnectionError();

        void showProgress();

        void hideProgress();

        void navigateToLoginScreen();

        void showError(String message);
    }

    /**
     * Each click method matches one drawer item. onChatWithStudyClick and onChatWithITDeskClick
     * receive the help-desk ID the activity passes on. dateTitleReceived carries both the date and
     * its formatted text.
     */
    interface Presenter extends IBasePresenter {
        void onDashboardClick();

        void onCreate();

        int getTrialId();

        /**
         * @param position the shown screen, 0 being the dashboard
         */
        void onResume(int position, String title);

        void onPendingTasksClick();

        void onProfileClick();

        void onStudyContentClick();

        void onSignedeCRFClick();

        void initMenu();

        void onWithdrawConsentClick();

        void changeLocale();

        void onChatWithStudyClick(String s);

        void onChatWithITDeskClick(String s);

        void onSettingClick();

        void onLogoutClick();

        void dateTitleReceived(LocalDate date, String dateTitle);
    }

    /**
     * The repository, database and network checks behind these calls sit in MainInteractor.
     */
    interface Interactor extends IBaseInteractor {
        String getName();

        String getEmail();

        int getTrialID();

        boolean disableHelpButton();

        boolean isHelpDeskAvailable();

        List<HelpDeskModel> getHelpDeskItems();

        Token getToken();

        boolean isConnected();

        /**
         * The result arrives later through the listener, not as a return value.
         */
        void logout(Listener<String> listener);

        /**
         * Never null.
         */
        String getStageName();
    }
}
