/*
 * Drives the medication list screen. onCreate reads the task title, the trial ID and optional
 * display texts from the task's JSON details, then loads the non-deleted medications into the
 * view. Deletes and completion go through the interactor and update the view only when they
 * succeed. checkIntroScreen shows the intro page when a linked task already holds medications and
 * the list page otherwise. The interactor answers synchronously, so each callback runs before the
 * calling method returns.
 */
package com.teltezo.claimit.presentation.medication.medicationlist;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Medication;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import java.util.List;

import org.joda.time.DateTime;
import org.json.JSONException;
import org.json.JSONObject;

public class MedicationListPresenterImpl implements MedicationListContract.Presenter {

    private final MedicationListContract.View view;
    private final MedicationListContract.Interactor interactor;
    /**
     * Optional texts taken from the task details JSON. A key that is missing leaves its field
     * unchanged (null on the first load, false for disableWHOAPI).
     */
    private String descriptionText,confirmCheckboxText, addButtonTitle, confirmButtonTitle,footerDescription;
    private String checkboxTitle,descriptionTitle;
    private boolean disableWHOAPI;

    public MedicationListPresenterImpl(MedicationListContract.View view, MedicationListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long taskID) {
        view.setUpTitle(interactor.getTaskDetails(taskID).getTaskTitle());
        view.setTrialId(interactor.getTrialID());

        try {
            // If the task details are not valid JSON, setUpMessage is skipped, but the catch falls
            // through, so the list is still loaded.
            JSONObject object=new JSONObject(interactor.getTaskDetails(taskID).getTaskDetails());

            if (object.has("descriptionText"))
                descriptionText = object.optString("descriptionText");
            if (object.has("confirmCheckboxText"))
                confirmCheckboxText = object.optString("confirmCheckboxText");
            if (object.has("addButtonTitle"))
                addButtonTitle = object.optString("addButtonTitle");
            if (object.has("confirmCheckboxTitle"))
                checkboxTitle = object.optString("confirmCheckboxTitle");
            if (object.has("confirmButtonTitle"))
                confirmButtonTitle = object.optString("confirmButtonTitle");
            if (object.has("descriptionTitle"))
                descriptionTitle = object.optString("descriptionTitle");
            if (object.has("footerDescription"))
                footerDescription = object.optString("footerDescription");
            if (object.has("disableWHOAPI"))
                disableWHOAPI = object.optBoolean("disableWHOAPI");
            view.setUpMessage(descriptionTitle,descriptionText,confirmCheckboxText,addButtonTitle,checkboxTitle,confirmButtonTitle,footerDescription,disableWHOAPI);
        }catch (JSONException j){
            j.printStackTrace();
        }
        // Progress is shown before loading and hidden in both callbacks, so it never stays on
        // screen after a result or an error.
        view.showProgress();
        interactor.getMedicationList(taskID, new Listener<List<Medication>>() {
            @Override
            public void onNext(List<Medication> medications) {
                super.onNext(medications);
                view.hideProgress();
                view.showList(medications);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgress();
                view.showError(e.getMessage());
            }
        });

    }

    @Override
    public void onTapReason(Medication medication) {
        view.showDialog(medication);
    }

    @Override
    public void onEdit(Medication medication, int position) {
        view.onEditMedication(medication,position);
    }

    @Override
    public void onRemove(Medication medication) {
        // Only asks the view to confirm; the record is changed later, through onDelete.
        view.onRemoved(medication);
    }

    @Override
    public void onComplete(long adHocID, DateTime completionDate) {
        interactor.onComplete(adHocID, completionDate, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // The view starts the update call only after the task has been marked complete
                // locally.
                view.callUpdateAPI();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                e.printStackTrace();
                view.showError(e.getMessage());
            }
        });
    }

    @Override
    public void showSubmitAlert() {
        view.showSubmitAlert();
    }

    @Override
    public void onDelete(Medication medication, long taskID) {
        interactor.onRemoveMedication(medication, taskID, new Listener<Boolean>() {
            @Override
            public void onNext(Boolean aBoolean) {
                super.onNext(aBoolean);
                // The list in the view changes only after the soft delete has been saved.
                view.updateList(medication);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.onError(e.getMessage());
            }
        });
    }

    @Override
    public void needToSync(boolean isNeedToSync) {
        interactor.needToSync(isNeedToSync);
    }

    @Override
    public void checkIntroScreen(long taskId) {
        TaskTable taskTable=interactor.getTaskDetails(taskId);
        interactor.cancelNextUpdateAPICall(true);
        String answers=taskTable.getTaskDetails();
        try {
            JSONObject object =new JSONObject(answers);
            // Both keys are needed. The intro text comes from this task, while the medications are
            // read from the linked task. For example, a linked task with 2 non-deleted medications
            // shows page 0 with the intro text, and one with 0 shows page 1.
            if (object.has("introScreenContent") && object.has("linkedDataTaskID")){
                interactor.getMedicationList(object.optLong("linkedDataTaskID"), new Listener<List<Medication>>() {
                    @Override
                    public void onNext(List<Medication> medications) {
                        super.onNext(medications);
                        manageView(!medications.isEmpty(),object.optString("introScreenContent"));

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        view.showError(e.getMessage());
                    }
                });

            }else {
                view.navigateToView(1);
            }

        } catch (JSONException e) {
            e.printStackTrace();
            // Details that cannot be parsed fall back to the list page, the same as when the keys
            // are missing.
            view.navigateToView(1);

        }


    }

    /**
     * Page 0 is the intro, and it gets its text only when it is shown; page 1 is the list.
     */
    private void manageView(boolean canShowIntro,String message) {
        if (canShowIntro){
            view.navigateToView(0);
            view.setContent(message);
        }else {
            view.navigateToView(1);
        }
    }
}
