/*
 * A vertical layout holding one switch that turns biometric login on or off. Construction injects
 * a presenter, inflates the layout, and has the presenter load the stored flag and check device
 * support. Turning the switch on never checks it directly: it is reset to off, a confirmation
 * dialog appears, and only a successful biometric prompt checks it. The state is saved through the
 * presenter on each visibility change and on detach.
 */
package com.teltezo.claimit.presentation.settings;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.biometric.BiometricPrompt;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.material.snackbar.Snackbar;
import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.SettingsViewBinding;
import com.teltezo.claimit.presentation.App;
import com.teltezo.claimit.presentation.common.biometricauth.BiometricAuthHelper;
import com.teltezo.claimit.presentation.common.fingerprint.FingerprintAuthenticationDialog;
import com.teltezo.claimit.presentation.common.utils.Utils;

import javax.inject.Inject;

public class SettingsView extends LinearLayout implements SettingsContract.View, View.OnClickListener {

    private SettingsViewBinding binding;
    private FragmentManager supportFragmentManager;
    /**
     * Set by initFingerPrint during presenter.init(). It decides whether a click leads to the
     * dialog or to the snackbar.
     */
    private boolean isSuccess;

    @Inject
    SettingsContract.Presenter presenter;

    public SettingsView(@NonNull Context context) {
        super(context);
        init();
    }

    public SettingsView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SettingsView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Injection comes first so that presenter is set before presenter.init() below. The module
        // receives this view so the presenter can call back into it.
        App.getAppComponent().plus(new SettingsModule(this)).inject(this);
        setOrientation(VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        if (inflater != null) {
            binding = SettingsViewBinding.inflate(inflater, this, true);
        }
        binding.tvEnableBiometric.setText(Utils.getStringKeyValue(getContext(), getContext().getString(R.string.enable_biometric_authentication)));

        binding.fingerprintSwitch.setOnClickListener(this);
        // Must run last, because the presenter's callbacks write to binding.fingerprintSwitch,
        // which exists only after inflation.
        presenter.init();
    }


    /**
     * The switch becomes checked only on success. An error unchecks it and shows the error text. A
     * single failed attempt only shows a toast while the prompt stays open.
     */
    private void fingerPrint() {
        BiometricAuthHelper.from(getContext(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                super.onAuthenticationError(errorCode, errString);
                binding.fingerprintSwitch.setChecked(false);
                Utils.showToast(getContext(), (String) errString);
            }


            @SuppressLint("WrongConstant")
            @Override
            public void onAuthenticationSucceeded(@NonNull BiometricPrompt.AuthenticationResult result) {
                super.onAuthenticationSucceeded(result);
                Utils.showToast(getContext(), Utils.getStringKeyValue(getContext(), getContext().getString(R.string.biometric_success)));
                binding.fingerprintSwitch.setChecked(true);
            }

            @SuppressLint("WrongConstant")
            @Override
            public void onAuthenticationFailed() {
                super.onAuthenticationFailed();
                Utils.showToast(getContext(), Utils.getStringKeyValue(getContext(), getContext().getString(R.string.authentication_failed)));
            }
        }).showBiometricPrompt();
    }

    @Override
    public void initFingerPrint() {
        // An unsupported device forces the switch off even if the stored flag was true. A
        // supported device keeps the loaded state.
        if (BiometricAuthHelper.canAuthenticate(getContext())) {
            isSuccess = true;
        } else {
            isSuccess = false;
            binding.fingerprintSwitch.setChecked(false);
        }
    }

    /**
     * Requires setupFragmentManager to have been called first, because the dialog is shown with
     * that manager. Confirming the dialog hands over to the biometric prompt; cancelling keeps the
     * switch off.
     */
    private void showFingerPrintDialog() {
        FingerprintAuthenticationDialog dialog = new FingerprintAuthenticationDialog();
        dialog.show(supportFragmentManager, dialog.getClass().getCanonicalName());
        dialog.setUpListener(new FingerprintAuthenticationDialog.OnClickListener() {
            @Override
            public void onPositiveClick(DialogFragment dialogFragment) {
                dialogFragment.dismiss();
                fingerPrint();
            }

            @Override
            public void onNegativeClick(DialogFragment dialogFragment) {
                binding.fingerprintSwitch.setChecked(false);
                dialogFragment.dismiss();
            }
        });
    }

    @Override
    public void setEnableSwitch(boolean state) {
        binding.fingerprintSwitch.setChecked(state);
    }

    public void setupFragmentManager(FragmentManager supportFragmentManager) {
        this.supportFragmentManager = supportFragmentManager;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Persists whatever the switch shows at the moment the view leaves the window.
        presenter.saveCurrentState(binding.fingerprintSwitch.isChecked());
        super.onDetachedFromWindow();
    }

    @Override
    public void onClick(View v) {
        if (v.equals(binding.fingerprintSwitch)) {
            if (isSuccess) {
                // By the time this listener runs, the click has already flipped the switch. So
                // checked here means the user is turning it on, and turning it off needs no
                // further step.
                if (binding.fingerprintSwitch.isChecked()){
                    // Stays off until both the dialog and the biometric prompt succeed.
                    binding.fingerprintSwitch.setChecked(false);
                    showFingerPrintDialog();
                }
            } else {
                // Without device support the switch is kept off and the enable_fingerprint text is
                // shown in a snackbar allowing up to five lines.
                binding.fingerprintSwitch.setChecked(false);
                Snackbar snackbar = Utils.showSnackBar(this,
                        Utils.getStringKeyValue(getContext(), getContext().getString(R.string.enable_fingerprint)), Snackbar.LENGTH_LONG);
                TextView snackText = snackbar.getView().findViewById(R.id.snackbar_text);
                snackText.setMaxLines(5);
                snackbar.show();
            }
        }
    }


    @Override
    protected void onVisibilityChanged(@NonNull View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        // Saves on every visibility change, including changes to ancestors, so hiding the screen
        // stores the state as well.
        presenter.saveCurrentState(binding.fingerprintSwitch.isChecked());
    }

}
