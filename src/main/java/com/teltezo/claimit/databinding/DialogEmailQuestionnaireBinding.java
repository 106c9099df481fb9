/*
 * Wraps the email questionnaire dialog's view tree: the root ConstraintLayout, two
 * AppCompatButtons and two TextViews, each held in a final field. Both inflate overloads end in
 * bind, and callers holding an existing view can call bind directly. bind finds every required
 * child and builds the instance only if all are present. Otherwise it throws a
 * NullPointerException naming the first absent one.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class DialogEmailQuestionnaireBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnCancelDialog;

  @NonNull
  public final AppCompatButton btnYes;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvTitle;

  private DialogEmailQuestionnaireBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnCancelDialog, @NonNull AppCompatButton btnYes,
      @NonNull TextView tvBody, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancelDialog = btnCancelDialog;
    this.btnYes = btnYes;
    this.tvBody = tvBody;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the ConstraintLayout stored at construction, which is the layout's own top view rather
   * than any parent it was added to.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogEmailQuestionnaireBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent with false means the inflater has no container from which to derive layout
    // params for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogEmailQuestionnaireBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false and attaches afterwards with addView, so the returned root is
    // the layout's root, never the parent. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.dialog_email_questionnaire, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogEmailQuestionnaireBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so a break leaves it holding the ID that failed.
    // Lookups run in field order: with btnYes absent, the block exits at the second check and
    // tvBody and tvTitle are never searched.
    missingId: {
      id = R.id.btnCancelDialog;
      AppCompatButton btnCancelDialog = ViewBindings.findChildViewById(rootView, id);
      if (btnCancelDialog == null) {
        break missingId;
      }

      id = R.id.btnYes;
      AppCompatButton btnYes = ViewBindings.findChildViewById(rootView, id);
      if (btnYes == null) {
        break missingId;
      }

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout. Any other root type throws
      // ClassCastException even when all four children were found.
      return new DialogEmailQuestionnaireBinding((ConstraintLayout) rootView, btnCancelDialog,
          btnYes, tvBody, tvTitle);
    }
    // This line is reached only through a break. getResourceName turns the numeric ID into
    // readable text, for example a name ending in id/btnYes, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
