/*
 * Holds direct references to the password-reset screen's email field, view flipper, two buttons,
 * text views and nested toolbar binding, all taken from one view tree. Callers either use inflate,
 * which creates the layout and passes its root to bind, or call bind on a tree they already have.
 * bind looks up every view once, so later code reads these final fields instead of searching by
 * id. The object keeps no other state, and getRoot hands back the same root that rootCL points at.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "activity_password_reset.xml" layout file.
 */
public final class ActivityPasswordResetBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind passes the same object as rootCL.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText emailET;

  @NonNull
  public final ViewFlipper flipper;

  @NonNull
  public final Button loginNowBTN;

  @NonNull
  public final Button resetPasswordBTN;

  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final TextView textView3;

  /**
   * Held as its own binding so the toolbar's inner views are reached through it instead of through
   * fields here.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvEmailMsg;

  private ActivityPasswordResetBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText emailET, @NonNull ViewFlipper flipper, @NonNull Button loginNowBTN,
      @NonNull Button resetPasswordBTN, @NonNull ConstraintLayout rootCL,
      @NonNull TextView textView3, @NonNull ToolbarBinding toolbar, @NonNull TextView tvEmailMsg) {
    this.rootView = rootView;
    this.emailET = emailET;
    this.flipper = flipper;
    this.loginNowBTN = loginNowBTN;
    this.resetPasswordBTN = resetPasswordBTN;
    this.rootCL = rootCL;
    this.textView3 = textView3;
    this.toolbar = toolbar;
    this.tvEmailMsg = tvEmailMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attach fixed at false, so the parent only supplies layout parameters, then adds
   * the root by hand when attachToParent is true; a true flag with a null parent throws a
   * NullPointerException at addView.
   */
  @NonNull
  public static ActivityPasswordResetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_password_reset, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the required ids one at a time in a fixed order and keeps the current one in id, so the
   * first lookup that fails is the one named in the exception; if emailET and flipper are both
   * absent, only emailET is reported.
   */
  @NonNull
  public static ActivityPasswordResetBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Breaking out of this labeled block skips the constructor call and falls through to the throw
    // below, with id still holding the missing view's id.
    missingId: {
      id = R.id.emailET;
      // findChildViewById searches the views beneath rootView and returns null when none has the
      // id.
      EditText emailET = ViewBindings.findChildViewById(rootView, id);
      if (emailET == null) {
        break missingId;
      }

      id = R.id.flipper;
      ViewFlipper flipper = ViewBindings.findChildViewById(rootView, id);
      if (flipper == null) {
        break missingId;
      }

      id = R.id.loginNowBTN;
      Button loginNowBTN = ViewBindings.findChildViewById(rootView, id);
      if (loginNowBTN == null) {
        break missingId;
      }

      id = R.id.resetPasswordBTN;
      Button resetPasswordBTN = ViewBindings.findChildViewById(rootView, id);
      if (resetPasswordBTN == null) {
        break missingId;
      }

      // The root itself serves as rootCL, so no lookup is needed; the cast throws
      // ClassCastException if the root is some other view type.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.textView3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Reached only when the toolbar view exists; ToolbarBinding.bind then resolves that view's
      // own children.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvEmailMsg;
      TextView tvEmailMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmailMsg == null) {
        break missingId;
      }

      return new ActivityPasswordResetBinding((ConstraintLayout) rootView, emailET, flipper,
          loginNowBTN, resetPasswordBTN, rootCL, textView3, binding_toolbar, tvEmailMsg);
    }
    // getResourceName turns the numeric id into a readable name, such as one ending in
    // id/tvEmailMsg, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
