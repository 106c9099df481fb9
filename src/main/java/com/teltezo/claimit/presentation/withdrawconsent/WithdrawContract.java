package com.teltezo.claimit.presentation.withdrawconsent;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

/**
 * Ties together the view, presenter and interactor of the withdraw consent screen.
 */
public interface WithdrawContract {

    /**
     * This interface is implemented by the activity.
     * It is the "view" part of MVP.
     */
    interface View extends IBaseView {

        /**
         * The parameter carries the document file URL to download, not a permission type.
         */
        void requirePermission(String type);

        void navToConsentSignScreen(User user);

        void setViewPager(String filePath);

        void showError(String message);

        void showProgress(boolean show);

        /**
         * id is the task's primary row id, and taskId is the task's own id.
         */
        void getTaskDetails(TaskDetails taskDetails, long id, long taskId);
    }

    /**
     * This interface is implemented by the Presenter. It is the "Presenter" of
     * MVP.
     */
    interface Presenter extends IBasePresenter {

        void onCreate();

        void requirePermission(String filePath);

        void getUserDetail();

        boolean isStudyCoordinator();

        void setPdfRectObj(Rectangle pageSize);
    }

    /**
     * This interface is implemented by the Interactor. It is the "model" part
     * of MVP.
     */
    interface Interactor extends IBaseInteractor {

        User getUserDetail();

        boolean isStudyCoordinatorVisible();

        void setPdfFileRect(Rectangle pageSize);

        TaskDetails getTaskDetails(long id);

        /**
         * Returns the stored document content, which the presenter passes on as the URL to
         * download.
         */
        String getDocumentContent(long id);

        /**
         * Fetches the withdrawal task, stores it and delivers it to the listener on the main
         * thread.
         */
        void getWithdrawConsentDetails(Listener<TaskTable> listener);
    }
}
