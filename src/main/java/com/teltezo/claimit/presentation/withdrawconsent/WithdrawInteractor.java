/*
 * Supplies the withdraw screen's data: the user and chat setting from the settings repository,
 * task details and document content from the local task table, and the withdrawal task from the
 * server. getWithdrawConsentDetails fetches and parses the task on an IO thread, saves it to the
 * task table and hands it to the listener on the main thread. getTaskDetails and
 * getDocumentContent then read that same row back by its primary id.
 */
package com.teltezo.claimit.presentation.withdrawconsent;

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
import com.teltezo.claimit.framework.api.entity.response.TaskResponse;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import org.json.JSONObject;

public class WithdrawInteractor extends BaseInteractor implements WithdrawContract.Interactor {

    private final ISettingsRepository repository;

    @Inject
    public WithdrawInteractor(
            ILogger logger,
            IClaimITApi claimITApi,
            SubscriptionBag bag,
            ISettingsRepository repository) {
        super(logger, claimITApi, bag);
        this.repository = repository;
    }

    @Override
    public User getUserDetail() {
        return repository.getUser();
    }

    /**
     * True when the token has no chat settings or when they mark the user as study coordinator.
     */
    @Override
    public boolean isStudyCoordinatorVisible() {
        return repository.getToken().getChat() == null || repository.getToken().getChat().isStudyCoordinator();
    }

    @Override
    public void setPdfFileRect(Rectangle pageSize) {
        repository.setPdfFileRectangleObject(pageSize);
    }

    /**
     * Blocks the calling thread until the row loads, then parses its stored JSON string into
     * TaskDetails. It expects the row to exist, such as one just saved by
     * getWithdrawConsentDetails.
     */
    @Override
    public TaskDetails getTaskDetails(long id) {
        TaskTable table = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        return new Gson().fromJson(table.getTaskDetails(), TaskDetails.class);
    }

    /**
     * Same blocking lookup. It returns the stored document content, which the activity treats as
     * the download URL.
     */
    @Override
    public String getDocumentContent(long id) {
        TaskTable table = DatabaseHelper.getTaskFromTaskTablePrimaryID(id).blockingGet();
        return table.getDocumentContent();
    }

    @Override
    public void getWithdrawConsentDetails(Listener<TaskTable> listener) {
        Token token = repository.getToken();
        // The request uses the access token, participant pin and trial id from the repository.
        claimITApi.getWithDrawnConsentTask(token.getAccessToken(), repository.getParticipatePin(), token.getTrialID())
                .subscribeOn(Schedulers.io())
                .map(response -> {
                            JSONObject jsonObject = new JSONObject(response);
                            // A missing or false "status" fails with the server's message.
                            if (jsonObject.optBoolean("status")) {
                                jsonObject = jsonObject.getJSONObject("task");
                                TaskResponse taskResponse = new Gson().fromJson(jsonObject.toString(), TaskResponse.class);

                                TaskTable taskTable = new TaskTable();
                                taskTable.setParticipantId(taskResponse.getParticipantID());
                                taskTable.setTaskType(taskResponse.getTaskType());
                                taskTable.setId(taskResponse.getId());
                                taskTable.setTaskId(taskResponse.getTaskID());
                                taskTable.setTaskTitle(taskResponse.getTaskTitle());
                                taskTable.setTaskDetails(taskResponse.getTaskDetails());
                                // Integer flags become booleans: 1 is true, and any other value,
                                // such as 0, is false.
                                taskTable.setStageCompletion(taskResponse.getStageCompletion() == 1);
                                taskTable.setTaskIcon(taskResponse.getTaskIcon());
                                taskTable.setColor(taskResponse.getColor());
                                taskTable.setActive(taskResponse.getActive() == 1);
                                taskTable.setCompleted(taskResponse.getCompleted() == 1);
                                taskTable.setDocumentContent(taskResponse.getDocumentContent());

                                // Updates the row if one with this primary id exists, otherwise
                                // inserts it.
                                if (DatabaseHelper.getTaskFromTaskTablePrimaryID(taskResponse.getId()).blockingGet() != null) {
                                    taskTable.update().subscribe();
                                } else {
                                    taskTable.insert().subscribe();
                                }
                                return taskTable;
                            }
                            throw new Exception(jsonObject.optString("message"));
                        }
                ).observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);

    }
}
