package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.teltezo.claimit.databinding.ViewChoiceButtonBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;

/**
 * One answer of a list or yes/no question: its label, with an index letter for list choices, and
 * either a check mark or a check box that follows the selected state.
 */
public class ChoiceButton extends FrameLayout {
    private ViewChoiceButtonBinding binding;
    /**
     * setLetter and setSelected read this mode flag, so a letter or check mark never appears in
     * check-box mode.
     */
    private boolean checkBox;

    public ChoiceButton(Context context) {
        super(context);
        init();
    }

    public ChoiceButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        binding = ViewChoiceButtonBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // The whole button takes the click; the check box only shows the state.
        binding.choiceCheckBox.setClickable(false);
        binding.choiceCheckBox.setFocusable(false);
        hideCheckBox();
    }

    /**
     * Sets the label; a yes/no answer has no index letter.
     */
    public void setText(String text, Type type) {
        binding.labelTV.setText(text);
        binding.checkBoxLabel.setText(text);
        // This only hides the letter; other types leave its visibility as it is.
        if (type == Type.YES_NO) {
            binding.letterTV.setVisibility(GONE);
        }
    }

    /**
     * Sets the index shown before a list answer (a letter, a number or a score).
     */
    public void setLetter(String letter, Type type) {
        binding.letterTV.setText(letter);
        // For yes/no answers and in check-box mode, the letter is hidden whichever of these calls
        // comes last.
        binding.letterTV.setVisibility(type == Type.YES_NO || checkBox ? GONE : VISIBLE);
    }

    public void setSize(Size size) {
        if (size == Size.MATCH_PARENT) {
            ViewGroup.LayoutParams params = getLayoutParams();
            if (params == null) {
                // A button not yet laid out gets new params with wrap-content height.
                params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;
            setLayoutParams(params);
            // The inflated content is widened too, so it fills the wider button.
            binding.getRoot().getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
        }
    }

    /**
     * Shows the answer as a check box with its label (multiple choice).
     */
    public void showCheckBox() {
        checkBox = true;
        binding.choiceCheckBox.setVisibility(VISIBLE);
        binding.checkBoxLabel.setVisibility(VISIBLE);
        binding.labelTV.setVisibility(GONE);
        binding.letterTV.setVisibility(GONE);
        binding.checkmarkIV.setVisibility(GONE);
    }

    /**
     * Shows the answer as a button with its index letter and a check mark when selected.
     */
    public void hideCheckBox() {
        checkBox = false;
        binding.choiceCheckBox.setVisibility(GONE);
        binding.checkBoxLabel.setVisibility(GONE);
        binding.labelTV.setVisibility(VISIBLE);
        binding.letterTV.setVisibility(VISIBLE);
        // INVISIBLE keeps the check mark's space, so labels do not shift when the selection
        // changes.
        binding.checkmarkIV.setVisibility(isSelected() ? VISIBLE : INVISIBLE);
    }

    @Override
    public void setSelected(boolean selected) {
        super.setSelected(selected);
        // Guards calls that arrive before init has inflated the layout.
        if (binding == null) {
            return;
        }
        // The check box follows the state even while hidden, so switching to check-box mode shows
        // the right state.
        binding.choiceCheckBox.setChecked(selected);
        if (!checkBox) {
            binding.checkmarkIV.setVisibility(selected ? VISIBLE : INVISIBLE);
        }
    }

    /**
     * How wide the button is laid out.
     */
    public enum Size {
        MATCH_PARENT
    }
}
