/*
 * Binds the view_dashboard layout to typed fields: a week view, a compact calendar, a timeline, an
 * expandable section, several text views and layouts, and a header wrapped in its own
 * ItemTaskHeaderBinding. Both inflate overloads end in bind, which looks up each child by ID in
 * turn and constructs the binding only when every one exists. A missing child stops the search and
 * raises an exception naming its ID, so callers never receive a half-filled binding. getRoot
 * returns the root LinearLayout.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.sundeepk.compactcalendarview.CompactCalendarView;
import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.timeline.TimelineView;
import com.teltezo.claimit.presentation.week.WeekView;

public final class ViewDashboardBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it as a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView bottomArrow;

  @NonNull
  public final LinearLayout bottomLayout;

  @NonNull
  public final WeekView calendarOverview;

  @NonNull
  public final CompactCalendarView compactCalendarView;

  @NonNull
  public final TextView currentMonth;

  @NonNull
  public final RelativeLayout expandableLayout;

  /**
   * Holds a binding for the included header rather than a view, built by
   * ItemTaskHeaderBinding.bind from the header's root.
   */
  @NonNull
  public final ItemTaskHeaderBinding itemTaskHeader;

  @NonNull
  public final LinearLayout linearNoMessage;

  @NonNull
  public final TimelineView timelineView;

  @NonNull
  public final TextView tvEndTrialMsg;

  private ViewDashboardBinding(@NonNull LinearLayout rootView, @NonNull ImageView bottomArrow,
      @NonNull LinearLayout bottomLayout, @NonNull WeekView calendarOverview,
      @NonNull CompactCalendarView compactCalendarView, @NonNull TextView currentMonth,
      @NonNull RelativeLayout expandableLayout, @NonNull ItemTaskHeaderBinding itemTaskHeader,
      @NonNull LinearLayout linearNoMessage, @NonNull TimelineView timelineView,
      @NonNull TextView tvEndTrialMsg) {
    this.rootView = rootView;
    this.bottomArrow = bottomArrow;
    this.bottomLayout = bottomLayout;
    this.calendarOverview = calendarOverview;
    this.compactCalendarView = compactCalendarView;
    this.currentMonth = currentMonth;
    this.expandableLayout = expandableLayout;
    this.itemTaskHeader = itemTaskHeader;
    this.linearNoMessage = linearNoMessage;
    this.timelineView = timelineView;
    this.tvEndTrialMsg = tvEndTrialMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root's layout_ attributes are not applied
    // as layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the dashboard root instead of the parent, which bind
    // needs as its argument.
    View root = inflater.inflate(R.layout.view_dashboard, parent, false);
    // Requires a non-null parent whenever attachToParent is true; otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewDashboardBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the last ID tried, so a break from this block leaves it naming the missing
    // view.
    missingId: {
      id = R.id.bottomArrow;
      ImageView bottomArrow = ViewBindings.findChildViewById(rootView, id);
      if (bottomArrow == null) {
        break missingId;
      }

      id = R.id.bottomLayout;
      LinearLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.calendarOverview;
      // findChildViewById is generic, so the check against WeekView happens at this assignment; a
      // view of another class under this ID throws ClassCastException.
      WeekView calendarOverview = ViewBindings.findChildViewById(rootView, id);
      if (calendarOverview == null) {
        break missingId;
      }

      id = R.id.compactCalendarView;
      CompactCalendarView compactCalendarView = ViewBindings.findChildViewById(rootView, id);
      if (compactCalendarView == null) {
        break missingId;
      }

      id = R.id.currentMonth;
      TextView currentMonth = ViewBindings.findChildViewById(rootView, id);
      if (currentMonth == null) {
        break missingId;
      }

      id = R.id.expandableLayout;
      RelativeLayout expandableLayout = ViewBindings.findChildViewById(rootView, id);
      if (expandableLayout == null) {
        break missingId;
      }

      id = R.id.itemTaskHeader;
      // Found as a plain View first so a missing header reports this ID before the nested bind
      // runs.
      View itemTaskHeader = ViewBindings.findChildViewById(rootView, id);
      if (itemTaskHeader == null) {
        break missingId;
      }
      // The nested bind resolves the header's own children; anything it throws passes straight out
      // of this method rather than through the missing-ID path.
      ItemTaskHeaderBinding binditemTaskHeader = ItemTaskHeaderBinding.bind(itemTaskHeader);

      id = R.id.linearNoMessage;
      LinearLayout linearNoMessage = ViewBindings.findChildViewById(rootView, id);
      if (linearNoMessage == null) {
        break missingId;
      }

      id = R.id.timelineView;
      TimelineView timelineView = ViewBindings.findChildViewById(rootView, id);
      if (timelineView == null) {
        break missingId;
      }

      id = R.id.tvEndTrialMsg;
      TextView tvEndTrialMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTrialMsg == null) {
        break missingId;
      }

      return new ViewDashboardBinding((LinearLayout) rootView, bottomArrow, bottomLayout,
          calendarOverview, compactCalendarView, currentMonth, expandableLayout, binditemTaskHeader,
          linearNoMessage, timelineView, tvEndTrialMsg);
    }
    // Builds the message from the resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
