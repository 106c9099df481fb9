/*
 * Holds typed references to an item_requisition_view row: a Button, an ImageView and three
 * TextViews found by id beneath a LinearLayout root. inflate creates the row and can add it to a
 * parent; bind performs the lookups. container is not looked up but is the root cast to
 * LinearLayout, so container and getRoot() are one object.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * ViewBinding class for the `item_requisition_view` layout.
 * This class is responsible for binding the UI elements in the 'item_requisition_view` layout to view code.
 */
public final class ItemRequisitionViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final ImageView imgSign;

    @NonNull
    public final TextView tvLocation;

    @NonNull
    public final TextView tvNumber;

    @NonNull
    public final TextView tvTitle;

    private ItemRequisitionViewBinding(@NonNull LinearLayout rootView, @NonNull Button btnView,
            @NonNull LinearLayout container, @NonNull ImageView imgSign,
            @NonNull TextView tvLocation, @NonNull TextView tvNumber, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnView = btnView;
        this.container = container;
        this.imgSign = imgSign;
        this.tvLocation = tvLocation;
        this.tvNumber = tvNumber;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemRequisitionViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemRequisitionViewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false, so the row root is returned for binding; any given parent only
        // supplies layout parameters.
        View root = inflater.inflate(R.layout.item_requisition_view, parent, false);
        // With attachToParent true, parent must be non-null or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemRequisitionViewBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookups run btnView, imgSign, tvLocation, tvNumber, tvTitle; id holds the current one so
        // a break reports the first missing, and container needs no check because it is the root.
        missingId: {
            id = R.id.btnView;
            Button btnView = ViewBindings.findChildViewById(rootView, id);
            if (btnView == null) {
                break missingId;
            }

            // A root of any other type fails this cast with ClassCastException before the
            // remaining lookups run.
            LinearLayout container = (LinearLayout) rootView;

            id = R.id.imgSign;
            ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
            if (imgSign == null) {
                break missingId;
            }

            id = R.id.tvLocation;
            TextView tvLocation = ViewBindings.findChildViewById(rootView, id);
            if (tvLocation == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // container and the first argument are the same view; the constructor keeps them as
            // separate fields.
            return new ItemRequisitionViewBinding((LinearLayout) rootView, btnView, container,
                    imgSign, tvLocation, tvNumber, tvTitle);
        }
        // For example, a row without tvNumber gives a message ending in ":id/tvNumber", provided
        // btnView through tvLocation were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
