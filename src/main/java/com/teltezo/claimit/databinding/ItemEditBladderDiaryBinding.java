/*
 * Binds the item_edit_bladder_diary layout, whose root must be a LinearLayout, to typed fields for
 * a timeline marker, a recycler view, two text views and the root itself. inflate creates the
 * views unattached, optionally adds them to a parent, and hands the root to bind. bind checks four
 * child ids in turn and throws on the first missing one, reporting it by resource name.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.vipulasri.timelineview.TimelineView;
import com.teltezo.claimit.R;

public final class ItemEditBladderDiaryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TimelineView imgTimeLine;

  /**
   * Refers to the same object as rootView; bind sets both from the root.
   */
  @NonNull
  public final LinearLayout parentView;

  @NonNull
  public final RecyclerView recyclerViewReason;

  @NonNull
  public final TextView tvLeakNumber;

  @NonNull
  public final TextView tvRemove;

  private ItemEditBladderDiaryBinding(@NonNull LinearLayout rootView,
      @NonNull TimelineView imgTimeLine, @NonNull LinearLayout parentView,
      @NonNull RecyclerView recyclerViewReason, @NonNull TextView tvLeakNumber,
      @NonNull TextView tvRemove) {
    this.rootView = rootView;
    this.imgTimeLine = imgTimeLine;
    this.parentView = parentView;
    this.recyclerViewReason = recyclerViewReason;
    this.tvLeakNumber = tvLeakNumber;
    this.tvRemove = tvRemove;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEditBladderDiaryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEditBladderDiaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_edit_bladder_diary, parent, false);
    // Adding the root by hand after inflating with attachToRoot false lets parent supply layout
    // params while the caller decides whether to attach; a true flag with a null parent throws at
    // addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEditBladderDiaryBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.imgTimeLine;
      TimelineView imgTimeLine = ViewBindings.findChildViewById(rootView, id);
      if (imgTimeLine == null) {
        break missingId;
      }

      // parentView is the root itself, taken by cast rather than lookup, so id is not updated here
      // and this step can never be the one reported as missing; a root that is not a LinearLayout
      // throws ClassCastException instead.
      LinearLayout parentView = (LinearLayout) rootView;

      id = R.id.recyclerViewReason;
      RecyclerView recyclerViewReason = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewReason == null) {
        break missingId;
      }

      id = R.id.tvLeakNumber;
      TextView tvLeakNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLeakNumber == null) {
        break missingId;
      }

      id = R.id.tvRemove;
      TextView tvRemove = ViewBindings.findChildViewById(rootView, id);
      if (tvRemove == null) {
        break missingId;
      }

      // rootView and parentView receive the same object.
      return new ItemEditBladderDiaryBinding((LinearLayout) rootView, imgTimeLine, parentView,
          recyclerViewReason, tvLeakNumber, tvRemove);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
