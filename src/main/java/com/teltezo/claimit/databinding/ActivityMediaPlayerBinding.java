/*
 * Holds typed references to the toolbar, description text and web view of the media-player layout.
 * inflate creates the root unattached, adds it to a parent when asked, and calls bind. bind finds
 * the views by id, toolbar first, and throws a NullPointerException naming the first missing id.
 * The toolbar is wrapped in its own ToolbarBinding.
 */
package com.teltezo.claimit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.teltezo.claimit.R;
import im.delight.android.webview.AdvancedWebView;

/**
 * A view binding class for the "activity_media_player.xml" layout file.
 */
public final class ActivityMediaPlayerBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given view, so any root other than a ConstraintLayout
   * throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ToolbarBinding toolbar;

  @NonNull
  public final TextView tvDescriptionText;

  @NonNull
  public final AdvancedWebView webView;

  private ActivityMediaPlayerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ToolbarBinding toolbar, @NonNull TextView tvDescriptionText,
      @NonNull AdvancedWebView webView) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.tvDescriptionText = tvDescriptionText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and attaching off.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMediaPlayerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the returned view is the layout's root, which bind expects; an
    // attaching inflate would return the parent.
    View root = inflater.inflate(R.layout.activity_media_player, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMediaPlayerBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // id is set before each lookup, so a break leaves it naming the view that was missing.
    missingId: {
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Checked first among the views, so a fault in ToolbarBinding.bind appears before the text
      // view and web view are searched.
      ToolbarBinding binding_toolbar = ToolbarBinding.bind(toolbar);

      id = R.id.tvDescriptionText;
      TextView tvDescriptionText = ViewBindings.findChildViewById(rootView, id);
      if (tvDescriptionText == null) {
        break missingId;
      }

      id = R.id.webView;
      AdvancedWebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all three lookups succeeded.
      return new ActivityMediaPlayerBinding((ConstraintLayout) rootView, binding_toolbar,
          tvDescriptionText, webView);
    }
    // Only reached after a break; the id is turned into a name such as
    // "com.teltezo.claimit:id/webView" for the error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
