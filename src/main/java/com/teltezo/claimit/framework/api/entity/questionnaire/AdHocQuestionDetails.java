/*
 * Gson-mapped description of an ad hoc popup question: a popup name, checkbox text, button title,
 * an or-label text and nested popup details. PopupDetails holds a title and a list of LabelsList
 * entries, each with a type, a label and a validation message. MedicationHistoryDialog reads the
 * title and the labels by list position to fill its fields, so the entry order in labelsList
 * matters. A Parcel constructor can rebuild the four top-level strings.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import android.os.Parcel;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class AdHocQuestionDetails{

    @SerializedName("popupName")
    private String popupName;

    @SerializedName("checkBoxText")
    private String checkBoxText;

    @SerializedName("buttonTitle")
    private String buttonTitle;

    @SerializedName("orLabelText")
    private String orLabelText;

    @SerializedName("popupDetails")
    private PopupDetails popupDetails;

    /**
     * Reads four strings in the fixed order popupName, checkBoxText, buttonTitle, orLabelText, so
     * whatever wrote the Parcel must use the same order; popupDetails is not read here and stays
     * null.
     */
    protected AdHocQuestionDetails(Parcel in){
        this.popupName=in.readString();
        this.checkBoxText=in.readString();
        this.buttonTitle=in.readString();
        this.orLabelText=in.readString();
    }

    public String getPopupName() {
        return popupName;
    }

    public void setPopupName(String popupName) {
        this.popupName = popupName;
    }

    public String getCheckBoxText() {
        return checkBoxText;
    }

    public void setCheckBoxText(String checkBoxText) {
        this.checkBoxText = checkBoxText;
    }

    public String getButtonTitle() {
        return buttonTitle;
    }

    public void setButtonTitle(String buttonTitle) {
        this.buttonTitle = buttonTitle;
    }

    public String getOrLabelText() {
        return orLabelText;
    }

    public void setOrLabelText(String orLabelText) {
        this.orLabelText = orLabelText;
    }

    public PopupDetails getPopupDetails() {
        return popupDetails;
    }

    public void setPopupDetails(PopupDetails popupDetails) {
        this.popupDetails = popupDetails;
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing AdHocQuestionDetails.
     */
    public class PopupDetails{

        @SerializedName("title")
        private String title;

        /**
         * Consumers index this list by position; MedicationHistoryDialog expects at least five
         * entries.
         */
        @SerializedName("labelsList")
        private List<LabelsList> labelsList;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public List<LabelsList> getLabelsList() {
            return labelsList;
        }

        public void setLabelsList(List<LabelsList> labelsList) {
            this.labelsList = labelsList;
        }

        /**
         * One labelled input: a type, the display label, and the message the dialog shows when
         * that input is left empty.
         */
        public class LabelsList{

            @SerializedName("type")
            private String type;

            @SerializedName("label")
            private String label;

            @SerializedName("validationMessage")
            private String validationMessage;

            public String getType() {
                return type;
            }

            public void setType(String type) {
                this.type = type;
            }

            public String getLabel() {
                return label;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public String getValidationMessage() {
                return validationMessage;
            }

            public void setValidationMessage(String validationMessage) {
                this.validationMessage = validationMessage;
            }
        }
    }
}
