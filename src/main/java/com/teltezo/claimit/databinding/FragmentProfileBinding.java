/*
 * Binds the profile layout: a ConstraintLayout root holding a ViewFlipper and two app views, one
 * for the profile and one for changing the password. inflate builds the view hierarchy and hands
 * it to bind, which finds the three children by id in declaration order. bind throws on the first
 * missing child, so callers get either a complete binding or an exception.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewFlipper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.changepassword.ChangePasswordView;
import com.teltezo.claimit.presentation.profile.ProfileView;

/**
 * A view binding class for the "fragment_profile.xml" layout file.
 */
public final class FragmentProfileBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChangePasswordView changePasswordView;

  @NonNull
  public final ProfileView profileView;

  @NonNull
  public final ViewFlipper viewFlipper;

  /**
   * Private, so instances come only from bind or from the inflate overloads that call it.
   */
  private FragmentProfileBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChangePasswordView changePasswordView, @NonNull ProfileView profileView,
      @NonNull ViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.changePasswordView = changePasswordView;
    this.profileView = profileView;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is never forwarded to the inflater; the root is added with addView below
    // instead, which needs a non-null parent whenever the flag is true.
    View root = inflater.inflate(R.layout.fragment_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      id = R.id.changePasswordView;
      // findChildViewById searches the views under the root and returns null when none has the id,
      // which sends control to the error path.
      ChangePasswordView changePasswordView = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordView == null) {
        break missingId;
      }

      id = R.id.profileView;
      ProfileView profileView = ViewBindings.findChildViewById(rootView, id);
      if (profileView == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      // The ViewFlipper lookup comes last, so reaching the constructor means all three ids
      // resolved.
      ViewFlipper viewFlipper = ViewBindings.findChildViewById(rootView, id);
      if (viewFlipper == null) {
        break missingId;
      }

      return new FragmentProfileBinding((ConstraintLayout) rootView, changePasswordView,
          profileView, viewFlipper);
    }
    // Reached only by a break, so id is the last id assigned, the one whose lookup returned null.
    // For example, a layout without the flipper gives a message ending in "id/viewFlipper".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
