/*
 * Connects the item_timeline_header layout to typed fields. inflate builds the views and passes
 * the root to bind. bind finds two TextViews and two ImageViews by id, then wraps them with the
 * root in an immutable holder. A missing child ends bind with a NullPointerException that names
 * the first missing id, in lookup order.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ItemTimelineHeaderBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final TextView pendingTaskTV;

  /**
   * Reachable only from bind, after all four lookups have returned non-null.
   */
  private ItemTimelineHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTV,
      @NonNull ImageView imageView2, @NonNull ImageView imageView3,
      @NonNull TextView pendingTaskTV) {
    this.rootView = rootView;
    this.countTV = countTV;
    this.imageView2 = imageView2;
    this.imageView3 = imageView3;
    this.pendingTaskTV = pendingTaskTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attachToParent false. The views are returned unattached,
    // for the caller to add.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTimelineHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation. A non-null parent only supplies layout params, and the
    // addView below does the attaching. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.item_timeline_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTimelineHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run as countTV, imageView2, imageView3, then pendingTaskTV. For example, if both
    // image views are missing, imageView2 is the one reported.
    missingId: {
      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.imageView2;
      ImageView imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.pendingTaskTV;
      TextView pendingTaskTV = ViewBindings.findChildViewById(rootView, id);
      if (pendingTaskTV == null) {
        break missingId;
      }

      // The root cast runs only after every child is found. A root of another type throws
      // ClassCastException instead of the missing-view exception.
      return new ItemTimelineHeaderBinding((ConstraintLayout) rootView, countTV, imageView2,
          imageView3, pendingTaskTV);
    }
    // id holds the resource id of the failed lookup. Its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
