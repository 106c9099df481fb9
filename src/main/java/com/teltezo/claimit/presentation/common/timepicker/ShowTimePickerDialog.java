/*
 * Shows a time picker in an untitled dialog, starting at the current time, and reports either the
 * chosen hour and minute or a cancel to a listener supplied by the caller. onCreate reads the
 * 24-hour flag from the arguments. onCreateView inflates the layout, sets the labels and click
 * handling, and calls getSelectedTime, which seeds the picker and keeps mHour and mMinute in step
 * with it. onClick then hands those fields to the listener, which must be set through
 * setUpListener before either button is tapped.
 */
package com.teltezo.claimit.presentation.common.timepicker;

import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.DialogTimePickerBinding;
import com.teltezo.claimit.presentation.common.utils.Utils;

import org.joda.time.DateTime;

/**
 * Show time picker dialog.
 */
public class ShowTimePickerDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Argument key for the 24-hour flag; when it is absent or there are no arguments, is24Hour
     * stays false and the picker uses the 12-hour view.
     */
    private static final String IS24_HOURS = "is24Hour";
    private boolean is24Hour;
    private OnClickListener listener;
    private int mMinute;
    private int mHour;
    private DialogTimePickerBinding binding;

    /**
     * On create dialog.
     *
     * @param savedInstanceState
     */
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain Dialog with no title; its content is the view that onCreateView returns.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(false);
        // Makes the dialog window wrap its content in both directions.
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return dialog;
    }

    /**
     * On create.
     *
     * @param savedInstanceState
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getArguments() != null) {
            is24Hour = getArguments().getBoolean(IS24_HOURS);
        }
    }

    /**
     * On create view.
     *
     * @param inflater
     * @param container
     * @param savedInstanceState
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching to the container, since the returned view is attached to the
        // dialog by the fragment.
        View view = inflater.inflate(R.layout.dialog_time_picker, container, false);
        binding = DialogTimePickerBinding.bind(view);

        // The flag only changes how the time is displayed; the hours reported back by the picker
        // run from 0 to 23 in both modes.
        binding.timePicker.setIs24HourView(is24Hour);
        binding.tvCancel.setText(Utils.getStringKeyValue(getContext() , requireContext().getResources().getString(R.string.cancel)));
        binding.tvOk.setText(Utils.getStringKeyValue(getContext() , requireContext().getResources().getString(R.string.ok_uppercase)));
        binding.tvCancel.setOnClickListener(this);
        binding.tvOk.setOnClickListener(this);

        // Runs after binding is assigned above, because it writes to binding.timePicker.
        getSelectedTime();

        return view;
    }

    /**
     * Seeds the picker and both fields with the current hour and minute, then keeps the fields
     * updated from the picker. For example, when the dialog opens at 14:05, mHour is 14 and
     * mMinute is 5, and pressing OK without changing anything reports 14 and 5.
     */
    private void getSelectedTime() {
        DateTime nowTime = DateTime.now();

        mHour = nowTime.getHourOfDay();
        mMinute = nowTime.getMinuteOfHour();
        binding.timePicker.setHour(mHour);
        binding.timePicker.setMinute(mMinute);

        // Registered after the initial values are set, so the fields already hold the current
        // time, and each later change by the user overwrites them.
        binding.timePicker.setOnTimeChangedListener((view1, hourOfDay, minute) -> {
            mHour = hourOfDay;
            mMinute = minute;

        });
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
        // The else-if means that a view other than the two labels triggers no callback.
        if (v.equals(binding.tvOk)) {
            // Passes the last values seen from the picker: hours from 0 to 23 and minutes from 0
            // to 59.
            listener.onOkClick(this, mHour, mMinute);
        } else if (v.equals(binding.tvCancel)) {
            listener.onCancelClick(this);
        }
    }


    /**
     * The interface On click listener.
     */
    public interface OnClickListener {
        /**
         * On cancel click.
         *
         * @param dialog the dialog
         */
        void onCancelClick(DialogFragment dialog);

        /**
         * On ok click.
         *
         * @param dialog the dialog
         * @param hrs    the hrs
         * @param mins   the mins
         */
        void onOkClick(DialogFragment dialog, int hrs, int mins);
    }
}
