/*
 * Gson model of an authentication response: access and refresh tokens, an expiration string, and
 * participant, trial, site, help desk, location and chat details. Annotated fields read the JSON
 * key named in @SerializedName, and the rest map by their Java field names, so renaming an
 * unannotated field changes which key fills it. Only some fields, such as trialID, site, language
 * and contact details, have setters.
 */
package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class Token {

    @SerializedName("access_token")
    private String accessToken;
    @SerializedName("refresh_token")
    private String refreshToken;
    @SerializedName("expiration")
    private String expiration;
    @SerializedName("language")
    private String language;
    /**
     * Stays null rather than empty when the response has no "helpDesk" key, so callers must check
     * for null before iterating; the same applies to mLocations.
     */
    @SerializedName("helpDesk")
    private List<HelpDeskModel> mHelpDeskModel = null;
    @SerializedName("site")
    private String site;
    /**
     * The JSON key "timeOut" differs in case from the field name, so Gson fills this field only
     * because of the annotation.
     */
    @SerializedName("timeOut")
    private long timeout;
    @SerializedName("locations")
    private List<Locations> mLocations = null;
    /**
     * These fields have no annotation, so each is matched to a JSON key spelled like the field,
     * and an absent key leaves the Java default of null, 0 or false.
     */
    private String firstName;
    private String lastName;
    private Chat chat;
    private String trialName;
    private int screeningId;
    private String trialID;
    private String participantID;
    private boolean showPendingTaskOption;
    private boolean disableHelpButton;
    private String fatherLastName;
    private String phone;
    private String email;
    private String previousTimezone;
    private String dateOfBirth;
    private boolean hasEicDocuments;
    /**
     * Gson reads this field from the key "isTrialHasAppointments", the field name itself, not the
     * getter's name.
     */
    private boolean isTrialHasAppointments;
    private String drugAPI;

    public String getDrugAPI() {
        return drugAPI;
    }

    public void setDrugAPI(String drugAPI) {
        this.drugAPI = drugAPI;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public boolean isDisableHelpButton() {
        return disableHelpButton;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public String getPreviousTimezone() {
        return previousTimezone;
    }

    public boolean isHasEicDocuments() {
        return hasEicDocuments;
    }

    public boolean isTrialHasAppointments() {
        return isTrialHasAppointments;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it changes this Token.
     */
    public List<Locations> getmLocations() {
        return mLocations;
    }

    public Token() {

    }

    public Chat getChat() {
        return chat;
    }

    public void setChat(Chat chat) {
        this.chat = chat;
    }

    public int getScreeningId() {
        return screeningId;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public String getExpiration() {
        return expiration;
    }

    /**
     * expiration is kept as a raw string, and nothing here parses or checks it.
     */
    public void setExpiration(String expiration) {
        this.expiration = expiration;
    }

    public String getFirstName() {
        return firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public String getFatherLastName() {
        return fatherLastName;
    }

    public String getTrialID() {
        return trialID;
    }

    public void setTrialID(String trialID) {
        this.trialID = trialID;
    }

    public String getTrialName() {
        return trialName;
    }

    public void setTrialName(String trialName) {
        this.trialName = trialName;
    }

    public String getParticipantID() {
        return participantID;
    }

    public void setParticipantID(String participantID) {
        this.participantID = participantID;
    }

    public long getTimeout() {
        return timeout;
    }

    public List<HelpDeskModel> getmHelpDeskModel() {
        return mHelpDeskModel;
    }

    public boolean isShowPendingTaskOption() {
        return showPendingTaskOption;
    }

    public String getSite() {
        return site;
    }

    public void setSite(String site) {
        this.site = site;
    }

}
