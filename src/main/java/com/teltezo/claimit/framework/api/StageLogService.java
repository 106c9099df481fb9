package com.teltezo.claimit.framework.api;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.app.JobIntentService;

import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.presentation.App;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * This service is used to push any pending stage logs
 * to the API
 */
public class StageLogService extends JobIntentService {

    private final static boolean IS_RELEASE = true;
    /**
     * Unique job ID for this service.
     */
    @SuppressWarnings("WeakerAccess")
    public static final int JOB_ID = 111;
    @Inject
    ISettingsRepository repository;
    @Inject
    IClaimITApi iClaimITApi;

    /**
     * Convenience method for enqueuing work in to this service.
     */
    public static void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, StageLogService.class, JOB_ID, intent);
    }


    public StageLogService() {
        App.getAppComponent().inject(this);
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Sends logs only when online and holding a token; the trial ID must parse as an integer
        // or this throws.
        Token token = repository.getToken();
        // Stage logs are only sent for trials with an ID below 6
        if (App.isNetworkConnected() && token != null && Integer.parseInt(token.getTrialID()) < 6)
            setLogRequest(token);
    }

    private void setLogRequest(Token token) {
        List<StageLogRequest> requests = repository.getStageLogRequest();
        List<StageLogRequest> unsent = new ArrayList<>();
        // The stored queue is kept until sending ends, so pending logs survive if work is stopped.
        for (StageLogRequest stagePostRequest : requests) {
            stagePostRequest.setAccessToken(token.getAccessToken());
            // A network error becomes an empty string, so the request is kept for retry.
            String content = iClaimITApi.stageLogUpdate(stagePostRequest).onErrorReturnItem("").blockingSingle();
            if (!TextUtils.isEmpty(content)) {
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    // A status of false keeps the request; a body that is not JSON drops it.
                    if (!jsonObject.optBoolean("status"))
                        unsent.add(stagePostRequest);
                } catch (JSONException e) {
                    Log.getStackTraceString(e);
                }
            } else
                unsent.add(stagePostRequest);
        }
        // Only failed requests, plus any queued while sending, are written back for the next run.
        List<StageLogRequest> latest = repository.getStageLogRequest();
        if (latest != null && latest.size() > requests.size())
            unsent.addAll(latest.subList(requests.size(), latest.size()));
        repository.saveStageLogRequest(unsent);
    }
}
