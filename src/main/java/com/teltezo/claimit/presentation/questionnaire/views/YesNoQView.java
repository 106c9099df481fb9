/*
 * Offers a Yes and a No ChoiceButton stacked vertically, and reports the yes or no text from
 * Utils.getStringKeyValue through the ResultListener given to addListener. addListener preselects
 * a button from a dynamic tag or from a saved answer. A click selects one button, clears the
 * other, updates the question's conditions and reports the answer. Clicks rely on addListener
 * having run, since setResponse reads mQuestion and mResultListener.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class YesNoQView extends LinearLayout implements QuestionListener {

    private ResultListener mResultListener;
    private ChoiceButton mBtnNo;
    private ChoiceButton mBtnYes;
    private Question mQuestion;

    public YesNoQView(Context context) {
        super(context);
        init();
    }

    public YesNoQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public YesNoQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void addListener(Question question, ResultListener listener) {
        this.mQuestion = question;
        this.mResultListener = listener;

        // A dynamic tag only applies when no answer is saved, and its value is reported even when
        // it matches neither button.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            String value = Utils.getDynamicTag(mQuestion.getDynamicTag());
            // Yes is matched case-sensitively, while No is matched ignoring case. A value matching
            // neither leaves both buttons as they were.
            if (getSelected(value)) {
                mBtnYes.setSelected(true);
                mBtnNo.setSelected(false);
            } else {
                if (value.equalsIgnoreCase(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.no)))) {
                    mBtnNo.setSelected(true);
                    mBtnYes.setSelected(false);
                }
            }
            mResultListener.onResult(value);
        } else if (!TextUtils.isEmpty(mQuestion.getResult())) {
            if (getSelected(mQuestion.getResult())) {
                mBtnYes.setSelected(true);
                mBtnNo.setSelected(false);
            } else {
                mBtnNo.setSelected(true);
                mBtnYes.setSelected(false);
            }
        }
    }

    /**
     * Runs from every constructor, so the buttons exist before addListener sets their selection.
     */
    private void init() {
        setOrientation(LinearLayout.VERTICAL);
        setParams();

        mBtnYes = new ChoiceButton(getContext());
        mBtnNo = new ChoiceButton(getContext());

        mBtnYes.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.yes)), Type.YES_NO);
        mBtnNo.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.no)), Type.YES_NO);

        mBtnYes.setOnClickListener(view -> {
            mBtnYes.setSelected(true);
            mBtnNo.setSelected(false);
            setResponse(true);
        });

        mBtnNo.setOnClickListener(view -> {
            mBtnYes.setSelected(false);
            mBtnNo.setSelected(true);
            setResponse(false);
        });

        addView(mBtnYes);
        addView(mBtnNo);
    }

    private void setParams() {
        setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

    private void setResponse(boolean value) {
        String keyValue = Utils.getStringKeyValue(getContext(), value ? getContext().getString(R.string.yes) : getContext().getString(R.string.no));
        // Each condition is marked selected only when its conditional value equals the chosen text
        // ignoring case, and all others are cleared, so switching the answer updates every
        // condition.
        if (mQuestion.getConditions() != null && !mQuestion.getConditions().isEmpty()) {
            for (Conditions condition : mQuestion.getConditions()) {
                condition.setSelected(condition.getConditionalValue().equalsIgnoreCase(keyValue));
            }
        }
        mResultListener.onResult(keyValue);
    }

    /**
     * Compares exactly and case-sensitively against the yes text.
     */
    private boolean getSelected(String value) {
        return value.equals(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.yes)));
    }
}
