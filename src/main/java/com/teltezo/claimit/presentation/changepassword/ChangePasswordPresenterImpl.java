/*
 * Validates the three password fields, then runs the change through the interactor while keeping
 * the view's progress indicator and update button in step with the request. Checks run in a fixed
 * order (empty fields, then mismatch, then password rules), so each attempt shows at most one
 * error kind.
 */
package com.teltezo.claimit.presentation.changepassword;

import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangePasswordPresenterImpl extends BasePresenter implements ChangePasswordContract.Presenter {

    private final ChangePasswordContract.View view;
    private final ChangePasswordContract.Interactor interactor;

    public ChangePasswordPresenterImpl(ChangePasswordContract.View view, ChangePasswordInteractor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void updatePassword(String currentPassword, String newPassword, String confirmPassword) {
        // Example: with current password filled, new "abc" and confirm "abd" pass this check, fail
        // the equality check and show the match error.
        if (TextUtils.isEmpty(currentPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(confirmPassword)) {
            view.showFieldError();
        } else if (!newPassword.equals(confirmPassword)) {
            view.showPasswordMatchError();
        } else {
            // In this branch the view gets the password before Utils.isValidPassword decides
            // whether to send; an invalid password sends nothing.
            view.checkIsValidAndUpdateMessage(newPassword);
            if (Utils.isValidPassword(newPassword)) {
                onChangePassword(currentPassword, newPassword, confirmPassword);
            }
        }
    }


    private void onChangePassword(String currentPassword, String newPassword, String confirmPassword) {
        view.showProgress();
        // The button stays disabled until onNext or onError re-enables it, blocking a second
        // submit while the request is in flight.
        view.setUpdateButton(false);
        interactor.updatePassword(currentPassword, newPassword, confirmPassword, new Listener<String>() {
            @Override
            public void onNext(String response) {
                super.onNext(response);
                try {
                    // The UI is restored before parsing, so a malformed response that throws
                    // JSONException still leaves the button enabled and the progress hidden.
                    view.setUpdateButton(true);
                    view.hideProgress();
                    JSONObject mainObject = new JSONObject(response);
                    if (mainObject.getBoolean("status")) {
                        view.showSuccess(mainObject.getString("message"));
                    } else {
                        JSONArray jsonArray = mainObject.getJSONArray("errors");
                        // Only the first error's message is shown; an empty errors array shows
                        // nothing.
                        if (jsonArray.length() > 0) {
                            JSONObject innerElement = jsonArray.getJSONObject(0);
                            view.showError(innerElement.getString("message"));
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.setUpdateButton(true);
                view.hideProgress();
                handelError(e, view);
            }
        });
    }

    @Override
    public boolean isStudyCoordinator() {
        return this.interactor.isStudyCoordinatorVisible();
    }
}
