/*
 * Acts as the login presenter's view: it renders what the presenter asks for and forwards taps,
 * while the presenter drives the flow. onCreate builds the two flipper pages from inflated
 * bindings and wires the clicks, then asks the presenter to check the app version, which starts
 * everything that follows. Form taps go to the presenter, except the different-participant link,
 * which leaves for the passcode screen directly. Logging in writes the logged-in and session flags
 * to the injected settings repository before the task is cleared and the main screen opens.
 */
package com.teltezo.claimit.presentation.login;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricPrompt;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ItemConfirmPasswordBinding;
import com.teltezo.claimit.databinding.ItemSplashBinding;
import com.teltezo.claimit.domain.abstraction.ISettingsRepository;
import com.teltezo.claimit.framework.api.entity.ErrorObj;
import com.teltezo.claimit.framework.api.entity.Token;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.BaseActivity;
import com.teltezo.claimit.presentation.common.biometricauth.BiometricAuthHelper;
import com.teltezo.claimit.presentation.common.utils.AlertDialogUtils;
import com.teltezo.claimit.presentation.common.utils.Utils;
import com.teltezo.claimit.presentation.login.loginpasscode.LoginPassCodeActivity;
import com.teltezo.claimit.presentation.main.MainActivity;
import com.teltezo.claimit.presentation.password_reset.PasswordResetActivity;

import java.util.List;

import javax.inject.Inject;

/**
 * Launcher screen: a two-second splash, then the password form of a known participant, the two
 * pages of one ViewFlipper. The presenter decides where the start goes after the splash.
 */
public class LoginActivity extends BaseActivity implements LoginContract.View, View.OnClickListener {

    /**
     * Set through injectView by the members injector; onCreate calls it, so injection must already
     * have happened by then.
     */
    @Inject
    LoginContract.Presenter presenter;
    @Inject
    ISettingsRepository iSettingsRepository;

    private ViewFlipper viewFlipper;
    /**
     * Binding of the form page; every view method that touches the form goes through it.
     */
    private ItemConfirmPasswordBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Child 0 is the splash, child 1 the login form.
        viewFlipper = new ViewFlipper(this);
        // Inflating into a fresh page fixes page order by call order. The splash binding is not
        // kept, because nothing in this class changes it later.
        ItemSplashBinding.inflate(getLayoutInflater(), addPage());
        binding = ItemConfirmPasswordBinding.inflate(getLayoutInflater(), addPage());
        setContentView(viewFlipper);
        // A returning participant enters one password: no confirmation, rules or EULA here.
        binding.etConfirmPassword.setVisibility(View.GONE);
        binding.tvInvalidPasswordMessage.setVisibility(View.GONE);
        binding.tvInvalidPasswordMessageDynamic.setVisibility(View.GONE);
        binding.linearEulaView.setVisibility(View.GONE);
        binding.progressPB.setVisibility(View.GONE);
        binding.btnLogin.setOnClickListener(this);
        binding.tvForgotPassword.setOnClickListener(this);
        binding.tvDifferentPID.setOnClickListener(this);
        // Called only after the binding and listeners exist, because presenter callbacks such as
        // setLabels use the binding.
        presenter.checkAppVersion(this);
    }

    /**
     * Adds an empty vertical page that fills the flipper and returns it as the parent for the next
     * inflated layout. A page's index is the order of its addPage call.
     */
    private LinearLayout addPage() {
        LinearLayout page = new LinearLayout(this);
        page.setOrientation(LinearLayout.VERTICAL);
        viewFlipper.addView(page, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return page;
    }

    @Override
    protected void injectView() {
        // Builds the login subcomponent around this activity and fills both injected fields.
        App.getAppComponent().plus(new LoginModule(this)).inject(this);
    }

    private void showMessage(String text) {
        // Every message appears as a long snackbar on the content root.
        Utils.showSnackBar(findViewById(android.R.id.content), text, Snackbar.LENGTH_LONG).show();
    }

    private void showMessage(int stringId) {
        // The resource value serves as a key that getStringKeyValue turns into the displayed text.
        showMessage(Utils.getStringKeyValue(this, getString(stringId)));
    }

    @Override
    public void showErrorUnauthorized() {
        showMessage(R.string.error_wrong_password);
    }

    @Override
    public void showPasswordLengthError() {
        showMessage(R.string.password_length_error);
    }

    @Override
    public void showProgressBar() {
        binding.progressPB.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideProgressBar() {
        binding.progressPB.setVisibility(View.GONE);
    }

    @Override
    public void enableLoginBtn(boolean enable) {
        binding.btnLogin.setEnabled(enable);
    }

    @Override
    public void showErrorSomethingWentWrong() {
        showMessage(R.string.error_something_went_wrong);
    }

    @Override
    public void showErrorCheckNetwork() {
        showMessage(R.string.error_network);
    }

    /**
     * Marks the participant logged in, which the session timers and the next start rely on.
     */
    @Override
    public void navigateToMainScreen() {
        iSettingsRepository.setLoggedIn(true);
        iSettingsRepository.setSessionTimeOut(false);
        Intent intent = new Intent(this, MainActivity.class);
        // Clearing the task keeps back navigation from returning to the login screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    @Override
    public void showError(List<ErrorObj> errors) {
        // Only the first error is shown; a null or empty list shows nothing.
        if (errors != null && !errors.isEmpty()) {
            showMessage(Utils.getStringKeyValue(this, errors.get(0).getMessage()));
        }
    }

    /**
     * Runs on a worker thread during the splash: fetches the trial's string table, in the login
     * language when there is a token and in the device language otherwise.
     */
    @Override
    public void setString() {
        String trialId = iSettingsRepository.getTrialId();
        // Without a trial ID, no table is fetched.
        if (!TextUtils.isEmpty(trialId)) {
            Token token = iSettingsRepository.getToken();
            // A saved token's language wins; with no token, the device locale's language is used.
            String language = token != null ? token.getLanguage() : App.getCurrentLocale().getLanguage();
            // The trial ID must be numeric: a non-numeric value makes parseInt throw
            // NumberFormatException here.
            Utils.getListOfString(this, Integer.parseInt(trialId), language);
        }
    }

    @Override
    public void setLabels() {
        // Each label passes its resource value through getStringKeyValue, as showMessage does.
        binding.tvEnterPasswordLabel.setText(Utils.getStringKeyValue(this, getString(R.string.enter_password_hint)));
        binding.etPassword.setHint(Utils.getStringKeyValue(this, getString(R.string.enter_password_hint)));
        binding.btnLogin.setText(Utils.getStringKeyValue(this, getString(R.string.login)));
        binding.tvForgotPassword.setText(Utils.getStringKeyValue(this, getString(R.string.reset_password)));
        binding.tvDifferentPID.setText(Utils.getStringKeyValue(this, getString(R.string.different_participant_id)));
    }

    @Override
    public void navigateToLoginPassCode() {
        startActivity(new Intent(this, LoginPassCodeActivity.class));
        finish();
    }

    @Override
    public Context getContext() {
        return this;
    }

    @Override
    public void setParticipateID(String participantId) {
        // Replaces the enter-password label with the ID line: a translated label L and ID 1234
        // give "L 1234".
        binding.tvEnterPasswordLabel.setText(String.format("%s %s", Utils.getStringKeyValue(this, getString(R.string.participant_id_colon)), participantId));
    }

    /**
     * With fingerprint login on and a sensor that can be used, the prompt opens at once; a match
     * logs in with the stored password.
     */
    @Override
    public void initFingerPrint(boolean enabled) {
        // With the setting off or no usable sensor, only the password form remains.
        if (enabled && BiometricAuthHelper.canAuthenticate(this)) {
            BiometricAuthHelper.from(this, new BiometricPrompt.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                    super.onAuthenticationSucceeded(result);
                    // Only success is handled; a prompt error or cancel leaves the form in place.
                    presenter.onFingerPrintLogin();
                }
            }).showBiometricPrompt();
        }
    }

    @Override
    public void setViewFlipperChild(int child) {
        // The presenter passes a page index, so the index depends on the page order built in
        // onCreate.
        viewFlipper.setDisplayedChild(child);
    }

    @Override
    public void navigateToPasswordResetActivity() {
        // Unlike the main-screen and passcode exits, this does not finish, so back returns to the
        // login screen.
        startActivity(new Intent(this, PasswordResetActivity.class));
    }

    /**
     * The dialog cannot be dismissed: the only way on is the store page.
     */
    @Override
    public void showForceUpdateDialog(String message, String playStoreUrl, String buttonLabel) {
        // The message is rendered from HTML, and the title is the translated update string. The
        // button opens playStoreUrl with a view intent.
        AlertDialogUtils.showSingleButtonAlertDialogHTML(this, buttonLabel, Utils.getStringKeyValue(this, getString(R.string.update)),
                Html.fromHtml(message), (dialog, which) -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(playStoreUrl)))).show();
    }

    @Override
    public void onClick(View v) {
        // Views are matched against the form binding.
        if (v.equals(binding.btnLogin)) {
            // The raw, untrimmed text goes to the presenter.
            presenter.loginBtnClicked(binding.etPassword.getText().toString());
        } else if (v.equals(binding.tvForgotPassword)) {
            presenter.forgotPasswordBtnClicked();
        } else if (v.equals(binding.tvDifferentPID)) {
            navigateToLoginPassCode();
        }
    }
}
