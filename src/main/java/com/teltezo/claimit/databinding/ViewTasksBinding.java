/*
 * Gives typed access to the views of the view_tasks layout. Both inflate overloads end in bind,
 * which looks up every child by ID and calls the private constructor only after all lookups
 * succeed, so a missing view fails the same way from either entry point. Callers either inflate a
 * fresh tree or pass an already inflated root to bind, and getRoot then returns that root. Every
 * field is final and set once in the constructor, so a binding always refers to the one view tree
 * it was built from.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding that holds a reference to the root view and every name-bound view in the layout.
 */
public final class ViewTasksBinding implements ViewBinding {
  /**
   * Root of the bound tree, handed out only through getRoot as the ViewBinding contract requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Every public view field is non-null once an instance exists, because bind reaches the
   * constructor only after each lookup returned a view.
   */
  @NonNull
  public final ConstraintLayout headerCL;

  @NonNull
  public final ImageView imageView12;

  @NonNull
  public final ImageView imageView7;

  @NonNull
  public final ImageView imageView9;

  @NonNull
  public final TextView pendingTasksTV;

  @NonNull
  public final CheckBox showCompletedTasksCB;

  @NonNull
  public final RecyclerView tasksRV;

  @NonNull
  public final TextView tvEndTrialMsg;

  @NonNull
  public final TextView txtDay;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private ViewTasksBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout headerCL,
      @NonNull ImageView imageView12, @NonNull ImageView imageView7, @NonNull ImageView imageView9,
      @NonNull TextView pendingTasksTV, @NonNull CheckBox showCompletedTasksCB,
      @NonNull RecyclerView tasksRV, @NonNull TextView tvEndTrialMsg, @NonNull TextView txtDay) {
    this.rootView = rootView;
    this.headerCL = headerCL;
    this.imageView12 = imageView12;
    this.imageView7 = imageView7;
    this.imageView9 = imageView9;
    this.pendingTasksTV = pendingTasksTV;
    this.showCompletedTasksCB = showCompletedTasksCB;
    this.tasksRV = tasksRV;
    this.tvEndTrialMsg = tvEndTrialMsg;
    this.txtDay = txtDay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewTasksBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience path with no parent: with no parent, attachToParent is fixed at false and
    // nothing is added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewTasksBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always gets false, so it returns the layout root itself rather than the parent,
    // which is what bind needs; the parent is still used for layout parameters, and attaching
    // happens explicitly on the next lines.
    View root = inflater.inflate(R.layout.view_tasks, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewTasksBinding bind(@NonNull View rootView) {
    // Looks up every required child view; the first missing one is reported by its resource name.
    int id;
    // Each failed lookup breaks out of this labeled block past the return and lands on the throw,
    // with id still holding the ID just searched. For example, if headerCL is found but
    // imageView12 is not, id equals R.id.imageView12 when the exception is built.
    missingId: {
      id = R.id.headerCL;
      ConstraintLayout headerCL = ViewBindings.findChildViewById(rootView, id);
      if (headerCL == null) {
        break missingId;
      }

      id = R.id.imageView12;
      ImageView imageView12 = ViewBindings.findChildViewById(rootView, id);
      if (imageView12 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      id = R.id.imageView9;
      ImageView imageView9 = ViewBindings.findChildViewById(rootView, id);
      if (imageView9 == null) {
        break missingId;
      }

      id = R.id.pendingTasksTV;
      TextView pendingTasksTV = ViewBindings.findChildViewById(rootView, id);
      if (pendingTasksTV == null) {
        break missingId;
      }

      id = R.id.showCompletedTasksCB;
      CheckBox showCompletedTasksCB = ViewBindings.findChildViewById(rootView, id);
      if (showCompletedTasksCB == null) {
        break missingId;
      }

      id = R.id.tasksRV;
      RecyclerView tasksRV = ViewBindings.findChildViewById(rootView, id);
      if (tasksRV == null) {
        break missingId;
      }

      id = R.id.tvEndTrialMsg;
      TextView tvEndTrialMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTrialMsg == null) {
        break missingId;
      }

      id = R.id.txtDay;
      TextView txtDay = ViewBindings.findChildViewById(rootView, id);
      if (txtDay == null) {
        break missingId;
      }

      // The root view is cast to ConstraintLayout here, so a root of another type throws
      // ClassCastException even though every child lookup succeeded.
      return new ViewTasksBinding((ConstraintLayout) rootView, headerCL, imageView12, imageView7,
          imageView9, pendingTasksTV, showCompletedTasksCB, tasksRV, tvEndTrialMsg, txtDay);
    }
    // Reached only through a break; getResourceName turns the numeric ID into its full resource
    // name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
