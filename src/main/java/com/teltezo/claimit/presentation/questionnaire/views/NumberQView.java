/*
 * An EditText for numeric answers that sends every text change to the ResultListener once
 * addListener has set the question. Construction sets plain number input;
 * applyNumberListener(true) switches to phone input with a formatting watcher, and a question
 * allowing decimals widens the input to decimals. addListener fills in the saved result, or a
 * dynamic tag's value when there is none, and moves the cursor to the end.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class NumberQView extends AppCompatEditText implements QuestionListener {

    private Question mQuestion;
    private ResultListener mResultListener;
    /**
     * Read by init; false during construction, so construction always sets number input.
     */
    private boolean phoneListener;

    public NumberQView(Context context) {
        super(context);
        init();
    }

    public NumberQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    public NumberQView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }
    private void init(){
        if (phoneListener) {
            setInputType(InputType.TYPE_CLASS_PHONE);
            addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        } else {
            setInputType(InputType.TYPE_CLASS_NUMBER);
        }
        setImeOptions(EditorInfo.IME_ACTION_NEXT);
        setOnEditorActionListener((v, actionId, event) -> {
            // Fires on an Enter key event when a listener is set, or on the Next action; returning
            // false lets default handling go on.
            if ((event != null && (event.getKeyCode() == KeyEvent.KEYCODE_ENTER)
                    && mResultListener != null) || (actionId == EditorInfo.IME_ACTION_NEXT)) {
                Utils.hideKeyboard(getContext(), this);
                mResultListener.onDone();
            }

            return false;
        });
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {

        mQuestion = question;
        mResultListener = resultListener;

        //allow dots when it needs decimal points
        if(mQuestion.isAllowDecimal()){
            setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        }



        // Focus is requested in a posted call so that it runs after the current work on the UI
        // thread.
        post(this::requestFocus);

        // With no saved result the dynamic tag's value is shown; since the question is already
        // stored, setText reports that value as the result.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            String value = Utils.getDynamicTag(mQuestion.getDynamicTag());
            setText(value);
        } else {

            setText(mQuestion.getResult());
        }

        if(!TextUtils.isEmpty(getText())){
            // Puts the cursor after the last character of the filled-in text.
            Selection.setSelection(getEditableText(), length());
        }


    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start,
                                 final int lengthBefore, final int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);

        // This also runs while the superclass constructor sets the initial text, before any
        // question is stored, so it is guarded by the null check.
        if (mQuestion != null)
            mResultListener.onResult(text.toString());
    }


    /**
     * Runs init again with the new mode; the phone mode also adds a
     * PhoneNumberFormattingTextWatcher.
     */
    public void applyNumberListener(boolean isPhone){
        phoneListener = isPhone;
        init();
    }
}
