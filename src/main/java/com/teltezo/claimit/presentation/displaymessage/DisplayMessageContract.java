/*
 * Defines the three roles of the message screen. The activity implements View. The view calls the
 * Presenter, and the Presenter answers through View callbacks. The Interactor holds the storage
 * and settings work, with results reported through Listener.
 */
package com.teltezo.claimit.presentation.displaymessage;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.PopupModel;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.util.List;

import org.joda.time.DateTime;

public interface DisplayMessageContract {

  interface View extends IBaseView {
    void navigateToMain();

    /**
     * Receives the parsed list, while Presenter.showPopups takes the raw JSON string.
     */
    void showPopups(List<PopupModel> popupModels);

    void showError(String e);

    /**
     * Reply channel for Presenter.checkCompletionMessage.
     */
    void setCompletionMessage(String message);
  }

  interface Interactor extends IBaseInteractor {

    /**
     * Completes the task with this primary key; the date is passed on to the completion log.
     */
    void saveTask(long id, DateTime date,Listener<Boolean> listener);

    void saveDynamicTag(DynamicTags model, Listener<Long> listener);

    void needToSync(boolean isTrue);

    void needToCallUpdateAPI(boolean isTrue);

    boolean isStudyCoordinatorVisible();

    /**
     * Reports the message with dynamic fields substituted through the listener.
     */
    void  setCompletionMessage(String message, long id, Listener<String> listener);
  }

  interface Presenter extends IBasePresenter {

    void onButtonClick(long id, DateTime dateTime);

    void needToSync(boolean isTrue);

    void needToCallUpdateAPI(boolean isTrue);

    void showPopups(String popups);

    void onSaveDynamicTag(DynamicTags tag);

    boolean isStudyCoordinator();

    void checkCompletionMessage(String message, long id);
  }
}
