/*
 * One selectable answer option read by Gson, with an id, label, score, follow-up question id and
 * free text, plus a selection state the app can toggle.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

public class Choice {

    /**
     * id and label have no setters here, so their values come from Gson.
     */
    private String id;
    private String label;
    private String score;
    private String followUpQId;
    private String otherText;
    /**
     * Both flags start false and stay false when the JSON leaves them out; deselect_other is the
     * snake_case key for deselectOther.
     */
    private boolean selected = false;
    @SerializedName("deselect_other")
    private boolean deselectOther = false;

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public String getOtherText() {
        return otherText;
    }

    public void setOtherText(String otherText) {
        this.otherText = otherText;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public String getFollowUpQId() {
        return followUpQId;
    }

    public void setFollowUpQId(String followUpQId) {
        this.followUpQId = followUpQId;
    }

    public boolean isDeselectOther() {
        return deselectOther;
    }

    public void setDeselectOther(boolean deselectOther) {
        this.deselectOther = deselectOther;
    }
}
