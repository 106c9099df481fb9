/*
 * Holds typed references to the views of one item_medication layout: two ImageViews, seven
 * TextViews and a divider View under a ConstraintLayout root. Callers either inflate a fresh copy,
 * optionally adding it to a parent, or pass an existing root to bind. bind looks up each view by
 * id in a fixed order and builds the binding only when all ten are found; otherwise it throws,
 * naming the first id that was missing. The root must be a ConstraintLayout, since bind casts it.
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
 * ViewBinding class for the `item_medication` layout.
 * This class is responsible for binding the UI elements in the 'item_medication' layout to view code.
 */
public final class ItemMedicationBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivEdit;

    @NonNull
    public final ImageView ivRemove;

    @NonNull
    public final TextView tvEndDate;

    @NonNull
    public final TextView tvMedicineName;

    @NonNull
    public final TextView tvMedicineQuantity;

    @NonNull
    public final TextView tvNotify;

    @NonNull
    public final TextView tvReason;

    @NonNull
    public final TextView tvStartDate;

    @NonNull
    public final TextView tvTimePerDay;

    @NonNull
    public final View viewDivider;

    private ItemMedicationBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivEdit,
            @NonNull ImageView ivRemove, @NonNull TextView tvEndDate,
            @NonNull TextView tvMedicineName, @NonNull TextView tvMedicineQuantity,
            @NonNull TextView tvNotify, @NonNull TextView tvReason, @NonNull TextView tvStartDate,
            @NonNull TextView tvTimePerDay, @NonNull View viewDivider) {
        this.rootView = rootView;
        this.ivEdit = ivEdit;
        this.ivRemove = ivRemove;
        this.tvEndDate = tvEndDate;
        this.tvMedicineName = tvMedicineName;
        this.tvMedicineQuantity = tvMedicineQuantity;
        this.tvNotify = tvNotify;
        this.tvReason = tvReason;
        this.tvStartDate = tvStartDate;
        this.tvTimePerDay = tvTimePerDay;
        this.viewDivider = viewDivider;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemMedicationBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent and without attaching, so the caller must add getRoot() to a
        // hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemMedicationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false here, so the inflater returns the layout's own root; parent, when
        // given, only supplies layout parameters, and attaching is done by addView below.
        View root = inflater.inflate(R.layout.item_medication, parent, false);
        // attachToParent true requires a non-null parent, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemMedicationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups share one labelled block: id is reassigned before every search, so any break
        // leaves the id of the first missing view for the error below; views after it are never
        // looked up.
        missingId: {
            id = R.id.ivEdit;
            // findChildViewById searches the views beneath rootView and skips rootView itself, so
            // these ids must belong to descendants.
            ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
            if (ivEdit == null) {
                break missingId;
            }

            id = R.id.ivRemove;
            ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
            if (ivRemove == null) {
                break missingId;
            }

            id = R.id.tvEndDate;
            TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
            if (tvEndDate == null) {
                break missingId;
            }

            id = R.id.tvMedicineName;
            TextView tvMedicineName = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicineName == null) {
                break missingId;
            }

            id = R.id.tvMedicineQuantity;
            TextView tvMedicineQuantity = ViewBindings.findChildViewById(rootView, id);
            if (tvMedicineQuantity == null) {
                break missingId;
            }

            id = R.id.tvNotify;
            TextView tvNotify = ViewBindings.findChildViewById(rootView, id);
            if (tvNotify == null) {
                break missingId;
            }

            id = R.id.tvReason;
            TextView tvReason = ViewBindings.findChildViewById(rootView, id);
            if (tvReason == null) {
                break missingId;
            }

            id = R.id.tvStartDate;
            TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
            if (tvStartDate == null) {
                break missingId;
            }

            id = R.id.tvTimePerDay;
            TextView tvTimePerDay = ViewBindings.findChildViewById(rootView, id);
            if (tvTimePerDay == null) {
                break missingId;
            }

            id = R.id.viewDivider;
            View viewDivider = ViewBindings.findChildViewById(rootView, id);
            if (viewDivider == null) {
                break missingId;
            }

            // The cast succeeds only when the layout's root is a ConstraintLayout; any other root
            // type throws ClassCastException here, after all lookups have passed.
            return new ItemMedicationBinding((ConstraintLayout) rootView, ivEdit, ivRemove,
                    tvEndDate, tvMedicineName, tvMedicineQuantity, tvNotify, tvReason, tvStartDate,
                    tvTimePerDay, viewDivider);
        }
        // Only reached by a break; getResourceName gives the id's full package:type/entry name,
        // e.g. ending in ":id/tvReason" when only tvReason is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
