/*
 * Connects the item_task layout to typed fields. inflate builds the view tree from that layout,
 * can add it to a parent, and hands the root to bind. bind finds each required child by id and
 * passes them all to the private constructor, which stores them in final fields. Because bind is
 * the only way to get an instance and fails on the first missing view, a returned binding always
 * holds all seven child views and its root.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ItemTaskBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and exposed only through getRoot. It must be a
   * ConstraintLayout, because bind casts the root to that type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView completedTV;

  @NonNull
  public final ConstraintLayout constraintLayout2;

  @NonNull
  public final TextView contentTV;

  @NonNull
  public final ViewFlipper flipperVF;

  @NonNull
  public final ImageView imageView10;

  @NonNull
  public final Button startBTN;

  @NonNull
  public final TextView titleTV;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private ItemTaskBinding(@NonNull ConstraintLayout rootView, @NonNull TextView completedTV,
      @NonNull ConstraintLayout constraintLayout2, @NonNull TextView contentTV,
      @NonNull ViewFlipper flipperVF, @NonNull ImageView imageView10, @NonNull Button startBTN,
      @NonNull TextView titleTV) {
    this.rootView = rootView;
    this.completedTV = completedTV;
    this.constraintLayout2 = constraintLayout2;
    this.contentTV = contentTV;
    this.flipperVF = flipperVF;
    this.imageView10 = imageView10;
    this.startBTN = startBTN;
    this.titleTV = titleTV;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument inflate with no parent and no attaching. The root therefore gets
    // no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. A non-null parent still lets it give the root
    // layout params suited to that parent, and the attaching itself is done separately below. When
    // attachToParent is true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.item_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the root whether or not it was attached, so both paths return the same kind of holder.
    return bind(root);
  }

  @NonNull
  public static ItemTaskBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run in field order, and the first one that returns null ends the block. For example,
    // if contentTV and titleTV are both absent, the loop stops at contentTV, so contentTV is the
    // id reported.
    missingId: {
      id = R.id.completedTV;
      TextView completedTV = ViewBindings.findChildViewById(rootView, id);
      if (completedTV == null) {
        break missingId;
      }

      id = R.id.constraintLayout2;
      ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (constraintLayout2 == null) {
        break missingId;
      }

      id = R.id.contentTV;
      TextView contentTV = ViewBindings.findChildViewById(rootView, id);
      if (contentTV == null) {
        break missingId;
      }

      id = R.id.flipperVF;
      ViewFlipper flipperVF = ViewBindings.findChildViewById(rootView, id);
      if (flipperVF == null) {
        break missingId;
      }

      id = R.id.imageView10;
      ImageView imageView10 = ViewBindings.findChildViewById(rootView, id);
      if (imageView10 == null) {
        break missingId;
      }

      id = R.id.startBTN;
      Button startBTN = ViewBindings.findChildViewById(rootView, id);
      if (startBTN == null) {
        break missingId;
      }

      id = R.id.titleTV;
      TextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      // The root is cast only after all seven lookups succeed. A root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ItemTaskBinding((ConstraintLayout) rootView, completedTV, constraintLayout2,
          contentTV, flipperVF, imageView10, startBTN, titleTV);
    }
    // Reached only through a break, so id still holds the resource id of the view that was not
    // found. getResourceName turns it into a readable name of the form package:id/entry for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
