/*
 * Declares the three roles of the training media list screen. The presenter loads a task by id,
 * the view receives the task's title and JSON details, and the interactor passes on a flag that
 * cancels the next update API call.
 */
package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import org.json.JSONObject;

public interface TrainingMediaListContract {
    interface Presenter extends IBasePresenter {
        /**
         * The id is the task table's primary id, which the presenter uses for its database lookup.
         */
        void onCreate(long id);
    }

    interface View extends IBaseView {
        void setData(JSONObject jsonObject);

        void setUpTitle(String taskTitle);
    }

    interface Interactor extends IBaseInteractor {
        void cancelNextUpdateAPICall(boolean isShouldCancel);
    }
}
