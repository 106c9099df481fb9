/*
 * Multi-line text answer view, three lines tall, that reports its trimmed text on every change and
 * signals completion on Enter or the Next action. addListener prefills it from a dynamic tag or
 * the saved result, sets the hint, and can replace the default character cap.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class TextAreaQView extends AppCompatEditText implements QuestionListener {

    private ResultListener mResultListener;
    private Question mQuestion;

    public TextAreaQView(Context context) {
        super(context);
        init();
    }

    public TextAreaQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextAreaQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setGravity(Gravity.TOP | Gravity.START);
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_CAP_SENTENCES | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setLines(3);

        // Default cap of 280 characters, replaced in addListener when the question gives maxChar.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(280)});

        // Returning false keeps the editor's default handling, so Next still moves focus onward
        // after onDone.
        setOnEditorActionListener((textView, actionId, keyEvent) -> {
            if (((keyEvent != null && keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER) && mResultListener != null) || actionId == EditorInfo.IME_ACTION_NEXT) {
                Utils.hideKeyboard(getContext(), this);
                mResultListener.onDone();
            }
            return false;
        });
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // mQuestion is null until addListener, so text set during construction reports nothing.
        // After that, every edit reports the trimmed text, so " hi " gives "hi".
        if (mQuestion != null) {
            mResultListener.onResult(text.toString().trim());
        }
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mQuestion = question;
        mResultListener = resultListener;
        post(this::requestFocus);

        // The tag prefill applies only when no result was saved, and it needs getResult to be
        // non-null whenever a dynamic tag is set.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            String dynamicTagValue = Utils.getDynamicTag(mQuestion.getDynamicTag());
            setText(dynamicTagValue);
            mResultListener.onResult(dynamicTagValue);
        } else if(!TextUtils.isEmpty(mQuestion.getResult())){
            setText(mQuestion.getResult());
        }

        if (!TextUtils.isEmpty(getText())) {
            // Puts the cursor after the prefilled text.
            Selection.setSelection(getEditableText(), length());
        }

        if (mQuestion.getPlaceholder() != null) {
            setHint(mQuestion.getPlaceholder());
        }

        if (!TextUtils.isEmpty(mQuestion.getMaxChar())) {
            // maxChar must be an integer string such as "500"; the new filter replaces the 280
            // cap.
            setFilters(new InputFilter[]{new InputFilter.LengthFilter(Integer.parseInt(mQuestion.getMaxChar()))});
        }
    }
}
