/*
 * Connects the item_verification_progress layout to typed fields, but its root is the caller's
 * parent, not a new view. inflate adds the layout's content into the parent, then binds the
 * parent. getRoot therefore returns that parent, and bind finds the DotProgressBar and label among
 * the parent's children.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import com.teltezo.claimit.presentation.views.dotprogress.DotProgressBar;

import java.util.Objects;

public final class ItemVerificationProgressBinding implements ViewBinding {
  /**
   * A plain View, not a specific layout type, because it is whatever container the content was
   * inflated into.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final DotProgressBar progress;

  @NonNull
  public final TextView tvVerifyLabel;

  /**
   * Only bind calls this. rootView is the container that was searched.
   */
  private ItemVerificationProgressBinding(@NonNull View rootView,
      @NonNull DotProgressBar progress, @NonNull TextView tvVerifyLabel) {
    this.rootView = rootView;
    this.progress = progress;
    this.tvVerifyLabel = tvVerifyLabel;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVerificationProgressBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required, because the content has no root of its own to return. A null parent
    // throws a NullPointerException with the message parent.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate attaches when given a non-null root, so the content is added to
    // parent here. There is no separate attach flag.
    inflater.inflate(R.layout.item_verification_progress, parent);
    // The parent, not the inflated view, is bound, so the parent becomes this binding's root.
    return bind(parent);
  }

  @NonNull
  public static ItemVerificationProgressBinding bind(@NonNull View rootView) {
    // A failed lookup breaks out with the id of the missing view.
    int id;
    // progress is looked up first, then tvVerifyLabel. The first one missing is the id reported.
    // Unlike the other bindings, bind does no cast, so any View can be passed as the root.
    missingId: {
      id = R.id.progress;
      DotProgressBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.tvVerifyLabel;
      TextView tvVerifyLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvVerifyLabel == null) {
        break missingId;
      }

      return new ItemVerificationProgressBinding(rootView, progress, tvVerifyLabel);
    }
    // id holds the resource id of the lookup that returned null. Its name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
