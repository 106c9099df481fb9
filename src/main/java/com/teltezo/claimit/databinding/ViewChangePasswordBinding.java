/*
 * Wraps the inflated view_change_password layout in typed references to its button row, three
 * password EditTexts and five text views, so callers reach them without repeated lookups. Both
 * inflate overloads inflate the layout and end in bind, and bind can also be called directly on a
 * root inflated elsewhere. bind finds each child by ID in a fixed order and throws on the first
 * one absent, so a returned binding never holds a null field. getRoot hands back the
 * ConstraintLayout root for placing on screen.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ViewChangePasswordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLayout;

  @NonNull
  public final EditText etConfirmPassword;

  @NonNull
  public final EditText etCurrentPassword;

  @NonNull
  public final EditText etNewPassword;

  @NonNull
  public final TextView tvBackProfile;

  @NonNull
  public final TextView tvChangePassword;

  @NonNull
  public final TextView tvInvalidPasswordMessageDynamic;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvUpdatePassword;

  private ViewChangePasswordBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLayout, @NonNull EditText etConfirmPassword,
      @NonNull EditText etCurrentPassword, @NonNull EditText etNewPassword,
      @NonNull TextView tvBackProfile, @NonNull TextView tvChangePassword,
      @NonNull TextView tvInvalidPasswordMessageDynamic, @NonNull TextView tvNeedHelp,
      @NonNull TextView tvUpdatePassword) {
    this.rootView = rootView;
    this.btnLayout = btnLayout;
    this.etConfirmPassword = etConfirmPassword;
    this.etCurrentPassword = etCurrentPassword;
    this.etNewPassword = etNewPassword;
    this.tvBackProfile = tvBackProfile;
    this.tvChangePassword = tvChangePassword;
    this.tvInvalidPasswordMessageDynamic = tvInvalidPasswordMessageDynamic;
    this.tvNeedHelp = tvNeedHelp;
    this.tvUpdatePassword = tvUpdatePassword;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_ attributes from the XML are not turned into
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewChangePasswordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so inflate returns the new root rather than the parent; a
    // non-null parent still supplies matching layout params.
    View root = inflater.inflate(R.layout.view_change_password, parent, false);
    // When attachToParent is true the caller must pass a non-null parent, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewChangePasswordBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so after a break it names the view that was not
    // found.
    int id;
    // Each null lookup breaks out of this labelled block; only when all nine children are found
    // does the return inside it run, otherwise control drops to the throw below.
    missingId: {
      id = R.id.btnLayout;
      LinearLayout btnLayout = ViewBindings.findChildViewById(rootView, id);
      if (btnLayout == null) {
        break missingId;
      }

      id = R.id.etConfirmPassword;
      EditText etConfirmPassword = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmPassword == null) {
        break missingId;
      }

      id = R.id.etCurrentPassword;
      EditText etCurrentPassword = ViewBindings.findChildViewById(rootView, id);
      if (etCurrentPassword == null) {
        break missingId;
      }

      id = R.id.etNewPassword;
      EditText etNewPassword = ViewBindings.findChildViewById(rootView, id);
      if (etNewPassword == null) {
        break missingId;
      }

      id = R.id.tvBackProfile;
      TextView tvBackProfile = ViewBindings.findChildViewById(rootView, id);
      if (tvBackProfile == null) {
        break missingId;
      }

      id = R.id.tvChangePassword;
      TextView tvChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvChangePassword == null) {
        break missingId;
      }

      id = R.id.tvInvalidPasswordMessageDynamic;
      TextView tvInvalidPasswordMessageDynamic = ViewBindings.findChildViewById(rootView, id);
      if (tvInvalidPasswordMessageDynamic == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvUpdatePassword;
      TextView tvUpdatePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatePassword == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new ViewChangePasswordBinding((ConstraintLayout) rootView, btnLayout,
          etConfirmPassword, etCurrentPassword, etNewPassword, tvBackProfile, tvChangePassword,
          tvInvalidPasswordMessageDynamic, tvNeedHelp, tvUpdatePassword);
    }
    // Converts the integer ID to its package:type/name resource name so the message names the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
