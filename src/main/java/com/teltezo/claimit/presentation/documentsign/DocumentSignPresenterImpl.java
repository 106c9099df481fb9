/*
 * Drives the document-signing screen: loads the task's title, content and button settings into the
 * view, handles page navigation, and runs the sign, upload, download and reject flows. Signing
 * starts in generatePdfDocument. generatePdfFile then copies the stored document into a
 * timestamped PDF on an io thread, saveDoc checks the file, and saveDocumentSignature marks the
 * task complete before the view prompts for email or navigates. sendMail uploads the signed file
 * when its flag is set. The asynchronous flows clear the progress indicator in both their success
 * and error callbacks.
 */
package com.teltezo.claimit.presentation.documentsign;

import android.content.Context;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class DocumentSignPresenterImpl implements DocumentSignContract.Presenter {

    private DocumentSignContract.View view;

    private DocumentSignContract.Interactor interactor;

    public DocumentSignPresenterImpl(DocumentSignContract.View view, DocumentSignContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long primaryID) {

        // Each interactor read here waits on a database query, and the title and task details are
        // fetched again for the later view calls.
        this.view.setDocTitle(this.interactor.getTitle(primaryID));

        String docContent = this.interactor.getDocumentContent(primaryID);

        // The task details decide the screen mode, the action message passed to the pager and
        // whether the disagree button is shown.
        this.view.setEICDocumentMode(this.interactor.getTaskDetails(primaryID).iseICButtonMode());

        this.view.setViewPager(docContent, this.interactor.getTitle(primaryID), this.interactor.getTaskDetails(primaryID).getElcActionButtonMessage());

        this.view.setDisagreeButtonVisibility(this.interactor.getTaskDetails(primaryID).isShowDisagreeBtn());

    }

    @Override
    public void sendMail(long stagePrimaryId, File file, boolean isEmailLater) {

        // When the flag is set, the signed file is uploaded first and the view navigates once the
        // upload emits a value, whichever Boolean it is; otherwise it navigates straight away.
        if (isEmailLater) {
            this.view.showProgress();
            this.interactor.uploadFile(stagePrimaryId, file, new Listener<Boolean>() {
                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    DocumentSignPresenterImpl.this.view.hideProgress();
                    DocumentSignPresenterImpl.this.view.navigate();

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    DocumentSignPresenterImpl.this.view.hideProgress();
                    // This path shows the raw exception message rather than one translated by
                    // ClaimItErrorHandler.
                    DocumentSignPresenterImpl.this.view.showError(e.getMessage());
                }
            });

        } else {

            this.view.navigate();
        }
    }

    @Override
    public void needToSync(boolean value) {
        this.interactor.needToSync(value);
    }

    @Override
    public String getDirPath(Context context) {
        // Uses the first external cache directory, creates a signature subfolder under it if
        // absent and returns that folder's absolute path.
        File[] files = ContextCompat.getExternalCacheDirs(context);
        File dirFile = new File(files[0], "signature");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        return dirFile.getAbsolutePath();
    }

    @Override
    public String getFileName(Context context, long primaryID, DocumentData data) {
        // For example, a DocumentData named Consent gives Consent.pdf; without data, the stage
        // task's title goes through Utils.getStringKeyValue before .pdf is appended.
        if (data != null) {
            return data.getName() + ".pdf";
        }

        final TaskTable table = DatabaseHelper.getStageTask(primaryID).blockingGet();
        return Utils.getStringKeyValue(context, table.getTaskTitle()) + ".pdf";
    }


    private void saveDoc(File file, long stagePrimaryID) {

        // A null or missing file ends the flow here with progress cleared and an error shown, so
        // the task is not marked complete.
        if (file == null || !file.exists()) {
            this.view.showProgress(false);
            this.view.showError(new FileNotFoundException().getLocalizedMessage());
        } else {
            saveDocumentSignature(stagePrimaryID, file);

        }
    }

    private void saveDocumentSignature(long stagePrimaryID, File file) {
        // On success, freshly read task details decide whether to prompt for email with the signed
        // file or to navigate on.
        this.interactor.saveDocumentSign(stagePrimaryID, file, new Listener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DocumentSignPresenterImpl.this.view.showProgress(false);
                // Errors are turned by ClaimItErrorHandler into the message shown to the user.
                BaseError error = ClaimItErrorHandler.handleThrowable(e);
                DocumentSignPresenterImpl.this.view.showError(error.getMessage());
            }

            @Override
            public void onNext(String s) {
                super.onNext(s);
                DocumentSignPresenterImpl.this.view.showProgress(false);
                final TaskDetails taskDetails = DocumentSignPresenterImpl.this.interactor.getTaskDetails(stagePrimaryID);
                if (taskDetails.isPromptForEmail()) {
                    DocumentSignPresenterImpl.this.view.showPromptEmail(file, taskDetails);
                } else
                    DocumentSignPresenterImpl.this.view.navigate();


            }
        });
    }

    @Override
    public void onBackClicked(int currentPage) {
        // Selects the previous page; any range limit is left to the view's selectPage.
        this.view.selectPage(currentPage - 1);
    }

    @Override
    public void onPageChange(int currentPosition, int position) {
        // Example: from 2 to 3 flips forward; from 3 to 1 flips back; a jump forward from 1 to 3
        // triggers neither.
        if (currentPosition + 1 == position)
            this.view.flipperNext();
        else if (currentPosition > position)
            this.view.flipperPrevious();
    }

    @Override
    public void getUserDetail() {
        // The user comes from the settings repository and is handed straight to the consent-sign
        // navigation.
        final User user = this.interactor.getUserDetail();
        this.view.navToConsentSignScreen(user);

    }

    @Override
    public void generatePdfDocument(Context context, String signatureData, String textData, long primaryID, long taskID) {

        // Shows progress, makes sure the signature directory exists, and reads the task's stored
        // document content, which generatePdfFile then copies into a PDF.
        this.view.showProgress(true);
        File[] files = ContextCompat.getExternalCacheDirs(context);
        File dirFile = new File(files[0], "signature");
        if (!dirFile.exists()) {
            dirFile.mkdirs();
        }
        TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        String docContent = task.getDocumentContent();
        generatePdfFile(context, docContent, primaryID);
    }

    private void generatePdfFile(Context context, String docContent, long taskID) {

        // Copies the document content into a timestamped PDF inside the signature directory
        Observable.just(docContent)
                .subscribeOn(Schedulers.io())
                .map(s -> {
                    // Each run writes a new file named eIC_PDF_CONTENT plus a yyyy-MM-dd_HHmmss
                    // timestamp, so names differ from one second to the next.
                    try {
                        DateTime dateTime = new DateTime();
                        String currentTimeStamp = dateTime.toString("yyyy-MM-dd_HHmmss");
                        String[] files = new String[]{
                                docContent
                        };
                        String outFile = "eIC_PDF_CONTENT" + currentTimeStamp + ".pdf";

                        Document document = new Document();
                        // PdfReader treats the document content string as a file name or URL to
                        // read, and the copy is written into the signature directory.
                        PdfCopy copy = new PdfCopy(document, new FileOutputStream(new File(this.getDirPath(context), outFile)));
                        document.open();
                        for (String path : files) {
                            // freeReader releases the reader's data once its pages have been added
                            // to the copy.
                            PdfReader reader = new PdfReader(path);
                            copy.addDocument(reader);
                            copy.freeReader(reader);
                        }
                        // Closing the document finishes the PDF and closes its output stream.
                        document.close();

                        return new File(getDirPath(context), outFile);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    return null;
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File file) {

                        // Progress is cleared before saving, and saveDoc and the save callbacks
                        // clear it again on their own paths.
                        DocumentSignPresenterImpl.this.view.showProgress(false);

                        if (file != null) {
                            // taskID carries the primary ID of the row that
                            // saveDocumentSign marks complete.
                            saveDoc(file, taskID);
                        } else {
                            DocumentSignPresenterImpl.this.view.showError(context.getResources().getString(R.string.cant_generate_doc));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.getStackTraceString(e);
                        DocumentSignPresenterImpl.this.view.showProgress(false);
                        DocumentSignPresenterImpl.this.view.showError(context.getResources().getString(R.string.cant_generate_doc));
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void requirePermission(String permission, String rationale) {
        this.view.requirePermission(permission, rationale);
    }

    @Override
    public void onDisagreeButton(long taskPrimaryId) {

        // The task details are read fresh to fill the confirmation dialog.
        this.view.showConfirmationDialog(this.interactor.getTaskDetails(taskPrimaryId));
    }

    @Override
    public void onDisagree(long taskPrimaryId) {

        this.view.showProgress();

        // The local row supplies the server-side task ID that the rejection call needs.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskPrimaryId).blockingGet();

        this.interactor.onElcDocumentDisagree(taskTable.getTaskId(), new Listener<String>() {

            @Override
            public void onNext(String s) {
                super.onNext(s);
                DocumentSignPresenterImpl.this.view.hideProgress();

                try {
                    JSONObject obj = new JSONObject(s);

                    // Only a true status shows the server's message; a false status or an
                    // unparsable reply leaves the user with no feedback beyond the hidden
                    // progress.
                    if (obj.getBoolean("status")) {

                        DocumentSignPresenterImpl.this.view.showSuccess(obj.getString("message"));

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors hide the progress and show the error message to the user.
                DocumentSignPresenterImpl.this.view.hideProgress();
                Log.e(DocumentSignPresenterImpl.class.getSimpleName(), Log.getStackTraceString(e));
                DocumentSignPresenterImpl.this.view.showError(ClaimItErrorHandler.handleThrowable(e).getMessage());
            }
        });
    }

    @Override
    public boolean isStudyCoordinator() {

        // Delegates to the interactor's token check, which is true when no chat settings exist.
        return this.interactor.isStudyCoordinatorVisible();
    }

    @Override
    public void downloadFile(String url, String fileName) {
        // Progress is shown while the URL downloads; on success the returned path is opened in the
        // PDF view with fileName as its title.
        this.view.showProgress(true);
        this.interactor.downloadPdfFromUrl(url, fileName, new Listener<String>() {
            @Override
            public void onNext(String path) {
                super.onNext(path);
                DocumentSignPresenterImpl.this.view.showProgress(false);
                DocumentSignPresenterImpl.this.view.setUpPdfView(path, fileName);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                DocumentSignPresenterImpl.this.view.showError(e.getMessage());
                DocumentSignPresenterImpl.this.view.showProgress(false);
            }
        });
    }

    @Override
    public void setPdfRectObj(Rectangle rectObj) {
        // Stored for uploadFile, which passes the page width and height along with the signed
        // file.
        this.interactor.setPdfFileRect(rectObj);
    }

    @Override
    public void onNextClicked(int currentPage, int pageCount) {
        // Example: page 2 of 5 moves to 3, while page 5 of 5 stays put; only equality stops the
        // move.
        if (currentPage != pageCount)
            this.view.selectPage(currentPage + 1);
    }
}
