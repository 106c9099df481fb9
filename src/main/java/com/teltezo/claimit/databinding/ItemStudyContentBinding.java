/*
 * Holds typed references to an item_study_content section: description, icon and title TextViews
 * found by id beneath a ConstraintLayout root. inflate creates the section and can add it to a
 * parent; bind resolves the children. sectionRootView is the root itself cast, not a found child,
 * so it and getRoot() are one object.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * ViewBinding class for the `item_study_content` layout.
 * This class is responsible for binding the UI elements in the 'item_study_content` layout to view code.
 */
public final class ItemStudyContentBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout sectionRootView;

    @NonNull
    public final TextView tvDescription;

    @NonNull
    public final TextView tvSectionIcon;

    @NonNull
    public final TextView tvSectionTitle;

    private ItemStudyContentBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout sectionRootView, @NonNull TextView tvDescription,
            @NonNull TextView tvSectionIcon, @NonNull TextView tvSectionTitle) {
        this.rootView = rootView;
        this.sectionRootView = sectionRootView;
        this.tvDescription = tvDescription;
        this.tvSectionIcon = tvSectionIcon;
        this.tvSectionTitle = tvSectionTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStudyContentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStudyContentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot false returns the layout root for bind; parent only shapes layout
        // parameters, and addView attaches the root when attachToParent is true, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.item_study_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStudyContentBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            // Cast first, with no lookup and no id recorded: a root that is not a ConstraintLayout
            // throws ClassCastException before any child is searched.
            ConstraintLayout sectionRootView = (ConstraintLayout) rootView;

            // From here id tracks the child being searched, so a break reports the first of
            // tvDescription, tvSectionIcon and tvSectionTitle that is missing.
            id = R.id.tvDescription;
            TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
            if (tvDescription == null) {
                break missingId;
            }

            id = R.id.tvSectionIcon;
            TextView tvSectionIcon = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionIcon == null) {
                break missingId;
            }

            id = R.id.tvSectionTitle;
            TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvSectionTitle == null) {
                break missingId;
            }

            return new ItemStudyContentBinding((ConstraintLayout) rootView, sectionRootView,
                    tvDescription, tvSectionIcon, tvSectionTitle);
        }
        // getResourceName expands the int id; e.g. a section lacking only its icon gives a message
        // ending in ":id/tvSectionIcon".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
