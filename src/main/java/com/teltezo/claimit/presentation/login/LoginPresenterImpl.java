/*
 * Drives the login screen's startup and sign-in flow, sending results to the View and reading
 * saved state through the Interactor. Startup begins in checkAppVersion, which either shows a
 * forced-update dialog or falls through to setTimer. After a two-second delay, setTimer routes the
 * user to passcode setup, to the main screen, or to the password page via navToLogin. Typed and
 * fingerprint logins both pass through loginBtnClicked, which validates input, disables the button
 * during the request and maps failures to error messages.
 */
package com.teltezo.claimit.presentation.login;

import android.content.Context;
import android.text.TextUtils;

import com.teltezo.claimit.domain.interactor.Listener;
import com.teltezo.claimit.framework.api.BaseError;
import com.teltezo.claimit.framework.api.ClaimItErrorHandler;
import com.teltezo.claimit.framework.api.entity.HelpDeskModel;
import com.teltezo.claimit.framework.api.entity.Response;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.common.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginPresenterImpl implements LoginContract.Presenter{
    private LoginContract.View view;
    private LoginContract.Interactor interactor;
    LoginPresenterImpl(LoginContract.View view, LoginContract.Interactor interactor) {
        this.view = view;this.interactor = interactor;
    }
    public void loginBtnClicked(String password) {
        // Null or empty input shows the unauthorized error rather than the length error;
        // otherwise, for example, "  abc1234567  " trims to 10 characters and is rejected as too
        // short.
        if (TextUtils.isEmpty(password)) { view.showErrorUnauthorized(); }
        else if (password.trim().length()<12) { view.showPasswordLengthError(); }
        else {
            view.showProgressBar();
            // The button stays disabled on success; only the error and failed-status paths
            // re-enable it.
            view.enableLoginBtn(false);
            interactor.loginUser(password,new Listener<Response<Token>>() {
                @Override
                public void onError(Throwable e) {
                    super.onError(e);e.printStackTrace();
                    view.hideProgressBar();view.enableLoginBtn(true);
                    BaseError error = ClaimItErrorHandler.handleThrowable(e);
                    // TIMEOUT and UNKNOWN share the generic message, and an API error is shown as
                    // unauthorized.
                    switch (error.getType()) {
                        case TIMEOUT:view.showErrorSomethingWentWrong();break;
                        case NETWORK:view.showErrorCheckNetwork();break;
                        case API:view.showErrorUnauthorized();break;
                        case UNKNOWN:view.showErrorSomethingWentWrong();break;
                    }
                }
                @Override
                public void onNext(Response<Token> tokenResponse) {
                    super.onNext(tokenResponse);
                    view.hideProgressBar();
                    if (tokenResponse.isStatus()) {
                        // Saving the timeout here gives setTimer the value it later compares
                        // against the current time.
                        interactor.saveTimeout();
                        view.navigateToMainScreen();
                    } else {
                        view.enableLoginBtn(true);
                        view.showError(tokenResponse.getErrors());
                    }
                }
            });
        }
    }
    @Override
    public void setTimer(final Context context) {
        // The map step runs before observeOn, so view.setString is called off the main thread,
        // while the routing in onNext runs on the main thread.
        Observable.timer(2L, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .map(new Function<Long, Boolean>() {
                    @Override
                    public Boolean apply(Long aLong) throws Exception {
                        view.setString();
                        return true;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<Boolean>() {
                    @Override
                    public void onNext(Boolean aBoolean) {
                        view.setLabels();
                        // A first-time user goes to passcode setup, and none of the login or
                        // session checks below run.
                        if (interactor.isUserFirstTime()) {
                            view.navigateToLoginPassCode();
                            return;
                        }
                        if (interactor.isUserLoggedIn()) {
                            if (Utils.isInternetOn(context)) {
                                // With no trial ID the string list fetch is skipped; a missing
                                // connection only shows an error, and routing still continues.
                                if (interactor.getToken().getTrialID()!=null) {
                                    Utils.getListOfString(view.getContext(),Integer.parseInt(interactor.getToken().getTrialID()),interactor.getToken().getLanguage());
                                }
                            }else {
                                view.showErrorCheckNetwork();
                            }
                            // A stored timeout of zero skips the expiry test and goes straight to
                            // the main screen.
                            if (interactor.getTimeout() != 0) {
                                // Compares elapsed seconds with the offset: with the saved time
                                // 1,000 s in the past and an offset of 900, 1,000 > 900, so the
                                // session is logged out. The session-timeout flag forces logout
                                // regardless of elapsed time.
                                if ((Math.abs(TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) - TimeUnit.MILLISECONDS.toSeconds(interactor.getTimeout())) > interactor.getTimeoutOffset()) || interactor.isSessionTimeOut())
                                {
                                    interactor.logout();
                                    navToLogin();
                                } else {
                                    view.navigateToMainScreen();
                                }
                            } else {
                                view.navigateToMainScreen();
                            }
                        } else {
                            navToLogin();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        view.showErrorCheckNetwork();
                        // Installs a global RxJava error handler that only prints stack traces,
                        // replacing any handler set earlier.
                        RxJavaPlugins.setErrorHandler(Throwable::printStackTrace);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    @Override
    public void navToLogin() {
        // Prepares the password page with the stored participant ID and fingerprint setting before
        // switching to it.
        view.setParticipateID(interactor.getParticipantID());
        view.initFingerPrint(interactor.isEnableFingerPrintAuth());
        view.setViewFlipperChild(1);
    }
    @Override
    public void forgotPasswordBtnClicked() {
        view.navigateToPasswordResetActivity();
    }
    @Override
    public void onFingerPrintLogin() { loginBtnClicked(interactor.getUser().getPassword()); }
    @Override
    public HelpDeskModel getHelpDeskModel(String client_id) { return interactor.getHelpDeskModel(client_id); }

    @Override
    public void checkAppVersion(Context context) {
        // Without a saved token no version check is made, and startup continues directly.
        if (interactor.getToken() == null) {
            setTimer(context);
        } else {
            interactor.checkVersion(new Listener<String>() {
                @Override
                public void onNext(String json) {
                    super.onNext(json);
                    JSONObject j;
                    try {
                        j = new JSONObject(json);
                        // If status is false, no update check applies and startup continues.
                        if(j.optBoolean("status")) {
                            j = j.getJSONObject("data");
                            // An update is forced only when the server's version_no exceeds 3: "4"
                            // shows the update dialog, while "3" continues startup.
                            final Boolean status = (3 < Integer.parseInt(j.getString("version_no"))) ? true : false;
                            if(status) {
                                String eMsg = j.getString("message");
                                String url = j.getString("playStoreURL");
                                String linkText = j.getString("buttonLabel");
                                // Startup stops here: setTimer is not called, so the dialog ends
                                // this path.
                                view.showForceUpdateDialog(eMsg, url,linkText);
                            } else {
                                setTimer(context);
                            }
                        } else {
                            setTimer(context);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        // Malformed or incomplete JSON, like a failed request below, falls back to
                        // normal startup rather than blocking the user.
                        setTimer(context);
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    e.printStackTrace();
                    setTimer(context);
                }
            });
        }
    }
}
