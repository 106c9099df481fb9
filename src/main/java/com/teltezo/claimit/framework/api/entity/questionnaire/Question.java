/*
 * Holds one questionnaire question as Gson builds it from JSON, and lets it move between Android
 * components as a Parcelable. Each @SerializedName gives the JSON key for its field, and
 * unannotated fields are matched by their own names. writeToParcel and readIn move a fixed set of
 * string, number, flag and string-list fields in one shared order, and CREATOR rebuilds an
 * instance by calling the no-argument constructor and then readIn. The type, the object lists, the
 * answer dependency, the ad hoc details, the scale values and currentValue are not written to the
 * parcel, so a rebuilt copy has them null or zero. queModelPos sorts questions by their position.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.JsonObject;
import com.google.gson.annotations.SerializedName;

import java.util.Comparator;
import java.util.List;

public class Question implements Parcelable {
    /**
     * Rebuilds a question in two steps. First the implicit no-argument constructor makes a bare
     * instance, and its field initializers run, so result starts as an empty string. Then readIn
     * overwrites every parceled field in the order writeToParcel used.
     */
    public static final Creator<Question> CREATOR = new Creator<Question>() {
        @Override
        public Question createFromParcel(Parcel in) {
            Question p = new Question();
            p.readIn(in);
            return p;
        }

        @Override
        public Question[] newArray(int size) {
            // Returns an array of nulls of the requested size for the Parcelable machinery to
            // fill.
            return new Question[size];
        }
    };
    /**
     * Orders questions ascending by position using the sign of the difference. For example,
     * positions 3 and 1 give 2, so the question at position 1 sorts first. Equal positions give 0
     * and compare as equal.
     */
    public static Comparator<Question> queModelPos = (o1, o2) -> o1.getPosition() - o2.getPosition();
    @SerializedName("hideRulerPercentage")
    private boolean hideRulerPercentage;
    @SerializedName("adHocQuestionDetails")
    private AdHocQuestionDetails adHocQuestionDetails;
    /**
     * Not written to the parcel, so a value set through setCurrentValue comes back as 0 on a copy
     * rebuilt through CREATOR.
     */
    @SerializedName("currentValue")
    private int currentValue;
    @SerializedName("hideFaces")
    private boolean hideFaces;
    /**
     * Kept as a raw Gson tree, so its keys and values are not checked when the question is parsed
     * and are left for callers of getScaleValues to interpret.
     */
    @SerializedName("scaleValues")
    private JsonObject scaleValues;
    @SerializedName("isPositive")
    private boolean isPositive;
    @SerializedName("interval")
    private int interval;
    @SerializedName("minValue")
    private int minValue;
    @SerializedName("maxValue")
    private int maxValue;
    /**
     * {@link Question#type} Is the question type
     * {@link Question#question} Is the question text
     * {@link Question#label} Is the label of the question
     * {@link Question#required} Is required boolean to be needed to fill or not
     * {@link Question#position} Is number under which Content resides
     * {@link Question#choicesTitle} Is the Title generic or separate of multiple option/choice
     * {@link Question#choices} Is List of choices with id, value etc
     * {@link Question#result} Tracker of result input it would be single or multiple selection within comma separated string
     */
    private Type type;
    @SerializedName("question")
    private String question;
    @SerializedName("question_eng")
    private String questionEng;
    private String label;
    private String checkLimit;
    private boolean required;
    private int position;
    private boolean multiple;
    private List<Choice> choices;
    /**
     * Starts empty rather than null whenever the no-argument constructor runs, which is the case
     * for CREATOR.
     */
    private String result = "";
    private String id;
    private boolean isConditional;
    private String conditionalType;
    private String conditionalId;
    private String conditionalValue;
    private String choicesTitle;
    private String choicesTitleScore;
    /**
     * The JSON keys placeHolder and placeHolders are separate: this field takes the single string
     * and placeHoldersList takes the list. Only the single string is parceled.
     */
    @SerializedName("placeHolder")
    private String placeholder;
    @SerializedName("no_of_textfields")
    private int numberOfTextFields;
    @SerializedName("placeHolders")
    private List<PlaceHolder> placeHoldersList;
    @SerializedName("input_type")
    private String inputType;
    /**
     * Unannotated, so Gson reads it from a JSON key spelled exactly formate. It is the only list
     * field that writeToParcel carries.
     */
    private List<String> formate;
    @SerializedName("textfields")
    private List<TextField> textField;
    @SerializedName("is_24_hour")
    private boolean is24Hour;
    @SerializedName("time_formatter")
    private String timeFormatter;
    @SerializedName("answerDependencyValidations")
    private AnswerDependency answerDependency;
    @SerializedName("detail_header")
    private String detailHeader;
    @SerializedName("detail_text")
    private String detailText;
    @SerializedName("detail_button")
    private String detailButtonTitle;
    private List<Conditions> conditions;
    private String dynamicTag;
    private String maxChar;
    @SerializedName("showAtEnd")
    private boolean showAtEnd;
    @SerializedName("imageURL")
    private String imageURL;
    @SerializedName("alignStatementCenter")
    private boolean alignStatementCenter;
    @SerializedName("hideQuestionNumber")
    private boolean hideQuestionNumber;
    @SerializedName("allowDecimal")
    private boolean allowDecimal;
    @SerializedName("allowAllDay")
    private boolean allowAllDay;
    @SerializedName("allowFutureTime")
    private boolean allowFutureTime;
    @SerializedName("stopDynamicTagUpdate")
    private boolean stopDynamicTagUpdate;
    /**
     * Read from the JSON key validations, though the field and its getter use other names.
     */
    @SerializedName("validations")
    private List<Validation> mValidationList;
    private boolean isMultiSelect;
    private int minSelectableDate;
    private int maxSelectableDate;

    @SerializedName("isEditable")
    private boolean isEditable;

    public boolean isFormatDynamicVariableNormally() {
        return formatDynamicVariableNormally;
    }

    @SerializedName("formatDynamicVariableNormally")
    private boolean formatDynamicVariableNormally;
    @SerializedName("makeChangesIn")
    private String makeChangesIn;
    @SerializedName("valueToReplace")
    private String valueToReplace;
    @SerializedName("replaceWith")
    private String replaceWith;

    @SerializedName("leftDetail")
    private String leftDetail;
    @SerializedName("rightDetail")
    private String rightDetail;

    public int getCurrentValue() {
        return currentValue;
    }

    public void setCurrentValue(int value) {
        currentValue = value;
    }

    public boolean isHideFaces() {
        return hideFaces;
    }

    public void setHideFaces(boolean hideFaces) {
        this.hideFaces = hideFaces;
    }

    public JsonObject getScaleValues() {
        return scaleValues;
    }

    public void setScaleValues(JsonObject scaleValues) {
        this.scaleValues = scaleValues;
    }

    public boolean isPositive() {
        return isPositive;
    }

    public void setPositive(boolean positive) {
        isPositive = positive;
    }

    public int getInterval() {
        return interval;
    }

    public void setInterval(int interval) {
        this.interval = interval;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public String getLeftDetail() {
        return leftDetail;
    }

    public void setLeftDetail(String leftDetail) {
        this.leftDetail = leftDetail;
    }

    public String getRightDetail() {
        return rightDetail;
    }

    public void setRightDetail(String rightDetail) {
        this.rightDetail = rightDetail;
    }

    public boolean isHideRulerPercentage() {
        return hideRulerPercentage;
    }

    public void setHideRulerPercentage(boolean hideRulerPercentage) {
        this.hideRulerPercentage = hideRulerPercentage;
    }

    public AdHocQuestionDetails getAdHocQuestionDetails() {
        return adHocQuestionDetails;
    }

    public void setAdHocQuestionDetails(AdHocQuestionDetails adHocQuestionDetails) {
        this.adHocQuestionDetails = adHocQuestionDetails;
    }

    public String getChoicesTitleScore() {
        return choicesTitleScore;
    }

    public void setChoicesTitleScore(String choicesTitleScore) {
        this.choicesTitleScore = choicesTitleScore;
    }

    public boolean isShowAtEnd() {
        return showAtEnd;
    }

    public void setShowAtEnd(boolean showAtEnd) {
        this.showAtEnd = showAtEnd;
    }

    public String getDynamicTag() {
        return dynamicTag;
    }

    public List<TextField> getTextField() {
        return textField;
    }

    public void setTextField(List<TextField> textField) {
        this.textField = textField;
    }

    public boolean isIs24Hour() {
        return is24Hour;
    }

    public String getTimeFormatter() {
        return timeFormatter;
    }

    public AnswerDependency getAnswerDependency() {
        return answerDependency;
    }

    public String getInputType() {
        return inputType;
    }

    public void setInputType(String inputType) {
        this.inputType = inputType;
    }

    public Type getType() {
        return type;
    }

    public List<PlaceHolder> getPlaceHoldersList() {
        return placeHoldersList;
    }

    public List<String> getFormate() {
        return formate;
    }

    public int getNumberOfTextFields() {
        return numberOfTextFields;
    }

    public String getQuestion() {
        return question;
    }

    public void setQuestion(String question) {
        this.question = question;
    }

    public String getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public boolean isRequired() {
        return required;
    }

    public int getPosition() {
        return position;
    }

    public boolean isMultiple() {
        return multiple;
    }

    public List<Choice> getChoices() {
        return choices;
    }

    public String getResult() {
        return result;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public boolean isConditional() {
        return isConditional;
    }

    public String getConditionalType() {
        return conditionalType;
    }

    public String getConditionalId() {
        return conditionalId;
    }

    public String getConditionalValue() {
        return conditionalValue;
    }

    public String getCheckLimit() {
        return checkLimit;
    }

    public List<Conditions> getConditions() {
        return conditions;
    }

    public void setConditions(List<Conditions> conditions) {
        this.conditions = conditions;
    }

    public String getChoicesTitle() {
        return choicesTitle;
    }

    public List<Validation> getValidationList() {
        return mValidationList;
    }

    public String getPlaceholder() {
        return placeholder;
    }

    public String getDetailHeader() {
        return detailHeader;
    }

    public String getDetailText() {
        return detailText;
    }

    public String getDetailButtonTitle() {
        return detailButtonTitle;
    }

    public String getQuestionEng() {
        return questionEng;
    }

    public String getMaxChar() {
        return maxChar;
    }

    public boolean isAllowDecimal() {
        return allowDecimal;
    }

    public void setAllowDecimal(boolean allowDecimal) {
        this.allowDecimal = allowDecimal;
    }

    public boolean isAllowAllDay() {
        return allowAllDay;
    }

    public void setAllowAllDay(boolean allowAllDay) {
        this.allowAllDay = allowAllDay;
    }

    public boolean isAllowFutureTime() {
        return allowFutureTime;
    }

    public void setAllowFutureTime(boolean allowFutureTime) {
        this.allowFutureTime = allowFutureTime;
    }

    public boolean isStopDynamicTagUpdate() {
        return stopDynamicTagUpdate;
    }

    public void setStopDynamicTagUpdate(boolean stopDynamicTagUpdate) {
        this.stopDynamicTagUpdate = stopDynamicTagUpdate;
    }

    @Override
    public String toString() {
        return question + "\nCONDITIONAL_ID: " + conditionalId + "\nCONDITIONAL: " + isConditional + "\nCONDITIONAL TYPE: " + conditionalType + "\nCONDITIONAL VALUE: " + conditionalValue;
    }

    public boolean isAlignStatementCenter() {
        return alignStatementCenter;
    }

    public void setAlignStatementCenter(boolean alignStatementCenter) {
        this.alignStatementCenter = alignStatementCenter;
    }

    public boolean isHideQuestionNumber() {
        return hideQuestionNumber;
    }

    public void setHideQuestionNumber(boolean hideQuestionNumber) {
        this.hideQuestionNumber = hideQuestionNumber;
    }

    public String getImageURL() {
        return imageURL;
    }

    public void setImageURL(String mImageURL) {
        imageURL = mImageURL;
    }

    public boolean isEditable() {
        return isEditable;
    }

    public void setEditable(boolean editable) {
        isEditable = editable;
    }

    public String getMakeChangesIn() {
        return makeChangesIn;
    }

    public void setMakeChangesIn(String makeChangesIn) {
        this.makeChangesIn = makeChangesIn;
    }

    public String getValueToReplace() {
        return valueToReplace;
    }

    public void setValueToReplace(String valueToReplace) {
        this.valueToReplace = valueToReplace;
    }

    public String getReplaceWith() {
        return replaceWith;
    }

    public void setReplaceWith(String replaceWith) {
        this.replaceWith = replaceWith;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.question);
        dest.writeString(this.questionEng);
        dest.writeString(this.label);
        dest.writeString(this.checkLimit);
        // Each boolean goes out as a single byte, 1 for true and 0 for false, because the write
        // uses writeByte.
        dest.writeByte(this.required ? (byte) 1 : (byte) 0);
        dest.writeInt(this.position);
        dest.writeByte(this.multiple ? (byte) 1 : (byte) 0);
        // result is written as it stands. If it has been set to null, it is read back as null, not
        // as the empty-string default.
        dest.writeString(this.result);
        dest.writeString(this.id);
        dest.writeByte(this.isConditional ? (byte) 1 : (byte) 0);
        dest.writeString(this.conditionalType);
        dest.writeString(this.conditionalId);
        dest.writeString(this.conditionalValue);
        dest.writeString(this.choicesTitle);
        dest.writeString(this.choicesTitleScore);
        dest.writeString(this.placeholder);
        dest.writeInt(this.numberOfTextFields);
        dest.writeString(this.inputType);
        // The list is written with its element count, which lets createStringArrayList in readIn
        // rebuild it.
        dest.writeStringList(this.formate);
        dest.writeByte(this.is24Hour ? (byte) 1 : (byte) 0);
        dest.writeString(this.timeFormatter);
        dest.writeString(this.dynamicTag);
        dest.writeString(this.detailHeader);
        dest.writeString(this.detailText);
        dest.writeString(this.detailButtonTitle);
        dest.writeString(this.maxChar);
        dest.writeByte(this.showAtEnd ? (byte) 1 : (byte) 0);
        dest.writeString(this.imageURL);
        dest.writeByte(this.alignStatementCenter ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideQuestionNumber ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowDecimal ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowAllDay ? (byte) 1 : (byte) 0);
        dest.writeByte(this.allowFutureTime ? (byte) 1 : (byte) 0);
        dest.writeByte(this.stopDynamicTagUpdate ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isMultiSelect ? (byte) 1 : (byte) 0);
        dest.writeInt(this.minSelectableDate);
        dest.writeInt(this.maxSelectableDate);
        dest.writeByte(this.isPositive ? (byte) 1 : (byte) 0);
        dest.writeByte(this.hideFaces ? (byte) 1 : (byte) 0);
        dest.writeInt(this.interval);
        dest.writeInt(this.minValue);
        dest.writeInt(this.maxValue);
        dest.writeByte(this.formatDynamicVariableNormally ? (byte) 1 : (byte) 0);
        dest.writeString(this.makeChangesIn);
        dest.writeString(this.valueToReplace);
        dest.writeString(this.replaceWith);
        dest.writeString(this.leftDetail);
        dest.writeString(this.rightDetail);
        dest.writeByte(this.isEditable ? (byte) 1 : (byte) 0);
        // This is the last value written, so any field added later must be written after it and
        // read after the final line of readIn.
        dest.writeByte(this.hideRulerPercentage ? (byte) 1 : (byte) 0);
    }

    /**
     * Restores fields in the same sequence writeToParcel used. The parameter is the parcel being
     * read, even though it is named dest. Strings that were written as null come back as null.
     */
    private void readIn(Parcel dest) {
        this.question = dest.readString();
        this.questionEng = dest.readString();
        this.label = dest.readString();
        this.checkLimit = dest.readString();
        // Any non-zero byte reads as true, which matches the 1 or 0 written for each boolean.
        this.required = dest.readByte() != 0;
        this.position = dest.readInt();
        this.multiple = dest.readByte() != 0;
        this.result = dest.readString();
        this.id = dest.readString();
        this.isConditional = dest.readByte() != 0;
        this.conditionalType = dest.readString();
        this.conditionalId = dest.readString();
        this.conditionalValue = dest.readString();
        this.choicesTitle = dest.readString();
        this.choicesTitleScore = dest.readString();
        this.placeholder = dest.readString();
        this.numberOfTextFields = dest.readInt();
        this.inputType = dest.readString();
        // Returns a new list instance, so the rebuilt question does not share the sender's list
        // object.
        this.formate = dest.createStringArrayList();
        this.is24Hour = dest.readByte() != 0;
        this.timeFormatter = dest.readString();
        this.dynamicTag = dest.readString();
        this.detailHeader = dest.readString();
        this.detailText = dest.readString();
        this.detailButtonTitle = dest.readString();
        this.maxChar = dest.readString();
        this.showAtEnd = dest.readByte() != 0;
        this.imageURL = dest.readString();
        this.alignStatementCenter = dest.readByte() != 0;
        this.hideQuestionNumber = dest.readByte() != 0;
        this.allowDecimal = dest.readByte() != 0;
        this.allowAllDay = dest.readByte() != 0;
        this.allowFutureTime = dest.readByte() != 0;
        this.stopDynamicTagUpdate = dest.readByte() != 0;
        this.isMultiSelect = dest.readByte() != 0;
        this.minSelectableDate = dest.readInt();
        this.maxSelectableDate = dest.readInt();
        this.isPositive = dest.readByte() != 0;
        this.hideFaces = dest.readByte() != 0;
        this.interval = dest.readInt();
        this.minValue = dest.readInt();
        this.maxValue = dest.readInt();
        this.formatDynamicVariableNormally = dest.readByte() != 0;
        this.makeChangesIn = dest.readString();
        this.valueToReplace = dest.readString();
        this.replaceWith = dest.readString();
        this.leftDetail = dest.readString();
        this.rightDetail = dest.readString();
        this.isEditable = dest.readByte() != 0;
        // Must stay the final read to match the final write of hideRulerPercentage in
        // writeToParcel.
        this.hideRulerPercentage = dest.readByte() != 0;
    }
}
