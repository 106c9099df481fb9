/*
 * Medication-history question view where the user either ticks a confirmation checkbox or adds
 * medications through a dialog, and the two choices exclude each other. The answer reported to the
 * result listener is "YES" for the checkbox, a JSON array of medication objects for a non-empty
 * list, or an empty string. addListener stores the listener, restores a saved answer and then
 * builds the adapter, which shares the list object that adds and deletes change. checkEmpty runs
 * after each change to show or hide the bottom view and to clear the checkbox once medications
 * exist.
 */
package com.teltezo.claimit.presentation.questionnaire.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ItemMedicationListBinding;
import com.teltezo.claimit.databinding.PopupQuestionnaireViewBinding;
import com.teltezo.claimit.framework.api.entity.questionnaire.AdHocQuestionDetails;
import com.teltezo.claimit.framework.api.entity.questionnaire.MedicationHistoryDialog;
import com.teltezo.claimit.framework.api.entity.questionnaire.Question;
import com.teltezo.claimit.framework.api.entity.stagetask.PopupModel;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PopUpQuestionnaireView extends ConstraintLayout implements QuestionListener {
    private PopupQuestionnaireViewBinding binding;
    private Question mQuestion;
    Context context;
    private ResultListener mResultListener;
    AdHocQuestionDetails adHocQuestionDetails;
    String answer;
    /**
     * The adapter holds this same list object, so changes here show once it is notified;
     * reassigning the field after setViewData would leave the adapter on the old list.
     */
    private List<PopupModel> medicationList = new ArrayList<>();
    private MedicationAdapter adapter;
    MedicationHistoryDialog medicationHistoryDialog;

    public PopUpQuestionnaireView(Context context) {
        super(context);
        initView(context);
    }

    public PopUpQuestionnaireView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public PopUpQuestionnaireView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void addListener(Question question, ResultListener resultListener) {
        mQuestion = question;
        // The listener is stored before the checkbox is restored below, because setChecked fires
        // the change listener, which calls it.
        mResultListener = resultListener;
        binding.btnAddMedication.setOnClickListener(view ->
        {
            showMedicationDialog();
        });
        if (!TextUtils.isEmpty(mQuestion.getResult())) {
            if (mQuestion.getResult().equalsIgnoreCase("YES")) {
                binding.confirmationCheck.setChecked(true);
            } else {
                // Any other stored answer is read as the JSON array that createMedicationAnswer
                // builds.
                Type categoriesType = new TypeToken<List<PopupModel>>() {
                }.getType();
                this.medicationList = new Gson().fromJson(mQuestion.getResult(), categoriesType);
            }
        }
        // This runs after the list is restored, so the new adapter is built on it.
        setViewData();
    }

    private void initView(Context context) {
        this.context = context;
        binding = PopupQuestionnaireViewBinding.inflate((LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE), this, true);
        // Reports "YES" when ticked and an empty string when cleared; the listener fires only on a
        // state change and needs addListener to have run first.
        binding.confirmationCheck.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if ((binding.confirmationCheck).isChecked()) {
                mResultListener.onResult("YES");
            } else {
                mResultListener.onResult("");
            }
        });
    }

    private void setViewData() {
        adHocQuestionDetails = mQuestion.getAdHocQuestionDetails();
        // Each label is resolved through Utils.getStringKeyValue from a key in the question's ad
        // hoc details.
        binding.btnAddMedication.setText(Utils.getStringKeyValue(context,
                adHocQuestionDetails.getButtonTitle()));
        binding.txtOR.setText(Utils.getStringKeyValue(context,
                adHocQuestionDetails.getOrLabelText()));
        binding.confirmationCheck.setText(Utils.getStringKeyValue(context,
                adHocQuestionDetails.getCheckBoxText()));
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new MedicationAdapter(medicationList);
        binding.recyclerView.setAdapter(adapter);
        checkEmpty();
    }

    public void showMedicationDialog() {
        medicationHistoryDialog = new MedicationHistoryDialog();
        medicationHistoryDialog.show(((FragmentActivity) context)
                .getSupportFragmentManager(), medicationHistoryDialog.getClass().getCanonicalName());
        medicationHistoryDialog.setUpSuccessListener(adHocQuestionDetails, (dialog, adHocQuestionDetails,
                popupModel) -> {
            // Adding a medication clears the checkbox first, which reports an empty string; the
            // JSON built below then replaces it as the latest result.
            if (binding.confirmationCheck.isChecked()) {
                binding.confirmationCheck.setChecked(false);
            }
            dialog.dismiss();
            medicationList.add(popupModel);
            adapter.notifyDataSetChanged();
            try {
                answer = createMedicationAnswer(medicationList);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            checkEmpty();
        });
    }

    /**
     * Builds one object per medication with medicationName, dose and numberOfDose, so two
     * medications give a two-element array. Only a non-empty array is reported; an empty list
     * reports nothing and returns an empty string.
     */
    private String createMedicationAnswer(List<PopupModel> medicationList) throws JSONException {
        JSONArray jsonArray=new JSONArray();
        for(PopupModel p:medicationList){
            JSONObject jsonObject=new JSONObject();
            jsonObject.put("medicationName", p.getMedicationName());
            jsonObject.put("dose", p.getDose());
            jsonObject.put("numberOfDose", p.getNumberOfDose());
            jsonArray.put(jsonObject);
        }
        if(jsonArray.length()>0){
            mResultListener.onResult(jsonArray.toString());
            return jsonArray.toString();
        }else
            return "";
    }
    /**
     * A ticked checkbox keeps the bottom view visible. With it cleared, an empty list reports an
     * empty answer and shows the bottom view, while a non-empty list hides it and clears the
     * checkbox, which fires the change listener only if it was still ticked.
     */
    private void checkEmpty() {
        if (binding.confirmationCheck.isChecked()) {
            binding.llBottomView.setVisibility(VISIBLE);
        } else {
            if (medicationList.isEmpty()) {
                mResultListener.onResult("");
                binding.llBottomView.setVisibility(VISIBLE);
            } else {
                binding.llBottomView.setVisibility(GONE);

                binding.confirmationCheck.setChecked(false);
            }
        }
    }
    private void onRemoved(PopupModel model) {
        // Asks for confirmation first; only the positive button deletes the row, and the negative
        // one just closes the dialog.
        AlertDialogUtils.showMultiButtonAlertDialog((Activity) getContext(), Utils.getStringKeyValue(context, ""
                        + context.getString(R.string.yes)),
                Utils.getStringKeyValue(context, "" + context.getString(R.string.no)),
                Utils.getStringKeyValue(context, "" + context.getString(R.string.confirmation)),
                Utils.getStringKeyValue(context, "" + context.getString(R.string.remove_message)), (dialog, which) -> {
                    onDelete(model);
                }, (dialog, which) -> dialog.dismiss()).show();
    }
    private void onDelete(PopupModel model) {
        // The position is looked up by equality in the shared list, so a row's captured model
        // finds its current index even after earlier rows were removed.
        int pos = medicationList.indexOf(model);
        medicationList.remove(pos);
        adapter.notifyItemRemoved(pos);
        try {
            // Removing the last medication makes this report nothing; the empty answer then comes
            // from checkEmpty.
            answer = createMedicationAnswer(medicationList);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // A Handler created here uses the current thread's looper and runs checkEmpty 200 ms
        // later.
        Handler handler = new Handler();
        handler.postDelayed(() -> {
            checkEmpty();
        }, 200);
    }
    /**
     * Lists the view's medications; its list is the same object as the outer field, not a copy.
     */
    class MedicationAdapter extends RecyclerView.Adapter<MedicationAdapter.MyViewHolder> {
        List<PopupModel> medicationList;

        MedicationAdapter(List<PopupModel> mList) {
            medicationList = mList;
        }

        @NonNull
        @Override
        public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new MyViewHolder(ItemMedicationListBinding.inflate(LayoutInflater.from(parent.getContext()),
                    parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull MyViewHolder holder, int position) {
            final PopupModel model = medicationList.get(position);
            holder.medicationListBinding.tvMedicationName.setText(model.getMedicationName());
            holder.medicationListBinding.tvDose.setText(model.getDose());
            // This overwrites the text set above, so the row shows "dose - count".
            holder.medicationListBinding.tvDose.setText(String.format("%s - %s", model.getDose(),
                    model.getNumberOfDose()));
            // The click captures the model, not the position, so the index is resolved only when
            // the removal is confirmed.
            holder.medicationListBinding.ivRemove.setOnClickListener(v -> {
                onRemoved(model);
            });
        }

        @Override
        public int getItemCount() {
            return medicationList.size();
        }

        public class MyViewHolder extends RecyclerView.ViewHolder {
            ItemMedicationListBinding medicationListBinding;

            MyViewHolder(ItemMedicationListBinding binding) {
                super(binding.getRoot());
                this.medicationListBinding = binding;
            }
        }
    }
}
