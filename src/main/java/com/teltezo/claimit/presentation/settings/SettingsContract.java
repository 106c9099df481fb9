/*
 * Defines the view, presenter and interactor roles for the settings screen, which revolve around
 * one stored flag: whether fingerprint login is enabled.
 */
package com.teltezo.claimit.presentation.settings;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

public interface SettingsContract {

    interface View extends IBaseView {

        void initFingerPrint();

        void setEnableSwitch(boolean state);


    }

    interface Presenter extends IBasePresenter {

        void init();

        void saveCurrentState(boolean state);

    }

    interface Interactor extends IBaseInteractor {

        /**
         * Reads the stored flag, which the presenter then pushes into the view's switch.
         */
        boolean isFingerPrintLoginEnable();

        void saveCurrentState(boolean state);

    }

}
