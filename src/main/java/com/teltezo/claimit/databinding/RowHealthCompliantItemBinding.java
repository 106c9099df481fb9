/*
 * Binds the row layout for a health-compliance entry: a ConstraintLayout root with two ImageViews,
 * ivEdit and ivRemove, and four TextViews. Inflating goes through bind, which resolves the six
 * children by id in order. bind throws a NullPointerException naming the first missing id, so
 * every public field of a returned binding is non-null.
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

/**
 * A view binding class for the "row_health_compliant_item.xml" layout file.
 */
public final class RowHealthCompliantItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivEdit;

  @NonNull
  public final ImageView ivRemove;

  @NonNull
  public final TextView tvUpdatedOn;

  @NonNull
  public final TextView txtCompliant;

  @NonNull
  public final TextView txtReportDate;

  @NonNull
  public final TextView txtViewDetails;

  /**
   * Only bind reaches this constructor, and only after all six lookups have returned views.
   */
  private RowHealthCompliantItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivEdit, @NonNull ImageView ivRemove, @NonNull TextView tvUpdatedOn,
      @NonNull TextView txtCompliant, @NonNull TextView txtReportDate,
      @NonNull TextView txtViewDetails) {
    this.rootView = rootView;
    this.ivEdit = ivEdit;
    this.ivRemove = ivRemove;
    this.tvUpdatedOn = tvUpdatedOn;
    this.txtCompliant = txtCompliant;
    this.txtReportDate = txtReportDate;
    this.txtViewDetails = txtViewDetails;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowHealthCompliantItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attach; the caller places getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowHealthCompliantItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout id is fixed here, so this binding can only describe row_health_compliant_item.
    View root = inflater.inflate(R.layout.row_health_compliant_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowHealthCompliantItemBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A break anywhere in this block skips the constructor call. The code below then reports the
    // id that was stored just before the failing lookup.
    missingId: {
      id = R.id.ivEdit;
      ImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.ivRemove;
      ImageView ivRemove = ViewBindings.findChildViewById(rootView, id);
      if (ivRemove == null) {
        break missingId;
      }

      id = R.id.tvUpdatedOn;
      TextView tvUpdatedOn = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdatedOn == null) {
        break missingId;
      }

      // txtCompliant is the fourth lookup, so a row that lacks it fails with that id even if
      // txtReportDate and txtViewDetails are also absent; only the first missing id is reported.
      id = R.id.txtCompliant;
      TextView txtCompliant = ViewBindings.findChildViewById(rootView, id);
      if (txtCompliant == null) {
        break missingId;
      }

      id = R.id.txtReportDate;
      TextView txtReportDate = ViewBindings.findChildViewById(rootView, id);
      if (txtReportDate == null) {
        break missingId;
      }

      id = R.id.txtViewDetails;
      TextView txtViewDetails = ViewBindings.findChildViewById(rootView, id);
      if (txtViewDetails == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new RowHealthCompliantItemBinding((ConstraintLayout) rootView, ivEdit, ivRemove,
          tvUpdatedOn, txtCompliant, txtReportDate, txtViewDetails);
    }
    // Example: if ivRemove is absent, id holds R.id.ivRemove and the thrown message ends in
    // "id/ivRemove".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
