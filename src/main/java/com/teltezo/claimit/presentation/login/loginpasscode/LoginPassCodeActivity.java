/*
 * Acts as the passcode presenter's view: it inflates five pages into one ViewFlipper, reports user
 * input to the presenter and switches pages when told. The ID read from the pin view is kept in a
 * field and passed to the presenter twice: on submit, and again with the password at login. The
 * page constants must match the order of the addPage calls in onCreate. Whether fingerprint setup
 * is offered on the way to the main screen depends on a flag set when initFingerprint is called.
 */
package com.teltezo.claimit.presentation.login.loginpasscode;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ItemConfirmPasswordBinding;
import com.teltezo.claimit.databinding.ItemLoginFailBinding;
import com.teltezo.claimit.databinding.ItemLoginPinviewBinding;
import com.teltezo.claimit.databinding.ItemLoginSuccessBinding;
import com.teltezo.claimit.databinding.ItemVerificationProgressBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.biometricauth.BiometricAuthHelper;
import com.teltezo.claimit.presentation.common.fingerprint.FingerprintAuthenticationDialog;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.displaymessage.DisplayMessageActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.password_reset.PasswordResetActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Activation screen, one ViewFlipper page per step: the participant ID, its verification, the
 * success or fail page, and the password page (set and confirm it the first time, otherwise enter
 * it).
 */
public class LoginPassCodeActivity extends BaseActivity implements LoginPassCodeContract.View, View.OnClickListener {
    /**
     * Each page index must equal the position of its addPage call in onCreate; reordering the
     * inflation would shift them all.
     */
    private static final int PAGE_PIN = 0;
    private static final int PAGE_VERIFY = 1;
    private static final int PAGE_SUCCESS = 2;
    private static final int PAGE_FAIL = 3;
    private static final int PAGE_PASSWORD = 4;

    @Inject
    LoginPassCodeContract.Presenter presenter;
    @Inject
    ISettingsRepository iSettingsRepository;

    private ViewFlipper viewFlipper;
    private ItemLoginPinviewBinding pinBinding;
    private ItemLoginSuccessBinding successBinding;
    private ItemLoginFailBinding failBinding;
    private ItemConfirmPasswordBinding passwordBinding;
    /**
     * The last value from the pin view. It stays null until the pin listener fires, and is sent
     * again with the password at login.
     */
    private String participantId;
    /**
     * Set by initFingerprint and false until then, so the fingerprint offer is skipped if
     * initFingerprint was never called.
     */
    private boolean canUseFingerprint;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewFlipper = new ViewFlipper(this);
        pinBinding = ItemLoginPinviewBinding.inflate(getLayoutInflater(), addPage());
        // The binding stays local because only its label is set, and only here.
        ItemVerificationProgressBinding verifyBinding = ItemVerificationProgressBinding.inflate(getLayoutInflater(), addPage());
        successBinding = ItemLoginSuccessBinding.inflate(getLayoutInflater(), addPage());
        failBinding = ItemLoginFailBinding.inflate(getLayoutInflater(), addPage());
        passwordBinding = ItemConfirmPasswordBinding.inflate(getLayoutInflater(), addPage());
        setContentView(viewFlipper);

        // Each label's resource value is passed through getStringKeyValue once, here at creation.
        pinBinding.tvPinLabel.setText(Utils.getStringKeyValue(this, getString(R.string.participant_id)));
        verifyBinding.tvVerifyLabel.setText(Utils.getStringKeyValue(this, getString(R.string.fetching_data)));
        passwordBinding.tvEnterPasswordLabel.setText(Utils.getStringKeyValue(this, getString(R.string.enter_password_hint)));
        passwordBinding.etPassword.setHint(Utils.getStringKeyValue(this, getString(R.string.enter_password_hint)));
        passwordBinding.etConfirmPassword.setHint(Utils.getStringKeyValue(this, getString(R.string.confirm_password)));
        passwordBinding.btnLogin.setText(Utils.getStringKeyValue(this, getString(R.string.login)));
        passwordBinding.tvForgotPassword.setText(Utils.getStringKeyValue(this, getString(R.string.reset_password)));
        passwordBinding.tvDifferentPID.setText(Utils.getStringKeyValue(this, getString(R.string.different_participant_id)));
        // The login spinner starts hidden; showProgressBar and hideProgressBar toggle it.
        passwordBinding.progressPB.setVisibility(View.GONE);

        // The participant ID is submitted as soon as every box is filled.
        pinBinding.pinView.setPinViewEventListener((pinview, fromUser) -> {
            // The value is stored before submitting, so the later login sends the same ID.
            participantId = pinview.getValue();
            // The build name goes with the ID; if the package cannot be found, the name is an
            // empty string.
            presenter.onPinSubmit(participantId, getBuildName());
        });
        successBinding.btnEnterPassword.setOnClickListener(this);
        failBinding.btnTryAgain.setOnClickListener(this);
        passwordBinding.btnLogin.setOnClickListener(this);
        passwordBinding.tvEulaTask.setOnClickListener(this);
        passwordBinding.tvDifferentPID.setOnClickListener(this);
        passwordBinding.tvForgotPassword.setOnClickListener(this);
        // A new password shows the rules it still misses while it is typed.
        passwordBinding.etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The rules are checked on each change only on a first login, when the confirm
                // field is visible.
                if (passwordBinding.etConfirmPassword.getVisibility() == View.VISIBLE) {
                    checkIsvalidAndUpdateMessage(s.toString());
                }
            }
        });
        // Called last, once every page and listener exists.
        presenter.onCreate();
    }

    private LinearLayout addPage() {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        viewFlipper.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    /**
     * The app's version name, sent with the participant ID as the build name.
     */
    private String getBuildName() {
        try {
            return getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // Falls back to an empty name rather than failing.
            return "";
        }
    }

    @Override
    protected void injectView() {
        // Builds the passcode subcomponent around this activity and fills both injected fields.
        App.getAppComponent().plus(new LoginPassCodeModule(this)).inject(this);
    }

    private void showMessage(String text) {
        Utils.showSnackBar(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show();
    }

    private void showMessage(int stringId) {
        showMessage(Utils.getStringKeyValue(this, getString(stringId)));
    }

    /**
     * The participant ID is being verified: the verification page stands in for a progress
     * dialog.
     */
    @Override
    public void showProgress() {
        viewFlipper.setDisplayedChild(PAGE_VERIFY);
    }

    /**
     * Leaves the verification page for the ID page; a result page, if any, follows at once.
     */
    @Override
    public void hideProgressBar() {
        // Also hides the password page's spinner, so one call ends either kind of progress.
        passwordBinding.progressPB.setVisibility(View.GONE);
        // Only the verification page goes back to the ID page; with the fail page showing, for
        // example, nothing changes.
        if (viewFlipper.getDisplayedChild() == PAGE_VERIFY) {
            viewFlipper.setDisplayedChild(PAGE_PIN);
        }
    }

    @Override
    public void showProgressBar() {
        passwordBinding.progressPB.setVisibility(View.VISIBLE);
    }

    @Override
    public void showSuccessView(boolean isFirstTime, String trialId, String trialName, String language) {
        // Shows the translated trial label followed by the name: label L and name X give "L X".
        successBinding.tvSuccessLabel.setText(String.format("%s %s", Utils.getStringKeyValue(this, getString(R.string.trial)), trialName));
        viewFlipper.setDisplayedChild(PAGE_SUCCESS);
    }

    @Override
    public void showFailView(String message) {
        // The message is treated as a string key, like the resource values elsewhere.
        failBinding.tvErrorMessage.setText(Utils.getStringKeyValue(this, message));
        viewFlipper.setDisplayedChild(PAGE_FAIL);
    }

    @Override
    public void showAppDialog(String title, String message, String positiveText, String negativeText) {
        // The message is rendered from HTML, and null is passed for both button handlers.
        AlertDialogUtils.showMultiButtonAlertDialogHTML(this, positiveText, negativeText, title, Html.fromHtml(message), null, null).show();
    }

    /**
     * A first login sets the password: it is confirmed, checked against the rules, and the EULA
     * can be read. Later logins only enter it, with a way to reset it.
     */
    @Override
    public void showConfirmPasswordView(boolean isFirstTime) {
        // One visibility value drives the four first-time views; the reset link gets the opposite
        // value.
        int firstTimeOnly = isFirstTime ? View.VISIBLE : View.GONE;
        passwordBinding.etConfirmPassword.setVisibility(firstTimeOnly);
        passwordBinding.tvInvalidPasswordMessage.setVisibility(firstTimeOnly);
        passwordBinding.tvInvalidPasswordMessageDynamic.setVisibility(firstTimeOnly);
        passwordBinding.linearEulaView.setVisibility(firstTimeOnly);
        passwordBinding.tvForgotPassword.setVisibility(isFirstTime ? View.GONE : View.VISIBLE);
        viewFlipper.setDisplayedChild(PAGE_PASSWORD);
    }

    @Override
    public void clearPinValue() {
        // Empties the boxes for a new ID entry.
        pinBinding.pinView.clearValue();
    }

    @Override
    public void showPinView() {
        viewFlipper.setDisplayedChild(PAGE_PIN);
    }

    @Override
    public void checkIsvalidAndUpdateMessage(String password) {
        // Called on each change while the confirm field is visible; the new text replaces the
        // previous message each time.
        passwordBinding.tvInvalidPasswordMessageDynamic.setText(Utils.isValidPasswordMessage(this, password));
    }

    @Override
    public void showPasswordMatchError() {
        showMessage(R.string.password_unmatch);
    }

    @Override
    public void showFieldError() {
        showMessage(R.string.fill_field);
    }

    @Override
    public void showPasswordLengthError() {
        showMessage(R.string.password_length_error);
    }

    @Override
    public void setLoginButton(boolean enabled) {
        passwordBinding.btnLogin.setEnabled(enabled);
    }

    @Override
    public void showError(List<ErrorObj> errors) {
        // Only the first error is shown; a null or empty list shows nothing.
        if (errors != null && !errors.isEmpty()) {
            showMessage(Utils.getStringKeyValue(this, errors.get(0).getMessage()));
        }
    }

    /**
     * Where the sensor can be used, the participant is first offered fingerprint login, as in the
     * settings: the confirm dialog, then the prompt; a match turns it on.
     */
    @Override
    public void navToMainScreen() {
        // With no usable sensor, or before initFingerprint has been called, the main screen opens
        // straight away.
        if (!canUseFingerprint) {
            openMainScreen();
            return;
        }
        FingerprintAuthenticationDialog dialog = new FingerprintAuthenticationDialog();
        // Tagged with the dialog's class name.
        dialog.show(getSupportFragmentManager(), dialog.getClass().getCanonicalName());
        // Declining, a prompt error and a match each end in openMainScreen; only a match saves the
        // fingerprint setting.
        dialog.setUpListener(new FingerprintAuthenticationDialog.OnClickListener() {
            @Override
            public void onPositiveClick(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                BiometricAuthHelper.from(LoginPassCodeActivity.this, new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        super.onAuthenticationError(errorCode, errString);
                        // A cancelled prompt is reported as an error too, so the participant still
                        // moves on, without fingerprint.
                        openMainScreen();
                    }

                    @Override
                    public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // Saved before leaving, because openMainScreen finishes this activity.
                        presenter.saveFingerPrint();
                        openMainScreen();
                    }
                }).showBiometricPrompt();
            }

            @Override
            public void onNegativeClick(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                openMainScreen();
            }
        });
    }

    /**
     * Marks the participant logged in, which the session timers and the next start rely on.
     */
    private void openMainScreen() {
        iSettingsRepository.setLoggedIn(true);
        iSettingsRepository.setSessionTimeOut(false);
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task keeps back navigation from returning to activation.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showErrorSomethingWentWrong() {
        showMessage(R.string.error_something_went_wrong);
    }

    @Override
    public void showErrorCheckNetwork() {
        showMessage(R.string.error_network);
    }

    @Override
    public void showErrorUnauthorized() {
        showMessage(R.string.error_wrong_password);
    }

    @Override
    public void initFingerprint() {
        canUseFingerprint = BiometricAuthHelper.canAuthenticate(this);
    }

    @Override
    public void showEULATask(Bundle bundle) {
        startActivity(DisplayMessageActivity.getCallingIntent(this, bundle));
    }

    @Override
    public void onClick(View v) {
        // Views are matched against the bindings; the try-again button and the different-ID link
        // share the presenter's retry.
        if (v.equals(successBinding.btnEnterPassword)) {
            presenter.onEnterPassword();
        } else if (v.equals(failBinding.btnTryAgain) || v.equals(passwordBinding.tvDifferentPID)) {
            presenter.onTryAgain();
        } else if (v.equals(passwordBinding.btnLogin)) {
            // Both fields are sent raw. On later logins, the hidden confirm field is still read
            // and sent.
            presenter.onLogin(participantId, passwordBinding.etPassword.getText().toString(), passwordBinding.etConfirmPassword.getText().toString());
        } else if (v.equals(passwordBinding.tvEulaTask)) {
            presenter.getEULAContent();
        } else if (v.equals(passwordBinding.tvForgotPassword)) {
            // Opened without finishing, so back returns here.
            startActivity(new Intent(this, PasswordResetActivity.class));
        }
    }
}
