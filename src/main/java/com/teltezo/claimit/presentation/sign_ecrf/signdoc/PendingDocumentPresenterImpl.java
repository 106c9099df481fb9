/*
 * Drives the pending-document screen by turning user actions into View calls and Interactor
 * requests. It keeps the TaskDetails parsed by setTaskDetails as shared state for
 * getEICDocumentMode, onDisagreeButton and getTaskTitle, so setTaskDetails has to run before them.
 * Signing runs generatePdfDocument, then generatePdfFile (which copies the already-saved source
 * PDF into a timestamped file on an io thread), then saveDoc and changeDocument. changeDocument
 * asks the Interactor to upload and update the document and, on a true status, tells the View to
 * download the updated PDF. downloadFile fetches a PDF through the Interactor and gives the result
 * to the View to display.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.io.RandomAccessSourceFactory;
import com.itextpdf.text.pdf.PdfCopy;
import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.RandomAccessFileOrArray;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingDocumentPresenterImpl implements PendingDocumentContract.Presenter {
    private PendingDocumentContract.View view;
    /**
     * This stays null until setTaskDetails runs; the methods that read it assume it is set.
     */
    private TaskDetails taskDetails;
    private PendingDocumentContract.Interactor interactor;

    public PendingDocumentPresenterImpl(PendingDocumentContract.View view, PendingDocumentContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onBackClicked(int currentItem) {
        // Moves one page back, e.g. from 4 to 3; a currentItem of 0 passes -1 to the view as is.
        view.selectPage(currentItem - 1);
    }

    @Override
    public void setTaskDetails(DocumentData doc) {
        Gson gson = new Gson();
        // The document carries its task details as a JSON string, and the parsed object replaces
        // any earlier one.
        this.taskDetails = gson.fromJson(doc.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public void onPageChange(int oldPosition, int position) {
        // Flips once per page moved: forward moves flip next, backward moves flip previous. For
        // example, 2→3 flips next once, 2→5 flips next three times, 3→2 flips previous once, and
        // 2→2 flips nothing.
        for (int i = oldPosition; i < position; i++) {
            view.flipperNext();
        }
        for (int i = position; i < oldPosition; i++) {
            view.flipperPrevious();
        }
    }

    @Override
    public void getUserDetail() {
        // Reads the stored user synchronously and hands it straight to the sign-screen navigation.
        view.navToConsentSignScreen(interactor.getUserDetail());
    }

    @Override
    public void getEICDocumentMode(long taskId) {
        view.setEICDocumentMode(taskDetails.iseICButtonMode());
        view.setElcButtonMessage(taskDetails.getElcActionButtonMessage());
    }

    @Override
    public void requirePermission(String s, String title) {
        view.requirePermission(s, title);
    }

    @Override
    public boolean isStudyCoordinator() {
        return interactor.isStudyCoordinatorVisible();
    }

    @Override
    public void onDisagreeButton() {
        view.showConfirmationDialog(taskDetails);
    }

    @Override
    public void onDisagree(long taskId) {
        // Progress stays visible until the reject reply or an error arrives, and both callbacks
        // hide it.
        view.showProgress();
        interactor.onElcDocumentDisagree(taskId, new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.hideProgress();
                try {
                    // The reply must be JSON with a boolean status; only a true status shows the
                    // server's message, a false status shows nothing, and malformed JSON is only
                    // printed.
                    JSONObject jsonObject = new JSONObject(s);
                    boolean status = jsonObject.getBoolean("status");
                    if (status)
                        view.showSuccess(jsonObject.getString("message"));
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                Log.getStackTraceString(e);
            }
        });
    }

    @Override
    public String getDirPath(Context context) {
        // Index 0 of getExternalCacheDirs is the primary external cache, and the signature folder
        // is created there on first use.
        File dir = new File(ContextCompat.getExternalCacheDirs(context)[0], "signature");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        return dir.getAbsolutePath();
    }

    @Override
    public String getFileName(long taskId, DocumentData doc) {
        String filename;
        // A given document names the file after itself, e.g. the name "Consent" gives
        // "Consent.pdf"; otherwise the name comes from the task row through a blocking database
        // read.
        if (doc != null) {
            filename = doc.getName() + ".pdf";
        } else {
            TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
            filename = task.getTaskTitle() + ".pdf";
        }

        return filename;
    }

    @Override
    public String getTaskTitle() {
        // Requires setTaskDetails to have run first.
        return taskDetails.getDocumentTitle();
    }

    @Override
    public void generatePdfDocument(Context context, String fileName, String dirPath, long taskId, DocumentData documentData) {
        // The progress shown here is hidden by generatePdfFile's callbacks or by the later upload
        // steps.
        view.showProgress(true);
        File dir = new File(ContextCompat.getExternalCacheDirs(context)[0], "signature");
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String url = "";
        // The source PDF's URL comes from the document when one is given; otherwise it comes from
        // the task row's stored content through a blocking read.
        if (documentData != null) {
            url = documentData.getContent();
        } else {
            TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskId).blockingGet();
            url = task.getDocumentContent();
        }

        generatePdfFile(context, url, documentData, taskId);

    }

    /**
     * Copies the local copy of the source PDF into a new timestamped file on an io thread. Back on
     * the main thread it either continues with saveDoc or shows the generic generation error.
     */
    private void generatePdfFile(Context context, String docPdfContentUrl, DocumentData documentData, long taskID) {


        Observable.just(docPdfContentUrl).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(asread -> {
                    try {
                        // Output names are eIC_PDF_CONTENT plus a yyyy-MM-dd_HHmmss stamp, so two
                        // runs within the same second write the same file.
                        String time = new DateTime().toString("yyyy-MM-dd_HHmmss");
                        // Only the last path segment of the URL is used, so the source must
                        // already be saved in the signature folder under that name; e.g. a URL
                        // ending in /docs/a.pdf reads signature/a.pdf.
                        String[] splited = docPdfContentUrl.split("/");
                        String pdfFileName = splited[splited.length - 1];

                        String[] srcs = new String[]{getDirPath(context) + "/" + pdfFileName};

                        Document document = new Document();

                        // PdfCopy must be attached to the document before document.open(), and the
                        // output is only a complete PDF once document.close() has run.
                        PdfCopy copy = new PdfCopy(document, new FileOutputStream(new File(getDirPath(context), "eIC_PDF_CONTENT" + time + ".pdf")));
                        document.open();

                        // The loop runs exactly once, over the single source path.
                        for (int i = 0; i < 1; i++) {
                            String file2 = srcs[0];

                            RandomAccessFile raf = new RandomAccessFile(file2, "rw");
                            RandomAccessFileOrArray file = new RandomAccessFileOrArray(new RandomAccessSourceFactory().createSource(raf));
                            // The empty byte array is passed as the owner password to PdfReader.
                            PdfReader reader = new PdfReader(file, new byte[0]);

                            copy.addDocument(reader);
                            // freeReader writes out and releases this reader's copied pages, so
                            // they are not held in memory until close.
                            copy.freeReader(reader);
                        }
                        document.close();

                        // A new File object for the path just written.
                        return new File(getDirPath(context), "eIC_PDF_CONTENT" + time + ".pdf");
                    } catch (Exception e) {
                        e.printStackTrace();
                        return null;
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<File>() {
                    @Override
                    public void onNext(File pdfFile) {
                        view.showProgress(false);

                        if (pdfFile != null) {
                            saveDoc(pdfFile, taskID, documentData, docPdfContentUrl);
                        } else {
                            view.showError(context.getResources().getString(R.string.cant_generate_doc));
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.getStackTraceString(e);
                        view.showProgress(false);
                        view.showError(context.getResources().getString(R.string.cant_generate_doc));
                    }

                    @Override
                    public void onComplete() {
                    }

                });

    }

    private void saveDoc(File pdfFile, long taskID, DocumentData documentData, String docPdfContentUrl) {
        // Stops with an error if the copy did not leave a file on disk.
        if (pdfFile == null || !pdfFile.exists()) {
            view.showProgress(false);
            view.showError(new FileNotFoundException().getLocalizedMessage());
            return;
        }


        // Without a DocumentData nothing is uploaded and progress is already hidden, so the flow
        // ends here with no further message.
        if (documentData != null) {
            changeDocument(pdfFile, documentData, taskID, docPdfContentUrl);
        }
    }

    private void changeDocument(File updatedDocumentFile, DocumentData doc, long taskId, String docPdfContentUrl) {
        // Progress stays visible on success because the view's chunked download follows; every
        // other branch hides it.
        view.showProgress(true);
        interactor.updateDocument(updatedDocumentFile, doc, taskId, docPdfContentUrl, new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                if (!TextUtils.isEmpty(response)) {
                    try {
                        JSONObject jsonObject = new JSONObject(response);
                        // optBoolean treats a missing or non-boolean status as false, which shows
                        // the server's message; getString throws if the message is missing, and
                        // that lands in the catch.
                        if (jsonObject.optBoolean("status")) {
                            view.downloadPdfFileWithChunks(interactor.getUpdatedPdfFileUrl(), true);
                        } else {
                            view.showError(jsonObject.getString("message"));
                            view.showProgress(false);

                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        view.showError(e.getMessage());
                        view.showProgress(false);
                    }
                } else {
                    // An empty response covers both cases the interactor folds into "": no URL
                    // from the upload, and a failed update call.
                    view.showError(Utils.getStringKeyValue(App.getAppContext(), App.getAppContext().getString(R.string.error_something_went_wrong_try_again)));
                    view.showProgress(false);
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
    public void downloadFile(String agreementPdfFileUrl, String fileName) {
        view.showProgress(true);

        interactor.downloadPdfFromUrl(agreementPdfFileUrl, fileName, new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.showProgress(false);
                // s is whatever the interactor's download returned, and fileName is passed along
                // with it to the view.
                view.setUpPdfView(s, fileName);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showError(e.getMessage());
                view.showProgress(false);
            }
        });
    }

    @Override
    public void setPdfRectObj(Rectangle pdfFile) {
        interactor.setPdfFileRect(pdfFile);
    }

    @Override
    public void onNextClicked(int currentItem, int adapterItemCount) {
        // Equality is the only stop, e.g. 3 with 5 items selects 4, and 5 with 5 does nothing.
        if (currentItem != adapterItemCount)
            view.selectPage(currentItem + 1);
    }
}
