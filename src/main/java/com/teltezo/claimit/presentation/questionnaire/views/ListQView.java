/*
 * Shows a question's choices as a RecyclerView of choice buttons and turns taps into a result
 * string of the selected labels joined by "~~", sent to the ResultListener. Selection lives in
 * three places kept together: the selected flag on each Choice, resultsALKeys holding raw labels,
 * and resultsALValues holding the labels' display strings from Utils.getStringKeyValue, which are
 * matched against the question's conditions. addListener stores the question, restores selections
 * from a saved result or a dynamic tag, then builds the adapter. setOnErrorListener must be called
 * before a check limit can be reached, since the limit error goes to that listener.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ItemQuestionChoiceBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Choice;
import com.teltezo.claimit.framework.api.entity.questionnaire.Conditions;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.Type;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.apache.commons.lang3.StringUtils;

public class ListQView extends RecyclerView implements QuestionListener {

    Context mContext;

    private Question mQuestion;
    private ResultListener mResultListener;
    private OnErrorListener onErrorListener;

    /**
     * Index labels for choices shown by letter, used by position.
     */
    private String[] letters = {"A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};

    private boolean isNumber;
    private boolean isCheckBox;
    private boolean isScore;

    /**
     * Display strings of the selected labels; conditions are checked against these.
     */
    private Set<String> resultsALValues = new HashSet<>();
    /**
     * Raw labels of the selected choices; the result string is built from these.
     */
    private Set<String> resultsALKeys = new HashSet<>();

    public ListQView(Context context) {
        super(context);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        setOverScrollMode(OVER_SCROLL_NEVER);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {

        mQuestion = question;
        mResultListener = resultListener;

        // A dynamic tag is used only when there is no saved result; this branch expects getResult
        // to be non-null. With no tag and no result, every choice is unselected so earlier
        // selections do not show.
        if (mQuestion.getDynamicTag() != null && mQuestion.getResult().isEmpty()) {
            setAnswerValue();
        } else if (TextUtils.isEmpty(mQuestion.getResult())) {
            //reset choices whenever the user goes to the question
            for (Choice choice : mQuestion.getChoices()) {
                choice.setSelected(false);
            }
        }

        setAdapterData();
    }

    private void setAdapterData() {
        boolean hasLongString = false;

        //detect longest choice string
        for (Choice choice : mQuestion.getChoices()) {
            // One label longer than five characters switches to a single-column list, for example
            // "Maybe later"; with labels such as "Yes" and "No" the choices sit in a two-column
            // grid.
            if (choice.getLabel().length() > 5) {
                hasLongString = true;
                break;
            }
        }

        //set layout
        if (hasLongString) {
            setLayoutManager(new LinearLayoutManager(getContext()));

        } else {
            setLayoutManager(new GridLayoutManager(getContext(), 2));

        }

        // A non-empty choices title turns on numbering, "checkbox" included, so a checkbox
        // question is numbered too; score labels apply only when numbering is off.
        isNumber = !TextUtils.isEmpty(mQuestion.getChoicesTitle());
        isScore = !TextUtils.isEmpty(mQuestion.getChoicesTitleScore());
        isCheckBox = !TextUtils.isEmpty(mQuestion.getChoicesTitle()) && mQuestion.getChoicesTitle().equalsIgnoreCase("checkbox");

        if (!TextUtils.isEmpty(mQuestion.getResult())) {
            // Without a limit the split drops trailing empty parts; the saved labels refill the
            // key set, their display strings the value set, and the saved result is reported
            // again.
            String[] existingValues = mQuestion.getResult().split("~~");
            resultsALKeys.addAll(Arrays.asList(existingValues));
            for (String existingValue : existingValues) {
                resultsALValues.add(Utils.getStringKeyValue(getContext(), existingValue));
            }
            mResultListener.onResult(mQuestion.getResult());
        }

        //prevent fading animation on item selected
        ((SimpleItemAnimator) Objects.requireNonNull(getItemAnimator())).setSupportsChangeAnimations(false);
        //enable smooth scrolling
        setNestedScrollingEnabled(false);
        // The adapter works on the question's own Choice list, so selected flags set here are the
        // ones the bound rows show.
        setAdapter(new ListQAdapter(mQuestion.getChoices()));
    }

    /**
     * fetch the dynamic tag value, match, and check the choice if equals.
     * Also append the result on every match
     */
    private void setAnswerValue() {
        // A value with "~~" holds several answers; each part is matched on its own.
        String value = Utils.getDynamicTag(mQuestion.getDynamicTag());

        //check if the multi select
        if (value.contains("~~")) {
            String[] existingDataArray = value.split("~~");

            //loop and match
            for (String s : existingDataArray) {
                matchAndSelectAnswer(s);
            }

        } else {
            matchAndSelectAnswer(value);
        }

    }

    /**
     * Only the first choice whose label matches is selected, and each match reports the joined
     * labels gathered so far.
     */
    private void matchAndSelectAnswer(String value) {
        for (Choice choice : mQuestion.getChoices()) {

            // Matching ignores case; the label, not the tag value, is what is stored in the
            // keys.
            if (!choice.getLabel().equalsIgnoreCase(value)) {
                continue;
            }

            //update the result
            choice.setSelected(true);
            resultsALKeys.add(choice.getLabel());
            resultsALValues.add(Utils.getStringKeyValue(getContext(), choice.getLabel()));

            // The key set is a HashSet, so the joined order follows its iteration, not the order
            // of selection.
            String result = StringUtils.join(resultsALKeys, "~~");
            mResultListener.onResult(result);

            break;
        }
    }

    class ListQAdapter extends RecyclerView.Adapter<ListQAdapter.ViewHolder> {

        private List<Choice> items;

        ListQAdapter(List<Choice> items) {
            this.items = items;
        }

        @NonNull
        @Override
        public ListQAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemQuestionChoiceBinding itemQuestionChoiceBinding = ItemQuestionChoiceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new ListQAdapter.ViewHolder(itemQuestionChoiceBinding);
        }

        @Override
        public void onBindViewHolder(@NonNull ListQAdapter.ViewHolder holder, int position) {
            Choice choice = items.get(position);

            // Labels are shown through their display strings while the raw label stays in the
            // result.
            holder.itemQuestionChoiceBinding.choiceTV.setText(Utils.getStringKeyValue(mContext, choice.getLabel()), Type.LIST);
            holder.itemQuestionChoiceBinding.choiceTV.setSelected(choice.isSelected());

            //check how we should display the indexes
            if (isNumber) {
                // Numbering uses the 0-based position, so the first choice shows "0".
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(String.valueOf(position), Type.LIST);
            } else if (isScore) {
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(choice.getScore(), Type.LIST);
            } else {
                holder.itemQuestionChoiceBinding.choiceTV.setLetter(letters[position], Type.LIST);
            }

            // Deselection rules run first, then setResult toggles the tapped choice, so the toggle
            // sees the state those rules left.
            holder.itemQuestionChoiceBinding.choiceTV.setOnClickListener(v -> {

                // process for de-select others after de-select current question
                onChoiceClick(choice);

                setResult(choice, holder);
            });

        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        /**
         * With a single-answer question every choice is unselected and both sets are cleared, so
         * the toggle that follows always selects the tapped choice, even when it was already
         * selected.
         */
        private void onChoiceClick(Choice choice) {
            if (!mQuestion.isMultiple()) {

                clearResults();

                // de-select all other choices
                for (Choice choice1 : items) {
                    choice1.setSelected(false);
                    notifyItemChanged(items.indexOf(choice1));
                }

            }
            //if the choice have deselectOther key in it
            //loop to the items and deselect all
            if (choice.isDeselectOther()) {

                clearResults();

                for (Choice choice1 : items) {
                    choice1.setSelected(false);
                    notifyItemChanged(items.indexOf(choice1));
                }
            } else {

                // In a multiple-answer question, tapping a normal choice unselects the first
                // selected deselect-other choice and clears both result sets.
                if (mQuestion.isMultiple()) {

                    for (Choice choice1 : items) {
                        if (choice1.isDeselectOther() && choice1.isSelected()) {
                            clearResults();
                            choice1.setSelected(false);

                            notifyItemChanged(items.indexOf(choice1));
                            break;
                        }
                    }
                }

            }
        }

        /**
         * Both sets are cleared together.
         */
        private void clearResults() {
            resultsALValues.clear();
            resultsALKeys.clear();
        }

        /**
         * Toggles the choice, updates both sets and the conditions, and reports the labels joined
         * by "~~".
         */
        private void setResult(Choice choice, ViewHolder holder) {

            // if has a limit we should check for it before we reach over it
            if (!choice.isSelected() && !TextUtils.isEmpty(mQuestion.getCheckLimit())) {
                int count = 0;

                for (Choice choice1 : mQuestion.getChoices()) {
                    if (choice1.isSelected()) {
                        count++;
                    }
                }

                if (count >= Integer.parseInt(mQuestion.getCheckLimit())) {
                    onErrorListener.onError(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.check_select_error)));
                    return;
                }
            }

            //update choice (check box, result value, string result)
            choice.setSelected(!choice.isSelected());
            holder.itemQuestionChoiceBinding.choiceTV.setSelected(choice.isSelected());

            if (choice.isSelected()) {

                resultsALKeys.add(choice.getLabel());
                resultsALValues.add(Utils.getStringKeyValue(getContext(), choice.getLabel()));

            } else {

                resultsALKeys.remove(choice.getLabel());
                resultsALValues.remove(Utils.getStringKeyValue(getContext(), choice.getLabel()));
            }

            //check conditions
            if (mQuestion.getConditions() != null) {

                for (Conditions conditions : mQuestion.getConditions()) {
                    // A condition counts as selected when its value's display string is among the
                    // selected display strings.
                    conditions.setSelected(resultsALValues.contains(Utils.getStringKeyValue(getContext(), conditions.getConditionalValue())));

                }
            }

            //join result values
            String result = StringUtils.join(resultsALKeys, "~~");

            mResultListener.onResult(result);
        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            ItemQuestionChoiceBinding itemQuestionChoiceBinding;

            public ViewHolder(@NonNull ItemQuestionChoiceBinding itemQuestionChoiceBinding) {
                super(itemQuestionChoiceBinding.getRoot());
                this.itemQuestionChoiceBinding = itemQuestionChoiceBinding;
                // The checkbox is shown or hidden from isCheckBox as it stands when the holder is
                // created.
                this.itemQuestionChoiceBinding.choiceTV.setSize(ChoiceButton.Size.MATCH_PARENT);

                if (isCheckBox) {
                    this.itemQuestionChoiceBinding.choiceTV.showCheckBox();
                } else {
                    this.itemQuestionChoiceBinding.choiceTV.hideCheckBox();
                }
            }
        }
    }


    /**
     * Receives the error shown when a tap would go past the question's check limit.
     */
    public void setOnErrorListener(OnErrorListener onErrorListener) {
        this.onErrorListener = onErrorListener;
    }
}
