/*
 * Holds typed references to the view_choice_button layout: a checkbox with a label, a checkmark
 * image and two more text views. The inflate overloads inflate the layout and pass its root to
 * bind, which looks up each child by ID and throws naming the first one missing. The root
 * ConstraintLayout is stored twice, privately behind getRoot and publicly as layoutChoiceButton.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ViewChoiceButtonBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView checkBoxLabel;

  @NonNull
  public final ImageView checkmarkIV;

  @NonNull
  public final CheckBox choiceCheckBox;

  @NonNull
  public final TextView labelTV;

  /**
   * Always the same object as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final ConstraintLayout layoutChoiceButton;

  @NonNull
  public final TextView letterTV;

  private ViewChoiceButtonBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView checkBoxLabel, @NonNull ImageView checkmarkIV,
      @NonNull CheckBox choiceCheckBox, @NonNull TextView labelTV,
      @NonNull ConstraintLayout layoutChoiceButton, @NonNull TextView letterTV) {
    this.rootView = rootView;
    this.checkBoxLabel = checkBoxLabel;
    this.checkmarkIV = checkmarkIV;
    this.choiceCheckBox = choiceCheckBox;
    this.labelTV = labelTV;
    this.layoutChoiceButton = layoutChoiceButton;
    this.letterTV = letterTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChoiceButtonBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChoiceButtonBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only supplies layout params at this point; adding to it happens below and
    // only when attachToParent is true.
    View root = inflater.inflate(R.layout.view_choice_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChoiceButtonBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order; the first null breaks to the throw after this block with id
    // still set to the failed lookup.
    missingId: {
      id = R.id.checkBoxLabel;
      TextView checkBoxLabel = ViewBindings.findChildViewById(rootView, id);
      if (checkBoxLabel == null) {
        break missingId;
      }

      id = R.id.checkmarkIV;
      ImageView checkmarkIV = ViewBindings.findChildViewById(rootView, id);
      if (checkmarkIV == null) {
        break missingId;
      }

      id = R.id.choiceCheckBox;
      CheckBox choiceCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (choiceCheckBox == null) {
        break missingId;
      }

      id = R.id.labelTV;
      TextView labelTV = ViewBindings.findChildViewById(rootView, id);
      if (labelTV == null) {
        break missingId;
      }

      // Taken from the root rather than looked up, so this field can never reach the missing-ID
      // throw; a root that is not a ConstraintLayout fails here with ClassCastException.
      ConstraintLayout layoutChoiceButton = (ConstraintLayout) rootView;

      id = R.id.letterTV;
      TextView letterTV = ViewBindings.findChildViewById(rootView, id);
      if (letterTV == null) {
        break missingId;
      }

      return new ViewChoiceButtonBinding((ConstraintLayout) rootView, checkBoxLabel, checkmarkIV,
          choiceCheckBox, labelTV, layoutChoiceButton, letterTV);
    }
    // Reports the resource name of the failed ID instead of its bare integer value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
