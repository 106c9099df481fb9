/*
 * Ties the help screen's three layers together. The view renders HTML content and a title, the
 * presenter fills those from a HelpDeskModel and exposes two visibility flags, and the interactor
 * supplies those flags.
 */
package com.teltezo.claimit.presentation.help;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

public interface HelpContract {
    interface View extends IBaseView {
        void displayData(String data);

        void setTitle(String title);
    }

    interface Presenter extends IBasePresenter {
        void onCreate(HelpDeskModel helpDeskModel);

        /**
         * Read by the view to decide whether the chat link shows for the matching help desk entry.
         */
        boolean isStudyCoordinator();

        boolean isItHelpDesk();
    }

    interface Interactor extends IBaseInteractor {
        boolean isStudyCoordinatorVisible();

        boolean isItHelpDeskVisible();
    }
}
