/*
 * Connects the item_task_header layout to typed fields. inflate builds the views from that layout
 * and passes the root to bind, which looks up five children by id. bind takes the sixth field,
 * sectionRootView, straight from the root, not from a lookup. So sectionRootView and the private
 * rootView refer to the same object. Any missing child stops bind with a NullPointerException that
 * names that child's id.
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

public final class ItemTaskHeaderBinding implements ViewBinding {
  /**
   * Holds the same object as sectionRootView, because bind passes the root for both. getRoot and
   * sectionRootView are interchangeable.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView countTV;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final ConstraintLayout sectionRootView;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvSectionIcon;

  @NonNull
  public final TextView tvSectionTitle;

  /**
   * Only bind calls this, passing views it has already checked for null.
   */
  private ItemTaskHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull TextView countTV,
      @NonNull ImageView imageView3, @NonNull ConstraintLayout sectionRootView,
      @NonNull TextView tvDescription, @NonNull TextView tvSectionIcon,
      @NonNull TextView tvSectionTitle) {
    this.rootView = rootView;
    this.countTV = countTV;
    this.imageView3 = imageView3;
    this.sectionRootView = sectionRootView;
    this.tvDescription = tvDescription;
    this.tvSectionIcon = tvSectionIcon;
    this.tvSectionTitle = tvSectionTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, so the root has no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTaskHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and adding to the parent happens separately below. When
    // attachToParent is true, a null parent makes addView throw.
    View root = inflater.inflate(R.layout.item_task_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTaskHeaderBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // The first lookup that returns null breaks out of this block, leaving id set to the view that
    // was not found.
    missingId: {
      id = R.id.countTV;
      TextView countTV = ViewBindings.findChildViewById(rootView, id);
      if (countTV == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      // The root is used as this view directly. This cast runs after countTV and imageView3 are
      // found, so a root that is not a ConstraintLayout throws ClassCastException before the
      // remaining lookups run.
      ConstraintLayout sectionRootView = (ConstraintLayout) rootView;

      id = R.id.tvDescription;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tvSectionIcon;
      TextView tvSectionIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionIcon == null) {
        break missingId;
      }

      id = R.id.tvSectionTitle;
      TextView tvSectionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSectionTitle == null) {
        break missingId;
      }

      // The root is cast again for the rootView field. Both casts yield the same object.
      return new ItemTaskHeaderBinding((ConstraintLayout) rootView, countTV, imageView3,
          sectionRootView, tvDescription, tvSectionIcon, tvSectionTitle);
    }
    // The id set just before the failed lookup is turned into a readable resource name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
