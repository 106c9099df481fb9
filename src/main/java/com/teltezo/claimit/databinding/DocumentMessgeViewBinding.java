/*
 * Binds the document message screen: a ConstraintLayout root with an update button, a message
 * TextView and a toolbar. The toolbar is exposed as a nested ToolbarBinding rather than a plain
 * view. bind finds the toolbar's root view by ID and wraps it with ToolbarBinding.bind, then
 * continues with the remaining lookups. The first missing ID ends the process with a
 * NullPointerException.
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

public final class DocumentMessgeViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatButton btnUpdateDoc;

  /**
   * This field is a nested binding built from the toolbar view found under rootView, so the
   * toolbar's children are reached through its own fields.
   */
  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvMsg;

  private DocumentMessgeViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatButton btnUpdateDoc, @NonNull ToolbarBinding toolbar,
      @NonNull TextView tvMsg) {
    this.rootView = rootView;
    this.btnUpdateDoc = btnUpdateDoc;
    this.toolbar = toolbar;
    this.tvMsg = tvMsg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DocumentMessgeViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DocumentMessgeViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params here. Attaching, when requested, is done by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.document_messge_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DocumentMessgeViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btnUpdateDoc;
      AppCompatButton btnUpdateDoc = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateDoc == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Looked up as a plain View because it serves only as the root handed to
      // ToolbarBinding.bind.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // This runs before tvMsg is checked. Any exception from ToolbarBinding.bind propagates
      // uncaught from here, and tvMsg is then never searched.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvMsg;
      TextView tvMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvMsg == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for the cast to succeed.
      return new DocumentMessgeViewBinding((ConstraintLayout) rootView, btnUpdateDoc,
          binding_toolbar, tvMsg);
    }
    // Names the ID that caused the break, one of btnUpdateDoc, toolbar or tvMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
