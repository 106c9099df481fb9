/*
 * Binds the fingerprint confirm layout, whose RelativeLayout root doubles as the container field,
 * plus a description TextView and an icon ImageView. inflate loads the layout and calls bind. bind
 * searches only for the two children by camelCase IDs and throws a NullPointerException naming the
 * first one missing.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class FingerprintConfirmBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Refers to the same object as rootView, not to a separate child view.
   */
  @NonNull
  public final RelativeLayout fingerprintContainer;

  @NonNull
  public final TextView fingerprintDescription;

  @NonNull
  public final ImageView fingerprintIcon;

  private FingerprintConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout fingerprintContainer, @NonNull TextView fingerprintDescription,
      @NonNull ImageView fingerprintIcon) {
    this.rootView = rootView;
    this.fingerprintContainer = fingerprintContainer;
    this.fingerprintDescription = fingerprintDescription;
    this.fingerprintIcon = fingerprintIcon;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fingerprint_confirm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintConfirmBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    RelativeLayout fingerprintContainer = (RelativeLayout) rootView;

    // The container cast above runs before any lookup. A root that is not a RelativeLayout
    // therefore throws ClassCastException before missing children are even checked.
    int id;
    missingId: {
      // Uses the camelCase IDs fingerprintDescription and fingerprintIcon, which differ from the
      // underscore IDs used by the detect dialog's binding.
      id = R.id.fingerprintDescription;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprintIcon;
      // Assigned as an ImageView, so a view with this ID of another type raises
      // ClassCastException.
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      // rootView and fingerprintContainer are the same object passed twice, once per field.
      return new FingerprintConfirmBinding((RelativeLayout) rootView, fingerprintContainer,
          fingerprintDescription, fingerprintIcon);
    }
    // Converts whichever of the two IDs failed into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
