/*
 * Binds the signed-document screen's progress bar, RecyclerView and two text views, one for an
 * empty list and one for a password note, to a single inflated tree. inflate creates the layout
 * and passes its root to bind, or bind can wrap an existing tree. bind looks up four required ids
 * in order and throws if any is absent, so callers can use the fields without null checks. This
 * layout has no toolbar binding and no separate root field.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

/**
 * A view binding class for the "activity_signed_doc.xml" layout file.
 */
public final class ActivitySignedDocBinding implements ViewBinding {
  /**
   * Only root reference here; unlike the toolbar screens there is no rootCL field, so callers
   * reach the root through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar progressPB;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvEmptyMsg;

  @NonNull
  public final TextView tvPasswordNote;

  private ActivitySignedDocBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar progressPB, @NonNull RecyclerView recyclerView,
      @NonNull TextView tvEmptyMsg, @NonNull TextView tvPasswordNote) {
    this.rootView = rootView;
    this.progressPB = progressPB;
    this.recyclerView = recyclerView;
    this.tvEmptyMsg = tvEmptyMsg;
    this.tvPasswordNote = tvPasswordNote;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySignedDocBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySignedDocBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters during inflation; attaching happens through
    // addView when requested, which requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_signed_doc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySignedDocBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // A failed lookup breaks out of this block with id naming the missing view; lookups run in the
    // order progressPB, recyclerView, tvEmptyMsg, tvPasswordNote, and the first absent one is
    // reported.
    missingId: {
      // findChildViewById searches beneath rootView and yields null when nothing carries this id.
      id = R.id.progressPB;
      ProgressBar progressPB = ViewBindings.findChildViewById(rootView, id);
      if (progressPB == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEmptyMsg;
      TextView tvEmptyMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMsg == null) {
        break missingId;
      }

      id = R.id.tvPasswordNote;
      TextView tvPasswordNote = ViewBindings.findChildViewById(rootView, id);
      if (tvPasswordNote == null) {
        break missingId;
      }

      // The cast at the constructor call is the only check of the root's type in this method; a
      // root that is not a ConstraintLayout but has all four views throws ClassCastException here.
      return new ActivitySignedDocBinding((ConstraintLayout) rootView, progressPB, recyclerView,
          tvEmptyMsg, tvPasswordNote);
    }
    // getResourceName converts the numeric id into its readable resource name, so the exception
    // text names the view, for example one ending in id/tvEmptyMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
