/*
 * Phone-number answer view that places a country picker beside a phone-type text field, with the
 * picker formatting and validating what is typed. The picker's validity callback keeps a flag that
 * both the text watcher and the keyboard action read. Only a valid number is reported, as the name
 * code, the dialing code with plus and the trimmed text, separated by spaces. addListener must run
 * before typing, since both handlers call the result listener it stores, and it restores a saved
 * answer of that same format.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.hbb20.CountryCodePicker;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class PhoneNumberQView extends LinearLayout implements QuestionListener {
  private EditText editText;
  private Question mQuestion;
  private ResultListener mResultListener;
  private CountryCodePicker countryCodePicker;
  /**
   * Last validity reported by the picker's callback; it is false until the picker first reports,
   * so early text counts as invalid.
   */
  private boolean isValidNumberLocal;

  public PhoneNumberQView(Context context) {
    super(context);
    init(context);
  }

  public PhoneNumberQView(Context context, AttributeSet attrs) {
    super(context, attrs);
    init(context);
  }

  public PhoneNumberQView(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init(context);
  }

  private void init(Context context) {
    countryCodePicker = new CountryCodePicker(context);
    editText = new EditText(context);
    addView(countryCodePicker);
    addView(editText);
    editText.setInputType(InputType.TYPE_CLASS_PHONE);
    editText.setImeOptions(EditorInfo.IME_ACTION_NEXT);
    setViewOnPercentOfDeviceWidth(context);
    countryCodePicker.setAutoDetectedCountry(true);
    countryCodePicker.setNumberAutoFormattingEnabled(true);
    // Registering the field lets the picker format and validate its text against the selected
    // country.
    countryCodePicker.registerCarrierNumberEditText(editText);
    //Set phone number intl valid or not to boolean
    countryCodePicker.setPhoneNumberValidityChangeListener(
        isValidNumber -> isValidNumberLocal = isValidNumber);

    editText.addTextChangedListener(new TextWatcher() {
      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {

      }

      @Override
      public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke reports either the full answer or an empty string, so no invalid number
        // is kept as the answer; e.g. IN with +91 and text "98765 43210" gives "IN +91 98765
        // 43210".
        if (isValidNumberLocal) {
          String answerText = countryCodePicker.getSelectedCountryNameCode()
              + " " + countryCodePicker.getSelectedCountryCodeWithPlus() +
          " " + editText.getText().toString().trim();
          mResultListener.onResult(answerText);
        } else {
          mResultListener.onResult("");
        }
      }

      @Override
      public void afterTextChanged(Editable s) {

      }
    });

    editText.setOnEditorActionListener((v, actionId, event) -> {
      Utils.hideKeyboard(getContext(), PhoneNumberQView.this);
      // Enter with a listener attached, or the Next action with a valid number, submits the answer
      // and signals done.
      if ((event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER &&
          mResultListener != null) || (actionId == EditorInfo.IME_ACTION_NEXT
          && isValidNumberLocal)) {
        String answerText = countryCodePicker.getSelectedCountryNameCode()
            + " " + countryCodePicker.getSelectedCountryCodeWithPlus() +
            " " + editText.getText().toString().trim();
        mResultListener.onResult(answerText);
        mResultListener.onDone();
      }
      // This runs after the branch above, so an invalid number ends with "invalid" as the last
      // result, even after an Enter submit.
      if(!isValidNumberLocal){
        mResultListener.onResult("invalid");
        mResultListener.onDone();
      }
      return false;
    });
  }

  /**
   * The minimum width is 70% of the screen width, multiplied before dividing so integer math keeps
   * precision: 1080 px gives 756. The context must be an Activity for the cast.
   */
  private void setViewOnPercentOfDeviceWidth(Context context) {
    DisplayMetrics displaymetrics = new DisplayMetrics();
    ((Activity) getContext()).getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
    int widthOfScreen = displaymetrics.widthPixels;
    editText.setMinWidth((widthOfScreen * 70) / 100);
  }

  @Override public void addListener(Question question, ResultListener resultListener) {
    mQuestion = question;
    mResultListener = resultListener;
    editText.requestFocus();
    // A dynamic tag prefills the field only while no answer is stored; otherwise a stored answer
    // is restored.
    if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
      editText.setText(Utils.getDynamicTag(mQuestion.getDynamicTag()));
    } else if (!TextUtils.isEmpty(mQuestion.getResult())) {
      // Splits off only the name code, so the number may keep its own spaces; a stored result
      // without two spaces is not restored as a number.
      String resultSepByName[] = mQuestion.getResult().split(" ",2);
      if (resultSepByName.length == 2) {
        // Only the name code selects the country; e.g. "IN +91 98765 43210" splits to "IN" and
        // "+91 98765 43210", then to "+91" and "98765 43210", and only that last part goes back
        // into the field.
        countryCodePicker.setCountryForNameCode(resultSepByName[0]);
        String resultStoredSeparated[] = resultSepByName[1].split(" ",2);
        if (resultStoredSeparated.length == 2) {
          editText.setText(resultStoredSeparated[1]);
        }
      }
    }
    //Set Cursor to the end of String
    if (!TextUtils.isEmpty(editText.getText())) {
      Selection.setSelection(editText.getEditableText(), editText.length());
    }
  }
}
