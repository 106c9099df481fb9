/*
 * Binds the item_file_adapter layout, rooted in a ConstraintLayout, to typed fields for two linear
 * layouts, an image, five text views and the root itself under a second name. inflate builds the
 * view tree without attaching it, adds it to parent only on request, then calls bind. bind looks
 * the children up one by one in a fixed order and returns a binding only when all eight are found.
 * Otherwise the id of the first missing one is turned into a resource name for the exception.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "item_file_adapter.xml" layout file.
 */
public final class ItemFileAdapterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout detailsLayout;

  @NonNull
  public final ImageView imgSign;

  @NonNull
  public final LinearLayout optionLayout;

  /**
   * Holds the same object as rootView.
   */
  @NonNull
  public final ConstraintLayout rootCL;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEmail;

  @NonNull
  public final TextView tvPreview;

  @NonNull
  public final TextView tvPrint;

  @NonNull
  public final TextView tvTitle;

  private ItemFileAdapterBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout detailsLayout, @NonNull ImageView imgSign,
      @NonNull LinearLayout optionLayout, @NonNull ConstraintLayout rootCL, @NonNull TextView tvDate,
      @NonNull TextView tvEmail, @NonNull TextView tvPreview, @NonNull TextView tvPrint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.detailsLayout = detailsLayout;
    this.imgSign = imgSign;
    this.optionLayout = optionLayout;
    this.rootCL = rootCL;
    this.tvDate = tvDate;
    this.tvEmail = tvEmail;
    this.tvPreview = tvPreview;
    this.tvPrint = tvPrint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent layout params and no attachment, so the
   * caller adds getRoot() to a container itself.
   */
  @NonNull
  public static ItemFileAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFileAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_file_adapter, parent, false);
    // attachToParent true with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if detailsLayout, imgSign and optionLayout are found but tvDate is not, id is
   * R.id.tvDate when the break fires. The message then ends in that view's resource name, and
   * tvEmail and the later views are never searched.
   */
  @NonNull
  public static ItemFileAdapterBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.detailsLayout;
      LinearLayout detailsLayout = ViewBindings.findChildViewById(rootView, id);
      if (detailsLayout == null) {
        break missingId;
      }

      id = R.id.imgSign;
      ImageView imgSign = ViewBindings.findChildViewById(rootView, id);
      if (imgSign == null) {
        break missingId;
      }

      id = R.id.optionLayout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      // The root is reused as rootCL without a lookup, which leaves id at R.id.optionLayout until
      // the next assignment; the cast throws ClassCastException if the root is not a
      // ConstraintLayout.
      ConstraintLayout rootCL = (ConstraintLayout) rootView;

      id = R.id.tvDate;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tvEmail;
      TextView tvEmail = ViewBindings.findChildViewById(rootView, id);
      if (tvEmail == null) {
        break missingId;
      }

      id = R.id.tvPreview;
      TextView tvPreview = ViewBindings.findChildViewById(rootView, id);
      if (tvPreview == null) {
        break missingId;
      }

      id = R.id.tvPrint;
      TextView tvPrint = ViewBindings.findChildViewById(rootView, id);
      if (tvPrint == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemFileAdapterBinding((ConstraintLayout) rootView, detailsLayout, imgSign,
          optionLayout, rootCL, tvDate, tvEmail, tvPreview, tvPrint, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
