/*
 * Provides typed access to the view_drawer layout: a RecyclerView, an image, a linear layout, a
 * log-out text view, and name and ID text views with their labels. The inflate overloads inflate
 * the layout and give the root to bind, which stores the root as drawer and then finds ten
 * children by ID. The first child absent ends the search with an exception carrying its resource
 * name, so a returned binding has every field set.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

public final class ViewDrawerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same ConstraintLayout as rootView; bind casts the root once for each.
   */
  @NonNull
  public final ConstraintLayout drawer;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final LinearLayout linearLayout3;

  /**
   * Only looked up here; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView rvDrawer;

  @NonNull
  public final TextView tvLogOut;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvParticipantID;

  @NonNull
  public final TextView tvParticipantIDLabel;

  @NonNull
  public final TextView tvScreeningID;

  @NonNull
  public final TextView tvTrialID;

  @NonNull
  public final TextView tvTrialIDLabel;

  private ViewDrawerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout drawer, @NonNull ImageView imageView4,
      @NonNull LinearLayout linearLayout3, @NonNull RecyclerView rvDrawer,
      @NonNull TextView tvLogOut, @NonNull TextView tvName, @NonNull TextView tvParticipantID,
      @NonNull TextView tvParticipantIDLabel, @NonNull TextView tvScreeningID,
      @NonNull TextView tvTrialID, @NonNull TextView tvTrialIDLabel) {
    this.rootView = rootView;
    this.drawer = drawer;
    this.imageView4 = imageView4;
    this.linearLayout3 = linearLayout3;
    this.rvDrawer = rvDrawer;
    this.tvLogOut = tvLogOut;
    this.tvName = tvName;
    this.tvParticipantID = tvParticipantID;
    this.tvParticipantIDLabel = tvParticipantIDLabel;
    this.tvScreeningID = tvScreeningID;
    this.tvTrialID = tvTrialID;
    this.tvTrialIDLabel = tvTrialIDLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDrawerBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attachment, leaving the root without
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDrawerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced to false so inflate returns the drawer root, which bind then receives.
    View root = inflater.inflate(R.layout.view_drawer, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDrawerBinding bind(@NonNull View rootView) {
    // Set before each lookup, so when a break happens it still holds the ID that was not found.
    int id;
    missingId: {
      // Cast before any ID is assigned; it needs no lookup and cannot reach the missing-ID throw,
      // but a root that is not a ConstraintLayout throws ClassCastException here.
      ConstraintLayout drawer = (ConstraintLayout) rootView;

      id = R.id.imageView4;
      ImageView imageView4 = ViewBindings.findChildViewById(rootView, id);
      if (imageView4 == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.rvDrawer;
      // The RecyclerView type is checked at this assignment, since findChildViewById returns
      // whatever type the caller expects.
      RecyclerView rvDrawer = ViewBindings.findChildViewById(rootView, id);
      if (rvDrawer == null) {
        break missingId;
      }

      id = R.id.tvLogOut;
      TextView tvLogOut = ViewBindings.findChildViewById(rootView, id);
      if (tvLogOut == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvParticipantID;
      TextView tvParticipantID = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantID == null) {
        break missingId;
      }

      id = R.id.tvParticipantIDLabel;
      TextView tvParticipantIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvParticipantIDLabel == null) {
        break missingId;
      }

      id = R.id.tvScreeningID;
      TextView tvScreeningID = ViewBindings.findChildViewById(rootView, id);
      if (tvScreeningID == null) {
        break missingId;
      }

      id = R.id.tvTrialID;
      TextView tvTrialID = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialID == null) {
        break missingId;
      }

      id = R.id.tvTrialIDLabel;
      TextView tvTrialIDLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvTrialIDLabel == null) {
        break missingId;
      }

      // Casting rootView again yields the same object already held in drawer.
      return new ViewDrawerBinding((ConstraintLayout) rootView, drawer, imageView4, linearLayout3,
          rvDrawer, tvLogOut, tvName, tvParticipantID, tvParticipantIDLabel, tvScreeningID,
          tvTrialID, tvTrialIDLabel);
    }
    // Looks up the resource name of the failed ID for a readable message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
