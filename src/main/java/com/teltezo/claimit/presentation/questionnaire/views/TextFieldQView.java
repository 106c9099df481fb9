/*
 * Single-line text answer view, optionally in email mode, that reports its trimmed text on every
 * change and signals completion on Enter or Next. addListener prefills it from a dynamic tag or
 * the saved result, moves the cursor to the end and sets the hint.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class TextFieldQView extends AppCompatEditText implements QuestionListener {

    private ResultListener mResultListener;
    private Question mQuestion;
    /**
     * Set only by the two-argument constructor, before init runs, so init can choose the email
     * input type. The other constructors leave it false.
     */
    private boolean isEmail;

    public TextFieldQView(Context context) {
        super(context);
        init();
    }


    public TextFieldQView(Context context, boolean isEmail) {
        super(context);
        this.isEmail = isEmail;
        init();
    }

    public TextFieldQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TextFieldQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private void init() {
        setMaxLines(1);
        if (isEmail) {
            setRawInputType(InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS);
        } else {
            setRawInputType(InputType.TYPE_TEXT_FLAG_CAP_SENTENCES);
        }
        setImeOptions(EditorInfo.IME_ACTION_NEXT);

        // Input is capped at 80 characters; addListener does not change this cap.
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(80)});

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
        // Null until addListener, so no result is reported for earlier text. After that, even the
        // setText calls in addListener report through here.
        if (mQuestion != null) {
            mResultListener.onResult(text.toString().trim());
        }
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mQuestion = question;
        mResultListener = resultListener;
        post(this::requestFocus);

        // Prefills from the tag only when no result was saved, and getResult must be non-null
        // whenever a dynamic tag is set. Otherwise the saved result is shown as is.
        if( mQuestion.getDynamicTag()!= null && mQuestion.getResult().isEmpty()) {
            String dynamicTagValue = Utils.getDynamicTag(mQuestion.getDynamicTag());
            setText(dynamicTagValue);
        } else {
            setText(mQuestion.getResult());
        }

        if (!TextUtils.isEmpty(getText())) {
            // Moves the cursor to the end of the prefilled text.
            Selection.setSelection(getEditableText(), length());
        }

        if (mQuestion.getPlaceholder() != null) {
            setHint(mQuestion.getPlaceholder());
        }

    }

}
