/*
 * Participant profile mapped by Gson. It has a no-argument constructor and setters only for
 * participant id, first and last name, password and hash, so those are the only fields this class
 * lets code change after construction.
 */
package com.teltezo.claimit.framework.api.entity;

import com.google.gson.annotations.SerializedName;

/**
 * Participant returned by verifyParticipantID and kept as JSON in the settings; password and hash
 * are added locally after login.
 */
public class User {

    /**
     * A primitive, so a response without "firstLogin" reads as false.
     */
    @SerializedName("firstLogin")
    private boolean firstLogin;
    @SerializedName("trialId")
    private String trialId;
    @SerializedName("trialName")
    private String trialName;
    @SerializedName("language")
    private String language;
    /**
     * Base URL of the participant's backend, ending with "/".
     */
    @SerializedName("subDomain")
    private String subDomain;
    @SerializedName("participantID")
    private String participantID;
    @SerializedName("firstName")
    private String firstName;
    @SerializedName("lastName")
    private String lastName;
    @SerializedName("email")
    private String email;
    /**
     * Stored under "password", so serializing a User writes the password into the JSON along with
     * the other fields.
     */
    @SerializedName("password")
    private String password;
    /**
     * Has a setter but no getter in this class, so its value appears only in JSON produced from
     * the object.
     */
    @SerializedName("hash")
    private String hash;

    /**
     * Gson can use this constructor; no field initializers are declared, so unset fields stay null
     * or false.
     */
    public User() {
    }

    public boolean isFirstLogin() {
        return firstLogin;
    }

    public String getTrialId() {
        return trialId;
    }

    public String getTrialName() {
        return trialName;
    }

    public String getLanguage() {
        return language;
    }

    public String getSubDomain() {
        return subDomain;
    }

    public String getParticipantID() {
        return participantID;
    }

    public void setParticipantID(String participantID) {
        this.participantID = participantID;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    public String getEmail() {
        return email;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setHash(String hash) {
        this.hash = hash;
    }
}
