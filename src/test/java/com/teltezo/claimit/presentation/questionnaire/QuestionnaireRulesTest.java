/*
 * Drives the diary questionnaire through its screens using the Diary helper's static methods to
 * answer questions, press Next, read texts and snackbars, finish, and read the stored answers
 * keyed by question number. Before each test, openDiary dismisses the opening screen, rates the
 * first question and moves on, so every test starts at the yes/no question. The tests check the
 * "Question n of m" counter as conditions add and drop questions, the error text shown when Next
 * refuses an answer, and finally the map returned by Diary.answers(). The private helpers all act
 * on the shared diary field, so they only work after openDiary has run.
 */
package com.teltezo.claimit.presentation.questionnaire;

import static com.teltezo.claimit.presentation.questionnaire.Diary.all;
import static com.teltezo.claimit.presentation.questionnaire.Diary.answer;
import static com.teltezo.claimit.presentation.questionnaire.Diary.click;
import static com.teltezo.claimit.presentation.questionnaire.Diary.dialog;
import static com.teltezo.claimit.presentation.questionnaire.Diary.find;
import static com.teltezo.claimit.presentation.questionnaire.Diary.next;
import static com.teltezo.claimit.presentation.questionnaire.Diary.shown;
import static com.teltezo.claimit.presentation.questionnaire.Diary.snackbar;
import static com.teltezo.claimit.presentation.questionnaire.Diary.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import com.hbb20.CountryCodePicker;
import com.teltezo.claimit.R;

import org.joda.time.DateTime;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.Map;

/**
 * The diary's rules: conditions show and drop questions; an answer that is missing or breaks its
 * question's rule shows the error and keeps the question; the accepted answers are what is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class QuestionnaireRulesTest {

    private QuestionnaireActivity diary;

    @Before
    public void openDiary() throws Exception {
        // A fresh activity is opened for each test, so no answers carry over between tests.
        diary = Diary.open();
        diary.findViewById(R.id.btnOK).performClick();
        ((RatingBar) answer(diary)).setRating(3);
        next(diary);
    }

    @Test
    public void conditionalQuestionsComeAndGoWithTheAnswersThatShowThem() throws Exception {
        // Next stays disabled until the required yes/no question has an answer.
        assertFalse("yes/no is required", diary.findViewById(R.id.nextQuestionBTN).isEnabled());
        click(shown(diary), "Yes");
        next(diary);
        // Counter example: Yes gives 9 questions in all, and going back to choose No gives 6, so
        // three questions appear only with Yes.
        assertEquals("Question 3 of 9", text(diary, R.id.questionNumberTV));
        click(shown(diary), "Head");
        diary.findViewById(R.id.previousQuestionBTN).performClick();
        click(shown(diary), "No");
        next(diary);
        assertEquals("Question 3 of 6", text(diary, R.id.questionNumberTV));
        assertEquals("When did you go to bed?", title());
        // A time of now, zero minutes ahead, is accepted; one minute ahead is refused in the pain
        // test.
        pickTime(0);
        next(diary);
        // The second Next passes the question after the bed time without answering it.
        next(diary);
        ((Spinner) answer(diary)).setSelection(1);
        next(diary);
        // The drop-down entry sets the total: entry 1 gives 10 questions, entry 2 gives 12 with
        // the health check questions, and entry 0 gives 6.
        assertEquals("Question 6 of 10", text(diary, R.id.questionNumberTV));
        diary.findViewById(R.id.previousQuestionBTN).performClick();
        ((Spinner) answer(diary)).setSelection(2);
        next(diary);
        assertEquals("Question 6 of 12", text(diary, R.id.questionNumberTV));
        assertEquals("When was your health check?", title());
        diary.findViewById(R.id.previousQuestionBTN).performClick();
        ((Spinner) answer(diary)).setSelection(0);
        next(diary);
        assertEquals("Question 6 of 6", text(diary, R.id.questionNumberTV));
        Diary.finish(diary);
        Map<String, String> answers = Diary.answers();
        assertEquals("No", answers.get("2"));
        // Question 3 was answered with Head while shown, yet it is stored empty once No dropped
        // it.
        assertEquals("a dropped question keeps no answer", "", answers.get("3"));
        assertEquals("", answers.get("8"));
    }

    @Test
    public void painAnswersKeepTheirQuestionUntilValid() throws Exception {
        click(shown(diary), "Yes");
        next(diary);
        click(shown(diary), "Head");
        click(shown(diary), "Back");
        click(shown(diary), "Joints");
        // Head and Back already fill the maximum, so a third choice is refused with a snackbar and
        // stays unselected.
        assertEquals("You have selected the maximum number of options.", snackbar(diary.getWindow().getDecorView()));
        assertFalse(choice("Joints").isSelected());
        click(shown(diary), "Hard to say");
        // Picking Joints after Hard to say must in turn deselect Hard to say.
        assertFalse("deselect_other clears the others", choice("Head").isSelected() || choice("Back").isSelected());
        click(shown(diary), "Joints");
        assertFalse(choice("Hard to say").isSelected());
        next(diary);
        next(diary);

        click(shown(diary), "Add a medicine");
        View medicine = dialog().getWindow().getDecorView();
        // Saving with no fields filled shows the medicine error inside the dialog, not on the
        // activity.
        medicine.findViewById(R.id.btnSave).performClick();
        assertEquals("Please enter the medicine.", snackbar(medicine));
        ((TextView) medicine.findViewById(R.id.etMedicationName)).setText("Ibuprofen");
        ((TextView) medicine.findViewById(R.id.etDose)).setText("400 mg");
        ((TextView) medicine.findViewById(R.id.etNumberOfDoses)).setText("2");
        medicine.findViewById(R.id.btnSave).performClick();
        next(diary);

        // One minute in the future is refused: the snackbar shows and Next is disabled until a
        // valid time is picked.
        pickTime(1);
        assertEquals("Please choose a valid time.", snackbar(diary.getWindow().getDecorView()));
        assertFalse("a later time is no answer", diary.findViewById(R.id.nextQuestionBTN).isEnabled());
        String bedTime = pickTime(0);
        Diary.finish(diary);
        Map<String, String> answers = Diary.answers();
        assertEquals("Joints", answers.get("3"));
        // The medicine list is stored as a JSON array whose field names differ from the view ids,
        // e.g. numberOfDose.
        assertEquals("[{\"medicationName\":\"Ibuprofen\",\"dose\":\"400 mg\",\"numberOfDose\":\"2\"}]", answers.get("7"));
        assertEquals(bedTime, answers.get("4"));
    }

    @Test
    public void contactAnswersKeepTheirQuestionUntilValid() throws Exception {
        toDetails(1);
        ((TextView) answer(diary)).setText("anna.p@");
        assertStaysWith("Please enter a valid email address.");
        ((TextView) answer(diary)).setText("anna.p@example.com");
        next(diary);
        ((TextView) answer(diary)).setText("anna@example.com");
        assertStaysWith("The email addresses do not match.");
        ((TextView) answer(diary)).setText("Anna.P@example.com");
        next(diary);

        CountryCodePicker country = all(answer(diary), CountryCodePicker.class).get(0);
        EditText phone = all(answer(diary), EditText.class).get(0);
        country.setCountryForNameCode("US");
        phone.setText("201555");
        assertFalse("an invalid number is no answer", diary.findViewById(R.id.nextQuestionBTN).isEnabled());
        String number = text(diary, R.id.questionNumberTV);
        // Pressing the keyboard's Next on an invalid number shows the error and leaves the counter
        // where it was.
        phone.onEditorAction(EditorInfo.IME_ACTION_NEXT);
        assertEquals("Please enter a valid phone number.", snackbar(diary.getWindow().getDecorView()));
        assertEquals(number, text(diary, R.id.questionNumberTV));
        phone.setText("");
        // Digits are appended one by one as typing does; the stored answer is formatted as "US +1
        // 201-555-0123".
        for (char digit : "2015550123".toCharArray()) {
            phone.append(String.valueOf(digit));
        }
        next(diary);

        assertFalse("the address is required", diary.findViewById(R.id.nextQuestionBTN).isEnabled());
        ((TextView) answer(diary)).setText("1 Example Street\nExample Town");
        Diary.finish(diary);
        Map<String, String> answers = Diary.answers();
        assertEquals("anna.p@example.com", answers.get("9"));
        assertEquals("Anna.P@example.com", answers.get("10"));
        assertEquals("US +1 201-555-0123", answers.get("11"));
        assertEquals("1 Example Street\nExample Town", answers.get("12"));
    }

    @Test
    public void healthCheckAnswersKeepTheirQuestionUntilValid() throws Exception {
        toDetails(2);
        answer(diary).performClick();
        DatePickerDialog date = (DatePickerDialog) dialog();
        // DatePickerDialog months count from zero, so 10 is November and the stored answer is
        // "2026-11-30".
        date.updateDate(2026, 10, 30);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(diary);

        ((TextView) answer(diary)).setText("12");
        // 12 is below the range 30 to 250, while "72.5000000000" is refused with a different
        // message and 72.5 passes.
        assertStaysWith("Please enter a value from 30 to 250.");
        ((TextView) answer(diary)).setText("72.5000000000");
        assertStaysWith("Please enter your weight in kg.");
        ((TextView) answer(diary)).setText("72.5");
        next(diary);

        List<EditText> pressure = all(answer(diary), EditText.class);
        pressure.get(0).setText("1-20");
        pressure.get(1).setText("80");
        assertStaysWith("Please enter a systolic pressure from 70 to 250.");
        // Going back and forward again must keep each field's rejected input rather than clearing
        // it.
        diary.findViewById(R.id.previousQuestionBTN).performClick();
        next(diary);
        pressure = all(answer(diary), EditText.class);
        assertEquals("shown again, each field keeps its input", "1-20 80", pressure.get(0).getText() + " " + pressure.get(1).getText());
        pressure.get(0).setText("300");
        assertStaysWith("Please enter a systolic pressure from 70 to 250.");
        pressure.get(0).setText("120");
        next(diary);
        // The second Next passes the ruler question untouched; its stored value is "50".
        next(diary);

        List<EditText> pulse = all(answer(diary), EditText.class);
        pulse.get(0).setText("-");
        // A lone "-" counts as no answer, not as a refused number.
        assertStaysWith("An answer is required.");
        pulse.get(0).setText("62");
        pulse.get(1).setText("70");
        next(diary);

        ((TextView) answer(diary)).setText("R2-D2");
        assertStaysWith("Please enter the name in letters.");
        ((TextView) answer(diary)).setText("Dr Jones");
        Diary.finish(diary);
        Map<String, String> answers = Diary.answers();
        assertEquals("2026-11-30", answers.get("13"));
        assertEquals("72.5", answers.get("14"));
        assertEquals("120-80", answers.get("15"));
        assertEquals("the ruler starts at the question's value", "50", answers.get("16"));
        // The two pulse fields are stored joined by "~~".
        assertEquals("62~~70", answers.get("17"));
        assertEquals("Dr Jones", answers.get("18"));
    }

    /** Answers no pain and the bed time, then picks a drop-down entry to update the details. */
    private void toDetails(int entry) {
        click(shown(diary), "No");
        next(diary);
        pickTime(0);
        next(diary);
        next(diary);
        ((Spinner) answer(diary)).setSelection(entry);
        next(diary);
    }

    /** Picks a time the given number of minutes from now in the time question's dialog. */
    private String pickTime(int minutes) {
        answer(diary).performClick();
        View picker = dialog().getWindow().getDecorView();
        // The hour and minute come from the current clock plus the offset, so the result depends
        // on when the test runs.
        DateTime time = DateTime.now().plusMinutes(minutes);
        ((TimePicker) picker.findViewById(R.id.timePicker)).setHour(time.getHourOfDay());
        ((TimePicker) picker.findViewById(R.id.timePicker)).setMinute(time.getMinuteOfHour());
        picker.findViewById(R.id.tvOk).performClick();
        return time.toString("HH:mm");
    }

    /** Next shows the error and the question stays. */
    private void assertStaysWith(String error) {
        assertEquals(error, staysWith());
    }

    /** Presses Next, checks that the question stays and returns the error shown. */
    private String staysWith() {
        // Reading the counter before and after Next proves the question stayed; the snackbar then
        // holds the error.
        String number = text(diary, R.id.questionNumberTV);
        next(diary);
        assertEquals(number, text(diary, R.id.questionNumberTV));
        return snackbar(diary.getWindow().getDecorView());
    }

    private String title() {
        // The first child of the shown question's view holds the question's title text.
        return ((TextView) shown(diary).getChildAt(0)).getText().toString();
    }

    private View choice(String label) {
        // The label's grandparent is the view whose selected state reflects the choice.
        return (View) find(shown(diary), label).getParent().getParent();
    }
}
