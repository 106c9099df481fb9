/*
 * Presenter for the display-message screen that passes user actions to the interactor and sends
 * the asynchronous results back to the view through Listener callbacks. Saving a task leads to
 * navigation to the main screen, a completion-message lookup fills the view or shows its error,
 * and popup JSON is parsed here before it reaches the view. Sync and update-API flags and the
 * study-coordinator check go straight to the interactor.
 */
package com.teltezo.claimit.presentation.displaymessage;

import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.stagetask.PopupModel;
import com.teltezo.claimit.framework.persistance.db.DynamicTags;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.joda.time.DateTime;

public class DisplayMessagePresenterImpl implements DisplayMessageContract.Presenter

{
    private final DisplayMessageContract.View view;
    private final DisplayMessageContract.Interactor interactor;

    public DisplayMessagePresenterImpl(DisplayMessageContract.View displayMessageView, DisplayMessageContract.Interactor interactor) {
        this.view = displayMessageView;
        this.interactor = interactor;
    }

    @Override
    public void onButtonClick(long id, DateTime time) {
        // onNext calls navigateToMain for any Boolean it receives, false included, so the save
        // result itself is not checked here.
        interactor.saveTask(id, time, new Listener<Boolean>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                Log.getStackTraceString(throwable);
            }

            @Override
            public void onNext(Boolean success) {
                super.onNext(success);
                view.navigateToMain();
            }
        });
    }

    @Override
    public void needToSync(boolean needToSync) {
        interactor.needToSync(needToSync);
    }

    @Override
    public void showPopups(String jsonArrayString) {
        // The anonymous TypeToken subclass keeps the generic type ArrayList<PopupModel>, so Gson
        // builds PopupModel objects rather than untyped maps.
        Type listType = new TypeToken<ArrayList<PopupModel>>() {
        }.getType();

        // Gson returns null for a null or empty string, and that null goes to view.showPopups
        // unchanged.
        List<PopupModel> popups = new Gson().fromJson(jsonArrayString, listType);
        view.showPopups(popups);
    }

    @Override
    public void needToCallUpdateAPI(boolean needToCall) {
        interactor.needToCallUpdateAPI(needToCall);
    }

    @Override
    public boolean isStudyCoordinator() {
        // The result comes only from the interactor's isStudyCoordinatorVisible; nothing is cached
        // here.
        return interactor.isStudyCoordinatorVisible();
    }

    @Override
    public void onSaveDynamicTag(DynamicTags tags) {
        // The returned Long is received in onNext but not used, and errors only reach the base
        // Listener.
        interactor.saveDynamicTag(tags, new Listener<Long>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
            }

            @Override
            public void onNext(Long data) {
                super.onNext(data);
            }

        });
    }

    @Override
    public void checkCompletionMessage(String questionId, long id) {
        // The view gets either the resolved message text or the throwable's message, and
        // getMessage() may be null.
        interactor.setCompletionMessage(questionId, id, new Listener<String>() {
            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                view.showError(throwable.getMessage());
            }

            @Override
            public void onNext(String data) {
                super.onNext(data);
                view.setCompletionMessage(data);
            }
        });
    }

}
