/*
 * Drives the evening diary through one Robolectric test, from its start page to the server's copy.
 * Answers go in through the Diary helpers. The finish step is then checked in the local task row,
 * the stored answers and the dynamic tag, and after that the upload job's dialogs are confirmed
 * and the uploaded task is read back. The order matters: question 2 must be answered Yes before
 * the count can reach 9, and the upload is run only after finish has completed the task.
 */
package com.teltezo.claimit.presentation.questionnaire;

import static com.teltezo.claimit.presentation.questionnaire.Diary.answer;
import static com.teltezo.claimit.presentation.questionnaire.Diary.click;
import static com.teltezo.claimit.presentation.questionnaire.Diary.dialog;
import static com.teltezo.claimit.presentation.questionnaire.Diary.next;
import static com.teltezo.claimit.presentation.questionnaire.Diary.shown;
import static com.teltezo.claimit.presentation.questionnaire.Diary.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.DialogInterface;
import android.widget.CheckBox;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.teltezo.claimit.R;
import com.teltezo.claimit.Screens;
import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

/**
 * The evening diary, a daily_questionnaire task, opened from the dashboard: answered page by page,
 * submitted, uploaded and mailed. The screen is phone-sized so that the dashboard lists the task.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w411dp-h891dp")
public class QuestionnaireTest {

    @Test
    public void participantAnswersTheDiarySubmitsItAndGetsACopyByMail() throws Exception {
        QuestionnaireActivity diary = Diary.open();
        assertEquals("Start", text(diary, R.id.btnOK));
        diary.findViewById(R.id.btnOK).performClick();
        // Start leads to the first of six questions, which is the count before any branch adds
        // pages.
        assertEquals("Question 1 of 6", text(diary, R.id.questionNumberTV));
        assertFalse("a required question starts without Next", diary.findViewById(R.id.nextQuestionBTN).isEnabled());
        ((RatingBar) answer(diary)).setRating(4);
        // The rating of 4 given here is what comes back later as the sleep_score tag.
        next(diary);
        // Answering Yes on question 2 is what grows the questionnaire from 6 to 9 questions.
        click(shown(diary), "Yes");
        next(diary);
        assertEquals("pain adds its three questions", "Question 3 of 9", text(diary, R.id.questionNumberTV));
        // Question 3 takes the choice Back, which is later read back as answer "3".
        click(shown(diary), "Back");
        next(diary);
        // The first child of the page shown holds the question's text.
        assertEquals("How strong was the pain?", ((TextView) shown(diary).getChildAt(0)).getText().toString());
        next(diary);
        ((CheckBox) answer(diary).findViewById(R.id.confirmationCheck)).setChecked(true);
        // Going on and then back checks that the checkbox keeps its state across pages.
        next(diary);
        diary.findViewById(R.id.previousQuestionBTN).performClick();
        assertTrue("back shows the answer given", ((CheckBox) answer(diary).findViewById(R.id.confirmationCheck)).isChecked());
        next(diary);
        // This answer opens a dialog, and its tvOk has to confirm the pick before Next moves on.
        answer(diary).performClick();
        dialog().findViewById(R.id.tvOk).performClick();
        next(diary);
        ((TextView) answer(diary)).setText("Slept badly.");
        // These three Next presses give no input and bring the finish page up.
        next(diary);
        next(diary);
        next(diary);

        // The hold filter's rule for pain gives the finish text.
        assertEquals("Your study coordinator will contact you about your pain.", text(diary, R.id.tvFinishMessage));
        // Finish completes task row 3 and stores the answers keyed by question id.
        diary.findViewById(R.id.finishBTN).performClick();
        assertTrue(DatabaseHelper.getTaskFromTaskTablePrimaryID(3).blockingGet().isCompleted());
        // Keys are question ids as strings, so "2" is the question answered Yes.
        Map<String, String> answers = Diary.answers();
        assertEquals("Yes", answers.get("2"));
        assertEquals("Back", answers.get("3"));
        assertEquals("Slept badly.", answers.get("5"));
        // The rating of 4 from question 1 is stored under this dynamic tag.
        assertEquals("4", Utils.getDynamicTag("sleep_score"));

        // The upload job shows a dialog; its positive button leads to a second dialog, where Yes
        // asks for the mailed copy.
        Diary.runUploadJob();
        ((AlertDialog) dialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        click(dialog().getWindow().getDecorView(), "Yes");
        // The screen closes asynchronously after the upload, so the test polls isFinishing instead
        // of checking once.
        Screens.waitUntil("the diary to close", diary::isFinishing);
        // The toast confirms that the copy was mailed.
        assertEquals("Your answers have been sent to anna.p@example.com.", ShadowToast.getTextOfLatestToast());

        // This is the server's copy of task 3: completed comes as 1, and index 1 of answers holds
        // the Yes given to question 2.
        JSONObject uploaded = Diary.serverTask(3);
        assertEquals(1, uploaded.getInt("completed"));
        assertEquals("Yes", uploaded.getJSONArray("answers").getJSONObject(1).getString("answer"));
        // dynamic_variables arrives as one string, so the entry for the tag, with questionID 1 and
        // value 4, is matched as text.
        assertTrue(uploaded.getString("dynamic_variables").contains("\"dynamicTag\":\"sleep_score\",\"questionID\":1,\"value\":\"4\""));
    }
}
