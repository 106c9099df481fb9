/*
 * Defines the three roles of the change-password screen. The presenter validates form input,
 * drives the View's progress, button and message methods, and passes the request to the
 * Interactor. The Interactor's Listener receives the raw server response as a String.
 */
package com.teltezo.claimit.presentation.changepassword;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.contact.IBaseApIView;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;

public interface ChangePasswordContract {

    interface View extends IBaseApIView {

        void showError(String error);

        void showSuccess(String message);

        void showProgress();

        void hideProgress();

        void showFieldError();

        void showPasswordLengthError();

        void showPasswordMatchError();

        void setUpdateButton(boolean isEnabled);

        /**
         * Called by the presenter with the new password once all fields are filled and match,
         * before the presenter runs its own validity check.
         */
        void checkIsValidAndUpdateMessage(String password);
    }

    interface Presenter extends IBasePresenter {

        void updatePassword(String currentPassword, String newPassword, String confirmPassword);

        boolean isStudyCoordinator();

    }

    interface Interactor extends IBaseInteractor {
        void updatePassword(String currentPassword, String newPassword, String confirmPassword, Listener<String> listener);

        boolean isStudyCoordinatorVisible();

    }
}
