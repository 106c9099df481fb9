/*
 * Binds the document confirmation dialog: a RelativeLayout root with cancel and confirm buttons, a
 * bottom LinearLayout, two TextViews and a toolbar held as a nested ToolbarBinding. Both inflate
 * overloads lead to bind. bind resolves the six IDs in a fixed order, wrapping the toolbar view
 * through ToolbarBinding.bind as it goes. The first absent ID stops it with a NullPointerException
 * naming that resource.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ElcDocumentConfirmationDialogBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatButton btnCancel;

  @NonNull
  public final AppCompatButton btnConfirm;

  @NonNull
  public final LinearLayout linearBottom;

  /**
   * This is a nested binding built from the toolbar view found under rootView, not a view itself.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvBody;

  @NonNull
  public final TextView tvButtonDescription;

  private ElcDocumentConfirmationDialogBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatButton btnCancel, @NonNull AppCompatButton btnConfirm,
      @NonNull LinearLayout linearBottom, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvBody, @NonNull TextView tvButtonDescription) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.linearBottom = linearBottom;
    this.toolbar = toolbar;
    this.tvBody = tvBody;
    this.tvButtonDescription = tvButtonDescription;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ElcDocumentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ElcDocumentConfirmationDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. addView does the attaching afterwards, so parent
    // must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.elc_document_confirmation_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ElcDocumentConfirmationDialogBinding bind(@NonNull View rootView) {
    int id;
    // The order is btnCancel, btnConfirm, linearBottom, toolbar, tvBody, tvButtonDescription. With
    // linearBottom and tvBody both missing, the block exits at linearBottom.
    missingId: {
      id = R.id.btnCancel;
      AppCompatButton btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnConfirm;
      AppCompatButton btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.linearBottom;
      LinearLayout linearBottom = ViewBindings.findChildViewById(rootView, id);
      if (linearBottom == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Fetched as a plain View because only its root is needed to build the nested
      // ToolbarBinding.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Runs before tvBody and tvButtonDescription are checked. An exception from
      // ToolbarBinding.bind propagates uncaught, and those two lookups are skipped.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvBody;
      TextView tvBody = ViewBindings.findChildViewById(rootView, id);
      if (tvBody == null) {
        break missingId;
      }

      id = R.id.tvButtonDescription;
      TextView tvButtonDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvButtonDescription == null) {
        break missingId;
      }

      // Requires a RelativeLayout root; a ConstraintLayout or other root type throws
      // ClassCastException here.
      return new ElcDocumentConfirmationDialogBinding((RelativeLayout) rootView, btnCancel,
          btnConfirm, linearBottom, binding_toolbar, tvBody, tvButtonDescription);
    }
    // id holds the ID whose lookup returned null, so the message names exactly that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
