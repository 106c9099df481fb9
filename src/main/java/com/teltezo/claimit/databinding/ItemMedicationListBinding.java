/*
 * Holds typed references to an item_medication_list row: a remove ImageView, dose and name
 * TextViews, and the ConstraintLayout root. inflate creates the row, optionally adding it to a
 * parent, and bind resolves the children by id. rootCL is not searched for; it is the root itself,
 * so rootCL and getRoot() are the same object.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * ViewBinding class for the `item_medication_list` layout.
 * This class is responsible for binding the UI elements in the 'item_medication_list' layout to view code.
 */
public final class ItemMedicationListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final ConstraintLayout rootCL;

    @NonNull
    public final TextView tvDose;

    @NonNull
    public final TextView tvMedicationName;

    private ItemMedicationListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivRemove,
            @NonNull ConstraintLayout rootCL, @NonNull TextView tvDose,
            @NonNull TextView tvMedicationName) {
        this.rootView = rootView;
        this.ivRemove = ivRemove;
        this.rootCL = rootCL;
        this.tvDose = tvDose;
        this.tvMedicationName = tvMedicationName;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedicationListBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached; the caller attaches getRoot() wherever the row is shown.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedicationListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets it supply layout parameters while the row's
        // own root is returned; addView below does any attaching, which needs a non-null parent.
        View root = inflater.inflate(R.layout.item_medication_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedicationListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Every break leaves id at the first view that was not found, so the message below names
        // exactly one missing view even if several are absent.
        missingId: {
            id = R.id.ivRemove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            // Cast without a lookup: rootCL is the root view, so a root that is not a
            // ConstraintLayout fails here with ClassCastException rather than with the missing-id
            // error.
            ConstraintLayout rootCL = (ConstraintLayout) rootView;

            id = R.id.tvDose;
            TextView tvDose = ViewBindings.findChildViewById(rootView, id);
            if (tvDose == null) {
                break missingId;
            }

            id = R.id.tvMedicationName;
            TextView tvMedicationName = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicationName == null) {
                break missingId;
            }

            return new ItemMedicationListBinding((ConstraintLayout) rootView, ivRemove, rootCL,
                    tvDose, tvMedicationName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
