/*
 * Binds the item_empty_msg layout to typed fields for its ConstraintLayout root, exposed twice,
 * and one title text view. inflate optionally attaches the new root to a parent and passes it to
 * bind. bind fails with a NullPointerException naming tvTitle if that view is absent.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "item_empty_msg.xml" layout file.
 */
public final class ItemEmptyMsgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Same object as rootView, so getRoot() and rootCL can be used interchangeably.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final TextView tvTitle;

  private ItemEmptyMsgBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout rootCL, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.rootCL = rootCL;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEmptyMsgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEmptyMsgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_empty_msg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEmptyMsgBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // Taken from the root by cast, not looked up, so the id checks start with tvTitle; a root
      // that is not a ConstraintLayout throws ClassCastException before any lookup.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemEmptyMsgBinding((ConstraintLayout) rootView, rootCL, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
