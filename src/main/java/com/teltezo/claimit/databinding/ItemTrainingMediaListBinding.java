/*
 * Connects the item_training_media_list layout to typed fields. inflate builds the views and
 * passes the root to bind, which looks up three TextViews by id and stores them with the root. If
 * a lookup fails, bind throws a NullPointerException that names that id. If the root is not a
 * ConstraintLayout, the final cast throws ClassCastException.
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

public final class ItemTrainingMediaListBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot. bind casts it to ConstraintLayout after all lookups
   * succeed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvVideoPlayIcon;

  @NonNull
  public final TextView txtMediaDescription;

  @NonNull
  public final TextView txtMediaTitle;

  /**
   * Private, so every instance comes from bind with all three TextViews found.
   */
  private ItemTrainingMediaListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvVideoPlayIcon, @NonNull TextView txtMediaDescription,
      @NonNull TextView txtMediaTitle) {
    this.rootView = rootView;
    this.tvVideoPlayIcon = tvVideoPlayIcon;
    this.txtMediaDescription = txtMediaDescription;
    this.txtMediaTitle = txtMediaTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTrainingMediaListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTrainingMediaListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. A non-null parent lets it create matching layout params
    // for the root, and attaching happens below only when attachToParent is true. That case needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.item_training_media_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTrainingMediaListBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run as tvVideoPlayIcon, txtMediaDescription, txtMediaTitle. The first null one
    // breaks out. For example, if the last two are missing, txtMediaDescription is reported.
    missingId: {
      id = R.id.tvVideoPlayIcon;
      TextView tvVideoPlayIcon = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoPlayIcon == null) {
        break missingId;
      }

      id = R.id.txtMediaDescription;
      TextView txtMediaDescription = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaDescription == null) {
        break missingId;
      }

      id = R.id.txtMediaTitle;
      TextView txtMediaTitle = ViewBindings.findChildViewById(rootView, id);
      if (txtMediaTitle == null) {
        break missingId;
      }

      // Cast only after all lookups pass, so a root of the wrong type shows up as
      // ClassCastException, not as a missing-view error.
      return new ItemTrainingMediaListBinding((ConstraintLayout) rootView, tvVideoPlayIcon,
          txtMediaDescription, txtMediaTitle);
    }
    // id still holds the resource id of the failed lookup. getResourceName makes it readable for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
