/*
 * Gives typed references to the view_profile layout: a button, a CircleImageView profile image and
 * four text views. Both inflate overloads inflate the layout and finish in bind, which looks up
 * the six children by ID in order and builds the binding only if all are found. The first missing
 * ID ends the search and is thrown as a NullPointerException carrying its resource name.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ViewProfileBinding implements ViewBinding {
  /**
   * Reached only through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnChangePassword;

  @NonNull
  public final CircleImageView imgUserProfile;

  @NonNull
  public final TextView tvNeedHelp;

  @NonNull
  public final TextView tvParticipateId;

  @NonNull
  public final TextView tvTrialName;

  @NonNull
  public final TextView tvUserName;

  private ViewProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnChangePassword, @NonNull CircleImageView imgUserProfile,
      @NonNull TextView tvNeedHelp, @NonNull TextView tvParticipateId,
      @NonNull TextView tvTrialName, @NonNull TextView tvUserName) {
    this.rootView = rootView;
    this.btnChangePassword = btnChangePassword;
    this.imgUserProfile = imgUserProfile;
    this.tvNeedHelp = tvNeedHelp;
    this.tvParticipateId = tvParticipateId;
    this.tvTrialName = tvTrialName;
    this.tvUserName = tvUserName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root's layout_ attributes produce no layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // inflate is told not to attach so it returns the profile root for bind instead of the parent.
    View root = inflater.inflate(R.layout.view_profile, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewProfileBinding bind(@NonNull View rootView) {
    // Tracks the ID being sought so the throw below can name it.
    int id;
    missingId: {
      id = R.id.btnChangePassword;
      Button btnChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (btnChangePassword == null) {
        break missingId;
      }

      id = R.id.imgUserProfile;
      // The CircleImageView type is checked at this assignment; a different view class under this
      // ID throws ClassCastException.
      CircleImageView imgUserProfile = ViewBindings.findChildViewById(rootView, id);
      if (imgUserProfile == null) {
        break missingId;
      }

      id = R.id.tvNeedHelp;
      TextView tvNeedHelp = ViewBindings.findChildViewById(rootView, id);
      if (tvNeedHelp == null) {
        break missingId;
      }

      id = R.id.tvParticipateId;
      TextView tvParticipateId = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipateId == null) {
        break missingId;
      }

      id = R.id.tvTrialName;
      TextView tvTrialName = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialName == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; the cast requires a ConstraintLayout root.
      return new ViewProfileBinding((ConstraintLayout) rootView, btnChangePassword, imgUserProfile,
          tvNeedHelp, tvParticipateId, tvTrialName, tvUserName);
    }
    // Converts the failed ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
