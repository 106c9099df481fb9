/*
 * Holds one notification entry read from JSON by Gson, which fills the private fields reflectively
 * under their own names. Only scope can be changed afterwards, and absent keys leave the strings
 * null and alertTime 0.
 */
package com.teltezo.claimit.framework.api.entity.stagetask;

public class NotificationModel {
    private String referenceID;
    private String scope;
    private long alertTime;
    private String timeRelativeTo;
    private String alertMessage;
    private String notificationType;
    public String getReferenceID(){
        return referenceID;
    }

    public String getScope() {
        return scope;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public long getAlertTime() {
        return alertTime;
    }

    public String getTimeRelativeTo() {
        return timeRelativeTo;
    }

    public String getAlertMessage() {return alertMessage;}

    public String getNotificationType() {
        return notificationType;
    }

}
