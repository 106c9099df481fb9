/*
 * Carries out the chat screen's server, settings and local database work. Each network method
 * reads the access token and participant pin from the settings repository. It then calls the API
 * on the IO scheduler and delivers the result to the caller's Listener on the Android main thread,
 * so Listener code may touch views directly. The other methods write flags to or read values from
 * the same settings repository, or read a task title from the local database and wait for it.
 */
package com.teltezo.claimit.presentation.chatbot;

import android.util.Log;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.bus.RxBus;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ChatInteractor extends BaseInteractor implements ChatContract.Interactor {


    /**
     * Supplies the token and pin for every request and stores the sync and update flags.
     */
    private ISettingsRepository iSettingsRepository;

    @Inject
    RxBus mRxBus;

    @Inject
    public ChatInteractor(ILogger logger, IClaimITApi claimITApi, SubscriptionBag subscriptionBag, ISettingsRepository iSettingsRepository) {
        super(logger, claimITApi, subscriptionBag);
        this.iSettingsRepository = iSettingsRepository;
    }

    @Override
    public void postMsg(String coordinatorType, String message, File file, String msgID, String msgType, Listener<Response<List<Message>>> listener) {

        Token token = iSettingsRepository.getToken();
        String pin = iSettingsRepository.getParticipatePin();

        // Text fields are wrapped as request bodies so they can travel in the same map as the
        // optional file part.
        HashMap<String, RequestBody> map = new HashMap<>();

        map.put("access_token", Utils.toRequestBody(token.getAccessToken()));
        map.put("message", Utils.toRequestBody(message));
        // The participant pin is sent under the uuid key.
        map.put("uuid", Utils.toRequestBody(pin));
        map.put("coordinator_type", Utils.toRequestBody(coordinatorType));
        map.put("id", Utils.toRequestBody(msgID));

        if (file != null) {

            Log.d("filename", "filename" + file.getName());
            // Example: a msgType of image/png splits into image and png, giving .png; a value with
            // no slash is used whole after the dot.
            String[] arrOfMessageType = msgType.split("/");
            String messageType = "." + arrOfMessageType[arrOfMessageType.length - 1];

            // file_name carries only the extension derived above, not the file's own name.
            map.put("file_name", Utils.toRequestBody(messageType));
            // The key closes the quoted part name and appends a filename clause holding the real
            // file name, and the body's media type is msgType parsed as given.
            map.put("attachment\"; filename=\"" + file.getName(), RequestBody.create(file, MediaType.parse(msgType)));
        }

        // Subscribing starts the request; both the result and any failure reach the listener on
        // the main thread.
        claimITApi.postHelpDeskMsg(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void getHelpMessages(int topicType, String msgID, Listener<Response<List<Message>>> listener) {

        String pin = iSettingsRepository.getParticipatePin();
        Token token = iSettingsRepository.getToken();

        // topicType is sent as its decimal string, so 2 becomes "2".
        claimITApi.getHelpDeskMsg(pin, msgID, String.valueOf(topicType), token.getAccessToken())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void needToSync(boolean needToSync) {
        iSettingsRepository.setNeedToSync(needToSync);
    }

    @Override
    public String getTaskTitle(long taskID) {

        //Get the task from our DB
        TaskTable task = DatabaseHelper.getTaskFromTaskTable(taskID).blockingGet();
        // The lookup above is waited on with blockingGet, so this method blocks its caller until
        // the database answers and then returns the title directly.
        return task.getTaskTitle();
    }

    @Override
    public int getScreeningID() {
        // The screening id comes from the stored token; no request is made.
        return iSettingsRepository.getToken().getScreeningId();
    }

    @Override
    public void needToCallUpdateAPI(boolean needToCall) {
        iSettingsRepository.setNeedToCallUpdateAPI(needToCall);
    }

    @Override
    public void deleteMessage(String msgID, String msg, Listener<Response<List<Message>>> listener) {
        String pin = iSettingsRepository.getParticipatePin();
        Token token = iSettingsRepository.getToken();

        // Arguments go in the order token, pin, message id, message text.
        claimITApi
                .deleteHelpDeskMsg(token.getAccessToken(), pin, msgID, msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    @Override
    public void clearNotification(int coordinatorType, Listener<String> listener) {
        Token token = iSettingsRepository.getToken();
        // Example: coordinatorType 1 sends chatIT and 2 sends chatSC; any other value keeps this
        // initial value.
        String type = "";
        if (coordinatorType == 1) {
            type = "chatIT";
        } else if (coordinatorType == 2) {
            type = "chatSC";
        }

        claimITApi.clearNotifications(token.getAccessToken(), type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

}
