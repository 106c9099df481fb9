/*
 * Defines the three roles of the signed-document screen: a Presenter that reacts to user actions,
 * a View that renders results, and an Interactor that does file, PDF and network work and reports
 * back through Listener callbacks. The presenter sits between the other two. It either forwards an
 * action straight to the View, or calls an Interactor method and updates the View once that
 * method's listener fires.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import com.teltezo.claimit.databinding.ItemFileAdapterBinding;
import com.teltezo.claimit.domain.interactor.IBaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.DocumentContainer;
import com.teltezo.claimit.presentation.common.contact.IBasePresenter;
import com.teltezo.claimit.presentation.common.contact.IBaseView;

import java.io.File;
import java.util.List;

public interface SignedDocContract {

    public interface Presenter extends IBasePresenter {

        void onCreate();

        void showPreview(String filePath, String docName);

        void sendMail(String documentID);

        void printDoc(String inPath, String outPath, String docName);

        void showPasswordDialog(int requestCode, String title, String subTitle, String filePath);

        void sendUrlMail(String filePath, String docName);

        /**
         * The row's android View, binding and position are handed back unchanged to
         * onFileDownloadComplete, so the View can update that same list row.
         */
        void downloadFile(String filePath, String fileName, android.view.View view, ItemFileAdapterBinding binding, int position);
    }

    public interface View extends IBaseView {

        void setTaskList(List<DocumentContainer> documentContainerList);

        void showPreviewScreen(String docPath, String docName);

        void showMailSuccessDialog(String msg);

        void printDoc(String docPath, String docName);

        void showError(String msg);

        void showProgress(boolean isShow);

        /**
         * Unlike the presenter's method of the same name, this takes the participant ID as an
         * extra argument, which the presenter reads from the Interactor.
         */
        void showPasswordDialog(int requestCode, String title, String subTitle, String filePath, String participantID);

        void sendURLMail(String filePath, String docName);

        void onFileDownloadComplete(android.view.View v, ItemFileAdapterBinding binding, int position);
    }

    public interface Interactor extends IBaseInteractor {

        /**
         * Delivers the plain files of the folder at filePath, ordered by modification time.
         */
        void getSignedDocs(String filePath, Listener<List<File>> listener);

        void decryptPDF(String inPath, String outPath, Listener<String> listener);

        String getParticipantID();

        void downloadFile(String filePath, String fileName, Listener<Boolean> listener);

        void getSignedDocsTasks(Listener<List<DocumentContainer>> listener);

        void onDocumentMailSent(String documentID, Listener<String> listener);

    }


}
