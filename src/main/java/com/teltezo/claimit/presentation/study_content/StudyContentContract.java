/*
 * Groups the three roles of the study information screen. The presenter starts the load from
 * onCreate, the interactor fetches the raw reply, and the view shows items, errors, messages or
 * web pages.
 */
package com.teltezo.claimit.presentation.study_content;

import android.os.Bundle;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.TaskResponse;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

/**
 * Screen contract of the study's information pages.
 */
public interface StudyContentContract {

    /**
     * Calls the presenter makes on the screen.
     */
    interface View extends IBaseView {
        void showProgress();

        void hideProgress();

        void showItems(List<TaskResponse> items);

        void showError(String message);

        void showMessage(Bundle bundle);

        void showWebPage(String url);
    }

    /**
     * Calls the screen makes on the presenter.
     */
    interface Presenter extends IBasePresenter {
        /**
         * Called once the screen's views exist.
         */
        void onCreate();

        /**
         * Supplies the text shown under each row's title.
         */
        String getDescription(TaskResponse item);

        /**
         * Receives the item of the tapped row.
         */
        void onItemClick(TaskResponse item);
    }

    /**
     * Data access used by the presenter.
     */
    interface Interactor extends IBaseInteractor {
        /**
         * Delivers the raw reply listing the study content.
         */
        void getStudyContent(Listener<String> listener);
    }
}
