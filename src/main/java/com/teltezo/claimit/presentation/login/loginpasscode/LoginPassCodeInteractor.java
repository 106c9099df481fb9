/*
 * Runs the two login steps of the passcode screen and saves what each successful response carries.
 * pinValidation sends the participant ID and pin; when the status is true it points later requests
 * at the user's sub-domain, loads localized strings, and saves the user and trial details.
 * loginUser then sends the password along with the device token, timezone, a timestamp and
 * diagnostics, and on success fills in the user that is already held by the settings repository.
 * Both steps do their saving in doOnNext, so the saving runs before the response reaches the
 * listener. loginUser reads the stored user, so it depends on pinValidation, which stores that
 * user, having succeeded first. A JSON parser turns a trial document into help-desk config and one
 * TaskTable row per stage task.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import android.text.TextUtils;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.valretec.alsdkandroid.ALSDK;
import com.teltezo.claimit.domain.abstraction.IAssetsRepository;
import com.teltezo.claimit.domain.abstraction.IClaimITApi;
import com.teltezo.claimit.domain.abstraction.ILogger;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.domain.interactor.BaseInteractor;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.domain.interactor.SubscriptionBag;
import com.teltezo.claimit.framework.api.LoginRequest;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.ConfigModel;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.Locale;
import java.util.Objects;

import javax.inject.Inject;

import me.jessyan.retrofiturlmanager.RetrofitUrlManager;

import org.joda.time.DateTime;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginPassCodeInteractor extends BaseInteractor implements LoginPassCodeContract.Interactor {
    /**
     * Holds the logged-in user, tokens, flags and timezone state that both login steps read and
     * write.
     */
    private final ISettingsRepository repository;
    /**
     * Source of bundled files, read by the asset-based login path.
     */
    private final IAssetsRepository assetsRepository;

    @Inject
    public LoginPassCodeInteractor(ILogger logger,
                                   IClaimITApi claimITApi,
                                   SubscriptionBag subscriptionBag,
                                   ISettingsRepository repository,
                                   IAssetsRepository assetsRepository) {
        super(logger, claimITApi, subscriptionBag);
        this.repository = repository;
        this.assetsRepository = assetsRepository;
    }

    @Override
    public void pinValidation(String participantId, String pin, Listener<Response<User>> listener) {

        // A false status skips the whole block, so a failed pin check changes no stored state; any
        // exception thrown inside the block reaches the listener as an error.
        applyFiltersAndSubscribe(claimITApi.verifyParticipantID(participantId, pin)
                .doOnNext(userResponse -> {
                    if (userResponse.isStatus()) {
                        User user = userResponse.getData();
                        // The ID the user typed is set on the user before it is saved, so the
                        // stored user always carries it.
                        user.setParticipantID(participantId);
                        // A null or empty sub-domain leaves the current global domain in place.
                        // Otherwise, later requests routed through RetrofitUrlManager, including
                        // the password call that follows, go to the user's sub-domain.
                        if(!TextUtils.isEmpty(user.getSubDomain())) {
                            RetrofitUrlManager.getInstance().setGlobalDomain(user.getSubDomain());
                        }


                        // get current applied local language
                        // Get the current language from the App object
                        Locale currentLocale = App.getCurrentLocale();

                        String localLanguage = currentLocale.getLanguage();
                        // Integer.parseInt throws NumberFormatException when the trial ID is null
                        // or not numeric, and that happens before any of the repository saves
                        // below run.
                        Utils.getListOfString(App.getAppContext(), Integer.parseInt(user.getTrialId()), localLanguage);



                        repository.setUser(user);
                        repository.saveParticipatePin(participantId);
                        // A null trial name or ID is stored as an empty string rather than null.
                        repository.saveTrialName(user.getTrialName() != null ? user.getTrialName() : "");
                        repository.saveTrialId(user.getTrialId() != null ? user.getTrialId() : "");
                        DatabaseHelper.storeConfig(user);
                    }
                }), listener);

    }

    @Override
    public void loginUser(String participantID, String password, Listener<Response<Token>> listener) {
        // The device token is read before the request is built, so it must already be saved in the
        // repository.
        final String token = repository.getDeviceToken();
        String timezone = Utils.getTimezone();
        // The timezone is saved before the call and also kept in a local variable. The success
        // branch compares it with the previous timezone that the server reports.
        repository.saveTimezone(timezone);
        // Local time with a 24-hour clock and no zone suffix, in year-month-day
        // hours:minutes:seconds order.
        String lastLoginForInactivity = new DateTime().toString("yyyy-MM-dd HH:mm:ss");
        LoginRequest request = new LoginRequest(participantID, password, token, "Android", timezone, lastLoginForInactivity, Utils.getDiagnostics(App.getAppContext(), repository));
        applyFiltersAndSubscribe(claimITApi.setPassword(request).doOnNext(tokenResponse -> {
            if (tokenResponse.isStatus()) {
                // The stored user is changed in memory and written back with setUser only at the
                // end of this branch. If a later step throws, the repository saves made before
                // that point remain, but the user changes are lost.
                User user = repository.getUser();
                user.setPassword(password);
                repository.saveParticipatePin(participantID);
                repository.saveToken(tokenResponse.getData());
                repository.saveLocation(tokenResponse.getData().getmLocations());
                repository.setDrugAPI(tokenResponse.getData().getDrugAPI());
                repository.saveSiteInfo(tokenResponse.getData().getSite());
                repository.saveLanguage(tokenResponse.getData().getLanguage());
                // The hash is the MD5 of the unformatted participant ID joined directly to the
                // plain password. For example, ID 12345 with password secret123 hashes the string
                // 12345secret123.
                user.setHash(Utils.md5(repository.getParticipantIDNoFormat() + password));

                Token token1 = tokenResponse.getData();
                user.setFirstName(token1.getFirstName());
                user.setLastName(token1.getLastName());
                String previousTimezoneName = token1.getPreviousTimezone();
                repository.setOldTimeZone(previousTimezoneName);
                ALSDK.setTc(App.getAppContext(), 0);

                // Strings are loaded again, this time in the language the token returns rather
                // than the device locale used during pin validation. A non-numeric trial ID throws
                // here.
                Utils.getListOfString(App.getAppContext(), Integer.parseInt(token1.getTrialID()), token1.getLanguage());

                // The API flag is cleared first, so it ends up true only when this login itself
                // detects a changed zone.
                repository.setAPITimezoneChange(false);

                // The comparison runs only if the server sent a previous zone and no change is
                // already pending. For example, Europe/London against Asia/Kolkata sets both flags
                // true, while names that match in any letter case set both to false. If a change
                // is already pending, the first flag stays true and the API flag stays false.
                if (!TextUtils.isEmpty(previousTimezoneName) && !repository.isTimezoneChange()) {
                    repository.setTimezoneChange(!previousTimezoneName.equalsIgnoreCase(timezone));
                    repository.setAPITimezoneChange(!previousTimezoneName.equalsIgnoreCase(timezone));
                }

                // blockingGet waits on the thread running this callback until the config row is
                // returned.
                ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();

                // Help text is replaced only when the token carries a non-empty help-desk list,
                // serialized as a JSON array of HelpDeskModel. Otherwise the old value stays.
                if (token1.getmHelpDeskModel() != null && !token1.getmHelpDeskModel().isEmpty()) {
                    configModel.setHelp(new Gson().toJson(token1.getmHelpDeskModel(), new TypeToken<List<HelpDeskModel>>() {
                    }.getType()));
                    configModel.update().blockingGet();
                }
                repository.setUser(user);

            }
        }), listener);
    }

    /**
     * Handles success the same way as loginUser but reads the response from the bundled
     * setpassword.json instead of the network. It also sets the first-dashboard flag and leaves
     * out the drug API, site, language, strings and help-desk config steps.
     */
    private void getJSONFileFromAssets(String password, String participantId, String timezone, Listener<Response<Token>> listener) {

        // The asset text is parsed by Gson into a Response<Token>, so the file must have the same
        // shape as the server response.
        applyFiltersAndSubscribe(assetsRepository.getFileAsString("setpassword.json").map(s -> {
            Response<Token> userResponse = new Gson().fromJson(s, new TypeToken<Response<Token>>() {
            }.getType());
            return userResponse;
        }).doOnNext(tokenResponse -> {
            if (tokenResponse.isStatus()) {
                User user = repository.getUser();
                user.setPassword(password);
                repository.saveParticipatePin(participantId);
                repository.saveToken(tokenResponse.getData());
                repository.saveLocation(tokenResponse.getData().getmLocations());
                user.setHash(Utils.md5(repository.getParticipantIDNoFormat() + password));

                Token token1 = tokenResponse.getData();
                user.setFirstName(token1.getFirstName());
                user.setLastName(token1.getLastName());
                String previousTimezoneName = token1.getPreviousTimezone();
                repository.setOldTimeZone(previousTimezoneName);
                repository.setFirstTimeOnDashboard(true);
                repository.setAPITimezoneChange(false);

                if (!TextUtils.isEmpty(previousTimezoneName) && !repository.isTimezoneChange()) {
                    repository.setTimezoneChange(!previousTimezoneName.equalsIgnoreCase(timezone));
                    repository.setAPITimezoneChange(!previousTimezoneName.equalsIgnoreCase(timezone));
                }
                repository.setUser(user);

            }
        }), listener);
    }

    @Override
    public void saveTimeout() {
        // Stores the current epoch milliseconds as the reference point for the session timeout.
        repository.saveTimeout(System.currentTimeMillis());
    }

    @Override
    public void saveFingerPrint(boolean status) {
        repository.saveFingerPrintLogin(status);
    }

    @Override
    public void getTrialData(Listener<Boolean> listener) {
    }

    /**
     * Returns true and marks the user logged in only when the text is non-empty and parses without
     * throwing. Any exception gives false, but tasks inserted before the failure stay in the
     * table.
     */
    private Boolean parseTrialData(String s) throws Exception {
        if (!TextUtils.isEmpty(s)) {
            try {
                parseJson(s);

                repository.setLoggedIn(true);
                return true;
            } catch (Exception e) {
                Log.getStackTraceString(e);
            }
        }
        return false;

    }

    @Override
    public void saveUserFirstTime(boolean isFirstTime) {
        repository.setUserFirstTime(isFirstTime);
    }

    @Override
    public void setNeedToSync(boolean status) {
        repository.setNeedToSync(status);
    }

    @Override
    public void checkForHotFlashTask(boolean status) {
        repository.setCheckForHotFlashOnFirstSync(status);
    }

    @Override
    public void onEULAContent(Listener<String> listener) {
        // Subscribes directly instead of through applyFiltersAndSubscribe: the request runs on the
        // io scheduler and the result is delivered on the main thread. The saved participant pin
        // is passed as the second argument.
        claimITApi.onEULAContent("",repository.getParticipatePin()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listener);
    }

    /**
     * Requires a top-level trial_data object that contains a stages array, each stage with a tasks
     * array; a missing required key throws JSONException. trialCompletionMessage and helpDesk are
     * optional.
     */
    private void parseJson(String trialData) throws JSONException {
        JSONObject object = new JSONObject(trialData);
        if (object.has("trialCompletionMessage")) {
            repository.saveTrialCompletionMessage(object.getString("trialCompletionMessage"));
        }
        JSONArray array = object.optJSONArray("helpDesk");
        JSONObject trailData = object.getJSONObject("trial_data");
        // The config row is fetched even when there is no help-desk array, and updated only when
        // there is one.
        ConfigModel configModel = DatabaseHelper.getConfigModel().blockingGet();
        if (array != null) {
            configModel.setHelp(array.toString());
            configModel.update().blockingGet();
        }
        JSONArray array1 = trailData.getJSONArray("stages");
        // Inserts one row per task across all stages. For example, two stages with three tasks and
        // one task give four inserts, done in stage order.
        for (int i = 0; i < array1.length(); i++) {
            JSONObject stage1 = array1.getJSONObject(i);

            JSONArray stageTasks = stage1.getJSONArray("tasks");
            for (int j = 0; j < stageTasks.length(); j++) {
                addStageTask(stageTasks, object, stage1, j);
            }
        }
    }

    /**
     * Builds one TaskTable row from the j-th task and its stage, then inserts it. A JSONException
     * is printed and only this task is skipped. A taskType that matches no TaskType constant, a
     * missing taskDetails object or a missing fields array throws a runtime exception that this
     * handler does not catch, so it ends the parse.
     */
    private void addStageTask(JSONArray stageTasks, JSONObject jsonObject, JSONObject stage1, int j) {
        TaskTable task = new TaskTable();

        try {
            JSONObject detailsTemp = stageTasks.getJSONObject(j);
            // Absent stage keys fall back to optString and optInt defaults, an empty string and 0.
            task.setStageName(stage1.optString("stage"));
            task.setStageId(stage1.optInt("stageID"));

            JSONObject stageDetails = stage1.optJSONObject("stageDetails");
            if (stageDetails != null) {
                task.setStageDetails(stageDetails.toString());
            }

            task.setDocumentContent(Utils.replaceFontSize(detailsTemp.optString("document_content")));
            task.setTaskId(detailsTemp.optLong("taskID"));

            String taskType1 = detailsTemp.optString("taskType");
            task.setTaskType(TaskTable.TaskType.valueOf(taskType1));
            task.setTaskTitle(detailsTemp.optString("taskTitle"));
            task.setMustComplete(detailsTemp.optBoolean("mustComplete"));
            task.setTimeDependent(detailsTemp.optBoolean("timeDependent"));
            task.setStageCompletion(detailsTemp.optBoolean("stageCompletion"));
            // Hyphens in the icon name become underscores, so heart-rate is stored as heart_rate.
            task.setTaskIcon(detailsTemp.optString("taskIcon").replace("-", "_"));
            task.setColor(detailsTemp.optString("color"));

            // Group IDs are set only when their keys are present; otherwise the row keeps its
            // default value.
            if (detailsTemp.has("groupID")) {
                task.setGroupId(detailsTemp.optInt("groupID"));
            }

            if (detailsTemp.has("dependencyGroupID")) {
                task.setDependencyGroupId(detailsTemp.optInt("dependencyGroupID"));
            }

            // Only display_message tasks get font-size processing on their completion message.
            if (task.getTaskType().equals(TaskTable.TaskType.display_message)) {
                task.setCompletionMessage(Utils.replaceFontSize(detailsTemp.optString("completionMessage")));
            } else {
                task.setCompletionMessage(detailsTemp.optString("completionMessage"));
            }

            task.setCompletionButtonTitle(detailsTemp.optString("completeButton"));

            JSONArray popups = detailsTemp.optJSONArray("popups");
            if (popups != null) {
                task.setPopups(popups.toString());
            }

            // The task details are merged with the row's icon, its color without the leading hash,
            // and the document content when non-empty. For example, #FF0000 is stored as FF0000.
            String taskDetails = Objects.requireNonNull(detailsTemp.optJSONObject("taskDetails")).toString();
            if (!TextUtils.isEmpty(taskDetails)) {
                taskDetails = Utils.replaceFontSize(taskDetails);

                JSONObject detailsNew = new JSONObject(taskDetails);
                detailsNew.put("taskIcon", task.getTaskIcon());
                detailsNew.put("color", task.getColor().replace("#", ""));
                if (!TextUtils.isEmpty(task.getDocumentContent())) {
                    detailsNew.put("documentContent", task.getDocumentContent());
                }
                taskDetails = detailsNew.toString();
                // Approval is required whenever the requireBackendInput key is present, whatever
                // its value.
                task.setApprovalRequired(detailsNew.has("requireBackendInput"));
            }

            task.setTaskDetails(taskDetails);
            task.setTaskFields(detailsTemp.optJSONArray("fields").toString());
            // A missing dependencyTask gives 0 through optLong.
            task.setDependencyTaskId(detailsTemp.optLong("dependencyTask"));
            // Each row is inserted synchronously before the next task is parsed.
            task.insert().blockingGet();
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }


}
