/*
 * Holds typed references to the views of the health-compliant list layout: an add button, a
 * recycler view, the toolbar, three text views and a divider. The inflate overloads inflate the
 * layout unattached, optionally add it to a parent, then call bind. bind resolves each view by id
 * in a fixed order and fails on the first one that is absent, with a NullPointerException naming
 * that id. The toolbar view is wrapped by ToolbarBinding.bind and exposed as that binding.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "activity_health_compliant_list.xml" layout file.
 */
public final class ActivityHealthCompliantListBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the view it is given, so a root that is not a
   * ConstraintLayout fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddEntry;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDescriptionMessage;

  @NonNull
  public final TextView tvDescriptionTitle;

  /**
   * Typed only as View, so bind accepts any view class under this id.
   */
  @NonNull
  public final View viewDivider;

  private ActivityHealthCompliantListBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnAddEntry, @NonNull RecyclerView recyclerView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvCount,
      @NonNull TextView tvDescriptionMessage, @NonNull TextView tvDescriptionTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnAddEntry = btnAddEntry;
    this.recyclerView = recyclerView;
    this.toolbar = toolbar;
    this.tvCount = tvCount;
    this.tvDescriptionMessage = tvDescriptionMessage;
    this.tvDescriptionTitle = tvDescriptionTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityHealthCompliantListBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching; the root gets no
    // container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHealthCompliantListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false keeps the returned view the layout root; attaching here would
    // return the parent instead, which bind cannot use.
    View root = inflater.inflate(R.layout.activity_health_compliant_list, parent, false);
    if (attachToParent) {
      // Attaching happens only on request, and a null parent with attachToParent true throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHealthCompliantListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Every lookup stores its id before searching, so when a view is missing the break leaves id
    // set to that view's id for the message below.
    missingId: {
      id = R.id.btnAddEntry;
      Button btnAddEntry = ViewBindings.findChildViewById(rootView, id);
      if (btnAddEntry == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Exceptions from ToolbarBinding.bind are thrown here, before the three text views and the
      // divider are checked.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvCount;
      TextView tvCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDescriptionMessage;
      TextView tvDescriptionMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionMessage == null) {
        break missingId;
      }

      id = R.id.tvDescriptionTitle;
      TextView tvDescriptionTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionTitle == null) {
        break missingId;
      }

      id = R.id.viewDivider;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // Only reached when all seven lookups found a view.
      return new ActivityHealthCompliantListBinding((ConstraintLayout) rootView, btnAddEntry,
          recyclerView, binding_toolbar, tvCount, tvDescriptionMessage, tvDescriptionTitle,
          viewDivider);
    }
    // Reached only through a break; getResourceName gives text like
    // "com.teltezo.claimit:id/tvCount" for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
