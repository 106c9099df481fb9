/*
 * Loads the trial's study content once the screen is created and lets the view show it. onCreate
 * shows the progress indicator, asks the interactor for the raw response, and turns a JSON object
 * with a true "status" into a list of tasks. Any other outcome becomes an error message for the
 * view. Each item carries its own details as a JSON string, which taskDetails parses for the
 * description and the click action.
 */
package com.teltezo.claimit.presentation.study_content;

import android.os.Bundle;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.entity.response.TaskResponse;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Lists the study content the server holds for the trial; an item with a URL opens it as a web
 * page, any other shows its content as a message.
 */
public class StudyContentPresenterImpl implements StudyContentContract.Presenter {
    private final StudyContentContract.View view;
    private final StudyContentContract.Interactor interactor;

    public StudyContentPresenterImpl(StudyContentContract.View view, StudyContentContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onCreate() {
        view.showProgress();
        interactor.getStudyContent(new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                // Progress is hidden before parsing, so it also goes away when the response turns
                // out not to be JSON.
                view.hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // A missing or non-boolean "status" counts as false and leads to the error
                    // branch, where a missing "message" shows as an empty string.
                    if (jsonObject.optBoolean("status")) {
                        JSONArray tasks = jsonObject.optJSONArray("tasks");
                        // A response without "tasks" is read as "[]", so the view gets an empty
                        // list rather than null.
                        List<TaskResponse> items = new Gson().fromJson(tasks == null ? "[]" : tasks.toString(), new TypeToken<List<TaskResponse>>() {
                        }.getType());
                        view.showItems(items);
                    } else {
                        view.showError(jsonObject.optString("message"));
                    }
                } catch (JSONException e) {
                    // Raised when the response is not a JSON object, for example plain text from
                    // the server.
                    view.showError(e.getMessage());
                }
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
    public String getDescription(TaskResponse item) {
        return taskDetails(item).optString("taskDescription");
    }

    @Override
    public void onItemClick(TaskResponse item) {
        String url = taskDetails(item).optString("url");
        if (!TextUtils.isEmpty(url)) {
            view.showWebPage(url);
        } else {
            Bundle bundle = new Bundle();
            bundle.putString("title", item.getTaskTitle());
            bundle.putString("msg", item.getDocumentContent());
            // The message shown here is read-only, with no button.
            bundle.putBoolean("show_button", false);
            view.showMessage(bundle);
        }
    }

    /**
     * The item's details; empty when it has none or they are not JSON.
     */
    private JSONObject taskDetails(TaskResponse item) {
        try {
            // Blank details are replaced by "{}", and unparsable ones by the empty object in the
            // catch, so callers can always use optString and get "" for a missing key.
            return new JSONObject(TextUtils.isEmpty(item.getTaskDetails()) ? "{}" : item.getTaskDetails());
        } catch (JSONException e) {
            return new JSONObject();
        }
    }
}
