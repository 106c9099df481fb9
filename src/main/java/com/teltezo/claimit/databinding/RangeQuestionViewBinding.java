/*
 * Connects the range_question_view layout to typed fields. inflate builds the views and passes the
 * root to bind. bind looks up a LinearLayout, a RuleView and four TextViews by id, then stores
 * them with the root in final fields. The first missing view stops bind with a
 * NullPointerException that names its id. A root that is not a ConstraintLayout fails the final
 * cast with ClassCastException.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.views.rulerpicker.RuleView;

public final class RangeQuestionViewBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot. bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout dataValue;

  /**
   * The lookup is typed to RuleView, so the view under this id must be that type or a subclass.
   * Otherwise the assignment from findChildViewById throws ClassCastException.
   */
  @NonNull
  public final RuleView rulerPicker;

  @NonNull
  public final TextView tvLeftLabel;

  @NonNull
  public final TextView tvPercentage;

  @NonNull
  public final TextView tvRangeValue;

  @NonNull
  public final TextView tvRightLabel;

  /**
   * Private, so instances come only from bind, with all six children checked for null.
   */
  private RangeQuestionViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout dataValue, @NonNull RuleView rulerPicker,
      @NonNull TextView tvLeftLabel, @NonNull TextView tvPercentage, @NonNull TextView tvRangeValue,
      @NonNull TextView tvRightLabel) {
    this.rootView = rootView;
    this.dataValue = dataValue;
    this.rulerPicker = rulerPicker;
    this.tvLeftLabel = tvLeftLabel;
    this.tvPercentage = tvPercentage;
    this.tvRangeValue = tvRangeValue;
    this.tvRightLabel = tvRightLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RangeQuestionViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and attachToParent false, returning an unattached tree.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RangeQuestionViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false. The parent, if given, only supplies layout params, and attaching is
    // left to addView below. That step needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.range_question_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RangeQuestionViewBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // Lookups run as dataValue, rulerPicker, tvLeftLabel, tvPercentage, tvRangeValue,
    // tvRightLabel. For example, with tvPercentage and tvRightLabel both missing, tvPercentage is
    // the one reported.
    missingId: {
      id = R.id.dataValue;
      LinearLayout dataValue = ViewBindings.findChildViewById(rootView, id);
      if (dataValue == null) {
        break missingId;
      }

      id = R.id.rulerPicker;
      RuleView rulerPicker = ViewBindings.findChildViewById(rootView, id);
      if (rulerPicker == null) {
        break missingId;
      }

      id = R.id.tvLeftLabel;
      TextView tvLeftLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLeftLabel == null) {
        break missingId;
      }

      id = R.id.tvPercentage;
      TextView tvPercentage = ViewBindings.findChildViewById(rootView, id);
      if (tvPercentage == null) {
        break missingId;
      }

      id = R.id.tvRangeValue;
      TextView tvRangeValue = ViewBindings.findChildViewById(rootView, id);
      if (tvRangeValue == null) {
        break missingId;
      }

      id = R.id.tvRightLabel;
      TextView tvRightLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvRightLabel == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed. A wrong root type throws
      // ClassCastException here instead of the missing-view exception.
      return new RangeQuestionViewBinding((ConstraintLayout) rootView, dataValue, rulerPicker,
          tvLeftLabel, tvPercentage, tvRangeValue, tvRightLabel);
    }
    // Reached only through a break. id holds the resource id of the failed lookup, and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
