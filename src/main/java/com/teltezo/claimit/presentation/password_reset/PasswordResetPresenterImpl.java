/*
 * Validates the entered email, asks the interactor to request a reset, and turns the JSON reply
 * into view calls. A reply whose status is true shows its message as success. Otherwise the first
 * entry of its errors array is shown. Progress is shown before the request and hidden on both the
 * reply path and the error path.
 */
package com.teltezo.claimit.presentation.password_reset;

import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.BasePresenter;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class PasswordResetPresenterImpl extends BasePresenter implements PasswordResetContract.Presenter {
    private final PasswordResetContract.View view;
    private final PasswordResetContract.Interactor interactor;

    public PasswordResetPresenterImpl(PasswordResetContract.View view, PasswordResetContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    @Override
    public void onResetPasswordClick(String email) {
        // An empty or malformed address stops here, so no request is sent and no progress is
        // shown.
        if (TextUtils.isEmpty(email) || !Utils.isEmailValid(email)) {
            view.showInvalidEmailMessage();
        } else {
            view.showProgress();
            interactor.onForgetPassword(email, new Listener<String>() {
                @Override
                public void onNext(String jsonObject) {
                    super.onNext(jsonObject);
                    try {
                        // Progress is hidden before parsing, so a JSON failure below still clears
                        // the indicator.
                        view.hideProgress();
                        JSONObject object = new JSONObject(jsonObject);
                        if (object.getBoolean("status")) {
                            view.showSuccess(object.getString("message"));
                        } else {
                            // Example: a reply with status false and errors [{message: x}] shows
                            // x. An empty errors array shows nothing.
                            JSONArray array = object.getJSONArray("errors");
                            if (array.length() > 0) {
                                JSONObject jsonObject1 = array.getJSONObject(0);
                                view.showError(jsonObject1.getString("message"));
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(Throwable t) {
                    super.onError(t);
                    view.hideProgress();
                    // Transport failures go to BasePresenter's shared handler together with this
                    // view.
                    handelError(t, view);
                }
            });
        }
    }

    @Override
    public void onLoginNowClick() {
        view.goBack();
    }
}
