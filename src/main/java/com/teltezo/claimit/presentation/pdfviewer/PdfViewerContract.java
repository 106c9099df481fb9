/*
 * Declares the screen's three roles. The view is implemented by the activity, the presenter loads
 * a task by id and sends permission requests back to the view, and the interactor reads a task row
 * by id.
 */
package com.teltezo.claimit.presentation.pdfviewer;

import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

public interface PdfViewerContract {
    interface View extends IBaseView{
        void setToolBarTitle(String title);
        void setPDFView(String url);
        void requirePermission(String url);
        void showError(String error);
    }
    interface Presenter extends IBasePresenter{
        void onCreate(long ID);
        void requirePermission(String url);
    }
    interface Interactor extends IBaseInteractor{
        TaskTable getTaskFromTaskTable(long ID);
    }
}
