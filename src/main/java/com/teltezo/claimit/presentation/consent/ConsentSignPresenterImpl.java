/*
 * Runs the consent-signing screen. It tracks whether the user has signed and draws the signature
 * into a one-table PDF in the app's external cache. It then either uploads that PDF as a new
 * signature or replaces an existing document, depending on whether DocumentData was given. The
 * injected activity acts as the view and receives progress, error and navigation calls. The
 * interactor does the storage and network work and reports back through Listener callbacks.
 * onDoneClick only goes past its signature check after signed() has been called and no clear has
 * happened since.
 */
package com.teltezo.claimit.presentation.consent;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Image;
import com.itextpdf.text.Phrase;
import com.itextpdf.text.Rectangle;
import com.itextpdf.text.pdf.PdfPCell;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.teltezo.claimit.R;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

class ConsentSignPresenterImpl implements ConsentSignContract.Presenter {
    /**
     * Holds the task details parsed by setTaskDetails. When set, onDoneClick uses them instead of
     * asking the interactor for the task by ID.
     */
    TaskDetails taskDetailsForUpdateDoc;
    private ConsentSignContract.View view;
    private ConsentSignContract.Interactor interactor;
    /**
     * Set by signed() and reset by onClearSignatureClick. onDoneClick refuses to continue while
     * this is false.
     */
    private boolean signed = false;

    /**
     * The activity passed in is kept as the view, so every view call in this class goes straight
     * to that activity.
     */
    @Inject
    public ConsentSignPresenterImpl(ConsentSignActivity consentSignActivity, ConsentSignInteracor interactor) {
        this.view = consentSignActivity;
        this.interactor = interactor;
    }

    @Override
    public void onDoneClick(long primaryTaskId) {
        if (signed) {
            // If the document's own task details were set, they win over the interactor's lookup
            // by primaryTaskId.
            TaskDetails taskDetails = taskDetailsForUpdateDoc != null ? taskDetailsForUpdateDoc : interactor.getTaskDetails(primaryTaskId);
            view.requestPermissions(taskDetails, interactor.getParticipantIDWithFormat());
        } else {
            view.showSignatureRequired();
        }
    }

    @Override
    public void setTaskDetails(DocumentData documentData) {
        // The task details arrive inside DocumentData as a JSON string and are turned into a
        // TaskDetails object with Gson.
        taskDetailsForUpdateDoc = new Gson().fromJson(documentData.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public boolean isStudyCoordinator() {
        return interactor.isStudyCoordinatorVisible();
    }

    @Override
    public void generatePdfDocument(Context context, String siteID, String participantID1, long primaryTaskId, Bitmap bitmap, DocumentData documentData, long primaryId) {
        // Progress is shown before any file work. generatePdfFile hides it again, and the update
        // path turns it back on afterwards.
        view.showProgress(true);
        String text;//Text of document
        if (documentData != null)
            text = documentData.getContent();
        else {
            // With no DocumentData, the consent text comes from the task row, and blockingGet
            // waits on the calling thread for that database read.
            TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryTaskId).blockingGet();
            text = task.getDocumentContent();
        }
        try {
            // The printed name is the site ID and the participant ID joined by a single space.
            String name = siteID.concat(" ").concat(participantID1);
            createSignaturePdfFile(context, name, bitmap);
            generatePdfFile(context, text, documentData, primaryId);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales the signature, PNG-encodes it and stores the Base64 form on the interactor. It then
     * writes sign_table.pdf using the page size the interactor supplies. Every call writes the
     * same file name, so the previous signature PDF is overwritten.
     */
    private void createSignaturePdfFile(Context context, String name, Bitmap signBit) throws FileNotFoundException {
        int mSize = 100;
        Bitmap bmp = getResizedBitmap(signBit, mSize);
        ByteArrayOutputStream stream = new ByteArrayOutputStream();
        bmp.compress(Bitmap.CompressFormat.PNG, 100, stream);
        byte[] byteArray = stream.toByteArray();
        // The same string is decoded back in createSignatureTable, so the encode and the decode
        // must both use Base64.DEFAULT.
        String encodedSignImage = Base64.encodeToString(byteArray, Base64.DEFAULT);
        interactor.setBase64Sign(encodedSignImage);//Set base64 encoded signature image string
        Rectangle rectangle = interactor.getPdfFileRectangleObject();
        Document document = new Document(rectangle);
        try {
            // The writer has to be attached before open(), and close() is what finishes the PDF on
            // disk.
            PdfWriter.getInstance(document, new FileOutputStream(new File(getDirPath(context), "sign_table.pdf")));
            document.open();
            createSignatureTable(document, name, encodedSignImage);
            document.close();
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Scales so the longer side becomes maxSize and keeps the aspect ratio, enlarging small images
     * as well. For example, 400x200 gives a ratio of 2, so 100x50. 200x400 gives 0.5, so 50x100. A
     * square falls into the else branch and becomes 100x100.
     */
    private Bitmap getResizedBitmap(Bitmap image, int maxSize) {
        int width = image.getWidth();
        int height = image.getHeight();

        float bitmapRatio = (float) width / (float) height;
        if (bitmapRatio > 1) {
            width = maxSize;
            height = (int) (width / bitmapRatio);
        } else {
            height = maxSize;
            width = (int) (height * bitmapRatio);
        }
        return Bitmap.createScaledBitmap(image, width, height, true);
    }

    /**
     * Builds a three-column table. Its first row holds the name, the signature image and today's
     * date, and a row of column labels comes after it.
     */
    private void createSignatureTable(Document document, String name, String encodedSignImage) {
        PdfPTable table = new PdfPTable(3);
        PdfPCell cell;
        cell = new PdfPCell(new Phrase(name));
        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        table.addCell(cell);

        try {
            // The image bytes are decoded from the Base64 string rather than taken from the
            // bitmap. If decoding or image creation throws, the signature cell is left out.
            byte[] imageInByte = Base64.decode(encodedSignImage.getBytes(), Base64.DEFAULT);
            Image img = Image.getInstance(imageInByte);
            cell = new PdfPCell(img);
            cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
            cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
            table.addCell(cell);
        } catch (DocumentException | IOException e) {
            e.printStackTrace();
        }

        // Day, abbreviated month and four-digit year, with the month name in the device's default
        // locale.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        String currentDateandTime = sdf.format(new Date());
        cell = new PdfPCell(new Phrase(currentDateandTime));
        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        cell.setVerticalAlignment(PdfPCell.ALIGN_MIDDLE);
        table.addCell(cell);

        // Marks the first row added, the one with name, signature and date, as the table's header
        // row.
        table.setHeaderRows(1);
        createTableCell(table, "Printed Name of\n Subject");
        createTableCell(table, "Signature of the\n Subject");
        createTableCell(table, "Date");
        try {
            document.add(table);
        } catch (DocumentException e) {
            e.printStackTrace();
        }
    }

    /**
     * Label cells are centred only horizontally, while the data cells are also centred vertically.
     */
    void createTableCell(PdfPTable table, String text) {
        PdfPCell cell = new PdfPCell(new Phrase(text));
        cell.setHorizontalAlignment(PdfPCell.ALIGN_CENTER);
        table.addCell(cell);
    }

    private void generatePdfFile(Context context, String text, DocumentData documentData, long primaryId) {

        // Points at the file createSignaturePdfFile has just written, so the directory and file
        // name must match there.
        String mainFile = getDirPath(context) + "/" + "sign_table.pdf";
        File pdfFile = new File(mainFile);
        view.showProgress(false);
        saveDoc(pdfFile, primaryId, documentData, text);
    }

    @Override
    public void onClearSignatureClick() {
        signed = false;
        view.clearSignature();

    }

    @Override
    public void signed() {
        this.signed = true;
    }

    @Override
    public void sendMail(long primaryKey, File pdfFile, boolean isEmailRequired) {
        if (isEmailRequired) {
            view.showProgress(true);
            interactor.sendEmail(primaryKey, pdfFile, new Listener<Boolean>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    view.showError(e.getLocalizedMessage());
                    view.showProgress(false);
                }

                @Override
                public void onNext(Boolean aBoolean) {
                    super.onNext(aBoolean);
                    view.showProgress(false);
                    view.navigate();
                }
            });
        } else {
            // Without email, the answer is updated and the screen navigates at once, without
            // waiting for any result.
            interactor.updateAnswer(primaryKey);
            view.navigate();
        }
    }

    @Override
    public void onCreate(long primaryId) {
        view.setStageModel(interactor.getStageTask(primaryId));
    }

    @Override
    public void needToSync(boolean isNeedToSync) {
        interactor.needToSync(isNeedToSync);
    }

    @Override
    public String getDirPath(Context context) {
        File baseDir = ContextCompat.getExternalCacheDirs(context)[0];
        File fileDir = new File(baseDir, "signature");
        if (!fileDir.exists())
            fileDir.mkdirs();
        return fileDir.getAbsolutePath();
    }

    @Override
    public String getFileName(long primaryId, DocumentData documentData) {
        String fileName;
        if (documentData != null) {
            fileName = documentData.getName() + ".pdf";
        } else {
            TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryId).blockingGet();
            fileName = task.getTaskTitle() + ".pdf";
        }
        return fileName;
    }

    private void saveDoc(File pdfFile, long primaryId, DocumentData documentData, String text) {
        // With a written file, the presence of DocumentData chooses between replacing a document
        // and saving a new signature. A missing file ends in an error message.
        if (pdfFile != null && pdfFile.exists()) {
            if (documentData != null) {
                //update
                changeDocument(primaryId, pdfFile, documentData, text);
            } else {
                //create new
                saveDocumentSignature(primaryId, pdfFile);
            }
        } else {
            view.showProgress(false);
            view.showError(new FileNotFoundException().getLocalizedMessage());
        }

    }

    private void saveDocumentSignature(long primaryId, File pdfFile) {
        // Uploads the new signature PDF. On success, it rereads the stage task synchronously to
        // decide whether to offer the PDF by email or to navigate directly.
        interactor.saveDocumentSign(primaryId, pdfFile, new Listener<String>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                view.showProgress(false);
                // The throwable is mapped through ClaimItErrorHandler, so the user sees its
                // message rather than the raw exception text.
                BaseError litError = ClaimItErrorHandler.handleThrowable(e);
                view.showError(litError.getMessage());
            }

            @SuppressLint("CheckResult")
            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.showProgress(false);
                TaskTable taskTable = DatabaseHelper.getStageTask(primaryId).blockingGet();
                TaskDetails task = new Gson().fromJson(taskTable.getTaskDetails(), TaskDetails.class);
                if (task.isPromptForEmail()) {
                    view.showPromptEmail(pdfFile, task);
                } else
                    view.navigate();
            }
        });
    }

    private void changeDocument(long primaryId, File pdfFile, DocumentData documentData, String text) {
        // Progress is shown again because generatePdfFile hid it just before this path.
        view.showProgress(true);
        interactor.updateDocument(primaryId, pdfFile, documentData, text, new Listener<String>() {
            @Override
            public void onNext(String str) {
                super.onNext(str);
                // On an empty reply, or on a JSON error, the error is shown and the progress
                // indicator is hidden.
                if (!TextUtils.isEmpty(str)) {
                    try {
                        JSONObject jsonObject = new JSONObject(str);
                        // optBoolean yields false when status is missing, so such a reply goes to
                        // the error branch. There, a missing message key throws into the
                        // JSONException handler.
                        boolean status = jsonObject.optBoolean("status");
                        if (status) {
                            // On success, progress stays visible and the view's chunked download
                            // of the updated PDF from the interactor's URL takes over.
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
                    view.showError(App.getAppContext().getString(R.string.error_something_went_wrong_try_again));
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
    public void setAuthenticateDocument(String password) {
        view.showProgress(true);
        String pass = TextUtils.isEmpty(password) ? interactor.getPassword() : password;
        interactor.onAuthenticateDocument(pass, new Listener<String>() {
            @Override
            public void onNext(String s) {
                super.onNext(s);
                view.showProgress(false);
                try {
                    JSONObject jsonObject = new JSONObject(s);
                    // Unlike changeDocument, getBoolean throws when status is missing, and that
                    // case shows the JSON error's message.
                    boolean status = jsonObject.getBoolean("status");
                    if (status) {
                        view.authSuccess();
                    } else {
                        view.showError(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {
                    view.showError(e.getLocalizedMessage());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.showProgress(false);
                view.showError(e.getLocalizedMessage());
            }
        });
    }

    @Override
    public void updateEicDetail(long primaryId, boolean eicRequest) {
        interactor.updateEicDetail(primaryId, eicRequest);
        view.navigate();
    }

    @Override
    public boolean isFingerPrintEnableFromLogin() {
        return interactor.isFingerPrintLoginEnable();
    }

    @Override
    public void deleteLocalFiles(Context baseContext) {
        File fileDir = new File(getDirPath(baseContext));
        if (fileDir.exists()) {
            String[] children = fileDir.list();
            if (children != null) {
                for (String str : children) {
                    new File(fileDir, str).delete();
                }
            }
        }
    }
}
