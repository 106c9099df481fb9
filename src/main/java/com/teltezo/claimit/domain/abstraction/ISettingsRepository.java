/*
 * Declares the app's persisted state as getter and setter pairs: login and session flags, tokens,
 * trial and site data, time zone values, sync and update flags, unread counts, cached lists and
 * the current task. The interface leaves storage to implementations. getAll exposes every stored
 * entry at once, and clearPreferences wipes the state. Several values are whole objects or lists
 * rather than primitives, so an implementation must be able to serialize them.
 */
package com.teltezo.claimit.domain.abstraction;

import androidx.annotation.Nullable;

import com.itextpdf.text.Rectangle;
import com.teltezo.claimit.framework.api.entity.CurrentTaskModel;
import com.teltezo.claimit.framework.api.entity.Locations;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;
import java.util.Map;

public interface ISettingsRepository {

    boolean isLoggedIn();

    boolean isTimezoneChange();

    boolean isAPITimezoneChanged();

    boolean isInHalt();

    boolean isDocumentRedirect();

    void setLoggedIn(boolean logInStatus);

    String getAddress();

    void saveAddress(String address);

    void saveTrialName(String trialName);

    void saveTrialId(String trialId);

    String getTrialId();

    String getTrailName();

    void setTimezoneChange(boolean TIMEZONE_CHANGE);

    void setAPITimezoneChange(boolean API_TIMEZONE_CHANGE);

    void saveTimezone(String timezone);

    /**
     * Locations are saved and read as a whole list, separate from the single String handled by
     * getLocation and setLocation.
     */
    void saveLocation(List<Locations> locations);

    List<Locations> getLocationsList();

    String getTimeZone();

    String getOldTimeZone();

    void setOldTimeZone(String timezone);

    /**
     * The Token is stored and returned as one object; IClaimITApi.setPassword produces one wrapped
     * in Response<Token>.
     */
    Token getToken();

    void saveToken(Token token);

    void clearPreferences();

    void saveFingerPrintLogin(boolean isLogin);

    boolean isFingerPrintLoginEnable();

    boolean isSessionTimeOut();

    void setSessionTimeOut(boolean isTimeout);

    boolean isUserFirstTime();

    void setUserFirstTime(boolean isFirstTime);

    User getUser();

    void setUser(User user);

    String getLocation();

    void setLocation(String location);

    void saveTimeout(long timeout);

    long getTimeout();

    void saveCrashLog(String crashLog);

    void removeMaxDate();

    String getMaxDate();

    void storeMaxDate(String maxDate);

    void saveDeviceToken(String deviceToken);

    String getDeviceToken();

    void setNeedToSync(boolean hasUpdates);

    boolean isNeedToSync();

    String getSiteInfo();

    void saveSiteInfo(String info);

    void setEICDocumentMessage(String message);

    String getEICDocumentMessage();

    void setAutoRefresh(boolean needRefresh);

    boolean isAutoRefreshEnable();

    void showRetryError(boolean show);

    /**
     * Stores an itextpdf Rectangle, a PDF geometry type, so implementations must be able to
     * persist and rebuild that library object.
     */
    void setPdfFileRectangleObject(Rectangle rectangleObject);

    Rectangle getPdfFileRectangleObject();

    void setUpdatedPdfFileUrl(String updatedPdfFile);

    String getUpdatedPdfFileUrl();

    String getActiveStageName();

    void saveActiveStageName(String activeStageName);

    /**
     * There is no add method, so recording one more stage log means reading this list, appending
     * to it and saving the whole list again.
     */
    void saveStageLogRequest(List<StageLogRequest> stageLogRequests);

    List<StageLogRequest> getStageLogRequest();

    long getTimeoutOffset();

    void setTimeoutOffset(long offset);

    void setBase64Sign(String base64Sign);

    String getBase64Sign();

    void saveParticipatePin(String pin);

    String getParticipatePin();

    boolean isNextUpdateAPICancelled();

    void cancelNextUpdateAPICall(boolean isCancelled);

    void setFirstStageTask(boolean isCompleted);

    boolean isFirstStageTaskComplete();

    void setHaltOutTime(long haltTimeStamp);

    long getHaltOutTime();

    String getParticipantIDNoFormat();

    boolean isCheckForHotFlashOnFirstSync();

    void setCheckForHotFlashOnFirstSync(boolean isCheckForHotFlash);

    void setDrugAPI(String api);

    String getDrugAPI();

    void setCheckHotFlashLoginDashboard(boolean isCheckHotFlash);

    boolean isCheckHotFlashLoginDashboard();

    void setTrialOnHold(boolean isTrialOnHold);

    boolean isTrialOnHold();

    void setTrialOnHoldMessage(String message);

    String getTrialOnHoldMessage();

    void saveTrialCompletionMessage(String message);

    String getTrialCompletionMessage();

    /**
     * Values come back under the wildcard type, so each one is an Object that callers must cast to
     * the type its setter wrote.
     */
    Map<String, ?> getAll();

    boolean showWithdrawTab();

    boolean showStudyContentTab();

    void saveLanguage(String lang);

    String getPLanguage();

    void setWithdrawTabVisibility(boolean canVisible);

    void setStudyContentVisibility(boolean canVisible);

    boolean isAllStageCompleted();

    void setStageCompleted(boolean stageCompleted);

    /**
     * Null is an accepted argument here; removeCurrentTaskModel is the separate call for deleting
     * the stored task.
     */
    void storeCurrentTask(@Nullable CurrentTaskModel currentTaskModel);

    CurrentTaskModel getCurrentTaskModel();

    void removeCurrentTaskModel();

    /**
     * Kept as an int to match the versionID int field that IClaimITApi.onSync sends.
     */
    void setSyncVersion(int versionID);

    int getSyncVersion();

    void setIsDocumentRedirect(boolean isRedirect);

    /**
     * Takes a boxed Boolean while hasActiveTask returns a primitive, so an implementation handed
     * null must pick a primitive value itself.
     */
    void setHasActiveTask(Boolean hasActiveTask);

    boolean hasActiveTask();

    void closeCurrentSession(boolean closeSession);

    void setVariableData(String variable);

    String getVariableData();

    void setNeedToCallUpdateAPI(boolean needToCall);

    boolean isNeedToCallUpdateAPI();

    void saveForceUpdate(boolean needForceUpdate);

    boolean isNeedToForceUpdate();

    void setUnreadChatCount(int count);

    void setUnreadTaskUnreadCount(int count);

    void setUnreadITHelpDeskCount(int count);

    void setApproveStatus(boolean isStatus);

    void setConsentGiven(boolean isGiven);

    int getUnreadChatCount();

    int getUnreadTaskUnreadCount();

    int getUnreadITHelpDeskCount();

    /**
     * Returns the trial ID as an int, unlike getTrialId, which returns the String saved by
     * saveTrialId; the two names differ only in letter case.
     */
    int getTrialID();

    void setFirstTimeOnDashboard(boolean isFirstTime);

    boolean isFirstTimeOnDashboard();

    /**
     * The task section list is saved and read back as one List<TaskTable>, replacing any earlier
     * list on save.
     */
    List<TaskTable> getTaskSectionStaticList();

    void saveTaskSectionStaticList(List<TaskTable> taskTables);

    void setAllowOfflineLogin(boolean isAllowOffline);

}
