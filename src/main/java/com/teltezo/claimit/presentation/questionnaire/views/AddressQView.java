/*
 * Multi-line address field for a questionnaire question. addListener binds the question and the
 * listener, prefills the text from a dynamic tag or a stored answer, and requests focus. From then
 * on, onTextChanged reports every edit, trimmed, to the listener.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

/**
 * Postal address answer typed over several lines. The trimmed text is reported on every change.
 */
public class AddressQView extends AppCompatEditText implements QuestionListener {

    private ResultListener mResultListener;
    private Question mQuestion;

    public AddressQView(Context context) {
        super(context);
        init();
    }

    private void init() {
        setGravity(Gravity.TOP | Gravity.START);
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_POSTAL_ADDRESS
                | InputType.TYPE_TEXT_FLAG_CAP_WORDS | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
        setLines(3);
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Changes made before addListener, such as any during construction, are not reported
        // because no question is bound yet.
        if (mQuestion != null) {
            mResultListener.onResult(text.toString().trim());
        }
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mQuestion = question;
        mResultListener = resultListener;
        // Posted so the focus request runs on the view's message queue instead of within this
        // call.
        post(this::requestFocus);

        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            // mQuestion is already set, so this setText passes through onTextChanged and reports
            // the prefilled value as the answer.
            setText(Utils.getDynamicTag(mQuestion.getDynamicTag()));
        } else if (!TextUtils.isEmpty(mQuestion.getResult())) {
            setText(mQuestion.getResult());
        }

        if (!TextUtils.isEmpty(getText())) {
            // Puts the cursor after the last character so typing continues the prefilled text.
            Selection.setSelection(getEditableText(), length());
        }

        if (mQuestion.getPlaceholder() != null) {
            setHint(mQuestion.getPlaceholder());
        }
    }
}
