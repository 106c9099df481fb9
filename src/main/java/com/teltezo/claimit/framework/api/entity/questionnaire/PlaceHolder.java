/*
 * Holds a placeholder text bound from the JSON key placeHolder, exposed through getPlaceHolder and
 * setPlaceHolder.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

public class PlaceHolder {

    @SerializedName("placeHolder")
    private String placeHolderText;

    public String getPlaceHolder() {
        return placeHolderText;
    }

    public void setPlaceHolder(String placeHolder) {
        this.placeHolderText = placeHolder;
    }

}
