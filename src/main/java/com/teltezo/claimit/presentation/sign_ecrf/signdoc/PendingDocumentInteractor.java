/*
 * Carries out the pending-document screen's data work: it reads the user, token, participant ID
 * and stored page rectangle from settings storage, reads task rows from the local database, and
 * calls the remote API. Database reads block the calling thread and return directly. The reject,
 * upload and download calls run on the RxJava io scheduler and deliver their single result to a
 * Listener on the Android main thread. updateDocument depends on the rectangle stored earlier
 * through setPdfFileRect.
 */
package com.teltezo.claimit.presentation.sign_ecrf.signdoc;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class PendingDocumentInteractor extends BaseInteractor implements PendingDocumentContract.Interactor {
    private final ISettingsRepository repository;
    /**
     * This is the same API object handed to the base class; it is used here for the reject and
     * document-update requests.
     */
    private IClaimITApi iClaimITApi;

    @Inject
    public PendingDocumentInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag bag, ISettingsRepository repository) {
        super(logger, claimITApi, bag);
        this.repository = repository;
        this.iClaimITApi = claimITApi;
    }


    @Override
    public User getUserDetail() {
        return repository.getUser();
    }

    @Override
    public String getTitle(long taskID) {
        // blockingGet waits for the database read on the calling thread, so a caller on the main
        // thread stalls until it finishes.
        TaskTable taskTable = DatabaseHelper.getStageTask(taskID).blockingGet();
        return taskTable.getTaskTitle();
    }

    @Override
    public boolean isStudyCoordinatorVisible() {
        // Returns true when the token carries no chat data at all, or when its chat data marks the
        // user as study coordinator.
        return repository.getToken().getChat() == null || repository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public void onElcDocumentDisagree(long taskId, Listener<String> listener) {
        Token token = repository.getToken();
        // Sends the reject request on the io scheduler and hands the single String response to the
        // listener on the main thread, where the presenter parses it as JSON.
        iClaimITApi.onEicDocumentReject(taskId, token.getAccessToken())
                .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public TaskDetails getTaskDetails(long taskId) {
        TaskTable taskTable = DatabaseHelper.getStageTask(taskId).blockingGet();
        Gson g = new Gson();
        // The task row stores its details as a JSON string, and Gson rebuilds the TaskDetails
        // object from it.
        return g.fromJson(taskTable.getTaskDetails(), TaskDetails.class);
    }

    @Override
    public String getParticipantID() {
        return repository.getParticipantIDNoFormat();
    }

    @Override
    public void updateDocument(File file, DocumentData doc, long taskId, String docPdfContentUrl, Listener<String> listener) {
        Token token = repository.getToken();

        // The page width and height come from the rectangle saved by setPdfFileRect and travel
        // with the upload; if put throws, the upload goes on with whatever keys were already
        // added.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("width", repository.getPdfFileRectangleObject().getWidth());
            jsonObject.put("height", repository.getPdfFileRectangleObject().getHeight());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The whole chain runs on the io scheduler: the first map uploads the content and extracts
        // a URL from the reply, and an exception there reaches listener.onError.
        Observable.just(taskId).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(asRead -> Utils.getURL(Utils.uploadPdfFileHttpUrlConnection(repository, token, jsonObject, taskId, docPdfContentUrl)))
                .map(url1 -> {
                    // An empty URL means the upload gave nothing usable, so the listener receives
                    // "" and the presenter shows a generic error.
                    if (!TextUtils.isEmpty(url1)) {
                        Utils.downloadPDF(url1);
                        // blockingSingle is acceptable here because this map already runs on an io
                        // thread; onErrorReturnItem turns a failed update into "", so it takes the
                        // same path as an empty status. The timestamp is the device's current time
                        // in yyyy-MM-dd HH:mm:ss form.
                        String status = iClaimITApi.documentUpdate(token.getAccessToken(), doc.getTrialDocumentsVersionId(), url1, new DateTime().toString("yyyy-MM-dd HH:mm:ss")).onErrorReturnItem("").blockingSingle();
                        if (!TextUtils.isEmpty(status)) {
                            return status;
                        } else return "";
                    } else
                        return "";
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void saveCrash(String saveCrash) {
        repository.saveCrashLog(saveCrash);
    }

    @Override
    public void downloadPdfFromUrl(final String agreementPdfFileUrl, final String fileName, Listener<String> listener) {
        // Downloads on the io scheduler and passes whatever string Utils.downloadPDF returns to
        // the listener on the main thread; the presenter hands that string to the view as the PDF
        // to display.
        Observable.just(agreementPdfFileUrl).subscribeOn(io.reactivex.schedulers.Schedulers.io())
                .map(asRead -> Utils.downloadPDF(agreementPdfFileUrl))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void setPdfFileRect(Rectangle pdfFile) {
        repository.setPdfFileRectangleObject(pdfFile);
    }

    @Override
    public String getUpdatedPdfFileUrl() {
        return repository.getUpdatedPdfFileUrl();
    }

}
