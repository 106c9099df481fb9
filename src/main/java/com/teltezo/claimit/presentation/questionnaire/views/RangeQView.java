/*
 * Answer view for numeric range questions, built on an inflated layout with a ruler picker, a
 * value label, a percentage label and optional end labels. addListener wires the picker to report
 * whole-number results and positions it from the saved result or the question's default. It then
 * fills the end labels, substituting one dynamic-tag placeholder when one is present.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.teltezo.claimit.databinding.RangeQuestionViewBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;
import com.teltezo.claimit.presentation.common.utils.Utils;

public class RangeQView extends LinearLayout implements QuestionListener {
    private RangeQuestionViewBinding binding;
    private ResultListener mResultListener;
    Context mContext;

    public RangeQView(Context context) {
        super(context);
        init(context);
    }

    public RangeQView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public RangeQView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.mContext = context;
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        binding = RangeQuestionViewBinding.inflate(inflater, this, true);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mResultListener = resultListener;

        // Registered before setValue, so any change the picker reports while being positioned also
        // updates the label and the result. Values are truncated to int, so 37.8 reports "37".
        binding.rulerPicker.setOnValueChangedListener(value -> {
            binding.tvRangeValue.setText(String.valueOf((int) value));
            if (mResultListener != null) {
                mResultListener.onResult(String.valueOf((int) value));
            }
        });
        // A saved result wins over the question's current value. It must parse as a float: "37"
        // becomes 37.0, while a non-numeric result throws NumberFormatException.
        if(TextUtils.isEmpty(question.getResult())){
            binding.rulerPicker.setValue(question.getMinValue(), question.getMaxValue(),
                    question.getCurrentValue(), 1.0f, question.getInterval());
        }else{
            binding.rulerPicker.setValue(question.getMinValue(), question.getMaxValue(),
                    Float.parseFloat(question.getResult()), 1.0f, question.getInterval());
        }

        if (question.isHideRulerPercentage()) {
            binding.tvPercentage.setVisibility(GONE);
        } else {
            binding.tvPercentage.setVisibility(VISIBLE);
        }

        // End labels appear only when both details are non-empty; otherwise both are hidden.
        if (!TextUtils.isEmpty(question.getLeftDetail()) && !TextUtils.isEmpty(question.getRightDetail())) {
            binding.tvLeftLabel.setVisibility(VISIBLE);
            binding.tvRightLabel.setVisibility(VISIBLE);
            // Substitution runs only when both resolved details contain "{{"; if either lacks one,
            // both labels show their resolved text as is.
            if (!Utils.getStringKeyValue(getContext(), question.getLeftDetail()).contains("{{") ||
                    !Utils.getStringKeyValue(getContext(), question.getRightDetail()).contains("{{")) {
                binding.tvLeftLabel.setText(Utils.getStringKeyValue(getContext(), question.getLeftDetail()));
                binding.tvRightLabel.setText(Utils.getStringKeyValue(getContext(), question.getRightDetail()));
                return;
            }
            // Only the left detail's key is resolved, and its value replaces that same placeholder
            // in both labels. An empty key leaves the labels visible but with whatever text they
            // already had.
            String key = Utils.getDynamicVariableName(Utils.getStringKeyValue(getContext(), question.getLeftDetail()));
            if (TextUtils.isEmpty(key)) {
                return;
            }
            DynamicTags dynamicTag;
            if (Utils.getTempDynamicTag(key) != null) {
                dynamicTag = Utils.getTempDynamicTag(key);
            } else {
                dynamicTag = Utils.getDynamicTagValue(key);
            }
            // A missing or empty tag deletes the placeholder from both labels.
            if (dynamicTag == null || TextUtils.isEmpty(dynamicTag.getValue())){
                binding.tvLeftLabel.setText(Utils.getStringKeyValue(getContext(), question.getLeftDetail()).replace("{{" + key + "}}", ""));
                binding.tvRightLabel.setText(Utils.getStringKeyValue(getContext(), question.getRightDetail()).replace("{{" + key + "}}", ""));
                return;
            }
            String value = dynamicTag.getValue();
            binding.tvLeftLabel.setText(Utils.getStringKeyValue(getContext(), question.getLeftDetail()).replace("{{" + key + "}}", value));
            binding.tvRightLabel.setText(Utils.getStringKeyValue(getContext(), question.getRightDetail()).replace("{{" + key + "}}", value));
        } else {
            binding.tvLeftLabel.setVisibility(GONE);
            binding.tvRightLabel.setVisibility(GONE);
        }
    }
}
