/*
 * Declares the three roles of the passcode login screen: the view the presenter drives, the
 * presenter that reacts to the screen's input, and the interactor that talks to the server and to
 * stored settings. The interactor's server and trial-data calls return nothing and report later
 * through Listener callbacks, so a presenter acts on their results inside those callbacks. The
 * view's methods are the whole set of answers a presenter can give the screen.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import android.os.Bundle;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

/**
 * Screen contract of the activation: participant ID, verification, then setting or entering the
 * password.
 */
public interface LoginPassCodeContract {

    /**
     * Covers progress indicators, the success and failure screens, the pin and password forms with
     * their field errors, the login button state, server and network errors, and the move on to
     * the main screen.
     */
    interface View extends IBaseView {
        void showProgress();

        void hideProgressBar();

        void showProgressBar();

        void showSuccessView(boolean isFirstTime, String trialId, String trialName, String language);

        void showFailView(String message);

        void showAppDialog(String title, String message, String positiveText, String negativeText);

        void showConfirmPasswordView(boolean isFirstTime);

        void clearPinValue();

        void showPinView();

        void checkIsvalidAndUpdateMessage(String password);

        void showPasswordMatchError();

        void showFieldError();

        void showPasswordLengthError();

        void setLoginButton(boolean enabled);

        void showError(List<ErrorObj> errors);

        void navToMainScreen();

        void showErrorSomethingWentWrong();

        void showErrorCheckNetwork();

        void showErrorUnauthorized();

        void initFingerprint();

        void showEULATask(Bundle bundle);
    }

    /**
     * onLogin takes the password and its confirmation together, and onPinSubmit takes the
     * participant ID with the pin. The view's field, length and match errors are the ways to
     * report a rejected entry.
     */
    interface Presenter extends IBasePresenter {
        void onPinSubmit(String participantId, String pin);

        void onEnterPassword();

        void onTryAgain();

        void onLogin(String participantId, String password, String confirmPassword);

        void onCreate();

        void getEULAContent();

        void saveFingerPrint();

        void setIsFirstTime(boolean isFirstTime);
    }

    interface Interactor extends IBaseInteractor {
        /**
         * The pin check answers with a Response holding the user, and the login answers with a
         * Response holding the token. Both arrive through the listener, not as return values.
         */
        void pinValidation(String participantId, String pin, Listener<Response<User>> listener);

        void loginUser(String participantId, String password, Listener<Response<Token>> listener);

        void saveTimeout();

        void saveFingerPrint(boolean status);

        void getTrialData(Listener<Boolean> listener);

        void saveUserFirstTime(boolean isFirstTime);

        void setNeedToSync(boolean status);

        void checkForHotFlashTask(boolean status);

        void onEULAContent(Listener<String> listener);
    }
}
