/*
 * Wraps the item_question_choice layout, whose LinearLayout root holds a single ChoiceButton found
 * by id. Callers inflate a new copy, optionally adding it to a parent, or bind an existing root;
 * bind throws if the button is absent.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.questionnaire.views.ChoiceButton;

/**
 * ViewBinding class for the `item_question_choice` layout.
 * This class is responsible for binding the UI elements in the 'item_question_choice' layout to view code.
 */
public final class ItemQuestionChoiceBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ChoiceButton choiceTV;

    private ItemQuestionChoiceBinding(@NonNull LinearLayout rootView,
            @NonNull ChoiceButton choiceTV) {
        this.rootView = rootView;
        this.choiceTV = choiceTV;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemQuestionChoiceBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; parent only shapes layout parameters, and addView
        // attaches when asked, which then needs parent to be non-null.
        View root = inflater.inflate(R.layout.item_question_choice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemQuestionChoiceBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        missingId: {
            id = R.id.choiceTV;
            // The button is looked up beneath the root, not on the root itself.
            ChoiceButton choiceTV = ViewBindings.findChildViewById(rootView, id);
            if (choiceTV == null) {
                break missingId;
            }

            // The root is cast to LinearLayout, so binding a root of another type throws
            // ClassCastException.
            return new ItemQuestionChoiceBinding((LinearLayout) rootView, choiceTV);
        }
        // Reached only when the button is missing; the message ends in ":id/choiceTV".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
