/*
 * Declares the backend HTTP endpoints for Retrofit, each as a POST returning an RxJava Observable,
 * with paths relative to whatever base URL the Retrofit instance is built with. Most calls send
 * form-urlencoded fields, three send a serialized body object, and one sends multipart parts.
 * Every method with an accessToken parameter sends it as the access_token form field. Many replies
 * come back as raw String for callers to parse, while others are typed as User, Response<Token> or
 * Response<List<Message>>, so the configured converters must produce both strings and those types.
 */
package com.teltezo.claimit.domain.abstraction;

import com.teltezo.claimit.framework.api.LoginRequest;
import com.teltezo.claimit.framework.api.entity.Message;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.api.entity.request.StageLogRequest;
import com.teltezo.claimit.framework.api.entity.request.Upload;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;

public interface IClaimITApi {

    @FormUrlEncoded
    @POST("auth")
    Observable<User> login(@Field("email") String emailAddress, @Field("password") String password, @Field("device_token") String deviceToken, @Field("type") String type);

    @FormUrlEncoded
    @POST("refreshToken")
    Observable<String> getRefreshToken(@Field("refresh_token") String refreshToken, @Field("date") String date);

    @FormUrlEncoded
    @POST("participantchangePassword")
    Observable<String> onChangePassword(@Field("uuid") String uuid, @Field("old_password") String oldPassword, @Field("new_password") String newPassword, @Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("participantforgotPassword")
    Observable<String> onForgetPassword(@Field("email") String email);

    /**
     * versionID is sent as an int form field and currentTime as a string, and the sync reply is
     * handed back unparsed as a String.
     */
    @FormUrlEncoded
    @POST("syncDataV2")
    Observable<String> onSync(@Field("access_token") String accessToken, @Field("versionID") int versionID, @Field("currentTime") String onUpdateTime);

    /**
     * No form encoding here: the LoginRequest object is serialized as the request body by the
     * configured converter, and the reply is wrapped in Response<Token>.
     */
    @POST("setPassword")
    Observable<Response<Token>> setPassword(@Body LoginRequest loginRequest);

    @POST("updateDataV2")
    Observable<String> onUpdateData(@Body Upload upload);

    @FormUrlEncoded
    @POST("clearNotifications")
    Observable<String> clearNotifications(@Field("access_token") String accessToken, @Field("action") String action);

    @FormUrlEncoded
    @POST("eicReject")
    Observable<String> onEicDocumentReject(@Field("task_id") long eicDocumentTaskId, @Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("reAuth")
    Observable<String> onDocumentAuthenticate(@Field("access_token") String accessToken, @Field("password") String password);

    @FormUrlEncoded
    @POST("documentUpdate")
    Observable<String> documentUpdate(@Field("access_token") String accessToken, @Field("subject_document_id") int subject_document_id, @Field("url") String url, @Field("signed_date") String signed_date);

    @FormUrlEncoded
    @POST("getStudyConentTasks")
    Observable<String> getStudyConsentTask(@Field("access_token") String accessToken, @Field("trial_id") String trialID, @Field("subject_id") String participationID);

    @FormUrlEncoded
    @POST("getIcfFile")
    Observable<String> getIcfFile(@Field("access_token") String accessToken, @Field("trial_id") String trial_id, @Field("subject_id") String subID);

    @FormUrlEncoded
    @POST("sendeICMail")
    Observable<String> onDocumentMailSent(@Field("access_token") String accessToken, @Field("email") String email, @Field("file_name") String file_name);

    @FormUrlEncoded
    @POST("logOut")
    Observable<String> logout(@Field("access_token") String accessToken);

    /**
     * Returns Response<User> rather than the bare User that login returns, so callers must unwrap
     * the envelope.
     */
    @FormUrlEncoded
    @POST("verifyParticipantID")
    Observable<Response<User>> verifyParticipantID(@Field("participantID") String participantID, @Field("build_name") String build_name);

    @FormUrlEncoded
    @POST("getEULAContent")
    Observable<String> onEULAContent(@Field("access_token") String accessToken, @Field("participantID") String participantID);

    @POST("storeActivity")
    Observable<String> stageLogUpdate(@Body StageLogRequest stageLogRequest);

    /**
     * Each map entry becomes one multipart part named by its key, with the RequestBody as that
     * part's content, so text and file parts travel in the same map.
     */
    @Multipart
    @POST("updateHelpdeskData")
    Observable<Response<List<Message>>> postHelpDeskMsg(@PartMap HashMap<String, RequestBody> params);

    @FormUrlEncoded
    @POST("getHelpdeskData")
    Observable<Response<List<Message>>> getHelpDeskMsg(@Field("uuid") String uuid, @Field("id") String id, @Field("coordinator_type") String coordinator_type, @Field("access_token") String accessToken);

    @FormUrlEncoded
    @POST("deleteHelpdeskData")
    Observable<Response<List<Message>>> deleteHelpDeskMsg(@Field("access_token") String accessToken, @Field("uuid") String uuid, @Field("coordinator_type") String coordinator_type, @Field("delete_id") String delete_id);

    @FormUrlEncoded
    @POST("getWithDrawnConsentTask")
    Observable<String> getWithDrawnConsentTask(@Field("access_token") String accessToken, @Field("subject_id") String participationID, @Field("trial_id") String trialId);

    /**
     * Sent without an access token, as are login, refresh and participant ID verification.
     */
    @FormUrlEncoded
    @POST("getAppVersion")
    Observable<String> getAppVersion(@Field("device_type") String device_type, @Field("version") int version, @Field("language") String language);

    /**
     * The only endpoint with a path parameter: taskId replaces {task_id}, so 42 gives
     * questionnaires/42/sendQuestionnaireCMail, while the token still travels as a form field.
     */
    @FormUrlEncoded
    @POST("questionnaires/{task_id}/sendQuestionnaireCMail")
    Observable<String> sendQuestionnaireCMail(@Path("task_id") long taskId, @Field("access_token") String accessToken);

}
