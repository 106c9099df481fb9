/*
 * Persists the app's session, trial, user and screen-state values in the default SharedPreferences
 * of the application context, behind the ISettingsRepository interface. Simple values are stored
 * directly under fixed string keys that share one prefix. Objects such as the token, user, current
 * task, locations, stage logs, task lists and a PDF rectangle are turned into JSON with Gson on
 * write and parsed back on read. Every setter commits with apply(), so a getter called afterwards
 * in the same process sees the new value at once while the disk write finishes in the background.
 * Getters supply their own defaults when a key is absent, and clearPreferences wipes every entry
 * except the device token.
 */
package com.teltezo.claimit.framework.persistance;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Locations;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.joda.time.DateTime;

public class SettingsRepository implements ISettingsRepository {
    /**
     * Prefix for every key below. The key strings are how saved values are found again: editing
     * any of them makes earlier stored data unreachable, and the matching getter silently falls
     * back to its default.
     */
    private static final String PACKAGE = "com.obviohealth.claimit";
    /**
     * TOKEN, USER, LOGGEDIN and IS_CONSENT_GIVEN join the prefix with no dot, unlike most other
     * keys. Keep each key exactly as written rather than making them uniform.
     */
    private static final String TOKEN = PACKAGE + "TOKEN";
    private static final String USER = PACKAGE + "USER";
    private static final String LOGGEDIN = PACKAGE + "LOGGEDIN";
    private static final String AUTO_REFRESH = PACKAGE + ".AUTO_REFRESH";
    private static final String SAVE_TIMEZONE = PACKAGE + "." + "TIME_ZONE";
    private static final String SHOW_RETRY_ERROR = PACKAGE + "." + "SHOW_RETRY_ERROR";
    private static final String TIMEZONE_CHANGE = PACKAGE + "." + "TIMEZONE_CHANGE";
    private static final String OLD_TIMEZONE = PACKAGE + "." + "OLD_TIMEZONE";
    private static final String API_TIMEZONE_CHANGE = PACKAGE + "." + "API_TIMEZONE";
    private static final String HALT_TIME = PACKAGE + "." + "HALT_TIME";
    private static final String FINGER_PRINT = PACKAGE + "." + "FINGER_PRINT";
    private static final String DOC_CRASH = PACKAGE + "." + "DOC_CRASH";
    private static final String VARIABLE_DATA = PACKAGE + "." + "VARIABLE_DATA";
    private static final String CLOSE_SESSION = PACKAGE + "." + "CLOSE_SESSION";
    private static final String TEMP_API_CANCEL = PACKAGE + "." + "TEMP_CANCEL";
    private static final String FIRST_TIME_ON_DASHBOARD = PACKAGE + "." + "FIRST_TIME_ON_DASHBOARD";
    private static final String CHECK_HOT_FLASH_LOGIN_DASHBOARD = PACKAGE + "." + "CHECK_HOT_FLASH_LOGIN_DASHBOARD";
    private static final String CHECK_FOR_HOT_FLASH_ON_FIRST_SYNC = PACKAGE + "." + "CHECK_FOR_HOT_FLASH_ON_FIRST_SYNC";
    private static final String UNREAD_CHAT_COUNT = PACKAGE + "." + "UNREAD_CHAT_COUNT";
    private static final String UNREAD_IT_HELPCHAT_COUNT = PACKAGE + "." + "UNREAD_IT_HELPCHAT_COUNT";
    private static final String UNREAD_TASK_COUNT = PACKAGE + "." + "UNREAD_TASK_COUNT";
    private static final String DRUG_API_BASE_URL = PACKAGE + "." + "DRUG_API_URL";
    private static final String BASE_64_SIGN = PACKAGE + "." + "BASE_64_SIGN";
    private static final String PDF_RECT_OBJ = PACKAGE + "." + "PDF_RECT_OBJ";
    private static final String PDF_UPDATED_URL = PACKAGE + "." + "PDF_UPDATED_URL";
    private static final String HAS_ACTIVE_TASK = PACKAGE + "." + "HAS_ACTIVE_TASK";
    private static final String ALL_STAGE_COMPLETED = PACKAGE + "." + "ALL_STAGE_COMPLETED";
    private static final String ACTIVE_STAGE_NAME = PACKAGE + "." + "ACTIVE_STAGE_NAME";
    private static final String TASK_LIST_STATIC_SECTION = PACKAGE + "." + "TASK_LIST_STATIC_SECTION";
    private static final String WITHDRAW_CONSENT = PACKAGE + "." + "WITHDRAW_CONSENT";
    private static final String STUDY_CONSENT = PACKAGE + "." + "STUDY_CONSENT";
    private static final String DEVICE_TOKEN = PACKAGE + "." + "DEVICE_TOKEN";
    private static final String IS_CONSENT_GIVEN = PACKAGE + "CONSENT_GIVEN";
    /**
     * Public, unlike the other keys, so code outside this class can name the completion-message
     * entry directly, for example when reading the map from getAll.
     */
    public static final String COMPLETION_MESSAGE = PACKAGE + ".completionMessage";
    private static final String IS_FIRST_STAGE_TASK = PACKAGE + ".FIRST_STAGE_TASK";
    private static final String PARTICIPATE_ID = PACKAGE + ".PARTICIPATE_ID";
    private static final String SITE_NAME = PACKAGE + ".SITE_NAME";
    private static final String TRIAL_NAME = PACKAGE + ".TRIAL_NAME";
    private static final String TRIAL_ID = PACKAGE + ".trial_id";
    private static final String TIME_OUT = PACKAGE + ".time_out";
    private static final String TIMEOUT_OFFSET = PACKAGE + ".timeout_offset";
    private static final String TRIAL_LOCATION = PACKAGE + "." + "TRIAL_LOCATION";
    private static final String SITE_LANGUAGE = PACKAGE + "." + "SITE_LANGUAGE";
    private static final String USER_FIRST_TIME = PACKAGE + "." + "USER_FIRST_TIME";
    private static final String SYNC_VERSION = PACKAGE + "." + "SYNC_VERSION";
    private static final String NEED_SYNC = PACKAGE + "." + "NEED_SYNC";
    private static final String APPROVE = PACKAGE + "." + "APPROVE";
    private static final String OFFLINE_LOGIN = PACKAGE + "." + "OFFLINE_LOGIN";
    private static final String SESSION_TIMEOUT = PACKAGE + "." + "SESSION_TIMEOUT";
    private static final String LOG_REQUEST = PACKAGE + "." + "LOG_REQUEST";
    private static final String USER_LOCATION = PACKAGE + "." + "LOCATION";
    private static final String USER_ADDRESS = PACKAGE + "." + "ADDRESS";
    private static final String FORCE_UPDATE = PACKAGE + "." + "FORCE_UPDATE";
    private static final String TRIAL_ON_HOLD = PACKAGE + "." + "TRIAL_ON_HOLD";
    private static final String TRIAL_ON_HOLD_MSG = PACKAGE + "." + "TRIAL_ON_HOLD_MSG";
    private static final String NEED_TO_CALL_UPDATE = PACKAGE + "." + "NEED_TO_CALL_UPDATE";
    private static final String DOCUMENT_REDIRECT = PACKAGE + "." + "DOCUMENT_REDIRECT";
    private static final String DOCUMENT_REDIRECT_MESSAGE = PACKAGE + "." + "DOCUMENT_MESSAGE";
    private static final String CURRENT_TASK = PACKAGE + "." + "CURRENT_TASK";
    private static final String MAX_DATE = PACKAGE + "." + "MAX_DATE";
    /**
     * Handle to the single default preference store. Every getter and setter reads and writes
     * through it, and no values are cached in fields.
     */
    private SharedPreferences prefs;

    private SettingsRepository(Context context) {
        // Taking the application context means this object does not keep a shorter-lived context,
        // such as an Activity, reachable.
        prefs = PreferenceManager.getDefaultSharedPreferences(context.getApplicationContext());
    }

    /**
     * Builds a new wrapper on every call, but all of them resolve to the same default preference
     * store. A value written through one instance is therefore visible through any other.
     */
    public static ISettingsRepository instance(Context context) {
        return new SettingsRepository(context);
    }

    @Override
    public void clearPreferences() {
        // Read before clearing, because after clear() the lookup would return the empty-string
        // default and the token would be lost.
        String DeviceToken = getDeviceToken();
        // Removes every key, including login state, token, user and trial data. Getters then
        // return their defaults, for example true from isUserFirstTime and -1 from getTrialID.
        prefs.edit().clear().apply();
        // Restores the device token, so it is the only key that survives a clear. If none was
        // saved, this writes an empty string under the key rather than leaving it absent.
        prefs.edit().putString(DEVICE_TOKEN, DeviceToken).apply();
    }

    @Override
    public void setConsentGiven(boolean status) {
        prefs.edit().putBoolean(IS_CONSENT_GIVEN, status).apply();
    }

    @Override
    public void saveTrialCompletionMessage(String message) {
        prefs.edit().putString(COMPLETION_MESSAGE, message).apply();
    }

    @Override
    public String getTrialCompletionMessage() {
        return prefs.getString(COMPLETION_MESSAGE, null);
    }

    @Override
    public void setFirstStageTask(boolean isFirstStageCompleted) {
        prefs.edit().putBoolean(IS_FIRST_STAGE_TASK, isFirstStageCompleted).apply();
    }

    @Override
    public boolean isFirstStageTaskComplete() {
        return prefs.getBoolean(IS_FIRST_STAGE_TASK, false);
    }

    @Override
    public void saveParticipatePin(String pin) {
        // Keeps only the digits, so "123-456-789" is stored as "123456789". A null pin throws
        // NullPointerException before anything is written.
        prefs.edit().putString(PARTICIPATE_ID, pin.replaceAll("\\D+", "")).apply();
    }

    @Override
    public void saveSiteInfo(String siteInfo) {
        prefs.edit().putString(SITE_NAME, siteInfo).apply();
    }

    @Override
    public String getSiteInfo() {
        return prefs.getString(SITE_NAME, "");
    }

    @Override
    public void saveLanguage(String SiteLanguage) {
        prefs.edit().putString(SITE_LANGUAGE, SiteLanguage).apply();
    }

    @Override
    public String getPLanguage() {
        return prefs.getString(SITE_LANGUAGE, "");
    }

    @Override
    public void saveTrialName(String studyInfo) {
        prefs.edit().putString(TRIAL_NAME, studyInfo).apply();
    }

    @Override
    public void saveTrialId(String id) {
        prefs.edit().putString(TRIAL_ID, id).apply();
    }

    @Override
    public String getTrailName() {
        return prefs.getString(TRIAL_NAME, "");
    }

    @Override
    public String getTrialId() {
        return prefs.getString(TRIAL_ID, "");
    }

    @Override
    public String getParticipatePin() {
        // Reads the digits-only form written by saveParticipatePin; getParticipantIDNoFormat
        // returns this same raw value.
        String participatePin = prefs.getString(PARTICIPATE_ID, "");
        if (!participatePin.isEmpty()) {
            // Regroups the digits as 3-3-rest: "123456789" becomes "123-456-789" and "1234567890"
            // becomes "123-456-7890". A non-empty stored value shorter than six digits makes
            // substring throw StringIndexOutOfBoundsException.
            return participatePin.substring(0, 3) + "-" + participatePin.substring(3, 6) + "-" + participatePin.substring(6);
        } else
            return "";

    }

    @Override
    public void storeCurrentTask(CurrentTaskModel currentTaskModel) {
        // The anonymous TypeToken subclass gives Gson the target type. The same pattern is used
        // for every JSON entry in this class so that generic list types keep their element type.
        String jsonCurrentTask = new Gson().toJson(currentTaskModel, new TypeToken<CurrentTaskModel>() {
        }.getType());
        prefs.edit().putString(CURRENT_TASK, jsonCurrentTask).apply();
    }

    @Override
    public CurrentTaskModel getCurrentTaskModel() {
        // A null default separates "never stored" from a stored value, so callers get null here
        // rather than an empty model.
        String jsonCurrentTask = prefs.getString(CURRENT_TASK, null);
        if (jsonCurrentTask == null) {
            return null;
        } else {
            CurrentTaskModel taskList = new Gson().fromJson(
                    jsonCurrentTask, new TypeToken<CurrentTaskModel>() {
                    }.getType());
            return taskList;
        }

    }


    @Override
    public void removeCurrentTaskModel() {
        // Removing the key makes getCurrentTaskModel return null again.
        prefs.edit().remove(CURRENT_TASK).apply();
    }

    @Override
    public boolean isInHalt() {
        // The halt time is read as epoch milliseconds, and 0, which is also the default when the
        // key is absent, means no halt is set.
        long halt = prefs.getLong(HALT_TIME, 0);
        if (halt == 0) return false;
        DateTime haltDate = new DateTime();
        // Compares the current time with the stored instant. With a halt time one minute ahead,
        // this returns true for that minute. Once now is later, it returns false, and at exactly
        // the stored millisecond it still returns true.
        if (haltDate.isAfter(new DateTime(getHaltOutTime())))
            return false;
        else
            return true;
    }

    @Override
    public long getHaltOutTime() {
        // Same key and default as isInHalt, so 0 means no halt has been set.
        return prefs.getLong(HALT_TIME, 0);
    }

    @Override
    public void setHaltOutTime(long value) {
        prefs.edit().putLong(HALT_TIME, value).apply();
    }

    @Override
    public void storeMaxDate(String maxDate) {
        prefs.edit().putString(MAX_DATE, maxDate).apply();
    }

    @Override
    public void removeMaxDate() {
        prefs.edit().remove(MAX_DATE).apply();
    }

    @Override
    public String getMaxDate() {
        // Empty string rather than null when no max date is stored; removeMaxDate brings back this
        // default.
        return prefs.getString(MAX_DATE, "");
    }

    @Override
    public boolean isFingerPrintLoginEnable() {
        return prefs.getBoolean(FINGER_PRINT, false);
    }

    @Override
    public void saveFingerPrintLogin(boolean enable) {
        prefs.edit().putBoolean(FINGER_PRINT, enable).apply();
    }

    @Override
    public String getParticipantIDNoFormat() {
        // Digits only, without the dashes that getParticipatePin adds.
        return prefs.getString(PARTICIPATE_ID, "");
    }

    @Override
    public void saveTimeout(long timeout) {
        prefs.edit().putLong(TIME_OUT, timeout).apply();
    }

    @Override
    public long getTimeout() {
        // 0 when no timeout has been saved; setTimeoutOffset stores a separate value under its own
        // key.
        return prefs.getLong(TIME_OUT, 0);
    }

    @Override
    public int getTrialID() {
        // Parses the same string that saveTrialId and getTrialId use. When the key is absent, the
        // "-1" default gives -1, while getTrialId gives "" for the same state. A stored
        // non-numeric id makes Integer.parseInt throw NumberFormatException.
        return Integer.parseInt(prefs.getString(TRIAL_ID, "-1"));
    }

    @Override
    public long getTimeoutOffset() {
        return prefs.getLong(TIMEOUT_OFFSET, 0);
    }

    @Override
    public void setTimeoutOffset(long value) {
        prefs.edit().putLong(TIMEOUT_OFFSET, value).apply();
    }

    @Override
    public void saveToken(Token token) {
        // Stored as JSON and read back by getToken; passing null stores the JSON text "null".
        String jsonToken = new Gson().toJson(token, new TypeToken<Token>() {
        }.getType());
        prefs.edit().putString(TOKEN, jsonToken).apply();
    }

    @Override
    public void saveLocation(List<Locations> locations) {
        String jsonLocationLists = new Gson().toJson(locations, new TypeToken<List<Locations>>() {
        }.getType());
        prefs.edit().putString(TRIAL_LOCATION, jsonLocationLists).apply();
    }

    @Override
    public Token getToken() {
        // Returns null when no token is stored. If the JSON text "null" was stored, Gson also
        // parses it to null.
        String jsonToken = prefs.getString(TOKEN, null);
        if (jsonToken == null) {
            return null;
        } else {
            Token token = new Gson().fromJson(
                    jsonToken, new TypeToken<Token>() {
                    }.getType());
            return token;
        }
    }

    @Override
    public boolean isUserFirstTime() {
        // Defaults to true, so a fresh install or a cleared store counts as first time until
        // setUserFirstTime(false) is called.
        return prefs.getBoolean(USER_FIRST_TIME, true);
    }

    @Override
    public void setUserFirstTime(boolean firstTime) {
        prefs.edit().putBoolean(USER_FIRST_TIME, firstTime).apply();
    }

    @Override
    public int getSyncVersion() {
        // Starts at 1 rather than 0 when no sync version has been stored.
        return prefs.getInt(SYNC_VERSION, 1);
    }

    @Override
    public void setSyncVersion(int version) {
        prefs.edit().putInt(SYNC_VERSION, version).apply();
    }

    @Override
    public boolean isNeedToSync() {
        return prefs.getBoolean(NEED_SYNC, false);
    }

    @Override
    public void setNeedToSync(boolean need) {
        prefs.edit().putBoolean(NEED_SYNC, need).apply();
    }

    @Override
    public void setAllowOfflineLogin(boolean allowOfflineLogin) {
        prefs.edit().putBoolean(OFFLINE_LOGIN, allowOfflineLogin).apply();
    }

    @Override
    public void setApproveStatus(boolean Approve) {
        prefs.edit().putBoolean(APPROVE, Approve).apply();

    }

    @Override
    public boolean isSessionTimeOut() {
        return prefs.getBoolean(SESSION_TIMEOUT, false);
    }

    @Override
    public void setSessionTimeOut(boolean sessionTimeout) {
        prefs.edit().putBoolean(SESSION_TIMEOUT, sessionTimeout).apply();
    }

    @Override
    public void saveStageLogRequest(List<StageLogRequest> stageLogs) {
        String jsonStageLogs = new Gson().toJson(stageLogs, new TypeToken<List<StageLogRequest>>() {
        }.getType());
        prefs.edit().putString(LOG_REQUEST, jsonStageLogs).apply();
    }

    @Override
    public List<StageLogRequest> getStageLogRequest() {
        // Falls back to an empty list when nothing is stored, so callers can iterate without a
        // null check in that case. A saved null list is stored as "null" and comes back as null.
        String jsonStageLogs = prefs.getString(LOG_REQUEST, null);
        if (jsonStageLogs == null) {
            return new ArrayList<>();
        } else {
            // Gson builds a new list on each call, so changes to the returned list are not saved
            // until it is passed back to saveStageLogRequest.
            List<StageLogRequest> stageLogRequest = new Gson().fromJson(
                    jsonStageLogs, new TypeToken<List<StageLogRequest>>() {
                    }.getType());
            return stageLogRequest;
        }
    }

    @Override
    public List<Locations> getLocationsList() {
        String jsonLocationLists = prefs.getString(TRIAL_LOCATION, null);
        if (jsonLocationLists == null) {
            // Empty list when saveLocation has never been called or the store was cleared.
            return new ArrayList<>();
        } else {
            List<Locations> locationLists = new Gson().fromJson(
                    jsonLocationLists, new TypeToken<List<Locations>>() {
                    }.getType());
            return locationLists;
        }
    }

    @Override
    public String getLocation() {
        // null by default, unlike getAddress, which defaults to an empty string.
        return prefs.getString(USER_LOCATION, null);
    }

    @Override
    public void setLocation(String location) {
        prefs.edit().putString(USER_LOCATION, location).apply();
    }

    @Override
    public void saveAddress(String address) {
        prefs.edit().putString(USER_ADDRESS, address).apply();
    }

    @Override
    public String getAddress() {
        return prefs.getString(USER_ADDRESS, "");
    }

    @Override
    public void saveForceUpdate(boolean isForceUpdate) {
        prefs.edit().putBoolean(FORCE_UPDATE, isForceUpdate).apply();
    }

    @Override
    public boolean isNeedToForceUpdate() {
        return prefs.getBoolean(FORCE_UPDATE, false);
    }

    @Override
    public boolean isTrialOnHold() {
        return prefs.getBoolean(TRIAL_ON_HOLD, false);
    }

    @Override
    public void setTrialOnHold(boolean trialOnHold) {
        prefs.edit().putBoolean(TRIAL_ON_HOLD, trialOnHold).apply();
    }

    @Override
    public String getTrialOnHoldMessage() {
        return prefs.getString(TRIAL_ON_HOLD_MSG, "");
    }

    @Override
    public void setTrialOnHoldMessage(String trialOnHoldMessage) {
        prefs.edit().putString(TRIAL_ON_HOLD_MSG, trialOnHoldMessage).apply();
    }

    @Override
    public void saveDeviceToken(String token) {
        prefs.edit().putString(DEVICE_TOKEN, token).apply();
    }

    /**
     * Returns an empty string when no device token has been saved yet.
     */
    @Override
    public String getDeviceToken() {
        return prefs.getString(DEVICE_TOKEN, "");
    }

    @Override
    public boolean isNeedToCallUpdateAPI() {
        // Defaults to true, so the update call is due until setNeedToCallUpdateAPI(false) is
        // recorded.
        return prefs.getBoolean(NEED_TO_CALL_UPDATE, true);
    }

    @Override
    public void setNeedToCallUpdateAPI(boolean needToCall) {
        prefs.edit().putBoolean(NEED_TO_CALL_UPDATE, needToCall).apply();
    }

    @Override
    public Map<String, ?> getAll() {
        // Exposes every stored entry under its prefixed key, including the device token and the
        // JSON strings of the object entries.
        return prefs.getAll();
    }

    @Override
    public void setIsDocumentRedirect(boolean isDocumentRedirect) {
        prefs.edit().putBoolean(DOCUMENT_REDIRECT, isDocumentRedirect).apply();
    }

    @Override
    public String getEICDocumentMessage() {
        return prefs.getString(DOCUMENT_REDIRECT_MESSAGE, "");
    }

    @Override
    public void setEICDocumentMessage(String eicDocumentMessage) {
        prefs.edit().putString(DOCUMENT_REDIRECT_MESSAGE, eicDocumentMessage).apply();
    }

    @Override
    public boolean isDocumentRedirect() {
        return prefs.getBoolean(DOCUMENT_REDIRECT, false);
    }

    @Override
    public User getUser() {
        // Unlike getToken and getCurrentTaskModel, a missing user gives a new empty User rather
        // than null.
        String json = prefs.getString(USER, null);

        if (json == null) {
            return new User();
        } else {
            User user = new Gson().fromJson(json,
                    new TypeToken<User>() {
                    }.getType());
            return user;
        }
    }

    @Override
    public void setUser(User user) {
        String json = new Gson().toJson(user,
                new TypeToken<User>() {
                }.getType());
        // Whole user is replaced on each save; no fields are merged with the previously stored
        // user.
        prefs.edit().putString(USER, json).apply();
    }

    @Override
    public boolean isLoggedIn() {
        return prefs.getBoolean(LOGGEDIN, false);

    }

    @Override
    public void setLoggedIn(boolean loggedIn) {
        prefs.edit().putBoolean(LOGGEDIN, loggedIn).apply();
    }

    @Override
    public void setAutoRefresh(boolean autoRefresh) {
        prefs.edit().putBoolean(AUTO_REFRESH, autoRefresh).apply();
    }

    @Override
    public boolean isAutoRefreshEnable() {
        return prefs.getBoolean(AUTO_REFRESH, false);
    }

    /**
     * @param timezone time zone of user
     */
    @Override
    public void saveTimezone(String timezone) {
        prefs.edit().putString(SAVE_TIMEZONE, timezone).apply();
    }

    /**
     * @return time zone of user
     */
    @Override
    public String getTimeZone() {
        // null when no time zone has been saved, so callers can tell "unset" from an empty string.
        return prefs.getString(SAVE_TIMEZONE, null);
    }

    /**
     * @param crashLog the crash log to save
     */
    @Override
    public void saveCrashLog(String crashLog) {
        prefs.edit().putString(DOC_CRASH, crashLog).apply();
    }

    @Override
    public String getVariableData() {
        return prefs.getString(VARIABLE_DATA, "");
    }

    @Override
    public void setVariableData(String data) {
        prefs.edit().putString(VARIABLE_DATA, data).apply();
    }

    @Override
    public void showRetryError(boolean showError) {
        prefs.edit().putBoolean(SHOW_RETRY_ERROR, showError).apply();
    }


    @Override
    public boolean isTimezoneChange() {
        return prefs.getBoolean(TIMEZONE_CHANGE, false);
    }

    @Override
    public void setTimezoneChange(boolean isChange) {
        prefs.edit().putBoolean(TIMEZONE_CHANGE, isChange).apply();
    }

    @Override
    public String getOldTimeZone() {
        // Also null by default. It holds the zone recorded with setOldTimeZone, apart from the
        // current zone under SAVE_TIMEZONE.
        return prefs.getString(OLD_TIMEZONE, null);
    }

    @Override
    public void setOldTimeZone(String timeZone) {
        prefs.edit().putString(OLD_TIMEZONE, timeZone).apply();
    }

    @Override
    public void setAPITimezoneChange(boolean isSend) {
        prefs.edit().putBoolean(API_TIMEZONE_CHANGE, isSend).apply();
    }

    @Override
    public boolean isAPITimezoneChanged() {
        return prefs.getBoolean(API_TIMEZONE_CHANGE, false);
    }

    @Override
    public void closeCurrentSession(boolean closeSession) {
        prefs.edit().putBoolean(CLOSE_SESSION, closeSession).apply();
    }

    @Override
    public void cancelNextUpdateAPICall(boolean cancelUpdate) {
        // The flag persists until it is set to false or the store is cleared, so each cancellation
        // stays in effect across restarts.
        prefs.edit().putBoolean(TEMP_API_CANCEL, cancelUpdate).apply();
    }

    @Override
    public boolean isNextUpdateAPICancelled() {
        return prefs.getBoolean(TEMP_API_CANCEL, false);
    }

    @Override
    public boolean isFirstTimeOnDashboard() {
        return prefs.getBoolean(FIRST_TIME_ON_DASHBOARD, false);
    }

    @Override
    public void setFirstTimeOnDashboard(boolean FirstTimeOnDashboard) {
        prefs.edit().putBoolean(FIRST_TIME_ON_DASHBOARD, FirstTimeOnDashboard).apply();
    }

    @Override
    public boolean isCheckHotFlashLoginDashboard() {
        return prefs.getBoolean(CHECK_HOT_FLASH_LOGIN_DASHBOARD, false);
    }

    @Override
    public void setCheckHotFlashLoginDashboard(boolean check) {
        prefs.edit().putBoolean(CHECK_HOT_FLASH_LOGIN_DASHBOARD, check).apply();
    }

    @Override
    public boolean isCheckForHotFlashOnFirstSync() {
        return prefs.getBoolean(CHECK_FOR_HOT_FLASH_ON_FIRST_SYNC, false);
    }

    @Override
    public void setCheckForHotFlashOnFirstSync(boolean check) {
        prefs.edit().putBoolean(CHECK_FOR_HOT_FLASH_ON_FIRST_SYNC, check).apply();
    }

    @Override
    public void setUnreadChatCount(int unreadChatCount) {
        // Unread counters are kept in three separate int keys, and each getter below defaults to
        // 0.
        prefs.edit().putInt(UNREAD_CHAT_COUNT, unreadChatCount).apply();
    }

    @Override
    public void setUnreadITHelpDeskCount(int unreadITHelpdeskCount) {
        prefs.edit().putInt(UNREAD_IT_HELPCHAT_COUNT, unreadITHelpdeskCount).apply();
    }

    @Override
    public void setUnreadTaskUnreadCount(int unreadTaskCount) {
        prefs.edit().putInt(UNREAD_TASK_COUNT, unreadTaskCount).apply();
    }

    @Override
    public String getDrugAPI() {
        return prefs.getString(DRUG_API_BASE_URL, "");
    }

    @Override
    public void setDrugAPI(String url) {
        prefs.edit().putString(DRUG_API_BASE_URL, url).apply();
    }

    @Override
    public int getUnreadChatCount() {
        return prefs.getInt(UNREAD_CHAT_COUNT, 0);
    }

    @Override
    public int getUnreadITHelpDeskCount() {
        return prefs.getInt(UNREAD_IT_HELPCHAT_COUNT, 0);
    }

    @Override
    public int getUnreadTaskUnreadCount() {
        return prefs.getInt(UNREAD_TASK_COUNT, 0);
    }

    @Override
    public String getBase64Sign() {
        return prefs.getString(BASE_64_SIGN, "");
    }

    @Override
    public void setBase64Sign(String value) {
        prefs.edit().putString(BASE_64_SIGN, value).apply();
    }

    @Override
    public Rectangle getPdfFileRectangleObject() {
        // null when no rectangle has been stored.
        String jsonPdfRectangleObject = prefs.getString(PDF_RECT_OBJ, null);
        if (jsonPdfRectangleObject == null) {
            return null;
        } else {
            Rectangle rectangleObj = new Gson().fromJson(
                    jsonPdfRectangleObject, new TypeToken<Rectangle>() {
                    }.getType());
            return rectangleObj;
        }
    }

    @Override
    public void setPdfFileRectangleObject(Rectangle rectangleObject) {
        // Gson serialises the iText Rectangle by reflection over its fields, and
        // getPdfFileRectangleObject rebuilds it the same way.
        String jsonPdfRectangleObject = new Gson().toJson(rectangleObject, new TypeToken<Rectangle>() {
        }.getType());
        prefs.edit().putString(PDF_RECT_OBJ, jsonPdfRectangleObject).apply();
    }

    @Override
    public void setHasActiveTask(Boolean currentTask) {
        // The Boolean parameter is unboxed for putBoolean, so passing null throws
        // NullPointerException.
        prefs.edit().putBoolean(HAS_ACTIVE_TASK, currentTask).apply();
    }

    @Override
    public boolean hasActiveTask() {
        // Defaults to true: before anything is recorded, an active task is assumed to exist.
        return prefs.getBoolean(HAS_ACTIVE_TASK, true);
    }

    @Override
    public void setStageCompleted(boolean allStageCompleted) {
        prefs.edit().putBoolean(ALL_STAGE_COMPLETED, allStageCompleted).apply();
    }

    @Override
    public boolean isAllStageCompleted() {
        return prefs.getBoolean(ALL_STAGE_COMPLETED, false);
    }

    @Override
    public void saveActiveStageName(String stageName) {
        prefs.edit().putString(ACTIVE_STAGE_NAME, stageName).apply();
    }

    @Override
    public String getActiveStageName() {
        // Falls back to the text "End Trial" when no stage name has been saved or after a clear.
        return prefs.getString(ACTIVE_STAGE_NAME, "End Trial");
    }

    @Override
    public String getUpdatedPdfFileUrl() {
        return prefs.getString(PDF_UPDATED_URL, "");
    }

    @Override
    public void setUpdatedPdfFileUrl(String value) {
        prefs.edit().putString(PDF_UPDATED_URL, value).apply();
    }

    @Override
    public void saveTaskSectionStaticList(List<TaskTable> taskTableList) {
        String taskListSectionStaticSection = new Gson().toJson(taskTableList, new TypeToken<List<TaskTable>>() {
        }.getType());
        prefs.edit().putString(TASK_LIST_STATIC_SECTION, taskListSectionStaticSection).apply();
    }

    @Override
    public List<TaskTable> getTaskSectionStaticList() {
        // Same empty-list fallback as the other list getters when no static task section has been
        // stored.
        String jsonTaskLists = prefs.getString(TASK_LIST_STATIC_SECTION, null);
        if (jsonTaskLists == null) {
            return new ArrayList<>();
        } else {
            List<TaskTable> taskStaticLists = new Gson().fromJson(
                    jsonTaskLists, new TypeToken<List<TaskTable>>() {
                    }.getType());
            return taskStaticLists;
        }
    }

    @Override
    public void setWithdrawTabVisibility(boolean withdrawTabVisibility) {
        prefs.edit().putBoolean(WITHDRAW_CONSENT, withdrawTabVisibility).apply();
    }

    @Override
    public boolean showWithdrawTab() {
        // The withdraw tab stays hidden by default; its flag is stored under the WITHDRAW_CONSENT
        // key.
        return prefs.getBoolean(WITHDRAW_CONSENT, false);
    }

    @Override
    public void setStudyContentVisibility(boolean studyContentTabVisibility) {
        prefs.edit().putBoolean(STUDY_CONSENT, studyContentTabVisibility).apply();
    }

    @Override
    public boolean showStudyContentTab() {
        // Hidden by default too; this flag shares nothing with setConsentGiven, which writes
        // IS_CONSENT_GIVEN.
        return prefs.getBoolean(STUDY_CONSENT, false);
    }
}
