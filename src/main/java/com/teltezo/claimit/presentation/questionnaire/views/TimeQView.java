/*
 * Makes a read-only text field that answers a time question in a questionnaire. A tap opens a
 * time-picker dialog; on OK the chosen hour and minute are checked against the question's rules,
 * written into the field and reported to the result listener. A rejected time clears the field and
 * sends an error message through onError. addListener must run before the first tap, because the
 * dialog and the checks read the stored question.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.teltezo.claimit.R;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Validation;
import com.teltezo.claimit.presentation.common.timepicker.ShowTimePickerDialog;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import org.joda.time.DateTime;

public class TimeQView extends AppCompatEditText implements QuestionListener {

    private Question mQuestion;
    private ResultListener mResultListener;
    ShowTimePickerDialog showTimePickerDialog;

    public TimeQView(Context context) {
        super(context);
        init();
    }

    public TimeQView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TimeQView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        this.mQuestion = question;
        this.mResultListener = resultListener;
        if (mQuestion.getPlaceholder() != null) {
            setHint(this.mQuestion.getPlaceholder());
        } else {
            setHint("HH:mm");
        }

        // A dynamic tag fills an unanswered question at once and reports that value straight away.
        // Otherwise any saved answer is only shown and is not reported again.
        if (this.mQuestion.getDynamicTag() != null && this.mQuestion.getResult().isEmpty()) {
            String tagValue = Utils.getDynamicTag(mQuestion.getDynamicTag());
            setText(tagValue);
            mResultListener.onResult(tagValue);
        } else if (!TextUtils.isEmpty(question.getResult())) {
            setText(question.getResult());
        }
    }

    private void init() {
        // Turning off the cursor and focus keeps the soft keyboard from opening, so the picker is
        // the only way to enter a time.
        setCursorVisible(false);
        setFocusable(false);
        setFocusableInTouchMode(false);
        setOnClickListener(v -> {
            showTimeDialog();
        });
    }

    private void validate() {
        if (mQuestion != null) {
            // Reports whatever the field now holds. After a rejected time that is an empty string,
            // which clears the stored answer.
            mResultListener.onResult(Objects.requireNonNull(getText()).toString());
        }
    }

    private void showTimeDialog() {
        // The view's context must be an AppCompatActivity, or this cast throws.
        final FragmentManager fragmentManager = ((AppCompatActivity) getContext()).getSupportFragmentManager();
        showTimePickerDialog = new ShowTimePickerDialog();
        Bundle bundle = new Bundle();
        bundle.putBoolean("is24Hour", mQuestion.isIs24Hour());
        showTimePickerDialog.setArguments(bundle);
        showTimePickerDialog.show(fragmentManager, showTimePickerDialog.getClass().getCanonicalName());
        showTimePickerDialog.setUpListener(new ShowTimePickerDialog.OnClickListener() {
            @Override
            public void onOkClick(DialogFragment dialog, int hour, int minute) {
                dialog.dismiss();
                getTimeString(hour, minute);
                validate();
            }

            @Override
            public void onCancelClick(DialogFragment dialog) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Builds today's date with the picked hour and minute. The question then chooses one of three
     * rules: any time, an hours window from the first validation, or no time later than now.
     */
    private void getTimeString(int hour, int minute) {
        final Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, hour);
        cal.set(Calendar.MINUTE, minute);

        // Only the last branch uses this value.
        DateTime dateTime1 = new DateTime(cal.getTimeInMillis());

        if (mQuestion.isAllowAllDay()) {
            String time = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH).format(cal.getTime());
            setText(time);
        } else {
            if (mQuestion.getValidationList() != null) {
                SimpleDateFormat format = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH);
                List<Validation> validations = mQuestion.getValidationList();
                if (validations != null && !validations.isEmpty()) {
                    // Only the first validation is read, and only type "hours" is handled. For any
                    // other type the field keeps its earlier text.
                    Validation validation = validations.get(0);
                    if (validation.getType() != null) {
                        if (validation.getType().equalsIgnoreCase("hours")) {
                            // The picked time must lie between now shifted by minTime hours and now
                            Calendar calendar = Calendar.getInstance();
                            calendar.add(Calendar.HOUR, validation.getMinTime());
                            Date startDate = calendar.getTime();
                            try {
                                // Formatting and then parsing keeps only the fields in the
                                // question's pattern. With a pattern such as HH:mm, all three
                                // values fall on the same day, so they compare by time of day
                                // alone.
                                Date maxDate = format.parse(format.format(startDate));
                                Date minDate = format.parse(format.format(System.currentTimeMillis()));
                                Date dateToCheck = format.parse(format.format(cal.getTime()));
                                // A time is accepted only from maxDate (now plus minTime hours) up
                                // to minDate (now). For example, at 14:00 with minTime -3, the
                                // window is 11:00 to 14:00: 10:30 is rejected and 12:15 is
                                // accepted.
                                if (dateToCheck != null && (dateToCheck.before(maxDate) || dateToCheck.after(minDate))) {
                                    setText("");
                                    mResultListener.onError(
                                            Utils.getStringKeyValue(
                                                    getContext(), validation.getValidationAlert()));
                                } else {
                                    setText(format.format(cal.getTime()));
                                }
                            } catch (ParseException e) {
                                // On a parse failure the field is left as it was, so validate
                                // reports the earlier text again.
                                e.printStackTrace();
                            }

                        }
                    }
                }

            } else {
                // With no validation list, the picked time today must not be later than the
                // current moment.
                if (dateTime1.isBeforeNow() || dateTime1.isEqualNow()) {
                    String time = new SimpleDateFormat(mQuestion.getTimeFormatter(), Locale.ENGLISH).format(cal.getTime());
                    setText(time);
                } else {
                    setText("");
                    mResultListener.onError(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.error_choose_proper_time)));
                }
            }
        }

    }
}
