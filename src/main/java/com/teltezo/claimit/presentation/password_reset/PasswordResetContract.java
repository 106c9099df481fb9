/*
 * Groups the three roles of the reset flow. The activity implements View, the presenter turns
 * clicks into interactor calls, and the interactor reports the server's raw string reply to a
 * Listener.
 */
package com.teltezo.claimit.presentation.password_reset;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

public interface PasswordResetContract {
    interface View extends IBaseApIView {
        void showSuccess(String msg);

        void showProgress();

        void hideProgress();

        void showInvalidEmailMessage();

        void goBack();

        void showError(String error);
    }

    interface Presenter extends IBasePresenter {
        void onResetPasswordClick(String email);

        void onLoginNowClick();
    }

    interface Interactor extends IBaseInteractor {
        /**
         * The result arrives as an unparsed string, which the presenter reads as JSON.
         */
        void onForgetPassword(String email, Listener<String> listener);
    }
}
