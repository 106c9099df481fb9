/*
 * Defines the three roles of the document-signing screen and the calls that pass between them. The
 * View is driven by the Presenter. The Presenter reads task data through the Interactor and turns
 * the results into View calls such as showProgress, showError, navigate or setUpPdfView.
 * Interactor methods either return values read synchronously from the local task table and
 * settings, or report asynchronous work through a Listener or Consumer whose callbacks the
 * Presenter forwards to the View. Dependency injection wires the three together, with the hosting
 * activity serving as the View.
 */
package com.teltezo.claimit.presentation.documentsign;

import android.content.Context;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskField;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.util.List;

public interface DocumentSignContract {
    /**
     * The presenter uses the progress calls in two pairings: showProgress() with hideProgress(),
     * and showProgress(true) with showProgress(false).
     */
    interface View extends IBaseView {
        void selectPage(int pageNumber);

        void flipperNext();

        void flipperPrevious();

        void hideProgress();

        void navToConsentSignScreen(User user);

        void navigate();

        void requirePermission(String permission, String rationale);

        void setDocTitle(String title);

        void setupViewPager(List<TaskField> fieldDetails);

        void setViewPager(String documentContent, String title, String message);

        void setEICDocumentMode(boolean isELC);

        void setUpPdfView(String pdfPath, String title);

        void showProgress();

        void showProgress(boolean b);

        void showError(String message);

        void showSuccess(String message);

        void showConfirmationDialog(TaskDetails taskDetails);

        void showPromptEmail(File file, TaskDetails taskDetails);

        void showMailSuccess(File file);

        void setDisagreeButtonVisibility(boolean visibility);
    }


    interface Presenter extends IBasePresenter {

        void onBackClicked(int currentPage);

        /**
         * The presenter moves to currentPage + 1 only while currentPage differs from lastPage.
         */
        void onNextClicked(int currentPage, int lastPage);

        void onPageChange(int currentPosition, int position);

        void getUserDetail();

        void needToSync(boolean value);

        void onCreate(long primaryID);

        void generatePdfDocument(Context context, String signatureData, String textData, long primaryID, long taskID);

        void requirePermission(String permission, String rationale);

        /**
         * Yields the document data's name plus .pdf, or the localized task title plus .pdf when
         * the data is null.
         */
        String getFileName(Context context, long primaryID, DocumentData documentData);

        String getDirPath(Context context);

        void sendMail(long stageID, File file, boolean isEmail);

        boolean isStudyCoordinator();

        void downloadFile(String documentContent, String title);

        void onDisagree(long taskPrimaryId);

        void onDisagreeButton(long taskPrimaryId);

        /**
         * Stored through the Interactor in the settings repository, where uploadFile later reads
         * the width and height it passes along with the upload.
         */
        void setPdfRectObj(Rectangle rectObj);

    }

    interface Interactor extends IBaseInteractor {

        User getUserDetail();

        TaskDetails getTaskDetails(long primaryID);

        String getTitle(long primaryID);

        void getFieldDetails(long primaryID, Consumer<List<TaskField>> consumer);

        void saveDocumentSign(long primaryID, File file, Listener<String> listener);

        boolean isStudyCoordinatorVisible();

        void saveCrash(String logDataFilePath);

        void uploadFile(long stagePrimaryId, File file, Listener<Boolean> listener);

        String getDocumentContent(long primaryID);

        String getParticipantID();

        void needToSync(boolean value);

        /**
         * The listener's onNext receives the string returned by the download helper, which the
         * presenter opens as a PDF path.
         */
        void downloadPdfFromUrl(String documentContent, String title, Listener<String> listener);

        void onElcDocumentDisagree(long taskId, Listener<String> listener);

        void setPdfFileRect(Rectangle rectObj);
    }
}
