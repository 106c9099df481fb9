/*
 * Defines the three roles of the pending-document screen: a Presenter the screen calls on user
 * actions, an Interactor the Presenter calls for stored data and network work, and a View the
 * Presenter drives back with page moves, progress, errors and the PDF to show. Asynchronous
 * Interactor methods report through a Listener, and the Presenter turns those callbacks into View
 * calls. The PDF page rectangle goes from Presenter.setPdfRectObj through
 * Interactor.setPdfFileRect into settings storage, where updateDocument reads it back to send the
 * page width and height.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import android.content.Context;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.io.File;

public interface PendingDocumentContract {

    interface Presenter extends IBasePresenter {
        /**
         * The implementation selects the page before the given one, e.g. 4 selects page 3.
         */
        void onBackClicked(int pageNumber);

        void setTaskDetails(DocumentData data);

        void onPageChange(int oldPosition, int position);

        void getUserDetail();

        /**
         * Both the mode and the button message come from the TaskDetails parsed in setTaskDetails,
         * which must be called first.
         */
        void getEICDocumentMode(long taskId);

        void requirePermission(String permission, String message);

        boolean isStudyCoordinator();

        void onDisagreeButton();

        void onDisagree(long taskId);

        String getDirPath(Context context);

        String getFileName(long taskId, DocumentData doc);

        String getTaskTitle();

        void generatePdfDocument(Context context, String taskTitle, String dirPath, long taskId, DocumentData documentData);

        void downloadFile(String url, String fileName);

        void setPdfRectObj(Rectangle rectangleObj);

        /**
         * Moves forward one page unless currentItem equals adapterItemCount, e.g. 2 with 5 items
         * selects 3, and 5 with 5 does nothing.
         */
        void onNextClicked(int currentItem, int adapterItemCount);
    }

    interface Interactor extends IBaseInteractor {
        User getUserDetail();

        String getTitle(long taskId);

        boolean isStudyCoordinatorVisible();

        void onElcDocumentDisagree(long taskId, Listener<String> listener);

        TaskDetails getTaskDetails(long taskId);

        String getParticipantID();

        /**
         * Uploads with the stored page size and then records the new document URL; the listener
         * gets the server's status string, or an empty string when no URL came back or the update
         * call failed.
         */
        void updateDocument(File file, DocumentData doc, long taskId, String docContentPdfUrl, Listener<String> listener);

        void saveCrash(String saveCrash);

        void downloadPdfFromUrl(String agreementPdfFileUrl, String fileName, Listener<String> listener);

        void setPdfFileRect(Rectangle pdfFile);

        String getUpdatedPdfFileUrl();
    }

    interface View extends IBaseView {
        void selectPage(int pageNumber);

        void flipperNext();

        void flipperPrevious();

        void navToConsentSignScreen(User user);

        void setDocTitle(String taskTitle);

        void setEICDocumentMode(boolean isEICButtonMode);

        void setElcButtonMessage(String elcActionButtonMessage);

        void showProgress();

        void hideProgress();

        void requirePermission(String permission, String message);

        void showConfirmationDialog(TaskDetails taskDetails);

        void navigate();

        void showProgress(boolean show);

        void downloadPdfFileWithChunks(String docContentPdfUrl, boolean status);

        void setViewPager(String agreementPdfFileUrl, String fileName);

        void showSuccess(String message);

        void showError(String message);

        void setUpPdfView(String response, String taskTitle);
    }
}
