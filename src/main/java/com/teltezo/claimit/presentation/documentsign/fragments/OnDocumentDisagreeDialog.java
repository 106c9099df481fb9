/*
 * Confirmation dialog shown when the user disagrees with a document, filled with reject and
 * button-description messages taken from a TaskDetails. The caller must call setUpListener before
 * the dialog is shown, because onCreateView reads taskDetails and onClick calls the listener.
 * onCreateDialog inflates the binding that onCreateView later fills and returns. onStart stretches
 * the window to full screen with a transparent background. The confirm and cancel buttons only
 * report to the listener and never dismiss the dialog themselves, so the listener decides what
 * happens to it.
 */
package com.teltezo.claimit.presentation.documentsign.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.teltezo.claimit.R;
import com.teltezo.claimit.databinding.ElcDocumentConfirmationDialogBinding;
import com.teltezo.claimit.framework.api.entity.stagetask.TaskDetails;
import com.teltezo.claimit.presentation.common.utils.Utils;

import java.util.Objects;

@SuppressWarnings("FieldCanBeLocal")
public class OnDocumentDisagreeDialog extends DialogFragment implements View.OnClickListener {
    /**
     * Both fields are set only through setUpListener.
     */
    private SuccessListener listener;
    private TaskDetails taskDetails;

    private ElcDocumentConfirmationDialogBinding dialogBinding;



    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The binding is created here, before onCreateView runs, so onCreateView can fill it and
        // return its root.
        dialogBinding = ElcDocumentConfirmationDialogBinding.inflate(LayoutInflater.from(getContext()));

        return new AlertDialog.Builder(getContext())
                .setView(dialogBinding.getRoot())
                .create();
    }

    public OnDocumentDisagreeDialog() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Asks the dialog window to have no title bar; the layout's own toolbar shows the title
        // instead.
        Objects.requireNonNull(getDialog().getWindow()).requestFeature(Window.FEATURE_NO_TITLE);
        dialogBinding.toolbar.toolbar.setTitle(Utils.getStringKeyValue(Objects.requireNonNull(getContext()),getContext().getString(R.string.confirmation)));
        // The reject and button-description messages pass through Utils.getStringKeyValue and are
        // then rendered as HTML.
        dialogBinding.tvBody.setText(Html.fromHtml(Utils.getStringKeyValue(getContext(),taskDetails.getElcRejectMessage())));
        dialogBinding.tvButtonDescription.setText(Html.fromHtml(Utils.getStringKeyValue(getContext(),taskDetails.getElcButtonDescriptionMessage())));
        dialogBinding.btnConfirm.setText(Utils.getStringKeyValue(Objects.requireNonNull(getContext()),getContext().getString(R.string.understand_label)));
        dialogBinding.btnCancel.setText(Utils.getStringKeyValue(Objects.requireNonNull(getContext()),getContext().getString(R.string.cancel)));

        dialogBinding.btnConfirm.setOnClickListener(this);
        dialogBinding.btnCancel.setOnClickListener(this);
        return dialogBinding.getRoot();
    }

    @Override
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null) {
            // Done in onStart because the dialog window exists by then; the match-parent size and
            // transparent background let the layout fill the screen.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    /**
     * Must be called before the dialog is shown, or onCreateView and onClick will dereference null
     * fields.
     */
    public void setUpListener(final TaskDetails taskDetails,final SuccessListener listener) {
        this.listener = listener;
        this.taskDetails = taskDetails;
    }

    @Override
    public void onClick(View v) {
        // Compares the clicked view with the two buttons; any other view is ignored.
        if (v.equals(dialogBinding.btnConfirm)) {
            listener.onConfirm(this);
        } else if (v.equals(dialogBinding.btnCancel)) {
            listener.onCancel(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding once the view is destroyed; the next onCreateDialog inflates a new
        // one.
        dialogBinding = null;
    }

    /**
     * Each callback gets this dialog so the caller can dismiss it or keep it open.
     */
    public interface SuccessListener {
        void onConfirm(DialogFragment dialog);
        void onCancel(DialogFragment dialog);
    }
}
