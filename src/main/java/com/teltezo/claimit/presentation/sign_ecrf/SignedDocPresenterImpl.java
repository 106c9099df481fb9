/*
 * Coordinates the signed-document screen. Each user action either goes straight to the View or
 * starts an Interactor call. An Interactor call shows a progress indicator first, and the
 * Listener's onNext or onError hides it again before updating the View. The presenter keeps no
 * state beyond its view and interactor.
 */
package com.teltezo.claimit.presentation.sign_ecrf;

import android.view.View;

import com.teltezo.claimit.databinding.ItemFileAdapterBinding;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.DocumentContainer;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class SignedDocPresenterImpl implements SignedDocContract.Presenter {

    private final SignedDocContract.View view;
    private final SignedDocContract.Interactor interactor;

    public SignedDocPresenterImpl(SignedDocContract.View view, SignedDocContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate() {
        view.showProgress(true);
        // An empty list is still passed to setTaskList, since the interactor reports a missing
        // token or failed parsing that way rather than through onError.
        interactor.getSignedDocsTasks(new Listener<List<DocumentContainer>>() {
            @Override
            public void onNext(List<DocumentContainer> list) {
                super.onNext(list);
                view.showProgress(false);
                view.setTaskList(list);

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgress(false);
                view.showError(e.getMessage());

            }
        });

    }

    @Override
    public void showPreview(String filePath, String docName) {
        view.showPreviewScreen(filePath, docName);
    }

    @Override
    public void sendMail(String documentID) {
        view.showProgress(true);

        interactor.onDocumentMailSent(documentID, new Listener<String>() {
            @Override
            public void onNext(String string) {
                super.onNext(string);
                view.showProgress(false);
                // Progress is already hidden here, so a false status, malformed JSON or a missing
                // key only ends the call, and no dialog is shown.
                try {
                    JSONObject object = new JSONObject(string);
                    boolean status = object.getBoolean("status");
                    if (status) {
                        view.showMailSuccessDialog(object.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgress(false);
                view.showError(e.getMessage());

            }
        });
    }

    @Override
    public void printDoc(String inPath, String outPath, String docName) {
        view.showProgress(true);
        interactor.decryptPDF(inPath, outPath, new Listener<String>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showError(throwable.getMessage());
                view.showProgress(false);
            }

            @Override
            public void onNext(String filePath) {
                super.onNext(filePath);
                view.showProgress(false);
                // The View prints the decrypted copy whose path arrives in onNext, not the file at
                // inPath.
                view.printDoc(filePath, docName);
            }
        });


    }

    @Override
    public void showPasswordDialog(int requestCode, String title, String subTitle, String filePath) {
        // Adds the stored participant ID, the same value decryptPDF uses as the PDF password, to
        // the dialog arguments.
        view.showPasswordDialog(requestCode, title, subTitle, filePath, interactor.getParticipantID());
    }

    @Override
    public void sendUrlMail(String filePath, String fileName) {
        view.sendURLMail(filePath, fileName);
    }

    @Override
    public void downloadFile(String filePath, String fileName, View view, ItemFileAdapterBinding binding, int position) {
        this.view.showProgress(true);
        interactor.downloadFile(filePath, fileName, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                SignedDocPresenterImpl.this.view.showProgress(false);
                // This runs even when aBoolean is false, because the interactor reports download
                // failures as false.
                SignedDocPresenterImpl.this.view.onFileDownloadComplete(view, binding, position);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                SignedDocPresenterImpl.this.view.showError(e.getMessage());
                SignedDocPresenterImpl.this.view.showProgress(false);
            }
        });

    }

}
