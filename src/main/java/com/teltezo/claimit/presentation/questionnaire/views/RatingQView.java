/*
 * Five-star rating answer view with whole-star steps that reports every rating change to the
 * result listener as an integer string.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.appcompat.widget.AppCompatRatingBar;

import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class RatingQView extends AppCompatRatingBar implements QuestionListener, RatingBar.OnRatingBarChangeListener {
    private ResultListener mResultListener;

    public RatingQView(Context context) {
        super(context);
        init();
    }

    public RatingQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public RatingQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setNumStars(5);
        setStepSize(1);
        // The view is its own change listener, so reports start as soon as addListener supplies a
        // listener; a saved result is not restored.
        setOnRatingBarChangeListener(this);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, Utils.dpToPx(8), 0, Utils.dpToPx(8));
        // The start margin indents the stars 42dp from the leading edge.
        params.setMarginStart(Utils.dpToPx(42));

        setLayoutParams(params);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mResultListener = resultListener;
    }

    @Override
    public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // fromUser is ignored, so programmatic changes are reported too. With a step of 1, a
        // rating of 3.0 reports "3".
        if (mResultListener != null) {
            mResultListener.onResult(String.valueOf((int) rating));
        }
    }
}
