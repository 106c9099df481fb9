/*
 * Defines the three roles of the consent-signing screen as nested interfaces: a View that shows
 * progress, errors, prompts and navigation, a Presenter that receives screen events and drives PDF
 * creation, e-mail and authentication, and an Interactor that reads and writes task rows, settings
 * and server calls. The Presenter sits between the other two. It calls Interactor methods, several
 * of which answer later through a Listener, and reports results back through View methods such as
 * showProgress, showError or showMailSuccess. Each role extends a shared base interface from the
 * common contract package.
 */
package com.teltezo.claimit.presentation.consent;

import android.content.Context;
import android.graphics.Bitmap;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.io.File;

public interface ConsentSignContract {
    interface Interactor extends IBaseInteractor {
        /**
         * In the implementation the listener receives an empty string once the task row is saved
         * as completed, or an error if the row update fails.
         */
        void saveDocumentSign(long task_id, File file, Listener<String> listener);

        TaskDetails getTaskDetails(long task_id);

        TaskTable getStageTask(long task_id);

        boolean isFingerPrintLoginEnable();

        boolean isStudyCoordinatorVisible();

        String getPassword();

        String getParticipantID();

        void needToSync(boolean needToUpload);

        /**
         * The listener gets the server status string, or an empty string when the upload yields no
         * URL or the update call fails.
         */
        void updateDocument(long task_id, File file, DocumentData documentData, String uploadFrom,Listener<String> listener);

        void saveCrash(String crash);

        String getParticipantIDWithFormat();

        String getBase64Sign();

        void setBase64Sign(String base64Sign);

        Rectangle getPdfFileRectangleObject();

        /**
         * Resolves with the boolean status field of the mail response, which is false when that
         * field is missing.
         */
        void sendEmail(long task_id, File file, Listener<Boolean> listener);

        void updateAnswer(long task_id);

        void onAuthenticateDocument(String password, Listener<String> listener);

        void updateEicDetail(long task_id, boolean isEnable);

        String getUpdatedPdfFileUrl();
    }

    interface Presenter extends IBasePresenter {
        void signed();

        void onClearSignatureClick();

        void onCreate(long stageId);

        void generatePdfDocument(Context context, String content, String participantId, long task_id, Bitmap bitmap, DocumentData documentData, long stageId);

        void setTaskDetails(DocumentData documentData);

        void needToSync(boolean needToUpload);

        void sendMail(long task_id, File file, boolean sendCopyInEmail);

        void onDoneClick(long task_id);

        void updateEicDetail(long task_id, boolean isEnable);

        void setAuthenticateDocument(String password);

        void deleteLocalFiles(Context context);

        String getDirPath(Context context);

        String getFileName(long task_id, DocumentData documentData);

        boolean isFingerPrintEnableFromLogin();

        boolean isStudyCoordinator();
    }

    interface View extends IBaseView {

        void showProgress(boolean isShow);

        void navigate();

        void clearSignature();

        void showSignatureRequired();

        void showError(String resourceMessage);

        void requestPermissions(TaskDetails taskDetails, String participantID);

        void showPromptEmail(final File file, final TaskDetails taskDetails);

        void showMailSuccess(File file);

        void downloadPdfFileWithChunks(String url, boolean isStudyCoordinatorVisible);

        void setStageModel(TaskTable task);

        void authSuccess();
    }
}
