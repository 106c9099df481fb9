/*
 * Supplies the document-signing presenter with data from the local task table, the settings
 * repository and the remote API. Reads such as getTitle, getDocumentContent and getTaskDetails
 * block on a database query on the caller's thread. Upload, download and rejection run as RxJava
 * chains that work on the io scheduler, deliver on the main thread and report through a Listener.
 * The PDF page rectangle stored by setPdfFileRect is settings state that uploadFile reads back for
 * its width and height.
 */
package com.teltezo.claimit.presentation.documentsign;

import android.net.Uri;

import com.google.gson.Gson;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskField;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.Timestamp;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

public class DocumentSignInteractor extends BaseInteractor implements DocumentSignContract.Interactor {


    private final ISettingsRepository repository;
    final IAssetsRepository iAssetsRepository;
    /**
     * Holds the same API instance that is handed to the base class, kept for the direct reject,
     * mail-sent calls.
     */
    private final IClaimITApi iClaimITApi;

    @Inject
    DocumentSignInteractor(ILogger logger, IClaimITApi api, SubscriptionBag bag, ISettingsRepository repository, IAssetsRepository iAssetsRepository) {
        super(logger, api, bag);
        this.repository = repository;
        this.iAssetsRepository = iAssetsRepository;
        this.iClaimITApi = api;
    }

    @Override
    public User getUserDetail() {
        return repository.getUser();
    }

    @Override
    public void getFieldDetails(long primaryID, Consumer<List<TaskField>> consumer) {

    }

    @Override
    public String getTitle(long primaryID) {
        // blockingGet waits on the calling thread for the task row matching primaryID.
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        return taskTable.getTaskTitle();
    }

    @Override
    public void onElcDocumentDisagree(long taskId, Listener<String> listener) {

        Token token = this.repository.getToken();

        // The rejection request is authorised with the stored access token, and its raw response
        // string reaches the listener on the main thread.
        this.iClaimITApi.onEicDocumentReject(taskId, token.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public String getDocumentContent(long primaryID) {
        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
        return taskTable.getDocumentContent();
    }

    @Override
    public String getParticipantID() {
        return this.repository.getParticipantIDNoFormat();
    }

    @Override
    public void needToSync(boolean value) {
        this.repository.setNeedToSync(value);
    }

    @Override
    public TaskDetails getTaskDetails(long primaryID) {

        TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();

        // The task row stores its details as a JSON string, so Gson parses a fresh TaskDetails
        // object on each call.
        return new Gson().fromJson(taskTable.getTaskDetails(), TaskDetails.class);

    }

    @Override
    public void saveDocumentSign(long primaryID, File file, Listener<String> listener) {
        // Sets the first-stage-task flag the first time a document is signed; later calls find it
        // already set and leave it alone.
        if (!this.repository.isFirstStageTaskComplete())
            this.repository.setFirstStageTask(true);

        Observable<String> ob = Observable.just(primaryID)
                .map(aLong -> {
                    TaskTable taskTable = DatabaseHelper.getTaskFromTaskTablePrimaryID(primaryID).blockingGet();
                    taskTable.setActive(false);
                    taskTable.setCompleted(true);
                    taskTable.setStageCompletion(true);
                    taskTable.setPath(Uri.fromFile(file).toString());
                    taskTable.setTimestamp(new Timestamp(System.currentTimeMillis()).getTime());

                    taskTable.update()
                            .blockingGet();
                    DatabaseHelper.storeTaskCompletionLog(primaryID, null, repository);
                    return "";
                });

        // Subscription of the chain, and so when the database work actually runs, is left to the
        // BaseInteractor helper.
        this.applyFiltersAndSubscribe(ob, listener);

    }

    @Override
    public boolean isStudyCoordinatorVisible() {
        // True when the token carries no chat settings; otherwise the chat's own study-coordinator
        // flag decides.
        return this.repository.getToken().getChat() == null || this.repository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public void saveCrash(String logDataFilePath) {
        this.repository.saveCrashLog(logDataFilePath);
    }

    @Override
    public void uploadFile(long stagePrimaryId, File file, Listener<Boolean> listener) {

        final Token token = this.repository.getToken();
        // Page width and height of the signed PDF, taken from the rectangle saved by
        // setPdfFileRect, are passed to the upload helper as a JSON object.
        JSONObject obj = new JSONObject();
        try {
            obj.put("width", this.repository.getPdfFileRectangleObject().getWidth());
            obj.put("height", this.repository.getPdfFileRectangleObject().getHeight());

        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The task row is read on the calling thread before the chain starts, so its document
        // content and server task ID are fixed at call time.
        TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(stagePrimaryId).blockingGet();
        String content = task.getDocumentContent();
        long taskId = task.getTaskId();
        // On the io thread this uploads the file, extracts its URL from the response and stores
        // that URL as the stage task's answer. It then tells the server the file was sent, naming
        // it by the URL's last path segment. The reply is parsed as JSON and its status field
        // becomes the emitted Boolean, which is false when the field is absent.
        Observable<Boolean> booleanObservable = Observable
                .just(token)
                .subscribeOn(Schedulers.io())
                .flatMap(token1 -> {
                    String res = Utils.uploadPdfFileHttpUrlConnection(this.repository, token1, obj, taskId, content);
                    res = Utils.getURL(res);

                    TaskTable taskTable = DatabaseHelper.getStageTask(taskId).blockingGet();

                    String answerJson = SyncAPIService.createAnswerJSON(res, taskTable, this.repository);

                    taskTable.setAnswers(answerJson);

                    taskTable.update().blockingGet();
                    Uri fileUri = Uri.parse(res);
                    return this.iClaimITApi.onDocumentMailSent(token.getAccessToken(), token.getEmail(), fileUri.getLastPathSegment());

                })
                .map(s1 -> new JSONObject(s1).optBoolean("status"))
                .observeOn(AndroidSchedulers.mainThread());

        booleanObservable.subscribe(listener);
    }

    @Override
    public void downloadPdfFromUrl(String url, String fileName, Listener<String> listener) {

        // Utils.downloadPDF runs on the io scheduler with the given url, and its returned string
        // is delivered to the listener on the main thread.
        Observable<String> observable = Observable.just(url)
                .subscribeOn(Schedulers.io())
                .map(u -> Utils.downloadPDF(url))
                .observeOn(AndroidSchedulers.mainThread());

        observable.subscribe(listener);

    }

    @Override
    public void setPdfFileRect(Rectangle rectObj) {
        this.repository.setPdfFileRectangleObject(rectObj);
    }
}
