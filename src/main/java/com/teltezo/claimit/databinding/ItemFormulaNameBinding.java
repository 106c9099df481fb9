/*
 * Binds the item_formula_name layout to typed fields for its ConstraintLayout root, an edit text
 * and a radio button. inflate produces the root, adds it to parent when asked, and passes it to
 * bind. bind checks etOther, then radioButton, and throws naming the first one absent.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ItemFormulaNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView; bind assigns both from the root.
   */
  @NonNull
  public final ConstraintLayout FormulaNameCL;

  @NonNull
  public final EditText etOther;

  @NonNull
  public final RadioButton radioButton;

  private ItemFormulaNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout FormulaNameCL, @NonNull EditText etOther,
      @NonNull RadioButton radioButton) {
    this.rootView = rootView;
    this.FormulaNameCL = FormulaNameCL;
    this.etOther = etOther;
    this.radioButton = radioButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFormulaNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFormulaNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_formula_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFormulaNameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken by cast before id is ever assigned, so a wrong root class fails here with
      // ClassCastException, not with the missing-view exception below.
      ConstraintLayout FormulaNameCL = (ConstraintLayout) rootView;

      id = R.id.etOther;
      EditText etOther = ViewBindings.findChildViewById(rootView, id);
      if (etOther == null) {
        break missingId;
      }

      id = R.id.radioButton;
      RadioButton radioButton = ViewBindings.findChildViewById(rootView, id);
      if (radioButton == null) {
        break missingId;
      }

      // Both root arguments receive the same view, cast twice.
      return new ItemFormulaNameBinding((ConstraintLayout) rootView, FormulaNameCL, etOther,
          radioButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
