/*
 * Drives the allergies-list screen. Most view events are relayed straight back to the view, while
 * loading, deletion and completion go through the interactor, whose callback listeners update the
 * view. onCreate must run first for a task: it sets the title, reads display texts from the task's
 * JSON details into fields and hands them to the view, then shows progress and loads the list. The
 * text fields persist across calls, so a later onCreate keeps earlier values for any key its JSON
 * lacks.
 */
package com.teltezo.claimit.presentation.medication.allergies.allergieslist;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.persistance.db.Allergies;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class AllergiesListPresenterImpl implements AllergiesListContract.Presenter {
    private final AllergiesListContract.View view;
    private final AllergiesListContract.Interactor interactor;
    /**
     * These are display texts read from the task JSON in onCreate, and each stays null until a
     * matching key appears. Note that checkboxTitle comes from the confirmCheckboxTitle key.
     */
    private String descriptionText, confirmCheckboxText, addButtonTitle, checkboxTitle, confirmButtonTitle, descriptionTitle, footerDescription;

    public AllergiesListPresenterImpl(AllergiesListContract.View view,
                                      AllergiesListContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }


    @Override
    public void onTapComment(Allergies allergies) {
        view.showDialog(allergies);
    }

    @Override
    public void onEdit(Allergies allergies, int position) {
        view.onEditMedication(allergies, position);
    }

    @Override
    public void onRemove(Allergies allergies) {
        view.onRemoved(allergies);
    }

    @Override
    public void onCreate(long taskId) {

        // Task details are looked up here and again on the next lines for the JSON, and both
        // lookups use the same taskId.
        view.setUpTitle(interactor.getTaskDetails(taskId).getTaskTitle());

        try {
            JSONObject jsonObject = new JSONObject(interactor.getTaskDetails(taskId).getTaskDetails());
            // The has() check guards each assignment, so an absent key leaves the field's previous
            // value (null at first) instead of overwriting it with optString's fallback.
            if (jsonObject.has("descriptionText")) {
                descriptionText = jsonObject.optString("descriptionText");
            }
            if (jsonObject.has("confirmCheckboxText")) {
                confirmCheckboxText = jsonObject.optString("confirmCheckboxText");
            }
            if (jsonObject.has("addButtonTitle")) {
                addButtonTitle = jsonObject.optString("addButtonTitle");
            }
            if (jsonObject.has("confirmCheckboxTitle")) {
                checkboxTitle = jsonObject.optString("confirmCheckboxTitle");
            }
            if (jsonObject.has("confirmButtonTitle")) {
                confirmButtonTitle = jsonObject.optString("confirmButtonTitle");
            }
            if (jsonObject.has("descriptionTitle")) {
                descriptionTitle = jsonObject.optString("descriptionTitle");
            }
            if (jsonObject.has("footerDescription")) {
                footerDescription = jsonObject.optString("footerDescription");
            }
            // This runs only if parsing succeeded. A malformed details string jumps to the catch,
            // so the view gets no message texts, but the list load below still proceeds.
            view.setUpMessage(descriptionTitle, descriptionText, confirmCheckboxText, addButtonTitle, checkboxTitle, confirmButtonTitle,footerDescription );

        }catch (JSONException e){
            e.printStackTrace();
        }

        // Progress is shown before the asynchronous load and hidden in both onNext and onError, so
        // either outcome clears it.
        view.showProgress();

        interactor.getAllergiesList(taskId, new Listener<List<Allergies>>(){
            @Override
            public void onNext(List<Allergies> data) {
                super.onNext(data);
                view.hideProgress();
                view.showList(data);
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.hideProgress();
                view.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void onDelete(Allergies item, long id) {
            // The item is removed from the view's list whenever onNext fires, whatever Boolean it
            // carries, and only onError reports a failure.
            interactor.onRemove(item, id,  new Listener<Boolean>(){
                @Override
                public void onNext(Boolean isSuccess) {
                    super.onNext(isSuccess);
                    view.updateList(item);
                }

                @Override
                public void onError(Throwable throwable) {
                    super.onError(throwable );
                    view.showError(throwable.getMessage());
                }
            });
    }

    @Override
    public void onCompleted(long taskId) {
        interactor.onComplete(taskId,  new Listener<Boolean>(){
            @Override
            public void onNext(Boolean isSuccess) {
                super.onNext(isSuccess);
                // Only a true result navigates home, and false shows a fixed retry message
                // instead.
                if (isSuccess.equals(true)) {
                    view.taskCompletedNavigateHome();
                }else {
                    view.showError(new Throwable("Can't save the data! please try again OR contact team!").getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable );
                view.showError(throwable.getMessage());
            }
        });
    }

    @Override
    public void showSubmitAlert() {
        view.showSubmitAlert();
    }


    @Override
    public void needToSync(boolean isConnected) {
        // Connectivity state is passed straight to the interactor, and the presenter keeps no sync
        // state of its own.
        interactor.needToSync(isConnected);
    }

}
