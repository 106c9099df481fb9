/*
 * Binds the fingerprint detect dialog layout. Its fields mirror the confirm layout's binding: the
 * RelativeLayout root serves also as the container, alongside a description TextView and an icon
 * ImageView. The layout differs, and the child IDs use underscore form. inflate and bind follow
 * the usual route. The root cast comes first, then each child lookup, and a missing child raises a
 * NullPointerException.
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

public final class FingerprintDetectDialogBinding implements ViewBinding {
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

  private FingerprintDetectDialogBinding(@NonNull RelativeLayout rootView,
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
  public static FingerprintDetectDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FingerprintDetectDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When attachToParent is true, addView runs on parent, which must then be non-null.
    View root = inflater.inflate(R.layout.fingerprint_detect_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FingerprintDetectDialogBinding bind(@NonNull View rootView) {
    // The root view itself is the container.
    RelativeLayout fingerprintContainer = (RelativeLayout) rootView;

    // Because the root cast happens above, a non-RelativeLayout root fails with ClassCastException
    // before either child lookup.
    int id;
    missingId: {
      // The layout IDs fingerprint_description and fingerprint_icon use underscores while the
      // fields use camelCase. Renaming either ID in the layout must be matched in these lookups.
      id = R.id.fingerprint_description;
      TextView fingerprintDescription = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintDescription == null) {
        break missingId;
      }

      id = R.id.fingerprint_icon;
      ImageView fingerprintIcon = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintIcon == null) {
        break missingId;
      }

      // rootView and fingerprintContainer are the same object passed twice.
      return new FingerprintDetectDialogBinding((RelativeLayout) rootView, fingerprintContainer,
          fingerprintDescription, fingerprintIcon);
    }
    // id holds fingerprint_description or fingerprint_icon, whichever returned null first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
