/*
 * Drives the passcode login screen by calling the interactor and turning each result into view
 * calls. The flow is: pin submission, which records whether this is a first login; then password
 * entry, checked by different rules for first-time and returning users; then the login call, which
 * on success saves session flags and moves to the main screen. The isFirstTime field is the state
 * shared across these steps. It is set by a successful pin response or by setIsFirstTime, and it
 * decides which password rules onLogin applies. Thrown errors are mapped by type to one of three
 * view messages.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.raizlabs.android.dbflow.sql.language.Delete;
import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.framework.api.entity.User;
import com.teltezo.claimit.framework.persistance.db.TaskTable;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPassCodePresenterImpl implements LoginPassCodeContract.Presenter {
    private boolean isFirstTime;
    private final LoginPassCodeContract.View view;
    private final LoginPassCodeContract.Interactor interactor;

    LoginPassCodePresenterImpl(LoginPassCodeContract.View view, LoginPassCodeContract.Interactor interactor) {
        this.view = view;
        this.interactor = interactor;
    }

    /**
     * On pin submit clicked.
     *
     * @param participantId : Participant ID
     * @param pin           : Entered pin
     */
    @Override
    public void onPinSubmit(String participantId, String pin) {
        view.showProgress();
        // Every task row is deleted before the pin request is sent, whatever the outcome of that
        // request.
        Delete.tables(TaskTable.class, TaskTable.class);
        interactor.pinValidation(participantId, pin, new Listener<Response<User>>() {
            @Override
            public void onNext(Response<User> data) {
                view.hideProgressBar();
                super.onNext(data);
                if (data.isStatus()) {
                    isFirstTime = data.getData().isFirstLogin();
                    String trialId = data.getData().getTrialId();
                    String trialName = data.getData().getTrialName();
                    String language = data.getData().getLanguage();
                    view.showSuccessView(isFirstTime, trialId, trialName, language);
                } else {
                    // The first error message goes to the fail view. With at least four errors,
                    // the first four also fill an app dialog; for example, five errors show
                    // messages 0 to 3 and drop the fifth.
                    List<ErrorObj> errors = data.getErrors();
                    if (!errors.isEmpty()) {
                        view.showFailView(errors.get(0).getMessage());
                    }
                    if (!errors.isEmpty() && errors.size() > 3) {
                        view.showAppDialog(errors.get(0).getMessage(), errors.get(1).getMessage(), errors.get(2).getMessage(), errors.get(3).getMessage());
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The typed error message from handelError is shown first, then the fail view
                // shows the throwable's own text.
                handelError(e);
                view.hideProgressBar();
                view.showFailView(e.toString());

            }
        });
    }

    @Override
    public void onEnterPassword() {
        view.showConfirmPasswordView(isFirstTime);
    }

    @Override
    public void onTryAgain() {
        // clear the entered pin and show the pin view again
        view.clearPinValue();
        view.showPinView();
    }

    @Override
    public void onLogin(String participantId, String password, String confirmPassword) {

        // First-time users must pass Utils.isValidPassword and match the confirmation, and the
        // view refreshes its rule message before that check. Returning users only need a password
        // of at least six characters after trimming: for example, "  abc12 " trims to five
        // characters and is rejected, while the untrimmed text is what gets sent.
        if (isFirstTime) {

            view.checkIsvalidAndUpdateMessage(password);

            if(Utils.isValidPassword(password)){
               // check both password match
                if(!password.equals(confirmPassword)){
                    view.showPasswordMatchError();
                }else{
                    onLogin(participantId, password);
                }

            }

        } else {

            if (TextUtils.isEmpty(password)) {
                view.showFieldError();
            }
            else if (password.trim().length() < 6) {
                view.showPasswordLengthError();
            } else {
                onLogin(participantId, password);
            }

        }


    }

    /**
     * The login button is disabled for the duration of the request and re-enabled on either
     * result.
     */
    private void onLogin(String participantId, String password) {
        view.showProgressBar();
        view.setLoginButton(false);
        interactor.loginUser(participantId, password, new Listener<Response<Token>>() {
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressBar();
                view.setLoginButton(true);
                handelError(e);
            }

            @Override
            public void onNext(Response<Token> data) {
                super.onNext(data);
                view.hideProgressBar();
                view.setLoginButton(true);
                if (data.isStatus()) {
                    // getTrialData disables the button again straight after, so it stays off while
                    // the screen navigates away.
                    getTrialData();
                } else {
                    view.showError(data.getErrors());
                }
            }
        });
    }

    /**
     * Marks the user as no longer first-time, records the timeout start and flags a sync, all
     * before navigating to the main screen.
     */
    private void getTrialData() {
        view.setLoginButton(false);
        interactor.saveUserFirstTime(false);
        interactor.saveTimeout();
        interactor.setNeedToSync(true);
        view.navToMainScreen();
    }

    private void handelError(Throwable throwable) {
        Log.getStackTraceString(throwable);
        BaseError error = ClaimItErrorHandler.handleThrowable(throwable);
        // TIMEOUT and UNKNOWN share the generic message and API errors show the unauthorized
        // message; any other type shows nothing.
        switch (error.getType()) {
            case TIMEOUT:
            case UNKNOWN:
                view.showErrorSomethingWentWrong();
                break;
            case NETWORK:
                view.showErrorCheckNetwork();
                break;
            case API:
                view.showErrorUnauthorized();
                break;
        }
    }

    @Override
    public void onCreate() {
        view.initFingerprint();
    }

    @Override
    public void getEULAContent() {
        view.showProgressBar();
        // The expected reply is an object with a status flag and a data object holding taskTitle
        // and document_content. A false status or a JSON error hides the progress and shows
        // nothing else.
        interactor.onEULAContent(new Listener<String>() {
            @Override
            public void onNext(String data) {
                super.onNext(data);
                view.hideProgressBar();
                try {
                    JSONObject object = new JSONObject(data);
                    boolean isOK = object.getBoolean("status");

                    if (isOK) {
                        JSONObject jsonObject = object.getJSONObject("data");
                        Bundle bundle = new Bundle();
                        bundle.putString("title", jsonObject.getString("taskTitle"));
                        bundle.putString("msg", Utils.replaceFontSize(jsonObject.getString("document_content")));
                        // The bundle marks the content as the EULA and asks for no action button.
                        bundle.putBoolean("eula", true);
                        bundle.putBoolean("show_button", false);
                        view.showEULATask(bundle);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                view.hideProgressBar();
                Log.getStackTraceString(e);
            }
        });
    }

    @Override
    public void saveFingerPrint() {
        interactor.saveFingerPrint(true);

    }

    @Override
    public void setIsFirstTime(boolean isFirstTime) {
        // Replaces the flag that onEnterPassword and onLogin read, without needing a pin request.
        this.isFirstTime = isFirstTime;

    }
}
