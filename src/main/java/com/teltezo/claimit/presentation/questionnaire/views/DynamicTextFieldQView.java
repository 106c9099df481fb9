/*
 * Builds one single-line EditText per text field that the question asks for, adds them to the
 * inflated layout, and reports their texts joined by "~~" to the ResultListener whenever any of
 * them changes. addListener must run first: it creates the fields, fills them from a saved result,
 * and only then attaches the shared TextWatcher. mEditText ends up pointing at the last field
 * created, while concernedEditTexts keeps all fields in display order, which is also the order of
 * the parts in the result.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ViewDynamicTextfieldBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class DynamicTextFieldQView extends LinearLayout implements QuestionListener {

    /**
     * Separates each field's text in the reported result and in the saved result that is split on
     * restore.
     */
    private final static String SEPARATOR = "~~";
    private ViewDynamicTextfieldBinding binding;
    private Question mQuestion;
    private ResultListener mResultListener;
    /**
     * After setup this holds the last field created, not the one being edited.
     */
    EditText mEditText;
    /**
     * Fields in creation order; the index of each field is the index of its part in the result
     * string.
     */
    List<EditText> concernedEditTexts = new ArrayList<>();

    public DynamicTextFieldQView(Context context) {
        super(context);
        init();
    }

    public DynamicTextFieldQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public DynamicTextFieldQView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * One watcher instance is shared by every field, so each change rebuilds the result from all
     * fields.
     */
    TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {

            if (s != null && !s.toString().equalsIgnoreCase("")) {
                // Only when the changed text's hash matches mEditText's text is the text set
                // again, with this watcher detached so that the set does not call back into it;
                // the cursor is clamped to the new length.
                if (mEditText.getText().hashCode() == s.hashCode()) {
                    String phoneNumber = s.toString();
                    int selection = mEditText.getSelectionStart();
                    mEditText.removeTextChangedListener(this);
                    mEditText.setText(phoneNumber);
                    if (selection >= 0) {
                        mEditText.setSelection(Math.min(selection, mEditText.getText().length()));
                    }
                    mEditText.addTextChangedListener(this);
                }
            }


            // Every part gets a leading separator, for example "a", "", "b" gives "~~a~~~~b", and
            // dropping the first separator leaves "a~~~~b".
            StringBuilder placeHoldersTextFields = new StringBuilder();
            for (EditText editText : concernedEditTexts) {
                placeHoldersTextFields.append(SEPARATOR).append(editText.getText().toString());
            }

            String result = placeHoldersTextFields.toString().substring(SEPARATOR.length());

            // Results are sent only after addListener has stored the question.
            if (mQuestion != null)
                mResultListener.onResult(result);

        }
    };

    private void init() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = ViewDynamicTextfieldBinding.inflate(inflater, this, true);
    }

    /**
     * Creates one field with the given hint, registers it in concernedEditTexts, and adds it to
     * the layout's linearLayout.
     */
    private void setEditText(String placeHolder) {

        mEditText = new EditText(getContext());
        LayoutParams linearParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        mEditText.setLayoutParams(linearParams);
        mEditText.setHint(placeHolder);
        concernedEditTexts.add(mEditText);

        // Each field gets a generated unique id.
        mEditText.setId(EditText.generateViewId());

        //set params
        linearParams.setMargins(10, Utils.dpToPx(16), 10, 10);
        mEditText.setTextSize(14);

        // Only the input type "number", in any case, switches the keyboard to digits; any other
        // value keeps the default text input.
        if (mQuestion.getInputType().equalsIgnoreCase("number")) {
            mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        //params
        mEditText.setMaxLines(1);
        mEditText.setTextColor(getContext().getResources().getColor(R.color.blue_dark_200));
        mEditText.setPadding(
                Utils.dpToPx(16), Utils.dpToPx(16), Utils.dpToPx(16), Utils.dpToPx(16));
        mEditText.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.btn_yes_no));

        binding.linearLayout.addView(mEditText);

    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {

        mQuestion = question;
        mResultListener = resultListener;

        // Assumes the placeholder list has at least getNumberOfTextFields entries, one hint per
        // field in order.
        for (int i = 0; i < mQuestion.getNumberOfTextFields(); i++) {
            setEditText(mQuestion.getPlaceHoldersList().get(i).getPlaceHolder());
        }
        // The limit -1 in the split keeps empty parts, so "a~~~~b" gives "a", "" and "b", one per
        // field; the saved result needs at least as many parts as there are fields.
        if (!TextUtils.isEmpty(mQuestion.getResult())) {
            //edit state
            String existingDataArray[] = mQuestion.getResult().split(SEPARATOR, -1);
            //insert to our textFields
            for (int i = 0; i < concernedEditTexts.size(); i++) {
                concernedEditTexts.get(i).setText(existingDataArray[i]);
            }

        }

        //listen for changes
        for (int j = 0; j < concernedEditTexts.size(); j++) {
            // Watchers are attached only after the saved texts are filled in, so restoring does
            // not report a result.
            concernedEditTexts.get(j).addTextChangedListener(textWatcher);
        }

    }
}
