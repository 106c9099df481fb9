/*
 * Drop-down answer for a questionnaire question. addListener rebuilds the row labels and picks the
 * row for the stored answer or the dynamic tag value. It attaches itself as the selection listener
 * only after that. onItemSelected writes the choice and condition flags back into the question and
 * reports the answer. Labels and the question's choices must therefore stay index-aligned, with
 * choice i at row i + 1.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatSpinner;

import com.teltezo.claimit.databinding.ItemDropDownBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Single choice from a drop-down list. Row 0 is the question's placeholder; picking a choice
 * reports its localized label, picking row 0 reports an empty answer. The question's conditions
 * follow the picked label.
 */
public class DropDownQView extends AppCompatSpinner implements QuestionListener, AdapterView.OnItemSelectedListener {

    private Question mQuestion;
    private ResultListener mResultListener;
    /**
     * Row texts shared with the adapter; cleared and refilled on each addListener.
     */
    private final List<String> labels = new ArrayList<>();

    public DropDownQView(Context context) {
        super(context);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mQuestion = question;
        mResultListener = resultListener;

        labels.clear();
        // A missing placeholder still takes row 0 as an empty row, so choice indices keep their
        // shift of one.
        labels.add(mQuestion.getPlaceholder() != null ? mQuestion.getPlaceholder() : "");
        for (Choice choice : mQuestion.getChoices()) {
            labels.add(Utils.getStringKeyValue(getContext(), choice.getLabel()));
        }
        setAdapter(new DropDownAdapter(getContext(), labels));

        String answer = mQuestion.getResult();
        // The dynamic tag applies only when no answer is stored.
        if (mQuestion.getDynamicTag() != null && TextUtils.isEmpty(answer)) {
            answer = Utils.getDynamicTag(mQuestion.getDynamicTag());
        }
        // The selection is reported back through onItemSelected.
        setSelection(Math.max(indexOfLabel(answer), 0), false);
        setOnItemSelectedListener(this);
    }

    private int indexOfLabel(String answer) {
        if (TextUtils.isEmpty(answer)) {
            return -1;
        }
        // Starts at row 1 to skip the placeholder and matches either the shown label or the raw
        // choice key, ignoring case; for choices with keys k1 and k2, an answer equal to k2
        // returns 2.
        for (int i = 1; i < labels.size(); i++) {
            if (labels.get(i).equalsIgnoreCase(answer)
                    || mQuestion.getChoices().get(i - 1).getLabel().equalsIgnoreCase(answer)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Row 0 reports an empty answer; every other row reports its shown, localized label.
        String result = position == 0 ? "" : labels.get(position);
        for (int i = 0; i < mQuestion.getChoices().size(); i++) {
            // Exactly one choice ends up selected, the one at position - 1; row 0 clears them all.
            mQuestion.getChoices().get(i).setSelected(i + 1 == position);
        }
        if (mQuestion.getConditions() != null) {
            for (Conditions conditions : mQuestion.getConditions()) {
                // A condition is on only when the picked label equals its resolved conditional
                // value, ignoring case; an empty answer turns every condition off.
                conditions.setSelected(!result.isEmpty()
                        && result.equalsIgnoreCase(Utils.getStringKeyValue(getContext(), conditions.getConditionalValue())));
            }
        }
        mResultListener.onResult(result);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    /**
     * Draws both the closed spinner and the open list with the drop-down item row.
     */
    private static class DropDownAdapter extends ArrayAdapter<String> {

        DropDownAdapter(Context context, List<String> items) {
            super(context, 0, items);
        }

        @NonNull
        @Override
        public View getView(int position, View convertView, @NonNull ViewGroup parent) {
            // A recycled row is bound again instead of inflated anew.
            ItemDropDownBinding row = convertView == null
                    ? ItemDropDownBinding.inflate(LayoutInflater.from(getContext()), parent, false)
                    : ItemDropDownBinding.bind(convertView);
            row.txtItemName.setText(getItem(position));
            return row.getRoot();
        }

        @Override
        public View getDropDownView(int position, View convertView, @NonNull ViewGroup parent) {
            // The open list uses the same row layout as the closed spinner.
            return getView(position, convertView, parent);
        }
    }
}
