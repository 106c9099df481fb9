/*
 * Read-only intro content filled by Gson: body, button and description texts, each with its own
 * enabled flag, plus an overall enabled flag, a numeric id and a uid.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

public class Intro {

    private long id;
    private String uid;

    private String body;
    /**
     * No setters exist, so these values come from deserialization; the three snake_case keys map
     * to camelCase flags, which default to false when the keys are absent.
     */
    @SerializedName("body_enabled")
    private boolean bodyEnabled;

    private String button;
    @SerializedName("button_enabled")
    private boolean buttonEnabled;

    private String description;
    @SerializedName("description_enabled")
    private boolean descriptionEnabled;

    private boolean enabled;

    public long getId() {
        return id;
    }

    public String getUid() {
        return uid;
    }

    public String getBody() {
        return body;
    }

    public boolean isBodyEnabled() {
        return bodyEnabled;
    }

    public String getButton() {
        return button;
    }

    public boolean isButtonEnabled() {
        return buttonEnabled;
    }

    public String getDescription() {
        return description;
    }

    public boolean isDescriptionEnabled() {
        return descriptionEnabled;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
