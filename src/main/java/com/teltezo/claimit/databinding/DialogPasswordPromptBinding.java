/*
 * Holds typed references to the password prompt dialog's views: the root ConstraintLayout, cancel
 * and continue buttons, a password EditText, a bottom LinearLayout and two TextViews. Both inflate
 * overloads funnel into bind. bind locates the six children by ID in a fixed order and builds the
 * instance only when all are found, otherwise aborting with a NullPointerException that names the
 * first absent resource. Fields are final and set once, so later changes to the tree do not update
 * them.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class DialogPasswordPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelDialog;

  @NonNull
  public final AppCompatButton btnContinue;

  @NonNull
  public final EditText etPassword;

  @NonNull
  public final LinearLayout linearBottom;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvPasswordTitle;

  /**
   * The constructor is private, so instances come only from bind, which has already checked every
   * argument is non-null.
   */
  private DialogPasswordPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelDialog, @NonNull AppCompatButton btnContinue,
      @NonNull EditText etPassword, @NonNull LinearLayout linearBottom, @NonNull TextView tvBody,
      @NonNull TextView tvPasswordTitle) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnContinue = btnContinue;
    this.etPassword = etPassword;
    this.linearBottom = linearBottom;
    this.tvBody = tvBody;
    this.tvPasswordTitle = tvPasswordTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPasswordPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPasswordPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater derive layout params from it even though it does not
    // attach. Attaching is left to addView, so the returned root is always the layout's own root.
    View root = inflater.inflate(R.layout.dialog_password_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPasswordPromptBinding bind(@NonNull View rootView) {
    int id;
    // Checks run btnCancelDialog, btnContinue, etPassword, linearBottom, tvBody, tvPasswordTitle.
    // If etPassword and tvBody are both missing, only etPassword is reported, because the block
    // exits at the first null.
    missingId: {
      id = R.id.btnCancelDialog;
      AppCompatButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnContinue;
      AppCompatButton btnContinue = ViewBindings.findChildViewById(rootView, id);
      if (btnContinue == null) {
        break missingId;
      }

      id = R.id.etPassword;
      // The result is assigned to an EditText, so the view with this ID must be an EditText or a
      // subclass. Another widget type fails with ClassCastException rather than the missing-view
      // error.
      EditText etPassword = ViewBindings.findChildViewById(rootView, id);
      if (etPassword == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvPasswordTitle;
      TextView tvPasswordTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordTitle == null) {
        break missingId;
      }

      // Succeeds only if the inflated or supplied root is a ConstraintLayout.
      return new DialogPasswordPromptBinding((ConstraintLayout) rootView, btnCancelDialog,
          btnContinue, etPassword, linearBottom, tvBody, tvPasswordTitle);
    }
    // id still holds whichever lookup broke out, so the message names exactly one resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
