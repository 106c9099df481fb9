/*
 * Lists the question kinds a questionnaire can use. Each @SerializedName value is the exact JSON
 * string Gson reads into or writes out for that constant, such as yes-no for YES_NO or adhoc_popup
 * for ADHOCPOPUP. When reading, Gson turns a string matching none of these values into null.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import com.google.gson.annotations.SerializedName;

public enum Type {
    @SerializedName("date")
    DATE,
    @SerializedName("time")
    TIME,
    @SerializedName("statement")
    STATEMENT,
    @SerializedName("rating")
    RATING,
    @SerializedName("yes-no")
    YES_NO,
    @SerializedName("list")
    LIST,
    @SerializedName("number")
    NUMBER,
    @SerializedName("textarea")
    TEXT_AREA,
    @SerializedName("textfield")
    TEXT_FIELD,
    @SerializedName("address")
    ADDRESS,
    @SerializedName("email")
    EMAIL,
    @SerializedName("phone")
    PHONE,
    @SerializedName("skip")
    SKIP,
    @SerializedName("dynamic_textfield")
    DYNAMIC_TEXT_FIELD,
    @SerializedName("range")
    RANGE,
    @SerializedName("radio")
    RADIO,
    @SerializedName("drop_down")
    DROP_DOWN,
    @SerializedName("measurement")
    MEASUREMENT,
    @SerializedName("pain_scale")
    PAIN_SCALE,
    @SerializedName("adhoc_popup")
    ADHOCPOPUP
}
