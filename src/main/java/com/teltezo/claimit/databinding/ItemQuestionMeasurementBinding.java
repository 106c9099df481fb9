/*
 * Wraps the item_question_measurement layout: an EditText and a label TextView under a
 * ConstraintLayout root. inflate creates the layout, optionally adding it to a parent, and bind
 * finds the two children by id, answer field first. rootCL is the root cast rather than a found
 * child, so it and getRoot() refer to the same view.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * ViewBinding class for the `item_question_measurement` layout.
 * This class is responsible for binding the UI elements in the 'item_question_measurement' layout to view code.
 */
public final class ItemQuestionMeasurementBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final EditText answerTV;

    @NonNull
    public final TextView labelTV;

    @NonNull
    public final ConstraintLayout rootCL;

    private ItemQuestionMeasurementBinding(@NonNull ConstraintLayout rootView,
            @NonNull EditText answerTV, @NonNull TextView labelTV,
            @NonNull ConstraintLayout rootCL) {
        this.rootView = rootView;
        this.answerTV = answerTV;
        this.labelTV = labelTV;
        this.rootCL = rootCL;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionMeasurementBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionMeasurementBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root even when parent is
        // given; with attachToParent true, parent must be non-null for addView.
        View root = inflater.inflate(R.layout.item_question_measurement, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionMeasurementBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id records the view being searched, so a break reports the first missing one: a layout
        // lacking both children reports answerTV.
        missingId: {
            id = R.id.answerTV;
            EditText answerTV = ViewBindings.findChildViewById(rootView, id);
            if (answerTV == null) {
                break missingId;
            }

            id = R.id.labelTV;
            TextView labelTV = ViewBindings.findChildViewById(rootView, id);
            if (labelTV == null) {
                break missingId;
            }

            // Cast after both lookups succeed, so a root of the wrong type throws
            // ClassCastException instead of the missing-view error.
            ConstraintLayout rootCL = (ConstraintLayout) rootView;

            return new ItemQuestionMeasurementBinding((ConstraintLayout) rootView, answerTV,
                    labelTV, rootCL);
        }
        // getResourceName expands the int id to its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
