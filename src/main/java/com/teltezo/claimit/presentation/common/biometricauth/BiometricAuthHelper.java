package com.teltezo.claimit.presentation.common.biometricauth;

import android.content.Context;
import android.content.ContextWrapper;

import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentActivity;

/**
 * Shows the system biometric prompt for the activity behind a context and hands its results to
 * the caller's callback; the prompt's cancel button is reported as ERROR_NEGATIVE_BUTTON.
 */
public class BiometricAuthHelper {

    private final FragmentActivity activity;
    private final BiometricPrompt.AuthenticationCallback callback;

    private BiometricAuthHelper(FragmentActivity activity, BiometricPrompt.AuthenticationCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }

    /**
     * The context must be, or wrap, a FragmentActivity (a view's context is its activity).
     */
    public static BiometricAuthHelper from(Context context, BiometricPrompt.AuthenticationCallback callback) {
        Context c = context;
        // Unwraps nested ContextWrappers until it reaches the activity. A context that is neither
        // fails the cast below with ClassCastException.
        while (!(c instanceof FragmentActivity) && c instanceof ContextWrapper) {
            c = ((ContextWrapper) c).getBaseContext();
        }
        return new BiometricAuthHelper((FragmentActivity) c, callback);
    }

    public static boolean canAuthenticate(Context context) {
        // Uses the same authenticator class as the prompt, so true here means the prompt can run.
        return BiometricManager.from(context).canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                == BiometricManager.BIOMETRIC_SUCCESS;
    }

    public void showBiometricPrompt() {
        BiometricPrompt.PromptInfo promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle(activity.getApplicationInfo().loadLabel(activity.getPackageManager()))
                .setNegativeButtonText(activity.getString(android.R.string.cancel))
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK)
                .build();
        // The main executor runs the callback on the UI thread. A new prompt is built for each
        // call.
        new BiometricPrompt(activity, ContextCompat.getMainExecutor(activity), callback).authenticate(promptInfo);
    }
}
