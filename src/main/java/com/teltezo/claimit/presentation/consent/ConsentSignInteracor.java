/*
 * Backs the consent-signing screen with storage and network work: it reads and updates task rows
 * through DatabaseHelper, reads settings and the auth token from ISettingsRepository, and calls
 * IClaimITApi. Database reads and writes use blockingGet, so the plain methods run on the caller's
 * thread. Upload, document update, e-mail and authentication run on the io scheduler and deliver
 * their result to the given Listener on the Android main thread. The document update and e-mail
 * paths both first upload the PDF with the stored page size, then pass the resulting URL to the
 * server.
 */
package com.teltezo.claimit.presentation.consent;

import android.net.Uri;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.SyncAPIService;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.response.DocumentData;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.NetworkUtil;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.sql.Timestamp;

import javax.inject.Inject;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

class ConsentSignInteracor extends BaseInteractor implements ConsentSignContract.Interactor {
    private final ISettingsRepository repository;
    /**
     * Set by field injection after construction rather than passed to the constructor, so it is
     * still null while the constructor runs.
     */
    @Inject
    NetworkUtil mNetworkUtil;
    private final IClaimITApi iClaimITApi;

    @Inject
    public ConsentSignInteracor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository repository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
        this.iClaimITApi = claimITApi;
    }

    /**
     * Marks the stage task done: it sets the completed and stage-completion flags, clears active,
     * stores the signed file as a file URI and the current epoch milliseconds, then saves the row.
     */
    public void saveDocumentSign(long id, File file, final Listener<String> listener) {
        // Writes the first-stage flag only when it is not yet set.
        if (!repository.isFirstStageTaskComplete()) repository.setFirstStageTask(true);
        TaskTable task = DatabaseHelper.getStageTask(id).blockingGet();
        task.setActive(false);
        task.setCompleted(true);
        task.setStageCompletion(true);
        task.setPath(Uri.fromFile(file).toString());
        task.setTimestamp(new Timestamp(System.currentTimeMillis()).getTime());
        if (task.update().blockingGet()) {
            listener.onNext("");
        } else
            listener.onError(new Throwable("Couldn't able to save signature. please try again!"));
        // Runs after both branches, so the completion log is written even when the row update
        // failed.
        DatabaseHelper.storeTaskCompletionLog(task.getId(), null, repository);
    }

    public TaskDetails getTaskDetails(long id) {
        TaskTable taskM = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        return new Gson().fromJson(taskM.getTaskDetails(), TaskDetails.class);
    }


    public TaskTable getStageTask(long id) {
        return DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
    }


    public boolean isFingerPrintLoginEnable() {
        return repository.isFingerPrintLoginEnable();
    }

    public boolean isStudyCoordinatorVisible() {
        // True when the token carries no chat object; otherwise the chat's own study coordinator
        // flag decides.
        return repository.getToken().getChat() == null || repository.getToken().getChat().isStudyCoordinator();
    }

    public String getPassword() {
        return repository.getUser().getPassword();
    }

    @Override
    public String getParticipantID() {
        return repository.getParticipantIDNoFormat();
    }

    @Override
    public void needToSync(boolean needToUpload) {
        repository.setNeedToSync(needToUpload);
    }

    @Override
    public void updateDocument(long task_id, File file, DocumentData documentData, String uploadFrom, Listener<String> listener) {
        Token token = repository.getToken();
        final JSONObject rect = new JSONObject();
        // A JSON failure is only printed, so the upload still proceeds with a partial or empty
        // size object.
        try {
            rect.put("width", repository.getPdfFileRectangleObject().getWidth());
            rect.put("height", repository.getPdfFileRectangleObject().getHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Upload and document update share one stream, so both run on the io scheduler and the
        // listener gets a single string on the main thread.
        Observable.just(token).subscribeOn(Schedulers.io())
                .map(value -> Utils.getURL(Utils.uploadPdfFileHttpUrlConnection(repository, value, rect, task_id, uploadFrom)))
                .map(url -> {
                    // Any failure of the update call becomes an empty string, so the listener sees
                    // an empty string both for a missing URL and for a server error; an upload
                    // that returns no URL skips the server call entirely.
                    if (!TextUtils.isEmpty(url)) {
                        // The timestamp is the local current time formatted as yyyy-MM-dd
                        // HH:mm:ss, sent with the document's trial version id and the uploaded
                        // URL.
                        String status = iClaimITApi.documentUpdate(token.getAccessToken(), documentData.getTrialDocumentsVersionId(), url, new DateTime().toString("yyyy-MM-dd HH:mm:ss"))
                                .onErrorReturnItem("").blockingSingle();
                        if (!TextUtils.isEmpty(status)) return status;
                    }
                    return "";
                }).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public void saveCrash(String crash) {
        repository.saveCrashLog(crash);
    }

    public String getParticipantIDWithFormat() {
        return repository.getParticipatePin();
    }

    public String getBase64Sign() {
        return repository.getBase64Sign();
    }

    public void setBase64Sign(String base64Sign) {
        repository.setBase64Sign(base64Sign);
    }

    public Rectangle getPdfFileRectangleObject() {
        return repository.getPdfFileRectangleObject();
    }

    /**
     * Uploads the PDF, records its URL in the task's answers, then asks the server to mail the
     * document to the token's e-mail address.
     */
    public void sendEmail(long task_id, File _file, Listener<Boolean> listener) {
        Token token = repository.getToken();
        final JSONObject rect = new JSONObject();
        try {
            rect.put("width", repository.getPdfFileRectangleObject().getWidth());
            rect.put("height", repository.getPdfFileRectangleObject().getHeight());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Read on the calling thread before subscribing, and passed to the upload as its fifth
        // argument, where updateDocument passes its uploadFrom string.
        String updatedContent = DatabaseHelper.getStageTask(task_id).blockingGet().getDocumentContent();
        Observable.just(token).subscribeOn(Schedulers.io())
                .flatMap(tokens -> {
                    String fileUrl = Utils.getURL(Utils.uploadPdfFileHttpUrlConnection(repository, tokens, rect, task_id, updatedContent));
                    TaskTable answerUpdate = DatabaseHelper.getStageTask(task_id).blockingGet();
                    String answersMap = SyncAPIService.createAnswerJSON(fileUrl, answerUpdate, repository);
                    answerUpdate.setAnswers(answersMap);
                    answerUpdate.update().blockingGet();
                    // Only the last path segment of the URL is sent; for a URL ending in
                    // /docs/consent.pdf that is consent.pdf.
                    Uri slug = Uri.parse(fileUrl);
                    return iClaimITApi.onDocumentMailSent(token.getAccessToken(), token.getEmail(), slug.getLastPathSegment());
                })
                .map(response -> new JSONObject(response).optBoolean("status"))
                .observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    public void updateAnswer(long task_id) {
        // Resets the stored answers to an empty string and saves the row.
        TaskTable answerUpdate = DatabaseHelper.getStageTask(task_id).blockingGet();
        answerUpdate.setAnswers("");
        answerUpdate.update().blockingGet();
    }

    public void onAuthenticateDocument(String password, final Listener<String> listener) {
        Token token = repository.getToken();
        // Uses the claimITApi member inherited from BaseInteractor rather than iClaimITApi.
        claimITApi.onDocumentAuthenticate(token.getAccessToken(), password)
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(listener);
    }

    @Override
    public void unsubscribe() {

    }

    @Override
    public void updateEicDetail(long task_id, boolean isEnable) {
        TaskTable task = DatabaseHelper.getTaskFromTaskTablePrimaryID(task_id).blockingGet();
        String taskDetail = task.getTaskDetails();
        try {
            JSONObject jsonObject = new JSONObject(taskDetail);
            jsonObject.put("sendEicCopyInEmail", isEnable);
            task.setTaskDetails(jsonObject.toString());
            task.update().blockingGet();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public String getUpdatedPdfFileUrl() {
        return repository.getUpdatedPdfFileUrl();
    }
}
