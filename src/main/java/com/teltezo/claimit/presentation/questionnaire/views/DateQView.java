package com.teltezo.claimit.presentation.questionnaire.views;

import android.app.DatePickerDialog;
import android.content.Context;
import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatEditText;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.joda.time.LocalDate;
import org.joda.time.format.DateTimeFormat;

/**
 * Date answer picked from a date dialog and reported as yyyy-MM-dd. The field takes no typing.
 * A dynamic tag of the question's task fills it when no answer is stored yet.
 */
public class DateQView extends AppCompatEditText implements QuestionListener {

    /**
     * One pattern is used for the hint, the parse and the output, so a picked date reopens on
     * itself.
     */
    private static final String DATE_FORMAT = "yyyy-MM-dd";

    private final long taskID;
    private Question mQuestion;
    private ResultListener mResultListener;

    public DateQView(Context context, long taskID) {
        super(context);
        this.taskID = taskID;
        init();
    }

    private void init() {
        setCursorVisible(false);
        // The field never takes focus, so no keyboard opens. A tap only opens the dialog.
        setFocusable(false);
        setFocusableInTouchMode(false);
        setOnClickListener(v -> showDateDialog());
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mQuestion = question;
        mResultListener = resultListener;
        // Without a placeholder, the format itself is the hint.
        setHint(mQuestion.getPlaceholder() != null ? mQuestion.getPlaceholder() : DATE_FORMAT);

        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            // A value from the task's own tag is used first. Only without it does the general
            // dynamic tag apply.
            DynamicTags taskTag = Utils.getSymptoms(taskID, mQuestion.getDynamicTag());
            String value = taskTag != null ? taskTag.getValue() : Utils.getDynamicTag(mQuestion.getDynamicTag());
            if (!TextUtils.isEmpty(value)) {
                setText(value);
                // A prefilled value is reported at once. A stored answer is only shown.
                mResultListener.onResult(value);
            }
        } else if (!TextUtils.isEmpty(mQuestion.getResult())) {
            setText(mQuestion.getResult());
        }
    }

    /**
     * Opens on the date already shown, or on today.
     */
    private void showDateDialog() {
        LocalDate shown = LocalDate.now();
        if (!TextUtils.isEmpty(getText())) {
            try {
                shown = LocalDate.parse(getText().toString(), DateTimeFormat.forPattern(DATE_FORMAT));
            } catch (IllegalArgumentException e) {
                // A value in another format leaves the dialog on today.
            }
        }
        // Month is passed zero-based, so March in the field opens the dialog with 2.
        new DatePickerDialog(getContext(), (view, year, month, dayOfMonth) -> {
            // The dialog counts months from 0.
            String date = new LocalDate(year, month + 1, dayOfMonth).toString(DATE_FORMAT);
            setText(date);
            mResultListener.onResult(date);
        }, shown.getYear(), shown.getMonthOfYear() - 1, shown.getDayOfMonth()).show();
    }
}
