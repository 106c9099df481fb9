package com.teltezo.claimit.framework.api.entity.response;

import com.google.gson.JsonElement;

import java.util.LinkedHashMap;

/**
 * One answer of a downloaded task, kept as the server's JSON object so that every key survives
 * when the answers are stored back as text; the getters read the health-complaint keys.
 */
public class Answer extends LinkedHashMap<String, JsonElement> {

    /**
     * Reads "compliant_description" as the server spells it.
     */
    public String getCompliantDescription() {
        return getString("compliant_description");
    }

    public String getSubmittedTestFormOn() {
        return getString("submitted_on");
    }

    public String getLastUpdatedOn() {
        return getString("last_updated");
    }

    public String getIdentifier() {
        return getString("identifier");
    }

    /**
     * Null both when the key is absent and when the server sent JSON null; any other value goes
     * through getAsString.
     */
    private String getString(String key) {
        JsonElement value = get(key);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }
}
