/*
 * Binds the settings layout, a ConstraintLayout root holding a Switch and a TextView, from a fresh
 * inflation or from an existing view. bind looks up the switch, then the label, and throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "settings_view.xml" layout file.
 */
public final class SettingsViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The framework android.widget.Switch, not a compat variant; the view under this id must be that
   * class or a subclass.
   */
  @NonNull
  public final Switch fingerprintSwitch;

  @NonNull
  public final TextView tvEnableBiometric;

  private SettingsViewBinding(@NonNull ConstraintLayout rootView, @NonNull Switch fingerprintSwitch,
      @NonNull TextView tvEnableBiometric) {
    this.rootView = rootView;
    this.fingerprintSwitch = fingerprintSwitch;
    this.tvEnableBiometric = tvEnableBiometric;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is returned unattached and its layout_ attributes are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root takes its layout parameters from the parent if one is given, although the view is
    // attached only by the addView call below.
    View root = inflater.inflate(R.layout.settings_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsViewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // When the switch lookup fails, id still holds the switch id at the break, so the error names
    // the switch and not the label.
    missingId: {
      id = R.id.fingerprintSwitch;
      Switch fingerprintSwitch = ViewBindings.findChildViewById(rootView, id);
      if (fingerprintSwitch == null) {
        break missingId;
      }

      id = R.id.tvEnableBiometric;
      TextView tvEnableBiometric = ViewBindings.findChildViewById(rootView, id);
      if (tvEnableBiometric == null) {
        break missingId;
      }

      // Reached only when both views were found; the cast requires a ConstraintLayout root.
      return new SettingsViewBinding((ConstraintLayout) rootView, fingerprintSwitch,
          tvEnableBiometric);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
