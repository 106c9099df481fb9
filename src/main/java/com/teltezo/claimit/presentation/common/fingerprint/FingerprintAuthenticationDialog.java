/*
 * Shows a two-button dialog built from an inflated fingerprint layout and forwards the button taps
 * to a listener supplied by the caller. onCreateDialog inflates the binding and wraps its root in
 * an AlertDialog. onCreateView then makes the dialog non-cancelable and wires both buttons, and
 * onViewCreated fills in the description and button labels through Utils.getStringKeyValue. The
 * binding lives from onCreateDialog until onDestroyView clears it, and setUpListener has to be
 * called before any button is tapped, because onClick calls the listener directly.
 */
package com.teltezo.claimit.presentation.common.fingerprint;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.FingerprintDialogContentBinding;
import com.teltezo.claimit.presentation.common.utils.Utils;

/**
 * Fingerprint authentication dialog.
 */
public class FingerprintAuthenticationDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Created in onCreateDialog and set to null in onDestroyView; onCreateView, onViewCreated and
     * onClick all read it in between.
     */
    private FingerprintDialogContentBinding binding;
    private OnClickListener listener;

    /**
     * On create dialog.
     *
     * @param savedInstanceState
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // The binding is inflated here rather than in onCreateView, so the same root view is both
        // the AlertDialog's content and what onCreateView returns.
        binding = FingerprintDialogContentBinding.inflate(LayoutInflater.from(getContext()));
        return new AlertDialog.Builder(getContext())
                .setView(binding.getRoot()).create();
    }

    /**
     * On create view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With no dialog or no window these settings are skipped and only the button wiring below
        // runs.
        if (getDialog() != null && getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
            // These two calls turn off closing by the back button and by tapping outside, which
            // leaves the two buttons and their listener as the way to respond.
            getDialog().setCancelable(false);
            getDialog().setCanceledOnTouchOutside(false);
        }

        // Both buttons share this fragment as their click handler, and onClick tells them apart by
        // comparing views.
        binding.enableButton.setOnClickListener(this);
        binding.cancelButton.setOnClickListener(this);

        return binding.getRoot();
    }

    /**
     * Set view values.
     *
     * @param view
     * @param savedInstanceState
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (getDialog() != null && getDialog().getWindow() != null) {
            // Each text resource goes through Utils.getStringKeyValue with the window's context
            // before it is shown; without a window, the layout's own texts stay.
            binding.fingerprintDescription.setText(Utils.getStringKeyValue(getDialog().getWindow().getContext(), getString(R.string.fingerprint_msg)));
            binding.cancelButton.setText(Utils.getStringKeyValue(getDialog().getWindow().getContext(), getDialog().getWindow().getContext().getString(R.string.cancel)));
            binding.enableButton.setText(Utils.getStringKeyValue(getDialog().getWindow().getContext(), getDialog().getWindow().getContext().getString(R.string.enable)));
        }
    }

    /**
     * On destroy view.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped so the binding's views are not held once the view is gone; onClick reads
        // binding, so it relies on no click arriving after this.
        binding = null;
    }

    /**
     * Sets listener.
     *
     * @param listener the listener
     */
    public void setUpListener(OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * On click.
     *
     * @param v the v
     */
    @Override
    public void onClick(View v) {
        // Any view other than enableButton counts as a negative click; cancelButton is the only
        // other view wired to this handler.
        if (v.equals(binding.enableButton)) {
            listener.onPositiveClick(this);
        } else {
            listener.onNegativeClick(this);
        }
    }

    /**
     * The interface On click listener.
     */
    public interface OnClickListener {
        /**
         * Called with this dialog itself when the enable button is tapped.
         */
        void onPositiveClick(DialogFragment dialog);

        /**
         * On negative click.
         *
         * @param dialog the dialog
         */
        void onNegativeClick(DialogFragment dialog);
    }
}
