/*
 * Dialog for entering a medication name, dose and number of doses, with its title, labels, button
 * texts and validation messages taken from an AdHocQuestionDetails. The caller sets that data and
 * a listener first, and onViewCreated then fills the texts by label position. On save, the three
 * fields are checked in order. The first empty field shows its validation message in a snackbar;
 * if none is empty, the trimmed values go into a PopupModel that is handed to the listener. Cancel
 * dismisses the dialog.
 */
package com.teltezo.claimit.framework.api.entity.questionnaire;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.DialogAddNewMedicationBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.AdHocQuestionDetails.PopupDetails.LabelsList;
import com.teltezo.claimit.framework.api.entity.stagetask.PopupModel;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.List;
import java.util.Objects;

public class MedicationHistoryDialog extends DialogFragment implements View.OnClickListener {

    private DialogAddNewMedicationBinding binding;
    private Context context;
    private SuccessListener successListener;
    /**
     * Labels by position: 0 name, 1 dose, 2 number of doses, 3 save button, 4 cancel button;
     * indexes 0 to 2 also supply the validation messages.
     */
    List<LabelsList> labelsLists;
    /**
     * One instance per dialog, overwritten and passed to the listener again on every successful
     * save.
     */
    private PopupModel model=new PopupModel();
    private AdHocQuestionDetails adHocQuestionDetails;

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The dialog has no title bar, touches outside it do not close it, and its window wraps
        // its content.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_add_new_medication, container, false);
        binding = DialogAddNewMedicationBinding.bind(view);
        // Kept for the text lookups and the keyboard hiding done later in onClick.
        context = getDialog().getContext();
        binding.btnSave.setOnClickListener(this);
        binding.btnCancel.setOnClickListener(this);
        return view;
    }

    /**
     * Must run before the fragment's view is created, because onViewCreated reads
     * adHocQuestionDetails straight away.
     */
    public void setUpSuccessListener(AdHocQuestionDetails adHocQuestionDetails,SuccessListener listener) {
        this.successListener = listener;
        this.adHocQuestionDetails=adHocQuestionDetails;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Any failure here, such as a null popupDetails or fewer than five labels, is caught and
        // logged. The remaining texts keep their layout values, and labelsLists may stay unset.
        try {
            binding.dialogTitle.setText(Utils.getStringKeyValue(context,adHocQuestionDetails.getPopupDetails().getTitle()));
            labelsLists=adHocQuestionDetails.getPopupDetails().getLabelsList();

            binding.tvMedicationName.setText(Utils.getStringKeyValue(context,labelsLists.get(0).getLabel()));
            binding.tvDose.setText(Utils.getStringKeyValue(context,labelsLists.get(1).getLabel()));
            binding.tvNumberOfDoses.setText(Utils.getStringKeyValue(context,labelsLists.get(2).getLabel()));
            binding.btnSave.setText(Utils.getStringKeyValue(context,labelsLists.get(3).getLabel()));
            binding.btnCancel.setText(Utils.getStringKeyValue(context,labelsLists.get(4).getLabel()));
        }
        catch (Exception e){
            Log.e("medicalDialog", Objects.requireNonNull(e.getMessage()));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the binding so this fragment no longer holds the destroyed view.
        binding=null;
    }

    @Override
    public void onClick(View v) {
        // Only the save and cancel buttons get this listener, so any click that is not save is
        // cancel.
        if (v.equals(binding.btnSave)) {
            // Only the first empty field is reported. For example, a filled name with an empty
            // dose shows the message at index 1.
            if (TextUtils.isEmpty(Objects.requireNonNull(binding.etMedicationName.getText()).toString())) {
                Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(context,labelsLists.get(0).getValidationMessage()), Snackbar.LENGTH_SHORT).show();
            }
            else if (TextUtils.isEmpty(Objects.requireNonNull(binding.etDose.getText()).toString())) {

                Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(context,labelsLists.get(1).getValidationMessage()), Snackbar.LENGTH_SHORT).show();
            }
            else if (TextUtils.isEmpty(Objects.requireNonNull(binding.etNumberOfDoses.getText()).toString())) {
                Utils.showSnackBar(binding.rootCL, Utils.getStringKeyValue(context,labelsLists.get(2).getValidationMessage()), Snackbar.LENGTH_SHORT).show();
            }
            else {
                model.setDose(binding.etDose.getText().toString().trim());
                model.setNumberOfDose(binding.etNumberOfDoses.getText().toString().trim());
                model.setMedicationName(binding.etMedicationName.getText().toString().trim());
                // The save path does not dismiss; the listener receives this fragment and decides
                // whether to close it.
                Utils.hideKeyboard(context,Objects.requireNonNull(getDialog()).getCurrentFocus());
                successListener.onSuccess(this,adHocQuestionDetails,model);
            }
        } else {
            dismiss();
        }
    }

    public interface SuccessListener {
        void onSuccess(DialogFragment dialogFragment, AdHocQuestionDetails adHocQuestionDetails, PopupModel model);
    }
}
