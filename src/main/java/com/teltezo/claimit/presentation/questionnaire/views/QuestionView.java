/*
 * Builds one questionnaire item as a vertical stack: a question title, an optional tappable
 * definition header, an optional image, and one answer view chosen by the question type. Callers
 * set the task id and tag mode first, then call setType to append the answer view as the fourth
 * child. Next comes setOnResultListener, which renders the title with dynamic-tag placeholders
 * filled in and hands the question and listener to that child. The answer view is always read back
 * at position 3, so the three fixed children added in init must stay first.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.text.Html;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.squareup.picasso.Picasso;

public class QuestionView extends LinearLayout {

    /**
     * Kept so showError can pass it on to a list answer view; nothing else here reads it.
     */
    OnErrorListener onErrorListener;
    ResultListener mResultListener;
    private TextView mQuestionTV;
    private TextView mDefinitionTv;
    private ImageView mKitImgView;
    /**
     * Read by setType for date questions and by placeholder lookup when isIdInDynamicTag is set,
     * so it must be set before either runs.
     */
    private long taskID;
    /**
     * When true, placeholder keys are looked up with "_" plus the task id appended.
     */
    private boolean isIdInDynamicTag;
    /**
     * The raw question key as received. It is restored onto the question before the question
     * reaches the answer view, because the question text is overwritten with the rendered HTML.
     */
    private String questionKey;

    public QuestionView(Context context) {
        super(context);
        init();
    }

    public QuestionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public QuestionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    /**
     * Creates the three fixed children in the order title, definition, image. The definition and
     * image start hidden and are shown only if the question supplies them.
     */
    private void init() {
        setOrientation(VERTICAL);

        mQuestionTV = new TextView(getContext());
        mQuestionTV.setTextSize(18);
        mQuestionTV.setFocusable(true);
        mQuestionTV.setGravity(Gravity.CENTER_HORIZONTAL);
        mQuestionTV.setTextColor(ContextCompat.getColor(getContext(), R.color.color_black));
        mQuestionTV.setFocusableInTouchMode(true);

        mDefinitionTv = new TextView(getContext());
        mDefinitionTv.setTextSize(20);
        mDefinitionTv.setGravity(Gravity.CENTER_HORIZONTAL);
        mDefinitionTv.setTextColor(ContextCompat.getColor(getContext(), R.color.color_pink2));
        mDefinitionTv.setTypeface(null, Typeface.BOLD);
        mDefinitionTv.setVisibility(GONE);

        mKitImgView = new ImageView(getContext());
        mKitImgView.setVisibility(GONE);


        setTitleParams(mQuestionTV);
        setDefinitionParams(mDefinitionTv);
        setTestKitParams(mKitImgView);
        addView(mQuestionTV);
        addView(mDefinitionTv);
        addView(mKitImgView);


        // Default is full width and content height; setType later replaces this with margined
        // params.
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Appends exactly one answer view per call, which becomes child index 3 for
     * setOnResultListener and showError. A type with no case adds nothing, leaving no answer view
     * at that index. Email reuses the text field in email mode, and the date view receives taskID,
     * so setTaskID must come first.
     */
    public void setType(Type type) {
        switch (type) {
            case RATING:
                addView(new RatingQView(getContext()));
                break;
            case DATE:
                addView(new DateQView(getContext(), taskID));
                break;
            case TIME:
                addView(new TimeQView(getContext()));
                break;
            case YES_NO:
                addView(new YesNoQView(getContext()));
                break;
            case TEXT_AREA:
                addView(new TextAreaQView(getContext()));
                break;
            case TEXT_FIELD:
                addView(new TextFieldQView(getContext()));
                break;
            case ADDRESS:
                addView(new AddressQView(getContext()));
                break;
            case EMAIL:
                addView(new TextFieldQView(getContext(), true));
                break;
            case DYNAMIC_TEXT_FIELD:
                addView(new DynamicTextFieldQView(getContext()));
                break;
            case PHONE:
                addView(new PhoneNumberQView(getContext()));
                break;
            case NUMBER:
                addView(new NumberQView(getContext()));
                break;
            case LIST:
                addView(new ListQView(getContext()));
                break;
            case STATEMENT:
                // This start gravity does not last, because setOnResultListener sets the title
                // gravity again.
                mQuestionTV.setGravity(Gravity.START);
                addView(new StatementQView(getContext()));
                break;
            case RANGE:
                addView(new RangeQView(getContext()));
                break;
            case DROP_DOWN:
                addView(new DropDownQView(getContext()));
                break;
            case MEASUREMENT:
                addView(new MeasurementQView(getContext()));
                break;
            case ADHOCPOPUP:
                addView(new PopUpQuestionnaireView(getContext()));
                break;
            case PAIN_SCALE:
                addView(new VerticalSeekBarQView(getContext()));
                break;
        }
        // Replaces the params set in init with 16dp side margins and an 8dp top margin.
        setLayoutParams(getParams());
    }

    public void setTitleParams(View view) {
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(15), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(imageParams);
    }

    public void setDefinitionParams(View view) {
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        // The negative top margin pulls the definition header up into the title's 16dp bottom
        // margin, so it sits close under the question.
        imageParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(-8), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(imageParams);
    }

    public LayoutParams getParams() {
        LayoutParams params = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(Utils.dpToPx(16), Utils.dpToPx(8), Utils.dpToPx(16), 0);
        return params;
    }

    public void setTestKitParams(View view) {
        LayoutParams imageParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        imageParams.setMargins(Utils.dpToPx(8), Utils.dpToPx(-8), Utils.dpToPx(8), Utils.dpToPx(16));
        view.setLayoutParams(imageParams);
    }

    /**
     * Single-pass variant: it resolves only the key that Utils.getDynamicVariableName finds and
     * replaces that one placeholder. It leaves the text unchanged if the key or its tag value is
     * empty. Each "~~"-separated part is localized and bulleted, then joined with "<br>", so
     * "a~~b" gives " • A<br> • B", where A and B are the localized strings.
     */
    private String getTextIfDynamicVariable(String text) {
        if (text.contains("{{")) {
            String key = Utils.getDynamicVariableName(text);
            if (!TextUtils.isEmpty(key)) {
                String value = Utils.getDynamicTag(key);
                if (!TextUtils.isEmpty(value)) {
                    if (value.contains("~~")) {
                        String replacedValue = null;
                        for (String val : value.split("~~")) {
                            if (replacedValue == null) {
                                replacedValue = " \u2022 " + Utils.getStringKeyValue(getContext(), val);
                            } else {
                                replacedValue = replacedValue.concat("<br> \u2022 " + Utils.getStringKeyValue(getContext(), val));
                            }
                        }
                        // If the value is made only of separators, split returns no parts, and the
                        // whole value gets a single bullet instead.
                        if (replacedValue != null) {
                            value = replacedValue;
                        } else {
                            value = " \u2022 " + Utils.getStringKeyValue(getContext(), value);
                        }
                    } else {
                        value = " \u2022 " + Utils.getStringKeyValue(getContext(), value);
                    }
                    text = text.replace("{{" + key + "}}", value);
                }
            }
        }
        return text;
    }

    // Replaces every {{name}} placeholder with its dynamic tag value; "~~"-separated values become a list.
    private String getTextIfDynamicVariable(String text, Question question) {
        // Each pass removes one placeholder, either by substituting its value or by deleting it,
        // until no "{{" remains.
        while (text.contains("{{")) {
            String key = Utils.getDynamicVariableName(text);
            // An empty key ends the loop, so an unparsable "{{" cannot make it spin forever.
            if (TextUtils.isEmpty(key)) break;
            String dynamicVariableKey;

            // Example: key "dose" with task id 42 is looked up as "dose_42", but the text still
            // replaces "{{dose}}".
            if (isIdInDynamicTag) {
                dynamicVariableKey = key + "_" + taskID;
            } else {
                dynamicVariableKey = key;
            }

            DynamicTags dynamicTag;
            // A temporary tag takes precedence over the stored tag with the same key.
            if (Utils.getTempDynamicTag(dynamicVariableKey) != null) {
                dynamicTag = Utils.getTempDynamicTag(dynamicVariableKey);
            } else {
                dynamicTag = Utils.getDynamicTagValue(dynamicVariableKey);
            }

            // A missing or empty tag deletes the placeholder so the loop can move on.
            if (dynamicTag == null || TextUtils.isEmpty(dynamicTag.getValue())) {
                text = text.replace("{{" + key + "}}", "");
                continue;
            }

            String value = dynamicTag.getValue();

            // Optional per-question substitution inside the tag value before formatting.
            if (question.getMakeChangesIn() != null && !question.getMakeChangesIn().isEmpty()) {
                value = replaceValues(dynamicVariableKey, value, question);
            }

            // With normal formatting, "a~~b" becomes "a, b"; otherwise it becomes "• a<br>• b",
            // which Html.fromHtml shows as a bulleted list.
            if (value.contains("~~")) {
                String replacedValue = null;
                for (String val : value.split("~~")) {
                    if (replacedValue == null) {
                        replacedValue = question.isFormatDynamicVariableNormally() ? val : "\u2022 " + val;
                    } else {
                        replacedValue = replacedValue.concat((question.isFormatDynamicVariableNormally() ? ", " : "<br> \u2022 ") + val);
                    }
                }
                if (replacedValue != null) {
                    value = replacedValue;
                } else {
                    // Reached only when the value is just separators, which split turns into no
                    // parts.
                    value = question.isFormatDynamicVariableNormally() ? value : "\u2022 " + value;
                }
            } else {
                value = question.isFormatDynamicVariableNormally() ? value : "\u2022 " + value;
            }

            text = text.replace("{{" + key + "}}", value);
        }
        return text;
    }

    /**
     * Applies only when the question's makeChangesIn variable names the key being resolved,
     * ignoring case. Every occurrence of valueToReplace in the value is then replaced by the value
     * of the replaceWith variable, looked up as a temporary tag first and then as a stored one.
     * Example: value "take X daily", valueToReplace "X" and a replacement tag of "2 pills" give
     * "take 2 pills daily". Without that tag the value is returned unchanged.
     */
    private String replaceValues(String key, String value, Question question) {
        String valToBeChanged = Utils.getDynamicVariableName(question.getMakeChangesIn());
        String valToPutIn = Utils.getDynamicVariableName(question.getReplaceWith());
        if (valToBeChanged.equalsIgnoreCase(key)) {
            DynamicTags dynamicTag;
            if (Utils.getTempDynamicTag(valToPutIn) != null) {
                dynamicTag = Utils.getTempDynamicTag(valToPutIn);
            } else {
                dynamicTag = Utils.getDynamicTagValue(valToPutIn);
            }

            if (dynamicTag == null) return value;

            value = value.replace(question.getValueToReplace(), dynamicTag.getValue());
        }
        return value;
    }

    /**
     * Must be called after setType, because the answer view is fetched at index 3.
     */
    public void setOnResultListener(final Question question, ResultListener resultListener) {
        questionKey = question.getQuestion();
        // Resolves the key to a localized string, then fills in the placeholders.
        String text = Utils.getStringKeyValue(getContext(), question.getQuestion());
        text = getTextIfDynamicVariable(text, question);

        // Div tags become paragraph tags, which Html.fromHtml renders as separate blocks.
        question.setQuestion(text.replaceAll("<div", "<p").replaceAll("div>", "p>"));

        // Gravity precedence: the "customLogic" tag wins, then centered statements, then other
        // statements go left, and every other type is centered.
        if (!TextUtils.isEmpty(question.getDynamicTag()) && question.getDynamicTag().equalsIgnoreCase("customLogic")) {
            mQuestionTV.setGravity(Gravity.LEFT);
        } else if (question.isAlignStatementCenter() && question.getType().equals(Type.STATEMENT)) {
            mQuestionTV.setGravity(Gravity.CENTER);
        } else if (question.getType().equals(Type.STATEMENT)) {
            mQuestionTV.setGravity(Gravity.LEFT);
        } else {
            mQuestionTV.setGravity(Gravity.CENTER);
        }
        mQuestionTV.setText(Html.fromHtml(text.replaceAll("<div", "<p").replaceAll("div>", "p>")));

        if (question.getDetailHeader() != null) {
            mDefinitionTv.setVisibility(VISIBLE);
            mDefinitionTv.setText(question.getDetailHeader());
            if (question.getDetailText() != null) {
                // The dialog needs an Activity, so when detail text is present this view must have
                // been created with an Activity context.
                mDefinitionTv.setOnClickListener(v -> AlertDialogUtils.showSingleButtonAlertDialog((Activity) getContext(), question.getDetailButtonTitle(), question.getDetailHeader(), question.getDetailText(), (dialog, which) -> dialog.dismiss()).show());
            }
        }

        if (question.getImageURL() != null) {
            mKitImgView.setVisibility(VISIBLE);
            // The image URL goes through getStringKeyValue before Picasso loads it asynchronously
            // into the image view.
            Picasso.get()
                    .load(Utils.getStringKeyValue(getContext(), question.getImageURL()))
                    .into(mKitImgView);
        }

        mResultListener = resultListener;
        // Index 3 is the answer view appended by setType, after the title, definition and image.
        final View questionView = getChildAt(3);
        if (questionView instanceof QuestionListener) {
            // The answer view gets the original key rather than the rendered title. If the child
            // is not a QuestionListener, the question keeps the rendered text.
            question.setQuestion(questionKey);
            ((QuestionListener) questionView).addListener(question, mResultListener);
        }
    }

    /**
     * Only a list answer view receives the error listener; for other types it is just stored.
     */
    public void showError(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
        final View questionView = getChildAt(3);
        if (questionView instanceof ListQView) {
            ((ListQView) questionView).setOnErrorListener(onErrorListener);
        }
    }

    public void setTaskID(long taskID) {
        this.taskID = taskID;
    }

    public void setIsIdInDynamicTag(boolean isIdInDynamicTag) {
        this.isIdInDynamicTag = isIdInDynamicTag;
    }
}
