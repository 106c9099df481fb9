/*
 * Splits the start screen into view, presenter and interactor roles. The activity implements View
 * and forwards taps to Presenter. The presenter reads session and settings state through
 * Interactor, and starts the login and version network calls through it. Their results come back
 * through Listener callbacks, after which the presenter drives the View, for instance by switching
 * flipper pages or reporting errors.
 */
package com.teltezo.claimit.presentation.login;

import android.content.Context;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

/**
 * Screen contract of the start screen: the splash, then the password login form.
 */
public interface LoginContract {

    /**
     * Methods the presenter calls to render state or leave the screen; all except setString and
     * getContext change views.
     */
    interface View extends IBaseView {
        void showErrorUnauthorized();

        void showPasswordLengthError();

        void showProgressBar();

        void hideProgressBar();

        void enableLoginBtn(boolean enable);

        void showErrorSomethingWentWrong();

        void showErrorCheckNetwork();

        void navigateToMainScreen();

        /**
         * LoginActivity shows only the first entry and ignores a null or empty list.
         */
        void showError(List<ErrorObj> errors);

        /**
         * Called on a background thread, so it must not touch views.
         */
        void setString();

        void setLabels();

        void navigateToLoginPassCode();

        Context getContext();

        void setParticipateID(String participantId);

        void initFingerPrint(boolean enabled);

        /**
         * Index of a ViewFlipper page: in LoginActivity, 0 is the splash and 1 the form.
         */
        void setViewFlipperChild(int child);

        void navigateToPasswordResetActivity();

        void showForceUpdateDialog(String message, String playStoreUrl, String buttonLabel);
    }

    interface Presenter extends IBasePresenter {
        void loginBtnClicked(String password);

        void setTimer(Context context);

        void navToLogin();

        void forgotPasswordBtnClicked();

        void onFingerPrintLogin();

        /**
         * Returns the help desk whose ID matches clientId, or null when none does.
         */
        HelpDeskModel getHelpDeskModel(String clientId);

        void checkAppVersion(Context context);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * Asynchronous: the reply reaches the listener, and when its status is true
         * LoginInteractor has already stored the token and user by then.
         */
        void loginUser(String password, Listener<Response<Token>> listener);

        void saveTimeout();

        boolean isUserFirstTime();

        boolean isUserLoggedIn();

        /**
         * Null while nobody has logged in.
         */
        Token getToken();

        /**
         * Epoch-millisecond time recorded by saveTimeout; logout resets it to zero.
         */
        long getTimeout();

        /**
         * Seconds a saved session stays valid.
         */
        long getTimeoutOffset();

        boolean isSessionTimeOut();

        /**
         * In LoginInteractor, this clears local flags only and makes no server call.
         */
        void logout();

        String getParticipantID();

        boolean isEnableFingerPrintAuth();

        User getUser();

        HelpDeskModel getHelpDeskModel(String clientId);

        /**
         * Delivers the raw reply of the app version check.
         */
        void checkVersion(Listener<String> listener);
    }
}
