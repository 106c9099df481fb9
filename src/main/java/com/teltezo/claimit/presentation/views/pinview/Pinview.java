package com.teltezo.claimit.presentation.views.pinview;

import android.content.Context;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.LinearLayout;

/**
 * PIN entry: a row of one-digit boxes, one for each digit of the participant ID. Typing a digit
 * moves on to the next box, deleting in an empty box goes back to the previous one, and getValue
 * gives the digits typed in order; the listener hears when every box is filled.
 */
public class Pinview extends LinearLayout {
    private static final int PIN_LENGTH = 9;

    private final EditText[] boxes = new EditText[PIN_LENGTH];
    private PinViewEventListener listener;

    public Pinview(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        for (int i = 0; i < PIN_LENGTH; i++) {
            boxes[i] = createBox(i);
            addView(boxes[i], new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        }
    }

    /**
     * The digits typed so far, first box first.
     */
    public String getValue() {
        StringBuilder value = new StringBuilder();
        for (EditText box : boxes) {
            // Empty boxes add nothing, so a gap shortens the result rather than leaving a blank.
            value.append(box.getText());
        }
        return value.toString();
    }

    public void setPinViewEventListener(PinViewEventListener listener) {
        this.listener = listener;
    }

    /**
     * Empties every box and puts the focus back on the first.
     */
    public void clearValue() {
        for (EditText box : boxes) {
            box.setText("");
        }
        // Emptying a box neither moves focus nor notifies the listener, so focus is set here.
        boxes[0].requestFocus();
    }

    private EditText createBox(int index) {
        EditText box = new EditText(getContext());
        box.setGravity(Gravity.CENTER);
        box.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD);
        // One character per box keeps getValue at most PIN_LENGTH characters long.
        box.setFilters(new InputFilter[]{new InputFilter.LengthFilter(1)});
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Filling any box but the last moves to the next one. The listener hears only when
                // the last box is filled and every earlier box still holds its digit.
                if (s.length() == 1 && index + 1 < PIN_LENGTH) {
                    boxes[index + 1].requestFocus();
                } else if (s.length() == 1 && listener != null && getValue().length() == PIN_LENGTH) {
                    // fromUser is always true here.
                    listener.onDataEntered(Pinview.this, true);
                }
            }
        });
        box.setOnKeyListener((v, keyCode, event) -> {
            // Acting only on key down makes one press go back exactly one box.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN
                    && box.getText().length() == 0 && index > 0) {
                // Deleting in an empty box also clears the previous box, not just moves back to
                // it.
                boxes[index - 1].setText("");
                boxes[index - 1].requestFocus();
                return true;
            }
            return false;
        });
        return box;
    }

    /**
     * Told when the last box is filled.
     */
    public interface PinViewEventListener {
        void onDataEntered(Pinview pinview, boolean fromUser);
    }
}
