/*
 * Shows a question's text fields as a two-column grid of labelled inputs and keeps each
 * TextField's user input updated on every keystroke. After each change all inputs are joined with
 * "-" in field order and sent to the ResultListener, and an answer made only of separators is sent
 * as an empty string. addListener restores a saved result into the fields before the adapter is
 * built, so the first bind shows the restored inputs. Pressing done on a keyboard hides it and
 * calls onDone.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.teltezo.claimit.databinding.ItemQuestionMeasurementBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.questionnaire.TextField;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.HashSet;
import java.util.List;
import java.util.Objects;
import java.util.Set;

public class MeasurementQView extends RecyclerView implements QuestionListener {

    private List<TextField> mTextFieldsList;
    private Question mQuestion;
    private ResultListener mResultListener;
    /**
     * Each field's input is added on every change.
     */
    private Set<String> results = new HashSet<>();
    /**
     * Joins the inputs in the result; one character long, which the leading-separator cut depends
     * on.
     */
    private static final String SEPARATOR = "-";

    public MeasurementQView(Context context) {
        super(context);
        init();
    }


    private void init() {
        setOverScrollMode(OVER_SCROLL_NEVER);
    }


    @Override
    public void addListener(Question question, ResultListener resultListener) {

        mQuestion = question;
        mResultListener = resultListener;

        if (!TextUtils.isEmpty(mQuestion.getResult())) {
            // Limit -1 keeps empty parts. Only a result with one part per text field is restored:
            // an input containing "-" gives more parts, and the fields keep the inputs they hold.
            String existingDataArray[] = mQuestion.getResult().split(SEPARATOR, -1);

            if (existingDataArray.length == mQuestion.getTextField().size()) {
                for (int i = 0; i < mQuestion.getTextField().size(); i++) {
                    mQuestion.getTextField().get(i).setUserInput(existingDataArray[i]);
                }
            }

        }

        setAdapterData();

    }

    private void setAdapterData() {

        //set layout
        setLayoutManager(new GridLayoutManager(getContext(), 2));
        //prevent fading animation on item selected
        ((SimpleItemAnimator) Objects.requireNonNull(getItemAnimator())).setSupportsChangeAnimations(false);

        //passing data to the adapter
        mTextFieldsList = mQuestion.getTextField();
        // The adapter and the watchers share this same list, so edits land on the question's
        // TextField objects.
        setAdapter(new MeasurementQAdapter(mTextFieldsList));

    }


    class MeasurementQAdapter extends RecyclerView.Adapter<MeasurementQAdapter.ViewHolder> {

        private final List<TextField> fields;


        MeasurementQAdapter(List<TextField> generalData) {
            fields = generalData;
        }


        @NonNull
        @Override
        public MeasurementQAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ItemQuestionMeasurementBinding itemQuestionMeasurementBinding =
                    ItemQuestionMeasurementBinding.inflate(LayoutInflater.from(parent.getContext()),
                            parent, false);

            // Each holder gets its own watcher, created here and kept for the holder's whole life.
            return new MeasurementQAdapter.ViewHolder(itemQuestionMeasurementBinding, new MyCustomEditTextListener());
        }

        @Override
        public void onBindViewHolder(@NonNull MeasurementQAdapter.ViewHolder holder, final int position) {

            TextField textField = fields.get(position);
            holder.itemQuestionMeasurementBinding.labelTV.setText(textField.getLabel());
            // Only the type "number", in any case, sets digit input.
            if (textField.getType().equalsIgnoreCase("number")) {
                holder.itemQuestionMeasurementBinding.answerTV.setInputType(InputType.TYPE_CLASS_NUMBER);
            }

            // The position is updated before setText because setText fires afterTextChanged, which
            // writes to the field at the stored position; the other order would copy this text
            // into the field the holder showed before.
            holder.myCustomEditTextListener.updatePosition(holder.getAdapterPosition());
            holder.itemQuestionMeasurementBinding.answerTV.setText(textField.getUserInput());

        }

        @Override
        public int getItemCount() {
            return fields.size();
        }

        private class MyCustomEditTextListener implements TextWatcher {
            /**
             * Index in mTextFieldsList of the field this holder shows at the moment.
             */
            private int position;

            void updatePosition(int position) {
                this.position = position;
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // no op
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // no op
            }

            @Override
            public void afterTextChanged(Editable editable) {
                // since this is a live event, it will be called on each keystroke
                mTextFieldsList.get(position).setUserInput(editable.toString());
                setResult();

            }

            /**
             * Rebuilds the answer from every field, not just the edited one.
             */
            private void setResult() {
                StringBuilder textFields = new StringBuilder();
                for (TextField textField : mTextFieldsList) {
                    results.add(textField.getUserInput());
                    textFields.append(SEPARATOR).append(textField.getUserInput());
                }

                // Dropping the first character removes the leading separator, for example "12",
                // "", "30" gives "-12--30" and then "12--30".
                String result = textFields.toString().substring(1);

                // When every field is empty the join holds only separators, which is reported
                // as no answer.
                if(result.replace(SEPARATOR, "").isEmpty()){
                    result = "";
                }

                if (mQuestion != null)
                    mResultListener.onResult(result);

            }

        }

        public class ViewHolder extends RecyclerView.ViewHolder {

            private final ItemQuestionMeasurementBinding itemQuestionMeasurementBinding;
            public MyCustomEditTextListener myCustomEditTextListener;


            ViewHolder(@NonNull ItemQuestionMeasurementBinding itemQuestionMeasurementBinding, MyCustomEditTextListener myCustomEditTextListener) {
                super(itemQuestionMeasurementBinding.getRoot());
                this.itemQuestionMeasurementBinding = itemQuestionMeasurementBinding;
                this.myCustomEditTextListener = myCustomEditTextListener;
                itemQuestionMeasurementBinding.answerTV.addTextChangedListener(myCustomEditTextListener);
                // Done hides the keyboard, tells the listener, and consumes the action.
                itemQuestionMeasurementBinding.answerTV.setOnEditorActionListener((v, actionId, event) -> {
                    if (actionId == EditorInfo.IME_ACTION_DONE) {
                        Utils.hideKeyboard(getContext(), itemQuestionMeasurementBinding.answerTV);
                        mResultListener.onDone();

                        return true;
                    }
                    return false;
                });

            }

        }
    }


}
