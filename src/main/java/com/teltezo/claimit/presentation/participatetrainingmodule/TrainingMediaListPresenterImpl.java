package com.teltezo.claimit.presentation.participatetrainingmodule;

import com.teltezo.claimit.framework.persistance.db.DatabaseHelper;
import com.teltezo.claimit.framework.persistance.db.TaskTable;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Loads one task and feeds it to the list view. onCreate reads the task row by primary id and may
 * ask the interactor to cancel the next update call. It then sets the title and passes the task
 * details, parsed as JSON, to the view.
 */
public class TrainingMediaListPresenterImpl implements TrainingMediaListContract.Presenter {

    private final TrainingMediaListContract.View view;
    private final TrainingMediaListContract.Interactor interactor;

    public TrainingMediaListPresenterImpl(
      TrainingMediaListContract.View view,
      TrainingMediaListContract.Interactor interactor
    ) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate(long taskID){
        // blockingGet waits for the lookup, so the title and data reach the view before the
        // activity's onCreate returns.
        TaskTable table = DatabaseHelper.getTaskFromTaskTablePrimaryID(taskID).blockingGet();
        // The cancellation flag is sent only for time-dependent tasks; other tasks leave the
        // repository unchanged.
        if(table.isTimeDependent()){
            interactor.cancelNextUpdateAPICall(true);
        }
        view.setUpTitle(table.getTaskTitle());
        try {
            // If the task details are not valid JSON, the error is only printed: the title is
            // already set, but setData is never called, so the list gets no adapter.
            JSONObject jsonObject = new JSONObject(table.getTaskDetails());
            view.setData(jsonObject);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
