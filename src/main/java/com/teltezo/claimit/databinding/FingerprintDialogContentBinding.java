/*
 * Wraps the fingerprint dialog content's cancel button, enable button and description text in one
 * object over a single inflated ConstraintLayout. inflate creates the layout from its resource and
 * passes the root to bind, or bind can take a tree that already exists. bind resolves the three
 * ids once and throws if one is missing. Callers attach their own behavior to the two buttons
 * through these fields.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "fingerprint_dialog_content.xml" layout file.
 */
public final class FingerprintDialogContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Plain Button reference; this class sets no listener, so what cancel does is defined by the
   * code that uses the binding.
   */
  @NonNull
  public final Button cancelButton;

  @NonNull
  public final Button enableButton;

  @NonNull
  public final TextView fingerprintDescription;

  private FingerprintDialogContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button cancelButton, @NonNull Button enableButton,
      @NonNull TextView fingerprintDescription) {
    this.rootView = rootView;
    this.cancelButton = cancelButton;
    this.enableButton = enableButton;
    this.fingerprintDescription = fingerprintDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintDialogContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDialogContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; when attachToParent is true the root is added
    // afterwards, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.fingerprint_dialog_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDialogContentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A missing view breaks out of this labeled block with id still set, so the exception names
    // the first absent view in the order cancelButton, enableButton, fingerprintDescription.
    missingId: {
      id = R.id.cancelButton;
      Button cancelButton = ViewBindings.findChildViewById(rootView, id);
      if (cancelButton == null) {
        break missingId;
      }

      id = R.id.enableButton;
      Button enableButton = ViewBindings.findChildViewById(rootView, id);
      if (enableButton == null) {
        break missingId;
      }

      id = R.id.fingerprintDescription;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only here, so a root of another type throws
      // ClassCastException even when all three views were found.
      return new FingerprintDialogContentBinding((ConstraintLayout) rootView, cancelButton,
          enableButton, fingerprintDescription);
    }
    // getResourceName gives the readable name of the failing id, which becomes part of the
    // NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
