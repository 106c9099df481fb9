/*
 * Binds the consent screen layout, R.layout.activity_consent, to typed fields. inflate creates the
 * view tree, and bind finds two text input layouts, their edit texts, a next button and an
 * included toolbar. bind then builds the binding through the private constructor. It stops at the
 * first absent id and throws with that id's name, so a returned binding has every field set.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputLayout;
import com.teltezo.claimit.R;

public final class ActivityConsentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout TILfirstName;

  @NonNull
  public final TextInputLayout TILlastName;

  @NonNull
  public final Button btnNext;

  @NonNull
  public final EditText etFirstName;

  @NonNull
  public final EditText etLastname;

  /**
   * Same object as rootView: bind assigns it by casting the root, so getRoot and rootCL refer to
   * one view.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  /**
   * Holds a nested binding rather than a view: bind finds the included layout's root by id and
   * wraps it with ToolbarBinding.bind.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  /**
   * Private, so bind, which passes a found view or nested binding for every parameter, is the only
   * way to create an instance.
   */
  private ActivityConsentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout TILfirstName, @NonNull TextInputLayout TILlastName,
      @NonNull Button btnNext, @NonNull EditText etFirstName, @NonNull EditText etLastname,
      @NonNull ConstraintLayout rootCL, @NonNull ToolbarBinding toolbar) {
    this.rootView = rootView;
    this.TILfirstName = TILfirstName;
    this.TILlastName = TILlastName;
    this.btnNext = btnNext;
    this.etFirstName = etFirstName;
    this.etLastname = etLastname;
    this.rootCL = rootCL;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityConsentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's own root for bind. A parent,
    // when given, only supplies layout parameters, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.activity_consent, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, because addView is called on
      // it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityConsentBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block; its id is then reported in the exception.
    int id;
    missingId: {
      id = R.id.TILfirstName;
      TextInputLayout TILfirstName = ViewBindings.findChildViewById(rootView, id);
      if (TILfirstName == null) {
        break missingId;
      }

      id = R.id.TILlastName;
      TextInputLayout TILlastName = ViewBindings.findChildViewById(rootView, id);
      if (TILlastName == null) {
        break missingId;
      }

      id = R.id.btnNext;
      Button btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.etFirstName;
      EditText etFirstName = ViewBindings.findChildViewById(rootView, id);
      if (etFirstName == null) {
        break missingId;
      }

      id = R.id.etLastname;
      EditText etLastname = ViewBindings.findChildViewById(rootView, id);
      if (etLastname == null) {
        break missingId;
      }

      // This cast runs before the toolbar lookup. A root that is not a ConstraintLayout throws
      // ClassCastException here, even if the toolbar is also missing.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The found view is handed to ToolbarBinding.bind. Here, the only check on the included
      // layout is that its root exists; the views inside it are left to that method.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      return new ActivityConsentBinding((ConstraintLayout) rootView, TILfirstName, TILlastName,
          btnNext, etFirstName, etLastname, rootCL, binding_toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
