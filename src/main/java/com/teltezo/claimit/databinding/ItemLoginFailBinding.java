/*
 * Binds the item_login_fail layout into a parent supplied by the caller, exposing a retry button,
 * an error icon and two text views. inflate attaches the layout's views straight into parent and
 * then binds against parent, so getRoot returns that parent, not a view from the layout. bind
 * looks up the four children in order and throws naming the first one missing.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;

import java.util.Objects;

public final class ItemLoginFailBinding implements ViewBinding {
  /**
   * Typed as plain View because the root is whatever container was passed in, not a fixed layout
   * class; no cast is made.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatButton btnTryAgain;

  @NonNull
  public final ImageView imgErrorIcon;

  @NonNull
  public final TextView tvErrorMessage;

  @NonNull
  public final TextView tvTryAgain;

  private ItemLoginFailBinding(@NonNull View rootView, @NonNull AppCompatButton btnTryAgain,
      @NonNull ImageView imgErrorIcon, @NonNull TextView tvErrorMessage,
      @NonNull TextView tvTryAgain) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.imgErrorIcon = imgErrorIcon;
    this.tvErrorMessage = tvErrorMessage;
    this.tvTryAgain = tvTryAgain;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLoginFailBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // parent must be non-null because it both receives the views and becomes the root; null fails
    // here with the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.item_login_fail, parent);
    return bind(parent);
  }

  @NonNull
  public static ItemLoginFailBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnTryAgain;
      AppCompatButton btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = R.id.imgErrorIcon;
      ImageView imgErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (imgErrorIcon == null) {
        break missingId;
      }

      id = R.id.tvErrorMessage;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      id = R.id.tvTryAgain;
      TextView tvTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (tvTryAgain == null) {
        break missingId;
      }

      // Built only after all four lookups succeed; for example, a missing tvErrorMessage leaves id
      // at R.id.tvErrorMessage and skips this call.
      return new ItemLoginFailBinding(rootView, btnTryAgain, imgErrorIcon, tvErrorMessage,
          tvTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
